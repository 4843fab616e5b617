/*
 * Runs a third-party sign-in through ShareSDK and then turns the platform's user id into an app
 * account. The caller sets a platform name and calls login. login registers a listener and asks
 * the platform for the user's profile. The SDK callbacks for the user-info action are posted to a
 * main-looper Handler, so handleMessage runs on the UI thread. On success, handleMessage reads the
 * user id from the platform's local store and asks the presenter for third-party login info, whose
 * reply arrives in setData. If the decoded reply has status 0 with items, setData sends the
 * profile through a second presenter. That reply stores login state and calls the success
 * listener.
 */
package com.zentevo.phonetribe.sharesdklogin;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.zentevo.phonetribe.model.commonmodel.RetriveAuthCodeEntity;
import com.zentevo.phonetribe.model.commonmodel.UserIdEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.HashMap;

public class LoginApi implements Handler.Callback, BaseView{

	private Context context;
	private int tag = -1;
	/**
	 * Codes carried in Message.what from the SDK listener to handleMessage; each of the three
	 * callbacks uses its own code.
	 */
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	
	private String platform;
	private Handler handler;
	/**
	 * Set by login and read again in handleMessage, so login must run before any completion
	 * message is handled.
	 */
	private Platform plat;
	/**
	 * Filled only in the completion case of handleMessage and read in setData for the user's icon
	 * and name; the third-party login reply therefore has to arrive after that message.
	 */
	private PlatformDb platDB;
	private OnLoginListener loginListener;
	private String authName;
	private AccountPresenter mPresenter;
	private AccountPresenter sPresenter;

	private ThirdLoginSuccessListener thirdLoginSuccessListener;
	public interface ThirdLoginSuccessListener{
		public void ThirdLoginSuccess();
	}

	public LoginApi(Context context, ThirdLoginSuccessListener thirdLoginSuccessListener){
		// Bound to the main looper, so messages are handled on the UI thread whatever thread the
		// SDK calls back on.
		handler = new Handler(Looper.getMainLooper(), this);
		// Reports back to this object, so the reply to getThirdLoginInfo lands in setData below.
		mPresenter = new AccountPresenterImpl(this);
		this.context = context;
		this.thirdLoginSuccessListener = thirdLoginSuccessListener;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setOnLoginListener(OnLoginListener l) {
		this.loginListener = l;
	}
	
	/**
	 * setPlatform must be called first: a null platform, or a name for which ShareSDK returns no
	 * Platform, makes this return silently with no toast or callback.
	 */
	public void login(Context context) {
		// The application context replaces the caller's context and is later used for toasts and
		// preferences.
		this.context = context.getApplicationContext();
		if (platform == null) {
			return ;
		}
		
		ShareSDK.initSDK(context);
		plat = ShareSDK.getPlatform(platform);
		
		if (plat == null) {
			return;
		}		
		
		getAuthName();
		
		plat.SSOSetting(false);
		
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				// Only results of the user-info action are forwarded; results for other actions
				// are dropped here.
				if (action==Platform.ACTION_USER_INFOR) {
					Message msg=new Message();
					msg.what=MSG_AUTH_COMPLETE;
					msg.arg2=action;
					// Packs the platform name and the raw response map, although the completion
					// case reads the user id from plat.getDb() instead.
					msg.obj=new Object[]{platform.getName(),res};
					handler.sendMessage(msg);
				}
			}
			@Override
			public void onError(Platform platform, int action, Throwable t) {
				if (action==Platform.ACTION_USER_INFOR) {
					Message msg=new Message();
					msg.what=MSG_AUTH_ERROR;
					msg.arg2=action;
					msg.obj=t;
					handler.sendMessage(msg);
				}
				t.printStackTrace();
			}
			@Override
			public void onCancel(Platform platform, int action) {
				if (action==Platform.ACTION_USER_INFOR) {
					Message msg=new Message();
					msg.what=MSG_AUTH_CANCEL;
					msg.arg2=action;
					msg.obj=platform;
					handler.sendMessage(msg);
				}
			}
		});

		 // Starts the user-info request; its outcome comes back only through the listener
		 // registered above.
		 plat.showUser(null);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_AUTH_CANCEL:
			Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
			break;
		case MSG_AUTH_ERROR:
			// In the error case obj holds the Throwable that onError stored.
			Throwable t = (Throwable) msg.obj;
			String text = "caught error: " + t.getMessage();
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			t.printStackTrace();
			break;
		case MSG_AUTH_COMPLETE:
			platDB = plat.getDb();
			// The id comes from the platform's stored data, not from the response map sent with
			// the message.
			String authId=platDB.getUserId();
			Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
			Log.e("authId", authId);
			mPresenter.getThirdLoginInfo(authId);
			// The stored login type is the platform name as passed to setPlatform.
			SPUtils.newInstance(context).putLoginType(platform);
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run too; the plain Handler built
		// above does nothing there.
		return false;
	}
	private void getAuthName() {
		// Platform names other than QQ and Wechat leave authName unchanged.
		if (QQ.NAME.equals(platform)) {
			authName = "qq";
		} else if (Wechat.NAME.equals(platform)) {
			authName = "weixin";
		}
	}
	@Override
	public void showLoading() {

	}
	@Override
	public void hideLoading() {

	}
	@Override
	public void showError(String msg) {

	}
	/**
	 * Receives the reply to getThirdLoginInfo as Base64 text that decodes to UTF-8 JSON; a null
	 * reply is ignored and a decoding IOException is logged and ends the method.
	 */
	@Override
	public void setData(String data) {
		if (data != null) {
			try {
				byte[] bt = new BASE64Decoder().decodeBuffer(data);
				data = new String(bt, "utf-8");
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			Log.e("LoginApi", "TXJ____JSON=" + data);
			RetriveAuthCodeEntity retriveAuthCodeEntity = new RetriveAuthCodeEntity();
			Gson gson = new Gson();
			retriveAuthCodeEntity = gson.fromJson(data, RetriveAuthCodeEntity.class);
			UserIdEntity items = retriveAuthCodeEntity.getItems();
			// The profile is sent only when the status code is 0 and items is present; any other
			// reply ends here with no feedback.
			if (retriveAuthCodeEntity.getStatus().getCode() == 0 && items != null){
				// A separate view handles the reply to setPersonInfo with the same
				// decode-and-parse steps, so it does not re-enter this setData.
				sPresenter = new AccountPresenterImpl(new BaseView() {
					@Override
					public void showLoading() {

					}

					@Override
					public void hideLoading() {

					}

					@Override
					public void showError(String msg) {

					}

					@Override
					public void setData(String data) {
						if (data != null) {
							try {
								byte[] bt = new BASE64Decoder().decodeBuffer(data);
								data = new String(bt, "utf-8");
							} catch (IOException e) {
								e.printStackTrace();
								return;
							}
							RetriveAuthCodeEntity retriveAuthCodeEntity = new RetriveAuthCodeEntity();
							Gson gson = new Gson();
							retriveAuthCodeEntity = gson.fromJson(data, RetriveAuthCodeEntity.class);
							UserIdEntity items = retriveAuthCodeEntity.getItems();
							// On success the login flag, user id and picture url are written to
							// preferences before the listener is told, so the listener can read
							// them.
							if (retriveAuthCodeEntity.getStatus().getCode() == 0 && items != null) {
								SPUtils.newInstance(context).putIsLogin(true);
								SPUtils.newInstance(context).putUserId(items.getId());
								SPUtils.newInstance(context).setPicurl(items.getPicUrl());
								thirdLoginSuccessListener.ThirdLoginSuccess();
							}
						}
					}
				});
				// Combines the server's id, email and nick with the icon and user name from the
				// platform data saved in handleMessage.
				sPresenter.setPersonInfo(items.getId(),items.getEmail(),items.getNick(),platDB.getUserIcon(),platDB.getUserName());
			}
		}
	}
}
