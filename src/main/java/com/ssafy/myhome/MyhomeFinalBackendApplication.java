/*
 * Boots the Spring application, starting component scanning and auto-configuration from this
 * package and the packages below it.
 */
package com.ssafy.myhome;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MyhomeFinalBackendApplication {

	public static void main(String[] args) {
		SpringApplication.run(MyhomeFinalBackendApplication.class, args);
	}
}
