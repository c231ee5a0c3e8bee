/*
 * Carries one housing deal record, and Lombok generates its accessors, equality, a builder and
 * both constructors.
 */
package com.ssafy.myhome.model.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class HouseDeal {
	private String sigungu;
	private String buildingName;
	private String dealType;
	private double area;
	/**
	 * The deal date is held as two separate ints, dealYM and dealDay.
	 */
	private int dealYM;
	private int dealDay;
	private int deposit;
	private int rent;
	private int floor;
	private int buildYear;
	private String roadName;
	private String type;
	private String dongCode;
}
