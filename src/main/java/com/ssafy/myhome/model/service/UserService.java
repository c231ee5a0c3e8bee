/*
 * Defines the user account operations: registration, login, profile changes, password checks,
 * refresh-token storage and favorites.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.model.dto.Favorite;
import com.ssafy.myhome.model.dto.User;

import java.sql.SQLException;
import java.util.List;

public interface UserService {
	boolean register(User user) throws SQLException;
	/**
	 * These methods declare Exception rather than SQLException, so callers of login and userInfo
	 * must handle any checked exception.
	 */
	User login(User user) throws Exception;
	User userInfo(String userId) throws Exception;
	int idCheck(String userId) throws SQLException;
	boolean modify(User user) throws SQLException;
	boolean delete(String userId) throws SQLException;
	int checkIdPwd(String userId, String password) throws SQLException;
	void saveRefreshToken(String userId, String refreshToken) throws Exception;
	Object getRefreshToken(String userId) throws Exception;
	void deleteRefreshToken(String userId) throws Exception;
	boolean addFavorite(Favorite favorite) throws SQLException;
	List<Favorite> listFavorite(String userId) throws SQLException;
	boolean deleteFavorite(Favorite favorite) throws SQLException;
}
