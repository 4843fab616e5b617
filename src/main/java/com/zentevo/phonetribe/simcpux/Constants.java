/*
 * Holds the WeChat app id and merchant id; AppRegister registers with APP_ID.
 */
package com.zentevo.phonetribe.simcpux;

public class Constants {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
}
