/*
 * Holds a user's favourite area, pairing its region code and names with lease and rent counts and
 * average prices. Lombok generates accessors, equals, hashCode, a builder and both constructors.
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
public class Favorite {
	private String userId;
	private String dongCode;
	private String sidoName;
	private String gugunName;
	private String dongName;
	private int leaseCnt;
	private int rentCnt;
	private int avgLeasePrice;
	private int avgRentDeposit;
	private int avgRentPrice;
}
