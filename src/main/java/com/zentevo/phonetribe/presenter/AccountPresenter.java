/*
 * Declares the account-side requests a view can trigger: registration and login, verification
 * codes, password changes, profile and avatar updates, addresses, favorites, coin history,
 * messages, the cart and bank data. Every method returns void, so no result comes back through the
 * call. In AccountPresenterImpl each call is sent asynchronously, and the reply text or error
 * message reaches the BaseView given to its constructor.
 */
package com.zentevo.phonetribe.presenter;

public interface AccountPresenter {
    void register(int phoneType, final String mobile,
                  final String password, final String nickName, final String code);

    void sendCode(int phoneType, String userName, int useTarget);

    void sendBackCode(int phoneType, String userName, final String telNo);

    void authCodeRetrive(String userName, final String telNo);

    void Login(int phoneType, final String userName, final String password);

    void deleteCollection(String cId, String key, String id);

    void deleteCollectionByGoodsId(String gId, String key, String goodsId);

    void getAboutSjbl();

    void collectionList(String key);

    void addCollection(String key, String goodsId, int type);

    /**
     * The three password methods differ in how they identify the user: changePwd by a phone
     * number, updatePsw by a key plus the old password, and upDatePsw by member id and phone with
     * both passwords.
     */
    void changePwd(int phoneType, String telNo, String password);

    void updatePsw(String key, String oldPsw, String newPsw);

    void getUserInfo(String customerId);

    void getThirdLoginInfo(String openId);

    void addUserSuggestion(String key, String advice, String contact);

    void coinIncomeList(String customerId);

    void coinExpendList(String customerId);

    void coinSearchList(String customerId);

    void getMyCoin(String customerId);

    void getMyCountList(String customerId);

    /**
     * Takes the image already encoded as a Base64 string; no file or byte array is accepted.
     */
    void UploadImg(String key, String base64Image);

    void setPersonInfo(String customerId, String email, String imgUrl, String nickName, String mobile);

    void upDatePsw(int appArea, int phoneType, String memberId, String memberTel, String passwordNew, String passwordOld);

    void upDatePersonInfo(int appArea, int phoneType, String memberTel, String nickname, String email, String key);

    /**
     * There are two ways to add an address. This one takes the default marker as a String, while
     * getAddressAdd below takes it as a boolean together with appArea and phoneType.
     */
    void addAddress(String key, String nickName, String province, String city, String counties, String address,
                    String mobile, String tel, String defaultFlag);

    void deleteLocation(String aId, String customerId, String id);

    void deletePlace(int phoneType, int appArea, String memberId, String memberTel, String receiverDataId);

    void getAddressList(int appArea, String memberId, String memberTel, boolean isDefault);

    void getAddressAdd(int phoneType, int appArea, String memberId, String receiverName, String receiverTel,
                       String receiverProvince, String receiverCity, String receiverCounty, String receiverAddress,
                       String remarkType, boolean isDefault);

    void upDateAddress(int appArea, int phoneType, String receiverDataId, String receiverName, String receiverTel,
                       String receiverProvince, String receiverCity, String receiverCounty, String receiverAddress,
                       String remarkType, boolean isDefault);

    void getAddressDefault(int phoneType, int appArea, String memberId, String memberTel, String receiverDataId);

    void getAddressBoCaiList(String key);

    void getAddressDetail(String aid, String uid);

    void getMessageCenter(String key);

    void getTypeMessage(String key, final int id);

    /**
     * AccountPresenterImpl packs all five values into one JsonUtil object and sends only the
     * string that its encrypt() returns.
     */
    void setTradeAccount(String param_account, String param_tradeAccount, String param_type, String param_terminalNo, String token);

    void getCartList(String key, final int pageIndex, final int pageSize);

    void addToShopCart(String key, final String skuId, final int buyNum, final String goodsSource);

    void deleteShopCart(String key, String shopName, String cartIds);

    void getBankList();

}
