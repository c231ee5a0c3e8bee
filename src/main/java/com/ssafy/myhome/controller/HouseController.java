/*
 * Serves lookup data for house-deal searches: region code lists narrowed level by level from sido
 * to gugun to dong, and deal listings filtered by a search condition. Each handler passes its
 * input straight to HouseService and returns the resulting list with status 200. Each region
 * endpoint takes the value chosen at the level above it, and that value is how the service picks
 * the narrower list. No handler keeps state between requests.
 */
package com.ssafy.myhome.controller;

import com.ssafy.myhome.model.dto.HouseDeal;
import com.ssafy.myhome.model.dto.HouseSearchCondition;
import com.ssafy.myhome.model.dto.RegionCode;
import com.ssafy.myhome.model.service.HouseService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin("*")
@RequestMapping("/house")
public class HouseController {

    private static final Logger log = LoggerFactory.getLogger(HouseController.class);

    @Autowired
    private HouseService houseService;

    /**
     * Page size from the paging.perpage property; with no default given, a missing property stops
     * the context from starting.
     */
    @Value("${paging.perpage}")
    int perpage;

    @GetMapping("/sido")
    public ResponseEntity<List<RegionCode>> sido() throws Exception {
        log.info("sido called.");
        return new ResponseEntity<List<RegionCode>>(houseService.getSido(), HttpStatus.OK);
    }

    @GetMapping("/gugun")
    public ResponseEntity<List<RegionCode>> gugun(@RequestParam String sido) throws Exception {
        log.info("gugun called.");
        return new ResponseEntity<List<RegionCode>>(houseService.getGugunInSido(sido), HttpStatus.OK);
    }

    /**
     * Needs a gugun value from the gugun list; a missing parameter is rejected with 400 in the
     * same way.
     */
    @GetMapping("/dong")
    public ResponseEntity<List<RegionCode>> dong(@RequestParam String gugun) throws Exception {
        log.info("dong called.");
        return new ResponseEntity<List<RegionCode>>(houseService.getDongInGugun(gugun), HttpStatus.OK);
    }

    /**
     * Mapped to the bare /house path; the condition is filled from query parameters, as in the
     * board list.
     */
    @GetMapping
    public ResponseEntity<List<HouseDeal>> listHouseDeal(HouseSearchCondition condition) throws Exception {
        log.info("listHouseDeal called.");
        return new ResponseEntity<List<HouseDeal>>(houseService.listHouseDeal(condition), HttpStatus.OK);
    }
}
