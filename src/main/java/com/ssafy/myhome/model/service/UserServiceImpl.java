/*
 * Implements UserService as thin calls into UserMapper, with every public method running in a
 * Spring transaction because of the class-level annotation. Write operations turn the mapper's
 * affected-row count into a boolean that is true only when exactly one row changed, while lookups
 * return mapper results unchanged. Refresh-token calls pack their arguments into a two-key
 * parameter map.
 */
package com.ssafy.myhome.model.service;

import com.ssafy.myhome.model.dto.Favorite;
import com.ssafy.myhome.model.dto.User;
import com.ssafy.myhome.model.mapper.UserMapper;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class UserServiceImpl implements UserService {

	@Autowired
	UserMapper userMapper;

	@Override
	public boolean register(User user) throws SQLException {
		// Example: an insert that affects 1 row gives true; 0 rows gives false, which the
		// controller answers as fail.
		return userMapper.register(user)==1;
	}

	@Override
	public User login(User user) throws Exception {
		return userMapper.login(user);
	}

	@Override
	public User userInfo(String userId) throws Exception {
		return userMapper.userInfo(userId);
	}

	@Override
	public int idCheck(String userId) throws SQLException {
		return userMapper.idCheck(userId);
	}

	@Override
	public boolean modify(User user) throws SQLException {
		return userMapper.modify(user)==1;
	}

	@Override
	public boolean delete(String userId) throws SQLException {
		return userMapper.delete(userId)==1;
	}

	@Override
	public int checkIdPwd(String userId, String password) throws SQLException {
		return userMapper.checkIdPwd(userId, password);
	}

	@Override
	public void saveRefreshToken(String userId, String refreshToken) throws Exception {
		// The mapper receives one map rather than two arguments.
		userMapper.saveRefreshToken(tokenMap(userId, refreshToken));
	}

	private Map<String, String> tokenMap(String userId, String token) {
		// The keys userId and token are the names the mapper statements receive, so they must
		// match the parameter names those statements use.
		Map<String, String> map = new HashMap<>();
		map.put("userId", userId);
		map.put("token", token);
		return map;
	}

	@Override
	public Object getRefreshToken(String userId) throws Exception {
		// Returned as Object; the controller compares it with equals against the presented header,
		// so a stored String with the same text matches.
		return userMapper.getRefreshToken(userId);
	}

	@Override
	public void deleteRefreshToken(String userId) throws Exception {
		// Sends the same map shape with a null token; after this call the logout test expects the
		// old refresh token to be refused.
		userMapper.deleteRefreshToken(tokenMap(userId, null));
	}

	@Override
	public boolean addFavorite(Favorite favorite) throws SQLException {
		return userMapper.addFavorite(favorite)==1;
	}

	@Override
	public List<Favorite> listFavorite(String userId) throws SQLException {
		return userMapper.listFavorite(userId);
	}

	@Override
	public boolean deleteFavorite(Favorite favorite) throws SQLException {
		return userMapper.deleteFavorite(favorite)==1;
	}
}
