package com.zentevo.phonetribe.presenter;

public interface Content2Presenter {
    /***
     * 首页数据接口
     * @param customerId
     */
    void getAllActivity(String customerId);

    /***
     * 搜索接口
     * @param goodsName
     * @param goodsCategory
     * @param goodsBrand
     * @param goodsMinPrice
     * @param goodsMaxPrice
     */
    void getBeauSearch(String goodsName, String goodsCategory, String goodsBrand, String goodsMinPrice, final float goodsMaxPrice);

    void getOrderList(String customerId, int orderSource, int orderStatus);

    void getOrderSearchList(String customerId, String goodsname, int orderSource, int orderStatus);

    void getOrderDetail(String flag);

    void cancelOrder(String orderId);

    void confirmReceive(String orderId);

    void beauConfirmReceive(String orderId);

    void abnormalRecover(String orderId);

    void abnormalBeau(String orderId);


    void getAppStoreList(final String userId, final int pageCount, final int type);

    void changeCartNum(final String shoppingCartId, final String buyNum);

    void endShopCart(final String source, final String cartIds);

    void refund(String orderId, String customerId, String reason, String remark);

    void agreeDiff(String orderId);

    void disagreeDiff(String orderId);

    void refundMoney(String orderId, String customerId, String reason);

    void addComment(String productItemId, String orderId, String comment, String goodsNum);

    void returnGood(String orderId, String customerId, String remark);

    void sendGood(String orderId, String customerId, String receiverName, String receiverMobile, String receiverAddress);

    void complete(String orderId, String customerId);

    void noComplete(String orderId, String customerId);

    void addRecycleComment(String orderId, String goodsNum);

    void renewGood(String orderId, String customerId, String remark);
}
