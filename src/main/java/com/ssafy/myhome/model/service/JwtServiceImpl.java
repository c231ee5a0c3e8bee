/*
 * Issues and verifies HS256-signed JWTs whose key comes from the jwt.secret property. Both token
 * kinds go through create, which embeds one caller-supplied object under a named claim; they
 * differ only in subject and lifetime. get and getUserId read that claim back from the
 * access-token header of the current request, while checkToken verifies any given token without
 * throwing.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.exception.UnAuthorizedException;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service
public class JwtServiceImpl implements JwtService {
	private static final Logger log = LoggerFactory.getLogger(JwtServiceImpl.class);
	/**
	 * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
	 */
	private static final long ACCESS_TOKEN_EXPIRE = 1000L * 60 * 60;
	/**
	 * Fourteen days in milliseconds: 3,600,000 * 24 * 14 = 1,209,600,000.
	 */
	private static final long REFRESH_TOKEN_EXPIRE = 1000L * 60 * 60 * 24 * 14;

	@Value("${jwt.secret}")
	private String secret;

	@Override
	public <T> String createAccessToken(String key, T data) {
		return create(key, data, "access-token", ACCESS_TOKEN_EXPIRE);
	}

	@Override
	public <T> String createRefreshToken(String key, T data) {
		return create(key, data, "refresh-token", REFRESH_TOKEN_EXPIRE);
	}

	@Override
	public <T> String create(String key, T data, String subject, long expire) {
		Date now = new Date();
		// The data object is serialized into the payload as JSON, so a User comes back from
		// parsing as a map of its fields, not as a User.
		return Jwts.builder()
				.setSubject(subject)
				.setIssuedAt(now)
				.setExpiration(new Date(now.getTime() + expire))
				.claim(key, data)
				.signWith(signingKey(), SignatureAlgorithm.HS256)
				.compact();
	}

	private Key signingKey() {
		// Keys.hmacShaKeyFor rejects keys shorter than 256 bits, so the secret must be at least 32
		// UTF-8 bytes; the key is rebuilt on each call.
		return Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
	}

	private Claims parse(String token) {
		// parseClaimsJws throws on a bad signature, an expired token, or a null or malformed
		// string; each caller decides whether that becomes an exception or false.
		return Jwts.parserBuilder().setSigningKey(signingKey()).build().parseClaimsJws(token).getBody();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> get(String key) {
		// Works only on a request thread, since currentRequestAttributes throws
		// IllegalStateException when no request is bound, and that happens before the try below.
		String token = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader("access-token");
		try {
			return (Map<String, Object>) parse(token).get(key);
		} catch (Exception e) {
			log.info("invalid access token: {}", e.getMessage());
			throw new UnAuthorizedException();
		}
	}

	@Override
	public String getUserId() {
		// Example: for a token issued at login, get("user") yields the map of the User's fields,
		// and userId is read from that map.
		return (String) get("user").get("userId");
	}

	@Override
	public boolean checkToken(String token) {
		try {
			parse(token);
			return true;
		} catch (Exception e) {
			log.info("invalid token: {}", e.getMessage());
			return false;
		}
	}
}
