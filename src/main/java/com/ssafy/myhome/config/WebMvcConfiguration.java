/*
 * Registers as MyBatis mappers the interfaces found in any package matching com.ssafy.**.mapper;
 * the class overrides no WebMvcConfigurer methods.
 */
package com.ssafy.myhome.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
@MapperScan(basePackages = {"com.ssafy.**.mapper"})
@CrossOrigin("*")
public class WebMvcConfiguration implements WebMvcConfigurer {
}
