package com.zentevo.phonetribe.presenter;

public interface ContentPresenter {
    /***
     * 首页数据接口
     */
    void getAppIndex();

    void getrentdialog(int type, final int id, final String source);

    void getRentAll();

    void getRentPhoneListAll(int pageIndex, int pageSize, int orderByNum,
                             String orderByName, float startPrice, float endPrice);

    void getRentPhoneListNormal(int appArea, int brandId);

    void getRentPhoneListSelect(int appArea, int brandId, String brandName, float startPrice, float endPrice);

    void getRentPhoneListSort(int pageIndex, int pageSize, int sort);

    void getRentSearchResult(String keyword, int categoryId, int pageIndex);

    /***
     * 商品详细描述及展示接口
     * @param goodsId
     */
    void getRentPhoneDetail(String goodsId);

    void getRentPhoneDetailUser(String goodsId, String customerId);

    void getRentComment(String goodsId, int PageCount, int type);

    /***
     * 商品属性列表和价格库存
     * @param goodsId
     */
    void getPropertyList(String goodsId);

    void getProductDetailAlbums(String goodsId);

    /***
     * 商品规格选择接口
     * @param productId
     * @param productStatusId
     */
    void findRightProperty(String productId, String productStatusId);

    /***
     * 获取用户协议
     * @param phoneType
     */
    void getRentProtocol(int phoneType, String userId, String goodsId, int imeiState);

    /***
     * 获取租期
     * @param phoneType
     */
    void getRentTime(int phoneType, String goodsId);

    /***
     * 立即租用接口
     * @param phoneType
     */
    void getRentConfirmNowPay(int phoneType,
                              String id,
                              String goodskuId,
                              String addrId,
                              String giIMEI,
                              int serviceId,
                              boolean contractStatus,
                              String payMethodName,
                              String source,
                              String payType,
                              String ver_code,
                              String verify_code_time);

    /***
     * 设置租机状态
     */
    void setNowRent(int phoneType, String fromInValue, String giId, String giIMEI, String giAddr);

    /***
     * 再次租
     * @param phoneType
     */
    void setRentAgain(int phoneType, String oldOrderNo, int renKun);

    /***
     * 租赁订单状态
     * @param orderStatusId
     */
    void setOrderStatus(String orderStatusId);

    void getRentOrderDetail(int phoneType, String orderId, String userId);

    void setRentSureReceived(int phoneType, String orderId, String goodskuIdList, String isCancel);

    /**
     * 押金归还
     */
    void setRentDepositReturn(int phoneType, String orderId, String goodskuIdList, String expressCode,
                              String bankName, String bankAccount, String bankUserName, String appraise,
                              int expressId, String expressName);

    /***
     * 取消订单
     */
    void setRentCancleOrder(int appArea,String userId,String orderId,String remark);

    /***
     * 添加租机评论
     * @param remark
     */
    void setOrderToComment(int targetType, String keyId, String keyOrderId,
                           String content, String level, String remark);

    /**
     * 子订单列表
     */
    void getOrderList(int phoneType, String memberId,
                      int practicalStatu, String userId);

    /***
     * 二手手机信息接口
     */
    void getSecondPhoneAll();

    /***
     * 二手手机列表接口
     * @param pageCount
     */
    void getSecondPhoneList(int phoneType, int pageCount);

    /***
     * 二手手机搜索结果
     * @param keyword
     */
    void getSecondPhoneSearchResult(String keyword);

    /***
     * 二手手机详细描述接口
     * @param goodsId
     */
    void getSecondPhoneDetail(String goodsId);

    void getSecondPhoneDetailUser(String goodsId, String customerId);

    void getSecondConfirmInfo(String customerId, String productId, int buyNum, String productStatusId, int goodsSource);

    void getConfirmInfo(String customerId, String productId, String productStatusId, int buyNum, int goodsSource);

    void getSecondCommentList(String productId, int pageCount, int type);

    /***
     * 各种机型列表
     * @param keyword
     * @param categoryId
     * @param pageCount
     */
    void getRentGoodsFilterList(int categoryId, String keyword, int orderByNum, int pageCount);

    void getPartList(int phoneType, int pageCount, int orderByNum, String orderByName, float startPrice, float endPrice);

    void getPartTypeList(int categoryId, int pageCount, String keyword, int orderByNum, String orderByName, float startPrice, float endPrice);

    void getSecondList(int phoneType, int pageCount, int orderByNum, String orderByName, float startPrice, float endPrice);

    void getSecondTypeList(int categoryId, int pageCount, String keyword, int orderByNum, String orderByName, float startPrice, float endPrice);

    void getRecycleTypeList(int categoryId, int pageCount, String keyword, int orderByNum, String orderByName, float startPrice, float endPrice);

    void getRentTypeList(int categoryId, int pageCount, String keyword, int orderByNum, String orderByName, float startPrice, float endPrice);

    /***
     * 配件列表筛选
     * @param categoryId
     */
    void getFilterList(int categoryId);

    /***
     * 配件详细描述
     * @param productId
     */
    void getPartDetail(String productId);

    void getPartDetailUser(String productId, String customerId);

    void getPartCommentList(String productId, int pageCount, int type);

    /***
     * 配件订单确认页
     * @param customerId
     * @param productId
     * @param goodsNum
     */
    void getPartConfirmInfo(String customerId, String productId, int goodsSource, String productStatusId, int goodsNum);

    /***
     * 商品下单
     */

    void CommitOrder(String customerId, String productId, String addressId, String productStatusId, int itemGoodsNum,
                     String buyerRemark, String invoiceContent, double totalAmount);

    void CommitSecondAndPartOrder(String customerId, String productId, String addressId, String productStatusId,
                                  int itemGoodsNum, String buyerRemark, String invoiceContent, float totalAmount);

    void getSinglePartList(String orderId);

    /***
     * 完善帮我美化信息接口
     * @param customerId
     * @param fromInValue
     * @param messageInfo
     */
    void uploadBeauInfo(String customerId,
                        String fromInValue,
                        String messageInfo);

    void getBeautifyBackPrice(String customerId, String productId);

    void getBeautifyPrice(String customerId,
                          String fromInValue,
                          String goodsSource);

    void CommitBeauOrder(String customerId,
                         String productId,
                         String buyMessage,
                         double totalAmount,
                         String addressId,
                         int itemGoodsNum,
                         String messageInfo);

    void getPhoneBrandList(int appArea, int pageCount);

    void getSearch(String keyword, String brandId);

    void getHistoryOrderList(int phoneType, String memberId,
                             int practicalStatu, String userId, String receiverDataId);

    void getRecycleSearch(int appArea, String keyword, String brandId, int pageCount);

    void getRecyclePhoneList(int appArea, int pageCount);

    void getRecycleBrandList(int appArea, String brandId);

    void getRecycleBrandTypeList(int appArea, String brandId,
                                 final String typeId);

    void getRecycleGenerateRecyclePrice(int appArea,
                                        String phoneModle,
                                        String imeiCode);

    void getArticleList(int categoryId, int pageCount);

    void getArticleDetail(int appArea, String articleId, int shareState);

    void setRecycleUserYes(int appArea, String param_orderId, String param_userId,
                           String param_orderKey);

    void setRecycleUserNo(int appArea, String param_orderId, String param_userId,
                          String param_orderKey);

    void setRecycleUserReceived(int appArea, String param_orderId, String param_userId,
                                String param_orderKey);

    void setRecycleUserSend(int appArea, String param_orderId, String param_userId,
                            String expressCode, String remark, String expressName);

    void setRecycleCancleOrder(int appArea, String param_orderId, String param_userId,
                               String cancelMsg);

    void getRecycleSureSender(int appArea, String param_orderId, String param_userId,
                              String expressCode);

    void getRecycleAdrData(int phoneType);

    void getRecycleOrderDetail(int phoneType, String orderId, String sign);

    void getVersion(int id, String type);

    void CommitRecycleOrder(int phoneType,
                            String param_userId, String param_typeCode,
                            String param_phoneModle, String param_flowNumber,
                            String param_sendPrice, int imeiFind,
                            String param_phoneIMEI, String param_remark,
                            String param_hostPicture, String param_IMEIPicture);

    void getPartTypeList2(int categoryId, int pageCount);

    void getCompanyAddress(int customerId);

    void getPayType(int phoneType, final String sign);

    void phoneTribeAliPay(String number);

    void phoneTribeWeChatPay(String number,
                             String key1, int type);

    void getServiceTelType(int phoneType, int getAppPhone);

    void getRepairDetail(int appArea, int phoneType);

    void getRecycleCount(int phoneType);

    void getRecycleEvaluateList(int phoneType, String imeiCode);

    void getRecycleSheet(int phoneType, String param_orderId, String param_userId,
                         String userName, String Count, double price);

    void getRecycleCommentList(int phoneType, String param_orderId, int count);

    void getArticleList(int appArea, int pageCount, int categoryId);

    void getArticleCommentList(String param_articleId, int pageCount, int type);

    void setArticleClick(String pkId, String userId, int type);

    void getAllPartList(int appArea, int pageCount);

    void getPartAll();

    void getRecycleAll();
}
