/*
 * Runtime exception that, when it leaves a handler, makes Spring answer with 401 Unauthorized
 * through its @ResponseStatus.
 */
package com.ssafy.myhome.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.UNAUTHORIZED)
public class UnAuthorizedException extends RuntimeException {
    private static final long serialVersionUID = -2238030302650813813L;

    /**
     * The message is fixed, with its two sentences split by a newline; no constructor takes a
     * custom message.
     */
    public UnAuthorizedException() {
        super("계정 권한이 유효하지 않습니다." + "\n" + "다시 로그인을 해주세요.");
    }
}
