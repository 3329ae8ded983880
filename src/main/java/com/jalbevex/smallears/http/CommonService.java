/*
 * Declares the app's REST endpoints for Retrofit, which generates the implementation. Each method
 * pairs an HTTP verb with a relative path and returns an RxJava Observable of an HttpResult
 * wrapping the typed payload, and no request is sent until that Observable is subscribed.
 * Parameter annotations decide where values go. @Body maps become the request body through the
 * configured converter. @QueryMap and @Query values go into the URL query string, even on POST
 * methods. @FieldMap needs @FormUrlEncoded and sends a form body, and @Part needs @Multipart.
 */
package com.jalbevex.smallears.http;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.http.HttpResult;
import com.jalbevex.smallears.bean.AcuPointBean;
import com.jalbevex.smallears.bean.AddressInfoBean;
import com.jalbevex.smallears.bean.AddressInfoListBean;
import com.jalbevex.smallears.bean.AliOssBean;
import com.jalbevex.smallears.bean.BannerBean;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.DiagnosisRecordInfoBean;
import com.jalbevex.smallears.bean.DictionaryInfoBean;
import com.jalbevex.smallears.bean.EnoughSupportSickNessBean;
import com.jalbevex.smallears.bean.ExchangeCodeBean;
import com.jalbevex.smallears.bean.LogisticsInfoBean;
import com.jalbevex.smallears.bean.MainArticleInfoBean;
import com.jalbevex.smallears.bean.MainHomeProductListInfoBean;
import com.jalbevex.smallears.bean.MessageInfoBean;
import com.jalbevex.smallears.bean.MyCustomerRecordBean;
import com.jalbevex.smallears.bean.MyPointRecordBean;
import com.jalbevex.smallears.bean.MyScoreInviteNoticeBean;
import com.jalbevex.smallears.bean.MyScoreRecordBean;
import com.jalbevex.smallears.bean.NewsInfoBean;
import com.jalbevex.smallears.bean.OrderInfoBean;
import com.jalbevex.smallears.bean.OrderListInfoBean;
import com.jalbevex.smallears.bean.ProductDetailGoodsBean;
import com.jalbevex.smallears.bean.ProductDetailParticularsBean;
import com.jalbevex.smallears.bean.SickNessTypeBean;
import com.jalbevex.smallears.bean.UserCancelStatusBean;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.bean.UserManualInfo;
import com.jalbevex.smallears.bean.VersionBean;
import com.jalbevex.smallears.bean.VideoRes;
import com.jalbevex.smallears.bean.WxPayBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {

    /**
     * 根据验证码进行登录
     *
     * @param params map中---phone:手机号;code:验证码
     * */
    @POST("loginUser/login")
    Observable<HttpResult<LoginBean>> loginByCode(
            @Body HashMap<String, Object> params);

    /**
     * 根据验证码进行微信登录
     *
     * @param params map中---phone:手机号;code:验证码
     * */
    @POST("loginUser/loginOpenid")
    Observable<HttpResult<LoginBean>> loginByOpenId(
            @Body HashMap<String, Object> params);

    /**
     * 根据密码进行登录
     *
     * @param map map中---phone:手机号;account:邮箱或手机号;pwd:密码
     * */
    @FormUrlEncoded
    @POST("xiaoerduo/login")
    Observable<HttpResult<LoginBean>> loginByPwd(@FieldMap HashMap<String, Object> map);

    /**
     * 修改个人资料
     *
     * @param map map中---userId:用户ID;sex用户性别重0-1;birthdayBirth:生日;name:昵称
     * */
    @POST("xed-purchase/xedUserCenter/updateUserInfo/v1")
    Observable<HttpResult<Object>> modifyUserInfo(@Body HashMap<String, Object> map);

    /**
     * 获取订单详情
     *
     * @param map map中---id:订单ID
     * */
    @GET("xed-orders/xedOrders/findOneById/v1")
    Observable<HttpResult<OrderInfoBean>> getOrderDetail(@QueryMap HashMap<String, Object> map);

    /**
     * 获取订单商品详情
     *
     * @param map map中---id:订单ID
     * */
    @GET("xed-orders/xedOrders/findSnapshotById/v1")
    Observable<HttpResult<ProductDetailGoodsBean>> getOrderSnapshotDetail(@QueryMap HashMap<String, Object> map);

    /**
     * 绑定邀请人
     *
     * @param map map中---userId:userId;code:邀请码
     * */
    @POST("xed-purchase/xedUserCenter/invitationCodeInviter/v1")
    Observable<HttpResult<Object>> bindInvitePerson(@QueryMap HashMap<String, Object> map);

    /**
     * 查看物流信息
     *
     * @param map map中---logisticsNumber:物流单号;freightCompanyLabel:物流公司code
     * */
    @GET("xed-logistics/xedLogistics/queryLogisticsByOrderNumber/v1")
    Observable<HttpResult<LogisticsInfoBean>> getLogisticsDetail(@QueryMap HashMap<String, Object> map);

    /**
     * 确认收货
     *
     * @param map map中---userId:用户名;orderNumber:订单号
     * */
    @GET("xed-orders/xedOrders/confirmReceipt/v1")
    Observable<HttpResult<String>> confirmReceipt(@QueryMap HashMap<String, Object> map);

    /**
     * 获取订单列表
     *
     * @param map map中---pageNum:pageNum;pageSize:pageSize;type:状态 0=全部 1=待付款 2=已付款 3=已取消 4=已发货 5=已完成;userId:用户名
     * */
    @GET("xed-orders/xedOrders/getOrders/list/v1")
    Observable<HttpResult<OrderListInfoBean>> getOrderList(@QueryMap HashMap<String, Object> map);

    /**
     * 同意用户服务及隐私协议
     *
     * */
    @GET("user/instructions")
    Observable<HttpResult<Object>> agreeInstructions();

    /**
     * 获取阿里云访问临时凭证
     *
     * */
    @GET("ossSecurityToken")
    Observable<HttpResult<AliOssBean>> getSTS();

    /**
     * 上传单个文件
     *
     * @param file 资源文件
     * */
    @Multipart
    @POST("system/upload")
    Observable<HttpResult<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 上传视频
     *
     * @param video 视频文件
     * */
    @Multipart
    @POST("system/uploadVideo")
    Observable<HttpResult<VideoRes>> uploadVideo(@Part MultipartBody.Part video);

    /**
     * 删除服务器文件
     *
     * @param url 文件路径
     * */
    @DELETE("system/del/file")
    Observable<HttpResult<Object>> deleteFile(@Query("url") String url);

    /**
     * 上传多个文件
     *
     * @param multipartBody 资源文件集合包装类
     * */
    @POST("system/batch/upload")
    Observable<HttpResult<String>> uploadFiles(@Body MultipartBody multipartBody);

    /**
     * 微信登录拿openid
     *
     * @param code 微信拉起授权后返回的code
     * */
    @GET("loginUser/app/openId")
    Observable<HttpResult<String>> getWxOpenId(@Query("code") String code);

    /**
     * 绑定手机号与openid
     *
     * @param params map中---phone:手机号;openid:微信openid;code:验证码
     * */
    @PUT("user/openId")
    Observable<HttpResult<Object>> bindWxInfo(
            @Body HashMap<String, Object> params);

    /**
     * 微信支付下单
     *
     * @param map map中 body:商品描述;
     *                  openId:微信openid; out_trade_no:商户订单号;total_fee:商品总金额; type:JSAPI=公众号支付 NATIVE=Native支付 APP=app支付
     * */
    @POST("purchase/app/uniformOrder")
    Observable<HttpResult<WxPayBean>> getRechargePayInfo(
            @Body HashMap<String, Object> map);

    /**
     * 发送验证码
     *
     * @param map map中  phone:手机号;type:类型 0=注册 1=验证 2=登录 3=找回密码 4=修改密码
     * */
    @GET("xiaoerduo/sms/code/send")
    Observable<HttpResult<Object>> sendCode(@QueryMap HashMap<String, Object> map);

    /**
     * 检查新版本
     *
     * @param param map中  version:当前APP版本号  buildNum:当前APP更新版本号
     * */
    @GET("xiaoerduo/appUpdateCheck")
    Observable<HttpResult<VersionBean>> checkVersionUpdate(@QueryMap HashMap<String, Object> param);

    /**
     * 根据手机号和密码注册
     *
     * @param param map中---phone:手机号;pwd:密码
     * */
    @FormUrlEncoded
    @POST("xiaoerduo/register")
    Observable<HttpResult<LoginBean>> registerByPhone(@FieldMap HashMap<String, Object> param);

    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param code  验证码
     * */
    @GET("loginUser/verify")
    Observable<HttpResult<Object>> vertifyCode(@Query("phone") String phone, @Query("code") String code);


    /**
     * 修改用户登录密码
     *
     * @param param map中---phone:手机号;newPwd:新密码;oldPwd:旧密码;
     * */
    @FormUrlEncoded
    @POST("xiaoerduo/password/update")
    Observable<HttpResult<Object>> modifyPwd(@FieldMap HashMap<String, Object> param);

    /**
     * 找回密码，设置新密码
     *
     * */
    @FormUrlEncoded
    @POST("xiaoerduo/password/getback")
    Observable<HttpResult<Object>> setNewPwd(@FieldMap HashMap<String, Object> param);

    /**
     * 获取用户单个信息
     *
     * @param map map中 userId:用户ID
     * */
    @GET("xed-purchase/xedUserCenter/getUserInfo/v1")
    Observable<HttpResult<UserInfoBean>> getUserInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 绑定推送设备token
     *
     * */
    @POST("xiaoerduo/sms/bindUser")
    Observable<HttpResult<LoginBean>> bindUMDeviceToken(@QueryMap HashMap<String, Object> params);

    /**
     * 获取阿里支付订单信息
     *
     * @param params map中---orderNumber:商品订单号
     * */
    @GET("xed-payment/xedPayment/alipay/v1")
    Observable<HttpResult<String>> getAliPayOrderInfo(
            @QueryMap HashMap<String, Object> params);

    /**
     * 获取微信支付订单信息
     *
     * @param params map中---orderNumber:商品订单号
     * */
    @GET("xed-payment/xedPayment/wxpay/v1")
    Observable<HttpResult<WxPayBean>> getWxPayOrderInfo(
            @QueryMap HashMap<String, Object> params);

    /**
     * 获取消息列表
     *
     * @param params map中---pageNum:页码	;pageSize:每页消息数	;phone:手机号	;type:消息类型 0通知消息 1知识消息
     */
    @POST("msg/list")
    Observable<HttpResult<BaseListBean<MessageInfoBean>>> getMessageList(@Body HashMap<String, Object> params);

    /**
     * 根据类型获取字典配置
     *
     */
    @GET("loginUser/dictionary/{code}")
    Observable<HttpResult<List<DictionaryInfoBean>>> getConfig(@Path("code") String code);

    /**
     * 获取收货地址
     *
     */
    @GET("xed-purchase/xedPurchase/getAddress/list/v1")
    Observable<HttpResult<AddressInfoListBean>> getAddressList(@QueryMap HashMap<String, Object> params);

    /**
     * 新增收货地址
     *
     */
    @POST("xed-purchase/xedPurchase/saveAddress/v1")
    Observable<HttpResult<AddressInfoBean>> addAddressInfo(@Body HashMap<String, Object> params);

    /**
     * 修改收货地址
     *
     */
    @POST("xed-purchase/xedPurchase/updateAddress/v1")
    Observable<HttpResult<AddressInfoBean>> modifyAddressInfo(@Body HashMap<String, Object> params,
                                                              @Query("addressId") String addressId);

    /**
     * 删除收货地址
     *
     */
    @POST("xed-purchase/xedPurchase/deleteAddress/v1")
    Observable<HttpResult<Object>> deleteAddressInfo(@Query("addressId") String addressId);

    /**
     * 获取首页文章
     *
     */
    @GET("xed-goods/xedArticle/getPageList/v1")
    Observable<HttpResult<BaseListBean<MainArticleInfoBean>>> getHomeNewsList(@QueryMap HashMap<String, Object> params);

    /**
     * 查询可用兑换码
     *
     */
    @POST("xed-purchase/xedPurchase/redeemCode/v1")
    Observable<HttpResult<ExchangeCodeBean>> checkExchangeCodeIsValid(@QueryMap HashMap<String, Object> params);

    /**
     * 查询商品列表
     *
     */
    @GET("xed-goods/xedGoods/getGoods/list/v1")
    Observable<HttpResult<MainHomeProductListInfoBean>> getHomeProductList(@QueryMap HashMap<String, Object> params);

    /**
     * 查询商品参数详情
     *
     */
    @GET("/xed-goods/xedGoods/getGoodsParticulars/byId/v1")
    Observable<HttpResult<ProductDetailParticularsBean>> getHomeProductParticularsDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 查询商品顶部详情
     *
     */
    @GET("xed-goods/xedGoods/getGoods/byId/v1")
    Observable<HttpResult<ProductDetailGoodsBean>> getHomeProductTopDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 提交下单
     *
     */
    @POST("xed-purchase/xedPurchase/submitOrder/v1")
    Observable<HttpResult<OrderInfoBean>> submitOrderInfo(@Body HashMap<String, Object> params);

    /**
     * 我的积分记录
     *
     */
    @GET("xed-purchase/xedUserCenter/findCountByAccount/v1")
    Observable<HttpResult<BaseListBean<MyPointRecordBean>>> getMyPointRecordList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取邀请人信息
     *
     */
    @GET("xed-purchase/xedUserCenter/findByInvitationCode/v1")
    Observable<HttpResult<UserInfoBean>> getInviteUserInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 我的医学专案积分记录
     *
     */
    @POST("integral/list")
    Observable<HttpResult<BaseListBean<MyScoreRecordBean>>> getMyScoreRecordList(@Body HashMap<String, Object> params);

    /**
     * 我的医学专案积分邀请通知
     *
     */
    @GET("integral/invite/list")
    Observable<HttpResult<List<MyScoreInviteNoticeBean>>> getMyScoreInviteNoticeInfo();

    /**
     * 获取病症列表
     *
     */
    @GET("xed-purchase/xedUserCenter/getIllnessType/v1")
    Observable<HttpResult<List<SickNessTypeBean>>> getSickNessInfo();

    /**
     * 获取顶部轮播图
     *
     */
    @GET("xed-goods/xedArticle/getBanner/v1")
    Observable<HttpResult<List<BannerBean>>> getTopBanners();

    /**
     * 上传点阵图
     *
     */
    @POST("xiaoerduo/acupoint/mark")
    Observable<HttpResult<AcuPointBean>> uploadAcuFiles(@Body MultipartBody multipartBody);

    /**
     * 查询点阵图疗效
     *
     */
    @POST("xiaoerduo/acupoint/records")
    Observable<HttpResult<DiagnosisRecordInfoBean>> getDiagnosisList(@QueryMap HashMap<String, Object> params);

    /**
     * 查询点阵图疗效详情
     *
     */
    @POST("xiaoerduo/acupoint/record")
    Observable<HttpResult<DiagnosisRecordInfoBean>> getDiagnosisDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 扣除点阵图诊断所需积分
     *
     */
    @POST("xed-purchase/xedUserCenter/getDiagnoseBalance/v1")
    Observable<HttpResult<EnoughSupportSickNessBean>> isEnoughSupportDiagnosis(@QueryMap HashMap<String, Object> params);

    /**
     * 获取教程列表
     *
     */
    @POST("manual/list")
    Observable<HttpResult<BaseListBean<UserManualInfo>>> getUseManual(@Body HashMap<String, Object> params);

    /**
     * 获取轮播图详情
     *
     */
    @GET("banner/{id}")
    Observable<HttpResult<BannerBean>> getBannerDetial(@Path("id") String bannerId);

    /**
     * 获取资讯列表
     *
     */
    @GET("xed-goods/xedArticle/getPageList/v1")
    Observable<HttpResult<BaseListBean<NewsInfoBean>>> getNewsList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取教程详情
     *
     */
    @GET("manual/{id}")
    Observable<HttpResult<UserManualInfo>> getManualDetial(@Path("id") String manualId);

    /**
     * 获取我的客户记录
     *
     */
    @GET("xed-purchase/xedUserCenter/findConsumerByUserId/v1")
    Observable<HttpResult<BaseListBean<MyCustomerRecordBean>>> getMyCustomerRecordList(@QueryMap HashMap<String, Object> params);

    /**
     * 注销账号
     *
     */
    @DELETE("user/cancel")
    Observable<HttpResult<Object>> cancelLationUser();

    /**
     * 检查账号注销状态
     *
     */
    @GET("user/check/cancel")
    Observable<HttpResult<UserCancelStatusBean>> checkCancelLationUser();

    /**
     * 获取个人信息
     *
     */
    @GET("user/personal")
    Observable<HttpResult<UserInfoBean>> getUserPersonal();

    /**
     * 个人实名认证
     *
     * @param param map中---accessToken:jwt口令;authCode:身份证正反面拼接逗号(,)分割
     * */
    @PUT("userAuth/authCode")
    Observable<HttpResult<Object>> vertifyPersonalCertificationCode(@Body HashMap<String, Object> param);

    /**
     * 添加子账户
     *
     */
    @POST("xed-purchase/xedUserCenter/rollbackBalance/v1")
    Observable<HttpResult<Object>> addChildAccount(@QueryMap HashMap<String, Object> params);

    /**
     * 添加我的客户
     *
     */
    @POST("xed-purchase/xedUserCenter/addConsumer/v1")
    Observable<HttpResult<Object>> addMyCustomer(@QueryMap HashMap<String, Object> params);
}
