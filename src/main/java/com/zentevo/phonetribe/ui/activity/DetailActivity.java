/*
 * Shows the detail screen for one product of three kinds, chosen by the "tag1" intent extra: 1 for
 * a rental phone, 2 for a secondary-market phone and 3 for a part. onCreate starts the matching
 * request on a ContentPresenter built with this activity as its BaseView. setData then takes the
 * response as Base64, decodes it to UTF-8 JSON, parses it with Gson and fills the header views;
 * for rentals it also builds a two-page pager of details and comments. The separate "tag" extra
 * reshapes the bottom buttons, and the buy and add-to-cart buttons open a RentDialog that needs
 * rentDetail from a rental response. The activity also runs a "more" popup menu, a
 * customer-service phone call and ShareSDK sharing, whose callbacks report back through a Handler.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ServiceTelItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.ServiceTelNewEntity;
import com.zentevo.phonetribe.model.commonmodel.ShowMoreModelEntity;
import com.zentevo.phonetribe.model.part.PartAllDetailEntity;
import com.zentevo.phonetribe.model.part.PartDetailEntity;
import com.zentevo.phonetribe.model.rent.RentDetailItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentDetailListNewEntity;
import com.zentevo.phonetribe.model.secondphone.SecondAllDetailEntiy;
import com.zentevo.phonetribe.model.secondphone.SecondDetailEntity;
import com.zentevo.phonetribe.model.sy.ShareSDKEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.ShowMoreDialogAdapter;
import com.zentevo.phonetribe.ui.dialog.BaseBanParentDialog;
import com.zentevo.phonetribe.ui.dialog.RentDialog;
import com.zentevo.phonetribe.ui.dialog.ShareDialog;
import com.zentevo.phonetribe.ui.fragment.minorframents.ProductDetailNewFragment;
import com.zentevo.phonetribe.ui.fragment.minorframents.UserCommentNewFragment;
import com.zentevo.phonetribe.ui.widgets.MyScrollView;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.L;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 手机详情界面
 */
public class DetailActivity extends FragmentActivity implements View.OnClickListener, PopupWindow.OnDismissListener, BaseView, PlatformActionListener {
    private final String TAG = "DetailActivity";
    /**
     * Set to this activity in onCreate and used as the inflater context for the popup menu.
     */
    private Context mContext = null;
    private ContentPresenter mPresenter;
    /**
     * Built once in onCreate over list, and handed to each new popup's ListView.
     */
    private ShowMoreDialogAdapter showMoreDialogAdapter;
    /**
     * Replaced on every showPopupWindow call. The item and touch listeners dismiss whichever popup
     * this field holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the two menu entries. Their order fixes the positions 0 (messages) and 1 (home) that
     * the popup's item click handler switches on.
     */
    private List<ShowMoreModelEntity> list;
    private ListView listView;
    /**
     * Stays null until initViewPager runs, and the shown code calls that only for a successful
     * rental response.
     */
    public ViewPager mPager;
    private RadioGroup mGroup;
    private List<Fragment> fragments;
    /**
     * Read from the "tag" extra, with 0 when the extra is missing. It picks the button layout in
     * changeUI and is passed on to RentDialog.
     */
    private int tag = 0;

    /**
     * The activity block is used only for secondary and part items (tag1 2 and 3), where it
     * replaces the plain price with a current price, a struck-through old price and a countdown.
     */
    @Bind(R.id.activity_linear)
    LinearLayout activeLinear;
    @Bind(R.id.active_leaner_month_peice)
    TextView activePrice;//活动价格
    @Bind(R.id.active_leaner_month_oldpeice)
    TextView activeOldPrice;
    /**
     * time1 to time3 receive the first three colon-separated parts of the surplus string, in
     * order.
     */
    @Bind(R.id.active_time_1)
    TextView time1;
    @Bind(R.id.active_time_2)
    TextView time2;
    @Bind(R.id.active_time_3)
    TextView time3;
    @Bind(R.id.time_shengyu_linear)
    LinearLayout linearShengyu;
    @Bind(R.id.time_shengyu_name)
    TextView timeTv;
    /**
     * Made visible when an item is flagged as an activity but has no remaining time, or the first
     * part of its time is negative.
     */
    @Bind(R.id.active_end)
    TextView end;

    @Bind(R.id.activity_rent_detail_backIcon)
    ImageView backBtn;//返回按钮
    @Bind(R.id.activity_rent_detail_drawDownMore)
    ImageView showMoreBtn;//更多按钮
    @Bind(R.id.tv_contact_service)
    TextView tvContactService;//客服按钮
    @Bind(R.id.tv_rent_button)
    TextView rentBtn;//租赁按钮
    @Bind(R.id.activity_rent_detail_addToCart)
    TextView btnAddToCart;//加入购物车按钮
    @Bind(R.id.detail_top_icon)
    ImageView icon;//机型头像
    @Bind(R.id.detail_name)
    TextView title;//机型名称
    @Bind(R.id.detail_price_name)
    TextView priceName;//价格名称
    @Bind(R.id.detail_price)
    TextView price;//价格
    @Bind(R.id.detail_price_ya_name)
    TextView yaPriceName;//押金名称
    @Bind(R.id.detail_ya_price)
    TextView yaPrice;//押金
    @Bind(R.id.detail_product_haved_output)
    TextView outPut;//被租赁量
    @Bind(R.id.detail_product_comment_num)
    TextView commentNum;//被评论量
    @Bind(R.id.detail_product_num)
    TextView num;//库存量
    @Bind(R.id.tvNull)
    TextView tvNull;//特殊占位
    /**
     * Scrolled back to the top once, after the first layout pass, from onCreate.
     */
    @Bind(R.id.myScrollView)
    MyScrollView scrollView;
    /**
     * Also a check id of the RadioGroup. CheckedChangeListener recolours it and swaps its top
     * drawable when it is selected or deselected.
     */
    @Bind(R.id.product_detail)
    TextView tvProduct;
    @Bind(R.id.user_comment)
    TextView tvUserComment;
    /**
     * Shown only for rental activity items, where it holds the normal price range struck through
     * next to the activity range.
     */
    @Bind(R.id.detail_start_price)
    TextView tvStartPrice;

    /**
     * Besides 1, the value 2 means secondary market and 3 means part. When the extra is missing it
     * defaults to -1, so no request starts and setData does nothing with its input.
     */
    private int tag1;//区分请求类型 1:租赁
    /**
     * Read from the "BaseUrl" extra. It is sent with each detail request and passed to both pager
     * fragments.
     */
    private String id;
    private RentDetailListNewEntity rentAllDetailEntity;
    /**
     * The first entry of a rental response's result list. It is assigned only in the tag1 == 1
     * branch, so for the other kinds it stays null and rentDialogShow shows its toast instead of a
     * dialog.
     */
    private RentDetailItemNewEntity rentDetail;
    private SecondDetailEntity secondDetail;
    private PartDetailEntity partDetail;

    /**
     * Set to 0, 1 or 2 for rental, secondary and part items, and passed to UserCommentNewFragment.
     */
    private int showFlag;
    private int type;
    private SpannableString textSpan;

    /**
     * The order of steps matters: the layout must be set before ButterKnife binds fields from it,
     * and the fields must be bound before changeUI and setListener use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_detail);
        // Paired with TCAgent.onPageEnd under the same page name in onDestroy.
        TCAgent.onPageStart(this,"手机详情");
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);//第三方分享初始化
        mContext = this;
        mPresenter = new ContentPresenterImpl(this);
        if (getIntent() != null) {
            // changeUI runs before the request starts, so the bottom buttons take their final form
            // before any data arrives.
            tag = getIntent().getIntExtra("tag", 0);
            changeUI(tag);
            tag1 = getIntent().getIntExtra("tag1", -1);
            id = getIntent().getStringExtra("BaseUrl");
            // Each handled case opens a loading dialog, and setData dismisses it when the response
            // comes in. An unknown tag1 opens no dialog and sends no request.
            switch (tag1) {
                case 1://租赁进入详情
                    Log.e(TAG,"dev_______pdId="+id);
                    Dialogs.shows(DetailActivity.this, "请稍后...");
                    mPresenter.getRentPhoneDetail(id);
                    type = 1;
                    showFlag = 0;
                    break;
                case 2://二级市场
                    Dialogs.shows(DetailActivity.this, "请稍后...");
                    // A logged-in user's id goes along with the secondary-market request, and with
                    // the part request below; anonymous users get the id-only request.
                    if (SPUtils.newInstance(getApplicationContext()).getIsLogin()) {
                        mPresenter.getSecondPhoneDetailUser(id, SPUtils.newInstance(getApplicationContext()).getUserId());
                    }else {
                        mPresenter.getSecondPhoneDetail(id);
                    }
                    type = 0;
                    showFlag = 1;
                    break;
                case 3://配件
                    Dialogs.shows(DetailActivity.this, "请稍后...");
                    if (SPUtils.newInstance(getApplicationContext()).getIsLogin()) {
                        mPresenter.getPartDetailUser(id, SPUtils.newInstance(getApplicationContext()).getUserId());
                    }else {
                        mPresenter.getPartDetail(id);
                    }
                    type = 4;
                    showFlag = 2;
                    break;
            }
        }
        list = new LinkedList<>();
        list.add(new ShowMoreModelEntity("消息", R.mipmap.icon_more_message));
        list.add(new ShowMoreModelEntity("首页", R.mipmap.icon_more_home));
        showMoreDialogAdapter = new ShowMoreDialogAdapter(getApplicationContext(), R.layout.item_show_more_dialog_list, list, 1);
        setListener();
        // Posting defers the scroll until after the view is laid out, so the screen opens at the
        // top instead of where a child view may have scrolled it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TCAgent.onPageEnd(this,"手机详情");
        ShareSDK.stopSDK(this);//停止分享
    }

    /**
     * Tags 1 and 2 fall through to the same branch: the add-to-cart button is shown, the main
     * button text is changed and the button gets its only click listener. For any other tag the
     * add-to-cart button keeps its layout state with no listener.
     */
    private void changeUI(int tag) {
        switch (tag) {
            case 1://租机
            case 2://在售
                btnAddToCart.setVisibility(View.VISIBLE);
                rentBtn.setText("立即购买");
                btnAddToCart.setOnClickListener(this);
                break;
        }
    }


    /**
     * Relies on rentDetail from a rental response for the product-detail page, and on id and
     * showFlag for both pages.
     */
    private void initViewPager() {
        fragments = new LinkedList<>();
        fragments.add(new ProductDetailNewFragment(id, rentDetail.getPdDetails()));
        fragments.add(new UserCommentNewFragment(id, showFlag));
        mPager = (ViewPager) findViewById(R.id.content);
        mGroup = (RadioGroup) findViewById(R.id.group);
        // The listener is attached before check(), so checking product_detail runs
        // onCheckedChanged at once and styles the first tab as selected.
        mGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        mGroup.check(R.id.product_detail);
        mPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        mPager.setOnPageChangeListener(new PageChangeListener());
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        mPager.setOffscreenPageLimit(2);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any non-null message shows the same generic network toast and the text itself is not shown;
     * a null message is ignored.
     */
    @Override
    public void showError(String msg) {
        if (msg != null) {
            Toast.makeText(getApplicationContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog first, so it closes even when the data later proves unusable.
     * For tag1 1, if Base64 decoding throws, json keeps the raw input; for 2 and 3 the decoded
     * string stays null.
     */
    @Override
    public void setData(String json) {
        Dialogs.dismis();
        if (json != null) {
            switch (tag1) {
                case 1:
                    try {
                        byte[] decoded = new BASE64Decoder().decodeBuffer(json);
                        json = new String(decoded, "utf-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG,"json1="+json);
                    rentAllDetailEntity = new RentDetailListNewEntity();
                    rentAllDetailEntity = new Gson().fromJson(json, RentDetailListNewEntity.class);
                    // Fills the screen only when the response exists, has state 0 and carries at
                    // least one result. Any other case gives a data-error toast, and the pager is
                    // not built.
                    if (rentAllDetailEntity != null && rentAllDetailEntity.getState() == 0 && rentAllDetailEntity.getResult() != null && rentAllDetailEntity.getResult().size() > 0) {
                        rentDetail = rentAllDetailEntity.getResult().get(0);
                        if (rentDetail != null) {
                            Glide.with(getApplicationContext()).load(rentDetail.getPdImgPath()).placeholder(R.mipmap.test_icon_bg).into(icon);
                            // An empty keyword shows just the name. Otherwise the two are joined
                            // by a slash, so a name "A1" with keyword "64G" becomes "A1/64G".
                            if ("".equals(rentDetail.getPdKeyWord())) {
                                title.setText(rentDetail.getPdName());
                            } else {
                                title.setText(rentDetail.getPdName() + "/" + rentDetail.getPdKeyWord());
                            }
                            priceName.setText("月租  ");
                            // For an activity rental the price line shows the activity min-max
                            // range, and tvStartPrice shows the normal min-max range struck
                            // through. Without an activity, the normal range goes in price and
                            // tvStartPrice is hidden.
                            if (rentDetail.isActivity()) {//活动租机
                                price.setText(Constants.getPrice(rentDetail.getMinActivityPrice()) + "-" + Constants.getPriceNoSign(rentDetail.getMaxActivityPrice()));
                                tvStartPrice.setVisibility(View.VISIBLE);
                                tvStartPrice.setText(Constants.getPrice(rentDetail.getMinInitPrice()) + "-" + Constants.getPriceNoSign(rentDetail.getMaxInitPrice()));
                                // setFlags replaces every paint flag with exactly anti-aliasing
                                // plus strike-through.
                                tvStartPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {//普通租机
                                price.setText(Constants.getPrice(rentDetail.getMinInitPrice()) + "-" + Constants.getPriceNoSign(rentDetail.getMaxInitPrice()));
                                tvStartPrice.setVisibility(View.GONE);
                            }
                            yaPriceName.setText("押金  ");
                            yaPrice.setText(Constants.getPrice(rentDetail.getMinCashPledge()) + "-" + Constants.getPriceNoSign(rentDetail.getMaxCashPledge()));
                            outPut.setText("机型被租量: " + rentDetail.getRentNum());
                            commentNum.setText("评论数: " + rentDetail.getCommentNum());
                            num.setText("库存: " + rentDetail.getInventoryNum());
                        }
                        // Builds the details and comments pager only after a usable rental result,
                        // once rentDetail has been assigned.
                        initViewPager();
                    } else {
                        Toast.makeText(this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    SecondAllDetailEntiy secondAllDetailEntiy = new SecondAllDetailEntiy();
                    String decodeSecond = null;
                    try {
                        byte[] decoded = new BASE64Decoder().decodeBuffer(json);
                        decodeSecond = new String(decoded, "utf-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Secondary items have no deposit, so both deposit views are hidden below, and
                    // sales, comment and stock counts come from this entity's own getters.
                    secondAllDetailEntiy = new Gson().fromJson(decodeSecond, SecondAllDetailEntiy.class);
                    secondDetail = secondAllDetailEntiy.getItems();
                    if (secondDetail != null) {
                        L.d("SecondDetail", secondDetail.toString());
                        Glide.with(getApplicationContext()).load(secondDetail.getImgUrl()).placeholder(R.mipmap.test_icon_bg).into(icon);
                        if ("".equals(secondDetail.getDesc())) {
                            title.setText(secondDetail.getName());
                        } else {
                            title.setText(secondDetail.getName() + "/" + secondDetail.getDesc());
                        }
                        priceName.setText("价格");
                        price.setText("¥ " + secondDetail.getPrice());
                        yaPriceName.setVisibility(View.GONE);
                        yaPrice.setVisibility(View.GONE);
                        outPut.setText("销量: " + secondDetail.getVolume() + "  ");
                        commentNum.setText("评论数: " + secondDetail.getCommentCount());
                        num.setText("库存: " + secondDetail.getInventory());
                        // The activity block is shown only when the flag equals the exact string
                        // "是"; null or any other value hides it.
                        if (secondDetail.getIsActivity() == null || !secondDetail.getIsActivity().equals("是")) {
                            activeLinear.setVisibility(View.GONE);
                        } else {
                            if (secondDetail.getSurplus() == null || secondDetail.getSurplus().equals("")) {
                                end.setVisibility(View.VISIBLE);
                                activeLinear.setVisibility(View.GONE);
                            } else {
                                // Only the first colon-separated part is parsed as an int, so the
                                // string must start with an integer. For example "-1:00:00" gives
                                // -1 and the end label, while "12:30:05" gives 12 and shows "12",
                                // "30" and "05" in time1 to time3.
                                if (Integer.parseInt(secondDetail.getSurplus().split(":")[0]) < 0) {
                                    end.setVisibility(View.VISIBLE);
                                    activeLinear.setVisibility(View.GONE);
                                } else {
                                    activeLinear.setVisibility(View.VISIBLE);
                                    // The plain price and its label are hidden because the
                                    // activity block now shows both the current and the old price.
                                    price.setVisibility(View.GONE);
                                    priceName.setVisibility(View.GONE);
                                    String aoPrice = "价格:" + secondDetail.getOldPrice();
                                    String aPirce = "¥" + secondDetail.getPrice();
                                    textSpan = new SpannableString(aoPrice);
                                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                                    // The strike-through span covers the whole old-price text,
                                    // label included, from index 0 to its length.
                                    textSpan.setSpan(strikethroughSpan, 0, aoPrice.length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    activeOldPrice.setText(textSpan);
                                    activePrice.setText(aPirce);
                                    // These lines need a surplus string with at least three
                                    // colon-separated parts, or the index lookups throw.
                                    time1.setText((secondDetail.getSurplus().split(":")[0]));
                                    time2.setText((secondDetail.getSurplus().split(":")[1]));
                                    time3.setText((secondDetail.getSurplus().split(":")[2]));
                                }

                            }
                        }

                    }
                    break;
                // Follows the secondary-market branch, except that stock comes from getStock and
                // the price label ends in a colon.
                case 3:
                    PartAllDetailEntity partAllDetailEntity = new PartAllDetailEntity();
                    String decodePart = null;
                    try {
                        byte[] decoded = new BASE64Decoder().decodeBuffer(json);
                        decodePart = new String(decoded, "utf-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    partAllDetailEntity = new Gson().fromJson(decodePart, PartAllDetailEntity.class);

                    partDetail = partAllDetailEntity.getItems();
                    if (partDetail != null) {
                        Glide.with(getApplicationContext()).load(partDetail.getImgUrl()).placeholder(R.mipmap.test_icon_bg).into(icon);
                        if ("".equals(partDetail.getDesc())) {
                            title.setText(partDetail.getName());
                        } else {
                            title.setText(partDetail.getName() + "/" + partDetail.getDesc());
                        }
                        yaPriceName.setVisibility(View.GONE);
                        yaPrice.setVisibility(View.GONE);
                        priceName.setText("价格:");
                        price.setText("¥ " + partDetail.getPrice());
                        outPut.setText("销量: " + partDetail.getVolume() + "  ");
                        commentNum.setText("评论数: " + partDetail.getCommentCount());
                        num.setText("库存: " + partDetail.getStock());
                        // The same activity rules apply here as for secondary items: the exact "是"
                        // flag, an empty surplus meaning ended, and a negative first part meaning
                        // ended.
                        if (partDetail.getIsActivity() == null || !partDetail.getIsActivity().equals("是")) {
                            activeLinear.setVisibility(View.GONE);
                        } else {
                            if (partDetail.getSurplus() == null || partDetail.getSurplus().equals("")) {
                                end.setVisibility(View.VISIBLE);
                                activeLinear.setVisibility(View.GONE);
                            } else {
                                if (Integer.parseInt(partDetail.getSurplus().split(":")[0]) < 0) {
                                    end.setVisibility(View.VISIBLE);
                                    activeLinear.setVisibility(View.GONE);
                                } else {
                                    activeLinear.setVisibility(View.VISIBLE);
                                    price.setVisibility(View.GONE);
                                    priceName.setVisibility(View.GONE);
                                    String aoPrice = "价格:" + partDetail.getOldPrice();
                                    String aPirce = "¥" + partDetail.getPrice();
                                    textSpan = new SpannableString(aoPrice);
                                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                                    textSpan.setSpan(strikethroughSpan, 0, aoPrice.length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    activeOldPrice.setText(textSpan);
                                    activePrice.setText(aPirce);
                                    time1.setText((partDetail.getSurplus().split(":")[0]));
                                    time2.setText((partDetail.getSurplus().split(":")[1]));
                                    time3.setText((partDetail.getSurplus().split(":")[2]));
                                }

                            }

                        }

                    }
                    break;
            }
        }
    }

    /**
     * The add-to-cart button is not wired here; only changeUI gives it a listener, for tags 1 and
     * 2.
     */
    private void setListener() {
        backBtn.setOnClickListener(this);//返回按钮
        showMoreBtn.setOnClickListener(this);//更多按钮
        tvContactService.setOnClickListener(this);//客服按钮
        rentBtn.setOnClickListener(this);//租赁按钮
    }


    /**
     * Builds a new focusable popup on every call, with the shared adapter, and anchors it below
     * the "more" button.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.show_more_dialog_list, null);
        listView = (ListView) contentView.findViewById(R.id.show_more_dialog_list);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setAdapter(showMoreDialogAdapter);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // For messages, a logged-out user is sent to login and the popup is left open; a
                // logged-in user opens the message center with "flag" true, and the popup closes.
                // Home opens MainActivity and finishes this screen.
                switch (position) {
                    case 0://消息
                        if (SPUtils.newInstance(getApplicationContext()).getIsLogin()) {
                            Intent toMessageIntent = new Intent(getApplicationContext(), MessageNewCenterActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("flag", true);
                            toMessageIntent.putExtras(bundle);
                            startActivity(toMessageIntent);
                            popupWindow.dismiss();
                        } else {
                            Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(toLogin);
                        }
                        break;
                    case 1://首页
                        Intent toMainPageIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(toMainPageIntent);
                        finish();
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.update();
        // A touch that reaches the content view's own listener drops focus, dismisses the popup
        // and is consumed.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popupWindow.setFocusable(false);
                popupWindow.dismiss();
                return true;
            }
        });
        popupWindow.showAsDropDown(showMoreBtn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_rent_detail_backIcon://返回按钮
                finish();
                break;
            case R.id.activity_rent_detail_drawDownMore://更多按钮
                showPopupWindow();
                break;
            case R.id.tv_contact_service://客服按钮
                // When a service number is cached it is dialled at once with ACTION_CALL.
                // Otherwise it is fetched first and then dialled, and it is cached for later
                // clicks.
                if (!"".equals(SPUtils.getInstance(this).getServiceTel())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);//设置Action
                    intent.setData(Uri.parse("tel:" + SPUtils.getInstance(this).getServiceTel()));
                    startActivity(intent);
                } else {
                    // This local presenter hides the field of the same name and reports to an
                    // inline BaseView that handles only setData.
                    ContentPresenter mPresenter = new ContentPresenterImpl(new BaseView() {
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
                        public void setData(String json) {
                            if (json != null) {
                                try {
                                    byte[] decoded = new BASE64Decoder().decodeBuffer(json);
                                    json = new String(decoded, "utf-8");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Log.e("DEV______","telService="+json);
                                ServiceTelNewEntity serviceTelNewEntity = null;
                                serviceTelNewEntity = new Gson().fromJson(json, ServiceTelNewEntity.class);
                                if (serviceTelNewEntity != null) {
                                    // A non-zero state shows the server's own message. A zero
                                    // state with no result entries shows a data-error toast.
                                    if (serviceTelNewEntity.getState() != 0) {
                                        Toast.makeText(DetailActivity.this, serviceTelNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (serviceTelNewEntity.getResult() == null || !(serviceTelNewEntity.getResult().size() > 0)) {
                                            Toast.makeText(DetailActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // endsWith is called on the literal "1", so the check
                                            // passes when getKfType() returns "1" or an empty
                                            // string.
                                            if (!"1".endsWith(serviceTelNewEntity.getResult().get(0).getKfType())) {
                                                Toast.makeText(DetailActivity.this, "客服电话错误", Toast.LENGTH_SHORT).show();
                                            }else {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_CALL);//设置Action
                                                intent.setData(Uri.parse("tel:" + serviceTelNewEntity.getResult().get(0).getKfTel()));
                                                // The number is saved before dialling, so the next
                                                // click takes the cached path at the top of this
                                                // case.
                                                SPUtils.getInstance(DetailActivity.this).putServiceTel(serviceTelNewEntity.getResult().get(0).getKfTel());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    });
                    mPresenter.getServiceTelType(12021, 1);
                }
                break;
            case R.id.activity_rent_detail_addToCart://加入购物车按钮
                // Both buttons open the same dialog with the current tag: add-to-cart passes 2 and
                // the main button passes 1 as the isBuy argument.
                rentDialogShow(tag, 2);
                break;
            case R.id.tv_rent_button://租赁按钮
                rentDialogShow(tag, 1);
                break;
        }
    }

    @Override
    public void onDismiss() {

    }

    //租赁  加入购物车弹框
    private void rentDialogShow(int tag, int isBuy) {
        if (rentDetail != null) {
            RentDialog rentDialog = new RentDialog(this, tag, R.style.dialog, isBuy, rentDetail);
            Window rentDialogWindow = rentDialog.getWindow();
            rentDialogWindow.setGravity(Gravity.BOTTOM);
            rentDialogWindow.setWindowAnimations(R.style.DialogBottom);
            rentDialog.show();
        } else {
            Toast.makeText(this, "网络异常，请检查您的网络情况", Toast.LENGTH_SHORT).show();
        }
    }

    //分享弹框
    private void shareDialogShow() {
        // The dialog hands back an int from 1 to 5, which is passed unchanged to shareSDK as the
        // platform type. Any other value does nothing, and a non-Integer object makes the cast
        // fail.
        ShareDialog shareDialog = new ShareDialog(this, R.style.CustomDialog, new BaseBanParentDialog.PriorityListenerBan() {
            @Override
            public void refreshPriorityUI(Object obj) {
                int flag = (int) obj;
                ShareSDKEntity data = new ShareSDKEntity();
                data.setTitle("租赁活动");
                data.setDescription("手机部落租赁活动详情");
                data.setLinkUrl("http://sharesdk.cn");
                data.setImagePath("http://images.example/CYSJ_02.jpg");
                if (flag == 1) {
                    shareSDK(1, data);
                } else if (flag == 2) {
                    shareSDK(2, data);
                } else if (flag == 3) {
                    shareSDK(3, data);
                } else if (flag == 4) {
                    shareSDK(4, data);
                } else if (flag == 5) {
                    shareSDK(5, data);
                }
            }
        });
        Window shareDialogWindow = shareDialog.getWindow();
        shareDialogWindow.setGravity(Gravity.BOTTOM);
        shareDialogWindow.setWindowAnimations(R.style.DialogBottom);
        shareDialog.show();
    }

    /**
     * Types 1 to 5 select WeChat, WeChat Moments, Sina Weibo, QQ and QZone. The first three return
     * with a toast when their client app is missing, while QQ and QZone share without that check.
     * Every share reports back to this activity as its PlatformActionListener.
     */
    public void shareSDK(int type, ShareSDKEntity sharData) {
        switch (type) {
            case 1://微信
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (!wechat.isClientValid()) {
                    Toast.makeText(this, "抱歉，您还未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                wechat.setPlatformActionListener(this); // 设置分享事件回调
                Wechat.ShareParams sp1 = new Wechat.ShareParams();
                // Both WeChat targets share as a web page, built from the title, text, image URL
                // and link.
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                sp1.setTitle(sharData.getTitle());
                sp1.setText(sharData.getDescription());
                sp1.setImageUrl(sharData.getImagePath());
                sp1.setUrl(sharData.getLinkUrl());
                wechat.share(sp1);
                break;
            case 2://朋友圈
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                if (!wechatMoments.isClientValid()) {
                    Toast.makeText(this, "抱歉，您还未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                wechatMoments.setPlatformActionListener(this); // 设置分享事件回调
                WechatMoments.ShareParams sp2 = new WechatMoments.ShareParams();
                sp2.setShareType(Platform.SHARE_WEBPAGE);
                sp2.setTitle(sharData.getTitle());
                sp2.setText(sharData.getDescription());
                sp2.setImageUrl(sharData.getImagePath());
                sp2.setUrl(sharData.getLinkUrl());
                wechatMoments.share(sp2);
                break;
            case 3://新浪微博
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (!sinaWeibo.isClientValid()) {
                    Toast.makeText(this, "抱歉，您还未安装新浪微博", Toast.LENGTH_SHORT).show();
                    return;
                }
                sinaWeibo.setPlatformActionListener(this); // 设置分享事件回调
                SinaWeibo.ShareParams sp3 = new SinaWeibo.ShareParams();
                // Weibo receives only the text and image; the title and link are not set.
                sp3.setText(sharData.getDescription());
                sp3.setImageUrl(sharData.getImagePath());
                sinaWeibo.share(sp3);
                break;
            case 4://QQ
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this); // 设置分享事件回调
                QQ.ShareParams sp4 = new QQ.ShareParams();

                sp4.setTitle(sharData.getTitle());
                sp4.setText(sharData.getDescription());
                sp4.setImageUrl(sharData.getImagePath());
                // QQ and QZone carry the link as the title URL, and QZone also gets a site name
                // and site URL.
                sp4.setTitleUrl(sharData.getLinkUrl()); // 标题的超链接
                qq.share(sp4);
                break;
            case 5://QQ空间
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(this); // 设置分享事件回调

                QZone.ShareParams sp5 = new QZone.ShareParams();
                sp5.setTitle(sharData.getTitle());
                sp5.setText(sharData.getDescription());
                sp5.setImageUrl(sharData.getImagePath());
                sp5.setTitleUrl(sharData.getLinkUrl()); // 标题的超链接
                sp5.setSite("手机部落");
                sp5.setSiteUrl("http://www.site.example");
                qzone.share(sp5);
                break;
            default:
                Toast.makeText(this, "无法识别的分享平台", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Maps the platform name to codes 1 to 5 and sends them to handler, so the toasts come from
     * the thread the handler was created on, which is the activity's main thread.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (platform.getName().equals(Wechat.NAME)) {//微信
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(WechatMoments.NAME)) {//微信朋友圈
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(SinaWeibo.NAME)) {//新浪微博
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) {//QQ
            handler.sendEmptyMessage(4);
        } else if (platform.getName().equals(QZone.NAME)) {//QQ空间
            handler.sendEmptyMessage(5);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        // Code 7 carries the throwable's message, which handler appends to the failure toast.
        Message msg = new Message();
        msg.what = 7;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(6);
    }

    /**
     * Created as the activity is constructed, so it runs on that thread's Looper. Codes 1 to 5
     * report success per platform, 6 reports a cancel and 7 a failure; other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://微信分享
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 2://微信朋友圈
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 3://新浪微博
                    Toast.makeText(getApplicationContext(), "微博分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 4://QQ
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 5://QQ空间
                    Toast.makeText(getApplicationContext(), "QQ空间分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 7:
                    Toast.makeText(getApplicationContext(), "分享失败" + msg.obj, Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * getCount always returns 2 whatever the list size, so the list passed in must hold at least
     * two fragments; initViewPager adds exactly two.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Keeps the RadioGroup in step with swipes. Checking the tab calls back into
     * CheckedChangeListener, which sets the pager to the page it is already on.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mGroup.check(R.id.product_detail);
                    break;
                case 1:
                    mGroup.check(R.id.user_comment);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Gives the selected tab red text and the red top drawable, and the other tab grey text and
     * the white drawable. It also moves the pager to the matching page.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Reused for both drawables in each branch. Each one gets bounds before use because
         * setCompoundDrawables draws with the drawable's own bounds instead of setting them.
         */
        Drawable topDrawable;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.product_detail:
                    mPager.setCurrentItem(0);
                    tvProduct.setTextColor(getResources().getColor(R.color.color_e31436));
                    tvUserComment.setTextColor(getResources().getColor(R.color.color_333333));
                    topDrawable = getResources().getDrawable(R.mipmap.detail_red);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvProduct.setCompoundDrawables(null, topDrawable, null, null);
                    topDrawable = getResources().getDrawable(R.mipmap.detail_white);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvUserComment.setCompoundDrawables(null, topDrawable, null, null);
                    break;
                case R.id.user_comment:
                    mPager.setCurrentItem(1);
                    tvProduct.setTextColor(getResources().getColor(R.color.color_333333));
                    tvUserComment.setTextColor(getResources().getColor(R.color.color_e31436));
                    topDrawable = getResources().getDrawable(R.mipmap.detail_red);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvUserComment.setCompoundDrawables(null, topDrawable, null, null);
                    topDrawable = getResources().getDrawable(R.mipmap.detail_white);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvProduct.setCompoundDrawables(null, topDrawable, null, null);
                    break;
            }
        }
    }
}
