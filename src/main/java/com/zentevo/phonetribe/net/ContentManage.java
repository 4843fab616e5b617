/*
 * Declares the app's requests to the server's content endpoints as a Retrofit interface. Retrofit
 * builds the implementation at runtime, and calling a method only creates a Call; nothing is sent
 * until that Call is executed or enqueued. Every method with arguments POSTs a URL-encoded form
 * whose field names come from the @Field strings, and the five methods without arguments use GET.
 * Each answer arrives as a raw String, so the Retrofit instance behind this interface needs a
 * converter that produces String, and decoding is left to the caller. Related endpoints reuse the
 * same field groups: paging, brand or type, sort, price range, and the deviceType, appArea, kdata,
 * ver prefix.
 */
package com.zentevo.phonetribe.net;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * Requests to the "content" part of the server. Each answer is the server's base64 JSON text,
 * handed to the presenter as a String. The path's last part names the request; the form fields
 * carry its arguments under the names the presenter gives them.
 */
public interface ContentManage {

    /**
     * Each value becomes text in the form, so deviceType 1 and appArea 2 go out as
     * deviceType=1&appArea=2, and version is URL-encoded as given.
     */
    @FormUrlEncoded
    @POST("content/getVersion")
    Call<String> getVersion(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("version") String version);

    /**
     * This is the first of four rent list variants keyed by brand. All four send pageIndex,
     * pageSize, brandId and sort, and they differ only in the filters added after those fields.
     */
    @FormUrlEncoded
    @POST("content/getRentTypeNormal")
    Call<String> getRentTypeNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort);

    /**
     * Adds a price range. Floats are written as Java prints them, so min 500f and max 1500f go out
     * as min=500.0 and max=1500.0, never as 500 and 1500.
     */
    @FormUrlEncoded
    @POST("content/getRentTypeMinToMax")
    Call<String> getRentTypeMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("min") float min, @Field("max") float max);

    /**
     * Sends both the label and the min/max range, which combines the fields of the Label and
     * MinToMax variants.
     */
    @FormUrlEncoded
    @POST("content/getRentTypeSelect")
    Call<String> getRentTypeSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    /**
     * Sends the label without a range. The label is URL-encoded as UTF-8, so spaces and Chinese
     * text reach the server percent-encoded.
     */
    @FormUrlEncoded
    @POST("content/getRentTypeLabel")
    Call<String> getRentTypeLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("label") String label);

    /**
     * The recycle lists repeat the rent lists' four variants with the same fields, so only the
     * path tells the two families apart.
     */
    @FormUrlEncoded
    @POST("content/getRecycleTypeNormal")
    Call<String> getRecycleTypeNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("content/getRecycleTypeMinToMax")
    Call<String> getRecycleTypeMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getRecycleTypeSelect")
    Call<String> getRecycleTypeSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getRecycleTypeLabel")
    Call<String> getRecycleTypeLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("label") String label);

    /**
     * Part lists send typeId where the other lists send brandId. The value travels under the
     * annotation's name, so a brand id passed here reaches the server as typeId.
     */
    @FormUrlEncoded
    @POST("content/getPartTypeNormal")
    Call<String> getPartTypeNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("typeId") String typeId, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("content/getPartTypeMinToMax")
    Call<String> getPartTypeMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("typeId") String typeId, @Field("sort") int sort, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getPartTypeSelect")
    Call<String> getPartTypeSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("typeId") String typeId, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getPartTypeLabel")
    Call<String> getPartTypeLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("typeId") String typeId, @Field("sort") int sort, @Field("label") String label);

    /**
     * The second lists keyed by brand match the rent lists field for field.
     */
    @FormUrlEncoded
    @POST("content/getSecondTypeNormal")
    Call<String> getSecondTypeNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("content/getSecondTypeMinToMax")
    Call<String> getSecondTypeMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getSecondTypeSelect")
    Call<String> getSecondTypeSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getSecondTypeLabel")
    Call<String> getSecondTypeLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("brandId") String brandId, @Field("sort") int sort, @Field("label") String label);

    @GET("content/getAppIndex")
    Call<String> getAppIndex();

    /**
     * These lists have no brand and reuse the same four variants without brandId, so sort moves up
     * to the third parameter.
     */
    @FormUrlEncoded
    @POST("content/getSecondNormal")
    Call<String> getSecondNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("content/getSecondMinToMax")
    Call<String> getSecondMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getSecondSelect")
    Call<String> getSecondSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getSecondLabel")
    Call<String> getSecondLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("label") String label);

    /**
     * Overloaded: the four-int form posts to getArticleList and the two-int form below posts to
     * getArticleListPage. getArticleList(1, 2, 0, 10) takes this path, while getArticleList(0, 10)
     * takes the other.
     */
    @FormUrlEncoded
    @POST("content/getArticleList")
    Call<String> getArticleList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Java picks the overload by argument count at compile time, so dropping deviceType and
     * appArea from a call silently switches the endpoint.
     */
    @FormUrlEncoded
    @POST("content/getArticleListPage")
    Call<String> getArticleList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("content/getArticleDetail")
    Call<String> getArticleDetail(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("id") String id, @Field("praiseType") int praiseType);

    /**
     * The path is sent exactly as written, with its capital first letter, so the server route must
     * match that case.
     */
    @FormUrlEncoded
    @POST("content/ArticleComment")
    Call<String> ArticleComment(@Field("id") String id, @Field("arId") String arId, @Field("userId") String userId, @Field("comment") String comment);

    /**
     * Comment paging sends the article as articleId, while ArticleComment above sends it as arId.
     */
    @FormUrlEncoded
    @POST("content/getArticleCommentList")
    Call<String> getArticleCommentList(@Field("articleId") String articleId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("content/getPhoneBrandList")
    Call<String> getPhoneBrandList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * praiseType is sent here and also by getArticleDetail, both alongside the article id.
     */
    @FormUrlEncoded
    @POST("content/setArticleClick")
    Call<String> setArticleClick(@Field("id") String id, @Field("userId") String userId, @Field("praiseType") int praiseType);

    @FormUrlEncoded
    @POST("content/getServiceTelType")
    Call<String> getServiceTelType(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("telType") int telType);

    @FormUrlEncoded
    @POST("content/getRepairDetail")
    Call<String> getRepairDetail(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("phoneType") int phoneType);

    @FormUrlEncoded
    @POST("content/getCompanyAddress")
    Call<String> getCompanyAddress(@Field("deviceType") int deviceType, @Field("appArea") int appArea);

    @FormUrlEncoded
    @POST("content/getFilterList")
    Call<String> getFilterList(@Field("deviceType") int deviceType, @Field("appArea") int appArea);

    /**
     * The wire name comes from the annotation string, not the Java parameter name. Renaming a
     * parameter changes nothing on the wire, but editing the string changes the request.
     */
    @FormUrlEncoded
    @POST("content/getRentProtocol")
    Call<String> getRentProtocol(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("pdId") String pdId, @Field("memberId") String memberId, @Field("protocolType") int protocolType);

    /**
     * Another GET without arguments, so it sends no form at all.
     */
    @GET("content/getPartAll")
    Call<String> getPartAll();

    @FormUrlEncoded
    @POST("content/getAllPartList")
    Call<String> getAllPartList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Part detail comes in two forms: this one with partId alone, and the next one, which adds
     * userId as a second field.
     */
    @FormUrlEncoded
    @POST("content/getPartDetail")
    Call<String> getPartDetail(@Field("partId") String partId);

    @FormUrlEncoded
    @POST("content/getPartDetailUser")
    Call<String> getPartDetailUser(@Field("partId") String partId, @Field("userId") String userId);

    /**
     * Part lists without a type repeat the Normal, MinToMax, Select and Label variants with only
     * paging, sort and filters.
     */
    @FormUrlEncoded
    @POST("content/getPartNormal")
    Call<String> getPartNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("content/getPartMinToMax")
    Call<String> getPartMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getPartSelect")
    Call<String> getPartSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getPartLabel")
    Call<String> getPartLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("label") String label);

    /**
     * Sends typeId alone, with no paging fields, unlike the typed part lists above.
     */
    @FormUrlEncoded
    @POST("content/getSinglePartList")
    Call<String> getSinglePartList(@Field("typeId") String typeId);

    /**
     * Sends only pageIndex and pageSize, the same two fields as getAllPartList.
     */
    @FormUrlEncoded
    @POST("content/getPartTypeList2")
    Call<String> getPartTypeList2(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("content/getPartCommentList")
    Call<String> getPartCommentList(@Field("partId") String partId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Both whatSearch and keyWord are free strings, URL-encoded before sending.
     */
    @FormUrlEncoded
    @POST("content/getSearch")
    Call<String> getSearch(@Field("whatSearch") String whatSearch, @Field("keyWord") String keyWord);

    @FormUrlEncoded
    @POST("content/getPropertyList")
    Call<String> getPropertyList(@Field("id") String id);

    @FormUrlEncoded
    @POST("content/getProductDetailAlbums")
    Call<String> getProductDetailAlbums(@Field("id") String id);

    /**
     * Sends the product id together with a single property string.
     */
    @FormUrlEncoded
    @POST("content/findRightProperty")
    Call<String> findRightProperty(@Field("id") String id, @Field("property") String property);

    /**
     * Pages with pageNum alone and sends no pageSize, unlike the pageIndex/pageSize lists. The
     * filter arrives as one attributes string.
     */
    @FormUrlEncoded
    @POST("content/getRentGoodsFilterList")
    Call<String> getRentGoodsFilterList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("attributes") String attributes, @Field("orderType") int orderType, @Field("pageNum") int pageNum);

    /**
     * Sends every rent phone filter at once: sort, label and the min/max range.
     */
    @FormUrlEncoded
    @POST("content/getRentPhoneListAll")
    Call<String> getRentPhoneListAll(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    /**
     * This family has no brand. Sort sends sort, while Normal below sends only the two paging
     * fields and no sort at all.
     */
    @FormUrlEncoded
    @POST("content/getRentPhoneListSort")
    Call<String> getRentPhoneListSort(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("content/getRentPhoneListNormal")
    Call<String> getRentPhoneListNormal(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Sends the price range without sort; the Select variant below adds a label to the range.
     */
    @FormUrlEncoded
    @POST("content/getRentPhoneListMinToMax")
    Call<String> getRentPhoneListMinToMax(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getRentPhoneListSelect")
    Call<String> getRentPhoneListSelect(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("label") String label, @Field("min") float min, @Field("max") float max);

    @FormUrlEncoded
    @POST("content/getRentPhoneListLabel")
    Call<String> getRentPhoneListLabel(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("label") String label);

    /**
     * Rent phone detail takes rentId. The User variant below also sends userId.
     */
    @FormUrlEncoded
    @POST("content/getRentPhoneDetail")
    Call<String> getRentPhoneDetail(@Field("rentId") String rentId);

    @FormUrlEncoded
    @POST("content/getRentPhoneDetailUser")
    Call<String> getRentPhoneDetailUser(@Field("rentId") String rentId, @Field("userId") String userId);

    /**
     * brandId comes before the paging ints here, the reverse of the list calls. Mixing up brandId
     * with an int fails to compile because the types differ.
     */
    @FormUrlEncoded
    @POST("content/getRentSearchResult")
    Call<String> getRentSearchResult(@Field("brandId") String brandId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @GET("content/getRentAll")
    Call<String> getRentAll();

    /**
     * Names the rented item with the generic field id rather than rentId.
     */
    @FormUrlEncoded
    @POST("content/getRentComment")
    Call<String> getRentComment(@Field("id") String id, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Starts the deviceType, appArea, kdata, ver prefix that the rent order calls below repeat in
     * the same order. paramList is one String field, so any list must be joined into a single
     * string before the call.
     */
    @FormUrlEncoded
    @POST("content/setNowRent")
    Call<String> setNowRent(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("pdId") String pdId, @Field("brandId") String brandId, @Field("paramList") String paramList, @Field("memberId") String memberId);

    /**
     * Sends fifteen fields. rentFree goes out as the text true or false. safelyId, remark,
     * consignee, address and phone are consecutive Strings, so swapping two of them compiles and
     * sends the wrong values.
     */
    @FormUrlEncoded
    @POST("content/getRentConfirmNowPay")
    Call<String> getRentConfirmNowPay(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("pdId") String pdId, @Field("brandId") String brandId, @Field("paramList") String paramList, @Field("memberId") String memberId, @Field("rentTime") int rentTime, @Field("rentFree") boolean rentFree, @Field("safelyId") String safelyId, @Field("remark") String remark, @Field("consignee") String consignee, @Field("address") String address, @Field("phone") String phone);

    /**
     * The order-scoped rent calls identify the member by memberId and the order by orderId.
     */
    @FormUrlEncoded
    @POST("content/getRentOrderDetail")
    Call<String> getRentOrderDetail(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId);

    /**
     * Cancelling and confirming receipt send the same seven fields and differ only by path.
     */
    @FormUrlEncoded
    @POST("content/getRentCancelOrder")
    Call<String> getRentCancelOrder(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("content/setRentSureReceived")
    Call<String> setRentSureReceived(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark);

    /**
     * Sends thirteen fields. cardType is the only int among the trailing Strings, so card and bank
     * values must follow the declared order exactly.
     */
    @FormUrlEncoded
    @POST("content/setRentDepositReturn")
    Call<String> setRentDepositReturn(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark, @Field("trackingNo") String trackingNo, @Field("express") String express, @Field("cardId") String cardId, @Field("cardName") String cardName, @Field("cardType") int cardType, @Field("bankName") String bankName);

    /**
     * The product travels as productId here, where the rent order calls use pdId.
     */
    @FormUrlEncoded
    @POST("content/getRentTime")
    Call<String> getRentTime(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("productId") String productId);

    /**
     * rentTime is an int, sent with the order id to the setRentAgain path.
     */
    @FormUrlEncoded
    @POST("content/setRentAgain")
    Call<String> setRentAgain(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("orderId") String orderId, @Field("rentTime") int rentTime);

    @FormUrlEncoded
    @POST("content/getSecondPhoneList")
    Call<String> getSecondPhoneList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("content/getSecondPhoneDetail")
    Call<String> getSecondPhoneDetail(@Field("secondId") String secondId);

    @FormUrlEncoded
    @POST("content/getSecondPhoneDetailUser")
    Call<String> getSecondPhoneDetailUser(@Field("secondId") String secondId, @Field("userId") String userId);

    /**
     * Sends brandId alone, with no paging, unlike getRentSearchResult.
     */
    @FormUrlEncoded
    @POST("content/getSecondPhoneSearchResult")
    Call<String> getSecondPhoneSearchResult(@Field("brandId") String brandId);

    /**
     * Paging comments by secondId, with the same pageIndex and pageSize pair as the other comment
     * lists.
     */
    @FormUrlEncoded
    @POST("content/getSecondCommentList")
    Call<String> getSecondCommentList(@Field("secondId") String secondId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @GET("content/getSecondPhoneAll")
    Call<String> getSecondPhoneAll();

    /**
     * version is the first parameter here and the last in getVersion. Parameter order only shapes
     * the Java call, since each value travels under its own field name.
     */
    @FormUrlEncoded
    @POST("content/getRecycleBrandList")
    Call<String> getRecycleBrandList(@Field("version") String version, @Field("deviceType") int deviceType, @Field("appArea") int appArea);

    @FormUrlEncoded
    @POST("content/getRecycleAdrData")
    Call<String> getRecycleAdrData(@Field("deviceType") int deviceType, @Field("appArea") int appArea);

    /**
     * Pages recycle comments by fId with pageNum, and sends no pageSize.
     */
    @FormUrlEncoded
    @POST("content/getRecycleCommentList")
    Call<String> getRecycleCommentList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("fId") String fId, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("content/getRecycleBrandTypeList")
    Call<String> getRecycleBrandTypeList(@Field("version") String version, @Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("brandId") String brandId);

    /**
     * Sends the recycled product as recycleProductId after the four-field prefix.
     */
    @FormUrlEncoded
    @POST("content/getRecycleEvaluateList")
    Call<String> getRecycleEvaluateList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("recycleProductId") String recycleProductId);

    /**
     * itemIdList is a single String, so any chosen items must be joined before the call.
     */
    @FormUrlEncoded
    @POST("content/getRecycleGenerateRecyclePrice")
    Call<String> getRecycleGenerateRecyclePrice(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("rpdId") String rpdId, @Field("itemIdList") String itemIdList);

    /**
     * price is a double written as Java prints it, so 88.5 is sent as 88.5 and 100 as 100.0.
     */
    @FormUrlEncoded
    @POST("content/getRecycleSheet")
    Call<String> getRecycleSheet(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("userId") String userId, @Field("brandId") String brandId, @Field("rpdId") String rpdId, @Field("str") String str, @Field("price") double price);

    @FormUrlEncoded
    @POST("content/getPayType")
    Call<String> getPayType(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("userId") String userId);

    /**
     * Sends fourteen fields and names the user userId, where the recycle order calls below use
     * memberId. payModel is the only int among the payee Strings.
     */
    @FormUrlEncoded
    @POST("content/CommitRecycleOrder")
    Call<String> CommitRecycleOrder(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("userId") String userId, @Field("orderId") String orderId, @Field("senderName") String senderName, @Field("senderTel") String senderTel, @Field("senderAddress") String senderAddress, @Field("payModel") int payModel, @Field("bankName") String bankName, @Field("payAccount") String payAccount, @Field("payName") String payName, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("content/getRecyclePhoneList")
    Call<String> getRecyclePhoneList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @GET("content/getRecycleAll")
    Call<String> getRecycleAll();

    /**
     * Sends courierId, courierNum and orderId after the prefix, with no member field.
     */
    @FormUrlEncoded
    @POST("content/getRecycleSureSender")
    Call<String> getRecycleSureSender(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("courierId") String courierId, @Field("courierNum") String courierNum, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("content/getRecycleOrderDetail")
    Call<String> getRecycleOrderDetail(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId);

    /**
     * The recycle state calls from here to setRecycleUserReceived share seven fields. Only
     * setRecycleUserSend adds trackingNo and express.
     */
    @FormUrlEncoded
    @POST("content/setRecycleCancleOrder")
    Call<String> setRecycleCancleOrder(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("content/setRecycleUserSend")
    Call<String> setRecycleUserSend(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark, @Field("trackingNo") String trackingNo, @Field("express") String express);

    @FormUrlEncoded
    @POST("content/setRecycleUserYes")
    Call<String> setRecycleUserYes(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("content/setRecycleUserNo")
    Call<String> setRecycleUserNo(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("content/setRecycleUserReceived")
    Call<String> setRecycleUserReceived(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("orderId") String orderId, @Field("remark") String remark);

    /**
     * Pages search results with pageNum, and sends searchObject as free text.
     */
    @FormUrlEncoded
    @POST("content/getRecycleSearch")
    Call<String> getRecycleSearch(@Field("version") String version, @Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("searchObject") String searchObject, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("content/getRecycleCount")
    Call<String> getRecycleCount(@Field("deviceType") int deviceType, @Field("appArea") int appArea);

    /**
     * orderModule is sent as a String. The history list below adds orderStatus, also as a String.
     */
    @FormUrlEncoded
    @POST("content/getOrderList")
    Call<String> getOrderList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("pageNum") int pageNum, @Field("orderModule") String orderModule);

    @FormUrlEncoded
    @POST("content/getHistoryOrderList")
    Call<String> getHistoryOrderList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("pageNum") int pageNum, @Field("orderModule") String orderModule, @Field("orderStatus") String orderStatus);

    /**
     * Sends one field, urlRequest, and nothing else.
     */
    @FormUrlEncoded
    @POST("content/phoneTribeAliPay")
    Call<String> phoneTribeAliPay(@Field("urlRequest") String urlRequest);

    /**
     * totalFee is an int, so a fractional amount cannot be sent and must be turned into a whole
     * number before the call.
     */
    @FormUrlEncoded
    @POST("content/phoneTribeWeChatPay")
    Call<String> phoneTribeWeChatPay(@Field("body") String body, @Field("outTradeNo") String outTradeNo, @Field("totalFee") int totalFee);

    @FormUrlEncoded
    @POST("content/setOrderToComment")
    Call<String> setOrderToComment(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("kdata") String kdata, @Field("ver") String ver, @Field("memberId") String memberId, @Field("type") String type, @Field("orderId") String orderId, @Field("goodsId") String goodsId, @Field("content") String content);

    @FormUrlEncoded
    @POST("content/setOrderId")
    Call<String> setOrderId(@Field("orderId") String orderId);

    /**
     * The field name here is lower-case whatconfirm, while CommitOrder sends whatConfirm. Form
     * field names are case-sensitive, so each must stay exactly as written.
     */
    @FormUrlEncoded
    @POST("content/getRecycleConfirmInfo")
    Call<String> getRecycleConfirmInfo(@Field("whatconfirm") String whatconfirm, @Field("goodsId") String goodsId, @Field("propId") String propId);

    @FormUrlEncoded
    @POST("content/getConfirmInfo")
    Call<String> getConfirmInfo(@Field("whatconfirm") String whatconfirm, @Field("goodsId") String goodsId, @Field("propId") String propId, @Field("deductible") int deductible, @Field("count") int count);

    /**
     * getSecondConfirmInfo and getPartConfirmInfo send identical fields, with pmoney as an int.
     */
    @FormUrlEncoded
    @POST("content/getSecondConfirmInfo")
    Call<String> getSecondConfirmInfo(@Field("goodsId") String goodsId, @Field("propId") String propId, @Field("count") int count, @Field("userId") String userId, @Field("pmoney") int pmoney);

    @FormUrlEncoded
    @POST("content/getPartConfirmInfo")
    Call<String> getPartConfirmInfo(@Field("goodsId") String goodsId, @Field("propId") String propId, @Field("count") int count, @Field("userId") String userId, @Field("pmoney") int pmoney);

    /**
     * total is a double. Each Call returned here can run only once, so a retry needs call.clone()
     * rather than running the same Call again.
     */
    @FormUrlEncoded
    @POST("content/CommitOrder")
    Call<String> CommitOrder(@Field("whatConfirm") String whatConfirm, @Field("goodsId") String goodsId, @Field("userId") String userId, @Field("propId") String propId, @Field("count") int count, @Field("buydesc") String buydesc, @Field("addressId") String addressId, @Field("total") double total);

    /**
     * pmoney is a float here but an int in the confirm calls, so 5 goes out as 5.0 here and as 5
     * there.
     */
    @FormUrlEncoded
    @POST("content/CommitSecondAndPartOrder")
    Call<String> CommitSecondAndPartOrder(@Field("whatConfirm") String whatConfirm, @Field("goodsId") String goodsId, @Field("userId") String userId, @Field("propId") String propId, @Field("count") int count, @Field("buydesc") String buydesc, @Field("addressId") String addressId, @Field("pmoney") float pmoney);

    /**
     * price is a double and pmoney an int, sent with the body part as buwei.
     */
    @FormUrlEncoded
    @POST("content/CommitBeauOrder")
    Call<String> CommitBeauOrder(@Field("whatConfirm") String whatConfirm, @Field("addressId") String addressId, @Field("buydesc") String buydesc, @Field("price") double price, @Field("buwei") String buwei, @Field("pmoney") int pmoney, @Field("userId") String userId);

    /**
     * imgUrl is plain text in the form, not file bytes. This interface declares no multipart call.
     */
    @FormUrlEncoded
    @POST("content/uploadBeauInfo")
    Call<String> uploadBeauInfo(@Field("userId") String userId, @Field("words") String words, @Field("imgUrl") String imgUrl);

    /**
     * isDamage is sent as a String, not a boolean. The back-price call below drops that field and
     * keeps xitong and buwei.
     */
    @FormUrlEncoded
    @POST("content/getBeautifyPrice")
    Call<String> getBeautifyPrice(@Field("xitong") String xitong, @Field("buwei") String buwei, @Field("isDamage") String isDamage);

    @FormUrlEncoded
    @POST("content/getBeautifyBackPrice")
    Call<String> getBeautifyBackPrice(@Field("xitong") String xitong, @Field("buwei") String buwei);
}
