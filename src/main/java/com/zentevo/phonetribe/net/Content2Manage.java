/*
 * Declares the content2 endpoints: each method builds a Call that posts its arguments as a
 * URL-encoded form body and yields the reply as a String once executed. Most take an order or item
 * id, some with a subId. refund is the only method that picks its path at call time.
 */
package com.zentevo.phonetribe.net;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Requests to the "content2" part of the server. Each answer is the server's base64 JSON text,
 * handed to the presenter as a String. The path's last part names the request; the form fields
 * carry its arguments under the names the presenter gives them.
 */
public interface Content2Manage {

    @FormUrlEncoded
    @POST("content2/getAllActivity")
    Call<String> getAllActivity(@Field("content") String content);

    @FormUrlEncoded
    @POST("content2/getAppStoreList")
    Call<String> getAppStoreList(@Field("section") String section, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * pmoney is a float sent through its text form, e.g. 99.5f becomes pmoney=99.5; amounts summed
     * in float before the call may pick up rounding.
     */
    @FormUrlEncoded
    @POST("content2/getBeauSearch")
    Call<String> getBeauSearch(@Field("xitong") String xitong, @Field("person") String person, @Field("damage") String damage, @Field("userId") String userId, @Field("pmoney") float pmoney);

    @FormUrlEncoded
    @POST("content2/getOrderList")
    Call<String> getOrderList(@Field("userId") String userId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Adds keyWord to the paging fields of getOrderList; a null keyWord is dropped from the body.
     */
    @FormUrlEncoded
    @POST("content2/getOrderSearchList")
    Call<String> getOrderSearchList(@Field("userId") String userId, @Field("keyWord") String keyWord, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("content2/getOrderDetail")
    Call<String> getOrderDetail(@Field("id") String id);

    /**
     * Names the order by orderId, where most other calls here use id.
     */
    @FormUrlEncoded
    @POST("content2/cancelOrder")
    Call<String> cancelOrder(@Field("orderId") String orderId);

    /**
     * Sends the same three fields as refund below but with its path fixed.
     */
    @FormUrlEncoded
    @POST("content2/refundMoney")
    Call<String> refundMoney(@Field("id") String id, @Field("imgUrl") String imgUrl, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("content2/confirmReceive")
    Call<String> confirmReceive(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("content2/beauConfirmReceive")
    Call<String> beauConfirmReceive(@Field("id") String id);

    @FormUrlEncoded
    @POST("content2/agreeDiff")
    Call<String> agreeDiff(@Field("id") String id);

    @FormUrlEncoded
    @POST("content2/disagreeDiff")
    Call<String> disagreeDiff(@Field("id") String id);

    /**
     * Takes the same id and subId as complete below; only the path tells the two apart.
     */
    @FormUrlEncoded
    @POST("content2/noComplete")
    Call<String> noComplete(@Field("id") String id, @Field("subId") String subId);

    @FormUrlEncoded
    @POST("content2/complete")
    Call<String> complete(@Field("id") String id, @Field("subId") String subId);

    @FormUrlEncoded
    @POST("content2/abnormalRecover")
    Call<String> abnormalRecover(@Field("id") String id);

    @FormUrlEncoded
    @POST("content2/abnormalBeau")
    Call<String> abnormalBeau(@Field("id") String id);

    @FormUrlEncoded
    @POST("content2/{path}")
    Call<String> refund(@Path("path") String path, @Field("id") String id, @Field("imgUrl") String imgUrl, @Field("reason") String reason);

    /**
     * count is a String here, not an int, so the caller formats the number.
     */
    @FormUrlEncoded
    @POST("content2/renewGood")
    Call<String> renewGood(@Field("id") String id, @Field("subId") String subId, @Field("count") String count);

    /**
     * whatComment travels as a plain field next to id, userId and comment.
     */
    @FormUrlEncoded
    @POST("content2/addComment")
    Call<String> addComment(@Field("whatComment") String whatComment, @Field("id") String id, @Field("userId") String userId, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("content2/addRecycleComment")
    Call<String> addRecycleComment(@Field("userId") String userId, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("content2/sendGood")
    Call<String> sendGood(@Field("id") String id, @Field("logistics") String logistics, @Field("num") String num, @Field("name") String name, @Field("phone") String phone);

    /**
     * Takes the logistics and num of sendGood without its name and phone.
     */
    @FormUrlEncoded
    @POST("content2/returnGood")
    Call<String> returnGood(@Field("id") String id, @Field("logistics") String logistics, @Field("num") String num);

    /**
     * num is a String, so the caller formats the new quantity.
     */
    @FormUrlEncoded
    @POST("content2/changeCartNum")
    Call<String> changeCartNum(@Field("cartId") String cartId, @Field("num") String num);

    /**
     * Both userId and cardId are Strings, sent under exactly those field names.
     */
    @FormUrlEncoded
    @POST("content2/endShopCart")
    Call<String> endShopCart(@Field("userId") String userId, @Field("cardId") String cardId);
}
