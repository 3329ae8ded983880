/*
 * Turns each remote endpoint the app calls into an RxJava Observable, by way of one CommonService
 * proxy held by a lazily created shared instance. Most public methods follow one path: they put
 * their arguments into a HashMap under the server's key names, and often add the stored login
 * account or token, the app version name and a device-info string. They then call the matching
 * CommonService method and flatMap the reply through ApiUtil.flatResult into the declared payload
 * type. Last, they apply a new ApiSchedulers transformer. The maps are filled when the method is
 * called, so stored values such as the login token are the ones held at that moment. Timeout and
 * base URL come from three overrides of BaseApi hooks.
 */
package com.jalbevex.smallears.http;

import android.content.Context;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.http.ApiSchedulers;
import com.jalbevex.library.http.ApiUtil;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.utils.PackageUtils;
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
import com.jalbevex.smallears.manager.SystemSettingManager;
import com.jalbevex.smallears.utils.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class CommonApi extends BaseApi {
    /**
     * Built once in the constructor and never reassigned. Every request method in this class goes
     * through this one proxy.
     */
    protected final CommonService service;

    /**
     * volatile is what makes the double-checked locking in getInstance work: without it, a second
     * thread could see a non-null reference to a CommonApi whose service field it does not yet see
     * as set.
     */
    private static volatile CommonApi instance = null;

    /**
     * Only the first call's Context is used. If screen A calls getInstance(a) and screen B later
     * calls getInstance(b), both get the instance built from a, and b is ignored. The outer null
     * check skips the lock once the instance exists, and the inner check stops two threads that
     * both passed the outer check from building two instances.
     */
    public static CommonApi getInstance(Context context) {
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi(context);
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance. The proxy comes from BaseApi's
     * getRetrofit, which is given the same Context passed to the first getInstance call.
     */
    private CommonApi(Context context) {
        //通过retrofit拿到webservice 实例
        service = getRetrofit(context).create(CommonService.class);
    }

    @Override
    protected long getTimeOut() {
        return 10;
    }

    @Override
    protected TimeUnit getTimeOutUnit() {
        return TimeUnit.SECONDS;
    }

    @Override
    protected String getBaseUrl() {
        // Keep the trailing slash, because Retrofit rejects a base URL whose path does not end in
        // one. The relative paths declared in CommonService resolve against this root.
        return "https://api.hearing.example/";
    }

    public Observable<Object> bindWxInfo(String userId, String openid) {
        // The user id comes from the caller rather than from the stored login bean, so this call
        // does not depend on a saved login. Neither the version nor the device fields are added.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("userId", userId);
        objectHashMap.put("openid", openid);
        // flatMap passes each raw service reply to ApiUtil.flatResult, which yields the
        // Observable<Object> declared here, and compose then applies a fresh ApiSchedulers
        // transformer. Every request method below ends with these same two steps.
        return service.bindWxInfo(objectHashMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<VideoRes> uploadVideo(MultipartBody.Part part){
        // The multipart part is forwarded unchanged, with no map and no version or device fields
        // around it.
        return service.uploadVideo(part)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<List<BannerBean>> getTopBanners() {
        return service.getTopBanners()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<List<DictionaryInfoBean>> getConfig(String configType) {
        // configType is handed straight to the service as its only argument, with no map.
        return service.getConfig(configType)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<AliOssBean> getSTS() {
        return service.getSTS()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<BaseListBean<NewsInfoBean>> getNewsList(int nowPage) {
        // Pages use the keys nowPage and pageSize, with the size fixed at 10. Asking for nowPage 3
        // therefore sends nowPage=3 and pageSize=10.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("nowPage", nowPage);
        requestMap.put("pageSize", 10);
        return service.getNewsList(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<DiagnosisRecordInfoBean> getDiagnosisList(int _pageIndex, String tokenId) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // This endpoint takes underscore-prefixed paging keys, _pageIndex and _pageSize, unlike
        // the nowPage/pageSize pair used elsewhere. The size is still fixed at 10.
        requestMap.put("_pageIndex", _pageIndex);
        requestMap.put("_pageSize", 10);
        // android.text.TextUtils is spelled out in full because the imported com.jalbevex.smallears
        // TextUtils already holds the simple name and supplies getPhoneInfo. The Android one
        // treats null and "" alike, so both fall back to the stored login token.
        if (!android.text.TextUtils.isEmpty(tokenId)){
            requestMap.put("_tokenId", tokenId);
        }else{
            requestMap.put("_tokenId", AccountManager.getInstance(context).getLoginBean().getTokenId());
        }
        // The version name is read from the installed package, and minfo is the device string
        // built by the app's own TextUtils.getPhoneInfo. Many of the methods below send this same
        // pair.
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo", TextUtils.getPhoneInfo(context));
        return service.getDiagnosisList(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<OrderListInfoBean> getOrderList(int status, int nowPage){
        // The login bean is read before the map is built. If getLoginBean returns null, the
        // getAccount call throws from this method itself, before any Observable exists, so the
        // caller's onError is never reached.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String,Object> requestMap = new HashMap<>();
        requestMap.put("nowPage",nowPage);
        requestMap.put("pageSize",10);
        requestMap.put("status",status);
        // The account is sent under the key usrId here. getAddressList sends it as userId and
        // checkExchangeCodeIsValid as userAccount, so each key is kept as the server expects it.
        requestMap.put("usrId",loginBean.getAccount());
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo",TextUtils.getPhoneInfo(context));
        return service.getOrderList(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<AddressInfoListBean> getAddressList(int nowPage){
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String,Object> requestMap = new HashMap<>();
        requestMap.put("nowPage",nowPage);
        requestMap.put("pageSize",10);
        requestMap.put("userId",loginBean.getAccount());
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo",TextUtils.getPhoneInfo(context));
        return service.getAddressList(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    /**
     * totalPrice is autoboxed to a Double in the map. The redeem code, goods id and current
     * account travel together, so a code is checked against one goods item and one price for this
     * user.
     */
    public Observable<ExchangeCodeBean> checkExchangeCodeIsValid(String redeemCode, String goodsId, double totalPrice){
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String,Object> requestMap = new HashMap<>();
        requestMap.put("redeemCode",redeemCode);
        requestMap.put("goodsId",goodsId);
        requestMap.put("userAccount", loginBean.getAccount());
        requestMap.put("totalPrice", totalPrice);
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo",TextUtils.getPhoneInfo(context));
        return service.checkExchangeCodeIsValid(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<OrderInfoBean> submitOrderInfo(String userRedeemCode, String addressId, int buyCount, double freight, String goodsId,
                                                     String description, String remarks) {
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        // Caller arguments are renamed to server keys: description becomes goodsSpecification,
        // remarks becomes orderRemarks and userRedeemCode becomes redeemCode. The logged-in
        // account is sent as createBy.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("addressId",addressId);
        requestMap.put("buyCount", buyCount);
        requestMap.put("createBy", loginBean.getAccount());
        requestMap.put("freight", freight);
        requestMap.put("goodsId", goodsId);
        requestMap.put("goodsSpecification", description);
        requestMap.put("orderRemarks", remarks);
        requestMap.put("redeemCode", userRedeemCode);
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo", TextUtils.getPhoneInfo(context));
        return service.submitOrderInfo(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<AddressInfoBean> addAddressInfo(String userName, String telephone, String address, String defStatus) {
        // No appVersion or minfo is added here. defStatus is sent as the string given, under
        // isDefault, and the owner is the stored login account.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("address",address);
        requestMap.put("isDefault", defStatus);
        requestMap.put("name", userName);
        requestMap.put("telephoneNumber", telephone);
        requestMap.put("userId", loginBean.getAccount());
        return service.addAddressInfo(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<AddressInfoBean> modifyAddressInfo(String addressId, String userName, String telephone, String address, String defStatus) {
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        // The body has the same five keys as addAddressInfo. addressId is not in the map: it goes
        // to the service as a separate argument.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("address",address);
        requestMap.put("isDefault", defStatus);
        requestMap.put("name", userName);
        requestMap.put("telephoneNumber", telephone);
        requestMap.put("userId", loginBean.getAccount());
        return service.modifyAddressInfo(requestMap, addressId)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<Object> deleteAddressInfo(String addressId) {
        // Only the address id is sent, with no account or version fields.
        return service.deleteAddressInfo(addressId)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<DiagnosisRecordInfoBean> getDiagnosisDetail(String recordId, String tokenId) {
        // Unlike getDiagnosisList, the login bean is read on every call, even when a tokenId is
        // given, so a null login bean fails here whichever token is supplied.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestMap = new HashMap<>();
        // android.text.TextUtils.isEmpty picks the token. A null or empty tokenId gives the stored
        // login token, while a tokenId such as "t1" is sent as is.
        requestMap.put("_tokenId", android.text.TextUtils.isEmpty(tokenId) ? loginBean.getTokenId() : tokenId);
        requestMap.put("recordId", recordId);
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo", TextUtils.getPhoneInfo(context));
        return service.getDiagnosisDetail(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    public Observable<Object> sendCode(String phoneNumber, String type) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // The caller's type argument is sent under the key appId, not type.
        requestMap.put("appId", type);
        requestMap.put("phone", phoneNumber);
        requestMap.put("appVersion", PackageUtils.getVersionName(context));
        requestMap.put("minfo", TextUtils.getPhoneInfo(context));
        return service.sendCode(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> vertifyCode(String phoneNumber, String code) {
        // The phone number and code go to the service as two plain arguments, with no map.
        return service.vertifyCode(phoneNumber, code)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<UserInfoBean> getUserInfo() {
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        //获取个人数据
        HashMap<String,Object> requestMap = new HashMap<>();
        // Only the stored account is sent, with no token, version or device fields.
        requestMap.put("userAccount",loginBean.getAccount());
        return service.getUserInfo(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> cancelLationUser() {
        // No parameters are sent from here. This method reads nothing from the stored login bean,
        // and neither do the two that follow.
        return service.cancelLationUser()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<UserCancelStatusBean> checkCancelLationUser(){
        return service.checkCancelLationUser()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> agreeInstructions(){
        return service.agreeInstructions()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<UserInfoBean> getUserPersonal() {
        // 获取用户个人信息，mine
        return service.getUserPersonal()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
     * 编辑个人信息
     */
    public Observable<Object> modifyUserInfo(String userName, String userHeadPortrait, String individualResume, String gender, String birthday) {
        // userName, userHeadPortrait and individualResume are stored exactly as passed, null
        // included. The empty-string handling below applies only to gender and birthday.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("userName", userName);
        requestMap.put("userHeadPortrait", userHeadPortrait);
        requestMap.put("individualResume", individualResume);
        // gender and birthday must not be null, since equals is called on them directly. An empty string
        // becomes a null value: the key stays in the map but holds null, not "".
        if (gender.equals("")) {
            requestMap.put("gender", null);
        } else {
            requestMap.put("gender", gender);
        }
        if (birthday.equals("")) {
            requestMap.put("birthday", null);
        } else {
            requestMap.put("birthday", birthday);

        }
        // The editor is recorded as the stored login account, so a null login bean throws here
        // only after the map has been partly filled.
        requestMap.put("updateBy", loginBean.getAccount());
        return service.modifyUserInfo(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
     * 用户使用说明 banner
     */
    public Observable<BaseListBean<UserManualInfo>> getUseManual(int pageNumber) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // This endpoint pages with pageNumber, not nowPage, and the size is fixed at 10.
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("pageSize", 10);
        return service.getUseManual(requestMap)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<LoginBean> loginByCode(String phoneNumber, String sms, String weixinOpenId) {
        // No login bean is read, as this call obtains one. weixinOpenId may be null, which HashMap
        // accepts as a value.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", phoneNumber);
        requestParams.put("code", sms);
        requestParams.put("openid", weixinOpenId);
        return service.loginByCode(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<LoginBean> loginByPwd(String user, String pwd) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", user);
        requestParams.put("password", pwd);
        // The push device token is read from SystemSettingManager at call time. If it has not been
        // obtained yet, whatever that getter returns at that moment is sent.
        requestParams.put("deviceToken", SystemSettingManager.getInstance(context).getUmDeviceToken());
        // This is capitalised "Android", while checkVersionUpdate sends "android" under type. Each
        // value is sent exactly as written.
        requestParams.put("deviceType", "Android");
        requestParams.put("appVersion", PackageUtils.getVersionName(context));
        requestParams.put("minfo", TextUtils.getPhoneInfo(context));
        return service.loginByPwd(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
     * 绑定推送设备 token 到当前登录账号
     */
    public Observable<LoginBean> bindUMDeviceToken() {
        // Pairs the stored login token with the current push device token. It needs a stored login
        // bean, and it sends whatever device token SystemSettingManager holds at call time.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("_tokenId", loginBean.getTokenId());
        requestParams.put("deviceToken", SystemSettingManager.getInstance(context).getUmDeviceToken());
        requestParams.put("deviceType", "Android");
        requestParams.put("appVersion", PackageUtils.getVersionName(context));
        requestParams.put("minfo", TextUtils.getPhoneInfo(context));
        return service.bindUMDeviceToken(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<LoginBean> registerByPhone(String phone, String password, String code, String inviterCode) {
        // No login bean is read. inviterCode is sent as given, null included.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", phone);
        requestParams.put("password", password);
        requestParams.put("code", code);
        requestParams.put("inviterCode", inviterCode);
        requestParams.put("appVersion", PackageUtils.getVersionName(context));
        requestParams.put("minfo", TextUtils.getPhoneInfo(context));
        return service.registerByPhone(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> addMyCustomer(String phoneNumber, String customerStr, String verificationCode) {
        // The customer's phone, name and verification code are sent along with the current
        // account, which ties the new customer to the logged-in user.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("consumerMobileNumber", phoneNumber);
        requestParams.put("consumerName", customerStr);
        requestParams.put("verificationCode", verificationCode);
        requestParams.put("account", loginBean.getAccount());
        requestParams.put("appVersion", PackageUtils.getVersionName(context));
        requestParams.put("minfo", TextUtils.getPhoneInfo(context));
        return service.addMyCustomer(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> setNewPwd(String pwdPhone, String newPassword, String smsCode) {
        // No login bean is used. The phone number and SMS code identify the account whose password
        // is reset.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", pwdPhone);
        requestParams.put("newPassword", newPassword);
        requestParams.put("code", smsCode);
        return service.setNewPwd(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<LoginBean> loginByOpenId(String weixinOpenId) {
        // Only the open id is sent, with no version or device fields.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("openid", weixinOpenId);
        return service.loginByOpenId(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<String> uploadFile(MultipartBody.Part part) {
        // The payload comes back as a String, unlike uploadVideo, which yields a VideoRes for the
        // same kind of part.
        return service.uploadFile(part)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }


    public Observable<Object> deleteFile(String fileId) {
        // The file id is passed straight through as the only argument.
        return service.deleteFile(fileId)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }



    public Observable<VersionBean> checkVersionUpdate(int verNum) {
        // verNum is the caller's integer version and appVersion the installed version name, so
        // both forms of the version go to the server.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("type", "android");
        requestParams.put("verNum", verNum);
        requestParams.put("appVersion", PackageUtils.getVersionName(context));
        requestParams.put("minfo", TextUtils.getPhoneInfo(context));
        return service.checkVersionUpdate(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<String> uploadFiles(MultipartBody body){
        // The whole MultipartBody is forwarded as built by the caller, and the result is a String.
        return service.uploadFiles(body)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<AcuPointBean> uploadAcuFiles(MultipartBody body){
        // Takes the same kind of body as uploadFiles, but the reply is unwrapped as an
        // AcuPointBean.
        return service.uploadAcuFiles(body)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }


    public Observable<Object> vertifyPersonalCertificationCode(String authcode, String flowId) {
        // Only the two values from the caller are sent, with no login, version or device fields.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("authcode", authcode);
        requestParams.put("flowId", flowId);
        return service.vertifyPersonalCertificationCode(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<UserManualInfo> getManualDetial(String manualId) {
        // The manual id is passed directly, not in a map.
        return service.getManualDetial(manualId)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<BannerBean> getBannerDetial(String bannerId) {
        // The banner id is passed directly, not in a map.
        return service.getBannerDetial(bannerId)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<String> getWxOpenId(String code) {
        // The code is passed directly and the reply is unwrapped as a plain String.
        return service.getWxOpenId(code)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> modifyPwd(String phone, String oldPwd, String newPwd, String code) {
        // The phone number comes from the caller, not the login bean, while the token comes from
        // the stored login. The old password, new password and SMS code are all sent in one
        // request.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("currentPassword", oldPwd);
        requestParams.put("code", code);
        requestParams.put("newPassword", newPwd);
        requestParams.put("_tokenId", loginBean.getTokenId());
        requestParams.put("phone", phone);
        requestParams.put("appVersion", PackageUtils.getVersionName(context));
        requestParams.put("minfo", TextUtils.getPhoneInfo(context));

        return service.modifyPwd(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
     * 获取home 页面的新闻列表数据
     */

    public Observable<BaseListBean<MainArticleInfoBean>> getHomeNewsList(int nowPage) {
        //获取home 页面的新闻列表数据
        HashMap<String, Object> requestParams = new HashMap<>();
        // The home news list pages with nowPage and a fixed size of 10, and sends no account.
        requestParams.put("nowPage", nowPage);
        requestParams.put("pageSize", 10);
        return service.getHomeNewsList(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }
    /**
     * 获取home 页面的产品列表数据
     */
    public Observable<MainHomeProductListInfoBean> getHomeProductList(int nowPage) {
        //获取home 页面的产品列表数据
        HashMap<String, Object> requestParams = new HashMap<>();
        // The home product list pages the same way, with nowPage and a fixed size of 10.
        requestParams.put("nowPage", nowPage);
        requestParams.put("pageSize", 10);
        return service.getHomeProductList(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<ProductDetailGoodsBean> getHomeProductTopDetail(String goodsId) {
        //获取产品介绍详情 top + 无数据跳转页
        HashMap<String, Object> requestParams = new HashMap<>();
        // Only goodsId is sent, and it is wrapped in a map even though it is the single value.
        requestParams.put("goodsId", goodsId);
        return service.getHomeProductTopDetail(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 订单快照（商品详情）
    */
    public Observable<ProductDetailGoodsBean> getOrderSnapshotDetail(String orderId) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // Takes an order id but yields a ProductDetailGoodsBean, the same type
        // getHomeProductTopDetail returns for a goods id.
        requestParams.put("orderId", orderId);
        return service.getOrderSnapshotDetail(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }


    /**
    * 订单详情
    */
    public Observable<OrderInfoBean> getOrderDetail(String orderId) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // Only orderId is sent, with no account or token.
        requestParams.put("orderId", orderId);
        return service.getOrderDetail(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 确认收货
    */
    public Observable<String> confirmReceipt(String orderId) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // Only orderId is sent, and the reply is unwrapped as a String.
        requestParams.put("orderId", orderId);
        return service.confirmReceipt(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 产品---详情----
    */
    public Observable<ProductDetailParticularsBean> getHomeProductParticularsDetail(String goodsId) {
        //获取产品介绍详情 context + 无数据跳转页
        HashMap<String, Object> requestParams = new HashMap<>();
        // Same request shape as getHomeProductTopDetail, but unwrapped as a
        // ProductDetailParticularsBean.
        requestParams.put("goodsId", goodsId);
        return service.getHomeProductParticularsDetail(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<LogisticsInfoBean> getLogisticsDetail(String orderId, String logisticsCode, String logisticNumber) {
        //获取物流状态
        HashMap<String, Object> requestParams = new HashMap<>();
        // The server keys are short: id holds the order id, com the logistics code and num the
        // tracking number.
        requestParams.put("id", orderId);
        requestParams.put("com", logisticsCode);
        requestParams.put("num", logisticNumber);
        return service.getLogisticsDetail(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 获取订单验签
    */
    public Observable<String> getAliPayOrderInfo(String orderNumber) {
        //获取订单验签
        HashMap<String, Object> requestParams = new HashMap<>();
        // Only the order number is sent, and the reply comes back as a String.
        requestParams.put("orderNumber", orderNumber);
        return service.getAliPayOrderInfo(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 微信支付获取签名参数
    */
    public  Observable<WxPayBean> getWxPayOrderInfo(String orderNumber) {
        //微信支付获取签名参数
        HashMap<String, Object> requestParams = new HashMap<>();
        // Same request shape as getAliPayOrderInfo, but unwrapped as a WxPayBean.
        requestParams.put("orderNumber", orderNumber);
        return service.getWxPayOrderInfo(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<BaseListBean<MessageInfoBean>> getMessageList(int nowPage, String messageType) {
        //消息---列表
        HashMap<String, Object> requestParams = new HashMap<>();
        // The nowPage argument is sent under the key pageNumber, and messageType under category.
        requestParams.put("pageNumber", nowPage);
        requestParams.put("pageSize", 10);
        requestParams.put("category", messageType);
        return service.getMessageList(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 分享邀请
    */
    public Observable<UserInfoBean> getInviteUserInfo(String invitationCode) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // No login bean is read, so this works with only the invitation code.
        requestParams.put("invitationCode", invitationCode);
        return service.getInviteUserInfo(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> bindInvitePerson(String inviter) {
        //绑定邀请码
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("inviterCode", inviter);
        requestParams.put("account", loginBean.getAccount());
        return service.bindInvitePerson(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<List<MyScoreInviteNoticeBean>> getMyScoreInviteNoticeInfo() {
        //获取邀请和公告信息
        return service.getMyScoreInviteNoticeInfo()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<BaseListBean<MyScoreRecordBean>> getMyScoreRecordList(int nowPage) {
        // Pages with nowPage and a fixed size of 10, scoped to the stored account.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("nowPage", nowPage);
        requestParams.put("pageSize", 10);
        requestParams.put("account", loginBean.getAccount());
        return service.getMyScoreRecordList(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<BaseListBean<MyCustomerRecordBean>> getMyCustomerRecordList(int nowPage, String condition) {
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        //我的客户--列表
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("nowPage", nowPage);
        requestParams.put("pageSize", 10);
        // condition is sent as given. A null condition is kept in the map as a null value.
        requestParams.put("condition", condition);
        requestParams.put("account", loginBean.getAccount());
        return service.getMyCustomerRecordList(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<Object> addChildAccount (String phoneNumber,  String sickness){
        HashMap<String, Object> requestParams = new HashMap<>();
        // The phone number is sent under account, and the logged-in user's own account is not
        // added.
        requestParams.put("account", phoneNumber);
        requestParams.put("illnessCode", sickness);
        return service.addChildAccount(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    public Observable<BaseListBean<MyPointRecordBean>> getMyPointRecordList(int nowPage) {
        //M我的积分--积分记录数据
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("nowPage", nowPage);
        requestParams.put("pageSize", 10);
        requestParams.put("account", loginBean.getAccount());
        return service.getMyPointRecordList(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
     * 获取常见疾病类型
     */
    public Observable<List<SickNessTypeBean>> getSickNessInfo() {
        //获取常见疾病类型
        return service.getSickNessInfo()
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    /**
    * 是否支持诊断
    */
    public Observable<EnoughSupportSickNessBean> isEnoughSupportDiagnosis(String illnessCode) {
        // Reads the stored account, which is sent with the illness code.
        LoginBean loginBean = AccountManager.getInstance(context).getLoginBean();
        // 判断 检测次数是否足够
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("account", loginBean.getAccount());
        requestParams.put("illnessCode", illnessCode);
        // type is a constant 0 on every call, so callers have no way to change it.
        requestParams.put("type", 0);
        return service.isEnoughSupportDiagnosis(requestParams)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

}
