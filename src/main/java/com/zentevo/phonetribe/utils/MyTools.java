package com.zentevo.phonetribe.utils;

/**
 * Input checks.
 */
public class MyTools {
    /**
     * A mainland mobile number: 11 digits, "1" then 3-9, e.g. 13800138000.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
