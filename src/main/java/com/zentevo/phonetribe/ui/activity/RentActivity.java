/*
 * Runs a screen that shows a rotating image banner, a scrolling text notice, a single tappable
 * image and a paged list of rent goods, viewable as a list or as a grid. onCreate binds the views
 * and opens a wait dialog. initEvent then sends three ad requests (codes 12011, 12012, 12013),
 * each answered through its own BaseView, and one goods request answered through this activity's
 * own setData. Every reply is Base64 text that is decoded to UTF-8 JSON and parsed with Gson. The
 * sort taps, the filter result, pull-to-refresh and load-more all share the paging fields pageNum,
 * totalpageNum, orderType, attributes and flag, and flag decides whether a goods reply replaces or
 * extends the one list both adapters share.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.AdrInfoItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.AdrInfoNewEntity;
import com.zentevo.phonetribe.model.commonmodel.ImgEntity;
import com.zentevo.phonetribe.model.rent.RentFilterNewEntity;
import com.zentevo.phonetribe.model.rent.RentGoodsItemNewEntity;
import com.zentevo.phonetribe.model.rent.RentGoodsListNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.RentAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.widgets.AutoTextView;
import com.zentevo.phonetribe.ui.widgets.NoScrollGridView;
import com.zentevo.phonetribe.ui.widgets.NoScrollListView;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.L;
import com.zentevo.phonetribe.utils.SwipeRefreshScrollViewUtil;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 此类是租凭主页
 */

public class RentActivity extends BaseActivity implements View.OnClickListener,
        PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener, BaseView {


  private final String TAG = RentActivity.class.getSimpleName();
  /**
   * 搜索按钮
   */
  @Bind(R.id.content_rent_search_edit)
  EditText btnToMainSeach;
  /**
   * The notice loop body, assigned in the instance initializer near the end of the class. Each run
   * reposts itself on handler every 3000 ms and shows the next arrList entry.
   */
  Runnable runnable;
  @Bind(R.id.rent_swipeLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Its replies come back to this activity's setData and showError. It is used for every goods
   * request: first page, sort, filter and load-more.
   */
  private ContentPresenter mPresenter;
  /**
   * Holds only the last of the three ad presenters built in initEvent. Each ad reply is handled by
   * the BaseView that its own presenter was built with.
   */
  private ContentPresenterImpl lPresenter;

  private RentGoodsListNewEntity rentGoodsListEntity;
  /**
   * The single list shared by listAdapter and gridAdapter. setData clears it when flag is 1 and
   * appends to it otherwise. initEvent creates it, so it must exist before initData clears it.
   */
  private List<RentGoodsItemNewEntity> rentGoodsItemNewEntityList;

  /**
   * Both adapters are rebuilt on every non-empty goods reply: listAdapter uses mode 1 with the
   * list item layout, gridAdapter uses mode 2 with the grid item layout.
   */
  private RentAdapter listAdapter;
  private RentAdapter gridAdapter;

  @Bind(R.id.fragment_all_phone_data_list)
  NoScrollListView listView;
  @Bind(R.id.fragment_all_phone_data_grid)
  NoScrollGridView gridView;

  @Bind(R.id.header_rent_view_custom_btnToGrid)
  ImageView btnToGrid;
  /**
   * 轮播图
   */
  @Bind(R.id.header_rent_view_custom_billboard)
  BillBoardView<ImgEntity> mBillboard;

  /**
   * Made on the thread that constructs the activity and runs the notice loop. onDestroy removes
   * the loop from it.
   */
  private Handler handler = new Handler();

  /**
   * Holds the notice texts, refilled by initNotice. count picks the entry shown next as count %
   * arrList.size().
   */
  private List<String> arrList = new ArrayList<>();
  private int count = 0;

  /**
   * True while listView is visible and false while gridView is. onLoad shows the footer only in
   * list mode, because the footer is attached to listView alone.
   */
  private boolean isShow = true;


  @Bind(R.id.rent_select)
  RadioButton btnFilter;
  @Bind(R.id.all_rent_radio_group)
  RadioGroup radioGroup;

  @Bind(R.id.rent_scroll)
  ScrollView scrollView;

  @Bind(R.id.rentAutoTextView)
  AutoTextView autoTextView;
  @Bind(R.id.rent_all_image)
  ImageView rentAllImage;


  @Bind(R.id.rent_num)
  RadioButton numBtn;
  @Bind(R.id.rent_price)
  RadioButton btnPrice;
  @Bind(R.id.rent_time)
  RadioButton timeBtn;

  /**
   * 页码
   */
  private int pageNum = 1;
  /**
   * 总页数
   */
  private int totalpageNum = 0;

  /**
   * 0 means no sort, 1 is set by a tap on numBtn, 2 by timeBtn and 3 by btnPrice. It is sent with
   * the later goods requests, and initData resets it to 0.
   */
  private int orderType = 0;

  /**
   * 1 makes the next goods reply replace the shared list; 2 makes it append. onLoad sets 2, while
   * initEvent and the sort taps set 1.
   */
  private int flag = 1;

  /**
   * JSON text of the filter sent with goods requests. It is "[]" with no filter, and
   * onActivityResult replaces it with the "arg" extra from the filter screen.
   */
  private String attributes = "[]";

  // 上拉加载
  private boolean isLoading = false;

  @Bind(R.id.ll_list_grid)
  LinearLayout llListGrid;

  /**
   * Views inside the footer that initBill adds to listView. onLoad and setData switch its text and
   * progress bar.
   */
  private TextView tvLoadMore;
  private LinearLayout loadView;
  private ProgressBar pbLoading;

  /**
   * adrInfoItems1 feeds the banner, adrInfoItems2 the notice text and adrInfoItems3 the single
   * image.
   */
  private List<AdrInfoItemNewEntity> adrInfoItems1;
  private List<AdrInfoItemNewEntity> adrInfoItems2;
  private List<AdrInfoItemNewEntity> adrInfoItems3;
  private AdrInfoNewEntity adrInfoNewEntity1;
  private AdrInfoNewEntity adrInfoNewEntity2;
  private AdrInfoNewEntity adrInfoNewEntity3;
  private List<ImgEntity> imgEntities;

  private SwipeRefreshScrollViewUtil swipeRefreshUtil;


  /**
   * The order matters: ButterKnife.bind must come before initBill, which uses listView and
   * mBillboard. initEvent creates the shared list and mPresenter, both of which the refresh
   * callbacks and initData rely on later.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rent);
    // Paired with TCAgent.onPageEnd under the same page name in onDestroy.
    TCAgent.onPageStart(this, "租凭");
    ButterKnife.bind(this);

    isShowMessage(true);
    setTopTitle(R.string.title_rent);
    // Closed by Dialogs.dismis at the start of setData, when the goods reply arrives, or in
    // showError, when the request fails.
    Dialogs.shows(RentActivity.this, "请稍等...");
    initBill();
    initEvent();
    setListener();
    setRefresh();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    Log.e("dev------------", "2222222");
    // Called on leaving this screen. The back listener in setListener and pull-to-refresh call it
    // as well.
    RentFilterActivity.cleanData();
  }

  /**
   * Builds the load-more footer and configures the banner's image loading, index dots, animation
   * and click handlers. The banner's data comes later, from setAdrInfo1.
   */
  private void initBill() {
    // 获取加载更多布局条目
    loadView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.listview_footer, null);
    tvLoadMore = (TextView) loadView.findViewById(R.id.tv_load_more);
    pbLoading = (ProgressBar) loadView.findViewById(R.id.pb_footer_progressbar);
    // The footer belongs to listView only, so grid mode shows no load-more text.
    listView.addFooterView(loadView);

    mBillboard.setBillLoadImg(new BillBoardView.BillLoadImg() {
      @Override
      public void loadImg(Context context, String title, String url, ImageView imageView) {
        // Glide loads each banner url into its ImageView and shows loading_icon until the image
        // arrives.
        Glide.with(context).load(url).placeholder(R.drawable.loading_icon).into(imageView);
      }
    });

    mBillboard.setGuideIndexRes(R.mipmap.index_normal, R.mipmap.index_select)
            .setAnimation(500, null)
            .click(new OnBoardClickListener() {
              @Override public void clickBillBoard(int pos, BillBoardInterface b) {
                Intent intent = new Intent(RentActivity.this, AdrImageLinkActivity.class);
                // Maps banner position pos to adrInfoItems1 index pos - 1, so pos 1 opens the
                // first item's getAdUrl. setAdrInfo1 adds the images in the same order as
                // adrInfoItems1.
                intent.putExtra("Link", adrInfoItems1.get(pos - 1).getAdUrl());
                startActivity(intent);
              }
            })
            .longClick(new OnBoardLongClickListener() {
              @Override public void longClickBillBoard(int pos, BillBoardInterface b) {
                Log.e("devtag", "long click pos " + pos + "   title is " + b.getTitle() + "  url is " + b.getUrl());
              }
            });

  }

  @Override public void onPause() {
    super.onPause();
    L.d("Handler", "onPause");
  }


  private void setRefresh() {
    // Hands two callbacks to SwipeRefreshScrollViewUtil: onRefresh restarts the whole screen and
    // onLoad asks for the next page.
    swipeRefreshUtil = new SwipeRefreshScrollViewUtil(swipeRefreshLayout, scrollView, new SwipeRefreshScrollViewUtil.OnSwipeRefreshListener() {
      @Override public void onRefresh() {
        // initData runs first, so the old list is emptied and paging, sort and filter are reset.
        // initEvent then makes a fresh list and reissues the three ad requests and the page-1
        // goods request.
        initData();
        initEvent();
        RentFilterActivity.cleanData();
        // Returns all four tabs to grey and the filter arrow to its plain icon, the look for no
        // sort and no filter.
        btnFilter.setTextColor(RentActivity.this.getResources().getColor(R.color.color_999999));
        timeBtn.setTextColor(RentActivity.this.getResources().getColor(R.color.color_999999));
        numBtn.setTextColor(RentActivity.this.getResources().getColor(R.color.color_999999));
        btnPrice.setTextColor(RentActivity.this.getResources().getColor(R.color.color_999999));
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.rent_arrow);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        btnFilter.setCompoundDrawables(null, null, rightDrawable, null);

        // The spinner is hidden right away, before any reply arrives. No wait dialog is shown on
        // refresh.
        swipeRefreshLayout.setRefreshing(false);
      }

      @Override public void onLoad() {
        // totalpageNum comes from the first item of the list. For example, with totalpageNum 3 and
        // pageNum 1, successive loads ask for page 2, then page 3, and then show the finished
        // text. While totalpageNum is still 0, no request is made.
        if (pageNum < totalpageNum) {
          flag = 2;
          pageNum = pageNum + 1;
          // Keeps the current filter and sort. flag 2 makes setData append this page to the list.
          mPresenter.getRentGoodsFilterList(12013, attributes, orderType, pageNum);
          // Tells setData to reset the footer once the page arrives.
          isLoading = true;
          if (isShow) {
            loadView.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.VISIBLE);
            tvLoadMore.setText("正在加载...");
          }

        } else {
          pbLoading.setVisibility(View.GONE);
          tvLoadMore.setText("已经全部加载完成");
        }
      }

    });
  }

  /**
   * Resets paging, sort and filter and empties the shared list, but leaves flag alone. It needs
   * the list that initEvent creates, so it must not run before onCreate has called initEvent.
   */
  private void initData() {
    pageNum = 1;
    totalpageNum = 0;
    orderType = 0;
    rentGoodsItemNewEntityList.clear();
    attributes = "[]";
  }

  /**
   * Starts the four loads for the screen. Each ad request gets its own presenter and BaseView,
   * whose loading and error hooks are empty, so a failed ad request shows nothing.
   */
  private void initEvent() {
    flag = 1;
    tvLoadMore.setText("查看更多");
    // A new list object is made here. Adapters built over the old list keep it until the next
    // non-empty goods reply rebuilds them.
    rentGoodsItemNewEntityList = new ArrayList<>();
    pageNum = 1;
    lPresenter = new ContentPresenterImpl(new BaseView() {
      public void showLoading() {
      }

      public void hideLoading() {
      }

      public void showError(String msg) {
      }

      public void setData(String json) {
        if (null != json) {
          Log.e("DEV_____", "recycleAdrData=" + json);
          try {
            // If decoding throws IOException, the failure is only printed and json reaches Gson
            // unchanged.
            byte[] bytes = new BASE64Decoder().decodeBuffer(json);
            json = new String(bytes, "utf-8");
          } catch (IOException e) {
            e.printStackTrace();
          }
          Log.e("DEV_____", "json1=" + json);

          adrInfoNewEntity1 = new AdrInfoNewEntity();

          adrInfoNewEntity1 = new Gson().fromJson(json, AdrInfoNewEntity.class);

          // State 0 means success. Any other state shows the reply's own message as a toast.
          if (adrInfoNewEntity1.getState() != 0) {
            if (adrInfoNewEntity1 != null) {
              Toast.makeText(RentActivity.this, adrInfoNewEntity1.getMessage(), Toast.LENGTH_SHORT).show();
            }
          } else {
            adrInfoItems1 = adrInfoNewEntity1.getResult();

            // The banner needs at least one item. A missing or empty result shows the data-error
            // toast instead.
            if (adrInfoItems1 != null && adrInfoItems1.size() > 0) {
              setAdrInfo1(1);
            } else {
              Toast.makeText(RentActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    });

    lPresenter.getRecycleAdrData(12011);

    lPresenter = new ContentPresenterImpl(new BaseView() {
      public void showLoading() {
      }

      public void hideLoading() {
      }

      public void showError(String msg) {
      }

      public void setData(String json) {
        if (null != json) {
          Log.e("DEV_____", "recycleAdrData=" + json);
          try {
            byte[] bytes = new BASE64Decoder().decodeBuffer(json);
            json = new String(bytes, "utf-8");
          } catch (IOException e) {
            e.printStackTrace();
          }
          Log.e("DEV_____", "json2=" + json);

          adrInfoNewEntity2 = new AdrInfoNewEntity();

          adrInfoNewEntity2 = new Gson().fromJson(json, AdrInfoNewEntity.class);

          if (adrInfoNewEntity2.getState() != 0) {
            if (adrInfoNewEntity2 != null) {
              Toast.makeText(RentActivity.this, adrInfoNewEntity2.getMessage(), Toast.LENGTH_SHORT).show();
            }
          } else {
            adrInfoItems2 = adrInfoNewEntity2.getResult();

            // Unlike the banner reply, an empty result is accepted here; initNotice then finds no
            // text entries.
            if (adrInfoItems2 != null) {
              setAdrInfo2();
            } else {
              Toast.makeText(RentActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    });
    lPresenter.getRecycleAdrData(12012);

    lPresenter = new ContentPresenterImpl(new BaseView() {
      public void showLoading() {
      }

      public void hideLoading() {
      }

      public void showError(String msg) {
      }

      public void setData(String json) {
        if (null != json) {
          try {
            byte[] bytes = new BASE64Decoder().decodeBuffer(json);
            json = new String(bytes, "utf-8");
          } catch (IOException e) {
            e.printStackTrace();
          }
          Log.e("DEV_____", "json3=" + json);

          adrInfoNewEntity3 = new AdrInfoNewEntity();

          adrInfoNewEntity3 = new Gson().fromJson(json, AdrInfoNewEntity.class);

          if (adrInfoNewEntity3.getState() != 0) {
            if (adrInfoNewEntity3 != null) {
              Toast.makeText(RentActivity.this, adrInfoNewEntity3.getMessage(), Toast.LENGTH_SHORT).show();
            }
          } else {
            adrInfoItems3 = adrInfoNewEntity3.getResult();

            // Only null is rejected here. setAdrInfo3 itself skips an empty list.
            if (adrInfoItems3 != null) {
              // 全部分类广告
              setAdrInfo3();
            } else {
              Toast.makeText(RentActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    });
    lPresenter.getRecycleAdrData(12013);

    // This presenter reports to the activity itself, so the goods reply reaches setData below and
    // a failure reaches showError.
    mPresenter = new ContentPresenterImpl(RentActivity.this);
    // Passes order type 0 directly rather than the orderType field. initEvent has already set
    // pageNum and flag to 1, so the reply replaces the list.
    mPresenter.getRentGoodsFilterList(12013, attributes, 0, pageNum);
  }

  /**
   * With state 1, wraps each getAdImgPath of adrInfoItems1, in order, in an ImgEntity and starts
   * the banner with them.
   */
  private void setAdrInfo1(int state) {
    if (state == 1) {
      imgEntities = new LinkedList<>();
      for (int i = 0; i < adrInfoItems1.size(); i++) {
        imgEntities.add(new ImgEntity(adrInfoItems1.get(i).getAdImgPath()));
      }
      mBillboard.setDatas(imgEntities).show();

    } else {
      new Handler().postDelayed(new Runnable() {
        public void run() {
          imgEntities = new LinkedList<>();
          for (int i = 0; i < adrInfoItems1.size(); i++) {
            imgEntities.add(new ImgEntity(adrInfoItems1.get(i).getAdImgPath()));
          }
          mBillboard.swapDatas(imgEntities);
        }
      }, 10000);
    }
  }

  private void setAdrInfo2() {
    initNotice();
  }

  /**
   * Uses only the first item, and only when its type is "image" and its image path is non-null. A
   * tap on the image opens that item's getAdUrl in AdrImageLinkActivity.
   */
  private void setAdrInfo3() {
    if (adrInfoItems3 != null && adrInfoItems3.size() > 0 && adrInfoItems3.get(0).getAdType().equals("image")) {
      String imgUrl = adrInfoItems3.get(0).getAdImgPath();
      if (imgUrl != null) {
        Glide.with(this).load(imgUrl).placeholder(R.drawable.loading_icon).into(rentAllImage);
        rentAllImage.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(RentActivity.this, AdrImageLinkActivity.class);
            intent.putExtra("Link", adrInfoItems3.get(0).getAdUrl());
            startActivity(intent);
          }
        });
      }
    }
  }

  protected void setListener() {
    btnToMainSeach.setFocusable(true);
    btnToMainSeach.setFocusableInTouchMode(true);
    btnToMainSeach.requestFocus();
    // A tap on the search box opens MainSearchActivity with WhatSearch set to 2.
    btnToMainSeach.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(RentActivity.this, MainSearchActivity.class);
        intent.putExtra("WhatSearch", 2);
        startActivity(intent);
      }
    });

    // The sort buttons are handled twice: their onClick sends the request, and the group's
    // onCheckedChanged recolours the tabs.
    llListGrid.setOnClickListener(this);
    radioGroup.setOnCheckedChangeListener(this);
    numBtn.setOnClickListener(this);
    btnPrice.setOnClickListener(this);
    timeBtn.setOnClickListener(this);
    // The top bar's back action clears the filter data before finishing, the same as
    // onBackPressed.
    setOnBackListener(new OnBackListener() {
      @Override public void onBack() {
        RentFilterActivity.cleanData();
        finish();
      }
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
    TCAgent.onPageEnd(this, "租凭");
    // Ends the notice loop, which would otherwise run every 3 s and keep this activity alive.
    handler.removeCallbacks(runnable);
    ButterKnife.unbind(this);
  }


  /**
   * Sort taps restart at page 1 with the current attributes. The list/grid toggle swaps which view
   * is visible and gives it the current adapter.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rent_num:
        // Sort clicks use flag 1, so the reply replaces the list, from page 1.
        flag = 1;
        pageNum = 1;
        orderType = 1;
        mPresenter.getRentGoodsFilterList(12013, attributes, orderType, pageNum);
        break;
      case R.id.rent_time:
        flag = 1;
        pageNum = 1;
        orderType = 2;
        mPresenter.getRentGoodsFilterList(12013, attributes, orderType, pageNum);
        break;
      case R.id.rent_price:
        flag = 1;
        pageNum = 1;
        orderType = 3;
        mPresenter.getRentGoodsFilterList(12013, attributes, orderType, pageNum);
        break;
      case R.id.ll_list_grid:
        // Each tap flips isShow and swaps the visibility of listView and gridView, along with the
        // toggle icon.
        if (isShow) {
          listView.setVisibility(View.GONE);
          gridView.setVisibility(View.VISIBLE);
          btnToGrid.setImageResource(R.mipmap.icon_show_list);
          if (gridView != null) {
            gridView.setAdapter(gridAdapter);
          }
          isShow = false;
        } else {
          gridView.setVisibility(View.GONE);
          listView.setVisibility(View.VISIBLE);
          btnToGrid.setImageResource(R.mipmap.icon_show_stragger);
          if (listView != null) {
            listView.setAdapter(listAdapter);
          }
          isShow = true;
        }
        break;
      default:
        break;
    }
  }


  /**
   * Colours the checked tab red and the others grey. Only the filter tab switches to the selected
   * arrow icon, and only it opens another screen.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rent_select:
        // The filter button is unchecked right away, even though its red text and arrow mark it as
        // active.
        btnFilter.setChecked(false);
        btnFilter.setTextColor(getResources().getColor(R.color.color_e31436));
        timeBtn.setTextColor(getResources().getColor(R.color.color_999999));
        numBtn.setTextColor(getResources().getColor(R.color.color_999999));
        btnPrice.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.rent_arrow_select);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        btnFilter.setCompoundDrawables(null, null, rightDrawable, null);
        Intent intent = new Intent(this, RentFilterActivity.class);
        // Request code 1 is the code onActivityResult checks for.
        startActivityForResult(intent, 1);
        break;
      case R.id.rent_num:
        numBtn.setTextColor(getResources().getColor(R.color.color_e31436));
        btnFilter.setTextColor(getResources().getColor(R.color.color_999999));
        btnPrice.setTextColor(getResources().getColor(R.color.color_999999));
        timeBtn.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable rightDrawable1 = getResources().getDrawable(R.mipmap.rent_arrow);
        rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
        btnFilter.setCompoundDrawables(null, null, rightDrawable1, null);
        break;
      case R.id.rent_time:
        timeBtn.setTextColor(getResources().getColor(R.color.color_e31436));
        numBtn.setTextColor(getResources().getColor(R.color.color_999999));
        btnFilter.setTextColor(getResources().getColor(R.color.color_999999));
        btnPrice.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable rightDrawable3 = getResources().getDrawable(R.mipmap.rent_arrow);
        rightDrawable3.setBounds(0, 0, rightDrawable3.getMinimumWidth(), rightDrawable3.getMinimumHeight());
        btnFilter.setCompoundDrawables(null, null, rightDrawable3, null);
        break;
      case R.id.rent_price:
        btnPrice.setTextColor(getResources().getColor(R.color.color_e31436));
        timeBtn.setTextColor(getResources().getColor(R.color.color_999999));
        numBtn.setTextColor(getResources().getColor(R.color.color_999999));
        btnFilter.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable rightDrawable4 = getResources().getDrawable(R.mipmap.rent_arrow);
        rightDrawable4.setBounds(0, 0, rightDrawable4.getMinimumWidth(), rightDrawable4.getMinimumHeight());
        btnFilter.setCompoundDrawables(null, null, rightDrawable4, null);
        break;
      default:
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On an OK result for request 1, initData resets paging, sort and the list, the "arg" extra
    // becomes the new attributes, and page 1 is requested with them.
    if (resultCode == RESULT_OK && requestCode == 1) {
      initData();
      attributes = data.getStringExtra("arg");
      Log.e("dev_______", "attributes=" + attributes);

      mPresenter.getRentGoodsFilterList(12013, attributes, orderType, pageNum);
    }
  }

  @Override public void onDismiss() {
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String msg) {

    // The wait dialog from onCreate closes on a failure too.
    Dialogs.dismis();
    // Any non-null msg shows the same network toast; the text of msg itself is never displayed.
    if (msg != null) {
      Toast.makeText(RentActivity.this, "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void setData(String json) {

    Dialogs.dismis();
    if (json != null) {
      try {
        byte[] bytes = new BASE64Decoder().decodeBuffer(json);
        json = new String(bytes, "utf-8");
      } catch (IOException e) {
        e.printStackTrace();
      }

      // Only onLoad sets isLoading, so the footer returns to its idle text only after a load-more
      // reply.
      if (isLoading) {
        pbLoading.setVisibility(View.GONE);
        tvLoadMore.setText("查看更多");
        isLoading = false;
      }
      Log.e(TAG, "JSON1=" + json);
      rentGoodsListEntity = new RentGoodsListNewEntity();

      rentGoodsListEntity = new Gson().fromJson(json, RentGoodsListNewEntity.class);

      List<RentGoodsItemNewEntity> items = rentGoodsListEntity.getResult();
      if (items == null) {
        Toast.makeText(RentActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
      } else {
        // flag 1 (first page, sort, refresh, filter) replaces the list; flag 2 (load-more) appends
        // to it. For example, 10 items plus a 10-item page 2 gives 20.
        if (1 == flag) {
          rentGoodsItemNewEntityList.clear();
        }


        rentGoodsItemNewEntityList.addAll(items);
        if (rentGoodsItemNewEntityList.size() > 0) {
          // The page count is read from the first item of the whole list. When the list stays
          // empty, totalpageNum keeps its old value.
          totalpageNum = rentGoodsItemNewEntityList.get(0).getPageSum();
          if (rentGoodsItemNewEntityList != null) {
            // Both adapters wrap the same list object, so the list and grid views always show the
            // same goods.
            listAdapter = new RentAdapter(RentActivity.this, R.layout.item_activity_rent_search_list, rentGoodsItemNewEntityList, 1);
            gridAdapter = new RentAdapter(RentActivity.this, R.layout.item_fragment_product_grid, rentGoodsItemNewEntityList, 2);
          }
        } else {
          Toast.makeText(RentActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
        }
        // Adapters are set on both views even when the list stayed empty. In that case the views
        // get the adapters from the last non-empty reply, or null before the first one.
        if (listView != null) {
          listView.setAdapter(listAdapter);
        }
        if (gridView != null) {
          gridView.setAdapter(gridAdapter);
        }
      }
    }
  }

  /**
   * 通知栏滚动
   */
  private void initNotice() {
    // Fills arrList afresh with only the "text" ads.
    arrList.clear();
    for (int i = 0; i < adrInfoItems2.size(); i++) {
      if ("text".equals(adrInfoItems2.get(i).getAdType())) {
        arrList.add(adrInfoItems2.get(i).getAdContent());
      }
    }

    // Starts the notice loop at once, in place of one a refresh left running.
    handler.removeCallbacks(runnable);
    handler.postDelayed(runnable, 0);
  }

  /**
   * 初始化通知栏
   */
  {
    // Built in an instance initializer, so runnable exists before onCreate. handler is declared
    // above this block and is therefore already set when it runs.
    runnable = new Runnable() {
      @Override
      public void run() {
        try {
          // Reposting before the text update keeps the loop going even if the update throws. For
          // example, when arrList is empty, count % 0 throws inside the try.
          handler.postDelayed(this, 3000);
          if (autoTextView != null) {
            autoTextView.next();
            // With three entries, count values 0, 1, 2 and 3 show entries 0, 1, 2 and 0.
            autoTextView.setText(arrList.get(count % arrList.size()));
            count++;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
  }


  /**
   * Builds {"attributes":[{"categoryId":…,"parameter":…}, …]} with one object per entity, in list
   * order; an empty list gives {"attributes":[]}. With org.json, putting a null value leaves that
   * key out. Returns null if a JSONException is thrown.
   */
  public static String changeArrayDateToJson(ArrayList<RentFilterNewEntity> dataList) {
    String json = null;
    try {
      JSONArray array = new JSONArray();
      JSONObject root = new JSONObject();
      int len = dataList.size();
      for (int i = 0; i < len; i++) {
        RentFilterNewEntity entity = dataList.get(i);
        String categoryId = entity.getCategoryId();
        String parameter = entity.getParameter();
        JSONObject object = new JSONObject();
        object.put("categoryId", categoryId);
        object.put("parameter", parameter);
        array.put(object);
      }
      root.put("attributes", array);
      json = root.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

}
