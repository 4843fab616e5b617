/*
 * Shares a web page (title, text, image URL and link) to one of five social platforms through
 * ShareSDK and reports the outcome with toasts. showShare stores the context and builds one
 * ShareParams. whatShow picks the platform by key and registers this object as its listener, and
 * the callbacks show a message using the stored context. Because the context lives in a field,
 * showShare must run before any callback fires, and a later call on the same instance replaces the
 * context that earlier shares' callbacks use.
 */
package com.zentevo.phonetribe.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareUtil implements PlatformActionListener {

    private Context context;
    private String imagepath, text;

    public void showShare(final Context context, final String what, final String imagepath, final String title, final String text, final String url) {
        this.context = context;
        this.imagepath = imagepath;
        this.text = text;
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(imagepath);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        // The same URL serves as both the title link and the page link, and the share is sent as
        // the web page type.
        sp.setUrl(url);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        whatShow(what, sp);

    }

    /**
     * Maps the key to a platform. QQ and QZone are looked up with the stored context, the others
     * without it. An unrecognised key matches no case, so nothing is shared and no callback runs.
     * A null key throws NullPointerException from the String switch.
     */
    private void whatShow(String what, Platform.ShareParams sp) {
        switch (what) {
            case "weixin":
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                wechat.share(sp);
                break;
            case "weixinfriend":
                Platform weixinfriend = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfriend.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                weixinfriend.share(sp);
                break;
            case "sinaweibo":
                Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaweibo.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                sinaweibo.share(sp);
                break;
            case "qq":
                Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
                qq.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                qq.share(sp);
                break;
            case "qqzone":
                Platform qqzone = ShareSDK.getPlatform(context, QZone.NAME);
                qqzone.setPlatformActionListener(this); // 设置分享事件回调
                // 执行图文分享
                qqzone.share(sp);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            String name = platform.getName();
            // A Weibo completion shows the in-progress message instead of the success one.
            if ("SinaWeibo".equals(name)) {
                Toast.makeText(context, "正在后台操作", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        // Only the throwable's toString is logged, at info level, with no stack trace.
        Log.i("ShareUtil", throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
    }
}
