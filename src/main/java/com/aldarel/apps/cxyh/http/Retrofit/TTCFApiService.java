/*
 * Declares the app's backend REST API as a Retrofit service interface. Each abstract method
 * describes one HTTP request: its verb, its relative path, and any path segments, query parameters
 * or raw OkHttp request body it sends. Each returns an RxJava Observable that emits a Result
 * wrapping a response bean. Retrofit builds the implementation at runtime, so the base URL,
 * headers, JSON conversion and call adapter all come from the Retrofit instance that creates it.
 * Several methods share one path and differ only in parameter order or in the bean the reply is
 * parsed into. The interface keeps no state between calls.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import com.aldarel.apps.cxyh.bean.AboutTTBean;
import com.aldarel.apps.cxyh.bean.AccidentServiceInfoBean;
import com.aldarel.apps.cxyh.bean.AccidentTypeInstructionBean;
import com.aldarel.apps.cxyh.bean.AccountAlipayBean;
import com.aldarel.apps.cxyh.bean.ActionBargainRecordBean;
import com.aldarel.apps.cxyh.bean.ActionCastrolBean;
import com.aldarel.apps.cxyh.bean.ActionNewGiftBean;
import com.aldarel.apps.cxyh.bean.ActionParticipationBean;
import com.aldarel.apps.cxyh.bean.ActivtingCardBean;
import com.aldarel.apps.cxyh.bean.AddressBean;
import com.aldarel.apps.cxyh.bean.AddressListBean;
import com.aldarel.apps.cxyh.bean.AliLoginBean;
import com.aldarel.apps.cxyh.bean.AnswerDetailBean;
import com.aldarel.apps.cxyh.bean.AnyOneHurtBean;
import com.aldarel.apps.cxyh.bean.ApplyCashBean;
import com.aldarel.apps.cxyh.bean.AuthInfo;
import com.aldarel.apps.cxyh.bean.AvataBean;
import com.aldarel.apps.cxyh.bean.BalanceRecordListBean;
import com.aldarel.apps.cxyh.bean.BankListBean;
import com.aldarel.apps.cxyh.bean.BankListSupportBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarDetailBean;
import com.aldarel.apps.cxyh.bean.CarModelBean;
import com.aldarel.apps.cxyh.bean.CarModelListBean;
import com.aldarel.apps.cxyh.bean.CarSchemeDetailBean;
import com.aldarel.apps.cxyh.bean.CarSchemeListBean;
import com.aldarel.apps.cxyh.bean.CardBankDetailBean;
import com.aldarel.apps.cxyh.bean.CardListBean;
import com.aldarel.apps.cxyh.bean.CareFreeBalanceBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeEquityBean;
import com.aldarel.apps.cxyh.bean.CarefreeIndexBean;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeQueryIdBean;
import com.aldarel.apps.cxyh.bean.CarefreeShopInfoBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CarefreeUpdateInfoBean;
import com.aldarel.apps.cxyh.bean.CarefreeVipBean;
import com.aldarel.apps.cxyh.bean.CarefreeVipSaleBean;
import com.aldarel.apps.cxyh.bean.CerfiticateInfoBean;
import com.aldarel.apps.cxyh.bean.ChangeHomeAddressBean;
import com.aldarel.apps.cxyh.bean.ChangeNameBean;
import com.aldarel.apps.cxyh.bean.CommentLabBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.CommentsDetailBean;
import com.aldarel.apps.cxyh.bean.CopyRightBean;
import com.aldarel.apps.cxyh.bean.CouponBoomBean;
import com.aldarel.apps.cxyh.bean.CouponMonthFreeBean;
import com.aldarel.apps.cxyh.bean.CouponMonthRealBean;
import com.aldarel.apps.cxyh.bean.CouponWyHbRealBean;
import com.aldarel.apps.cxyh.bean.CouponsDetailBean;
import com.aldarel.apps.cxyh.bean.CouponsJsdDetailBean;
import com.aldarel.apps.cxyh.bean.CouponsOilDetailBean;
import com.aldarel.apps.cxyh.bean.CouponsOldBean;
import com.aldarel.apps.cxyh.bean.CouponsUseBean;
import com.aldarel.apps.cxyh.bean.CouponsUseListBean;
import com.aldarel.apps.cxyh.bean.DeductRefundBean;
import com.aldarel.apps.cxyh.bean.DetailRefundBean;
import com.aldarel.apps.cxyh.bean.DisCoverBean;
import com.aldarel.apps.cxyh.bean.DisCoverDetailBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.bean.DragonCartAddBean;
import com.aldarel.apps.cxyh.bean.DragonCartListBean;
import com.aldarel.apps.cxyh.bean.DragonCartSubmitBean;
import com.aldarel.apps.cxyh.bean.DragonIndexBean;
import com.aldarel.apps.cxyh.bean.EmergencyContactBean;
import com.aldarel.apps.cxyh.bean.EnterpriseInfoBean;
import com.aldarel.apps.cxyh.bean.EvidencePhotosBean;
import com.aldarel.apps.cxyh.bean.ExistSchemeBean;
import com.aldarel.apps.cxyh.bean.ExistWithdrawBean;
import com.aldarel.apps.cxyh.bean.GenerateOilBean;
import com.aldarel.apps.cxyh.bean.GuideBean;
import com.aldarel.apps.cxyh.bean.HomeActionBean;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.bean.HomeSwitchBean;
import com.aldarel.apps.cxyh.bean.HyIndexInfoBean;
import com.aldarel.apps.cxyh.bean.InitWithDrawBean;
import com.aldarel.apps.cxyh.bean.InstalmentInfoDetailBean;
import com.aldarel.apps.cxyh.bean.InstructionRightBean;
import com.aldarel.apps.cxyh.bean.InsuranceInfoBean;
import com.aldarel.apps.cxyh.bean.InviteCodeBean;
import com.aldarel.apps.cxyh.bean.InviteListBean;
import com.aldarel.apps.cxyh.bean.InvoiceInfoBean;
import com.aldarel.apps.cxyh.bean.IsMemberBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.LocationBean;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MemberCarBean;
import com.aldarel.apps.cxyh.bean.MemberCardBean;
import com.aldarel.apps.cxyh.bean.MemberRightInfo;
import com.aldarel.apps.cxyh.bean.MemberTypeBean;
import com.aldarel.apps.cxyh.bean.MessageBean;
import com.aldarel.apps.cxyh.bean.MileageInitInfoBean;
import com.aldarel.apps.cxyh.bean.MileageOldListBean;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthEquityBean;
import com.aldarel.apps.cxyh.bean.MonthIndexBean;
import com.aldarel.apps.cxyh.bean.MonthIndexNewBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.MsgCenterBean;
import com.aldarel.apps.cxyh.bean.MsgCommentAndReplyBean;
import com.aldarel.apps.cxyh.bean.MsgNotifiesListBean;
import com.aldarel.apps.cxyh.bean.MsgPraiseListBean;
import com.aldarel.apps.cxyh.bean.MsgVNewsBean;
import com.aldarel.apps.cxyh.bean.MsgWarnCountBean;
import com.aldarel.apps.cxyh.bean.MyClientBean;
import com.aldarel.apps.cxyh.bean.MyPolicyBean;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.bean.NoticeListBean;
import com.aldarel.apps.cxyh.bean.OldActivityMemberBean;
import com.aldarel.apps.cxyh.bean.OrderBean;
import com.aldarel.apps.cxyh.bean.OrderPlaceBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.bean.PlaceOrderBean;
import com.aldarel.apps.cxyh.bean.PostAccidentsImageBean;
import com.aldarel.apps.cxyh.bean.PreSchemeBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.bean.QueryVioBean;
import com.aldarel.apps.cxyh.bean.RecordDetailBean;
import com.aldarel.apps.cxyh.bean.RepairDetailBean;
import com.aldarel.apps.cxyh.bean.SceneHelpBean;
import com.aldarel.apps.cxyh.bean.ServiceDetailBean;
import com.aldarel.apps.cxyh.bean.ServiceGoodsAllBean;
import com.aldarel.apps.cxyh.bean.ServiceListBean;
import com.aldarel.apps.cxyh.bean.ServiceModulesBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderSucBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderWyBean;
import com.aldarel.apps.cxyh.bean.SmallIndexBean;
import com.aldarel.apps.cxyh.bean.SowingMapBean;
import com.aldarel.apps.cxyh.bean.SuggestionBean;
import com.aldarel.apps.cxyh.bean.SyncPayResultBean;
import com.aldarel.apps.cxyh.bean.SynthesizeBillBean;
import com.aldarel.apps.cxyh.bean.TaskCenterFloatBean;
import com.aldarel.apps.cxyh.bean.TextOcrBean;
import com.aldarel.apps.cxyh.bean.TopNewsBean;
import com.aldarel.apps.cxyh.bean.TramCardInfoBean;
import com.aldarel.apps.cxyh.bean.TramEquityInfoBean;
import com.aldarel.apps.cxyh.bean.UpdateMileageBean;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.bean.UserCenterBean;
import com.aldarel.apps.cxyh.bean.UserInfoBean;
import com.aldarel.apps.cxyh.bean.VNewsAllReportBean;
import com.aldarel.apps.cxyh.bean.VNewsDetailBean;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.bean.VNewsPraiseListBean;
import com.aldarel.apps.cxyh.bean.VNewsReportListBean;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.bean.VersionBean;
import com.aldarel.apps.cxyh.bean.VipCompareBean;
import com.aldarel.apps.cxyh.bean.VipInfoBean;
import com.aldarel.apps.cxyh.bean.VipPayTimesBean;
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;
import com.aldarel.apps.cxyh.bean.VipUserBean;
import com.aldarel.apps.cxyh.bean.WithDrawInfoBean;
import com.aldarel.apps.cxyh.bean.WithDrawListBean;
import com.aldarel.apps.cxyh.bean.WxLoginBean;
import com.aldarel.apps.cxyh.bean.WySpentBean;
import com.aldarel.apps.cxyh.bean.checkRealPriceBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Instances come from Retrofit.create with this interface. That Retrofit must be configured with a
 * call adapter factory for io.reactivex.Observable and a converter that can produce Result for
 * each bean. Otherwise Retrofit throws IllegalArgumentException the first time the affected method
 * is invoked, because it validates methods lazily unless eager validation is enabled. Each
 * returned Observable is cold: nothing is sent until subscription, and every subscription sends
 * its own request, so subscribing twice to a payment or login observable posts twice. Every path
 * begins with a slash, which Retrofit resolves against the base URL's host and drops any path the
 * base URL carries.
 */
public interface TTCFApiService {

    /**
     * Both this method and getCopyInfo request GET /a1/pages/{id}. They differ only in the id the
     * caller passes and in the bean the converter targets, so the caller must pass the id of a
     * page whose JSON fits AboutTTBean. Passing "7" sends GET /a1/pages/7. Retrofit rejects a null
     * id with IllegalArgumentException before any request is built, and percent-encodes characters
     * such as spaces in the value, so "a b" becomes a%20b in the path.
     */
    @GET("/a1/pages/{id}")
    Observable<Result<AboutTTBean>> getAboutTTInfo(@Path("id") String id);

    @GET("/a1/pages/{id}")
    Observable<Result<CopyRightBean>> getCopyInfo(@Path("id") String id);

    /**
     * 获取验证码
     */
    @POST("/a1/user/verification")
    Observable<Result<VerificationCodeBean>> getRegisterCode(@Body RequestBody body);

    /**
     * Takes no arguments and sends a plain GET to the fixed path /a1/params/tel, returning
     * KeFuBean. Nothing is cached on the client, so each subscription triggers a fresh request and
     * a new emission. Because there are no parameters, every caller receives the same server
     * response at a given moment; any per-user difference must come from headers the Retrofit
     * client adds.
     */
    @GET("/a1/params/tel")
    Observable<Result<KeFuBean>> getKeFuMobile();

    /**
     * 注册
     *
     * @param body
     * @return
     */
    @POST("/a1/user/register")
    Observable<Result<LoginBean>> register(@Body RequestBody body);

    /**
     * Posts the caller-built RequestBody to /a1/user/logon as-is, so the field names, encoding and
     * media type are decided where the body is created, not here. It shares LoginBean with
     * register, loginByPhoneNumber, loginOneKey, getForgetPassword, logOut and the account-binding
     * calls, so one result handler can serve all of them. Retrofit throws IllegalArgumentException
     * if the body is null.
     */
    @POST("/a1/user/logon")
    Observable<Result<LoginBean>> loginByCode(@Body RequestBody body);

    @POST("/a1/user/logonpw")
    Observable<Result<LoginBean>> loginByPhoneNumber(@Body RequestBody body);

    /**
     * Posts to /a1/user/logonap and, unlike the code, password and one-key logins, parses the
     * reply into AliLoginBean. Result handling written for LoginBean therefore cannot be reused
     * for this call without conversion. The account-binding step for the same login family goes
     * through bindAli at /a1/user/regap, which does return LoginBean.
     */
    @POST("/a1/user/logonap")
    Observable<Result<AliLoginBean>> loginByAli(@Body RequestBody body);

    /**
     * 一键登录
     *
     * @param body
     * @return
     */
    @POST("/a1/user/regAndLogin")
    Observable<Result<LoginBean>> loginOneKey(@Body RequestBody body);

    /**
     * One of only two routes under the /a421 prefix, the other being bindWithWX. Everything else
     * uses /a1, except getMemberType, which uses /a442. The prefix is written into the relative
     * path, so changing the Retrofit base URL never moves these calls onto /a1; each prefixed
     * route has to be edited separately. The reply is parsed into WxLoginBean rather than
     * LoginBean, so it needs its own handler.
     */
    @POST("/a421/user/logonwx")
    Observable<Result<WxLoginBean>> loginByWeiXin(@Body RequestBody body);

    /**
     * 忘记密码
     *
     * @param body
     * @return
     */
    @POST("/a1/user/rpassword")
    Observable<Result<LoginBean>> getForgetPassword(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("/a1/user/logout")
    Observable<Result<LoginBean>> logOut(@Body RequestBody body);

    /**
     * 上报错误日志
     *
     * @param body
     * @return
     */
    @POST("/a1/errorlog")
    Observable<Result<LoginBean>> sendErr(@Body RequestBody body);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("/a1/user")
    Observable<Result<UserInfoBean>> getUserInfo();

    /**
     * 收件地址 获取收货地址列表
     *
     * @return
     */
    @GET("/a1/takeaddress")
    Observable<Result<AddressListBean>> getAddressList();

    /**
     * 收件地址 添加地址
     *
     * @param body
     * @return
     */
    @POST("/a1/takeaddress")
    Observable<Result<AddressBean>> takeAddress(@Body RequestBody body);

    /**
     * 收件地址 编辑地址
     *
     * @param body
     * @return
     */
    @PUT("/a1/takeaddress")
    Observable<Result<AddressBean>> takeEditeAddress(@Body RequestBody body);

    /**
     * 收件地址 删除地址
     *
     * @return
     */
    @DELETE("/a1/takeaddress/{id}")
    Observable<Result<AddressBean>> deleteAddress(@Path("id") String id);

    /**
     * 获取首页
     *
     * @return
     */
    @GET("/a1/index")
    Observable<Result<HomeInfoBean>> getHomeInfo(@Query("city") String city,
                                                 @Query("longitude") String longitude,
                                                 @Query("latitude") String latitude,
                                                 @Query("address") String address
    );

    /**
     * 首页弹窗
     */
    @GET("/a1/popUp")
    Observable<Result<HomeActionBean>> getHomeAction();

    /**
     * 引导信息
     *
     * @return
     */
    @GET("/a1/guide")
    Observable<Result<GuideBean>> guide();

    /**
     * 获取首页轮播图
     *
     * @return
     */
    @GET("/a1/carousel")
    Observable<Result<SowingMapBean>> getSowingMap();

    /**
     * GET /a1/service/{serviceId} returns ServiceOrderDetailBean, the same type that
     * getOrderInfoByName fetches through /a1/service/legwork/{legworkName}, so both lookups fill
     * one detail model. Other calls that take a serviceId use distinct subpaths such as getRepair,
     * location, cancel or getServiceDetail. getServiceOrderSuc, reading
     * /a1/service/getServiceDetail/{serviceId}, returns ServiceOrderSucBean, so the same id can
     * yield two differently shaped objects depending on which method is called. The id is a
     * String, so the client checks no numeric range.
     */
    @GET("/a1/service/{serviceId}")
    Observable<Result<ServiceOrderDetailBean>> getServiceDetailInfo(@Path("serviceId") String serviceId);

    /**
     * 按跑腿名称获取服务详情
     *
     * @return
     */
    @GET("/a1/service/legwork/{legworkName}")
    Observable<Result<ServiceOrderDetailBean>> getOrderInfoByName(@Path("legworkName") String legworkName);

    /**
     * 获取维修信息
     *
     * @return
     */
    @GET("/a1/service/getRepair/{serviceId}")
    Observable<Result<RepairDetailBean>> getRepairList(@Path("serviceId") String serviceId);

    /**
     * Fetches the whole question set from /a1/interestQuestion/searchAll with no paging, filter or
     * path parameters, so every call returns the full list in one AnswerDetailBean. The answers
     * are sent back through submitAnswer at /a1/interestQuestion/submit. These two methods are the
     * only ones on the interestQuestion path, so a rename there has to cover both.
     */
    @GET("/a1/interestQuestion/searchAll")
    Observable<Result<AnswerDetailBean>> getAnswer();

    /**
     * 提交服务订单
     *
     * @return
     */
    @POST("/a1/{accidentType}")
    Observable<Result<PlaceOrderBean>> placeOrder(@Path("accidentType") String accidentType, @Body RequestBody body);

    /**
     * 代驾
     *
     * @return
     */
    @POST("/a1/{accidentType}")
    Observable<Result<PlaceOrderBean>> placeOrderForHelpDriveCar(@Body RequestBody body, @Path("accidentType") String accidentType);

    /**
     * 保养 年检
     *
     * @return
     */
    @POST("/a1/{accidentType}")
    Observable<Result<PlaceOrderBean>> placeOrderForBaoYangAndNianJian(@Body RequestBody body, @Path("accidentType") String accidentType);

    /**
     * 服务下单
     *
     * @return
     */
    @POST("/a1/service/placeOrder")
    Observable<Result<OrderPlaceBean>> toOrderPlace(@Body RequestBody body);

    /**
     * 支付订单
     *
     * @return
     */
    @POST("/a1/service/payOrder")
    Observable<Result<PlaceOrderBean>> toPayOrder(@Body RequestBody body);

    /**
     * 催单
     *
     * @return
     */
    @GET("/a1/service/inspect/urge")
    Observable<Result<BaseBean>> getServiceUrge(@Query("serviceId") String serviceId);

    /**
     * 获取车辆详情信息
     *
     * @param
     * @return
     */
    @GET("/a1/inquiry/getCarInfo/{licenseNumber}")
    Observable<Result<CarDetailBean>> getCarInfo(@Path("licenseNumber") String licenseNumber);

    /**
     * 获取汽车型号
     *
     * @param
     * @return
     */
    @GET("/a1/carModel/selectCarModelListV2")
    Observable<Result<CarModelBean>> getCarList();

    /**
     * 获取汽车车系
     *
     * @param
     * @return
     */
    @GET("/a1/carModel/selectCarModelListByParentId")
    Observable<Result<CarModelListBean>> getCarModelByParentID(@Query("parentId") String parentId);

    /**
     * 模糊查询
     *
     * @param
     * @return
     */
    @GET("/a1/carModel/searchCarModelList")
    Observable<Result<CarModelListBean>> getSearchCarModel(@Query("brand") String brand);

    /**
     * 获取方案列表(新)
     *
     * @param
     * @return
     */
    @GET("/a1/inquiry/selectInquiryList")
    Observable<Result<CarSchemeListBean>> getCarSchemeList();

    /**
     * 获取方案详情(新)
     *
     * @param
     * @return
     */
    @GET("/a1/inquiry/selectInquiry/{id}")
    Observable<Result<CarSchemeDetailBean>> getCarSchemeDetail(@Path("id") String id);

    /**
     * 发起询价(新)
     *
     * @param
     * @return
     */
    @POST("/a1/inquiry/insertInquiry")
    Observable<Result<BaseBean>> insertInquiry(@Body RequestBody body);

    /**
     * 选择方案(新)
     *
     * @param
     * @return
     */
    @POST("/a1/inquiry/acceptInquiry")
    Observable<Result<BaseBean>> acceptInquiry(@Body RequestBody body);

    /**
     * 消息中心
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/a1/message")
    Observable<Result<MessageBean>> getMessageList(@Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 未读清除
     *
     * @param id
     * @return
     */
    @GET("/a1/message/read")
    Observable<Result<BaseBean>> getMsgRead(@Query("id") int id);

    /**
     * 全部已读
     *
     * @return
     */
    @GET("/a1/message/allRead")
    Observable<Result<BaseBean>> getMsgCenterAllRead();

    /**
     * 上传个人身份证信息
     *
     * @return
     */
    @PUT("/a1/user/update/identityCard")
    Observable<Result<BaseBean>> identityCard(@Body RequestBody body);

    /**
     * 上传个人资质信息
     *
     * @return
     */
    @PUT("/a1/user/update/certificate")
    Observable<Result<BaseBean>> certificate(@Body RequestBody body);

    /**
     * 上传个人资质信息 补充资料
     *
     * @return
     */
    @PUT("/a1/user/update/certificateByLicenseNumber")
    Observable<Result<BaseBean>> certificateCar(@Body RequestBody body);

    /**
     * 便捷服务发起(新)
     */
    @POST("/a1/inquiry/v2/consultancy")
    Observable<Result<BaseBean>> consultancy(@Body RequestBody body);


    /**
     * 上传事故现场的影像资料
     *
     * @param body
     * @return
     */
    @PUT("/a1/accident/images")
    Observable<Result<PostAccidentsImageBean>> postAccidentsImages(@Body RequestBody body);

    /**
     * 获取七牛Token
     *
     * @return
     */
    @GET("/a1/files/token")
    Observable<Result<QiNiuTokenBean>> getQnToken();

    /**
     * 上传个人头像
     *
     * @param
     * @return
     */
    @PUT("/a1/user/avatar")
    Observable<Result<AvataBean>> postAvata(@Body RequestBody body);

    /**
     * 提交意见
     *
     * @param body
     * @return
     */
    @POST("/a1/suggest")
    Observable<Result<SuggestionBean>> suggest(@Body RequestBody body);

    /**
     * 提交紧急联系人
     *
     * @return
     */
    @PUT("/a1/user/contact")
    Observable<Result<EmergencyContactBean>> addContact(@Body RequestBody body);

    /**
     * 获取分享邀请码
     *
     * @return
     */
    @GET("/a1/user/personalShare")
    Observable<Result<InviteCodeBean>> getInviteCode();

    /**
     * 开具发票前根据所选择的类型类型获取当前信息
     *
     * @param headerType
     * @return
     */
    @GET("/a1/invoice/get")
    Observable<Result<InvoiceInfoBean>> getInvoiceMine(@Query("headerType") String headerType);

    /**
     * 开具服务的发票前信息
     *
     * @param serviceId
     * @return
     */
    @GET("/a1/service/get/invoice")
    Observable<Result<InvoiceInfoBean>> getInvoiceService(@Query("serviceId") String serviceId);

    /**
     * 提交发票信息
     *
     * @return
     */
    @POST("/a1/service/submit/invoice")
    Observable<Result<BaseBean>> invoiceSubmit(@Body RequestBody body);

    /**
     * 获取版本更新信息
     *
     * @param type
     * @return
     */
    @GET("/a1/version/{type}/{appName}")
    Observable<Result<VersionBean>> getVersion(@Path("type") String type, @Path("appName") String appName);

    /**
     * 是否开通会员
     *
     * @return
     */
    @GET("/a1/memberType")
    Observable<Result<IsMemberBean>> isMember();

    /**
     * 按类型获取服务信息
     *
     * @return
     */
    @GET("/a1/service/type/{type}")
    Observable<Result<AccidentServiceInfoBean>> getServiceInfo(@Path("type") int type);

    /**
     * 按类型获取服务介绍
     *
     * @return
     */
    @GET("/a1/serviceIntro/type/{type}")
    Observable<Result<AccidentTypeInstructionBean>> getAccidentInstruction(@Path("type") int type);

    /**
     * 获取服务位置信息
     *
     * @return
     */
    @GET("/a1/service/location/{serviceId}")
    Observable<Result<LocationBean>> getLocation(@Path("serviceId") String serviceId);

    /**
     * 购买会员
     *
     * @return
     */
    @POST("/a1/member")
    Observable<Result<BuyMemberBean>> buyMember(@Body RequestBody body);

    /**
     * 购买权益会员
     *
     * @return
     */
    @POST("/a1/service/equity/member")
    Observable<Result<BuyMemberBean>> buyMemberAction(@Body RequestBody body);

    /**
     * 获取会员权益信息
     *
     * @return
     */
    @GET("/a1/mymember")
    Observable<Result<MemberRightInfo>> memberInfo();

    /**
     * 获取个人会员信息
     *
     * @return
     */
    @GET("/a1/v2/mymember")
    Observable<Result<PersonInfoBean>> getPersonInfo();

    /**
     * 服务商列表
     *
     * @param city
     * @return
     */
    @GET("/a1/carServiceProvider/{city}")
    Observable<Result<ServiceListBean>> getServiceList(@Path("city") String city, @QueryMap HashMap<String, String> params);

    /**
     * 服务商详情
     *
     * @param id
     * @return
     */
    @GET("/a1/carServiceProvider/details/{id}")
    Observable<Result<ServiceDetailBean>> getServiceDetail(@Path("id") String id, @QueryMap HashMap<String, String> params);

    /**
     * 保存被保险人信息
     *
     * @param
     * @return
     */
    @GET("/a1/user/saveInsurance")
    Observable<Result<BaseBean>> saveInsurance(@QueryMap HashMap<String, String> params);

    /**
     * 获取被保险人的信息
     *
     * @param
     * @return
     */
    @GET("/a1/user/getInsurance")
    Observable<Result<InsuranceInfoBean>> getInsurance();


    /**
     * 获取事故现场信息
     *
     * @param
     * @return
     */
    @GET("/a1/accident/proofs/{serviceId}")
    Observable<Result<EvidencePhotosBean>> getPhotos(@Path("serviceId") String serviceId);

    /**
     * 邀请列表
     *
     * @param
     * @return
     */
    @POST("/a1/user/pageInviteList")
    Observable<Result<InviteListBean>> getInviteList(@Body RequestBody body);

    /**
     * 邀请有礼分享
     *
     * @return
     */
    @GET("/a1/tt/invite/share")
    Observable<Result<MonthShareBean>> getInviteShare();

    /**
     * 支付宝信息授权接口
     *
     * @return
     */
    @GET("/a1/alipayAuthCode")
    Observable<Result<AuthInfo>> getAliAuthCode();

    /**
     * 关联支付宝账号
     *
     * @return
     */
    @POST("/a1/user/regap")
    Observable<Result<LoginBean>> bindAli(@Body RequestBody body);

    /**
     * 关联微信账号
     *
     * @return
     */
    @POST("/a421/user/regwx")
    Observable<Result<LoginBean>> bindWithWX(@Body RequestBody body);

    /**
     * 支付宝账号
     *
     * @return
     */
    @GET("/a1/getAccount")
    Observable<Result<AccountAlipayBean>> getAccountAlipay(@Query("type") String type);

    /**
     * 支付宝账号绑定
     *
     * @return
     */
    @POST("/a1/bingAccount")
    Observable<Result<BaseBean>> bingAccountAlipay(@Body RequestBody body);

    /**
     * 到账记录详情
     *
     * @return
     */
    @GET("/a1/withdrawal/balanceRecordDetail/{balanceRecordId}")
    Observable<Result<RecordDetailBean>> balanceRecordDetail(@Path("balanceRecordId") String balanceRecordId);

    /**
     * 到账记录
     *
     * @return
     */
    @POST("/a1/withdrawal/getBalanceRecordList")
    Observable<Result<BalanceRecordListBean>> getBalanceRecordList(@Body RequestBody body);

    /**
     * 提现页面信息
     *
     * @return
     */
    @POST("/a1/withdrawal/initWithdrawalPage")
    Observable<Result<InitWithDrawBean>> initWithDraw(@Body RequestBody body);

    /**
     * 提现
     *
     * @return
     */
    @POST("/a1/withdrawal/applyWithdrawal")
    Observable<Result<ApplyCashBean>> applyWithdrawal(@Body RequestBody body);

    /**
     * 查询会员待支付账单次数
     *
     * @return
     */
    @GET("/a1/bill/index")
    Observable<Result<VipPayTimesBean>> VipPayTimes();

    /**
     * 单期账单支付
     *
     * @return
     */
    @POST("/a1/bill/payOnce")
    Observable<Result<BuyMemberBean>> payBill(@Body RequestBody body);

    /**
     * 账单全部支付
     *
     * @return
     */
    @POST("/a1/bill/payBillTotal")
    Observable<Result<BuyMemberBean>> payBillTotal(@Body RequestBody body);

    /**
     * 获取银行卡列表
     *
     * @return
     */
    @GET("/a1/bank/card/list")
    Observable<Result<BankListBean>> getBankList();

    /**
     * 获取支持的银行信息
     *
     * @return
     */
    @GET("/a1/bank/card/support")
    Observable<Result<BankListSupportBean>> getSupportBank();

    /**
     * 添加银行卡
     *
     * @return
     */
    @POST("/a1/bank/card/add")
    Observable<Result<BaseBean>> AddBank(@Body RequestBody body);

    /**
     * 删除银行卡
     *
     * @return
     */
    @DELETE("/a1/bank/card/delete/{id}")
    Observable<Result<BaseBean>> deleteBank(@Path("id") String id);

    /**
     * 获取银行卡详情
     *
     * @return
     */
    @GET("/a1/bank/card/getCardDetail")
    Observable<Result<CardBankDetailBean>> getBankDetail();

    /**
     * 页面访问接口
     *
     * @return
     */
    @POST("/a1/burial/point/page/visit")
    Observable<Result<BaseBean>> PageVisit(@Body RequestBody body);

    /**
     * 查询服务商品
     *
     * @return
     */
    @GET("/a1/serviceGoods/{parentId}")
    Observable<Result<ServiceOrderBean>> getServiceOrder(@Path("parentId") int parentId);

    /**
     * 按油品类型查询服务商品
     *
     * @return
     */
    @GET("/a1/serviceGoods/{parentId}")
    Observable<Result<ServiceOrderBean>> getServiceOrderAction(@Path("parentId") int parentId, @Query("oilType") int oilType);

    /**
     * 查询服务详细信息
     *
     * @return
     */
    @GET("/a1/service/getServiceDetail/{serviceId}")
    Observable<Result<ServiceOrderSucBean>> getServiceOrderSuc(@Path("serviceId") String serviceId);

    /**
     * 按类型查询订单
     *
     * @return
     */
    @GET("/a1/serviceOrders/type/{type}")
    Observable<Result<OrderBean>> getAllOrder(@Path("type") String type, @Query("page") String page, @Query("pageSize") int pageSize);

    /**
     * 查询现场救援服务
     *
     * @return
     */
    @GET("/a1/serviceGoods/sceneHelp/{parentId}")
    Observable<Result<SceneHelpBean>> getSceneHelp(@Path("parentId") int parentId);

    /**
     * 紧急救援
     *
     * @return
     */
    @GET("/a1/serviceGoods/sceneHelp")
    Observable<Result<ServiceOrderBean>> getServiceSosOrder();

    /**
     * 换胎服务
     *
     * @return
     */
    @GET("/a1/serviceGoods/tyreSupport/{serviceGoodsId}")
    Observable<Result<SceneHelpBean>> getTyreSupport(@Path("serviceGoodsId") int serviceGoodsId);

    /**
     * 换胎服务
     *
     * @return
     */
    @GET("/a1/serviceGoods/tyreSupport")
    Observable<Result<ServiceOrderWyBean>> getTyreSupportsOrder();

    /**
     * 取消服务订单
     *
     * @return
     */
    @GET("/a1/service/cancel/{serviceId}")
    Observable<Result<CancelServiceOrderBean>> cancelServiceOrder(@Path("serviceId") String serviceId);

    /**
     * 获取支持的服务的类型和数量
     *
     * @return
     */
    @GET("/a1/serviceGoods")
    Observable<Result<ServiceModulesBean>> getServiceModules();

    /**
     * 支付订单的详细信息
     *
     * @return
     */
    @GET("/a1/orders/orderNumber/{orderNumber}")
    Observable<Result<SyncPayResultBean>> syncPayResult(@Path("orderNumber") String orderNumber);

    /**
     * 获取便民服务信息
     *
     * @return
     */
    @GET("/a1/serviceGoodsAll")
    Observable<Result<ServiceGoodsAllBean>> getServiceGoodsAll();

    /**
     * 检查订单的实际价格
     *
     * @return
     */
    @POST("/a1/orders/checkRealPrice")
    Observable<Result<checkRealPriceBean>> checkRealPrice(@Body RequestBody body);

    /**
     * 获取事故指导信息
     *
     * @return
     */
    @GET("/a1/accident/guide/{categoryId}/{serviceId}")
    Observable<Result<AnyOneHurtBean>> anyOneHurt(@Path("categoryId") String categoryId,
                                                  @Path("serviceId") String serviceId);

    /**
     * 获取服务跳转信息
     *
     * @return
     */
    @GET("/a1/carefreeBalance/service/{serviceId}")
    Observable<Result<HashMap>> getServiceSkip(@Path("serviceId") String serviceId);

    /**
     * 获取里程图片信息
     *
     * @return
     */
    @GET("/a1/user/getMileagePic")
    Observable<Result<MileageInitInfoBean>> getMileageInitInfo();

    /**
     * 上传里程照片
     *
     * @param body
     * @return
     */
    @PUT("/a1/user/uploadMileagePic")
    Observable<Result<BaseBean>> uploadMileagePic(@Body RequestBody body);

    /**
     * 获取里程更新列表
     *
     * @return
     */
    @GET("/a1/getUpdateMileageList")
    Observable<Result<UpdateMileageBean>> getUpdateMileageList();

    /**
     * 历史记录分页查询
     *
     * @return
     */
    @POST("/a1/serviceOrders/searchPage")
    Observable<Result<MileageOldListBean>> searchMileageOld(@Body RequestBody body);

    /**
     * 获取当前会员卡的详细信息
     *
     * @return
     */
    @GET("/a1/memberCategory/{id}")
    Observable<Result<MemberCardBean>> getCardInfo(@Path("id") String id);

    /**
     * 获取会员类型
     *
     * @return
     */
    @GET("/a442/memberCategory/{id}")
    Observable<Result<MemberTypeBean>> getMemberType(@Path("id") int id);

    /**
     * 获取权益说明
     *
     * @return
     */
    @GET("/a1/memberCategory/rightsDesc/{id}")
    Observable<Result<InstructionRightBean>> getInstruction(@Path("id") String id);

    /**
     * 查询用户账户余额接口
     *
     * @return
     */
    @POST("/a1/my/getCarefreeBalance")
    Observable<Result<CareFreeBalanceBean>> getCarefreeBalance(@Body RequestBody body);

    /**
     * 修改车牌号
     *
     * @return
     */
    @PUT("/a1/user/licenseNumber")
    Observable<Result<ChangeHomeAddressBean>> changeCarAddress(@Body RequestBody body);

    /**
     * 获取用户详情
     *
     * @return
     */
    @GET("/a1/user/detail")
    Observable<Result<UserCenterBean>> getPersonalCenter(@Query("userId") String userId);

    /**
     * 添加家庭地址
     *
     * @return
     */
    @PUT("/a1/user/address")
    Observable<Result<ChangeHomeAddressBean>> changeHomeAddress(@Body RequestBody body);

    /**
     * 添加姓名
     *
     * @return
     */
    @PUT("/a1/user/name")
    Observable<Result<ChangeNameBean>> changeName(@Body RequestBody body);

    /**
     * 修改性别
     *
     * @return
     */
    @PUT("/a1/user/sex")
    Observable<Result<BaseBean>> updateGender(@Body RequestBody body);

    /**
     * 获取会员卡列表
     *
     * @return
     */
    @GET("/a1/memberCategory/{id}")
    Observable<Result<CardListBean>> getMemberCardList();

    /**
     * 激活会员卡
     *
     * @return
     */
    @POST("/a1/vipCard/activeCard")
    Observable<Result<ActivtingCardBean>> activtingCard(@Body RequestBody body);

    /**
     * 订单价格
     *
     * @return
     */
    @POST("/a1/carefree/calculate/getCarefreePrice")
    Observable<Result<CarefreeCustomBean>> getCalculatePrice(@Body RequestBody body);

    /**
     * 获取个人身份的认证信息
     *
     * @return
     */
    @GET("/a1/user/get/certificate")
    Observable<Result<CerfiticateInfoBean>> getCertificateInfo();

    /**
     * 获取汽车身份的认证信息
     *
     * @return
     */
    @GET("/a1/user/get/certificateByLicenseNumber/{licenseNumber}")
    Observable<Result<CerfiticateInfoBean>> getCertificateInfoCar(@Path("licenseNumber") String licenseNumber);

    /**
     * 查询个人可享受的权益
     *
     * @return
     */
    @GET("/a1/user/myVip")
    Observable<Result<VipUserBean>> vipUser();

    /**
     * 查询开通会员价格
     *
     * @param cardIdentify
     * @return
     */
    @GET("/a1/user/vipPriceCompare")
    Observable<Result<VipPriceCompareBean>> vipPriceCompare(@Query("cardIdentify") String cardIdentify);

    /**
     * 会员介绍
     *
     * @return
     */
    @GET("/a1/user/vipInfo/{type}")
    Observable<Result<VipInfoBean>> vipInfo(@Path("type") String type);

    /**
     * 会员对比
     *
     * @return
     */
    @GET("/a1/user/vipCompare")
    Observable<Result<VipCompareBean>> vipCompare();


    /**
     * 获取会员卡详情
     *
     * @return
     */
    @GET("/a1/user/my/vip/{type}")
    Observable<Result<MyVipInfoBean>> getMyVip(@Path("type") int type);

    /**
     * 加油催单
     *
     * @return
     */
    @GET("/a1/service/oil/urge")
    Observable<Result<BaseBean>> postPetrol(@QueryMap HashMap<String, String> params);

    /**
     * 签名
     *
     * @return
     */
    @PUT("/a1/user/signature")
    Observable<Result<BaseBean>> signature(@Body RequestBody body);

    /**
     * 获取我的保单
     *
     * @return
     */
    @GET("/a1/my/policy/getMyPolicy")
    Observable<Result<MyPolicyBean>> getMyPolicy();

    /**
     * 方案中价格预览
     *
     * @return
     */
    @GET("/a1/carefree/apply/v2/scheme/get")
    Observable<Result<PreSchemeBean>> getPreScheme(@Query("productCategory") String productCategory);

    /**
     * 重置方案
     *
     * @return
     */
    @GET("/a1/carefree/apply/v2/scheme/reset")
    Observable<Result<BaseBean>> resetPreScheme(@Query("productCategory") String productCategory);

    /**
     * 提交方案
     *
     * @return
     */
    @POST("/a1/carefree/apply/submit")
    Observable<Result<BaseBean>> submitPreScheme(@Body RequestBody body);

    /**
     * 修改方案
     *
     * @return
     */
    @POST("/a1/carefree/apply/submit/update")
    Observable<Result<BaseBean>> PreSchemeModify(@Body RequestBody body);

    /**
     * 服务商列表
     *
     * @return
     */
    @POST("/a1/carefreeService/selectProviderList")
    Observable<Result<CarefreeSwitchBean>> getCarefreeList(@Body RequestBody body);

    /**
     * 续费方案价格
     *
     * @return
     */
    @POST("/a1/carefree/renew/getCarefreePrice")
    Observable<Result<BaseBean>> renewScheme();

    /**
     * 续费支付
     *
     * @return
     */
    @POST("/a1/carefree/renew/pay")
    Observable<Result<BuyMemberBean>> renewMember(@Body RequestBody body);

    /**
     * 获取服务开关
     *
     * @return
     */
    @GET("/a1/carefreeService/switch")
    Observable<Result<CarefreeSwitchBean>> carefreeSwitch(@QueryMap HashMap<String, String> params);

    /**
     * 获取服务首页
     *
     * @return
     */
    @GET("/a1/carefreeService/index")
    Observable<Result<CarefreeIndexBean>> carefreeIndex(@QueryMap HashMap<String, String> params);

    /**
     * 获取会员车辆信息
     *
     * @return
     */
    @GET("/a1/getMemberCar")
    Observable<Result<MemberCarBean>> getMemberCarInfo();

    /**
     * 更新订单
     *
     * @return
     */
    @GET("/a1/service/carefree/updateOrder")
    Observable<Result<BaseBean>> updateOrder(@QueryMap HashMap<String, String> params);

    /**
     * 下单
     *
     * @return
     */
    @POST("/a1/service/carefree/placeOrder")
    Observable<Result<CarefreeOrderBean>> CarefreeOrder(@Body RequestBody body);

    /**
     * 订单详情
     *
     * @return
     */
    @GET("/a1/service/carefree/{serviceId}")
    Observable<Result<CarefreeDetailBean>> carefreeDetail(@Path("serviceId") String serviceId);

    /**
     * 查询服务商详情
     *
     * @return
     */
    @GET("/a1/carServiceProvider/getDetails")
    Observable<Result<CarefreeShopInfoBean>> getDetails(@QueryMap HashMap<String, String> params);

    /**
     * 根据车型获取购买ID
     *
     * @return
     */
    @GET("/a1/carefreeParam/getPurchaseId/{modelId}")
    Observable<Result<CarefreeQueryIdBean>> carefreeQuery(@Path("modelId") String modelId);

    /**
     * 上传续费里程图片
     *
     * @return
     */
    @POST("/a1/carefree/upload/mileagePic")
    Observable<Result<BaseBean>> uploadRenewMileagePic(@Body RequestBody body);

    /**
     * 获取更新信息
     *
     * @return
     */
    @GET("/a1/getUpdateCarefreeInfo/{mileageId}")
    Observable<Result<CarefreeUpdateInfoBean>> getUpdateCarefreeInfo(@Path("mileageId") String mileageId);

    /**
     * 获取权益
     *
     * @return
     */
    @GET("/a1/carefree/getEquity")
    Observable<Result<CarefreeEquityBean>> getCarefreeEquity(@Query("cardIdentify") String cardIdentify);

    /**
     * 获取首页信息
     *
     * @return
     */
    @GET("/a1/carefree/index")
    Observable<Result<CarefreeVipBean>> getCarefreeIndex(@Query("cardIdentify") String cardIdentify);

    /**
     * 获取首页信息(v2)
     *
     * @return
     */
    @GET("/a1/carefree/v2/index")
    Observable<Result<CarefreeVipSaleBean>> getCarefreeVipSale(@Query("cardIdentify") String cardIdentify);

    /**
     * 获取卡片价格
     *
     * @return
     */
    @POST("/a1/carefree/v2/getCarefreePrice")
    Observable<Result<CarefreeCustomBean>> getCarefreeCardPrice(@Body RequestBody body);

    /**
     * 方案支付详情
     *
     * @return
     */
    @GET("/a1/carefree/scheme/payDetail")
    Observable<Result<CarefreeCustomBean>> getSchemePayDetail(@Query("applyId") int applyId, @Query("schemeType") int schemeType);

    /**
     * 七牛token（视频）
     *
     * @return
     */
    @GET("/a1/files/tt-video/token")
    Observable<Result<QiNiuTokenBean>> getVideoQnToken();

    /**
     * 查询卡片类型
     *
     * @return
     */
    @GET("/a1/carefreeParam/getBasicData")
    Observable<Result<CarCardDetailBean>> getCardDetail();

    /**
     * 查询历史自定义价格
     *
     * @return
     */
    @GET("/a1/carefree/getHistoryCustomPrice")
    Observable<Result<CarefreeCustomBean>> getCustomPrice(@Query("productCategory") String productCategory);

    /**
     * Posts the caller-built answers to /a1/interestQuestion/submit and parses only a BaseBean
     * from the reply. No question or answer data comes back to the client through this call. To
     * refresh what the user sees after submitting, getAnswer has to be requested again. A null
     * body makes Retrofit throw IllegalArgumentException before anything is sent.
     */
    @POST("/a1/interestQuestion/submit")
    Observable<Result<BaseBean>> submitAnswer(@Body RequestBody body);

    /**
     * Each entry of params becomes one query parameter on /a1/discover/selectList, so paging and
     * filters are chosen entirely by the caller's map. For example, a map holding page=1 and
     * pageSize=10 produces /a1/discover/selectList with both parameters appended. The order
     * follows the HashMap's iteration order, which is not fixed. An empty map sends no query
     * string. Retrofit throws IllegalArgumentException for a null map, a null key or a null value,
     * so optional filters must be left out rather than set to null.
     */
    @GET("/a1/discover/selectList")
    Observable<Result<NoticeListBean>> NoticeList(@QueryMap HashMap<String, String> params);
    
    /**
     * The flag is sent as a path segment, not as a query parameter, so each distinct value is a
     * separate URL: passing "1" requests /a1/discover/isHot/1. A null value fails with
     * IllegalArgumentException inside Retrofit. The method takes a String, so no value is checked
     * on the client, and anything the caller passes is percent-encoded into the path.
     */
    @GET("/a1/discover/isHot/{isHot}")
    Observable<Result<TopNewsBean>> getTopNews(@Path("isHot") String isHot);

    /**
     * Like getMsgCommentAndReplyList and getMsgPraiseList, this takes an arbitrary HashMap of
     * query parameters. The client therefore does not enforce which keys the server expects, and a
     * missing paging key is noticed only in the server's reply. Keys and values are Strings, so
     * numeric paging such as page 2 must be converted to "2" before it is put into the map. Null
     * entries make Retrofit throw before sending.
     */
    @GET("/a1/message/notifies/list")
    Observable<Result<MsgNotifiesListBean>> getMsgNotifiesList(@QueryMap HashMap<String, String> params);

    /**
     * 获取消息中心
     *
     * @return
     */
    @GET("/a1/message/index")
    Observable<Result<MsgCenterBean>> getMsgCenter();

    /**
     * 获取提醒数量
     *
     * @return
     */
    @GET("/a1/tabBar/getWarnCount")
    Observable<Result<MsgWarnCountBean>> getWarnCount();

    /**
     * 获取优惠券详情
     *
     * @return
     */
    @GET("/a1/coupon/getDetail")
    Observable<Result<CouponsJsdDetailBean>> getCouponsJsdDetail(@Query("couponNum") String couponNum);

    /**
     * 获取服务商
     *
     * @return
     */
    @POST("/a1/carServiceProvider/getByCoupon/list")
    Observable<Result<CarefreeSwitchBean>> getProviderJsdList(@Body RequestBody body);

    /**
     * 使用优惠券
     *
     * @return
     */
    @GET("/a1/coupon/useCoupon")
    Observable<Result<BaseBean>> useCoupon(@Query("couponNum") String couponNum, @Query("usePic") String usePic);

    /**
     * 使用优惠券
     *
     * @return
     */
    @GET("/a1/coupon/useCarefreeCoinCoupon")
    Observable<Result<BaseBean>> useCarefreeCoinCoupon(@Query("couponNum") String couponNum);

    /**
     * 优惠券详情
     *
     * @return
     */
    @GET("/a1/coupon/details/{id}")
    Observable<Result<CouponsDetailBean>> getCouponsDetail(@Path("id") String id);

    /**
     * 历史优惠券
     *
     * @return
     */
    @GET("/a1/coupon/history")
    Observable<Result<CouponsOldBean>> getHistoryCoupons(@Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 可使用的优惠券
     *
     * @return
     */
    @GET("/a1/coupon/can/use")
    Observable<Result<CouponsUseBean>> getUseCoupons();

    /**
     * 优惠券可用的服务商列表
     *
     * @return
     */
    @GET("/a1/coupon/provider")
    Observable<Result<CouponsUseListBean>> getUseCouponsList(@QueryMap HashMap<String, String> params);

    /**
     * 优惠券膨胀
     *
     * @return
     */
    @GET("/a1/coupon/user/swell")
    Observable<Result<CouponBoomBean>> getCouponBoom(@Query("couponNum") String couponNum);

    /**
     * 赠送优惠券
     *
     * @return
     */
    @GET("/a1/coupon/user/give")
    Observable<Result<BaseBean>> getCouponGive(@Query("couponNum") String couponNum, @Query("mobile") String mobile);

    /**
     * 获取消费信息
     *
     * @return
     */
    @GET("/a1/carefree/getSpent")
    Observable<Result<WySpentBean>> getSpent();

    /**
     * 获取补贴状态
     *
     * @return
     */
    @GET("/a1/carefree/getSubsidyStatus")
    Observable<Result<BaseBean>> getSubsidyStatus();

    /**
     * 查询补贴
     *
     * @return
     */
    @POST("/a1/my/getCarefreeSubsidy")
    Observable<Result<CareFreeBalanceBean>> getCarefreeSubsidy(@Body RequestBody body);

    /**
     * 砍价活动分享
     *
     * @return
     */
    @GET("/a1/activity/bargain/share")
    Observable<Result<MonthShareBean>> getActionNewGift();

    /**
     * 砍价活动首页
     *
     * @return
     */
    @GET("/a1/activity/bargain/index")
    Observable<Result<ActionNewGiftBean>> getActionNewIndex();

    /**
     * 参与砍价活动
     *
     * @return
     */
    @GET("/a1/activity/bargain/participation")
    Observable<Result<ActionParticipationBean>> getActionParticipation(@Query("activityId") String activityId,
                                                                       @Query("prizeId") String prizeId);

    /**
     * 砍价
     *
     * @return
     */
    @GET("/a1/activity/bargain/cut")
    Observable<Result<ActionParticipationBean>> getActionBargainCut(@Query("participationId") String participationId);

    /**
     * 取消砍价
     *
     * @return
     */
    @GET("/a1/activity/bargain/cancel")
    Observable<Result<BaseBean>> getActionBargainCancel(@Query("participationId") String participationId);

    /**
     * 砍价记录
     *
     * @return
     */
    @GET("/a1/activity/bargain/history")
    Observable<Result<ActionBargainRecordBean>> getActionBargainHistory(@Query("activityId") String activityId);

    /**
     * 小额定损-首页
     *
     * @return
     */
    @GET("/a1/small/losses/index")
    Observable<Result<SmallIndexBean>> getSmallIndex();

    /**
     * 小额定损-分享
     *
     * @return
     */
    @GET("/a1/small/losses/share")
    Observable<Result<MonthShareBean>> getSmallShare();

    /**
     * 分享
     *
     * @return
     */
    @GET("/a1/tram/share")
    Observable<Result<MonthShareBean>> getTramShare();

    /**
     * 获取卡信息(v2)
     *
     * @return
     */
    @GET("/a1/tram/v2/getTramCard")
    Observable<Result<TramCardInfoBean>> getV2TramCard();

    /**
     * 获取卡信息
     *
     * @return
     */
    @GET("/a1/tram/getTramCard")
    Observable<Result<TramCardInfoBean>> getTramCard();


    /**
     * 获取卡权益
     *
     * @return
     */
    @GET("/a1/tram/getEquity")
    Observable<Result<TramEquityInfoBean>> getTramEquity(@Query("productCategory") String productCategory);

    /**
     * 查询可使用的优惠券
     *
     * @return
     */
    @GET("/a1/tram/getUsableCoupons")
    Observable<Result<UseAbleCouponsBean>> getUsableDcbCoupons(@Query("productCategory") String productCategory);

    /**
     * 加油券详情
     *
     * @return
     */
    @GET("/a1/coupon/couponRefueling/{couponNum}")
    Observable<Result<CouponsOilDetailBean>> couponRefueling(@Path("couponNum") String couponNum);

    /**
     * 使用加油券
     *
     * @return
     */
    @POST("/a1/coupon/useOilCoupon")
    Observable<Result<BaseBean>> useOilCoupon(@Body RequestBody body);

    /**
     * 生成加油订单
     *
     * @return
     */
    @POST("/a1/carServiceProvider/generateOil")
    Observable<Result<GenerateOilBean>> generateOil(@Body RequestBody body);

    /**
     * 是否老活动会员
     *
     * @return
     */
    @GET("/a1/carefree/month/isOldActivityMember")
    Observable<Result<OldActivityMemberBean>> isOldActivityMember();

    /**
     * 获取首页信息
     *
     * @return
     */
    @GET("/a1/carefree/month/index")
    Observable<Result<MonthIndexBean>> getMonthIndex();

    /**
     * 获取首页信息(v2)
     *
     * @return
     */
    @GET("/a1/carefree/month/v2/index")
    Observable<Result<MonthIndexNewBean>> getMonthIndexNew();

    /**
     * 购买
     *
     * @return
     */
    @POST("/a1/carefree/month/buy")
    Observable<Result<BuyMemberBean>> buyMemberMonth(@Body RequestBody body);

    /**
     * 购买(v2)
     *
     * @return
     */
    @POST("/a1/carefree/month/v2/buy")
    Observable<Result<BuyMemberBean>> buyMemberMonthNew(@Body RequestBody body);

    /**
     * 查询可使用的优惠券
     *
     * @return
     */
    @GET("/a1/carefree/month/getUsableCoupons")
    Observable<Result<UseAbleCouponsBean>> getUsableMonthCoupons();

    /**
     * 查询可使用的优惠券
     *
     * @return
     */
    @GET("/a1/carefree/month/v2/getUsableCoupons")
    Observable<Result<UseAbleCouponsBean>> getUsableMonthCouponsNew();

    /**
     * 查询可使用的优惠券
     *
     * @return
     */
    @GET("/a1/carefree/getUsableCoupons")
    Observable<Result<UseAbleCouponsBean>> getUsableWyCoupons();

    /**
     * 退款详情
     *
     * @return
     */
    @GET("/a1/carefree/refund/detail")
    Observable<Result<DetailRefundBean>> detailRefund(@Query("carefreeBalanceId") int carefreeBalanceId);

    /**
     * 申请退款
     *
     * @return
     */
    @GET("/a1/carefree/refund/apply")
    Observable<Result<BaseBean>> applyRefund(@Query("carefreeBalanceId") int carefreeBalanceId, @Query("reason") String reason);

    /**
     * 按类型全部已读
     *
     * @return
     */
    @GET("/a1/message/allRead")
    Observable<Result<BaseBean>> getMsgCenterAllRead(@Query("type") int type);

    /**
     * 提现信息
     *
     * @return
     */
    @GET("/a1/withdraw/message")
    Observable<Result<WithDrawInfoBean>> getWithDrawInfo();

    /**
     * 剩余的钱全部提现
     *
     * @return
     */
    @GET("/a1/carefree/withdraw/apply")
    Observable<Result<BaseBean>> surplusWithDraw();

    /**
     * 查询是否存在可用的提现方案
     *
     * @return
     */
    @GET("/a1/carefree/withdraw/apply/exist")
    Observable<Result<ExistWithdrawBean>> existWithDraw();

    /**
     * 提交分期申请
     *
     * @return
     */
    @GET("/a1/carefree/submitInstalment")
    Observable<Result<BaseBean>> submitInstalment(@Query("instalmentInfo") String instalmentInfo);

    /**
     * 退款扣除
     *
     * @return
     */
    @GET("/a1/carefree/refund/deduct")
    Observable<Result<DeductRefundBean>> deductRefund(@Query("carefreeBalanceId") int carefreeBalanceId);

    /**
     * 查询是否免费
     *
     * @return
     */
    @GET("/a1/carefree/month/isFree")
    Observable<Result<CouponMonthFreeBean>> getMonthFreeEquity(@Query("goodsId") int goodsId);

    /**
     * 提现记录
     *
     * @return
     */
    @GET("/a1/withdraw/list")
    Observable<Result<WithDrawListBean>> withDrawList(@QueryMap HashMap<String, String> params);

    /**
     * 提现
     *
     * @return
     */
    @POST("/a1/withdraw")
    Observable<Result<BaseBean>> withDraw(@Body RequestBody body);

    /**
     * 取消申请退款
     *
     * @return
     */
    @GET("/a1/carefree/refund/cancel")
    Observable<Result<BaseBean>> cancelRefund(@Query("carefreeBalanceId") int carefreeBalanceId);

    /**
     * 活动是否上线
     *
     * @return
     */
    @GET("/a1/carefree/month/isOnline")
    Observable<Result<MonthActionOnlineBean>> getMonthActionOnline(@Query("activity") String activity);

    /**
     * 分享
     *
     * @return
     */
    @GET("/a1/carefree/month/share")
    Observable<Result<MonthShareBean>> getMonthShare();

    /**
     * 分享(v2)
     *
     * @return
     */
    @GET("/a1/carefree/month/v2/share")
    Observable<Result<MonthShareBean>> getMonthShareNew();

    /**
     * 领取权益分享
     *
     * @return
     */
    @GET("/a1/carefree/receiver/equity/share")
    Observable<Result<MonthEquityBean>> getMonthEquityShare();

    /**
     * 分享
     *
     * @return
     */
    @GET("/a1/carefree/index/share")
    Observable<Result<MonthShareBean>> getWyShare();

    /**
     * 首页
     *
     * @return
     */
    @GET("/a1/tooth/protector/index")
    Observable<Result<HyIndexInfoBean>> getHyIndexInfo();

    /**
     * 分享
     *
     * @return
     */
    @GET("/a1/tooth/protector/share")
    Observable<Result<MonthShareBean>> getHyShare();

    /**
     * 分享
     *
     * @return
     */
    @GET("/a1/dragon/combo/share")
    Observable<Result<MonthShareBean>> getDragonShare();

    /**
     * 查询企业信息
     *
     * @return
     */
    @GET("/a1/my/enterprise/getInfo")
    Observable<Result<EnterpriseInfoBean>> getEnterpriseInfo();

    /**
     * 提交补充咨询
     *
     * @return
     */
    @GET("/a1/carefree/enterprise/replenish/submitConsultation")
    Observable<Result<BaseBean>> submitReplenish(@Query("upgradeNo") String upgradeNo);

    /**
     * 提交咨询
     *
     * @return
     */
    @GET("/a1/carefree/enterprise/submitConsultation")
    Observable<Result<BaseBean>> submitConsultation(@Query("applyId") int applyId, @Query("schemeType") int schemeType);

    /**
     * 上传企业营业执照
     *
     * @return
     */
    @POST("/a1/my/enterprise/submitBusinessLicense")
    Observable<Result<BaseBean>> submitBusinessLicense(@Body RequestBody body);

    /**
     * 提交企业账户信息
     *
     * @return
     */
    @POST("/a1/my/enterprise/submitAccountInfo")
    Observable<Result<BaseBean>> submitBusinessAccount(@Body RequestBody body);

    /**
     * 文字识别
     *
     * @return
     */
    @GET("/a1/my/enterprise/textOcr")
    Observable<Result<TextOcrBean>> getTextOcr(@Query("text") String text);

    /**
     * 综合账单
     *
     * @return
     */
    @GET("/a1/getSynthesizeBill")
    Observable<Result<SynthesizeBillBean>> getSynthesizeBill();

    /**
     * 首页服务商页面切换
     *
     * @return
     */
    @POST("/a1/index/carServiceProviderPage")
    Observable<Result<HomeSwitchBean>> homeSwitch(@Body RequestBody body);

    /**
     * 违章查询
     *
     * @return
     */
    @GET("/a1/break/rules")
    Observable<Result<QueryVioBean>> getQueryVio(@QueryMap HashMap<String, String> params);

    /**
     * 获取实际价格
     *
     * @return
     */
    @GET("/a1/carefree/getRealPrice")
    Observable<Result<CouponWyHbRealBean>> getRealHbPrice(@QueryMap HashMap<String, String> params);

    /**
     * 查询实际价格
     *
     * @return
     */
    @GET("/a1/carefree/month/getPrice")
    Observable<Result<CouponMonthRealBean>> getRealMonthPrice(@Query("couponNum") String couponNum);

    /**
     * 查询实际价格(v2)
     *
     * @return
     */
    @GET("/a1/carefree/month/v2/getPrice")
    Observable<Result<CouponMonthRealBean>> getRealMonthPriceNew(@Query("couponNum") String couponNum);

    /**
     * 查询实际价格
     *
     * @return
     */
    @GET("/a1/activity/castrol/getPrice")
    Observable<Result<CouponMonthRealBean>> getRealCastrolPrice(@Query("couponNum") String couponNum);

    /**
     * 活动首页
     *
     * @return
     */
    @GET("/a1/activity/castrol/index")
    Observable<Result<ActionCastrolBean>> getActionCastrol();

    /**
     * 活动分享
     *
     * @return
     */
    @GET("/a1/activity/castrol/share")
    Observable<Result<MonthShareBean>> getActionCastrolShare();

    /**
     * 活动购买
     *
     * @return
     */
    @POST("/a1/activity/castrol/buy")
    Observable<Result<BuyMemberBean>> buyMemberCastrol(@Body RequestBody body);

    /**
     * 领取福利
     *
     * @return
     */
    @GET("/a1/activity/bargain/receiveWelfare")
    Observable<Result<BaseBean>> getActionReceiveWelfare();

    /**
     * 支付
     *
     * @return
     */
    @POST("/a1/payPayment")
    Observable<Result<BuyMemberBean>> repairVip(@Body RequestBody body);

    /**
     * 获取分期信息
     *
     * @return
     */
    @GET("/a1/carefree/getInstalment")
    Observable<Result<InstalmentInfoDetailBean>> getInstalment();

    /**
     * 分享查询
     *
     * @return
     */
    @GET("/a1/discover/discoverShare")
    Observable<Result<DiscoverShareBean>> getDiscoverShare(@Query("id") String id, @Query("flag") String flag);

    /**
     * 获取是否存在可用方案
     *
     * @return
     */
    @GET("/a1/carefree/apply/v2/scheme/exist")
    Observable<Result<ExistSchemeBean>> existScheme();

    /**
     * 获取我的客户
     *
     * @return
     */
    @GET("/a1/loan/my/customer")
    Observable<Result<MyClientBean>> getClient(@Query("auditStatus") String auditStatus);

    /**
     * 提交贷款申请
     *
     * @return
     */
    @POST("/a1/loan/add")
    Observable<Result<BaseBean>> toFinance(@Body RequestBody body);

    /**
     * 加入购物车
     *
     * @return
     */
    @GET("/a1/dragon/combo/shopCart/add")
    Observable<Result<DragonCartAddBean>> getDragonCartAdd(@Query("comboType") String comboType);

    /**
     * 购物车列表
     *
     * @return
     */
    @GET("/a1/dragon/combo/shopCart")
    Observable<Result<DragonCartListBean>> getDragonCartList();

    /**
     * 购物车操作
     *
     * @return
     */
    @GET("/a1/dragon/combo/shopCart/operation")
    Observable<Result<BaseBean>> getDragonCartOperation(@Query("comboType") String comboType, @Query("operationType") String operationType);

    /**
     * 结算
     *
     * @return
     */
    @GET("/a1/dragon/combo/shopCart/submit")
    Observable<Result<DragonCartSubmitBean>> getDragonCartSubmit(@Query("comboTypes") String comboTypes);

    /**
     * 首页
     *
     * @return
     */
    @GET("/a1/dragon/combo/index")
    Observable<Result<DragonIndexBean>> getDragonIndex();

    /**
     * 查询可使用的优惠券
     *
     * @return
     */
    @GET("/a1/dragon/combo/getUsableCoupons")
    Observable<Result<UseAbleCouponsBean>> getUsableDragonCoupons();

    /**
     * 购买
     *
     * @return
     */
    @POST("/a1/dragon/combo/shopCart/pay")
    Observable<Result<BuyMemberBean>> cartPay(@Body RequestBody body);

    /**
     * 报告列表
     *
     * @return
     */
    @POST("/a1/report/getReportList")
    Observable<Result<VNewsListBean>> getReportList(@Body RequestBody body);

    /**
     * 消息中心-评论和回复点赞列表
     *
     * @return
     */
    @GET("/a1/message/commentAndReply/list")
    Observable<Result<MsgCommentAndReplyBean>> getMsgCommentAndReplyList(@QueryMap HashMap<String, String> params);

    /**
     * 消息中心-报告点赞列表
     *
     * @return
     */
    @GET("/a1/message/report/list")
    Observable<Result<MsgPraiseListBean>> getMsgPraiseList(@QueryMap HashMap<String, String> params);

    /**
     * 报告相关信息列表
     *
     * @return
     */
    @GET("/a1/report/message/list")
    Observable<Result<MsgVNewsBean>> getMsgVNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 报告详情
     *
     * @return
     */
    @GET("/a1/report/detail")
    Observable<Result<VNewsDetailBean>> VNewsDetail(@Query("id") String id);

    /**
     * 报告列表
     *
     * @return
     */
    @GET("/a1/report/list")
    Observable<Result<VNewsListBean>> VNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 报告点赞
     *
     * @return
     */
    @POST("/a1/discover/praise")
    Observable<Result<BaseBean>> praisePost(@Body RequestBody body);

    /**
     * 发布
     *
     * @return
     */
    @POST("/a1/discover/publish")
    Observable<Result<BaseBean>> VNewsPost(@Body RequestBody body);

    /**
     * 删除
     *
     * @return
     */
    @GET("/a1/discover/delete/{reportId}")
    Observable<Result<BaseBean>> vNewsDelete(@Path("reportId") String reportId);

    /**
     * 报告点赞列表
     *
     * @return
     */
    @GET("/a1/praise/report/list")
    Observable<Result<VNewsPraiseListBean>> VNewsPraiseList(@QueryMap HashMap<String, String> params);

    /**
     * 报告评论列表
     *
     * @return
     */
    @GET("/a1/comment/report/list")
    Observable<Result<VNewsReportListBean>> VNewsReportList(@QueryMap HashMap<String, String> params);

    /**
     * 报告评论子评论列表
     *
     * @return
     */
    @GET("/a1/comment/report/child")
    Observable<Result<VNewsAllReportBean>> VNewsReportAllList(@QueryMap HashMap<String, String> params);

    /**
     * 报告评论
     *
     * @return
     */
    @POST("/a1/discover/comment")
    Observable<Result<BaseBean>> commentPost(@Body RequestBody body);

    /**
     * 本人删除自己评论
     *
     * @return
     */
    @GET("/a1/comment/delete")
    Observable<Result<BaseBean>> commentDelete(@Query("commentId") String commentId);

    /**
     * 举报
     *
     * @return
     */
    @POST("/a1/comment/report")
    Observable<Result<BaseBean>> commentReport(@Body RequestBody body);

    /**
     * 发现页
     *
     * @return
     */
    @GET("/a1/discover/list")
    Observable<Result<DisCoverBean>> getDisCoverList(@Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 发现-详情
     *
     * @return
     */
    @GET("/a1/discover/{id}")
    Observable<Result<DisCoverDetailBean>> getDisCoverDetail(@Path("id") String id);

    /**
     * The review tag type sits in the path, so each type is a distinct URL under /a1/judges/tag/,
     * and the result is CommentLabBean. This route shares the /a1/judges root with commentOutSide,
     * which posts to /a1/judges itself. Passing "2", for instance, sends GET /a1/judges/tag/2. A
     * null type is rejected by Retrofit with IllegalArgumentException.
     */
    @GET("/a1/judges/tag/{type}")
    Observable<Result<CommentLabBean>> getCommentLab(@Path("type") String type);

    @POST("/a1/judges")
    Observable<Result<CommentOutsideBean>> commentOutSide(@Body RequestBody body);

    /**
     * Reads evaluation data for one id through GET /a1/carServiceProvider/evaluate/{id} and parses
     * CommentsDetailBean. New evaluations are written by toComments with POST to
     * /a1/carServiceProvider/evaluate/add, so reading and writing sit under the same evaluate root
     * but use different verbs and subpaths. The id is a String inserted into the path; Retrofit
     * refuses a null id before building the request.
     */
    @GET("/a1/carServiceProvider/evaluate/{id}")
    Observable<Result<CommentsDetailBean>> getCommentsDetail(@Path("id") String id);

    /**
     * 提交服务商评价
     *
     * @return
     */
    @POST("/a1/carServiceProvider/evaluate/add")
    Observable<Result<BaseBean>> toComments(@Body RequestBody body);

    /**
     * 任务中心
     *
     * @return
     */
    @GET("/a1/taskCenter/floatShowActivity")
    Observable<Result<TaskCenterFloatBean>> getTaskCenterFloat();

}
