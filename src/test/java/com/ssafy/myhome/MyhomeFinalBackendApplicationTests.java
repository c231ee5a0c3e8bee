/*
 * Starts the full application on a random port and fetches the root path over real HTTP with
 * TestRestTemplate, checking that the served page contains the MyHome API heading.
 */
package com.ssafy.myhome;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@Transactional
class MyhomeFinalBackendApplicationTests {
	@Autowired
	TestRestTemplate rest;

	@Test
	void indexPageIsServed() {
		// The path is relative; TestRestTemplate resolves it against the random port chosen at
		// startup.
		assertThat(rest.getForObject("/", String.class)).contains("<h1>MyHome API</h1>");
	}
}
