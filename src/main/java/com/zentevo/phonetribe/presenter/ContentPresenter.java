/*
 * Declares the requests behind the rental, second-hand, parts, recycling, beautify, article and
 * payment screens. Many calls take appArea first. List calls take either a pageIndex and pageSize
 * pair or a single pageNum, and several of them add a sort value, a label and a float min-to-max
 * range for filtering. Every method returns void, so the answer has to reach the caller by some
 * other path than the return value, and nothing here fixes the order in which calls must be made.
 */
package com.zentevo.phonetribe.presenter;

public interface ContentPresenter {
    /***
     * 首页数据接口
     */
    void getAppIndex();

    void getrentdialog(int appArea, final int phoneType, final String pdId);

    void getRentAll();

    /**
     * Combines the parameters of getRentPhoneListNormal, getRentPhoneListSelect and
     * getRentPhoneListSort in one call: paging, the sort value, and the label with its min-to-max
     * range.
     */
    void getRentPhoneListAll(int pageIndex, int pageSize, int sort,
                             String label, float min, float max);

    void getRentPhoneListNormal(int pageIndex, int pageSize);

    void getRentPhoneListSelect(int pageIndex, int pageSize, String label, float min, float max);

    void getRentPhoneListSort(int pageIndex, int pageSize, int sort);

    void getRentSearchResult(String brandId, int pageIndex, int pageSize);

    /***
     * 商品详细描述及展示接口
     * @param goodsId
     */
    void getRentPhoneDetail(String goodsId);

    /**
     * Same as getRentPhoneDetail with a customerId added; the second-hand and parts detail calls
     * follow the same pairing.
     */
    void getRentPhoneDetailUser(String goodsId, String customerId);

    /**
     * Pages by pageIndex and pageSize, unlike getRecycleCommentList, which takes a single pageNum.
     */
    void getRentComment(String id, int pageIndex, int pageSize);

    /***
     * 商品属性列表和价格库存
     * @param goodsId
     */
    void getPropertyList(String goodsId);

    void getProductDetailAlbums(String goodsId);

    /***
     * 商品规格选择接口
     * @param id
     * @param property
     */
    void findRightProperty(String id, String property);

    /***
     * 获取用户协议
     * @param appArea
     */
    void getRentProtocol(int appArea, String pdId, String memberId, int protocolType);

    /***
     * 获取租期
     * @param appArea
     */
    void getRentTime(int appArea, String productId);

    /***
     * 立即租用接口
     * @param appArea
     */
    void getRentConfirmNowPay(int appArea,
                              String pdId,
                              String brandId,
                              String paramList,
                              String memberId,
                              int rentTime,
                              boolean rentFree,
                              String safelyId,
                              String remark,
                              String consignee,
                              String address,
                              String phone);

    /***
     * 设置租机状态
     */
    void setNowRent(int appArea, String pdId, String brandId, String paramList, String memberId);

    /***
     * 再次租
     * @param appArea
     */
    void setRentAgain(int appArea, String orderId, int rentTime);

    /***
     * 租赁订单状态
     * @param orderId
     */
    void setOrderStatus(String orderId);

    /**
     * The rental order calls from here on identify the order by appArea, a member or user id and
     * orderId. The ones that change state add a remark string.
     */
    void getRentOrderDetail(int appArea, String memberId, String orderId);

    void setRentSureReceived(int appArea, String memberId, String orderId, String remark);

    /**
     * 押金归还
     */
    void setRentDepositReturn(int appArea, String memberId, String orderId, String remark,
                              String trackingNo, String express, String cardId, String cardName,
                              int cardType, String bankName);

    /***
     * 取消订单
     */
    void setRentCancleOrder(int appArea,String userId,String orderId,String remark);

    /***
     * 添加租机评论
     * @param content
     */
    void setOrderToComment(int appArea, String memberId, String type,
                           String orderId, String goodsId, String content);

    /**
     * 子订单列表
     */
    void getOrderList(int appArea, String memberId,
                      int pageNum, String orderModule);

    /***
     * 二手手机信息接口
     */
    void getSecondPhoneAll();

    /***
     * 二手手机列表接口
     * @param pageSize
     */
    void getSecondPhoneList(int pageIndex, int pageSize);

    /***
     * 二手手机搜索结果
     * @param brandId
     */
    void getSecondPhoneSearchResult(String brandId);

    /***
     * 二手手机详细描述接口
     * @param goodsId
     */
    void getSecondPhoneDetail(String goodsId);

    void getSecondPhoneDetailUser(String goodsId, String customerId);

    /**
     * pmoney is an int here and in getPartConfirmInfo, while CommitSecondAndPartOrder takes it as
     * a float, so a float value cannot be passed back to these methods without a cast.
     */
    void getSecondConfirmInfo(String goodsId, String propId, int count, String userId, int pmoney);

    /**
     * A general form keyed by a leading whatconfirm string. Unlike getSecondConfirmInfo, it has a
     * deductible int and no userId or pmoney.
     */
    void getConfirmInfo(String whatconfirm, String goodsId, String propId, int deductible, int count);

    void getSecondCommentList(String secondId, int pageIndex, int pageSize);

    /***
     * 各种机型列表
     * @param appArea
     * @param attributes
     * @param pageNum
     */
    void getRentGoodsFilterList(int appArea, String attributes, int orderType, int pageNum);

    /**
     * The list calls from here to getRentTypeList share paging, sort, label and a float min-to-max
     * range. The type variants add one identifier: typeId for parts and brandId for the others.
     */
    void getPartList(int pageIndex, int pageSize, int sort, String label, float min, float max);

    void getPartTypeList(int pageIndex, int pageSize, String typeId, int sort, String label, float min, float max);

    void getSecondList(int pageIndex, int pageSize, int sort, String label, float min, float max);

    void getSecondTypeList(int pageIndex, int pageSize, String brandId, int sort, String label, float min, float max);

    void getRecycleTypeList(int pageIndex, int pageSize, String brandId, int sort, String label, float min, float max);

    void getRentTypeList(int pageIndex, int pageSize, String brandId, int sort, String label, float min, float max);

    /***
     * 配件列表筛选
     * @param appArea
     */
    void getFilterList(int appArea);

    /***
     * 配件详细描述
     * @param productId
     */
    void getPartDetail(String productId);

    void getPartDetailUser(String productId, String customerId);

    void getPartCommentList(String partId, int pageIndex, int pageSize);

    /***
     * 配件订单确认页
     * @param goodsId
     * @param propId
     * @param pmoney
     */
    void getPartConfirmInfo(String goodsId, String propId, int count, String userId, int pmoney);

    /***
     * 商品下单
     */

    void CommitOrder(String whatConfirm, String goodsId, String userId, String propId, int count,
                     String buydesc, String addressId, double total);

    /**
     * Its leading arguments match CommitOrder in the same order, but the final amount is a float
     * pmoney where CommitOrder takes a double total.
     */
    void CommitSecondAndPartOrder(String whatConfirm, String goodsId, String userId, String propId,
                                  int count, String buydesc, String addressId, float pmoney);

    void getSinglePartList(String typeId);

    /***
     * 完善帮我美化信息接口
     * @param userId
     * @param words
     * @param imgUrl
     */
    void uploadBeauInfo(String userId,
                        String words,
                        String imgUrl);

    /**
     * Takes only the two selectors; getBeautifyPrice below adds isDamage as a third String.
     */
    void getBeautifyBackPrice(String xitong, String buwei);

    void getBeautifyPrice(String xitong,
                          String buwei,
                          String isDamage);

    /**
     * price is a double while pmoney is an int, so the two amounts travel with different
     * precision.
     */
    void CommitBeauOrder(String whatConfirm,
                         String addressId,
                         String buydesc,
                         double price,
                         String buwei,
                         int pmoney,
                         String userId);

    void getPhoneBrandList(int pageIndex, int pageSize);

    void getSearch(String whatSearch, String keyWord);

    /**
     * Same as getOrderList, with an orderStatus string added after orderModule.
     */
    void getHistoryOrderList(int appArea, String memberId,
                             int pageNum, String orderModule, String orderStatus);

    void getRecycleSearch(int appArea, String version, String searchObject, int pageNum);

    void getRecyclePhoneList(int pageIndex, int pageSize);

    /**
     * The recycle catalogue calls take appArea and an app version string, and
     * getRecycleBrandTypeList adds a final brandId.
     */
    void getRecycleBrandList(int appArea, String version);

    void getRecycleBrandTypeList(int appArea, String version,
                                 final String brandId);

    /**
     * rpdId and itemIdList appear again in getRecycleSheet, which also takes userId, brandId and a
     * double price.
     */
    void getRecycleGenerateRecyclePrice(int appArea,
                                        String rpdId,
                                        String itemIdList);

    /**
     * Overloaded by the three-int getArticleList further down. A call with two ints resolves to
     * this one, and a call with three resolves to the form that takes appArea first.
     */
    void getArticleList(int pageIndex, int pageSize);

    void getArticleDetail(int appArea, String articleId, int praiseType);

    /**
     * The recycle order actions share appArea, memberId, orderId and remark; setRecycleUserSend
     * adds trackingNo and express.
     */
    void setRecycleUserYes(int appArea, String memberId, String orderId,
                           String remark);

    void setRecycleUserNo(int appArea, String memberId, String orderId,
                          String remark);

    void setRecycleUserReceived(int appArea, String memberId, String orderId,
                                String remark);

    void setRecycleUserSend(int appArea, String memberId, String orderId,
                            String remark, String trackingNo, String express);

    void setRecycleCancleOrder(int appArea, String memberId, String orderId,
                               String remark);

    void getRecycleSureSender(int appArea, String courierId, String courierNum,
                              String orderId);

    void getRecycleAdrData(int appArea);

    void getRecycleOrderDetail(int appArea, String memberId, String orderId);

    void getVersion(int appArea, String version);

    /**
     * Sends the sender details, payModel as an int, and the bank name, account and payee name in
     * one call, after appArea, userId and orderId.
     */
    void CommitRecycleOrder(int appArea,
                            String userId, String orderId,
                            String senderName, String senderTel,
                            String senderAddress, int payModel,
                            String bankName, String payAccount,
                            String payName, String remark);

    void getPartTypeList2(int pageIndex, int pageSize);

    void getCompanyAddress(int appArea);

    void getPayType(int appArea, final String userId);

    /**
     * Takes a single prebuilt request string; no amount or order number is passed separately.
     */
    void phoneTribeAliPay(String urlRequest);

    /**
     * totalFee is an int, so no fractional amount can be passed.
     */
    void phoneTribeWeChatPay(String body,
                             String outTradeNo, int totalFee);

    void getServiceTelType(int appArea, int telType);

    void getRepairDetail(int appArea, int phoneType);

    void getRecycleCount(int appArea);

    void getRecycleEvaluateList(int appArea, String recycleProductId);

    /**
     * price is a double here, the same type CommitOrder uses for its total.
     */
    void getRecycleSheet(int appArea, String userId, String brandId,
                         String rpdId, String itemIdList, double price);

    void getRecycleCommentList(int appArea, String fId, int pageNum);

    void getArticleList(int appArea, int pageIndex, int pageSize);

    void getArticleCommentList(String articleId, int pageIndex, int pageSize);

    void setArticleClick(String pkId, String userId, int type);

    void getAllPartList(int pageIndex, int pageSize);

    void getPartAll();

    void getRecycleAll();
}
