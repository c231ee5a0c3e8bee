/*
 * Serves REST endpoints under /user for accounts, login tokens and favorite regions. Each handler
 * logs its call and hands the work to UserService. Login starts the token flow: it issues an
 * access token and a refresh token and stores the refresh token per user. Later, /refresh only
 * reissues an access token when the presented header matches that stored value, and /logout clears
 * it. /info takes the user id from the access-token header through JwtService, not from the
 * request. Boolean service results become the body "success" or "fail", with the status code
 * varying by endpoint.
 */
package com.ssafy.myhome.controller;

import com.ssafy.myhome.model.dto.Favorite;
import com.ssafy.myhome.model.dto.User;
import com.ssafy.myhome.model.service.JwtService;
import com.ssafy.myhome.model.service.UserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin("*")
@RequestMapping("/user")
public class UserController {
    private static final Logger log = LoggerFactory.getLogger(UserController.class);
    /**
     * These are the plain-text bodies of every String endpoint and the message value in the token
     * maps; the tests compare bodies to these exact strings.
     */
    private static final String SUCCESS = "success";
    private static final String FAIL = "fail";

    @Autowired
    private UserService userService;

    @Autowired
    private JwtService jwtService;

    @PostMapping
    public ResponseEntity<String> register(@RequestBody User user) throws Exception {
        log.info("register called.");
        // The service reports true only when exactly one row was inserted; otherwise the body is
        // fail with status 204.
        return userService.register(user) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    @GetMapping("/idcheck/{userId}")
    public ResponseEntity<Integer> idCheck(@PathVariable String userId) throws Exception {
        log.info("idCheck called.");
        // Returns the service's count for the id as a bare number, so the tests read 1 for a taken
        // id and 0 for a free one.
        return new ResponseEntity<Integer>(userService.idCheck(userId), HttpStatus.OK);
    }

    @PostMapping("/login")
    public ResponseEntity<Map<String, Object>> login(@RequestBody User user) throws Exception {
        log.info("login called.");
        Map<String, Object> resultMap = new HashMap<>();
        // A null result means no user matched the id and password, answered with 401 and only a
        // fail message.
        User loginUser = userService.login(user);
        if (loginUser == null) {
            resultMap.put("message", FAIL);
            return new ResponseEntity<Map<String, Object>>(resultMap, HttpStatus.UNAUTHORIZED);
        }
        // The refresh token is created and stored before the response is built, so a later
        // /refresh call can compare against it; both tokens embed the whole loginUser under the
        // claim named user.
        String refreshToken = jwtService.createRefreshToken("user", loginUser);
        userService.saveRefreshToken(loginUser.getUserId(), refreshToken);
        resultMap.put("message", SUCCESS);
        resultMap.put("access-token", jwtService.createAccessToken("user", loginUser));
        resultMap.put("refresh-token", refreshToken);
        return new ResponseEntity<Map<String, Object>>(resultMap, HttpStatus.OK);
    }

    @GetMapping("/info")
    public ResponseEntity<User> userInfo() throws Exception {
        log.info("userInfo called.");
        // No id comes from the request: getUserId reads the access-token header of the current
        // request, and a missing or invalid token ends in UnAuthorizedException, which the tests
        // observe as 401.
        return new ResponseEntity<User>(userService.userInfo(jwtService.getUserId()), HttpStatus.OK);
    }

    @PostMapping("/refresh")
    public ResponseEntity<Map<String, Object>> refreshToken(@RequestBody User user, HttpServletRequest request) throws Exception {
        log.info("refreshToken called.");
        Map<String, Object> resultMap = new HashMap<>();
        String refreshToken = request.getHeader("refresh-token");
        // checkToken runs first and returns false for a missing header, so equals is never called
        // on null; a token that verifies but differs from the stored one, such as an access token
        // signed with the same key, still fails the second test.
        if (jwtService.checkToken(refreshToken) && refreshToken.equals(userService.getRefreshToken(user.getUserId()))) {
            resultMap.put("message", SUCCESS);
            // The new access token is built from a fresh userInfo lookup, so it carries the
            // currently stored user data rather than the request body.
            resultMap.put("access-token", jwtService.createAccessToken("user", userService.userInfo(user.getUserId())));
            return new ResponseEntity<Map<String, Object>>(resultMap, HttpStatus.OK);
        }
        resultMap.put("message", FAIL);
        return new ResponseEntity<Map<String, Object>>(resultMap, HttpStatus.UNAUTHORIZED);
    }

    @GetMapping("/logout/{userId}")
    public ResponseEntity<String> logout(@PathVariable String userId) throws Exception {
        log.info("logout called.");
        // Clearing the stored refresh token makes later /refresh calls with the old token fail the
        // equality check.
        userService.deleteRefreshToken(userId);
        return new ResponseEntity<String>(SUCCESS, HttpStatus.OK);
    }

    @PutMapping
    public ResponseEntity<String> modify(@RequestBody User user) throws Exception {
        log.info("modify called.");
        // Unlike register and delete, a failed update still answers 200, with fail as the body.
        return userService.modify(user) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.OK);
    }

    @DeleteMapping("/{userId}")
    public ResponseEntity<String> delete(@PathVariable String userId) throws Exception {
        log.info("delete called.");
        // Deleting an id that matches no row yields fail with status 204.
        return userService.delete(userId) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    @PostMapping("/check")
    public ResponseEntity<Integer> checkIdPwd(@RequestBody User user) throws Exception {
        log.info("checkIdPwd called.");
        // Answers the service's match count for the id and password pair; the tests see 1 for the
        // right password and 0 otherwise.
        return new ResponseEntity<Integer>(userService.checkIdPwd(user.getUserId(), user.getPassword()), HttpStatus.OK);
    }

    @PostMapping("/favorite")
    public ResponseEntity<String> addFavorite(@RequestBody Favorite favorite) throws Exception {
        log.info("addFavorite called.");
        return userService.addFavorite(favorite) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }

    @GetMapping("/favorite/{userId}")
    public ResponseEntity<List<Favorite>> listFavorite(@PathVariable String userId) throws Exception {
        log.info("listFavorite called.");
        // Each returned Favorite carries per-region deal counts and averages, as the favorites
        // test checks.
        return new ResponseEntity<List<Favorite>>(userService.listFavorite(userId), HttpStatus.OK);
    }

    @DeleteMapping("/favorite")
    public ResponseEntity<String> deleteFavorite(Favorite favorite) throws Exception {
        log.info("deleteFavorite called.");
        return userService.deleteFavorite(favorite) ?
                new ResponseEntity<String>(SUCCESS, HttpStatus.OK):
                new ResponseEntity<String>(FAIL, HttpStatus.NO_CONTENT);
    }
}
