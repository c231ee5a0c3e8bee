/*
 * Board article record; Lombok generates accessors, equality, toString, a builder, and empty and
 * all-field constructors.
 */
package com.ssafy.myhome.model.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Article {
	private int articleNo;
	private String userId;
	private String subject;
	private String content;
	private int hit;
	private int likeCnt;
	private String registerTime;
}
