/*
 * Bundles search filters for housing deals, with Lombok-generated accessors, a builder and both
 * constructors.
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
public class HouseSearchCondition {
	private String dongCode;
	/**
	 * Deposit, rent and area each come as a low and high pair.
	 */
	private int depositLow;
	private int depositHigh;
	private int rentLow;
	private int rentHigh;
	private double areaLow;
	private double areaHigh;
	/**
	 * These are ints here, while HouseDeal holds them as Strings.
	 */
	private int dealType;
	private int type;
}
