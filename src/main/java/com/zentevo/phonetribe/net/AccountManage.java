/*
 * Declares the account endpoints as a Retrofit interface: each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Form-encoded POSTs put every argument
 * into the request body under its @Field name. Values are turned into text with String.valueOf,
 * and null ones are left out. The two @GET methods take no arguments and send no body. A Call runs
 * once, so repeating a request needs clone(). Five calls share the deviceType, phoneType, kdata
 * and ver fields, and many others name the user through key, customerId or memberId.
 */
package com.zentevo.phonetribe.net;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * Requests to the "account" part of the server. Each answer is the server's base64 JSON text,
 * handed to the presenter as a String. The path's last part names the request; the form fields
 * carry its arguments under the names the presenter gives them.
 */
public interface AccountManage {

    /**
     * ints go as decimal text, so deviceType 1 becomes deviceType=1; a null mobile or nickName is
     * dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("account/register")
    Call<String> register(@Field("deviceType") int deviceType, @Field("phoneType") int phoneType, @Field("kdata") String kdata, @Field("ver") String ver, @Field("mobile") String mobile, @Field("password") String password, @Field("nickName") String nickName, @Field("code") String code);

    /**
     * Takes userName plus a numeric useTarget, where sendBackCode below takes userName plus a
     * telNo string.
     */
    @FormUrlEncoded
    @POST("account/sendCode")
    Call<String> sendCode(@Field("deviceType") int deviceType, @Field("phoneType") int phoneType, @Field("kdata") String kdata, @Field("ver") String ver, @Field("userName") String userName, @Field("useTarget") int useTarget);

    @FormUrlEncoded
    @POST("account/sendBackCode")
    Call<String> sendBackCode(@Field("deviceType") int deviceType, @Field("phoneType") int phoneType, @Field("kdata") String kdata, @Field("ver") String ver, @Field("userName") String userName, @Field("telNo") String telNo);

    /**
     * Sends only userName and telNo, without the four device fields the other code requests carry.
     */
    @FormUrlEncoded
    @POST("account/authCodeRetrive")
    Call<String> authCodeRetrive(@Field("userName") String userName, @Field("telNo") String telNo);

    /**
     * Fields are URL-encoded in the body, so a password holding & or = still arrives as one value.
     */
    @FormUrlEncoded
    @POST("account/login")
    Call<String> login(@Field("deviceType") int deviceType, @Field("phoneType") int phoneType, @Field("kdata") String kdata, @Field("ver") String ver, @Field("userName") String userName, @Field("password") String password);

    /**
     * Posts cId, key and id; deleteCollectionByGoodsId below reaches a different path with gId and
     * goodsId instead.
     */
    @FormUrlEncoded
    @POST("account/deleteCollection")
    Call<String> deleteCollection(@Field("cId") String cId, @Field("key") String key, @Field("id") String id);

    @FormUrlEncoded
    @POST("account/deleteCollectionByGoodsId")
    Call<String> deleteCollectionByGoodsId(@Field("gId") String gId, @Field("key") String key, @Field("goodsId") String goodsId);

    @GET("account/getAboutSjbl")
    Call<String> getAboutSjbl();

    @FormUrlEncoded
    @POST("account/collectionList")
    Call<String> collectionList(@Field("key") String key);

    /**
     * type is an int and goes as its decimal text beside key and goodsId.
     */
    @FormUrlEncoded
    @POST("account/addCollection")
    Call<String> addCollection(@Field("key") String key, @Field("goodsId") String goodsId, @Field("type") int type);

    /**
     * Shares the device fields with login but names the account by telNo and sends only the new
     * password, unlike updatePsw, which sends key, oldPsw and newPsw.
     */
    @FormUrlEncoded
    @POST("account/changePwd")
    Call<String> changePwd(@Field("deviceType") int deviceType, @Field("phoneType") int phoneType, @Field("kdata") String kdata, @Field("ver") String ver, @Field("telNo") String telNo, @Field("password") String password);

    /**
     * Differs from upDatePsw below only in the case of its name; the two reach different paths
     * with different fields, so a call site's choice decides which request goes out.
     */
    @FormUrlEncoded
    @POST("account/updatePsw")
    Call<String> updatePsw(@Field("key") String key, @Field("oldPsw") String oldPsw, @Field("newPsw") String newPsw);

    @FormUrlEncoded
    @POST("account/getUserInfo")
    Call<String> getUserInfo(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("account/getThirdLoginInfo")
    Call<String> getThirdLoginInfo(@Field("openId") String openId);

    @FormUrlEncoded
    @POST("account/addUserSuggestion")
    Call<String> addUserSuggestion(@Field("key") String key, @Field("advice") String advice, @Field("contact") String contact);

    @FormUrlEncoded
    @POST("account/coinIncomeList")
    Call<String> coinIncomeList(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("account/coinExpendList")
    Call<String> coinExpendList(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("account/coinSearchList")
    Call<String> coinSearchList(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("account/getMyCoin")
    Call<String> getMyCoin(@Field("customerId") String customerId);

    @FormUrlEncoded
    @POST("account/getMyCountList")
    Call<String> getMyCountList(@Field("customerId") String customerId);

    /**
     * The image travels as base64 text inside a form field, which makes it about a third larger
     * than the raw bytes before URL encoding adds more for + and /.
     */
    @FormUrlEncoded
    @POST("account/uploadImg")
    Call<String> uploadImg(@Field("key") String key, @Field("base64Image") String base64Image);

    /**
     * Addresses the user by customerId, where upDatePersonInfo below uses key plus appArea and
     * deviceType.
     */
    @FormUrlEncoded
    @POST("account/setPersonInfo")
    Call<String> setPersonInfo(@Field("customerId") String customerId, @Field("email") String email, @Field("imgUrl") String imgUrl, @Field("nickName") String nickName, @Field("mobile") String mobile);

    /**
     * appArea comes before deviceType; both are ints, so swapped arguments still compile and send
     * the wrong values.
     */
    @FormUrlEncoded
    @POST("account/upDatePsw")
    Call<String> upDatePsw(@Field("appArea") int appArea, @Field("deviceType") int deviceType, @Field("memberId") String memberId, @Field("memberTel") String memberTel, @Field("passwordNew") String passwordNew, @Field("passwordOld") String passwordOld);

    @FormUrlEncoded
    @POST("account/upDatePersonInfo")
    Call<String> upDatePersonInfo(@Field("appArea") int appArea, @Field("deviceType") int deviceType, @Field("memberTel") String memberTel, @Field("nickname") String nickname, @Field("email") String email, @Field("key") String key);

    @FormUrlEncoded
    @POST("account/addAddress")
    Call<String> addAddress(@Field("key") String key, @Field("nickName") String nickName, @Field("province") String province, @Field("city") String city, @Field("counties") String counties, @Field("address") String address, @Field("mobile") String mobile, @Field("tel") String tel, @Field("defaultFlag") String defaultFlag);

    @FormUrlEncoded
    @POST("account/deleteLocation")
    Call<String> deleteLocation(@Field("aId") String aId, @Field("customerId") String customerId, @Field("id") String id);

    @FormUrlEncoded
    @POST("account/deletePlace")
    Call<String> deletePlace(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("memberId") String memberId, @Field("memberTel") String memberTel, @Field("receiverDataId") String receiverDataId);

    /**
     * isDefault is sent as true or false. It is overloaded with getAddressList(String) below,
     * which posts to another path; Java picks between them by the argument list, so changing one
     * signature can switch which endpoint a call site reaches.
     */
    @FormUrlEncoded
    @POST("account/getAddressList")
    Call<String> getAddressList(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("memberId") String memberId, @Field("memberTel") String memberTel, @Field("isDefault") boolean isDefault);

    /**
     * deviceType comes before appArea here, the reverse of getAddressUpdate below; remarkType
     * stays a String and isDefault goes as true or false.
     */
    @FormUrlEncoded
    @POST("account/getAddressAdd")
    Call<String> getAddressAdd(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("memberId") String memberId, @Field("receiverName") String receiverName, @Field("receiverTel") String receiverTel, @Field("receiverProvince") String receiverProvince, @Field("receiverCity") String receiverCity, @Field("receiverCounty") String receiverCounty, @Field("receiverAddress") String receiverAddress, @Field("remarkType") String remarkType, @Field("isDefault") boolean isDefault);

    /**
     * Names the address by receiverDataId and sends no memberId; its two leading ints are in the
     * opposite order from getAddressAdd, which the compiler cannot catch.
     */
    @FormUrlEncoded
    @POST("account/getAddressUpdate")
    Call<String> getAddressUpdate(@Field("appArea") int appArea, @Field("deviceType") int deviceType, @Field("receiverDataId") String receiverDataId, @Field("receiverName") String receiverName, @Field("receiverTel") String receiverTel, @Field("receiverProvince") String receiverProvince, @Field("receiverCity") String receiverCity, @Field("receiverCounty") String receiverCounty, @Field("receiverAddress") String receiverAddress, @Field("remarkType") String remarkType, @Field("isDefault") boolean isDefault);

    @FormUrlEncoded
    @POST("account/getAddressDefault")
    Call<String> getAddressDefault(@Field("deviceType") int deviceType, @Field("appArea") int appArea, @Field("memberId") String memberId, @Field("memberTel") String memberTel, @Field("receiverDataId") String receiverDataId);

    /**
     * Takes only key; the single String argument is what makes Java choose this overload and its
     * path.
     */
    @FormUrlEncoded
    @POST("account/getAddressBoCaiList")
    Call<String> getAddressList(@Field("key") String key);

    @FormUrlEncoded
    @POST("account/getAddressDetail")
    Call<String> getAddressDetail(@Field("aid") String aid, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("account/getMessageCenter")
    Call<String> getMessageCenter(@Field("key") String key);

    @FormUrlEncoded
    @POST("account/getTypeMessage")
    Call<String> getTypeMessage(@Field("key") String key, @Field("id") int id);

    /**
     * pageIndex and pageSize go as decimal text, e.g. 1 and 20 become pageIndex=1&pageSize=20;
     * whether the first page is 0 or 1 is set by the server.
     */
    @FormUrlEncoded
    @POST("account/getCartList")
    Call<String> getCartList(@Field("key") String key, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * buyNum is an int, while skuId and goodsSource are passed through as text.
     */
    @FormUrlEncoded
    @POST("account/addToShopCart")
    Call<String> addToShopCart(@Field("key") String key, @Field("skuId") String skuId, @Field("buyNum") int buyNum, @Field("goodsSource") String goodsSource);

    /**
     * cartIds is one String, so several carts go in that single value in whatever form caller and
     * server agree on.
     */
    @FormUrlEncoded
    @POST("account/deleteShopCart")
    Call<String> deleteShopCart(@Field("key") String key, @Field("shopName") String shopName, @Field("cartIds") String cartIds);

    /**
     * Every argument travels in the single field data, whose content the caller prepares.
     */
    @FormUrlEncoded
    @POST("account/setTradeAccount")
    Call<String> setTradeAccount(@Field("data") String data);

    /**
     * Like getAboutSjbl, a plain GET with no arguments and no body.
     */
    @GET("account/getBankList")
    Call<String> getBankList();
}
