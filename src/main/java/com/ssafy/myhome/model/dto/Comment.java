/*
 * Comment record tied to an article by articleNo; Lombok generates accessors, equality, a builder
 * and both constructors.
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
public class Comment {
	private int commentNo;
	private int articleNo;
	private String userId;
	private String content;
	private int likeCnt;
	private String registerTime;
}
