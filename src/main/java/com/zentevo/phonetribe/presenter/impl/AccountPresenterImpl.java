/*
 * Sends each account request through a Retrofit AccountManage service and reports the outcome to
 * one BaseView. Every public method enqueues its call asynchronously with this object as the
 * callback, so onResponse or onFailure receives the result of all of them. A non-null body goes to
 * setData and anything else goes to showError, with the loading indicator hidden first in both
 * cases. Because one callback serves every request, a view with several calls in flight gets their
 * results in completion order, with nothing marking which call each result answers.
 */
package com.zentevo.phonetribe.presenter.impl;

import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.net.AccountManage;
import com.zentevo.phonetribe.net.NetClient;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.utils.JsonUtil;
import com.zentevo.phonetribe.view.BaseView;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AccountPresenterImpl implements AccountPresenter, Callback<String> {

    /**
     * The single view that receives the loading, data and error notifications for every request
     * made through this presenter.
     */
    private BaseView mView;
    /**
     * mService is used by calls that forward the caller's values unchanged. mServiceRent is used
     * by calls that also insert a literal 2 and, in some cases, Constants.KDATA and a fixed
     * string.
     */
    private AccountManage mService;
    private AccountManage mServiceRent;
    private String decode;

    public AccountPresenterImpl(BaseView view) {
        mView = view;
        // Both services are created from the Retrofit that netRent returns, so they share its base
        // URL, converter and client. netRent builds that Retrofit the first time any presenter is
        // constructed.
        mService = NetClient.INSTANCE.netRent().create(AccountManage.class);
        mServiceRent = NetClient.INSTANCE.netRent().create(AccountManage.class);
    }

    @Override
    public void register(int phoneType, final String mobile,
                         final String password, final String nickName, final String code) {
        // This showLoading is balanced by the hideLoading that onResponse and onFailure each call
        // when the request ends.
        mView.showLoading();
        // The interface's arguments follow four fixed ones: 2, the caller's phoneType,
        // Constants.KDATA and a fixed string. sendCode, sendBackCode, Login and changePwd use the
        // same prefix.
        mServiceRent.register(2, phoneType, Constants.KDATA, "201604051256", mobile, password, nickName, code).enqueue(this);
    }

    @Override
    public void sendCode(int phoneType, String userName, final int useTarget) {
        mView.showLoading();
        mServiceRent.sendCode(2, phoneType, Constants.KDATA, "201604051256", userName, useTarget).enqueue(this);
    }

    @Override
    public void sendBackCode(int phoneType, String userName, final String telNo) {
        mView.showLoading();
        mServiceRent.sendBackCode(2, phoneType, Constants.KDATA, "201604051256", userName, telNo).enqueue(this);
    }

    @Override
    public void authCodeRetrive(String userName, final String telNo) {
        // hideLoading, not showLoading, runs before this request, so no indicator is displayed
        // while it runs. The same holds for the other methods that call hideLoading first.
        mView.hideLoading();
        mService.authCodeRetrive(userName, telNo).enqueue(this);
    }

    @Override
    public void Login(int phoneType, final String userName, final String password) {
        mView.showLoading();
        mServiceRent.login(2, phoneType, Constants.KDATA, "201604051256", userName, password).enqueue(this);

    }

    @Override
    public void deleteCollection(String cId, String key, String id) {
        mView.hideLoading();
        mService.deleteCollection(cId, key, id).enqueue(this);
    }

    @Override
    public void deleteCollectionByGoodsId(String gId, String key, String goodsId) {
        mView.hideLoading();
        mService.deleteCollectionByGoodsId(gId, key, goodsId).enqueue(this);
    }

    @Override
    public void getAboutSjbl() {
        mView.hideLoading();
        mService.getAboutSjbl().enqueue(this);
    }

    @Override
    public void collectionList(String key) {
        mView.hideLoading();
        mService.collectionList(key).enqueue(this);
    }

    @Override
    public void addCollection(String key, String goodsId, int type) {
        mView.hideLoading();
        mService.addCollection(key, goodsId, type).enqueue(this);
    }

    @Override
    public void changePwd(int phoneType, String telNo, String password) {
        mView.showLoading();
        mServiceRent.changePwd(2, phoneType, Constants.KDATA, "201604051256", telNo, password).enqueue(this);
    }

    @Override
    public void updatePsw(String key, String oldPsw, String newPsw) {
        mView.hideLoading();
        mService.updatePsw(key, oldPsw, newPsw).enqueue(this);
    }

    @Override
    public void getUserInfo(String customerId) {
        mView.hideLoading();
        mService.getUserInfo(customerId).enqueue(this);
    }

    @Override
    public void getThirdLoginInfo(String openId) {
        mView.hideLoading();
        mService.getThirdLoginInfo(openId).enqueue(this);
    }

    @Override
    public void addUserSuggestion(String key, String advice, String contact) {
        mView.hideLoading();
        mService.addUserSuggestion(key, advice, contact).enqueue(this);
    }

    @Override
    public void coinIncomeList(String customerId) {
        mView.hideLoading();
        mService.coinIncomeList(customerId).enqueue(this);
    }

    @Override
    public void coinExpendList(String customerId) {
        mView.hideLoading();
        mService.coinExpendList(customerId).enqueue(this);
    }

    @Override
    public void coinSearchList(String customerId) {
        mView.hideLoading();
        mService.coinSearchList(customerId).enqueue(this);
    }

    @Override
    public void getMyCoin(String customerId) {
        mView.hideLoading();
        mService.getMyCoin(customerId).enqueue(this);
    }

    @Override
    public void getMyCountList(String customerId) {
        mView.hideLoading();
        mService.getMyCountList(customerId).enqueue(this);
    }

    @Override
    public void UploadImg(String key, String base64Image) {
        mView.showLoading();
        mService.uploadImg(key, base64Image).enqueue(this);
    }

    @Override
    public void setPersonInfo(String customerId, String email, String imgUrl, String nickName, String mobile) {
        mView.showLoading();
        mService.setPersonInfo(customerId, email, imgUrl, nickName, mobile).enqueue(this);
    }

    @Override
    public void upDatePsw(int appArea, int phoneType, String memberId, String memberTel, String passwordNew, String passwordOld) {
        mView.hideLoading();
        // phoneType is not forwarded; a literal 2 goes in its place after appArea, as in
        // upDatePersonInfo and getAddressUpdate below.
        mServiceRent.upDatePsw(appArea, 2, memberId, memberTel, passwordNew, passwordOld).enqueue(this);

    }

    @Override
    public void upDatePersonInfo(int appArea, int phoneType, String memberTel, String nickname, String email, String key) {
        mView.hideLoading();
        mServiceRent.upDatePersonInfo(appArea, 2, memberTel, nickname, email, key).enqueue(this);
    }

    @Override
    public void addAddress(String key, String nickName, String province, String city, String counties, String address,
                           String mobile, String tel, String defaultFlag) {
        mView.hideLoading();
        mService.addAddress(key, nickName, province, city, counties, address, mobile, tel, defaultFlag).enqueue(this);
    }

    @Override
    public void deleteLocation(String aId, String customerId, String id) {
        mView.hideLoading();
        mService.deleteLocation(aId, customerId, id).enqueue(this);
    }

    @Override
    public void deletePlace(int phoneType, int appArea, String memberId, String memberTel, String receiverDataId) {
        mView.hideLoading();
        // phoneType is not forwarded; 2 is sent first and appArea second, the same order used by
        // getAddressList, getAddressAdd and getAddressDefault.
        mServiceRent.deletePlace(2, appArea, memberId, memberTel, receiverDataId).enqueue(this);
    }

    @Override
    public void getAddressList(int appArea, String memberId, String memberTel, boolean isDefault) {
        mView.hideLoading();
        mServiceRent.getAddressList(2, appArea, memberId, memberTel, isDefault).enqueue(this);
    }

    @Override
    public void getAddressAdd(int phoneType, int appArea, String memberId, String receiverName, String receiverTel,
                              String receiverProvince, String receiverCity, String receiverCounty, String receiverAddress,
                              String remarkType, boolean isDefault) {
        mView.hideLoading();
        mServiceRent.getAddressAdd(2, appArea, memberId, receiverName, receiverTel,
                receiverProvince, receiverCity, receiverCounty, receiverAddress, remarkType, isDefault).enqueue(this);
    }

    @Override
    public void upDateAddress(int appArea, int phoneType, String receiverDataId, String receiverName, String receiverTel,
                              String receiverProvince, String receiverCity, String receiverCounty, String receiverAddress,
                              String remarkType, boolean isDefault) {
        mView.hideLoading();
        // upDateAddress maps onto AccountManage.getAddressUpdate, so the method names differ
        // between the presenter and the service.
        mServiceRent.getAddressUpdate(appArea, 2, receiverDataId, receiverName, receiverTel,
                receiverProvince, receiverCity, receiverCounty, receiverAddress, remarkType, isDefault).enqueue(this);
    }

    @Override
    public void getAddressDefault(int phoneType, int appArea, String memberId, String memberTel, String receiverDataId) {
        mView.hideLoading();
        mServiceRent.getAddressDefault(2, appArea, memberId, memberTel, receiverDataId).enqueue(this);
    }

    @Override
    public void getAddressBoCaiList(String key) {
        mView.hideLoading();
        // getAddressBoCaiList maps onto mService.getAddressList with only the key, which is a
        // different call from the mServiceRent.getAddressList used above.
        mService.getAddressList(key).enqueue(this);
    }

    @Override
    public void getAddressDetail(String aid, String uid) {
        mView.hideLoading();
        mService.getAddressDetail(aid, uid).enqueue(this);
    }

    @Override
    public void getMessageCenter(String key) {
        mView.hideLoading();
        mService.getMessageCenter(key).enqueue(this);
    }

    @Override
    public void getTypeMessage(String key, final int id) {
        mView.hideLoading();
        mService.getTypeMessage(key, id).enqueue(this);
    }

    @Override
    public void setTradeAccount(String param_account, String param_tradeAccount, String param_type, String param_terminalNo, String token) {
        mView.showLoading();
        // The five values become named parameters of one JsonUtil object. The service's
        // setTradeAccount receives only the single string returned by encrypt(), not five
        // arguments.
        mService.setTradeAccount(new JsonUtil()
                .setParam("account", param_account)
                .setParam("tradeAccount", param_tradeAccount)
                .setParam("type", param_type)
                .setParam("terminalNo", param_terminalNo)
                .setParam("token", token)
                .encrypt())
                .enqueue(this);
    }

    @Override
    public void getCartList(String key, final int pageIndex, final int pageSize) {
        mView.hideLoading();
        mService.getCartList(key, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void addToShopCart(String key, final String skuId, final int buyNum, final String goodsSource) {
        mView.hideLoading();
        mService.addToShopCart(key, skuId, buyNum, goodsSource).enqueue(this);
    }

    @Override
    public void deleteShopCart(String key, String shopName, String cartIds) {
        mView.hideLoading();
        mService.deleteShopCart(key, shopName, cartIds).enqueue(this);
    }

    @Override
    public void getBankList() {
        mView.hideLoading();
        mService.getBankList().enqueue(this);
    }

    @Override
    public void onResponse(Response<String> response, Retrofit retrofit) {
        mView.hideLoading();
        // With Retrofit's Response, body() is null for replies outside the 2xx range even when the
        // server sent text. Those replies therefore reach showError with the HTTP status message
        // rather than the reply text.
        if (response.body() != null) {
            String requestStr = response.body();
            // The string from StringConverterFactory is passed on as received, and the view
            // decides what it means.
            mView.setData(requestStr);
        } else {
            mView.showError(response.message());
        }
    }

    /**
     * Called for I/O failures and for errors while converting the response. getMessage() can be
     * null, in which case showError receives null.
     */
    @Override
    public void onFailure(Throwable t) {
        mView.hideLoading();
        mView.showError(t.getMessage());
    }
}
