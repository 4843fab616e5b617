/*
 * Declares order, cart, refund, comment and store-list requests, with the search and beautify
 * calls listed first. Each method returns void, so any result must reach the caller by some other
 * path than the return value.
 */
package com.zentevo.phonetribe.presenter;

public interface Content2Presenter {
    /***
     * 首页数据接口
     * @param content
     */
    void getAllActivity(String content);

    /***
     * 搜索接口
     * @param xitong
     * @param person
     * @param damage
     * @param userId
     * @param pmoney
     */
    void getBeauSearch(String xitong, String person, String damage, String userId, final float pmoney);

    void getOrderList(String userId, int pageIndex, int pageSize);

    /**
     * Takes the same paging parameters as getOrderList, with a keyword added to narrow the list.
     */
    void getOrderSearchList(String userId, String keyWord, int pageIndex, int pageSize);

    void getOrderDetail(String id);

    void cancelOrder(String orderId);

    void confirmReceive(String orderId);

    void beauConfirmReceive(String orderId);

    void abnormalRecover(String orderId);

    void abnormalBeau(String orderId);


    void getAppStoreList(final String section, final int pageIndex, final int pageSize);

    /**
     * Takes the new quantity as a String, not an int.
     */
    void changeCartNum(final String cartId, final String num);

    void endShopCart(final String userId, final String cartIds);

    /**
     * Takes the same id, image URL and reason as refundMoney, plus a leading path argument.
     */
    void refund(String path, String id, String imgUrl, String reason);

    void agreeDiff(String orderId);

    void disagreeDiff(String orderId);

    void refundMoney(String id, String imgUrl, String reason);

    void addComment(String whatComment, String id, String userId, String comment);

    void returnGood(String id, String logistics, String num);

    void sendGood(String id, String logistics, String num, String name, String phone);

    void complete(String id, String subId);

    void noComplete(String id, String subId);

    void addRecycleComment(String userId, String comment);

    void renewGood(String id, String subId, String count);
}
