/*
 * Exercises the user endpoints end to end: registration and id checks, login and the token cycle,
 * profile reads, credential checks, updates, deletion, and favorites with deal statistics. Every
 * test begins by registering t_user through the API, which works each time because each test's
 * writes are rolled back. Token tests pass values between endpoints: login feeds /info and
 * /refresh, and logout is checked by the refusal of a later refresh.
 */
package com.ssafy.myhome.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class UserControllerTest extends ApiTest {
	/**
	 * Login body; the credential check also uses it, where it carries the original password.
	 */
	static final String USER = "{\"userId\":\"t_user\",\"password\":\"pw\"}";

	Map<String, String> login() throws Exception {
		// Returns the whole login response, including the message and both tokens.
		return JsonPath.read(body(post("/user/login"), USER), "$");
	}

	@BeforeEach
	void register() throws Exception {
		assertThat(body(post("/user"), "{\"userId\":\"t_user\",\"password\":\"pw\",\"userName\":\"tester\",\"email\":\"t@x.kr\"}")).isEqualTo("success");
	}

	@Test
	void registeredIdIsTaken() throws Exception {
		// The id check returns a count: 1 once registered, 0 for an unknown id.
		assertThat(body(get("/user/idcheck/t_user"), "")).isEqualTo("1");
		assertThat(body(get("/user/idcheck/t_nobody"), "")).isEqualTo("0");
	}

	@Test
	void loginGivesTokensAndStoresTheRefreshToken() throws Exception {
		Map<String, String> tokens = login();
		assertThat(tokens.get("message")).isEqualTo("success");
		// A JWT is three dot-separated base64url parts; the second is the claims JSON, decoded
		// here to inspect what the access token carries.
		String claims = new String(Base64.getUrlDecoder().decode(tokens.get("access-token").split("\\.")[1]), StandardCharsets.UTF_8);
		// The user claim carries the id and name but must not include the password value.
		assertThat(claims).contains("\"userId\":\"t_user\"", "\"userName\":\"tester\"").doesNotContain("\"pw\"");
		// Reads the users table directly to confirm that the stored refresh token equals the one
		// returned.
		assertThat(jdbc.queryForObject("SELECT refresh_token FROM users WHERE user_id = 't_user'", String.class)).isEqualTo(tokens.get("refresh-token"));
		MockHttpServletResponse wrong = send(post("/user/login"), "{\"userId\":\"t_user\",\"password\":\"bad\"}");
		assertThat(wrong.getStatus()).isEqualTo(401);
		assertThat(wrong.getContentAsString()).isEqualTo("{\"message\":\"fail\"}");
	}

	@Test
	void infoNeedsAValidAccessToken() throws Exception {
		String token = login().get("access-token");
		String info = body(get("/user/info").header("access-token", token), "");
		// A multi-key JsonPath returns a map holding just those keys.
		assertThat(JsonPath.<Object>read(info, "$['userId','userName','email']")).isEqualTo(Map.of("userId", "t_user", "userName", "tester", "email", "t@x.kr"));
		// The profile response does not expose the password.
		assertThat(JsonPath.<Object>read(info, "$.password")).isNull();
		assertThat(send(get("/user/info"), "").getStatus()).isEqualTo(401);
		// Appending a character breaks the signature, so the token is refused just as a missing
		// one is.
		assertThat(send(get("/user/info").header("access-token", token + "x"), "").getStatus()).isEqualTo(401);
	}

	@Test
	void refreshNeedsTheStoredRefreshToken() throws Exception {
		Map<String, String> tokens = login();
		String refreshed = JsonPath.read(body(post("/user/refresh").header("refresh-token", tokens.get("refresh-token")), "{\"userId\":\"t_user\"}"), "$['access-token']");
		assertThat(body(get("/user/info").header("access-token", refreshed), "")).contains("\"userId\":\"t_user\"");
		// The access token is signed with the same key and so verifies, but it is not the stored
		// refresh token, so the refresh is refused.
		assertThat(send(post("/user/refresh").header("refresh-token", tokens.get("access-token")), "{\"userId\":\"t_user\"}").getStatus()).isEqualTo(401);
	}

	@Test
	void logoutRemovesTheRefreshToken() throws Exception {
		String refreshToken = login().get("refresh-token");
		assertThat(body(get("/user/logout/t_user"), "")).isEqualTo("success");
		// After logout the stored token no longer matches, so the old refresh token is refused.
		assertThat(send(post("/user/refresh").header("refresh-token", refreshToken), "{\"userId\":\"t_user\"}").getStatus()).isEqualTo(401);
	}

	@Test
	void checkIdPwdAndModify() throws Exception {
		assertThat(body(post("/user/check"), USER)).isEqualTo("1");
		assertThat(body(put("/user"), "{\"userId\":\"t_user\",\"password\":\"new\",\"userName\":\"renamed\",\"email\":\"n@x.kr\"}")).isEqualTo("success");
		// After the update the original password no longer matches.
		assertThat(body(post("/user/check"), USER)).isEqualTo("0");
		assertThat(body(post("/user/check"), "{\"userId\":\"t_user\",\"password\":\"new\"}")).isEqualTo("1");
	}

	@Test
	void deleteUser() throws Exception {
		assertThat(body(delete("/user/t_user"), "")).isEqualTo("success");
		// The id becomes free again once the user is deleted.
		assertThat(body(get("/user/idcheck/t_user"), "")).isEqualTo("0");
	}

	@Test
	void favoritesWithDealCountsAndAverages() throws Exception {
		jdbc.update("INSERT INTO region_codes VALUES ('9900010100', 't_sido', 't_gu', 't_dong1'), ('9900010200', 't_sido', 't_gu', 't_dong2')");
		// The first dong gets two deals of each type, counted as leaseCnt and rentCnt; the second
		// dong gets none.
		jdbc.update("INSERT INTO house_deals (deal_type, deposit, rent, dong_code) VALUES ('전세', 30000, 0, '9900010100'),"
				+ " ('전세', 20000, 0, '9900010100'), ('월세', 1000, 50, '9900010100'), ('월세', 2000, 61, '9900010100')");
		assertThat(body(post("/user/favorite"), "{\"userId\":\"t_user\",\"dongCode\":\"9900010100\"}")).isEqualTo("success");
		assertThat(body(post("/user/favorite"), "{\"userId\":\"t_user\",\"dongCode\":\"9900010200\"}")).isEqualTo("success");
		String list = body(get("/user/favorite/t_user"), "");
		// Expected averages: (30000 + 20000) / 2 = 25000, (1000 + 2000) / 2 = 1500, and (50 + 61)
		// / 2 = 55.5, reported as 56, so the rent average is not truncated.
		assertThat(JsonPath.<Object>read(list, "$[0]['dongName','leaseCnt','rentCnt','avgLeasePrice','avgRentDeposit','avgRentPrice']"))
				.isEqualTo(Map.of("dongName", "t_dong1", "leaseCnt", 2, "rentCnt", 2, "avgLeasePrice", 25000, "avgRentDeposit", 1500, "avgRentPrice", 56));
		// A favorite region with no deals reports zeros, not nulls.
		assertThat(JsonPath.<Object>read(list, "$[1]['leaseCnt','rentCnt','avgLeasePrice','avgRentDeposit','avgRentPrice']"))
				.isEqualTo(Map.of("leaseCnt", 0, "rentCnt", 0, "avgLeasePrice", 0, "avgRentDeposit", 0, "avgRentPrice", 0));
		// Deletion takes userId and dongCode as query parameters, matching the controller's
		// parameter binding.
		assertThat(body(delete("/user/favorite?userId=t_user&dongCode=9900010100"), "")).isEqualTo("success");
		assertThat(JsonPath.<Object>read(body(get("/user/favorite/t_user"), ""), "$[*].dongCode")).isEqualTo(List.of("9900010200"));
	}
}
