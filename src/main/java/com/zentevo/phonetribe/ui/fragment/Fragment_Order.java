/*
 * Shows the user's orders as a paged pull-to-refresh list, fetched through a ContentPresenter
 * whose replies come back as Base64-encoded JSON in setData. Each action that sends a list request
 * first sets tag and pageNum, and getData reads tag when the reply arrives to decide whether to
 * replace the list with a new adapter or append a page to it. The static isFrist flag, set by
 * onCreateView or setIsFrist, makes onResume do a full first load behind a loading dialog;
 * otherwise onResume re-fetches only the order the adapter flagged and patches that row in place.
 */
package com.zentevo.phonetribe.ui.fragment;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.order.OrderDetailItemNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailListNewEntity;
import com.zentevo.phonetribe.model.order.OrderDetailNewEntity;
import com.zentevo.phonetribe.model.order.OrderListNewEntity;
import com.zentevo.phonetribe.model.order.OrderNewEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.receicer.JPushMyReceiver;
import com.zentevo.phonetribe.ui.adapters.QuickOrderAdapter;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.L;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;
import com.zentevo.phonetribe.view.XListView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 订单碎片
 */
public class Fragment_Order extends BaseFragment implements BaseView, XListView.IXListViewListener, TextWatcher, View.OnClickListener, QuickOrderAdapter.OnClickRefreshUIListener {

    private static final String TAG = "Fragment_Order";
    /**
     * Root view from onCreateView; initEvent looks up the static icon in it, so it must be
     * assigned before initEvent runs.
     */
    View view;
    @Bind(R.id.fragment_order_list)
    XListView fragmentOrderList;
    @Bind(R.id.ll_null_page)
    LinearLayout llNullPage;

    /**
     * mPresenter is rebuilt on each onResume and sends every list request. mPresenterRefresh is
     * rebuilt on each refreshData call with its own anonymous view, so single-order replies never
     * reach setData and never read tag.
     */
    private ContentPresenter mPresenter, mPresenterRefresh;
    /**
     * Rows shown by the adapter. getData swaps in a new list on first load, refresh and search,
     * and appends to the current list on load more; refreshData edits rows inside it in place.
     */
    private List<OrderListNewEntity> items;

    private QuickOrderAdapter quickOrderAdapter;
    private int pageNum = 1; // 订单请求页号
    /**
     * Page count from the last non-empty reply. It starts at 1, so with pageNum also at 1 an early
     * onLoadMore sends nothing and marks loading finished.
     */
    private int totalPageSum = 1;
    /**
     * Set before each request is sent; setData reads whatever value it holds when the reply
     * arrives.
     */
    private int tag = 1;
    // tag 0 -> 第一次请求/筛选请求
    //     1 -> 刷新
    //     2 -> 搜索
    //     3 -> 加载更多
    //     4 -> 刷新数据
    private String keyWord;
    /**
     * Static so that the static setMessage_image can reach it. It holds the icon from the most
     * recent onCreateView, until onDestroyView, and is looked up by hand in initEvent, because
     * ButterKnife cannot bind static fields.
     */
    static ImageView toMessage;

    @Override
    public String getFragmentTitle() {
        return "order";
    }
    /**
     * Shared by all instances. True after onCreateView or setIsFrist(true), it makes onResume do a
     * full reload with a loading dialog, and the next setData dismisses that dialog and clears the
     * flag.
     */
    private static boolean isFrist = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order, container, false);
        // Must run before initEvent and initListener, which both use the bound list.
        ButterKnife.bind(this, view);
        // initEvent runs first because it assigns the static toMessage that initListener then
        // gives a click listener.
        initEvent();
        initListener();
// Set last so the onResume that follows view creation performs the full first load.
isFrist = true;
        return view;
    }

    private void initListener() {
        // Enables paging; with the listener set below, pulls on the list call onRefresh and
        // onLoadMore.
        fragmentOrderList.setPullLoadEnable(true);
        fragmentOrderList.setXListViewListener(this);
        // The icon is the only view given this listener, so onClick does not check which view was
        // tapped.
        toMessage.setOnClickListener(this);
    }

    private void initEvent() {
        // Starts empty so getData's emptiness check works before the first reply arrives.
        items = new LinkedList<>();
        quickOrderAdapter = new QuickOrderAdapter(getContext(), R.layout.order_list_item, items,this);
        fragmentOrderList.setAdapter(quickOrderAdapter);
        toMessage=(ImageView)view.findViewById(R.id.fragment_order_toMessage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page opened in onResume under the same page name.
        TCAgent.onPageEnd(getContext(), "订单管理");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound fields and the static icon, so neither the fragment nor the class keeps
        // the old views after the view is destroyed.
        ButterKnife.unbind(this);
        toMessage = null;
    }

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
        if(isFrist){
            Dialogs.dismis();
            isFrist = false;
        }
        // A null reply is dropped without calling onLoad, so a running refresh or load-more
        // indicator is not stopped here.
        if (json != null) {
            getData(json, tag);
        }

    }

    /**
     * 设置是否为第一次加载
     */
    public static void setIsFrist(boolean isFrist){
        // Lets other code force a full reload with a dialog on the next onResume, since the flag
        // is static and not tied to any view.
        Fragment_Order.isFrist = isFrist;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sets the icon from the shared unread flag on every resume, because setMessage_image may
        // have run while no view existed.
        if(JPushMyReceiver.image_Message){
            toMessage.setImageResource(R.drawable.message_red);
        }else{
            toMessage.setImageResource(R.drawable.message_white);
        }
        TCAgent.onPageStart(getContext(), "订单管理");
        // A new presenter on each resume, with this fragment as its view, so list replies arrive
        // in setData.
        mPresenter = new ContentPresenterImpl(this);
        // A full reload happens only after view creation or setIsFrist. Otherwise only the single
        // order the adapter flagged is re-fetched, and the loaded pages keep their page number.
        if(isFrist){
            // 设置默认搜索参数
            tag = 0;
            pageNum = 1;
            Dialogs.shows(getContext(),"正在加载...");
            Log.e(TAG, "userId=" + SPUtils.newInstance(getContext()).getUserId() + " pageNum=" + pageNum);
            // Asks for page 1 with an empty last argument; the reply comes back with tag 0 and
            // replaces the list.
            mPresenter.getOrderList(11031, SPUtils.newInstance(getContext()).getUserId(), pageNum, "");
        }else{
            // Without a full reload, only an order the adapter marked for refresh is fetched
            // again, and its type picks the detail request in refreshData.
            if(quickOrderAdapter!=null) {
                if (quickOrderAdapter.isRefresh()) {
                    Log.e(TAG,"isRefresh!!");
                    refreshData(quickOrderAdapter.getCurOrderType(), quickOrderAdapter.getCurOrderId());
                }
            }else{
                Log.e(TAG,"quickOrderAdapter == null" );
            }
        }



    }

    /**
     * Decodes the Base64 reply to UTF-8 text, parses it with Gson and applies it by tag. Example:
     * a 10-row reply under tag 3 is appended to the rows already shown, while the same reply under
     * tag 1 replaces them with a new list and adapter.
     */
    private void getData(String json, int tag) {
        try {
            BASE64Decoder decoder = new BASE64Decoder();//json是传递过来的Base64编码字符串
            byte[] decodedBytes = decoder.decodeBuffer(json);
            //解码后内容如果有中文，最好明确编码
            json = new String(decodedBytes, "utf-8");
        } catch (IOException e) {
            // If decoding throws, the trace is printed and the undecoded string is parsed as it
            // is.
            e.printStackTrace();
        }
        Log.e(TAG, "json1=" + json);
        OrderNewEntity orderEntity = new OrderNewEntity();
        orderEntity = new Gson().fromJson(json, OrderNewEntity.class);
        // Any nonzero state is treated as a failure: only the reply's message is shown, and the
        // list and its indicators stay as they were.
        if (orderEntity.getState() != 0) {
            Toast.makeText(getContext(), orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // The empty page appears only when nothing is loaded yet and the reply has no rows; an
            // empty page of results on a filled list keeps the list visible.
            if ((items.size() == 0 && orderEntity.getResult().size() <= 0)) {
                fragmentOrderList.setVisibility(View.GONE);
                llNullPage.setVisibility(View.VISIBLE);
                onLoad();
            } else {
                fragmentOrderList.setVisibility(View.VISIBLE);
                llNullPage.setVisibility(View.GONE);
                // The page count comes from the first row of the reply; an empty page ends the
                // list at this page. onLoadMore compares pageNum against it.
                totalPageSum = orderEntity.getResult().size() > 0 ? orderEntity.getResult().get(0).getSumPage() : pageNum;
                // Refresh replaces the list and adapter, then calls onLoad to stop the pull-down
                // indicator and stamp the time.
                if (tag == 1) {
                    // 刷新数据
                    items.clear();
                    items = orderEntity.getResult();
                    if (items != null && getContext() != null) {
                        quickOrderAdapter = new QuickOrderAdapter(getContext(), R.layout.order_list_item, items,this);
                        fragmentOrderList.setAdapter(quickOrderAdapter);
                        onLoad();
                    }
                } else if (tag == 0) {
                    // 第一次请求/筛选请求
                    items = orderEntity.getResult();
                    // First load and search differ from refresh only in skipping onLoad, since
                    // neither starts a pull indicator.
                    if (items != null && getContext() != null) {
                        quickOrderAdapter = new QuickOrderAdapter(getContext(), R.layout.order_list_item, items,this);
                        fragmentOrderList.setAdapter(quickOrderAdapter);
                    }
                } else if (tag == 2) {
                    // 搜索
                    items = orderEntity.getResult();
                    if (items != null && getContext() != null) {
                        quickOrderAdapter = new QuickOrderAdapter(getContext(), R.layout.order_list_item, items,this);
                        fragmentOrderList.setAdapter(quickOrderAdapter);
                    }
                } else if (tag == 3) {
                    // Load more appends the page to the current list and passes it to the existing
                    // adapter through swapData instead of building a new adapter.
                    if(orderEntity.getResult() != null && getContext() != null){
                        // 加载更多
                        items.addAll(orderEntity.getResult());
                        quickOrderAdapter.swapData(items);//添加数据更新
                        onLoad();
                    }
                }else if(tag == 4) {
                    // 刷新数据
                    items.clear();
                    items = orderEntity.getResult();
                    if (items != null && getContext() != null) {
                        quickOrderAdapter = new QuickOrderAdapter(getContext(), R.layout.order_list_item, items,this);
                        fragmentOrderList.setAdapter(quickOrderAdapter);
                        onLoad();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        tag = 1; // 刷新
        pageNum = 1;  // 重置页号
        // Reloads page 1; because tag is 1, the reply replaces the list instead of appending to
        // it.
        mPresenter.getOrderList(11031, SPUtils.newInstance(getContext()).getUserId(), pageNum, "");
    }

    /**
     * Stops both the pull-down and pull-up indicators, whichever one is running, and shows the
     * current time as the last refresh time.
     */
    private void onLoad() {
        fragmentOrderList.stopRefresh();
        fragmentOrderList.stopLoadMore();

        // 设置刷新时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        fragmentOrderList.setRefreshTime(date);
    }

    @Override
    public void onLoadMore() {
        tag = 3; // 加载更多
        L.d("TOTAL", totalPageSum);
        // Example: once page 1 reports 3 pages, two calls fetch pages 2 and 3; a third call finds
        // pageNum 3 not below 3 and sends nothing.
        if (pageNum < totalPageSum) {
            pageNum++;
            mPresenter.getOrderList(11031, SPUtils.newInstance(getContext()).getUserId(), pageNum, "");
        } else {
            // No request is sent on the last page; the list is told that loading is finished.
            fragmentOrderList.setLoadFinish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text change, empty or not, stores the text and reloads page 1 as a search; the
        // request carries an empty last argument.
        if (s != null && !"".equals(s.toString())) {
            // 进行查询
            tag = 2; // 搜索
            keyWord = s.toString();
            pageNum = 1;
            // 搜索请求
            mPresenter.getOrderList(11031, SPUtils.newInstance(getContext()).getUserId(), pageNum, "");
        } else {
            tag = 2;
            keyWord = s.toString();
            pageNum = 1;
            // 搜索请求
            mPresenter.getOrderList(11031, SPUtils.newInstance(getContext()).getUserId(), pageNum, "");
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the message center with a true "flag" boolean in its extras.
        Intent toMessageIntent = new Intent(getContext(),MessageNewCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag",true);
        toMessageIntent.putExtras(bundle);
        startActivity(toMessageIntent);
    }
    @Override
    public void refreshUI() {
        // Called by the adapter through OnClickRefreshUIListener; it reloads page 1 under tag 4,
        // so the reply replaces the list and onLoad stops the indicators.
        tag = 4;
        pageNum = 1;
        mPresenter.getOrderList(11031, SPUtils.newInstance(getContext()).getUserId(), pageNum, "");
    }

    /**
     * Fetches one order's detail through a presenter whose anonymous view patches only that
     * order's row: module, number, status, total price, and the first line item's price and review
     * flag. The rent and recycle cases differ only in which detail request is sent, and any other
     * type only logs. The dialog is shown before the request and dismissed when the reply arrives.
     */
    private void refreshData(String curOrderType, final String curOrderId){
        switch (curOrderType){
            case "rent"://租赁
                Log.e("txj-prama","orderId="+curOrderId+"userId="+SPUtils.getInstance(getContext()).getUserId());
                // A separate view keeps this reply out of setData, so tag, pageNum and the loaded
                // pages are not touched.
                mPresenterRefresh = new ContentPresenterImpl(new BaseView() {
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
                        // Dismissed before the null check, so the dialog closes whenever a reply
                        // arrives.
                        Dialogs.dismis();
                        if (json != null) {
                            try {
                                BASE64Decoder decoder = new BASE64Decoder();//json是传递过来的Base64编码字符串
                                byte[] decodedBytes = decoder.decodeBuffer(json);
                                //解码后内容如果有中文，最好明确编码
                                json = new String(decodedBytes, "utf-8");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e(TAG, "orderDetail=" + json);
                            OrderDetailNewEntity orderDetailNewEntity = new Gson().fromJson(json, OrderDetailNewEntity.class);
                            if (orderDetailNewEntity.getState() != 0) {
                                Toast.makeText(getContext(), orderDetailNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }else{
                                // Returns before setIsRefresh(false), which leaves the adapter's
                                // refresh request in place.
                                if(orderDetailNewEntity.getResult().size()==0){
                                    return;
                                }
                                OrderDetailListNewEntity orderDetailList = orderDetailNewEntity.getResult().get(0);
                                if(orderDetailList.getList().size()>0){
                                    OrderDetailItemNewEntity item = orderDetailList.getList().get(0);
                                    // Only the first row with a matching id is updated; if none
                                    // matches, the adapter is still notified and its refresh
                                    // request cleared.
                                    for (int i=0; i < items.size(); i++) {
                                        if (!curOrderId.equals(items.get(i).getOrderId()))
                                            continue;
                                        OrderListNewEntity order = items.get(i);
                                        order.setOrderModule(orderDetailList.getOrderModule());
                                        order.setOrderNum(orderDetailList.getOrderNum());
                                        order.setOrderStatus(orderDetailList.getOrderStatus());
                                        order.setSumPrice(orderDetailList.getSumPrice());
                                        // Only the row's first line item takes the values of the
                                        // detail's first item.
                                        order.getList().get(0).setItemPrice(item.getItemPrice());
                                        order.getList().get(0).setIsReview(item.isReview());
                                        break;
                                    }
                                    // Redraws from the edited rows and clears the request that
                                    // onResume checks through isRefresh.
                                    quickOrderAdapter.notifyDataSetChanged();
                                    quickOrderAdapter.setIsRefresh(false);
                                }
                            }
                        }
                    }
                });
                // Shown after the presenter is built and before the request, and closed in its
                // setData above.
                Dialogs.shows(getContext(),"请稍后...");
                mPresenterRefresh.getRentOrderDetail(11031, SPUtils.getInstance(getContext()).getUserId(),
                        curOrderId);
                break;
            case "recycle"://回收
                Log.e("txj-prama","orderId="+curOrderId+"userId="+SPUtils.getInstance(getContext()).getUserId());
                // Handled the same way as the rent case; only the detail request below differs.
                mPresenterRefresh = new ContentPresenterImpl(new BaseView() {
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
                        Dialogs.dismis();
                        if (json != null) {
                            try {
                                BASE64Decoder decoder = new BASE64Decoder();//json是传递过来的Base64编码字符串
                                byte[] decodedBytes = decoder.decodeBuffer(json);
                                //解码后内容如果有中文，最好明确编码
                                json = new String(decodedBytes, "utf-8");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e(TAG, "txj----orderDetail=" + json);
                            OrderDetailNewEntity orderDetailNewEntity = new Gson().fromJson(json, OrderDetailNewEntity.class);
                            if (orderDetailNewEntity.getState() != 0) {
                                Toast.makeText(getContext(), orderDetailNewEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            }else{
                                if(orderDetailNewEntity.getResult().size()==0){
                                    return;
                                }
                                OrderDetailListNewEntity orderDetailList = orderDetailNewEntity.getResult().get(0);
                                if(orderDetailList.getList().size()>0){
                                    OrderDetailItemNewEntity item = orderDetailList.getList().get(0);
                                    for (int i=0; i < items.size(); i++) {
                                        if (!curOrderId.equals(items.get(i).getOrderId()))
                                            continue;
                                        OrderListNewEntity order = items.get(i);
                                        order.setOrderModule(orderDetailList.getOrderModule());
                                        order.setOrderNum(orderDetailList.getOrderNum());
                                        order.setOrderStatus(orderDetailList.getOrderStatus());
                                        order.setSumPrice(orderDetailList.getSumPrice());
                                        order.getList().get(0).setItemPrice(item.getItemPrice());
                                        order.getList().get(0).setIsReview(item.isReview());
                                        break;
                                    }
                                    quickOrderAdapter.notifyDataSetChanged();
                                    quickOrderAdapter.setIsRefresh(false);
                                }
                            }
                        }
                    }
                });
                Dialogs.shows(getContext(),"请稍后...");
                mPresenterRefresh.getRecycleOrderDetail(11031, SPUtils.getInstance(getContext()).getUserId(),
                        curOrderId);
                break;

            default:
                // An unknown type sends no request, so the adapter's refresh request is left set.
                Log.e(TAG,"TXJ******************** unkonw order type");
                break;
        }
    }

    /**
     * Static so it can be called without a fragment reference. The null check covers calls made
     * while no view exists.
     */
    public static void setMessage_image(){
        // Reads the same shared unread flag as onResume and sets the red icon when it is set, the
        // white one when it is not.
        if(JPushMyReceiver.image_Message){
            if (toMessage != null){
                toMessage.setImageResource(R.drawable.message_red);
            }

        }else {
            if (toMessage != null){
                toMessage.setImageResource(R.drawable.message_white);
            }     }
    }

}
