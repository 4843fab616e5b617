/*
 * Shows a static message screen that can only close itself: onCreate inflates the layout, binds
 * the back image and makes the activity its click listener, and onClick finishes the activity.
 */
package com.zentevo.phonetribe.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class ActivityMessageActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.act_message_finish)
    ImageView actBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_message);
        ButterKnife.bind(this);
        setListener();
    }

    private void setListener() {
        actBackBtn.setOnClickListener(this);
    }

    /**
     * actBackBtn is the only view wired to this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
