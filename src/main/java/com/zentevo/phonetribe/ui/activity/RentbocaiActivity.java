/*
 * Requests a phone brand list through ContentPresenterImpl and turns the reply into phone type
 * names for a pop-up filter. onCreate binds views, sets the title and calls initEvent, which
 * starts the request with this activity as the presenter's BaseView. setData decodes the Base64
 * reply, parses it into PhoneBrandListEntity, builds phoneTypes with an extra first entry and then
 * calls initPager. showPopupWindow fills a FlowLayout with one CheckableButton per entry of
 * phoneTypes. onClick matches a tapped button's tag against those names, then selects tabAt when
 * it is set and dismisses the pop-up.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.BrandItemType1Entity;
import com.zentevo.phonetribe.model.commonmodel.PhoneBrandListEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.CommonFragmentAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.ui.widgets.CheckableButton;
import com.zentevo.phonetribe.ui.widgets.flow.FlowLayout;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class RentbocaiActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, BaseView {

    private PopupWindow popupWindow;
    private FlowLayout flow;
    private RentActivity rentFragment;
    private FragmentManager fragmentManager;
    private CommonFragmentAdapter commonFragmentAdapter;
    private List<BaseFragment> fragments;
    /**
     * Names for the filter buttons: index 0 is a fixed "全部" entry, followed by one name per brand
     * in reply order; null until setData runs.
     */
    private String[] phoneTypes;
    /**
     * Tag of the last tapped filter button.
     */
    private String tagStr;
    private ContentPresenter mPresenter;
    private Context mContext = null;
    /**
     * onClick selects this tab only when it is non-null.
     */
    private TabLayout.Tab tabAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent);
        mContext = this;
        ButterKnife.bind(this);
        isShowMessage(true);
        setTopTitle(R.string.title_rent);
        initEvent();
        initListener();
    }

    private void initEvent() {
        mPresenter = new ContentPresenterImpl(this);
        // Requests brands with the arguments 1 and 20; a failure message goes to showError.
        mPresenter.getPhoneBrandList(1, 20);
    }

    private void initListener() {

    }

    /**
     * Builds a full-screen pop-up from select_type_dialog with a white background, adding buttons
     * only once setData has filled phoneTypes.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.select_type_dialog, null);
        flow = (FlowLayout) contentView.findViewById(R.id.select_type_dialog_flow);
        // The final true makes the pop-up focusable, so it takes touches and key events while it
        // is open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        if (phoneTypes != null) {
            addChildTo(flow);
        }

    }

    private void addChildTo(FlowLayout flowLayout) {
        // One button per name, with the name as both its text and its tag; onClick uses the tag to
        // recognise it.
        for (int i = 0; i < phoneTypes.length; i++) {
            Button btn = new CheckableButton(this);
            // The height is 32 dp converted to pixels by dp2px; setTextSize(16) is in sp, the
            // TextView default unit.
            btn.setHeight(dp2px(32));
            btn.setTextSize(16);
            btn.setTextColor(getResources().getColorStateList(R.color.checkable_text_color));
            btn.setBackgroundResource(R.drawable.selector_white);
            btn.setText(phoneTypes[i]);
            btn.setTag(phoneTypes[i]);
            btn.setOnClickListener(this);
            flowLayout.addView(btn);
        }
    }

    /**
     * Converts dp to whole pixels by multiplying by the screen density and truncating, e.g. 32 dp
     * at density 1.33 gives 42.56, which becomes 42.
     */
    public int dp2px(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }


    /**
     * Creates rentFragment, an empty LinkedList of fragments and a CommonFragmentAdapter holding
     * that list with the support fragment manager.
     */
    private void initPager(List<BrandItemType1Entity> items) {
        rentFragment = new RentActivity();
        fragments = new LinkedList<>();
        fragmentManager = getSupportFragmentManager();
        commonFragmentAdapter = new CommonFragmentAdapter(fragmentManager, fragments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Compares the tapped button's tag with every name; each match selects tabAt when it is set
     * and dismisses the pop-up.
     */
    @Override
    public void onClick(View v) {
        tagStr = (String) v.getTag();
        for (int i = 0; i < phoneTypes.length; i++) {
            if (tagStr.equals(phoneTypes[i])) {
                if (tabAt != null) {
                    tabAt.select();
                }
                popupWindow.dismiss();
            }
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
        // Any non-null error message is replaced by a fixed network-failure toast, while a null
        // message shows nothing.
        if (msg != null) {
            Toast.makeText(getApplicationContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setData(String json) {
        if (json != null) {
            PhoneBrandListEntity phoneBrandListEntity = new PhoneBrandListEntity();
            String decode = null;
            try {
                // If decoding throws, decode stays null and that null is what Gson receives.
                byte[] d = new BASE64Decoder().decodeBuffer(json);
                decode = new String(d, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            phoneBrandListEntity = new Gson().fromJson(decode, PhoneBrandListEntity.class);
            List<BrandItemType1Entity> items = phoneBrandListEntity.getItems().getItems();
            // The array has one slot more than the brand count: index 0 holds the fixed entry and
            // brand i goes to i + 1, e.g. 3 brands give a 4-entry array.
            phoneTypes = new String[items.size() + 1];
            phoneTypes[0] = "全部"; //加入
            for (int i = 0; i < items.size(); i++) {
                phoneTypes[i + 1] = items.get(i).getName();

            }
            // Runs after phoneTypes is built, once per reply.
            initPager(items);

        }
    }
}
