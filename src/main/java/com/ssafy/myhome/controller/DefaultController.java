/*
 * Answers requests to the application root that accept HTML by naming the index page as the view.
 */
package com.ssafy.myhome.controller;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class DefaultController {
    @GetMapping(value = "", produces = MediaType.TEXT_HTML_VALUE)
    public String index(HttpServletRequest req) {
        return "index.html";
    }
}
