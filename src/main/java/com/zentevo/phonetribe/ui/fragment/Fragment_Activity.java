/*
 * Shows activity pages in a scrollable TabLayout tied to a ViewPager, along with a message button
 * and a popup for picking a type. onCreateView inflates the layout and binds the annotated views,
 * then builds the pager and attaches listeners. The order of phoneTypes sets both the page order
 * in initPager and the popup buttons in addChildTo, so onClick can map a button's tag back to a
 * tab index. Each tap on btnShowType builds a new popup, and picking a type selects that tab and
 * closes the popup.
 */
package com.zentevo.phonetribe.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.adapters.CommonFragmentAdapter;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.ui.fragment.minorframents.ActivityAllTypeFragment;
import com.zentevo.phonetribe.ui.fragment.minorframents.ActivitySingleTypeFragment;
import com.zentevo.phonetribe.ui.widgets.CheckableButton;
import com.zentevo.phonetribe.ui.widgets.flow.FlowLayout;
import com.zentevo.phonetribe.utils.SPUtils;

import java.util.LinkedList;
import java.util.List;

public class Fragment_Activity extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.fragment_activity_tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.fragment_activity_viewPager)
    ViewPager viewPager;
    @Bind(R.id.fragment_activity_toMessage)
    TextView toMessageBtn;
    @Bind(R.id.fragment_activity_showMore)
    ImageView btnShowType;
    View view;
    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    private CommonFragmentAdapter commonFragmentAdapter;
    /**
     * Order matters here. Index 0 is the all-types page, and indexes 1 to 4 match the pages built
     * in initPager and the tab indexes chosen in onClick. Reordering this array means changing
     * both of those.
     */
    private String[] phoneTypes = new String[]{"全部", "租赁", "次新机", "配件", "美容"};
    /**
     * tabAt and tagStr hold the last picked tab and tag, and only onClick reads or writes them.
     */
    private TabLayout.Tab tabAt;
    private String tagStr;
    private FlowLayout flow;
    private Context mContext=null;
    /**
     * Replaced by a new window on every showPopupWindow call, so onClick dismisses whichever
     * window was shown last.
     */
    private PopupWindow popupWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_activity, container, false);
        // Binding has to come before the init calls below, because they read tabLayout, viewPager
        // and both buttons.
        ButterKnife.bind(this, view);
        // Kept for showPopupWindow, which inflates the popup layout with it.
        mContext=getContext();
        initData();
        initPager();
        initPop();
        initListener();
        return view;
    }

    private void initListener() {
        toMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login state is read from stored preferences on each tap. The tap therefore opens
                // the message center or the login screen according to the current state, not the
                // state when the fragment was created.
                if (SPUtils.newInstance(getContext()).getIsLogin()) {
                    Intent toMessageCenterIntent = new Intent(getContext(), MessageNewCenterActivity.class);
                    startActivity(toMessageCenterIntent);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        btnShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

    }

    /**
     * Inflates the type-picker layout and fills its FlowLayout with one button per type. It then
     * shows the result as a popup anchored below the type icon.
     */
    private void showPopupWindow() {
    View contentView= LayoutInflater.from(mContext).inflate(R.layout.select_type_dialog,null);
        flow=(FlowLayout) contentView.findViewById(R.id.select_type_dialog_flow);
        // Full-screen and focusable, so the popup receives input until it is dismissed.
        popupWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        addChildTo(flow);
        popupWindow.showAsDropDown(btnShowType);
    }

    /**
     * Adds one CheckableButton per label in phoneTypes; the loop bound of 5 matches the array's
     * length. Each button's tag is its own label, which onClick switches on, and this fragment is
     * the click listener for every button.
     */
    private void addChildTo(final FlowLayout flow) {
        for (int i = 0; i < 5; i++) {
            Button btn = new CheckableButton(getContext());
            // Height is set in pixels from 32 dp through dp2px.
            btn.setHeight(dp2px(32));
            btn.setTextSize(16);
            btn.setTextColor(getResources().getColorStateList(R.color.checkable_text_color));
            btn.setBackgroundResource(R.drawable.selector_white);
            btn.setText(phoneTypes[i]);
            btn.setTag(phoneTypes[i]);
            btn.setOnClickListener(this);

            flow.addView(btn);
        }
    }

    /**
     * Multiplies by screen density and truncates toward zero. At density 1.5, 32 dp gives 48 px;
     * at density 2.625, 32 × 2.625 = 84.0, which becomes 84.
     */
    public int dp2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }


    public TabLayout getTabLayout() {
        return this.tabLayout;
    }
    /**
     * Only the popup buttons use this listener; the message and type views have their own
     * anonymous listeners. Each known tag selects the tab at that label's index in phoneTypes, so
     * the fourth label selects tab 3, and then the popup is dismissed. Any other tag matches no
     * case and does nothing.
     */
    @Override
    public void onClick(View v) {
        tagStr = (String) v.getTag();
        switch (tagStr) {
            case "全部":
                tabAt = tabLayout.getTabAt(0);
                assert tabAt != null;
                tabAt.select();
                popupWindow.dismiss();
                break;
            case "租赁":
                tabAt = tabLayout.getTabAt(1);
                assert tabAt != null;
                tabAt.select();
                popupWindow.dismiss();
                break;
            case "次新机":
                tabAt = tabLayout.getTabAt(2);
                assert tabAt != null;
                tabAt.select();
                popupWindow.dismiss();
                break;
            case "配件":
                tabAt = tabLayout.getTabAt(3);
                assert tabAt != null;
                tabAt.select();
                popupWindow.dismiss();
                break;
            case "美容":
                tabAt = tabLayout.getTabAt(4);
                assert tabAt != null;
                tabAt.select();
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Builds five pages in phoneTypes order. First comes the all-types page, then four single-type
     * pages, each given a key, its label and its index.
     */
    private void initPager() {
        fragments = new LinkedList<>();
        fragments.add(new ActivityAllTypeFragment("activity"));
        fragments.add(new ActivitySingleTypeFragment("actrental", phoneTypes[1], 1));
        fragments.add(new ActivitySingleTypeFragment("accome", phoneTypes[2], 2));
        fragments.add(new ActivitySingleTypeFragment("acparts", phoneTypes[3], 3));
        fragments.add(new ActivitySingleTypeFragment("acphcom", phoneTypes[4], 4));

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setScrollPosition(0, 1f, true);

        // The child fragment manager is used because the pages live inside this fragment.
        fragmentManager = getChildFragmentManager();
        commonFragmentAdapter = new CommonFragmentAdapter(fragmentManager, fragments);

        viewPager.setAdapter(commonFragmentAdapter);
        // Links the tabs and the pager so that selecting a tab or swiping a page keeps the two in
        // step.
        tabLayout.setupWithViewPager(viewPager);
        /**
         * 再次进行数据适配，是为每个Tab的文本赋值
        */
        tabLayout.setTabsFromPagerAdapter(commonFragmentAdapter);
        // Opens on the all-types page.
        viewPager.setCurrentItem(0);

    }

    private void initPop() {
    }

    private void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public String getFragmentTitle() {
        return null;
    }
}
