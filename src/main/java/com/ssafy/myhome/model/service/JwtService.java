/*
 * Declares JWT operations for creating access and refresh tokens, reading stored values and a user
 * id, and checking a token.
 */
package com.ssafy.myhome.model.service;

import java.util.Map;

public interface JwtService {
	<T> String createAccessToken(String key, T data);
	<T> String createRefreshToken(String key, T data);
	<T> String create(String key, T data, String subject, long expire);
	Map<String, Object> get(String key);
	String getUserId();
	boolean checkToken(String token);
}
