/*
 * Profile tab that refreshes its name and phone from saved preferences on every resume, and shows
 * a login prompt while the saved login flag is false. All clicks go through one handler. About
 * opens whatever the login state. Message and account open only when logged in. When logged out,
 * those clicks and the name open the login screen. The static toMessage reference lets
 * setMessage_image be called from outside to swap the message icon between red and white,
 * following JPushMyReceiver.image_Message.
 */
package com.zentevo.phonetribe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.activity.AboutSJBLActivity;
import com.zentevo.phonetribe.ui.activity.AccountListAcitity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.utils.SPUtils;

/**
 * 我的: the signed-in user's nickname and phone, or a way to log in; the user's account list and
 * the about page.
 */
public class Fragment_Mine extends BaseFragment implements View.OnClickListener {
    /**
     * Static so that setMessage_image can reach the icon without a fragment instance. It holds the
     * view from the latest onCreateView.
     */
    static ImageView toMessage;
    private TextView tvName;
    private TextView tvPhone;

    @Override
    public String getFragmentTitle() {
        return "mine";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        toMessage = (ImageView) view.findViewById(R.id.fragment_mine_toMessage);
        tvName = (TextView) view.findViewById(R.id.fragment_mine_name);
        tvPhone = (TextView) view.findViewById(R.id.fragment_mine_phone);
        toMessage.setOnClickListener(this);
        tvName.setOnClickListener(this);
        view.findViewById(R.id.fragment_mine_account).setOnClickListener(this);
        view.findViewById(R.id.fragment_mine_about).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SPUtils sp = SPUtils.newInstance(getContext());
        // Runs on each resume, so returning from login or the account screen shows current values.
        // Saved strings default to empty.
        if (sp.getIsLogin()) {
            tvName.setText(sp.getUserNickName());
            tvPhone.setText(sp.getUserPhone());
        } else {
            tvName.setText("登录/注册");
            tvPhone.setText("");
        }
        setMessage_image();
    }

    @Override
    public void onClick(View v) {
        // Login is the default target: it is what the name, message and account views open when
        // logged out.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        if (v.getId() == R.id.fragment_mine_about) {
            intent = new Intent(getContext(), AboutSJBLActivity.class);
        } else if (SPUtils.newInstance(getContext()).getIsLogin()) {
            if (v.getId() == R.id.fragment_mine_toMessage) {
                intent = new Intent(getContext(), MessageNewCenterActivity.class);
                intent.putExtra("flag", true);
            } else if (v.getId() == R.id.fragment_mine_account) {
                intent = new Intent(getContext(), AccountListAcitity.class);
            } else {
                // When logged in, the name view has no target, so nothing starts.
                return;
            }
        }
        startActivity(intent);
    }

    public static void setMessage_image() {
        // Null until the view is first created, so earlier calls change nothing.
        if (toMessage != null) {
            toMessage.setImageResource(JPushMyReceiver.image_Message ? R.drawable.message_red : R.drawable.message_white);
        }
    }
}
