/*
 * Defines the house-search operations: region code lists narrowed from sido to gugun to dong, and
 * a deal listing filtered by a search condition.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.model.dto.HouseDeal;
import com.ssafy.myhome.model.dto.HouseSearchCondition;
import com.ssafy.myhome.model.dto.RegionCode;

import java.sql.SQLException;
import java.util.List;

public interface HouseService {
	List<RegionCode> getSido() throws SQLException;
	List<RegionCode> getGugunInSido(String sido) throws SQLException;
	List<RegionCode> getDongInGugun(String gugun) throws SQLException;
	List<HouseDeal> listHouseDeal(HouseSearchCondition houseSearchCondition) throws SQLException;
}
