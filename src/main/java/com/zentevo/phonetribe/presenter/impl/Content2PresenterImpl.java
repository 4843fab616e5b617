/*
 * Turns each view request into an asynchronous call on the Content2Manage service and hands the
 * reply back to one BaseView. Every request method first calls hideLoading on the view, then
 * enqueues the service call with this object as the Retrofit callback, so all calls share
 * onResponse and onFailure. Those callbacks pass the raw body string to setData without saying
 * which request it answers, so a view that issues several kinds of request has to tell the replies
 * apart by their content. The view and service are fixed at construction and shared by all calls.
 */
package com.zentevo.phonetribe.presenter.impl;

import com.zentevo.phonetribe.net.Content2Manage;
import com.zentevo.phonetribe.net.NetClient;
import com.zentevo.phonetribe.presenter.Content2Presenter;
import com.zentevo.phonetribe.utils.L;
import com.zentevo.phonetribe.view.BaseView;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * description: 处理Views和models的通信
 */
public class Content2PresenterImpl implements Content2Presenter, Callback<String> {

    /**
     * Receiver of every callback: loading state, raw response strings and error messages all go to
     * this one view.
     */
    private BaseView mView;
    /**
     * Retrofit proxy built once from the shared NetClient instance; each request method calls it
     * and enqueues the returned call.
     */
    private Content2Manage mService;
    private String decode;
    /**
     * The view is needed up front because callbacks can arrive at any time after the first request
     * is enqueued.
     */
    public Content2PresenterImpl(BaseView view) {
        mView = view;
        mService = NetClient.INSTANCE.netRent().create(Content2Manage.class);
    }

    @Override
    public void getAllActivity(String content) {
        mView.hideLoading();
        // enqueue returns at once; the reply arrives later through onResponse or onFailure of this
        // presenter.
        mService.getAllActivity(content).enqueue(this);
    }

    @Override
    public void getAppStoreList(String section, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getAppStoreList(section,pageIndex,pageSize).enqueue(this);
    }

    @Override
    public void getBeauSearch(String xitong, String person, String damage, String userId, float pmoney) {
        mView.hideLoading();
        mService.getBeauSearch(xitong,person,damage,userId,pmoney).enqueue(this);
    }

    @Override
    public void getOrderList(String userId, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getOrderList(userId,pageIndex,pageSize).enqueue(this);
    }

    @Override
    public void getOrderSearchList(String userId, String keyWord, int pageIndex, int pageSize) {
        mView.hideLoading();
        // A null or empty keyword falls back to the plain order list with the same paging, so
        // keyWord "" with pageIndex 1 and pageSize 10 sends getOrderList(userId, 1, 10) rather
        // than a search.
        if(null!=keyWord&&!keyWord.equals("")){
            mService.getOrderSearchList(userId,keyWord,pageIndex,pageSize).enqueue(this);
        } else {
            mService.getOrderList(userId,pageIndex,pageSize).enqueue(this);
        }
    }

    @Override
    public void getOrderDetail(String id) {
        mView.hideLoading();
        mService.getOrderDetail(id).enqueue(this);
    }

    @Override
    public void cancelOrder(String orderId) {
        mView.hideLoading();
        mService.cancelOrder(orderId).enqueue(this);
    }

    @Override
    public void refundMoney(String id, String imgUrl, String reason) {
        mView.hideLoading();
        mService.refundMoney(id,imgUrl,reason).enqueue(this);
    }

    @Override
    public void confirmReceive(String orderId) {
        mView.hideLoading();
        mService.confirmReceive(orderId).enqueue(this);
    }

    @Override
    public void beauConfirmReceive(String id) {
        mView.hideLoading();
        mService.beauConfirmReceive(id).enqueue(this);
    }

    @Override
    public void agreeDiff(String id) {
        mView.hideLoading();
        mService.agreeDiff(id).enqueue(this);
    }

    @Override
    public void disagreeDiff(String id) {
        mView.hideLoading();
        mService.disagreeDiff(id).enqueue(this);
    }

    @Override
    public void noComplete(String id, String subId) {
        mView.hideLoading();
        mService.noComplete(id,subId).enqueue(this);
    }

    @Override
    public void complete(String id, String subId) {
        mView.hideLoading();
        mService.complete(id,subId).enqueue(this);
    }

    @Override
    public void abnormalRecover(String id) {
        mView.hideLoading();
        mService.abnormalRecover(id).enqueue(this);
    }

    @Override
    public void abnormalBeau(String id) {
        mView.hideLoading();
        mService.abnormalBeau(id).enqueue(this);
    }

    @Override
    public void refund(String path, String id, String imgUrl, String reason) {
        mView.hideLoading();
        mService.refund(path,id,imgUrl,reason).enqueue(this);
    }

    @Override
    public void renewGood(String id, String subId, String count) {
        mView.hideLoading();
        mService.renewGood(id,subId,count).enqueue(this);
    }

    @Override
    public void addComment(String whatComment, String id, String userId, String comment) {
        mView.hideLoading();
        mService.addComment(whatComment,id,userId,comment).enqueue(this);
    }

    @Override
    public void addRecycleComment(String userId, String comment) {
        mView.hideLoading();
        mService.addRecycleComment(userId,comment).enqueue(this);
    }

    @Override
    public void sendGood(String id, String logistics, String num, String name, String phone) {
        mView.hideLoading();
        mService.sendGood(id,logistics,num,name,phone).enqueue(this);
    }

    @Override
    public void returnGood(String id, String logistics, String num) {
        mView.hideLoading();
        mService.returnGood(id,logistics,num).enqueue(this);
    }

    @Override
    public void changeCartNum(String cartId, String num) {
        mView.hideLoading();
        mService.changeCartNum(cartId,num).enqueue(this);
    }

    @Override
    public void endShopCart(String userId, String cartIds) {
        mView.hideLoading();
        mService.endShopCart(userId,cartIds).enqueue(this);
    }

    /**
     * A non-null body reaches the view as data. When the body is null (a non-2xx reply), the view
     * gets showError with the HTTP status message.
     */
    @Override
    public void onResponse(Response<String> response, Retrofit retrofit) {
        // Loading is hidden here as well as when the request was sent, so the view is told on both
        // sides of the call.
        mView.hideLoading();
        if (response.body() != null) {
            String requestStr = response.body();
            // The body is handed over unparsed, leaving decoding to the view, and the same string
            // is logged under the RequestStr tag.
            mView.setData(requestStr);
            L.d("RequestStr", requestStr);
        } else {
            mView.showError(response.message());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        mView.hideLoading();
        // Network or processing exceptions reach the view only as the throwable's message, which
        // can be null when the exception carries none.
        mView.showError(t.getMessage());
    }
}
