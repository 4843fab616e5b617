package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK platform's stored sign-in data: nobody has signed in, so all are null.
 */
public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
