/*
 * Declares MyBatis queries that list region codes step by step: the sido codes, then the gugun
 * codes within a sido, then the dong codes within a gugun. It also declares a query that lists
 * house deals matching a search condition.
 */
package com.ssafy.myhome.model.mapper;

import com.ssafy.myhome.model.dto.HouseDeal;
import com.ssafy.myhome.model.dto.HouseSearchCondition;
import com.ssafy.myhome.model.dto.RegionCode;

import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HouseMapper {
	public List<RegionCode> getSido() throws SQLException;
	public List<RegionCode> getGugunInSido(String sido) throws SQLException;
	public List<RegionCode> getDongInGugun(String gugun) throws SQLException;
	public List<HouseDeal> listHouseDeal(HouseSearchCondition houseSearchCondition) throws SQLException;
}
