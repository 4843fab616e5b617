/*
 * Turns each presenter call into one asynchronous HTTP request on a ContentManage service proxy
 * and hands the raw reply text to a BaseView. Every request method first calls hideLoading on the
 * view, builds a Call from one of the three proxies and enqueues it with this object as the
 * callback. All replies therefore arrive in the same onResponse or onFailure, whatever request
 * sent them. Those two methods pass the body string to setData or an error message to showError,
 * and nothing tags a reply with the request that caused it. Several list methods pick one of four
 * endpoint variants from a label and a min/max pair, where an empty label and -1 mean "not set".
 */
package com.zentevo.phonetribe.presenter.impl;

import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.net.ContentManage;
import com.zentevo.phonetribe.net.NetClient;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.utils.L;
import com.zentevo.phonetribe.view.BaseView;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Serves as its own Retrofit Callback<String>, so every service method it enqueues must return a
 * Call<String>. The reply body is passed on as a plain string and is never parsed here.
 */
public class ContentPresenterImpl implements ContentPresenter, Callback<String> {

    /**
     * The one view that gets every loading, data and error notification. It is set once in the
     * constructor and never replaced, and every method uses it without a null check.
     */
    private BaseView mView;
    private String decode;

    /**
     * All three fields hold the same ContentManage interface. The constructor builds mService and
     * mServiceRent from netRent() and mServicePay from netPay(), so choosing a field chooses the
     * client that sends the request.
     */
    private ContentManage mService, mServiceRent, mServicePay;

    /**
     * Builds all three service proxies once, at construction, so each request method only has to
     * pick a field and call it. The view must be non-null, because every request method and both
     * callbacks call it.
     */
    public ContentPresenterImpl(BaseView view) {
        mView = view;
        mService = NetClient.INSTANCE.netRent().create(ContentManage.class);
        mServiceRent = NetClient.INSTANCE.netRent().create(ContentManage.class);
        mServicePay = NetClient.INSTANCE.netPay().create(ContentManage.class);
    }

    @Override
    public void getVersion(int appArea, String version) {
        // Runs before the request is sent and again in onResponse or onFailure, so the view gets
        // hideLoading twice for each request.
        mView.hideLoading();
        // The constant 2 is sent next to appArea on every service call in this class that carries
        // appArea.
        mServiceRent.getVersion(2, appArea, version).enqueue(this);
    }

    /**
     * Picks one of four endpoints by which filters are set. For example, label "", min 100 and max
     * 500 fails the first test and passes the second, so getRentTypeMinToMax is sent with both
     * bounds. label must be non-null, because label.equals runs in the first test.
     */
    @Override
    public void getRentTypeList(int pageIndex, int pageSize, String brandId, int sort, String label, float min, float max) {
        mView.hideLoading();
        if (label.equals("") && min == -1 && max == -1) {
            mService.getRentTypeNormal(pageIndex, pageSize, brandId, sort).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getRentTypeMinToMax(pageIndex, pageSize, brandId, sort, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getRentTypeSelect(pageIndex, pageSize, brandId, sort, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getRentTypeLabel(pageIndex, pageSize, brandId, sort, label).enqueue(this);
        }
    }

    /**
     * Same four-way rule as the rent list. When exactly one bound is -1, say min 100 and max -1,
     * none of the four tests holds, so no request is enqueued and the view gets only the
     * hideLoading call. This holds for every four-way method here.
     */
    @Override
    public void getRecycleTypeList(int pageIndex, int pageSize, String brandId, int sort, String label, float min, float max) {
        mView.hideLoading();
        if (label.equals("") && min == -1 && max == -1) {
            mService.getRecycleTypeNormal(pageIndex, pageSize, brandId, sort).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getRecycleTypeMinToMax(pageIndex, pageSize, brandId, sort, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getRecycleTypeSelect(pageIndex, pageSize, brandId, sort, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getRecycleTypeLabel(pageIndex, pageSize, brandId, sort, label).enqueue(this);
        }
    }

    /**
     * Same four-way choice, but the second key is a typeId rather than a brandId.
     */
    @Override
    public void getPartTypeList(int pageIndex, int pageSize, String typeId, int sort, String label, float min, float max) {
        mView.hideLoading();
        if (label.equals("") && min == -1 && max == -1) {
            mService.getPartTypeNormal(pageIndex, pageSize, typeId, sort).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getPartTypeMinToMax(pageIndex, pageSize, typeId, sort, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getPartTypeSelect(pageIndex, pageSize, typeId, sort, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getPartTypeLabel(pageIndex, pageSize, typeId, sort, label).enqueue(this);
        }
    }

    @Override
    public void getSecondTypeList(int pageIndex, int pageSize, String brandId, int sort, String label, float min, float max) {
        mView.hideLoading();
        if (label.equals("") && min == -1 && max == -1) {
            // sort is sent in all four variants, while min and max are dropped whenever they equal
            // -1 and label is dropped whenever it is empty.
            mService.getSecondTypeNormal(pageIndex, pageSize, brandId, sort).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getSecondTypeMinToMax(pageIndex, pageSize, brandId, sort, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getSecondTypeSelect(pageIndex, pageSize, brandId, sort, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getSecondTypeLabel(pageIndex, pageSize, brandId, sort, label).enqueue(this);
        }
    }

    @Override
    public void getAppIndex() {
        mView.hideLoading();
        mService.getAppIndex().enqueue(this);
    }

    /**
     * Same rule without any brand or type key, so only paging, sort and the chosen filters reach
     * the service.
     */
    @Override
    public void getSecondList(int pageIndex, int pageSize, int sort, String label, float min, float max) {
        mView.hideLoading();
        if (label.equals("") && min == -1 && max == -1) {
            mService.getSecondNormal(pageIndex, pageSize, sort).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getSecondMinToMax(pageIndex, pageSize, sort, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getSecondSelect(pageIndex, pageSize, sort, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getSecondLabel(pageIndex, pageSize, sort, label).enqueue(this);
        }
    }

    /**
     * This overload, with appArea, goes to mServiceRent with the constant 2. The two-argument
     * overload below uses mService and sends only the paging values.
     */
    @Override
    public void getArticleList(int appArea, int pageIndex, int pageSize) {
        mView.hideLoading();
        mServiceRent.getArticleList(2, appArea, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getArticleList(int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getArticleList(pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getArticleDetail(int appArea, String id, int praiseType) {
        mView.hideLoading();
        mServiceRent.getArticleDetail(2, appArea, id, praiseType).enqueue(this);
    }

    public void ArticleComment(String id, String arId, String userId, String comment) {
        mView.hideLoading();
        mService.ArticleComment(id, arId, userId, comment).enqueue(this);
    }

    @Override
    public void getArticleCommentList(String articleId, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getArticleCommentList(articleId, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getPhoneBrandList(int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getPhoneBrandList(pageIndex, pageSize).enqueue(this);
    }

    /**
     * praiseType is passed through as given. Unlike getArticleDetail, this call goes on mService
     * and sends no appArea.
     */
    @Override
    public void setArticleClick(String id, String userId, int praiseType) {
        mView.hideLoading();
        mService.setArticleClick(id, userId, praiseType).enqueue(this);
    }

    @Override
    public void getServiceTelType(int appArea, int telType) {
        mView.hideLoading();
        mServiceRent.getServiceTelType(2, appArea, telType).enqueue(this);
    }

    @Override
    public void getRepairDetail(int appArea, int phoneType) {
        mView.hideLoading();
        mServiceRent.getRepairDetail(2, appArea, phoneType).enqueue(this);
    }

    @Override
    public void getCompanyAddress(int appArea) {
        mView.hideLoading();
        mServiceRent.getCompanyAddress(2, appArea).enqueue(this);
    }

    @Override
    public void getFilterList(int appArea) {
        mView.hideLoading();
        mServiceRent.getFilterList(2, appArea).enqueue(this);
    }

    @Override
    public void getrentdialog(int appArea, int phoneType, String pdId) {

    }

    @Override
    public void getRentProtocol(int appArea, String pdId, String memberId, int protocolType) {
        mView.hideLoading();
        mServiceRent.getRentProtocol(2, appArea, pdId, memberId, protocolType).enqueue(this);
    }

    @Override
    public void getPartAll() {
        mView.hideLoading();
        mService.getPartAll().enqueue(this);
    }

    @Override
    public void getAllPartList(int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getAllPartList(pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getPartDetail(String partId) {
        mView.hideLoading();
        mService.getPartDetail(partId).enqueue(this);
    }

    @Override
    public void getPartDetailUser(String partId, String userId) {
        mView.hideLoading();
        mService.getPartDetailUser(partId, userId).enqueue(this);
    }

    /**
     * Four-way filter choice as in getRentTypeList, keyed only by paging and sort.
     */
    @Override
    public void getPartList(int pageIndex, int pageSize, int sort, String label, float min, float max) {
        mView.hideLoading();
        if (label.equals("") && min == -1 && max == -1) {
            mService.getPartNormal(pageIndex, pageSize, sort).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getPartMinToMax(pageIndex, pageSize, sort, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getPartSelect(pageIndex, pageSize, sort, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getPartLabel(pageIndex, pageSize, sort, label).enqueue(this);
        }
    }

    @Override
    public void getSinglePartList(String typeId) {
        mView.hideLoading();
        mService.getSinglePartList(typeId).enqueue(this);
    }

    @Override
    public void getPartTypeList2(int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getPartTypeList2(pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getPartCommentList(String partId, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getPartCommentList(partId, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getSearch(String whatSearch, String keyWord) {
        mView.hideLoading();
        mService.getSearch(whatSearch, keyWord).enqueue(this);
    }

    /**
     * Goes on mServiceRent but sends only the id, with neither the constant 2 nor appArea.
     */
    @Override
    public void getPropertyList(String id) {
        mView.hideLoading();
        mServiceRent.getPropertyList(id).enqueue(this);
    }

    @Override
    public void getProductDetailAlbums(String id) {
        mView.hideLoading();
        mService.getProductDetailAlbums(id).enqueue(this);
    }

    @Override
    public void findRightProperty(String id, String property) {
        mView.hideLoading();
        mService.findRightProperty(id, property).enqueue(this);
    }

    @Override
    public void getRentGoodsFilterList(int appArea, String attributes, int orderType, int pageNum) {
        mView.hideLoading();
        mServiceRent.getRentGoodsFilterList(2, appArea, attributes, orderType, pageNum).enqueue(this);
    }

    /**
     * Unlike getRentPhoneListSelect, sends label, min and max unchanged. An empty label and -1
     * bounds therefore reach the server instead of choosing a narrower endpoint.
     */
    @Override
    public void getRentPhoneListAll(int pageIndex, int pageSize, int sort, String label, float min, float max) {
        mView.hideLoading();
        mService.getRentPhoneListAll(pageIndex, pageSize, sort, label, min, max).enqueue(this);
    }

    @Override
    public void getRentPhoneListSort(int pageIndex, int pageSize, int sort) {
        mView.hideLoading();
        mService.getRentPhoneListSort(pageIndex, pageSize, sort).enqueue(this);
    }

    /**
     * Same four-way rule, but without sort. Its first branch hits the same endpoint that
     * getRentPhoneListNormal below calls directly.
     */
    @Override
    public void getRentPhoneListSelect(int pageIndex, int pageSize, String label, float min, float max) {
        mView.hideLoading();

        if (label.equals("") && min == -1 && max == -1) {
            mService.getRentPhoneListNormal(pageIndex, pageSize).enqueue(this);
        } else if (label.equals("") && min != -1 && max != -1) {
            mService.getRentPhoneListMinToMax(pageIndex, pageSize, min, max).enqueue(this);
        } else if (!label.equals("") && min != -1 && max != -1) {
            mService.getRentPhoneListSelect(pageIndex, pageSize, label, min, max).enqueue(this);
        } else if (!label.equals("") && min == -1 && max == -1) {
            mService.getRentPhoneListLabel(pageIndex, pageSize, label).enqueue(this);
        }

    }

    @Override
    public void getRentPhoneListNormal(int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getRentPhoneListNormal(pageIndex, pageSize).enqueue(this);
    }

    /**
     * The detail call goes through mServiceRent while the per-user variant below uses mService.
     * Both proxies are built from netRent().
     */
    @Override
    public void getRentPhoneDetail(String rentId) {
        mView.hideLoading();
        mServiceRent.getRentPhoneDetail(rentId).enqueue(this);
    }

    @Override
    public void getRentPhoneDetailUser(String rentId, String userId) {
        mView.hideLoading();
        mService.getRentPhoneDetailUser(rentId, userId).enqueue(this);
    }

    @Override
    public void getRentSearchResult(String brandId, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getRentSearchResult(brandId, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getRentAll() {
        mView.hideLoading();
        mService.getRentAll().enqueue(this);
    }

    @Override
    public void getRentComment(String id, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getRentComment(id, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void setNowRent(int appArea, String pdId, String brandId, String paramList, String memberId) {
        mView.hideLoading();
        // Order and account calls send Constants.KDATA and the fixed string "201604051256" right
        // after the 2 and appArea. The same pair appears in every such call in this class, so a
        // change to either must be made in all of them.
        mServiceRent.setNowRent(2, appArea, Constants.KDATA, "201604051256", pdId, brandId, paramList, memberId).enqueue(this);
    }

    @Override
    public void getRentConfirmNowPay(int appArea, String pdId, String brandId, String paramList, String memberId, int rentTime, boolean rentFree, String safelyId, String remark, String consignee, String address, String phone) {
        mView.hideLoading();
        // The caller's values follow the fixed prefix in this argument order and are not checked
        // here. Many of them are adjacent Strings, so swapping two would still compile but send
        // the wrong fields.
        mServiceRent.getRentConfirmNowPay(2, appArea, Constants.KDATA, "201604051256", pdId, brandId, paramList, memberId, rentTime,
                rentFree, safelyId, remark, consignee, address, phone).enqueue(this);
    }

    @Override
    public void getRentOrderDetail(int appArea, String memberId, String orderId) {
        mView.hideLoading();
        mServiceRent.getRentOrderDetail(2, appArea, Constants.KDATA, "201604051256", memberId, orderId).enqueue(this);
    }

    @Override
    public void setRentCancleOrder(int appArea, String memberId, String orderId, String remark) {
        mView.hideLoading();
        mServiceRent.getRentCancelOrder(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark).enqueue(this);
    }

    @Override
    public void setRentSureReceived(int appArea, String memberId, String orderId, String remark) {
        mView.hideLoading();
        mServiceRent.setRentSureReceived(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark).enqueue(this);
    }

    @Override
    public void setRentDepositReturn(int appArea, String memberId, String orderId, String remark, String trackingNo, String express, String cardId, String cardName, int cardType, String bankName) {
        mView.hideLoading();
        // cardType is the only int among the values after the prefix, so mixing up the String
        // arguments around it would still compile.
        mServiceRent.setRentDepositReturn(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark, trackingNo, express,
                cardId, cardName, cardType, bankName).enqueue(this);
    }

    @Override
    public void getRentTime(int appArea, String productId) {
        mView.hideLoading();
        mServiceRent.getRentTime(2, appArea, Constants.KDATA, "201604051256", productId).enqueue(this);
    }

    /**
     * No memberId is sent: the order is named by orderId alone, with the rental length as an int.
     */
    @Override
    public void setRentAgain(int appArea, String orderId, int rentTime) {
        mView.hideLoading();
        mServiceRent.setRentAgain(2, appArea, Constants.KDATA, "201604051256", orderId, rentTime).enqueue(this);
    }

    @Override
    public void getSecondPhoneList(int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getSecondPhoneList(pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getSecondPhoneDetail(String secondId) {
        mView.hideLoading();
        mService.getSecondPhoneDetail(secondId).enqueue(this);
    }

    @Override
    public void getSecondPhoneDetailUser(String secondId, String userId) {
        mView.hideLoading();
        mService.getSecondPhoneDetailUser(secondId, userId).enqueue(this);
    }

    /**
     * Takes only brandId and no paging, unlike getRentSearchResult, which pages its results.
     */
    @Override
    public void getSecondPhoneSearchResult(String brandId) {
        mView.hideLoading();
        mService.getSecondPhoneSearchResult(brandId).enqueue(this);
    }

    @Override
    public void getSecondCommentList(String secondId, int pageIndex, int pageSize) {
        mView.hideLoading();
        mService.getSecondCommentList(secondId, pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getSecondPhoneAll() {
        mView.hideLoading();
        mService.getSecondPhoneAll().enqueue(this);
    }

    @Override
    public void getRecycleBrandList(int appArea, String version) {
        mView.hideLoading();
        // Here version comes before 2 and appArea, the reverse of getVersion.
        // getRecycleBrandTypeList and getRecycleSearch use the same order as this call.
        mServiceRent.getRecycleBrandList(version, 2, appArea).enqueue(this);
    }

    @Override
    public void getRecycleAdrData(int appArea) {
        mView.hideLoading();
        mServiceRent.getRecycleAdrData(2, appArea).enqueue(this);
    }

    @Override
    public void getRecycleCommentList(int appArea, String fId, int pageNum) {
        mView.hideLoading();
        mServiceRent.getRecycleCommentList(2, appArea, fId, pageNum).enqueue(this);
    }

    @Override
    public void getRecycleBrandTypeList(int appArea, String version, String brandId) {
        mView.hideLoading();
        mServiceRent.getRecycleBrandTypeList(version, 2, appArea, brandId).enqueue(this);
    }

    @Override
    public void getRecycleEvaluateList(int appArea, String recycleProductId) {
        mView.hideLoading();
        mServiceRent.getRecycleEvaluateList(2, appArea, Constants.KDATA, "201604051256", recycleProductId).enqueue(this);
    }

    @Override
    public void getRecycleGenerateRecyclePrice(int appArea, String rpdId, String itemIdList) {
        mView.hideLoading();
        // itemIdList travels as a single String and is neither split nor checked here.
        mServiceRent.getRecycleGenerateRecyclePrice(2, appArea, Constants.KDATA, "201604051256", rpdId, itemIdList).enqueue(this);

    }

    @Override
    public void getRecycleSheet(int appArea, String userId, String brandId, String rpdId, String itemIdList, double price) {
        mView.hideLoading();
        // price is sent as a double, while the order commit methods further down send their
        // amounts as int, float or double. Each value goes to the service in the type it was
        // received.
        mServiceRent.getRecycleSheet(2, appArea, Constants.KDATA, "201604051256", userId, brandId, rpdId, itemIdList, price).enqueue(this);
    }

    @Override
    public void getPayType(int appArea, String userId) {
        mView.hideLoading();
        mServiceRent.getPayType(2, appArea, userId).enqueue(this);
    }

    @Override
    public void CommitRecycleOrder(int appArea, String userId, String orderId, String senderName, String senderTel, String senderAddress, int payModel, String bankName, String payAccount, String payName, String remark) {
        mView.hideLoading();
        // Ten values follow the fixed prefix, and payModel is the only int among them. The String
        // arguments on either side can be swapped without a compile error.
        mServiceRent.CommitRecycleOrder(2, appArea, Constants.KDATA, "201604051256", userId, orderId, senderName, senderTel, senderAddress,
                payModel, bankName, payAccount, payName, remark).enqueue(this);
    }

    @Override
    public void getRecyclePhoneList(int pageIndex, int pageSize) {
        mView.hideLoading();
        // Paged recycle list on mServiceRent. Like getRecycleAll below, it sends neither the
        // constant 2 nor appArea.
        mServiceRent.getRecyclePhoneList(pageIndex, pageSize).enqueue(this);
    }

    @Override
    public void getRecycleAll() {
        mView.hideLoading();
        mServiceRent.getRecycleAll().enqueue(this);
    }

    @Override
    public void getRecycleSureSender(int appArea, String courierId, String courierNum, String orderId) {
        mView.hideLoading();
        mServiceRent.getRecycleSureSender(2, appArea, Constants.KDATA, "201604051256", courierId, courierNum, orderId).enqueue(this);
    }

    @Override
    public void getRecycleOrderDetail(int appArea, String memberId, String orderId) {
        mView.hideLoading();
        mServiceRent.getRecycleOrderDetail(2, appArea, Constants.KDATA, "201604051256", memberId, orderId).enqueue(this);
    }

    @Override
    public void setRecycleCancleOrder(int appArea, String memberId, String orderId, String remark) {
        mView.hideLoading();
        mServiceRent.setRecycleCancleOrder(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark).enqueue(this);
    }

    @Override
    public void setRecycleUserSend(int appArea, String memberId, String orderId, String remark, String trackingNo, String express) {
        mView.hideLoading();
        mServiceRent.setRecycleUserSend(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark, trackingNo, express).enqueue(this);
    }

    /**
     * setRecycleUserYes and setRecycleUserNo send the same arguments and differ only in the
     * service method they call.
     */
    @Override
    public void setRecycleUserYes(int appArea, String memberId, String orderId, String remark) {
        mView.hideLoading();
        mServiceRent.setRecycleUserYes(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark).enqueue(this);
    }

    @Override
    public void setRecycleUserNo(int appArea, String memberId, String orderId, String remark) {
        mView.hideLoading();
        mServiceRent.setRecycleUserNo(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark).enqueue(this);
    }

    @Override
    public void setRecycleUserReceived(int appArea, String memberId, String orderId, String remark) {
        mView.hideLoading();
        mServiceRent.setRecycleUserReceived(2, appArea, Constants.KDATA, "201604051256", memberId, orderId, remark).enqueue(this);
    }

    @Override
    public void getRecycleSearch(int appArea, String version, String searchObject, int pageNum) {
        mView.hideLoading();
        mServiceRent.getRecycleSearch(version, 2, appArea, searchObject, pageNum).enqueue(this);
    }

    @Override
    public void getRecycleCount(int appArea) {
        mView.hideLoading();
        mServiceRent.getRecycleCount(2, appArea).enqueue(this);
    }

    @Override
    public void getOrderList(int appArea, String memberId, int pageNum, String orderModule) {
        mView.hideLoading();
        // orderModule is passed on as a String and chooses nothing here. The history variant below
        // adds orderStatus after it.
        mServiceRent.getOrderList(2, appArea, Constants.KDATA, "201604051256", memberId, pageNum, orderModule).enqueue(this);
    }

    @Override
    public void getHistoryOrderList(int appArea, String memberId, int pageNum, String orderModule, String orderStatus) {
        mView.hideLoading();
        mServiceRent.getHistoryOrderList(2, appArea, Constants.KDATA, "201604051256", memberId, pageNum, orderModule, orderStatus).enqueue(this);
    }

    @Override
    public void phoneTribeAliPay(String urlRequest) {
        mView.hideLoading();
        // Payment calls go through mServicePay, the only proxy built from netPay(). urlRequest is
        // forwarded whole.
        mServicePay.phoneTribeAliPay(urlRequest).enqueue(this);
    }

    @Override
    public void phoneTribeWeChatPay(String body, String outTradeNo, int totalFee) {
        mView.hideLoading();
        // totalFee is an int and is forwarded without conversion.
        mServicePay.phoneTribeWeChatPay(body, outTradeNo, totalFee).enqueue(this);

    }

    @Override
    public void setOrderToComment(int appArea, String memberId, String type, String orderId, String goodsId, String content) {
        mView.hideLoading();
        mServiceRent.setOrderToComment(2, appArea, Constants.KDATA, "201604051256", memberId, type, orderId, goodsId, content).enqueue(this);
    }

    @Override
    public void setOrderStatus(String orderId) {
        mView.hideLoading();
        // Calls the service's setOrderId with the order id; no status value is sent.
        mService.setOrderId(orderId).enqueue(this);
    }

    @Override
    public void getConfirmInfo(String whatconfirm, String goodsId, String propId, int deductible, int count) {
        mView.hideLoading();
        // Either value at -1 selects the recycle path. For example, deductible 0 with count 1
        // sends getConfirmInfo with all five values, while deductible -1 with count 1 drops both
        // and sends getRecycleConfirmInfo with three.
        if (deductible == -1 || count == -1) {
            mService.getRecycleConfirmInfo(whatconfirm, goodsId, propId).enqueue(this);
        } else {
            mService.getConfirmInfo(whatconfirm, goodsId, propId, deductible, count).enqueue(this);
        }
    }

    @Override
    public void getSecondConfirmInfo(String goodsId, String propId, int count, String userId, int pmoney) {
        mView.hideLoading();
        mService.getSecondConfirmInfo(goodsId, propId, count, userId, pmoney).enqueue(this);
    }

    @Override
    public void getPartConfirmInfo(String goodsId, String propId, int count, String userId, int pmoney) {
        mView.hideLoading();
        mService.getPartConfirmInfo(goodsId, propId, count, userId, pmoney).enqueue(this);
    }

    /**
     * total is a double here. pmoney is a float in CommitSecondAndPartOrder and an int in
     * CommitBeauOrder, and each is sent in the type received.
     */
    @Override
    public void CommitOrder(String whatConfirm, String goodsId, String userId, String propId, int count, String buydesc, String addressId, double total) {
        mView.hideLoading();
        mService.CommitOrder(whatConfirm, goodsId, userId, propId, count, buydesc, addressId, total).enqueue(this);
    }

    @Override
    public void CommitSecondAndPartOrder(String whatConfirm, String goodsId, String userId, String propId, int count, String buydesc, String addressId, float pmoney) {
        mView.hideLoading();
        mService.CommitSecondAndPartOrder(whatConfirm, goodsId, userId, propId, count, buydesc, addressId, pmoney).enqueue(this);
    }

    @Override
    public void CommitBeauOrder(String whatConfirm, String addressId, String buydesc, double price, String buwei, int pmoney, String userId) {
        mView.hideLoading();
        mService.CommitBeauOrder(whatConfirm, addressId, buydesc, price, buwei, pmoney, userId).enqueue(this);
    }

    @Override
    public void uploadBeauInfo(String userId, String words, String imgUrl) {
        mView.hideLoading();
        mService.uploadBeauInfo(userId, words, imgUrl).enqueue(this);
    }

    /**
     * All three beautify inputs are Strings passed straight to the service. The back-price variant
     * below leaves out isDamage.
     */
    @Override
    public void getBeautifyPrice(String xitong, String buwei, String isDamage) {
        mView.hideLoading();
        mService.getBeautifyPrice(xitong, buwei, isDamage).enqueue(this);
    }

    @Override
    public void getBeautifyBackPrice(String xitong, String buwei) {
        mView.hideLoading();
        mService.getBeautifyBackPrice(xitong, buwei).enqueue(this);
    }

    @Override
    public void onResponse(Response<String> response, Retrofit retrofit) {
        // Hides loading before any data reaches the view, so setData and showError both run with
        // the indicator already gone.
        mView.hideLoading();
        // Retrofit leaves body() null for non-2xx replies. Such a reply reaches the view as an
        // error, with the HTTP status message.
        if (response.body() != null) {
            String requestStr = response.body();
            mView.setData(requestStr);
            // The body is logged under the tag RequestStr only after the view has received it.
            L.d("RequestStr", requestStr);
        } else {
            mView.showError(response.message());
        }
    }

    /**
     * Network or conversion failures land here instead of onResponse. t.getMessage() can be null
     * for a throwable built without a message, and it is passed to showError as is.
     */
    @Override
    public void onFailure(Throwable t) {
        mView.hideLoading();
        mView.showError(t.getMessage());
    }

}
