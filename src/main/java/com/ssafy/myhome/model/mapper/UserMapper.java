/*
 * Declares the MyBatis operations behind user accounts, stored refresh tokens and saved favorites.
 * Each method maps to a statement with the same id, and its int result is either a row count or a
 * query value that the caller interprets.
 */
package com.ssafy.myhome.model.mapper;

import com.ssafy.myhome.model.dto.Favorite;
import com.ssafy.myhome.model.dto.User;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMapper {
	public int register(User user) throws SQLException;
	public User login(User user) throws SQLException;
	public User userInfo(String userId) throws SQLException;
	public int idCheck(String userId) throws SQLException;
	public int modify(User user) throws SQLException ;
	public int delete(String userId) throws SQLException;
	public int checkIdPwd(String userId, String password) throws SQLException ;
	/**
	 * The map's keys are the parameter names the mapped statement reads, so callers must use
	 * exactly those keys.
	 */
	public void saveRefreshToken(Map<String, String> map) throws SQLException ;
	public Object getRefreshToken(String userId) throws SQLException ;
	public void deleteRefreshToken(Map<String, String> map) throws SQLException;
	public int addFavorite(Favorite favorite) throws SQLException;
	public List<Favorite> listFavorite(String userId) throws SQLException;
	public int deleteFavorite(Favorite favorite) throws SQLException;
}
