/*
 * Shows a scrolling article list whose header holds a rotating banner, a single special image and
 * a row of category tabs. onCreateView inflates the layout and builds the header and listeners;
 * initEvent then starts three ContentPresenterImpl requests: two ad requests fill the banner and
 * the special image, and an article-list request whose reply goes to getLoad. Every reply is
 * Base64 text that is decoded to UTF-8 and parsed with Gson. Paging state (pageNum, totalNum,
 * isDataClear) is shared between the swipe callbacks in setRefresh and getLoad: refresh resets it,
 * load-more advances the page, and getLoad appends each page and stops paging after a short one.
 * The message button sits in a static field so that the static setMessage_image can switch its
 * icon from outside.
 */
package com.zentevo.phonetribe.ui.fragment;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.march.billboardview.billboard.BillBoardInterface;
import com.march.billboardview.billboard.BillBoardView;
import com.march.billboardview.billboard.OnBoardClickListener;
import com.march.billboardview.billboard.OnBoardLongClickListener;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.AdrInfoItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.AdrInfoNewEntity;
import com.zentevo.phonetribe.model.commonmodel.ImgEntity;
import com.zentevo.phonetribe.model.sy.ArticleItemNewEntity;
import com.zentevo.phonetribe.model.sy.ArticleListNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.activity.AdrImageLinkActivity;
import com.zentevo.phonetribe.ui.activity.InfoDetailActivity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;
import com.zentevo.phonetribe.ui.activity.RecycleActivity;
import com.zentevo.phonetribe.ui.activity.RentActivity;
import com.zentevo.phonetribe.ui.adapters.FragmentSyAdapter;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.utils.SwipeRefreshUtil;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页的Fragment
 */

public class Fragment_Sy extends BaseFragment implements View.OnClickListener {


    /**
     * Log tag for the decoded JSON that each reply handler prints.
     */
    private static final String TAG = "Fragment_Sy";
    @Bind(R.id.fragment_sy_listview_data)
    ListView fragmentSyListviewData;
    /**
     * Root view inflated in onCreateView; initData and initHead look views up in it, so they must
     * run after the inflate.
     */
    View view;
    LinearLayout llRecycle, llRent;
    /**
     * Parsed replies of the two ad requests: the first feeds the banner, the second the special
     * image.
     */
    private AdrInfoNewEntity adrInfoNewEntity1, adrInfoNewEntity2;
    /**
     * adrInfoItems1 must keep the same order as the banner images, because the banner click
     * handler indexes into it; adrInfoItems2 stays null until the special-image reply succeeds,
     * which onClick checks before opening its link.
     */
    private List<AdrInfoItemNewEntity> adrInfoItems1, adrInfoItems2;
    @Bind(R.id.fragment_sy_listview_frame)
    LinearLayout fragmentSyFrame;
    @Bind(R.id.fragment_sy_search_edit)
    EditText btnKeySearch;
    RelativeLayout rlNowRecycle;
    /**
     * Inflated on its own in initView and added as the list header in onCreateView, before getLoad
     * sets any adapter, so it occupies list position 0.
     */
    private LinearLayout headerView;
    // 头部一排轮播图
    private BillBoardView<ImgEntity> mBoardView;
    /**
     * Rebuilt as a new list every time the banner data is set.
     */
    private List<ImgEntity> imgEntities;
    // 分类标签
    private TextView rentTxt;
    private TextView recycleTxt;
    private TextView beautifyTxt;
    private TextView secondPhoneTxt;
    private TextView partTxt;
    private TextView repairTxt;
    private TextView displaceTxt;
    private TextView appstoreTxt;
    private ImageView sySpecialIcon;
    /**
     * Reassigned three times in initEvent, so afterwards it holds only the article-list presenter;
     * each request keeps its own BaseView callback.
     */
    private ContentPresenterImpl lPresenter;
    private ArticleListNewEntity articleEntity;
    private List<ArticleItemNewEntity> articleItemTotalData;//全部文章数据
    /**
     * Recreated by getLoad on every non-empty page, always over the same articleItemTotalData
     * list.
     */
    private FragmentSyAdapter fragmentSyAdapter;
    /**
     * Set by onRefresh and consumed by the next getLoad reply, which empties the accumulated
     * articles before adding the new page.
     */
    private boolean isDataClear = false;
    /**
     * Pages are 1-based. onRefresh resets this to 1, and onLoad increments it before requesting.
     */
    private int pageNum = 1;
    /**
     * Both the number of items asked for per page and the threshold for the last page: a reply of
     * 12 items is below 20, so getLoad sets totalNum to Integer.MIN_VALUE and onLoad stops
     * requesting.
     */
    private int pageSize = 20;
    /**
     * Starts at Integer.MAX_VALUE and is set to Integer.MIN_VALUE when a page comes back shorter
     * than pageSize. onLoad requests another page only while pageNum < totalNum.
     */
    private int totalNum = Integer.MAX_VALUE;//总页数
    @Bind(R.id.fragment_sy_swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshUtil swipeRefreshUtil;
    /**
     * Static so that setMessage_image, which has no instance, can reach it; initData reassigns it
     * each time the view is created.
     */
    static ImageView toMessageBtn;//公共消息按钮
    private List<Map<String, String>> totList = null;
    private JSONObject jsonObject_to = null;
    private JSONArray jsonArray_to = null;
    private int tag = -1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initData needs view to find the message button, initView creates the
        // header widgets, and setListener dereferences both, so calling it earlier would throw a
        // NullPointerException.
        view = inflater.inflate(R.layout.fragment_sy, container, false);
        // Fills the four @Bind fields through Fragment_Sy$$ViewBinder.
        ButterKnife.bind(this, view);
        // The dialog shown here is dismissed by the article-list callback in initEvent, reply or error.
        Dialogs.shows(getActivity(), "请稍等...");
        initData();
        initView();
        initHead();
        setListener();
        // Starts the banner, special-image and first article-page requests with pageNum 1.
        initEvent();
        setRefresh();
        // Because the header takes position 0, the item click handler in getLoad subtracts one to
        // reach the article index.
        fragmentSyListviewData.addHeaderView(headerView);
        tag = 0;
        return view;
    }

    @Override
    public void onResume() {
        // Reads the push flag on every resume so the icon shows its current value, red when set
        // and white otherwise.
        if (JPushMyReceiver.image_Message){
            toMessageBtn.setImageResource(R.drawable.message_red);
        }
        else
            toMessageBtn.setImageResource(R.drawable.message_white);
        super.onResume();
        // The page name given to onPageStart matches the one given to onPageEnd in onPause so the
        // two calls pair up.
        TCAgent.onPageStart(getContext(), "手机部落首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "手机部落首页");
    }

    /**
     * 设置刷新
     */
    private void setRefresh() {
        // SwipeRefreshUtil is given the swipe layout and the list and calls back onRefresh or
        // onLoad.
        swipeRefreshUtil = new SwipeRefreshUtil(swipeRefreshLayout, fragmentSyListviewData, new SwipeRefreshUtil.OnSwipeRefreshListener() {



            @Override
            public void onRefresh() {
                // Only the flag is set here; the list itself is cleared in getLoad when the reply
                // arrives, so the old articles stay visible until then.
                isDataClear = true;
                pageNum = 1;
                totalNum = Integer.MAX_VALUE;
                // Reruns all three requests, so the banner and special image are refreshed along
                // with the first article page.
                initEvent();
                // The spinner stops at once, without waiting for any reply.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onLoad() {
                // While totalNum is Integer.MAX_VALUE every load passes; once a short page has set
                // it to Integer.MIN_VALUE, no page number passes.
                if (pageNum < totalNum) {
                    Dialogs.shows(getContext(), "请稍等...");
                    // The page number is advanced before the request, so from pageNum 1 the
                    // request asks for page 2.
                    pageNum += 1;
                    // A local presenter shadowing the field; its reply goes through the same
                    // getLoad as the first page and dismisses the dialog on success and on error.
                    ContentPresenter lPresenter = new ContentPresenterImpl(new BaseView() {
                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void showError(String msg) {
                            Dialogs.dismis();
                            Toast.makeText(getContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void setData(String json) {
                            Dialogs.dismis();
                            getLoad(json);
                        }
                    });
                    lPresenter.getArticleList(10001, pageNum, pageSize);
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // One list shared by the adapter and the item click handler, which reads from it by
        // position.
        articleItemTotalData = new LinkedList<>();
        // The message button is in the fragment layout, not in the header.
        toMessageBtn = (ImageView) view.findViewById(R.id.fragment_sy_view_custom_btn);
        totList = new ArrayList<>();
        jsonArray_to = new JSONArray();
        jsonObject_to = new JSONObject();
    }

    /**
     * 加载网络数据
     */
    private void initEvent() {
        // 加载轮播图片
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                Toast.makeText(getContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void setData(String json) {
                // A null reply ends here with no toast.
                if (json != null) {
                    // 返回数据为Base64编码
                    try {
                        // If decoding throws, json keeps the undecoded text and Gson parses that.
                        byte[] bytes = new BASE64Decoder().decodeBuffer(json);
                        json = new String(bytes, "utf-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "haibao=" + json);
                    adrInfoNewEntity1 = new AdrInfoNewEntity();
                    adrInfoNewEntity1 = new Gson().fromJson(json, AdrInfoNewEntity.class);
                    // The banner is set only for a non-null reply with a non-empty result; a
                    // non-zero state shows the server's message instead.
                    if (adrInfoNewEntity1 != null && adrInfoNewEntity1.getResult() != null
                            && adrInfoNewEntity1.getResult().size() > 0) {
                        // Stored before the state check, so the click handler can use these items
                        // even when state is not 0.
                        adrInfoItems1 = adrInfoNewEntity1.getResult();
                        if (adrInfoNewEntity1.getState() == 0) {
                            // Argument 1 selects the immediate-display branch of setAdrInfo1.
                            setAdrInfo1(1);
                        } else {
                            Toast.makeText(getContext(), adrInfoNewEntity1.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // Each request has its own callback, so the banner, special-image and article replies are
        // handled independently of one another.
        lPresenter.getRecycleAdrData(10011);
        // 加载专题图片
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                Toast.makeText(getContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void setData(String json) {
                if (json != null) {
                    // 返回数据为Base64编码
                    try {
                        byte[] bytes = new BASE64Decoder().decodeBuffer(json);
                        json = new String(bytes, "utf-8");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "TXJ__json2=" + json);
                    adrInfoNewEntity2 = new AdrInfoNewEntity();
                    adrInfoNewEntity2 = new Gson().fromJson(json, AdrInfoNewEntity.class);
                    if (adrInfoNewEntity2 != null && adrInfoNewEntity2.getResult() != null
                            && adrInfoNewEntity2.getResult().size() > 0) {
                        if (adrInfoNewEntity2.getState() == 0) {
                            adrInfoItems2 = adrInfoNewEntity2.getResult();
                            // Only the first result item is used, both for the image here and for
                            // the link opened in onClick.
                            String imgUrl = adrInfoItems2.get(0).getAdImgPath();
                            Glide.with(getContext()).load(imgUrl).placeholder(R.drawable.loading_icon).into(sySpecialIcon);

                        } else {
                            Toast.makeText(getContext(), adrInfoNewEntity2.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        lPresenter.getRecycleAdrData(10012);
        //  加载文章列表
        lPresenter = new ContentPresenterImpl(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {
                // Closes the dialog opened in onCreateView; after a refresh none was opened, but
                // dismis is still called.
                Dialogs.dismis();
                Toast.makeText(getContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void setData(String json) {
                Dialogs.dismis();
                // Unlike getLoad's own checks, a null reply here ends silently.
                if (json != null) {
                    getLoad(json);
                }
            }


        });
        // On first creation and after a refresh pageNum is 1 here; onLoad requests every later
        // page itself.
        lPresenter.getArticleList(10001, pageNum, pageSize);


    }

    /**
     * 设置轮播图片
     */
    private void setAdrInfo1(int state) {
        // State 1 replaces the banner data and shows it at once; any other value rebuilds the list
        // after a delay and swaps it into the running banner.
        if (state == 1) {
            imgEntities = new LinkedList<>();
            // 设置地址
            for (int i = 0; i < adrInfoItems1.size(); i++) {
                // One ImgEntity per ad item, in order, so banner entries line up with
                // adrInfoItems1.
                imgEntities.add(new ImgEntity(adrInfoItems1.get(i).getAdImgPath()));
            }
            mBoardView.setDatas(imgEntities).show();
        } else {
            // 延迟10秒后更新轮播图数据
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    imgEntities = new LinkedList<>();
                    // 设置地址
                    for (int i = 0; i < adrInfoItems1.size(); i++) {
                        imgEntities.add(new ImgEntity(adrInfoItems1.get(i).getAdImgPath()));
                    }
                    mBoardView.swapDatas(imgEntities);
                }
            };
            // The delay is 10000 ms, the 10 seconds named above.
            handler.postDelayed(runnable, 10000);
        }

    }

    /**
     * 设置相应的监听事件
     */
    private void setListener() {
        // Every listener is this fragment, so all taps reach onClick, which switches on the view
        // id.
        btnKeySearch.setOnClickListener(this);
        rentTxt.setOnClickListener(this);
        recycleTxt.setOnClickListener(this);
        beautifyTxt.setOnClickListener(this);
        secondPhoneTxt.setOnClickListener(this);
        partTxt.setOnClickListener(this);
        repairTxt.setOnClickListener(this);
        displaceTxt.setOnClickListener(this);
        appstoreTxt.setOnClickListener(this);
        toMessageBtn.setOnClickListener(this);
        rlNowRecycle.setOnClickListener(this);
        llRecycle.setOnClickListener(this);
        llRent.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化
     */
    private void initView() {
        // 为头部轮播图打气
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.header_fragmentsy_sy_view_custom, null);
        //头部现在回收
        rlNowRecycle = (RelativeLayout) headerView.findViewById(R.id.rl_recycle_main);
        llRecycle = (LinearLayout) headerView.findViewById(R.id.ll_recycle);

        llRent = (LinearLayout) headerView.findViewById(R.id.ll_rent);

        mBoardView = (BillBoardView) headerView.findViewById(R.id.view_custom_header_billboard);
        mBoardView.setBillLoadImg(new BillBoardView.BillLoadImg() {
            @Override
            public void loadImg(Context context, String title, String url, ImageView imageView) {
                //Glide
                Glide.with(context).load(url).placeholder(R.mipmap.sy_defualt_icon).into(imageView);
            }
        });
        mBoardView.setGuideIndexRes(R.mipmap.index_normal, R.mipmap.index_select)
                .setAnimation(500, null)
                .click(new OnBoardClickListener() {
                    @Override
                    public void clickBillBoard(final int pos, final BillBoardInterface b) {
                        Intent intent = new Intent(getContext(), AdrImageLinkActivity.class);
                        // Treats pos as one-based: pos 1 opens the link of adrInfoItems1 item 0.
                        intent.putExtra("Link", adrInfoItems1.get(pos - 1).getAdUrl());
                        startActivity(intent);
                    }
                }).longClick(new OnBoardLongClickListener() {
            @Override
            public void longClickBillBoard(int pos, BillBoardInterface b) {
                // A long click only writes a log line.
                Log.e("yaodong", "long click pos " + pos + "   title is " + b.getTitle() + "  url is " + b.getUrl());
            }
        });

        rentTxt = (TextView) headerView.findViewById(R.id.id_tab_rent);
        recycleTxt = (TextView) headerView.findViewById(R.id.id_tab_recycle);
        beautifyTxt = (TextView) headerView.findViewById(R.id.id_tab_beautify);
        secondPhoneTxt = (TextView) headerView.findViewById(R.id.id_tab_secondPhone);
        partTxt = (TextView) headerView.findViewById(R.id.id_tab_part);
        repairTxt = (TextView) headerView.findViewById(R.id.id_tab_repair);
        displaceTxt = (TextView) headerView.findViewById(R.id.id_tab_displace);
        appstoreTxt = (TextView) headerView.findViewById(R.id.id_tab_appStore);
        sySpecialIcon = (ImageView) headerView.findViewById(R.id.view_custom_header_special_icon);

        // 绑定监听器
        sySpecialIcon.setOnClickListener(this);
    }

    /**
     * 确保列表控件已绑定
     */
    private void initHead() {
        // Falls back to a direct lookup in view if binding left the list field null.
        if (fragmentSyListviewData == null) {
            fragmentSyListviewData = (ListView) view.findViewById(R.id.fragment_sy_listview_data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null. getLoad drops the replies that arrive after
        // this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Several ids lead to the same screen: the recycle header, recycle tab and ll_recycle open
        // RecycleActivity, while the rent tab and ll_rent open RentActivity.
        switch (v.getId()) {
            case R.id.fragment_sy_search_edit:
                Intent searchCenterIntent = new Intent(getActivity(), MainSearchActivity.class);
                startActivity(searchCenterIntent);
                break;
            case R.id.fragment_sy_view_custom_btn:
                // 已登录或有推送消息时进入消息界面，否则进入登录界面
                if (SPUtils.newInstance(getContext()).getIsLogin()) {
                    Intent messageCenterIntent = new Intent(getActivity(), MessageNewCenterActivity.class);
                    Bundle bundle = new Bundle();  //传递bundle
                    // Both message-center paths pass the same "flag" extra set to true.
                    bundle.putBoolean("flag", true);
                    messageCenterIntent.putExtras(bundle);
                    startActivity(messageCenterIntent);
                }else{
                    if(!SPUtils.getInstance(getContext()).getJPushMessage().equals("")){
                        Intent intent = new Intent(getActivity(),MessageNewCenterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("flag", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Leaves the switch so the login screen below is not started as well.
                        break;
                    }
                    Intent intentToLogin = new Intent(getContext(), LoginActivity.class);
                    startActivity(intentToLogin);
                }
                break;
            // These six tabs show only a toast and open nothing.
            case R.id.id_tab_beautify:
                Toast.makeText (getContext(), "程序正在开发中....敬请期待！" , Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_secondPhone:
                Toast.makeText (getContext(), "程序正在开发中....敬请期待！" , Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_part:
                Toast.makeText (getContext(), "程序正在开发中....敬请期待！" , Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_displace:
                Toast.makeText (getContext(), "程序正在开发中....敬请期待！" , Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_repair:
                Toast.makeText (getContext(), "程序正在开发中....敬请期待！" , Toast.LENGTH_SHORT).show();
                break;
            case R.id.id_tab_appStore:
                Toast.makeText (getContext(), "程序正在开发中....敬请期待！" , Toast.LENGTH_SHORT).show();
                break;

            case R.id.view_custom_header_special_icon:
                // 图片数据未加载成功时不跳转
                if (adrInfoItems2 != null && adrInfoItems2.size() > 0) {
                    Intent imageIntent = new Intent(getContext(), AdrImageLinkActivity.class);
                    imageIntent.putExtra("Link", adrInfoItems2.get(0).getAdUrl());  //传递的图片的url
                    startActivity(imageIntent);
                }
                break;
            case R.id.rl_recycle_main:  //现在回收的头像监听事件
                Intent recycleIntent = new Intent(getActivity(), RecycleActivity.class);
                startActivity(recycleIntent);
                break;
            case R.id.id_tab_recycle: //现在回收
                Intent recycleIntent1 = new Intent(getActivity(), RecycleActivity.class);
                startActivity(recycleIntent1);
                break;
            case R.id.id_tab_rent:    //现在租赁
                Intent rentIntent = new Intent(getActivity(), RentActivity.class);
                startActivity(rentIntent);
                break;
            case R.id.ll_rent:
                Intent rentIntent1 = new Intent(getActivity(), RentActivity.class);
                startActivity(rentIntent1);
                break;
            case R.id.ll_recycle:
                Intent recycleIntent2 = new Intent(getActivity(), RecycleActivity.class);
                startActivity(recycleIntent2);
                break;
        }
    }

    @Override
    public String getFragmentTitle() {
        // The fragment supplies no title to BaseFragment.
        return null;
    }

    /**
     * 加载数据
     */
    private void getLoad(String json) {
        // A reply after onDestroyView has no list to fill; the next onCreateView loads again.
        if (fragmentSyListviewData == null) {
            return;
        }
        // 返回数据为Base64编码
        try {
            // Same decoding as the ad callbacks: on IOException the undecoded text goes to Gson.
            byte[] bytes = new BASE64Decoder().decodeBuffer(json);
            json = new String(bytes, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "TXJ__ArticleJson=" + json);
        articleEntity = new ArticleListNewEntity();
        articleEntity = new Gson().fromJson(json, ArticleListNewEntity.class);
        // Clearing happens before the state check, so after a refresh even an error response
        // empties the accumulated list; the list is told at once.
        if (isDataClear && articleItemTotalData != null) {
            articleItemTotalData.clear();
            // Resetting the flag here means later load-more pages append instead of clearing
            // again.
            isDataClear = false;
            if (fragmentSyAdapter != null) {
                fragmentSyAdapter.notifyDataSetChanged();
            }
        }
        // A non-zero state shows the server message and adds nothing; a null entity falls to the
        // else branch and its generic toast.
        if (articleEntity != null && articleEntity.getState() != 0) {   //有错误
            Toast.makeText(getContext(), articleEntity.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            if (articleEntity != null && articleEntity.getResult() != null) {
                // Example: a full page of exactly 20 keeps paging open; if the next page then has
                // 0 items, this check closes paging and nothing is added.
                if (articleEntity.getResult().size() < pageSize) {
                    totalNum = Integer.MIN_VALUE;
                }
                List<ArticleItemNewEntity> items = articleEntity.getResult();
                // An empty page leaves the adapter and the list as they were.
                if (items.size() != 0) {
                    articleItemTotalData.addAll(items);   //总的数据
                    // A new adapter over the whole accumulated list is set on every page, so the
                    // list shows all pages loaded so far.
                    fragmentSyAdapter = new FragmentSyAdapter(getContext(), articleItemTotalData);
                    fragmentSyListviewData.setAdapter(fragmentSyAdapter);
                    // 点击进入文章详情，position需减去头部
                    fragmentSyListviewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is the header row, no article
                            if (position == 0) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), InfoDetailActivity.class);
                            // Example: a tap at position 3 opens the article at index 2.
                            intent.putExtra("ArticleId", articleItemTotalData.get(position - 1).getId());
                            getContext().startActivity(intent);
                        }
                    });
                    fragmentSyAdapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Can be called without an instance; the null check covers calls made before any view has set
     * toMessageBtn, and the icon choice is the same as in onResume.
     */
    public static void setMessage_image() {
        if(JPushMyReceiver.image_Message) {
            if(toMessageBtn != null)
                toMessageBtn.setImageResource(R.drawable.message_red);
        }
        else {
            if(toMessageBtn != null)
                toMessageBtn.setImageResource(R.drawable.message_white);
        }
    }
}
