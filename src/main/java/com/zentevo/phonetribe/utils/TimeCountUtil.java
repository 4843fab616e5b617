/*
 * Drives a verification-code countdown on a TextView. Each tick disables the view and shows the
 * seconds left in grey. Finishing restores the send-code text in red and makes the view clickable
 * again. As with any CountDownTimer, nothing happens until the caller calls start().
 */
package com.zentevo.phonetribe.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

import com.zentevo.phonetribe.R;

public class TimeCountUtil extends CountDownTimer{
    private Activity mActivity;
    private TextView btn;
	
	public TimeCountUtil(Activity mActivity,long millisInFuture,long countDownInterval,TextView view) {
		super(millisInFuture, countDownInterval);
        this.mActivity =mActivity;
        this.btn = view;
	}

	@SuppressLint("NewApi")
	@Override  
    public void onTick(long millisUntilFinished){  
        btn.setClickable(false);  
        // Integer division truncates the seconds, so 59400 ms left shows as 59s.
        btn.setText(millisUntilFinished / 1000+"s重新验证");
        btn.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        btn.setGravity(Gravity.CENTER);
    } 
	
	@SuppressLint("NewApi")
	@Override  
    public void onFinish() {
		btn.setText("发送验证码");  
		btn.setTextColor(mActivity.getResources().getColor(R.color.color_e31436));
		btn.setGravity(Gravity.CENTER);
        btn.setClickable(true);//重新获得点击 
    }  
}
