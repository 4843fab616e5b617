/*
 * Callback contract for the results of a platform sign-in and of registration, each returning a
 * boolean.
 */
package com.zentevo.phonetribe.sharesdklogin;

import java.util.HashMap;

public interface OnLoginListener {
	public boolean onLogin(String platform, HashMap<String, Object> res);

	public boolean onRegister(UserInfo info);

}
