/*
 * Passes region lookups straight through to HouseMapper and wraps the deal search in a unit
 * conversion. The area bounds are multiplied by 3.3 before the query, and each returned area is
 * divided by 3.3 and kept to one decimal place.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.model.dto.HouseDeal;
import com.ssafy.myhome.model.dto.HouseSearchCondition;
import com.ssafy.myhome.model.dto.RegionCode;
import com.ssafy.myhome.model.mapper.HouseMapper;

import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HouseServiceImpl implements HouseService {
	
	@Autowired
	HouseMapper houseMapper;
	
	@Override
	public List<RegionCode> getSido() throws SQLException{
		return houseMapper.getSido();
	}
	
	@Override
	public List<RegionCode> getGugunInSido(String sido) throws SQLException{
		return houseMapper.getGugunInSido(sido);
	}
	
	@Override
	public List<RegionCode> getDongInGugun(String gugun) throws SQLException{
		return houseMapper.getDongInGugun(gugun);
	}
	
	// 평→제곱미터는 3.3을 곱해야 함
	@Override
	public List<HouseDeal> listHouseDeal(HouseSearchCondition houseSearchCondition) throws SQLException{
		// Changes the caller's condition object in place: after the call, an areaLow of 10 reads
		// 33.0.
		houseSearchCondition.setAreaLow(houseSearchCondition.getAreaLow()*3.3);
		houseSearchCondition.setAreaHigh(houseSearchCondition.getAreaHigh()*3.3);
		List<HouseDeal> list = houseMapper.listHouseDeal(houseSearchCondition);
		// 소숫점 한 자리까지만 수정
		for(HouseDeal house : list) {
			// Example: an area of 84.9 gives 84.9*10/3.3 = 257.27..., which Math.round turns into
			// 257, and dividing by 10.0 gives 25.7.
			house.setArea(Math.round(house.getArea()*10/3.3)/10.0);
		}
		return list;
	}
}
