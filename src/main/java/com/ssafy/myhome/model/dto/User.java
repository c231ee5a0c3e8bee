/*
 * Account record that Jackson binds from register, login, modify and credential-check bodies
 * through Lombok-generated setters.
 */
package com.ssafy.myhome.model.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class User {
	private String userId;
	private String password;
	private String userName;
	private String email;
}
