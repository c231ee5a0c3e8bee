/*
 * Search pair for board listings, as in /board?key=subject&word=t_apple; Lombok generates
 * accessors, builder and constructors.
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
public class ArticleSearchCondition {
	private String key;
	private String word;
}
