/*
 * Checks region lookup and house-deal filtering against rows inserted before each test and rolled
 * back after it. The region codes share prefixes so the drill-down can be traced: sido 99 covers
 * all three, gugun 99000 covers the first two, and the last belongs to gugun 99001.
 */
package com.ssafy.myhome.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HouseControllerTest extends ApiTest {
	@BeforeEach
	void insertRegionsAndDeals() {
		jdbc.update("INSERT INTO region_codes VALUES ('9900010100', 't_sido', 't_gu', 't_dong1'),"
				+ " ('9900010200', 't_sido', 't_gu', 't_dong2'), ('9900110100', 't_sido', 't_gun', 't_dong3')");
		// Deals a to c sit in the first dong and d in the second, with different months, days,
		// deposits, rents, areas and types so that each filter keeps a distinct subset.
		jdbc.update("INSERT INTO house_deals (building_name, deal_type, area, deal_ym, deal_day, deposit, rent, type, dong_code) VALUES"
				+ " ('a', '전세', 84.0, 202401, 1, 30000, 0, '아파트', '9900010100'),"
				+ " ('b', '월세', 33.0, 202402, 1, 1000, 50, '오피스텔', '9900010100'),"
				+ " ('c', '월세', 66.0, 202402, 9, 5000, 80, '연립다세대', '9900010100'),"
				+ " ('d', '전세', 99.0, 202403, 1, 20000, 0, '단독다가구', '9900010200')");
	}

	Object buildings(String query) throws Exception {
		// Restricts every query to the first dong, so deal d never appears.
		return read("/house?dongCode=9900010100" + query, "$[*].buildingName");
	}

	@Test
	void regionDrillDown() throws Exception {
		assertThat(read("/house/sido", "$[?(@.sidoCode == '99')].sidoName")).isEqualTo(List.of("t_sido"));
		assertThat(read("/house/gugun?sido=99", "$[*].gugunName")).isEqualTo(List.of("t_gu", "t_gun"));
		assertThat(read("/house/dong?gugun=99000", "$[*].dongCode")).isEqualTo(List.of("9900010100", "9900010200"));
	}

	@Test
	void dealSearchFilters() throws Exception {
		// The unfiltered order is newest first: c (202402, day 9), then b (202402, day 1), then a
		// (202401).
		assertThat(buildings("")).isEqualTo(List.of("c", "b", "a"));
		assertThat(buildings("&dealType=1")).isEqualTo(List.of("a"));
		assertThat(buildings("&dealType=2&type=3")).isEqualTo(List.of("b"));
		// Only c's deposit of 5000 lies within 2000..10000; a has 30000 and b has 1000.
		assertThat(buildings("&depositLow=2000&depositHigh=10000")).isEqualTo(List.of("c"));
		assertThat(buildings("&rentLow=60")).isEqualTo(List.of("c"));
		// rentHigh=60 keeps b (50) and a (0) and drops c (80).
		assertThat(buildings("&rentHigh=60")).isEqualTo(List.of("b", "a"));
		assertThat(buildings("&areaLow=15&areaHigh=21")).isEqualTo(List.of("c"));
		// The stored 84.0 comes back as 25.5, and 66.0 falls inside 15..21, so area is filtered
		// and returned in a converted unit, not as stored.
		assertThat(read("/house?dongCode=9900010100&areaLow=25", "$[*].area")).isEqualTo(List.of(25.5));
		// Zero for every filter behaves as no filter; taken literally, depositHigh=0 would exclude
		// all three deals.
		assertThat(buildings("&dealType=0&type=0&depositLow=0&depositHigh=0&rentLow=0&rentHigh=0&areaLow=0&areaHigh=0"))
				.isEqualTo(List.of("c", "b", "a"));
	}
}
