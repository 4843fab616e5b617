package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK client entry point: hands out platforms by name; no client app is
 * installed here, so every platform answers with an error.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
