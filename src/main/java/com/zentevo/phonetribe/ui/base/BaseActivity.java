/*
 * Provides a portrait-only shell that screens extend. onCreate installs activity_base, init looks
 * up every title-bar view, and their click handlers are wired up, while the setContentView
 * overrides put each screen's own layout inside the base_root FrameLayout. Subclasses must call
 * super.onCreate before their own setContentView, because baseRoot stays null until init runs. The
 * public isShow and set methods show, hide or restyle single title-bar views. Back and down-arrow
 * taps go to the listeners registered for them, and both message icons open the message center or
 * the login screen depending on the stored login flag.
 */
package com.zentevo.phonetribe.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.utils.StringUtil;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Receives each subclass's content from both setContentView overrides; it is null until init
	 * runs, so a setContentView call before super.onCreate would fail here.
	 */
	private FrameLayout baseRoot;
	private RelativeLayout baseBack;
	private RelativeLayout baseBackgroundTitle;
	private TextView baseTitle;
	private EditText baseEditSearch;
	private EditText baseEditSearch2;
	private LinearLayout baseMsg;
	/**
	 * Optional back handler; while it is null, tapping baseBack calls finish(), and once set it
	 * replaces that default entirely.
	 */
	private OnBackListener mBackListener;

	private LinearLayout baseDownMsg;
	private ImageView imgDown;
	/**
	 * Optional handler for the down-arrow item; while it is null, taps on that item do nothing.
	 */
	private OnDownListener mDownListener;
	//BaseBack背景图
	private ImageView imgBaseBack;
	//baseMsg中的背景图片
	private ImageView imgMsg;

	private LinearLayout baseBaiseMsg;
	private ImageView imgBaiMsg;

	private LinearLayout baseShareMsg;
	private ImageView imgShare;

	/**
	 * These four are public so subclasses can reach the right-side edit text and bottom button
	 * views directly; they hold views only after init has run.
	 */
	public RelativeLayout baseEdit;
	public RelativeLayout baseBottom;
	public TextView baseTvEdit;
	public TextView baseBtText;
	private ImageView ivRightClose;
	private View view01;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass version directly because this class overrides setContentView to add
		// into baseRoot, which does not exist yet; init must come after it so findViewById can
		// locate the base views.
		super.setContentView(R.layout.activity_base);
		//禁止横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		init();

		baseBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (null != mBackListener) {
					mBackListener.onBack();
				}else {
					finish();
				}
			}
		});

		baseDownMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mDownListener) {
					mDownListener.onDown();
				}
			}
		});

		baseMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The login flag is read from SPUtils on every tap, so a change in login state
				// applies on the next tap without recreating the activity; a logged-in user gets
				// the message center with flag=true in the extras.
				if(SPUtils.newInstance(getApplicationContext()).getIsLogin()){
					Intent toMessageCenterIntent = new Intent(BaseActivity.this, MessageNewCenterActivity.class);
					Bundle bundleNew = new Bundle();
					bundleNew.putBoolean("flag", true);
					toMessageCenterIntent.putExtras(bundleNew);
					BaseActivity.this.startActivity(toMessageCenterIntent);
				}else {
					Intent intentToLogin = new Intent(getApplicationContext(), LoginActivity.class);
					startActivity(intentToLogin);
				}
			}
		});

		// Routes the same way as baseMsg, except that sending the user to log in also finishes
		// this activity, which removes it from the back stack.
		imgBaiMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SPUtils.newInstance(getApplicationContext()).getIsLogin()){
					Intent toMessageCenterIntent = new Intent(BaseActivity.this, MessageNewCenterActivity.class);
					Bundle bundleNew = new Bundle();
					bundleNew.putBoolean("flag", true);
					toMessageCenterIntent.putExtras(bundleNew);
					BaseActivity.this.startActivity(toMessageCenterIntent);
				}else {
					Intent intentToLogin = new Intent(getApplicationContext(), LoginActivity.class);
					startActivity(intentToLogin);
					finish();
				}

			}
		});

		// isShowSearch makes this field non-focusable, so a tap reaches this listener and opens
		// MainSearchActivity instead of starting text entry.
		baseEditSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BaseActivity.this,MainSearchActivity.class);
				intent.putExtra("WhatSearch", 6);
				startActivity(intent);
			}
		});

		baseEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setOnEdit is an empty hook in this class; a subclass overrides it to react to
				// taps on the baseEdit area.
				setOnEdit();
			}
		});

		ivRightClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Constants.showSystemKeyBoard(BaseActivity.this,baseEdit,false);
				finish();
			}
		});


	}

	private void initView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

	}

	private void init() {

		baseBack = (RelativeLayout) findViewById(R.id.base_back);
		baseBackgroundTitle = (RelativeLayout)findViewById(R.id.rl_title);
		baseTitle = (TextView) findViewById(R.id.base_title);
		baseEditSearch = (EditText) findViewById(R.id.base_edit_search);
		baseEditSearch2 = (EditText) findViewById(R.id.base_edit_search2);
		baseMsg = (LinearLayout) findViewById(R.id.base_msg);
		baseDownMsg = (LinearLayout) findViewById(R.id.base_down_msg);
		imgDown = (ImageView) findViewById(R.id.img_down);

		baseBaiseMsg = (LinearLayout) findViewById(R.id.base_baise_msg);
		imgBaiMsg = (ImageView) findViewById(R.id.img_bai_msg);
		baseShareMsg = (LinearLayout) findViewById(R.id.base_share_msg);
		imgShare = (ImageView) findViewById(R.id.img_share);
		baseRoot = (FrameLayout) findViewById(R.id.base_root);
		imgBaseBack = (ImageView) findViewById(R.id.img_base_back);
		imgMsg = (ImageView) findViewById(R.id.img_msg);
		view01 = findViewById(R.id.view01);
		baseEdit = (RelativeLayout)findViewById(R.id.base_edit);
		baseTvEdit = (TextView)findViewById(R.id.tv_edit);
		baseBottom = (RelativeLayout)findViewById(R.id.base_bottom);
		baseBtText = (TextView)findViewById(R.id.tv_bottom);

		ivRightClose = (ImageView) findViewById(R.id.iv_right_close);

	}

	@Override
	public void setContentView(int layoutResId) {
		// Inflating with a null parent drops the layout_ attributes on the inflated root, so the
		// view is added with the FrameLayout's default layout params instead.
		View view = LayoutInflater.from(this).inflate(layoutResId, null);
		baseRoot.addView(view);
	}

	@Override
	public void setContentView(View view) {
		baseRoot.addView(view);
	}

	//设置baseBackground颜色
	public void setBaseBackgroundTitle(int resId){
		baseBackgroundTitle.setBackgroundResource(resId);
	}

	//设置不显示title
	public void setIsShowTitle( boolean isShow ){
		if (isShow){
			baseBackgroundTitle.setVisibility(View.VISIBLE);
		}else {
			baseBackgroundTitle.setVisibility(View.GONE);
		}
	}

	//设置返回键的背景图
	public void setBaseBack(int resId){
		imgBaseBack.setBackgroundResource(resId);
	}

	//是否显示灰色的线
	public void isShowLine(boolean isShow){
		// Toggles the same view01 divider as isShowView, so whichever of the two is called last
		// decides its visibility.
		if (isShow){
			view01.setVisibility(View.VISIBLE);
		}else {
			view01.setVisibility(View.GONE);
		}
	}

	//是否显示返回键
	public void isShowBack( boolean isShow ) {
		if ( isShow ){

			baseBack.setVisibility(View.VISIBLE);
		}else {
			baseBack.setVisibility(View.GONE);
		}
	}

	//是否显示带红点的消息
	public void isShowMessage( boolean isShow ) {
		if ( isShow ){
			baseMsg.setVisibility(View.VISIBLE);
		}else {
			baseMsg.setVisibility(View.GONE);
		}
	}

	//是否显示带下拉箭头的消息
	public void isShowDownMsg( boolean isShow) {
		if (isShow){
			baseDownMsg.setVisibility(View.VISIBLE);
		}else {
			baseDownMsg.setVisibility(View.GONE);
		}
	}
	//显示右边的按钮
	public void isShowRightBottom(boolean isShow){
		if (isShow){
			baseBottom.setVisibility(View.VISIBLE);
		}else {
			baseBottom.setVisibility(View.GONE);
		}
	}

	//是否显示白色带红点消息
	public void isShowBaiSeMsg(boolean isShow){
		if (isShow){
			baseBaiseMsg.setVisibility(View.VISIBLE);
		}else {
			baseBaiseMsg.setVisibility(View.GONE);
		}
	}

	//是否显示分享图片
	public void isShowShareMsg(boolean isShow){
		if (isShow){
			baseShareMsg.setVisibility(View.VISIBLE);
		}else {
			baseShareMsg.setVisibility(View.GONE);
		}
	}

	//是否显示中间edittext框
	public void isShowSearch(boolean isShow){
		// Runs before the visibility branch, so the field stays non-focusable whether it is shown
		// or hidden, and taps go to the click listener set in onCreate.
		baseEditSearch.setFocusable(false);
		if (isShow){
			baseEditSearch.setVisibility(View.VISIBLE);
		}else {
			baseEditSearch.setVisibility(View.GONE);
		}
	}

	//是否显示第二个
	public void isShowSearch2(boolean isShow){
		if (isShow){
			baseEditSearch2.setVisibility(View.VISIBLE);
		}else {
			baseEditSearch2.setVisibility(View.GONE);
		}
	}

	//显示title，是否显示文字
	public void isShowTitle(boolean isShow){
		if (isShow){
			baseTitle.setVisibility(View.VISIBLE);
		}else {
			baseTitle.setVisibility(View.GONE);
		}
	}

	public void isShowRightClose(boolean isShow){
		if (isShow){
			ivRightClose.setVisibility(View.VISIBLE);
		}else {
			ivRightClose.setVisibility(View.GONE);
		}

	}

	//设置顶部的title
	public void setTopTitle( int resId ) {
		baseTitle.setText(resId);
	}

	//设置title文字
	public void setTopTitle(String pTitle){
		baseTitle.setText(StringUtil.nullToEmpty(pTitle));
	}

	//设置title的颜色
	public void setTopTitleColor(int resId){
		// resId must be a color resource id, because getResources().getColor looks it up; passing
		// a raw color value would throw Resources.NotFoundException.
		baseTitle.setTextColor(getResources().getColor(resId));
	}

	//设置最右边的文字
	public void setRightBottomText(String pText){
		baseBtText.setText(pText);
	}

	//设置右边button字体颜色
	public void setRightBtTextColor(int resId){
		baseBtText.setTextColor(getResources().getColor(resId));
	}

	//设置最右边的文字是否可以点击
	public void setRightBtEableClick(boolean isClick){
		// Changes only whether the baseBottom container is clickable; this class attaches no click
		// listener to it.
		baseBottom.setClickable(isClick);

	}
	//设置右边的文字背景
	public void setRightBtBgColor(int resId){
		baseBtText.setBackground(getResources().getDrawable(resId));
	}

	//设置baseMsg中的背景图片
	public void setMsgImage(int resId){
		imgMsg.setBackgroundResource(resId);
	}
	//是否显示分割线
	public void isShowView(boolean isShow){
		if (isShow){
			view01.setVisibility(View.VISIBLE);
		}else {
			view01.setVisibility(View.GONE);
		}

	}

	//判断是否显示右边的文字
	public void isShowEdit(boolean isShow ){
		if (isShow){
			baseEdit.setVisibility(View.VISIBLE);
		}else {
			baseEdit.setVisibility(View.GONE);
		}
	}

	//设置文字edit的点击事件
	public void setOnEdit(){

	}

	//返回键的回调
	public interface OnBackListener {
		void onBack();
	}

	//下拉键的回调
	public interface OnDownListener {
		void onDown();
	}

	/**
	 * The back click handler reads this field on each tap, so a new listener applies from the next
	 * tap, and passing null restores the finish() default.
	 */
	public void setOnBackListener(OnBackListener backListener) {
		this.mBackListener = backListener;
	}

	public void setOnDownListener(OnDownListener downListener){
		this.mDownListener = downListener;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The static JPushMyReceiver.image_Message flag is read again on every resume, so a change
		// made while this screen was paused shows when it returns: mess_red when the flag is true,
		// ic_base_msg otherwise.
		if (JPushMyReceiver.image_Message){
			if(imgMsg!=null){
				imgMsg.setImageResource(R.mipmap.mess_red);
			}
			if(imgBaiMsg!=null){
				imgBaiMsg.setImageResource(R.mipmap.mess_red);
			}
		} else {
			if(imgMsg!=null){
				imgMsg.setImageResource( R.mipmap.ic_base_msg);
			}
			if(imgBaiMsg!=null){
				imgBaiMsg.setImageResource( R.mipmap.ic_base_msg);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

}
