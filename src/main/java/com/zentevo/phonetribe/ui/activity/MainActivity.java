/*
 * Hosts four tab fragments under a RadioGroup. Each fragment is created the first time its button
 * is checked; after that it is only shown or hidden, so a tab keeps its state while another tab is
 * on screen. The launch intent and every later intent go through onNewIntent, which checks a
 * button and so triggers onCheckedChanged. Two static flags are shared with JPushMyReceiver. flag
 * is true from onCreate to onDestroy, and when JPushMyReceiver.main is false this screen opens the
 * message centre once and sets it to true.
 */
package com.zentevo.phonetribe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.fragment.Fragment_Activity;
import com.zentevo.phonetribe.ui.fragment.Fragment_Mine;
import com.zentevo.phonetribe.ui.fragment.Fragment_Order;
import com.zentevo.phonetribe.ui.fragment.Fragment_Sy;

/**
 * The start screen: the tabs home, promotions, orders and mine, each a fragment.
 * The int extra "SelectIndex" (1 to 4) picks the tab; without it the home tab shows.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /** True while this screen lives; JPushMyReceiver then opens the message centre itself. */
    public static boolean flag;

    private RadioGroup tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before anything else in the screen runs and cleared in onDestroy.
        flag = true;
        tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        tabBar.setOnCheckedChangeListener(this);
        // Handled as a new intent so the first launch and later ones pick the tab the same way;
        // the listener is set above first, so this check already adds the first fragment.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Checking a button fires onCheckedChanged; a SelectIndex of 3, for example, checks child
        // 2, which newTab maps to Fragment_Order.
        super.onNewIntent(intent);
        ((RadioButton) tabBar.getChildAt(intent.getIntExtra("SelectIndex", 1) - 1)).setChecked(true);
        // A notification opened while the app was closed started this screen: go on to the messages.
        if (!JPushMyReceiver.main) {
            // Set before starting the message centre, so a later intent does not open it a second
            // time.
            JPushMyReceiver.main = true;
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", true);
            startActivity(new Intent(this, MessageNewCenterActivity.class).putExtras(bundle));
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the flag is false from this point on.
        flag = false;
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id becomes a child position, which also serves as the tag suffix and the
        // newTab index: the third button uses "tab2".
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Walks every child: the chosen tab is added under its tag if missing, or shown if
        // present, and every other existing tab is hidden, so one tab is visible after the commit.
        for (int i = 0; i < group.getChildCount(); i++) {
            Fragment tab = fm.findFragmentByTag("tab" + i);
            if (i == index && tab == null) {
                ft.add(R.id.main_content, newTab(i), "tab" + i);
            } else if (i == index) {
                ft.show(tab);
            } else if (tab != null) {
                ft.hide(tab);
            }
        }
        ft.commit();
    }

    /**
     * Maps a child position to its fragment; 0 and any other unmatched index give the home
     * fragment.
     */
    private static Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new Fragment_Activity();
            case 2:
                return new Fragment_Order();
            case 3:
                return new Fragment_Mine();
            default:
                return new Fragment_Sy();
        }
    }
}
