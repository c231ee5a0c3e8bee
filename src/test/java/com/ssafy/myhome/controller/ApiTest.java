/*
 * Gives each controller test MockMvc for requests, JdbcTemplate for direct setup and checks, and
 * three helpers that build on one another: send, then body, then read.
 */
package com.ssafy.myhome.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.jayway.jsonpath.JsonPath;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/** The controller tests' common ground: the real context and database, every test rolled back. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@Transactional
abstract class ApiTest {
	/**
	 * MockMvc runs each request on the test's own thread, so the test transaction also covers the
	 * request's database work.
	 */
	@Autowired
	MockMvc mvc;

	@Autowired
	JdbcTemplate jdbc;

	MockHttpServletResponse send(MockHttpServletRequestBuilder request, String json) throws Exception {
		// Every request is sent as JSON, even GETs and deletes with an empty body.
		return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json)).andReturn().getResponse();
	}

	String body(MockHttpServletRequestBuilder request, String json) throws Exception {
		return send(request, json).getContentAsString();
	}

	Object read(String url, String path) throws Exception {
		// Issues a GET and evaluates a JsonPath expression on the body; numbers come back as
		// Integer and [*] paths as lists, which the tests cast or compare directly.
		return JsonPath.read(body(get(url), ""), path);
	}
}
