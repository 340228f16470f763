/*
 * Wraps each server endpoint the app calls in a method that builds the request, subscribes to the
 * Observable returned by the shared TTCFApiService, and passes the unwrapped Result data or the
 * error to a caller-supplied RxCallBack. Most methods follow one path: an optional parameter map,
 * one of the inherited toRequestBody encoders, observe, then a BaseSubscriber whose onNext and
 * onError run the base handling first and then forward to the callback. The subscription is either
 * handed to addDisposable from an overridden onSubscribe or tied to the calling BaseActivity's
 * lifecycle through compose, and a few methods do neither. A single instance, reached through
 * getInstance, serves the whole app, so every caller shares its API service and its disposables.
 * The lifecycle-bound methods require the Context they receive to be a BaseActivity.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.LocationBean;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MemberCarBean;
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
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

/**
 * Every public request method here returns void and starts its request at once. The caller learns
 * the outcome only through the RxCallBack it passed in: onNext receives Result.getData() and
 * onError receives the throwable. The class cannot be instantiated from outside because its only
 * constructor, declared further down, is private. BaseLoader supplies observe, the three
 * toRequestBody variants, addDisposable and destroy.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * Holder idiom. The JVM initialises this nested class, and so builds the one RetrofitLoader,
     * on the first access to RETROFIT_LOADER, which is normally through getInstance. Class
     * initialisation is serialised by the JVM, so two threads calling getInstance together still
     * get the same object without any locking here.
     */
    public static class SingletonHolder {
        /**
         * This field is static and final, so once the holder is initialised the reference never
         * changes; destroy in this class does not replace or clear it.
         */
        public static final RetrofitLoader RETROFIT_LOADER = new RetrofitLoader();
    }

    /**
     * Filled once, when the singleton is built, from RetrofitServiceManager.getApiService(), and
     * shared by every request method. The field has the same name as its type. In an expression
     * such as TTCFApiService.acceptInquiry(...), Java resolves that simple name to the field
     * before the type, so every call below goes through this instance. If the field is renamed,
     * those call sites would be read as references to the type instead.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * Always returns the same instance. The first call triggers the holder's initialisation, and
     * with it the RetrofitServiceManager lookup that fills the API service field.
     */
    public static RetrofitLoader getInstance() {
        return SingletonHolder.RETROFIT_LOADER;
    }

    /**
     * Sends the caller's map, encoded by the inherited toRequestBody1, to acceptInquiry and
     * forwards only the BaseBean data. The map goes through unchanged, so the caller decides every
     * key and value.
     */
    public void acceptInquiry(Context context, Map<String, String> map, final RxCallBack<BaseBean>
            rxCallBack) {
        // This class adds no keys of its own. Whatever the caller put in map, including null
        // values, is handed to toRequestBody1 as it is.
        Observable<Result<BaseBean>> demopage =
                TTCFApiService.acceptInquiry(toRequestBody1(map));
        // observe is inherited from BaseLoader and its result is subscribed on the spot. Nothing
        // is returned, so rxCallBack is the caller's only view of success or failure.
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so BaseSubscriber's shared error handling
                        // happens before the caller sees the throwable. If that base handler
                        // throws, rxCallBack.onError is never reached.
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This overrides onSubscribe without calling super, so any onSubscribe
                        // logic in BaseSubscriber is skipped and the Disposable goes straight to
                        // the loader. The qualified RetrofitLoader.this reaches the outer loader's
                        // addDisposable even if BaseSubscriber ever declares a method of that
                        // name. The unqualified calls further down depend on it not doing so.
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<BaseBean> baseBeanResult) {
                        // The base onNext sees the whole Result before the caller does. The caller
                        // then receives only getData(), so any status code or message in the
                        // Result envelope is not passed on by this method.
                        super.onNext(baseBeanResult);
                        rxCallBack.onNext(baseBeanResult.getData());
                    }
                });
    }

    /**
     * Sends cardKey and cardCategoryId in a LinkedHashMap, so iteration follows put order: cardKey
     * first. The service method it calls is spelled activtingCard. There is no onSubscribe
     * override and no lifecycle binding, so BaseSubscriber's own onSubscribe decides what happens
     * to the Disposable.
     */
    public void activitingCard(Context mContext, String cardKey, String cardCategoryId, final RxCallBack<ActivtingCardBean>
            rxCallBack) {
        Map<String,String> params = new LinkedHashMap<>();
        params.put("cardKey",cardKey);
        params.put("cardCategoryId",cardCategoryId);
        // This endpoint uses toRequestBody, while acceptInquiry uses toRequestBody1. Keep each
        // endpoint's encoder as it is, since switching variants may change what BaseLoader puts on
        // the wire.
        Observable<Result<ActivtingCardBean>> demopage = TTCFApiService.activtingCard(toRequestBody(params));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<ActivtingCardBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ActivtingCardBean> activtingCardBeanResult) {
                        super.onNext(activtingCardBeanResult);
                        rxCallBack.onNext(activtingCardBeanResult.getData());
                    }
                });

    }

    /**
     * Sends the name under the key contacts and the mobile under contactsMobile. LinkedHashMap
     * accepts nulls, so a null name or mobile is sent as a null value rather than being dropped.
     */
    public void addContact(Context mContext, String name, String mobile, final RxCallBack<EmergencyContactBean>
            rxCallBack) {
        Map<String,String> params = new LinkedHashMap<>();
        params.put("contacts",name);
        params.put("contactsMobile",mobile);
        Observable<Result<EmergencyContactBean>> demopage = TTCFApiService.addContact(toRequestBody(params));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<EmergencyContactBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept by the loader. destroy in this class only
                        // forwards to BaseLoader.destroy, so any release of kept disposables
                        // happens there.
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<EmergencyContactBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });

    }

    /**
     * Sends the caller's map through toRequestBody1 to the endpoint named bingAccountAlipay.
     * Instead of addDisposable, the subscription is tied to the calling screen's lifecycle.
     */
    public void bingAccountAlipay(Context mContext, Map<String, String> map, final RxCallBack<BaseBean>
            rxCallBack) {
        Observable<Result<BaseBean>> demopage =
                TTCFApiService.bingAccountAlipay(toRequestBody1(map));
        // The context is cast to BaseActivity for its lifecycleProvider. Passing any other
        // Context, such as an application context, throws ClassCastException at this step, after
        // the service Observable has already been obtained. The explicit <Result<BaseBean>>
        // witness lets the transformer match the stream type; later methods leave it to inference.
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<BaseBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });

    }


    /**
     * Withdrawal request. The caller's map is encoded with toRequestBody1 and the ApplyCashBean
     * data goes to rxCallBack. The subscription is kept by the loader rather than by a lifecycle.
     */
    public void applyWithdrawal(Context mContext, Map<String, String> map, final RxCallBack<ApplyCashBean>
            rxCallBack) {
        Observable<Result<ApplyCashBean>> demopage =
                TTCFApiService.applyWithdrawal(toRequestBody1(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<ApplyCashBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<ApplyCashBean> applyCashBeanResult) {
                        super.onNext(applyCashBeanResult);
                        rxCallBack.onNext(applyCashBeanResult.getData());
                    }
                });
    }

    /**
     * orderId is passed straight to the service method with no body. How it is placed in the
     * request is decided by the TTCFApiService declaration.
     */
    public void balanceRecordDetail(Context mContext, String orderId, final RxCallBack<RecordDetailBean>
            rxCallBack) {
        // A null orderId is passed on unchanged; this method does no validation of it.
        Observable<Result<RecordDetailBean>> demopage =
                TTCFApiService.balanceRecordDetail(orderId);
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<RecordDetailBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<RecordDetailBean> recordDetailBeanResult) {
                        super.onNext(recordDetailBeanResult);
                        rxCallBack.onNext(recordDetailBeanResult.getData());
                    }
                });
    }

    /**
     * Builds a five-key body. uid goes under alipayUserId, the parameter named unionId under
     * authCode, bindphone under mobile, vcode under code, and the app version from SystemUtil
     * under version. The result is a LoginBean.
     */
    public void bindAliWithUser(Context mContext, String uid, String unionId, String bindphone, String vcode,
                                final RxCallBack<LoginBean>
            rxCallBack) {
        Map<String,String> params = new HashMap<>();
        params.put("alipayUserId",uid);
        params.put("authCode",unionId);
        params.put("mobile",bindphone);
        params.put("code",vcode);
        // mContext is used only here, for the version lookup. The subscriber below is built with
        // BaseSubscriber's no-argument constructor, so no Context reaches it.
        params.put("version", SystemUtil.getVersionName(mContext));
        Observable<Result<LoginBean>> demopage =
                TTCFApiService.bindAli(toRequestBody(params));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<LoginBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<LoginBean> loginBeanResult) {
                        super.onNext(loginBeanResult);
                        rxCallBack.onNext(loginBeanResult.getData());
                    }
                });

    }

    /**
     * Seven keys are sent: openId, nickName, mobile, avatar, code, unionId and version. Note that
     * icon maps to avatar, bindphone to mobile and vcode to code. HashMap keeps no order, so
     * neither the parameter order nor the put order carries into iteration.
     */
    public void bindWXWithUser(Context mContext, String openId, String nickname,
                               String icon, String bindphone, String vcode,String unionId, final RxCallBack<LoginBean>
            rxCallBack) {
        Map<String,String> params = new HashMap<>();
        params.put("openId",openId);
        params.put("nickName",nickname);
        params.put("mobile",bindphone);
        params.put("avatar",icon);
        params.put("code",vcode);
        params.put("unionId",unionId);
        // The version is looked up from mContext. Unlike bindAliWithUser, mContext is also given
        // to the subscriber below.
        params.put("version",SystemUtil.getVersionName(mContext));
        Observable<Result<LoginBean>> demopage =
                TTCFApiService.bindWithWX(toRequestBody(params));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<LoginBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<LoginBean> loginBeanResult) {
                        super.onNext(loginBeanResult);
                        rxCallBack.onNext(loginBeanResult.getData());
                    }
                });

    }

    /**
     * Unlike the other buy* methods, this one encodes with toRequestBody rather than
     * toRequestBody1. It keeps its Disposable through addDisposable instead of a lifecycle
     * binding.
     */
    public void buyMember(Context mContext, Map<String, String> map, final RxCallBack<BuyMemberBean>
            rxCallBack) {
        // The caller's map is passed through whole; this class adds nothing to a purchase request.
        Observable<Result<BuyMemberBean>> demopage =
                TTCFApiService.buyMember(toRequestBody(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<BuyMemberBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<BuyMemberBean> buyMemberBeanResult) {
                        super.onNext(buyMemberBeanResult);
                        rxCallBack.onNext(buyMemberBeanResult.getData());
                    }
                });
    }

    /**
     * buyMemberAction, buyMemberCastrol, buyMemberMonth and buyMemberMonthNew share one shape: the
     * caller's map through toRequestBody1, a lifecycle-bound subscription, and BuyMemberBean data
     * to the callback. They differ only in the service method they call.
     */
    public void buyMemberAction(Context mContext, Map<String,String> map, final RxCallBack<BuyMemberBean> rxCallBack) {
        Observable<Result<BuyMemberBean>> demopage = TTCFApiService.buyMemberAction(toRequestBody1(map));
        // This is lifecycle-bound, so context must be a BaseActivity. Any other Context fails with
        // ClassCastException at the compose step.
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<BuyMemberBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BuyMemberBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BuyMemberBean> buyMemberBeanResult) {
                        super.onNext(buyMemberBeanResult);
                        rxCallBack.onNext(buyMemberBeanResult.getData());
                    }
                });
    }

    /**
     * Same shape as buyMemberAction, but calls the service method buyMemberCastrol.
     */
    public void buyMemberCastrol(Context mContext, Map<String,String> map, final RxCallBack<BuyMemberBean>
            rxCallBack) {
        Observable<Result<BuyMemberBean>> demopage = TTCFApiService.buyMemberCastrol(toRequestBody1(map));
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<BuyMemberBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BuyMemberBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BuyMemberBean> buyMemberBeanResult) {
                        super.onNext(buyMemberBeanResult);
                        rxCallBack.onNext(buyMemberBeanResult.getData());
                    }
                });
    }

    /**
     * Same shape as buyMemberAction, but calls buyMemberMonth; buyMemberMonthNew below calls its
     * newer counterpart.
     */
    public void buyMemberMonth(Context mContext, Map<String,String> map, final RxCallBack<BuyMemberBean> rxCallBack) {
        Observable<Result<BuyMemberBean>> demopage = TTCFApiService.buyMemberMonth(toRequestBody1(map));
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<BuyMemberBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BuyMemberBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BuyMemberBean> buyMemberBeanResult) {
                        super.onNext(buyMemberBeanResult);
                        rxCallBack.onNext(buyMemberBeanResult.getData());
                    }
                });
    }

    /**
     * Calls buyMemberMonthNew. It pairs with getRealMonthPriceNew, getMonthIndexNew and
     * getUsableMonthCouponsNew, which likewise call the New variants of their endpoints.
     */
    public void buyMemberMonthNew(Context mContext, Map<String,String> map, final RxCallBack<BuyMemberBean> rxCallBack) {
        Observable<Result<BuyMemberBean>> demopage = TTCFApiService.buyMemberMonthNew(toRequestBody1(map));
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<BuyMemberBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BuyMemberBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BuyMemberBean> buyMemberBeanResult) {
                        super.onNext(buyMemberBeanResult);
                        rxCallBack.onNext(buyMemberBeanResult.getData());
                    }
                });
    }

    /**
     * Cancels by id, passed straight to the service without a body. The CancelServiceOrderBean
     * data goes to rxCallBack.
     */
    public void cancelServiceOrder(Context mContext, String id, final RxCallBack<CancelServiceOrderBean>
            rxCallBack) {
        Observable<Result<CancelServiceOrderBean>> demopage =
                TTCFApiService.cancelServiceOrder(id);
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<CancelServiceOrderBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CancelServiceOrderBean> cancelServiceOrderBeanResult) {
                        super.onNext(cancelServiceOrderBeanResult);
                        rxCallBack.onNext(cancelServiceOrderBeanResult.getData());
                    }
                });

    }

    /**
     * Encodes the caller's map with toRequestBody, as buyMember does, and reports the BaseBean
     * data.
     */
    public void AddBank(Context mContext, Map<String, String> map, final RxCallBack<BaseBean>
            rxCallBack) {
        Observable<Result<BaseBean>> demopage =
                TTCFApiService.AddBank(toRequestBody(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<BaseBean> baseBeanResult) {
                        super.onNext(baseBeanResult);
                        rxCallBack.onNext(baseBeanResult.getData());
                    }
                });
    }

    /**
     * Passes the HashMap itself to the service rather than a RequestBody, so the entries reach
     * TTCFApiService unencoded. The parameter type is HashMap, not Map, so callers holding another
     * Map type must copy it first.
     */
    public void NoticeList(Context mContext, HashMap<String,String> map, final RxCallBack<NoticeListBean>
            rxCallBack) {
        // No encoder is used here. NoticeList, VNewsList and the other methods that take a HashMap
        // all hand the map straight to the service.
        Observable<Result<NoticeListBean>> demopage = TTCFApiService.NoticeList(map);
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<NoticeListBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<NoticeListBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no request parameters. The subscription is bound to the calling activity's lifecycle,
     * so context must be a BaseActivity.
     */
    public void VipPayTimes(Context mContext, final RxCallBack<VipPayTimesBean>
            rxCallBack) {
        Observable<Result<VipPayTimesBean>> demopage = TTCFApiService.VipPayTimes();
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<VipPayTimesBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<VipPayTimesBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<VipPayTimesBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Uses toRequestBody2, which takes Map<String, Object>, so values need not be strings; numbers
     * or nested objects can be passed. What the encoding does with them is up to BaseLoader.
     */
    public void PreSchemeModify(Context mContext,Map<String,Object> map, final RxCallBack<BaseBean>
            rxCallBack) {
        Observable<Result<BaseBean>> demopage = TTCFApiService.PreSchemeModify(toRequestBody2(map));
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<BaseBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Passes the map directly and binds to the lifecycle. The sibling VNewsReportList does the
     * same but returns VNewsReportListBean.
     */
    public void VNewsReportAllList(Context mContext, HashMap<String,String> map, final RxCallBack<VNewsAllReportBean>
            rxCallBack) {
        Observable<Result<VNewsAllReportBean>> demopage = TTCFApiService.VNewsReportAllList(map);
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<VNewsAllReportBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<VNewsAllReportBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<VNewsAllReportBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Same as VNewsReportAllList, but for the VNewsReportListBean endpoint; a map entry the
     * service does not expect is still sent.
     */
    public void VNewsReportList(Context mContext, HashMap<String,String> map, final RxCallBack<VNewsReportListBean>
            rxCallBack) {
        Observable<Result<VNewsReportListBean>> demopage = TTCFApiService.VNewsReportList(map);
        observe(demopage)
                .compose(((BaseActivity)mContext).lifecycleProvider.<Result<VNewsReportListBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<VNewsReportListBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<VNewsReportListBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Passes the map directly but keeps its Disposable through addDisposable. It is not
     * lifecycle-bound, so any Context is accepted.
     */
    public void VNewsPraiseList(Context mContext, HashMap<String,String> map, final RxCallBack<VNewsPraiseListBean>
            rxCallBack) {
        Observable<Result<VNewsPraiseListBean>> demopage = TTCFApiService.VNewsPraiseList(map);
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<VNewsPraiseListBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<VNewsPraiseListBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * List request with the map passed unencoded. getReportList further down also yields
     * VNewsListBean, but through a toRequestBody1 body instead.
     */
    public void VNewsList(Context mContext, HashMap<String,String> map, final RxCallBack<VNewsListBean>
            rxCallBack) {
        Observable<Result<VNewsListBean>> demopage = TTCFApiService.VNewsList(map);
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<VNewsListBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<VNewsListBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Posts with toRequestBody1 and reports only BaseBean data. The Disposable is kept by the
     * loader.
     */
    public void VNewsPost(Context mContext, Map<String,String> map, final RxCallBack<BaseBean> rxCallBack) {
        Observable<Result<BaseBean>> demopage = TTCFApiService.VNewsPost(toRequestBody1(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Fetches one item by id, bound to the activity's lifecycle. The id is a String here, while
     * comment, report and delete calls elsewhere take their own parameter forms.
     */
    public void VNewsDetail(Context mContext, String id, final RxCallBack<VNewsDetailBean> rxCallBack) {
        Observable<Result<VNewsDetailBean>> demopage = TTCFApiService.VNewsDetail(id);
        observe(demopage)
                .compose(((BaseActivity) mContext).lifecycleProvider.<Result<VNewsDetailBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<VNewsDetailBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<VNewsDetailBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Passes the int id and the reason string as two separate service arguments, not as a body. A
     * null reason is passed through unchanged.
     */
    public void applyRefund(Context mContext,int id,String reason, final RxCallBack<BaseBean> rxCallBack) {
        // This is lifecycle-bound: the cast below requires a BaseActivity context.
        Observable<Result<BaseBean>> demopage = TTCFApiService.applyRefund(id,reason);
        observe(demopage)
                .compose(((BaseActivity) mContext).lifecycleProvider.<Result<BaseBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Pairs with applyRefund. It takes only the int id, and the result is again plain BaseBean
     * data.
     */
    public void cancelRefund(Context mContext,int id, final RxCallBack<BaseBean> rxCallBack) {
        Observable<Result<BaseBean>> demopage = TTCFApiService.cancelRefund(id);
        observe(demopage)
                .compose(((BaseActivity) mContext).lifecycleProvider.<Result<BaseBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Posts the caller's map with toRequestBody1 and returns CarefreeOrderBean data. Its
     * Disposable is kept by the loader.
     */
    public void CarefreeOrder(Context mContext,Map<String,String> map, final RxCallBack<CarefreeOrderBean>
            rxCallBack) {
        Observable<Result<CarefreeOrderBean>> demopage = TTCFApiService.CarefreeOrder(toRequestBody1(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<CarefreeOrderBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CarefreeOrderBean> carefreeOrderBeanResult) {
                        super.onNext(carefreeOrderBeanResult);
                        rxCallBack.onNext(carefreeOrderBeanResult.getData());
                    }
                });
    }

    /**
     * Reports a page visit with a Map<String, Object> body via toRequestBody2. There is no
     * onSubscribe override and no lifecycle binding, so BaseSubscriber handles the subscription.
     */
    public void PageVisit(Context mContext,Map<String,Object> map, final RxCallBack<BaseBean> rxCallBack) {
        Observable<Result<BaseBean>> demopage = TTCFApiService.PageVisit(toRequestBody2(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<BaseBean>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> carefreeOrderBeanResult) {
                        super.onNext(carefreeOrderBeanResult);
                        rxCallBack.onNext(carefreeOrderBeanResult.getData());
                    }
                });
    }

    /**
     * 免洗车-详情-退款
     */
    public void detailRefund(Context context, int orderId, RxCallBack<DetailRefundBean> callBack) {
        // Calls detailRefund with the int orderId. bindToLifecycle here relies on type inference
        // rather than an explicit witness. context must be a BaseActivity.
        observe(TTCFApiService.detailRefund(orderId))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<DetailRefundBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<DetailRefundBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 免洗车-详情
     */
    public void carefreeDetail(Context context, String orderNo, RxCallBack<CarefreeDetailBean> callBack) {
        // Looks up the detail by order number, a String. It is bound to the lifecycle like
        // detailRefund above.
        observe(TTCFApiService.carefreeDetail(orderNo))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CarefreeDetailBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<CarefreeDetailBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 免洗车-首页
     */
    public void carefreeIndex(Context context, HashMap<String, String> hashMap, RxCallBack<CarefreeIndexBean> callBack) {
        // Passes the HashMap directly and keeps the Disposable with addDisposable. This returns
        // CarefreeIndexBean, which is a different type from the CarefreeVipBean returned by
        // getCarefreeIndex further down.
        observe(TTCFApiService.carefreeIndex(hashMap))
                .subscribe(new BaseSubscriber<Result<CarefreeIndexBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<CarefreeIndexBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 免洗车-查询是否开通免洗服务
     */
    public void carefreeQuery(Context context, String licensenNunber, RxCallBack<CarefreeQueryIdBean> callBack) {
        // The licence number is passed as a plain argument (parameter spelled licensenNunber).
        // There is no onSubscribe override and no lifecycle binding.
        observe(TTCFApiService.carefreeQuery(licensenNunber))
                .subscribe(new BaseSubscriber<Result<CarefreeQueryIdBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<CarefreeQueryIdBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 免洗车-车辆，退款  开关接口
     */
    public void carefreeSwitch(Context context, HashMap<String, String> hashMap, RxCallBack<CarefreeSwitchBean> callBack) {
        // Passes the HashMap directly. CarefreeSwitchBean is also the result type of
        // getCarefreeList and getProviderJsdList, so one bean shape serves three endpoints.
        observe(TTCFApiService.carefreeSwitch(hashMap))
                .subscribe(new BaseSubscriber<Result<CarefreeSwitchBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<CarefreeSwitchBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     * 购买会员-支付
     */
    public void cartPay(Context context, Map<String, String> map, RxCallBack<BuyMemberBean> callBack) {
        // Encodes the caller's map with toRequestBody and returns BuyMemberBean, the same result
        // type as the buy* and pay* methods.
        RequestBody requestBody = toRequestBody(map);
        observe(TTCFApiService.cartPay(requestBody))
                .subscribe(new BaseSubscriber<Result<BuyMemberBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<BuyMemberBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 修改车辆归属地
     */

    public void changeCarAddress(Context context, String address, RxCallBack<ChangeHomeAddressBean> callBack) {
        // The address parameter is sent under the key licenseNumber, not address. The result type
        // ChangeHomeAddressBean is shared with changeHomeAddress.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // A one-entry LinkedHashMap, so key order plays no part. A null address becomes a null
        // value under licenseNumber.
        map.put("licenseNumber", address);
        RequestBody requestBody = toRequestBody(map);
        observe(TTCFApiService.changeCarAddress(requestBody))
                .subscribe(new BaseSubscriber<Result<ChangeHomeAddressBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<ChangeHomeAddressBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     * 修改用户归属地
     */

    public void changeHomeAddress(Context context, String address, RxCallBack<ChangeHomeAddressBean> callBack) {
        // Sends the single key address to changeHomeAddress. Apart from the key and the service
        // method, it is identical to changeCarAddress above.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("address", address);
        RequestBody requestBody = toRequestBody(map);
        observe(TTCFApiService.changeHomeAddress(requestBody))
                .subscribe(new BaseSubscriber<Result<ChangeHomeAddressBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<ChangeHomeAddressBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 修改用户名
     */

    public void changeName(Context context, String name, RxCallBack<ChangeNameBean> callBack) {
        // Sends the new name under the key name and returns ChangeNameBean. The name is not
        // checked for empty or null here.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("name", name);
        RequestBody requestBody = toRequestBody(map);
        observe(TTCFApiService.changeName(requestBody))
                .subscribe(new BaseSubscriber<Result<ChangeNameBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<ChangeNameBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


  /**
     * 检查是否到账的接口
     */
    public void checkRealPrice(Context context, Map<String, String> map, RxCallBack<checkRealPriceBean> callBack) {
        // Encodes with toRequestBody1 and returns checkRealPriceBean, whose class name starts in
        // lower case; refer to it exactly as written.
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.checkRealPrice(requestBody))
                .subscribe(new BaseSubscriber<Result<checkRealPriceBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<checkRealPriceBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }



    /**
     * 删除评论
     */

    public void commentDelete(Context context, String id, RxCallBack<BaseBean> callBack) {
        // Deletes by id, passed as a plain String argument. The Disposable is kept by the loader.
        observe(TTCFApiService.commentDelete(id))
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<BaseBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     * 发表评论
     */

    public void commentPost(Context context, Map<String, String> map, RxCallBack<BaseBean> callBack) {
        // Posts a comment using toRequestBody1. The praisePost and VNewsPost methods use the same
        // encoder for their bodies.
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.commentPost(requestBody))
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<BaseBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 举报评论
     */
    public void commentReport(Context context, Map<String, Object> map, RxCallBack<BaseBean> callBack) {
        // Uses toRequestBody2, so the report map may hold non-string values, unlike commentPost.
        RequestBody requestBody = toRequestBody2(map);
        observe(TTCFApiService.commentReport(requestBody))
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<BaseBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     * 免费咨询
     */
    public void consultancy(Context context, Map<String, String> map, RxCallBack<BaseBean> callBack) {
        // Encodes with toRequestBody1 and binds to the lifecycle, so context must be a
        // BaseActivity.
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.consultancy(requestBody))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<BaseBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 优惠券详情
     */
    public void couponRefueling(Context context, String code, RxCallBack<CouponsOilDetailBean> callBack) {
        // The code string goes to the service as a plain argument. The result is
        // CouponsOilDetailBean, which differs from the CouponsDetailBean returned by
        // getCouponsDetail.
        observe(TTCFApiService.couponRefueling(code))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponsOilDetailBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<CouponsOilDetailBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     * 扣款退款 :
     */
    public void deductRefund(Context context, int orderid, RxCallBack<DeductRefundBean> callBack) {
        // Passes the int order id and binds to the lifecycle. The result is DeductRefundBean, a
        // separate type from the DetailRefundBean of detailRefund.
        observe(TTCFApiService.deductRefund(orderid))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<DeductRefundBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<DeductRefundBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     * 删除地址
     */

    public void deleteAddress(Context context, String id, RxCallBack<AddressBean> callBack) {
        // Deletes an address by id and returns AddressBean, the same type returned by takeAddress
        // and takeEditeAddress.
        observe(TTCFApiService.deleteAddress(id))
                .subscribe(new BaseSubscriber<Result<AddressBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<AddressBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     *  删除银行卡
     */

    public void deleteBank(Context context, String id, RxCallBack<BaseBean> callBack) {
        // Deletes a bank card by id. Only the BaseBean data reaches the callback, so success is
        // judged by BaseSubscriber or by the caller.
        observe(TTCFApiService.deleteBank(id))
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<BaseBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * Adds nothing to BaseLoader.destroy. Because the loader is a singleton, whatever destroy
     * releases affects every screen that used it, not only the caller.
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 是否存在方案进行中
     */
    public void existScheme(Context context, RxCallBack<ExistSchemeBean> callBack) {
        // Takes no arguments. There is no onSubscribe override and no lifecycle binding, so the
        // subscription is left to BaseSubscriber.
        observe(TTCFApiService.existScheme())
                .subscribe(new BaseSubscriber<Result<ExistSchemeBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<ExistSchemeBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 是否有可体现方式
     */
    public void existWithDraw(Context context, RxCallBack<ExistWithdrawBean> callBack) {
        // Takes no arguments and is lifecycle-bound; the ExistWithdrawBean data goes to the
        // callback.
        observe(TTCFApiService.existWithDraw())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ExistWithdrawBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<ExistWithdrawBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /*生成Oil包*/
    public void generateOil(Context context, Map<String, String> map, RxCallBack<GenerateOilBean> callBack) {
        // Encodes with toRequestBody1, binds to the lifecycle, and returns GenerateOilBean.
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.generateOil(requestBody))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<GenerateOilBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<GenerateOilBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     *  关于他是谁的接口
     */
    public void getAboutTTInfo(Context context, String token, RxCallBack<AboutTTBean> callBack) {
        // The token is passed as an explicit argument rather than taken from anywhere in this
        // class. The Disposable is kept by the loader.
        observe(TTCFApiService.getAboutTTInfo(token))
                .subscribe(new BaseSubscriber<Result<AboutTTBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                RetrofitLoader.this.addDisposable(d);
                            }

                            @Override
                            public void onNext(Result<AboutTTBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     *  支付宝提现
     */

    public void getAccountAlipay(Context context, String amount, RxCallBack<AccountAlipayBean> callBack) {
        // The amount travels as a String argument with no number parsing here, so "12.50" is sent
        // exactly as written. It is bound to the lifecycle.
        observe(TTCFApiService.getAccountAlipay(amount))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<AccountAlipayBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<AccountAlipayBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 取消砍价
     */
    public void getActionBargainCancel(Context context, String id, RxCallBack<BaseBean> callBack) {
        // Cancels by id and is lifecycle-bound. The sibling getActionBargainCut returns
        // ActionParticipationBean, while this returns BaseBean.
        observe(TTCFApiService.getActionBargainCancel(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<BaseBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 立刻砍价/直接购买/助力
     */
    public void getActionBargainCut(Context context, String id, RxCallBack<ActionParticipationBean> callBack) {
        // Cuts the price for the given id and returns ActionParticipationBean, the same type as
        // getActionParticipation.
        observe(TTCFApiService.getActionBargainCut(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ActionParticipationBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<ActionParticipationBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 获取砍价参与记录
     */

    public void getActionBargainHistory(Context context, String id, RxCallBack<ActionBargainRecordBean> callBack) {
        // Fetches the history for one id, bound to the lifecycle, and returns
        // ActionBargainRecordBean.
        observe(TTCFApiService.getActionBargainHistory(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ActionBargainRecordBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<ActionBargainRecordBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }


    /**
     *  卡斯特是否有活动
     */
    public void getActionCastrol(Context context, RxCallBack<ActionCastrolBean> callBack) {
        // Takes no arguments and returns ActionCastrolBean. It is lifecycle-bound, as are all the
        // action* share and index calls near it.
        observe(TTCFApiService.getActionCastrol())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ActionCastrolBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<ActionCastrolBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 分享内容
     */
    public void getActionCastrolShare(Context context, RxCallBack<MonthShareBean> callBack) {
        // Returns MonthShareBean. Nine share-style methods in this class (for example
        // getDragonShare, getHyShare and getWyShare) reuse this one bean type.
        observe(TTCFApiService.getActionCastrolShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<MonthShareBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 领取免洗
     */
    public void getActionNewGift(Context context, RxCallBack<MonthShareBean> callBack) {
        // Despite the name, the result type is MonthShareBean, the same as the share methods, not
        // ActionNewGiftBean.
        observe(TTCFApiService.getActionNewGift())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<MonthShareBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 拉新有礼页面首页
     */
    public void getActionNewIndex(Context context, RxCallBack<ActionNewGiftBean> callBack) {
        // Returns ActionNewGiftBean. Together with getActionNewGift above, the two calls use
        // different result types.
        observe(TTCFApiService.getActionNewIndex())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ActionNewGiftBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<ActionNewGiftBean> result) {
                                super.onNext(result);
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * Passes the token and the type to the service as two arguments and binds to the lifecycle;
     * there is no addDisposable here.
     */
    public void getActionParticipation(Context context, String token, String type, RxCallBack<ActionParticipationBean> rxCallBack) {
        observe(TTCFApiService.getActionParticipation(token, type)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<ActionParticipationBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<ActionParticipationBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Takes no arguments. The result is BaseBean data, and the subscription is bound to the
     * lifecycle of context, which must be a BaseActivity.
     */
    public void getActionReceiveWelfare(Context context,RxCallBack<BaseBean> rxCallBack){
        observe(TTCFApiService.getActionReceiveWelfare()).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Takes no arguments and keeps the Disposable with addDisposable, so any Context works.
     */
    public void getAddressList(Context context, RxCallBack<AddressListBean> rxCallBack) {
        observe(TTCFApiService.getAddressList()).subscribe(new BaseSubscriber<Result<AddressListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<AddressListBean> addressListBeanResult) {
                super.onNext(addressListBeanResult);
                rxCallBack.onNext(addressListBeanResult.getData());
            }
        });
    }

    /**
     * Fetches AnswerDetailBean. submitAnswer further down posts the answers to a separate
     * endpoint.
     */
    public void getAnswer(Context context, RxCallBack<AnswerDetailBean> rxCallBack) {
        observe(TTCFApiService.getAnswer()).subscribe(new BaseSubscriber<Result<AnswerDetailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<AnswerDetailBean> answerDetailBeanResult) {
                super.onNext(answerDetailBeanResult);
                rxCallBack.onNext(answerDetailBeanResult.getData());
            }
        });
    }

    /**
     * Has no Context parameter and uses the no-argument BaseSubscriber. It calls getAliAuthCode,
     * and unlike most methods here it neither keeps nor binds its Disposable.
     */
    public void getAuthCode(RxCallBack<AuthInfo> rxCallBack) {
        observe(TTCFApiService.getAliAuthCode()).subscribe(new BaseSubscriber<Result<AuthInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<AuthInfo> authInfoResult) {
                super.onNext(authInfoResult);
                rxCallBack.onNext(authInfoResult.getData());
            }
        });
    }

    /**
     * Encodes the caller's map with toRequestBody1. The resulting RequestBody is built before the
     * Observable, so an encoding failure surfaces here as an exception and not through rxCallBack.
     */
    public void getBalanceRecordList(Context context, Map<String, String> body, RxCallBack<BalanceRecordListBean> rxCallBack) {
        RequestBody rb = toRequestBody1(body);
        observe(TTCFApiService.getBalanceRecordList(rb)).subscribe(new BaseSubscriber<Result<BalanceRecordListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<BalanceRecordListBean> listBeanResult) {
                super.onNext(listBeanResult);
                rxCallBack.onNext(listBeanResult.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns CardBankDetailBean. getBankList below returns the list form.
     */
    public void getBankDetail(Context context, RxCallBack<CardBankDetailBean> rxCallBack) {
        observe(TTCFApiService.getBankDetail()).subscribe(new BaseSubscriber<Result<CardBankDetailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CardBankDetailBean> cardBankDetailBeanResult) {
                super.onNext(cardBankDetailBeanResult);
                rxCallBack.onNext(cardBankDetailBeanResult.getData());
            }
        });
    }

    /**
     * Takes no arguments. getSupportBank returns BankListSupportBean, a separate list type from
     * this BankListBean.
     */
    public void getBankList(Context context, RxCallBack<BankListBean> rxCallBack) {
        observe(TTCFApiService.getBankList()).subscribe(new BaseSubscriber<Result<BankListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<BankListBean> bankListBeanResult) {
                super.onNext(bankListBeanResult);
                rxCallBack.onNext(bankListBeanResult.getData());
            }
        });
    }

    /**
     * Encodes a Map<String, Object> with toRequestBody2 and binds to the lifecycle. The result is
     * CarefreeCustomBean, shared with getCarefreeCardPrice, getCustomPrice and getSchemePayDetail.
     */
    public void getCalculatePrice(Context context, Map<String, Object> body, RxCallBack<CarefreeCustomBean> rxCallBack) {
        RequestBody rb = toRequestBody2(body);
        observe(TTCFApiService.getCalculatePrice(rb)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<CarefreeCustomBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<CarefreeCustomBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }


    /**
     * The token is passed explicitly to getCarInfo. The Disposable is kept by the loader.
     */
    public void getCarInfo(Context context, String token, RxCallBack<CarDetailBean> rxCallBack) {
        observe(TTCFApiService.getCarInfo(token)).subscribe(new BaseSubscriber<Result<CarDetailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarDetailBean> carDetailBean) {
                super.onNext(carDetailBean);
                rxCallBack.onNext(carDetailBean.getData());
            }
        });
    }

    /**
     * Takes no arguments. The result type is CarModelBean, while the search and parent-id lookups
     * return CarModelListBean.
     */
    public void getCarList(Context context, RxCallBack<CarModelBean> rxCallBack) {
        observe(TTCFApiService.getCarList()).subscribe(new BaseSubscriber<Result<CarModelBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarModelBean> carModelBeanResult) {
                super.onNext(carModelBeanResult);
                rxCallBack.onNext(carModelBeanResult.getData());
            }
        });
    }


    /**
     * The parent id is passed as a String argument. The result is CarModelListBean, the same type
     * getSearchCarModel returns.
     */
    public void getCarModelByParentID(Context context, String parentId, RxCallBack<CarModelListBean> rxCallBack) {
        observe(TTCFApiService.getCarModelByParentID(parentId)).subscribe(new BaseSubscriber<Result<CarModelListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarModelListBean> carModelListBeanResult) {
                super.onNext(carModelListBeanResult);
                rxCallBack.onNext(carModelListBeanResult.getData());
            }
        });
    }


    /**
     * The price is passed as a String, so no rounding or formatting happens here; "1999.00" and
     * "1999" are sent as different values.
     */
    public void getCarSchemeDetail(Context context, String planPrice, RxCallBack<CarSchemeDetailBean> rxCallBack) {
        observe(TTCFApiService.getCarSchemeDetail(planPrice)).subscribe(new BaseSubscriber<Result<CarSchemeDetailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarSchemeDetailBean> carSchemeDetailBeanResult) {
                super.onNext(carSchemeDetailBeanResult);
                rxCallBack.onNext(carSchemeDetailBeanResult.getData());
            }
        });
    }


    /**
     * Takes no arguments and returns CarSchemeListBean. getCarSchemeDetail takes a price rather
     * than an id.
     */
    public void getCarSchemeList(Context context, RxCallBack<CarSchemeListBean> rxCallBack) {
        observe(TTCFApiService.getCarSchemeList()).subscribe(new BaseSubscriber<Result<CarSchemeListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarSchemeListBean> carSchemeListBeanResult) {
                super.onNext(carSchemeListBeanResult);
                rxCallBack.onNext(carSchemeListBeanResult.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns CarCardDetailBean. The Disposable is kept by the loader.
     */
    public void getCardDetail(Context context, RxCallBack<CarCardDetailBean> rxCallBack) {
        observe(TTCFApiService.getCardDetail()).subscribe(new BaseSubscriber<Result<CarCardDetailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarCardDetailBean> carCardDetailBeanResult) {
                super.onNext(carCardDetailBeanResult);
                rxCallBack.onNext(carCardDetailBeanResult.getData());
            }
        });
    }

    /**
     * Encodes with toRequestBody1 and returns CareFreeBalanceBean, the same type
     * getCarefreeSubsidy returns.
     */
    public void getCarefreeBalance(Context context, Map<String, String> body, RxCallBack<CareFreeBalanceBean> rxCallBack) {
        RequestBody rb = toRequestBody1(body);
        observe(TTCFApiService.getCarefreeBalance(rb)).subscribe(new BaseSubscriber<Result<CareFreeBalanceBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CareFreeBalanceBean> careFreeBalanceBeanResult) {
                super.onNext(careFreeBalanceBeanResult);
                rxCallBack.onNext(careFreeBalanceBeanResult.getData());
            }
        });
    }


    /**
     * Encodes with toRequestBody1 and is lifecycle-bound. The result is CarefreeCustomBean, as in
     * getCalculatePrice.
     */
    public void getCarefreeCardPrice(Context context, Map<String, String> body, RxCallBack<CarefreeCustomBean> rxCallBack) {
        RequestBody rb = toRequestBody1(body);
        observe(TTCFApiService.getCarefreeCardPrice(rb)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<CarefreeCustomBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<CarefreeCustomBean> resultCarefreeCustomBean) {
                super.onNext(resultCarefreeCustomBean);
                rxCallBack.onNext(resultCarefreeCustomBean.getData());
            }
        });
    }

    /**
     * The plan id is passed as a String argument; the result is CarefreeEquityBean.
     */
    public void getCarefreeEquity(Context context, String planId, RxCallBack<CarefreeEquityBean> rxCallBack) {
        observe(TTCFApiService.getCarefreeEquity(planId)).subscribe(new BaseSubscriber<Result<CarefreeEquityBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarefreeEquityBean> careSchemeCustomBean) {
                super.onNext(careSchemeCustomBean);
                rxCallBack.onNext(careSchemeCustomBean.getData());
            }
        });
    }

    /**
     * isNeedRenter is a String sent unchanged, so its accepted values are set by the server. The
     * result is CarefreeVipBean, not the CarefreeIndexBean of carefreeIndex.
     */
    public void getCarefreeIndex(Context context, String isNeedRenter, RxCallBack<CarefreeVipBean> rxCallBack) {
        observe(TTCFApiService.getCarefreeIndex(isNeedRenter)).subscribe(new BaseSubscriber<Result<CarefreeVipBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarefreeVipBean> carefreeDataBeanResult) {
                super.onNext(carefreeDataBeanResult);
                rxCallBack.onNext(carefreeDataBeanResult.getData());
            }
        });
    }

    /**
     * Encodes with toRequestBody1. The result type is CarefreeSwitchBean, shared with
     * carefreeSwitch and getProviderJsdList.
     */
    public void getCarefreeList(Context context, Map<String, String> body, RxCallBack<CarefreeSwitchBean> rxCallBack) {
        RequestBody rb = toRequestBody1(body);
        observe(TTCFApiService.getCarefreeList(rb)).subscribe(new BaseSubscriber<Result<CarefreeSwitchBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarefreeSwitchBean> carSchemeBeanResult) {
                super.onNext(carSchemeBeanResult);
                rxCallBack.onNext(carSchemeBeanResult.getData());
            }
        });
    }

    /**
     * Same shape as getCarefreeBalance, including the CareFreeBalanceBean result type, but calls
     * getCarefreeSubsidy.
     */
    public void getCarefreeSubsidy(Context context, Map<String, String> body, RxCallBack<CareFreeBalanceBean> rxCallBack) {
        RequestBody rb = toRequestBody1(body);
        observe(TTCFApiService.getCarefreeSubsidy(rb)).subscribe(new BaseSubscriber<Result<CareFreeBalanceBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CareFreeBalanceBean> resultCarefreeCustomBean) {
                super.onNext(resultCarefreeCustomBean);
                rxCallBack.onNext(resultCarefreeCustomBean.getData());
            }
        });
    }

    /**
     * isNeedRenter is passed through as in getCarefreeIndex; the result is CarefreeVipSaleBean.
     */
    public void getCarefreeVipSale(Context context, String isNeedRenter, RxCallBack<CarefreeVipSaleBean> rxCallBack) {
        observe(TTCFApiService.getCarefreeVipSale(isNeedRenter)).subscribe(new BaseSubscriber<Result<CarefreeVipSaleBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CarefreeVipSaleBean> carefreeSaleBeanResult) {
                super.onNext(carefreeSaleBeanResult);
                rxCallBack.onNext(carefreeSaleBeanResult.getData());
            }
        });
    }

    /**
     * Calls getCertificateInfo (spelled differently from this method) with no arguments.
     */
    public void getCertifiCateInfo(Context context, RxCallBack<CerfiticateInfoBean> rxCallBack) {
        observe(TTCFApiService.getCertificateInfo()).subscribe(new BaseSubscriber<Result<CerfiticateInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CerfiticateInfoBean> cerfiticateInfoBeanResult) {
                super.onNext(cerfiticateInfoBeanResult);
                rxCallBack.onNext(cerfiticateInfoBeanResult.getData());
            }
        });
    }

    /**
     * Same result type, CerfiticateInfoBean, as getCertifiCateInfo, but looked up for one car id.
     */
    public void getCertificateInfoCar(Context context, String carId, RxCallBack<CerfiticateInfoBean> rxCallBack) {
        observe(TTCFApiService.getCertificateInfoCar(carId)).subscribe(new BaseSubscriber<Result<CerfiticateInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CerfiticateInfoBean> carNumInfoBeanResult) {
                super.onNext(carNumInfoBeanResult);
                rxCallBack.onNext(carNumInfoBeanResult.getData());
            }
        });
    }


    /**
     * isNeedRenter is passed unchanged here too; the result is MyClientBean.
     */
    public void getClient(Context context, String isNeedRenter, RxCallBack<MyClientBean> rxCallBack) {
        observe(TTCFApiService.getClient(isNeedRenter)).subscribe(new BaseSubscriber<Result<MyClientBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<MyClientBean> myClientBeanResult) {
                super.onNext(myClientBeanResult);
                rxCallBack.onNext(myClientBeanResult.getData());
            }
        });
    }

    /**
     * carModelId is passed as a String. The result is CommentLabBean; getCommentsDetail takes the
     * same kind of id.
     */
    public void getCommentLab(Context context, String carModelId, RxCallBack<CommentLabBean> rxCallBack) {
        observe(TTCFApiService.getCommentLab(carModelId)).subscribe(new BaseSubscriber<Result<CommentLabBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CommentLabBean> commentLabBeanResult) {
                super.onNext(commentLabBeanResult);
                rxCallBack.onNext(commentLabBeanResult.getData());
            }
        });
    }

    /**
     * Same argument as getCommentLab, but returns CommentsDetailBean.
     */
    public void getCommentsDetail(Context context, String carModelId, RxCallBack<CommentsDetailBean> rxCallBack) {
        observe(TTCFApiService.getCommentsDetail(carModelId)).subscribe(new BaseSubscriber<Result<CommentsDetailBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CommentsDetailBean> commentsDetailBeanResult) {
                super.onNext(commentsDetailBeanResult);
                rxCallBack.onNext(commentsDetailBeanResult.getData());
            }
        });
    }

    public void getCopyInfo(Context context, String productId, RxCallBack<CopyRightBean> rxCallBack) {
        observe(TTCFApiService.getCopyInfo(productId)).subscribe(new BaseSubscriber<Result<CopyRightBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<CopyRightBean> carCardBeanResult) {
                super.onNext(carCardBeanResult);
                rxCallBack.onNext(carCardBeanResult.getData());
            }
        });
    }

    /**
     * step is a String passed unchanged. It is bound to the lifecycle, so context must be a
     * BaseActivity.
     */
    public void getCouponBoom(Context context, String step, RxCallBack<CouponBoomBean> rxCallBack) {
        observe(TTCFApiService.getCouponBoom(step)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<CouponBoomBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<CouponBoomBean> couponBoomBeanResult) {
                super.onNext(couponBoomBeanResult);
                rxCallBack.onNext(couponBoomBeanResult.getData());
            }
        });
    }

    /**
     * Sends id and uid as two arguments and is bound to the lifecycle. Only BaseBean data is
     * returned.
     */
    public void getCouponGive(Context context, String id, String uid, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.getCouponGive(id, uid))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Looks up by id with the Disposable kept by the loader. This is not lifecycle-bound, unlike
     * getCouponsJsdDetail below.
     */
    public void getCouponsDetail(Context context, String id, final RxCallBack<CouponsDetailBean> rxCallBack) {
        observe(TTCFApiService.getCouponsDetail(id))
                .subscribe(new BaseSubscriber<Result<CouponsDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CouponsDetailBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Looks up by id, lifecycle-bound, and returns CouponsJsdDetailBean.
     */
    public void getCouponsJsdDetail(Context context, String id, final RxCallBack<CouponsJsdDetailBean> rxCallBack) {
        observe(TTCFApiService.getCouponsJsdDetail(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponsJsdDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CouponsJsdDetailBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Older personal custom-price screens pass no product category; they ask for the personal one.
     */
    public void getCustomPrice(Context context, final RxCallBack<CarefreeCustomBean> rxCallBack) {
        // Delegates to the two-argument overload with the fixed CAREFREE_PERSON string, so both
        // overloads end in the same request code.
        getCustomPrice(context, "CAREFREE_PERSON", rxCallBack);
    }

    /**
     * id is handed straight to getCustomPrice as the category string. The Disposable is kept
     * through addDisposable.
     */
    public void getCustomPrice(Context context, String id, final RxCallBack<CarefreeCustomBean> rxCallBack) {
        observe(TTCFApiService.getCustomPrice(id))
                .subscribe(new BaseSubscriber<Result<CarefreeCustomBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CarefreeCustomBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Passes the HashMap directly. The result is CarefreeShopInfoBean.
     */
    public void getDetails(Context context, HashMap<String, String> params, final RxCallBack<CarefreeShopInfoBean> rxCallBack) {
        observe(TTCFApiService.getDetails(params))
                .subscribe(new BaseSubscriber<Result<CarefreeShopInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CarefreeShopInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Calls getDisCoverDetail with the id. The Disposable is kept by the loader.
     */
    public void getDisCoverDetailInfo(Context context, String id, final RxCallBack<DisCoverDetailBean> rxCallBack) {
        observe(TTCFApiService.getDisCoverDetail(id))
                .subscribe(new BaseSubscriber<Result<DisCoverDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<DisCoverDetailBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * page and page_size are Strings passed as they are. Callers holding ints must convert them,
     * as getHistoryCoupons does internally.
     */
    public void getDisCoverList(Context context, String page, String page_size, final RxCallBack<DisCoverBean> rxCallBack) {
        observe(TTCFApiService.getDisCoverList(page, page_size))
                .subscribe(new BaseSubscriber<Result<DisCoverBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<DisCoverBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Sends uid and type as two arguments. The DiscoverShareBean result differs from the
     * MonthShareBean returned by the other share calls.
     */
    public void getDiscoverShare(Context context, String uid, String type, final RxCallBack<DiscoverShareBean> rxCallBack) {
        observe(TTCFApiService.getDiscoverShare(uid, type))
                .subscribe(new BaseSubscriber<Result<DiscoverShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<DiscoverShareBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Adds by id and is bound to the lifecycle. getDragonCartList, Operation, Submit, Index and
     * Share below share this binding style.
     */
    public void getDragonCartAdd(Context context, String id, final RxCallBack<DragonCartAddBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartAdd(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<DragonCartAddBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<DragonCartAddBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns DragonCartListBean, bound to the lifecycle.
     */
    public void getDragonCartList(Context context, final RxCallBack<DragonCartListBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartList())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<DragonCartListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<DragonCartListBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Sends the item id and an operation type string. The accepted type values are set by the
     * server.
     */
    public void getDragonCartOperation(Context context, String id, String type, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartOperation(id, type))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Submits by id and returns DragonCartSubmitBean; getUsableDragonCoupons fetches the matching
     * coupons.
     */
    public void getDragonCartSubmit(Context context, String id, final RxCallBack<DragonCartSubmitBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartSubmit(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<DragonCartSubmitBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<DragonCartSubmitBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns DragonIndexBean, bound to the lifecycle.
     */
    public void getDragonIndex(Context context, final RxCallBack<DragonIndexBean> rxCallBack) {
        observe(TTCFApiService.getDragonIndex())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<DragonIndexBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<DragonIndexBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Returns MonthShareBean, like the other share methods.
     */
    public void getDragonShare(Context context, final RxCallBack<MonthShareBean> rxCallBack) {
        observe(TTCFApiService.getDragonShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthShareBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and is lifecycle-bound; the result is EnterpriseInfoBean.
     */
    public void getEnterpriseInfo(Context context, final RxCallBack<EnterpriseInfoBean> rxCallBack) {
        observe(TTCFApiService.getEnterpriseInfo())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<EnterpriseInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<EnterpriseInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Sends mobile, code, the new password and the app version, and returns a LoginBean. It uses
     * the no-argument BaseSubscriber, so context serves only the version lookup.
     */
    public void getForgetPassword(Context context, String phone, String msg, String newPassword, final RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", msg);
        params.put("password", newPassword);
        params.put("version", SystemUtil.getVersionName(context));
        // Encoded with toRequestBody, the same encoder the login and register calls use.
        RequestBody body = toRequestBody(params);
        observe(TTCFApiService.getForgetPassword(body))
                .subscribe(new BaseSubscriber<Result<LoginBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<LoginBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Turns the int page and limit into Strings by concatenation. For example page 2 and limit 10
     * become "2" and "10"; a negative page such as -1 becomes "-1" with no check here.
     */
    public void getHistoryCoupons(Context context, int page, int limit, final RxCallBack<CouponsOldBean> rxCallBack) {
        observe(TTCFApiService.getHistoryCoupons(page + "", limit + ""))
                .subscribe(new BaseSubscriber<Result<CouponsOldBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CouponsOldBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns HomeActionBean. The Disposable is kept by the loader.
     */
    public void getHomeAction(Context context, final RxCallBack<HomeActionBean> rxCallBack) {
        observe(TTCFApiService.getHomeAction())
                .subscribe(new BaseSubscriber<Result<HomeActionBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<HomeActionBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Sends lat, lon, cityid and province as four String arguments, unvalidated. An empty latitude
     * is passed through as "".
     */
    public void getHomeInfo(Context context, String lat, String lon, String cityid, String province, final RxCallBack<HomeInfoBean> rxCallBack) {
        observe(TTCFApiService.getHomeInfo(lat, lon, cityid, province))
                .subscribe(new BaseSubscriber<Result<HomeInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<HomeInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments, is bound to the lifecycle, and returns HyIndexInfoBean.
     */
    public void getHyIndexInfo(Context context, final RxCallBack<HyIndexInfoBean> rxCallBack) {
        observe(TTCFApiService.getHyIndexInfo())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<HyIndexInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<HyIndexInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Returns MonthShareBean, the shared share type.
     */
    public void getHyShare(Context context, final RxCallBack<MonthShareBean> rxCallBack) {
        observe(TTCFApiService.getHyShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthShareBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and is lifecycle-bound. submitInstalment further down posts the matching
     * form.
     */
    public void getInstalment(Context context, final RxCallBack<InstalmentInfoDetailBean> rxCallBack) {
        observe(TTCFApiService.getInstalment())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<InstalmentInfoDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<InstalmentInfoDetailBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Looks up instruction rights by id and returns InstructionRightBean. The Disposable is kept
     * by the loader.
     */
    public void getInstruction(Context context, String id, final RxCallBack<InstructionRightBean> rxCallBack) {
        observe(TTCFApiService.getInstruction(id))
                .subscribe(new BaseSubscriber<Result<InstructionRightBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<InstructionRightBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns InsuranceInfoBean; saveInsurance is the matching write call.
     */
    public void getInsurance(Context context, final RxCallBack<InsuranceInfoBean> rxCallBack) {
        observe(TTCFApiService.getInsurance())
                .subscribe(new BaseSubscriber<Result<InsuranceInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<InsuranceInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns InviteCodeBean. The Disposable is kept by the loader.
     */
    public void getInviteCode(Context context, final RxCallBack<InviteCodeBean> rxCallBack) {
        observe(TTCFApiService.getInviteCode())
                .subscribe(new BaseSubscriber<Result<InviteCodeBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<InviteCodeBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Encodes the paging map with toRequestBody1 and returns InviteListBean.
     */
    public void getInviteList(Context context, Map<String, String> params, final RxCallBack<InviteListBean> rxCallBack) {
        RequestBody body = toRequestBody1(params);
        observe(TTCFApiService.getInviteList(body))
                .subscribe(new BaseSubscriber<Result<InviteListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<InviteListBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }


    /**
     * Returns MonthShareBean and is bound to the lifecycle.
     */
    public void getInviteShare(Context context, final RxCallBack<MonthShareBean> rxCallBack) {
        observe(TTCFApiService.getInviteShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthShareBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }


    /**
     * Looks up invoice info by id. getInvoiceService returns the same InvoiceInfoBean type from a
     * different endpoint.
     */
    public void getInvoiceMine(Context context, String id, final RxCallBack<InvoiceInfoBean> rxCallBack) {
        observe(TTCFApiService.getInvoiceMine(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<InvoiceInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<InvoiceInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Mirrors getInvoiceMine with a different service method. Both are lifecycle-bound.
     */
    public void getInvoiceService(Context context, String id, final RxCallBack<InvoiceInfoBean> rxCallBack) {
        observe(TTCFApiService.getInvoiceService(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<InvoiceInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<InvoiceInfoBean> bean) {
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * Has no Context and uses the no-argument BaseSubscriber. The int lasttime is passed as an
     * int, not as a String. getAllOrder is the service method called.
     */
    public void getOrder(String status, String keyword, int lasttime, final RxCallBack<OrderBean> rxCallBack) {
        observe(TTCFApiService.getAllOrder(status, keyword, lasttime))
                .subscribe(new BaseSubscriber<Result<OrderBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This is an unqualified addDisposable, which works only while
                        // BaseSubscriber declares no method of that name. Otherwise the call would
                        // bind to the subscriber instead of the loader.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<OrderBean> orderBeanResult) {
                        super.onNext(orderBeanResult);
                        rxCallBack.onNext(orderBeanResult.getData());
                    }
                });
    }
   
    /**
     * Takes no arguments and returns CardListBean, with the Disposable kept by the loader.
     */
    public void getMemberCardList(Context context, final RxCallBack<CardListBean> rxCallBack){
        observe(TTCFApiService.getMemberCardList())
                .subscribe(new BaseSubscriber<Result<CardListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<CardListBean> cardListBeanResult) {
                        super.onNext(cardListBeanResult);
                        rxCallBack.onNext(cardListBeanResult.getData());
                    }
                });
    }
   
    // Requests bound to the activity's lifecycle are released by it instead of addDisposable
    public void getMileageInitInfo(Context context, final RxCallBack<MileageInitInfoBean> rxCallBack){
        // Takes no arguments, and the subscription is bound to the activity's lifecycle.
        // getUpdateMileageList and searchMileageOld further down are bound the same way.
        observe(TTCFApiService.getMileageInitInfo())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MileageInitInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MileageInitInfoBean> mileageInitInfoBeanResult) {
                        super.onNext(mileageInitInfoBeanResult);
                        rxCallBack.onNext(mileageInitInfoBeanResult.getData());
                    }
                });
    }
   
    /**
     * The location String is passed as a single argument. The result is LocationBean.
     */
    public void getLocation(Context context, String location, final RxCallBack<LocationBean> rxCallBack){
        observe(TTCFApiService.getLocation(location))
                .subscribe(new BaseSubscriber<Result<LocationBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<LocationBean> locationBeanResult) {
                        super.onNext(locationBeanResult);
                        rxCallBack.onNext(locationBeanResult.getData());
                    }
                });
    }
   
    /**
     * Converts position and pageSize to Strings. For example position 0 and pageSize 20 are sent
     * as "0" and "20".
     */
    public void getMessageList(Context context, int position, int pageSize, final RxCallBack<MessageBean> rxCallBack){
        observe(TTCFApiService.getMessageList(position+"",pageSize+""))
                .subscribe(new BaseSubscriber<Result<MessageBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<MessageBean> messageBeanResult) {
                        super.onNext(messageBeanResult);
                        rxCallBack.onNext(messageBeanResult.getData());
                    }
                });
    }

    /**
     * Marks one message read by int id. There is no onSubscribe override and no lifecycle binding
     * here.
     */
    public void getMsgRead(Context context, int id, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.getMsgRead(id))
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> baseResult) {
                        super.onNext(baseResult);
                        rxCallBack.onNext(baseResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments and is lifecycle-bound; the result is MemberCarBean.
     */
    public void getMemberCarInfo(Context context, final RxCallBack<MemberCarBean> rxCallBack){
        observe(TTCFApiService.getMemberCarInfo())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MemberCarBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MemberCarBean> memberCarBeanResult) {
                        super.onNext(memberCarBeanResult);
                        rxCallBack.onNext(memberCarBeanResult.getData());
                    }
                });
    }
   
    /**
     * The older pre-store scheme screen passes no product category; it asks for the personal one.
     */
    public void getPreScheme(Context context, final RxCallBack<PreSchemeBean> rxCallBack) {
        // Delegates with the fixed CAREFREE_PERSON string, so this overload sends exactly what
        // getPreScheme(context, "CAREFREE_PERSON", cb) would.
        getPreScheme(context, "CAREFREE_PERSON", rxCallBack);
    }

    /**
     * orderName goes to the service as the category string. The call is lifecycle-bound, so
     * context must be a BaseActivity.
     */
    public void getPreScheme(Context context, String orderName, final RxCallBack<PreSchemeBean> rxCallBack){
        observe(TTCFApiService.getPreScheme(orderName))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<PreSchemeBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<PreSchemeBean> preSchemeBeanResult) {
                        super.onNext(preSchemeBeanResult);
                        rxCallBack.onNext(preSchemeBeanResult.getData());
                    }
                });
    }
   
    /**
     * Takes no arguments, is lifecycle-bound, and returns MyPolicyBean.
     */
    public void getMyPolicy(Context context, final RxCallBack<MyPolicyBean> rxCallBack){
        observe(TTCFApiService.getMyPolicy())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MyPolicyBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MyPolicyBean> myPolicyBeanResult) {
                        super.onNext(myPolicyBeanResult);
                        rxCallBack.onNext(myPolicyBeanResult.getData());
                    }
                });
    }
   
    /**
     * Takes no arguments and returns MonthEquityBean, bound to the lifecycle.
     */
    public void getMonthEquityShare(Context context, final RxCallBack<MonthEquityBean> rxCallBack){
        observe(TTCFApiService.getMonthEquityShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthEquityBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthEquityBean> monthEquityBeanResult) {
                        super.onNext(monthEquityBeanResult);
                        rxCallBack.onNext(monthEquityBeanResult.getData());
                    }
                });
    }
   
    /**
     * Takes no arguments and returns MonthIndexBean. getMonthIndexNew below calls the newer
     * endpoint with its own bean.
     */
    public void getMonthIndex(Context context, final RxCallBack<MonthIndexBean> rxCallBack){
        observe(TTCFApiService.getMonthIndex())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthIndexBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthIndexBean> monthIndexBeanResult) {
                        super.onNext(monthIndexBeanResult);
                        rxCallBack.onNext(monthIndexBeanResult.getData());
                    }
                });
    }
   
    /**
     * Returns MonthIndexNewBean and is bound to the lifecycle like getMonthIndex.
     */
    public void getMonthIndexNew(Context context, final RxCallBack<MonthIndexNewBean> rxCallBack){
        observe(TTCFApiService.getMonthIndexNew())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthIndexNewBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthIndexNewBean> monthIndexNewBeanResult) {
                        super.onNext(monthIndexNewBeanResult);
                        rxCallBack.onNext(monthIndexNewBeanResult.getData());
                    }
                });
    }
   
    /**
     * Takes an int id and returns CouponMonthFreeBean, bound to the lifecycle.
     */
    public void getMonthFreeEquity(Context context, int id, final RxCallBack<CouponMonthFreeBean> rxCallBack){
        observe(TTCFApiService.getMonthFreeEquity(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponMonthFreeBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CouponMonthFreeBean> couponMonthFreeBeanResult) {
                        super.onNext(couponMonthFreeBeanResult);
                        rxCallBack.onNext(couponMonthFreeBeanResult.getData());
                    }
                });
    }
   
    /**
     * Returns MonthShareBean. getMonthShareNew calls the newer endpoint with the same bean type.
     */
    public void getMonthShare(Context context, final RxCallBack<MonthShareBean> rxCallBack){
        observe(TTCFApiService.getMonthShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthShareBean> monthShareBeanResult) {
                        super.onNext(monthShareBeanResult);
                        rxCallBack.onNext(monthShareBeanResult.getData());
                    }
                });
    }

    /**
     * Same result type as getMonthShare, different service method.
     */
    public void getMonthShareNew(Context context, final RxCallBack<MonthShareBean> rxCallBack){
        observe(TTCFApiService.getMonthShareNew())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthShareBean> monthShareBeanResult) {
                        super.onNext(monthShareBeanResult);
                        rxCallBack.onNext(monthShareBeanResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns PersonInfoBean. getUserInfo returns UserInfoBean from a
     * separate endpoint.
     */
    public void getPersonInfo(Context context, final RxCallBack<PersonInfoBean> rxCallBack) {
        observe(TTCFApiService.getPersonInfo())
                .subscribe(new BaseSubscriber<Result<PersonInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<PersonInfoBean> personInfoBeanResult) {
                        super.onNext(personInfoBeanResult);
                        rxCallBack.onNext(personInfoBeanResult.getData());
                    }
                });
    }

    /**
     * Calls the service method getMemberType with the int id, so the method name here does not
     * match the endpoint name.
     */
    public void getMemberInfo(Context context, int id, final RxCallBack<MemberTypeBean> rxCallBack) {
        observe(TTCFApiService.getMemberType(id))
                .subscribe(new BaseSubscriber<Result<MemberTypeBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<MemberTypeBean> memberTypeBeanResult) {
                        super.onNext(memberTypeBeanResult);
                        rxCallBack.onNext(memberTypeBeanResult.getData());
                    }
                });
    }

    /**
     * Passes the id as a String and is lifecycle-bound; the result is MonthActionOnlineBean.
     */
    public void getMonthActionOnline(Context context, String id, final RxCallBack<MonthActionOnlineBean> rxCallBack) {
        observe(TTCFApiService.getMonthActionOnline(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthActionOnlineBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthActionOnlineBean> monthActionOnlineBeanResult) {
                        super.onNext(monthActionOnlineBeanResult);
                        rxCallBack.onNext(monthActionOnlineBeanResult.getData());
                    }
                });
    }

    /**
     * The token is an explicit argument, as in getCarInfo and getAboutTTInfo. The Disposable is
     * kept by the loader.
     */
    public void getPersonalCenter(Context context, String token, final RxCallBack<UserCenterBean> rxCallBack) {
        observe(TTCFApiService.getPersonalCenter(token))
                .subscribe(new BaseSubscriber<Result<UserCenterBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<UserCenterBean> userCenterBeanResult) {
                        super.onNext(userCenterBeanResult);
                        rxCallBack.onNext(userCenterBeanResult.getData());
                    }
                });
    }

    /**
     * Takes an int id and returns MyVipInfoBean. vipUser and vipInfo further down return other VIP
     * bean types.
     */
    public void getMyVip(Context context, int id, final RxCallBack<MyVipInfoBean> rxCallBack) {
        observe(TTCFApiService.getMyVip(id))
                .subscribe(new BaseSubscriber<Result<MyVipInfoBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<MyVipInfoBean> MyVipInfoBean) {
                        super.onNext(MyVipInfoBean);
                        rxCallBack.onNext(MyVipInfoBean.getData());
                    }
                });
    }

    /**
     * Looks up by order name. The result type ServiceOrderDetailBean is shared with
     * getServiceDetailInfo.
     */
    public void getOrderInfoByName(Context context, String orderName, final RxCallBack<ServiceOrderDetailBean> rxCallBack) {
        observe(TTCFApiService.getOrderInfoByName(orderName))
                .subscribe(new BaseSubscriber<Result<ServiceOrderDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<ServiceOrderDetailBean> ServiceOrderDetailBean) {
                        super.onNext(ServiceOrderDetailBean);
                        rxCallBack.onNext(ServiceOrderDetailBean.getData());
                    }
                });
    }


    /**
     * Looks up photos by id and returns EvidencePhotosBean.
     */
    public void getPhotos(Context context, String id, final RxCallBack<EvidencePhotosBean> rxCallBack) {
        observe(TTCFApiService.getPhotos(id))
                .subscribe(new BaseSubscriber<Result<EvidencePhotosBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<EvidencePhotosBean> EvidencePhotosBean) {
                        super.onNext(EvidencePhotosBean);
                        rxCallBack.onNext(EvidencePhotosBean.getData());
                    }
                });
    }

    /**
     * This overload takes an int id. The two-argument overload near the end takes none and calls
     * the no-argument service method, and Java chooses between them by argument count.
     */
    public void getMsgCenterAllRead(Context context, int id, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.getMsgCenterAllRead(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> BaseBean) {
                        super.onNext(BaseBean);
                        rxCallBack.onNext(BaseBean.getData());
                    }
                });
    }

    /**
     * Takes no arguments and is lifecycle-bound. getWarnCount returns counts from a separate
     * endpoint.
     */
    public void getMsgCenter(Context context, final RxCallBack<MsgCenterBean> rxCallBack) {
        observe(TTCFApiService.getMsgCenter())
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MsgCenterBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MsgCenterBean> MsgCenterBean) {
                        super.onNext(MsgCenterBean);
                        rxCallBack.onNext(MsgCenterBean.getData());
                    }
                });
    }

    /**
     * Passes the HashMap directly and binds to the lifecycle. The three list calls below follow
     * the same pattern.
     */
    public void getMsgVNewsList(Context context, HashMap<String, String> map, final RxCallBack<MsgVNewsBean> rxCallBack) {
        observe(TTCFApiService.getMsgVNewsList(map))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MsgVNewsBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MsgVNewsBean> MsgVNewsBean) {
                        super.onNext(MsgVNewsBean);
                        rxCallBack.onNext(MsgVNewsBean.getData());
                    }
                });
    }

    /**
     * Passes the paging map directly; the result is MsgPraiseListBean.
     */
    public void getMsgPraiseList(Context context, HashMap<String, String> map, final RxCallBack<MsgPraiseListBean> rxCallBack) {
        observe(TTCFApiService.getMsgPraiseList(map))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MsgPraiseListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MsgPraiseListBean> listResult) {
                        super.onNext(listResult);
                        rxCallBack.onNext(listResult.getData());
                    }
                });
    }

    /**
     * Passes the map directly; the result is MsgNotifiesListBean.
     */
    public void getMsgNotifiesList(Context context, HashMap<String, String> map, final RxCallBack<MsgNotifiesListBean> rxCallBack) {
        observe(TTCFApiService.getMsgNotifiesList(map))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MsgNotifiesListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MsgNotifiesListBean> listResult) {
                        super.onNext(listResult);
                        rxCallBack.onNext(listResult.getData());
                    }
                });
    }

    /**
     * Passes the map directly; the result is MsgCommentAndReplyBean.
     */
    public void getMsgCommentAndReplyList(Context context, HashMap<String, String> map, final RxCallBack<MsgCommentAndReplyBean> rxCallBack) {
        observe(TTCFApiService.getMsgCommentAndReplyList(map))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MsgCommentAndReplyBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MsgCommentAndReplyBean> listResult) {
                        super.onNext(listResult);
                        rxCallBack.onNext(listResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns KeFuBean. The Disposable is kept by the loader.
     */
    public void getKeFuMobile(Context context, final RxCallBack<KeFuBean> rxCallBack) {
        observe(TTCFApiService.getKeFuMobile())
                .subscribe(new BaseSubscriber<Result<KeFuBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<KeFuBean> listResult) {
                        super.onNext(listResult);
                        rxCallBack.onNext(listResult.getData());
                    }
                });
    }

    /**
     * Encodes with toRequestBody1, is lifecycle-bound, and returns CarefreeSwitchBean, shared with
     * carefreeSwitch and getCarefreeList.
     */
    public void getProviderJsdList(Context context, Map<String, String> map, final RxCallBack<CarefreeSwitchBean> rxCallBack) {
        RequestBody body = toRequestBody1(map);
        observe(TTCFApiService.getProviderJsdList(body))
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CarefreeSwitchBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CarefreeSwitchBean> MonthIndexBean) {
                        super.onNext(MonthIndexBean);
                        rxCallBack.onNext(MonthIndexBean.getData());
                    }
                });
    }


    public void getReportList(Context context, Map<String, String> map, RxCallBack<VNewsListBean> rxCallBack) {

        // Unlike VNewsList, which passes its HashMap directly, this encodes the map with
        // toRequestBody1, yet yields the same VNewsListBean type.
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.getReportList(requestBody)).subscribe(new BaseSubscriber<Result<VNewsListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<VNewsListBean> vNewsListBeanResult) {
                super.onNext(vNewsListBeanResult);
                rxCallBack.onNext(vNewsListBeanResult.getData());
            }
        });
    }

    /**
     * Passes the HashMap directly and is lifecycle-bound. The result is CouponWyHbRealBean.
     */
    public void getRealHbPrice(Context context, HashMap<String,String> map, RxCallBack<CouponWyHbRealBean> rxCallBack){
        observe(TTCFApiService.getRealHbPrice(map)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponWyHbRealBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CouponWyHbRealBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });

    }

    /**
     * The goodsId String goes to getRealMonthPrice. The New and Castrol variants below differ only
     * in service method, and all three return CouponMonthRealBean.
     */
    public void getRealMonthPrice(Context context, String goodsId, RxCallBack<CouponMonthRealBean> rxCallBack){
        observe(TTCFApiService.getRealMonthPrice(goodsId)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponMonthRealBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CouponMonthRealBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Same as getRealMonthPrice but calls the New endpoint.
     */
    public void getRealMonthPriceNew(Context context, String goodsId, RxCallBack<CouponMonthRealBean> rxCallBack){
        observe(TTCFApiService.getRealMonthPriceNew(goodsId)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponMonthRealBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CouponMonthRealBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Same shape and result type as getRealMonthPrice, with its own service method.
     */
    public void getRealCastrolPrice(Context context, String goodsId, RxCallBack<CouponMonthRealBean> rxCallBack){
        observe(TTCFApiService.getRealCastrolPrice(goodsId)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CouponMonthRealBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CouponMonthRealBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments, is lifecycle-bound, and returns SmallIndexBean.
     */
    public void getSmallIndex(Context context, RxCallBack<SmallIndexBean> rxCallBack){
        observe(TTCFApiService.getSmallIndex()).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<SmallIndexBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<SmallIndexBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments. Unlike its neighbours it neither overrides onSubscribe nor composes a
     * lifecycle transformer.
     */
    public void getSowingMap(Context context, RxCallBack<SowingMapBean> rxCallBack){
        observe(TTCFApiService.getSowingMap()).subscribe(new BaseSubscriber<Result<SowingMapBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<SowingMapBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }

    /**
     * Returns MonthShareBean and is bound to the lifecycle.
     */
    public void getSmallShare(Context context, RxCallBack<MonthShareBean> rxCallBack){
        observe(TTCFApiService.getSmallShare()).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<MonthShareBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<MonthShareBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments and is lifecycle-bound. Only BaseBean data is returned.
     */
    public void getSubsidyStatus(Context context, RxCallBack<BaseBean> rxCallBack){
        observe(TTCFApiService.getSubsidyStatus()).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * The int scene id (parameter spelled secenId) goes to the service. SceneHelpBean is also what
     * getTyreSupport returns.
     */
    public void getSceneHelp(Context context, int secenId, RxCallBack<SceneHelpBean> rxCallBack){
        observe(TTCFApiService.getSceneHelp(secenId)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<SceneHelpBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<SceneHelpBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Sends handPriceId and periods as two ints. For example 5 and 12 are passed as those numbers,
     * with no range check here. The result is CarefreeCustomBean.
     */
    public void getSchemePayDetail(Context context, int handPriceId, int periods, RxCallBack<CarefreeCustomBean> rxCallBack){
        observe(TTCFApiService.getSchemePayDetail(handPriceId, periods)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<CarefreeCustomBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<CarefreeCustomBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns ServiceOrderBean, the same type as getServiceOrder and
     * getServiceOrderAction.
     */
    public void getServiceSosOrder(Context context, RxCallBack<ServiceOrderBean> rxCallBack){
        observe(TTCFApiService.getServiceSosOrder()).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ServiceOrderBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ServiceOrderBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Sends the int order id and is lifecycle-bound.
     */
    public void getServiceOrder(Context context, int orderId, RxCallBack<ServiceOrderBean> rxCallBack){
        observe(TTCFApiService.getServiceOrder(orderId)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ServiceOrderBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ServiceOrderBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Sends the int order id and an int action code. The meaning of each action number is set by
     * the server.
     */
    public void getServiceOrderAction(Context context, int orderId, int action, RxCallBack<ServiceOrderBean> rxCallBack){
        observe(TTCFApiService.getServiceOrderAction(orderId, action)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ServiceOrderBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ServiceOrderBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes the order number as a String and returns ServiceOrderDetailBean.
     */
    public void getServiceDetailInfo(Context context, String orderNo, RxCallBack<ServiceOrderDetailBean> rxCallBack){
        observe(TTCFApiService.getServiceDetailInfo(orderNo)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ServiceOrderDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ServiceOrderDetailBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes the order number and returns only BaseBean data, bound to the lifecycle.
     */
    public void getServiceUrge(Context context, String orderNo, RxCallBack<BaseBean> rxCallBack){
        observe(TTCFApiService.getServiceUrge(orderNo)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * The result type is the raw HashMap, so the data arrives without key or value types. Callers
     * must cast each value they read.
     */
    public void getServiceSkip(Context context, String relationModule, RxCallBack<HashMap> rxCallBack){
        observe(TTCFApiService.getServiceSkip(relationModule)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<HashMap>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<HashMap> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * The payment number goes to getServiceOrderSuc. The Disposable is kept by the loader, and
     * there is no lifecycle binding.
     */
    public void getServiceOrderSuc(Context context, String payNo, RxCallBack<ServiceOrderSucBean> rxCallBack){
        observe(TTCFApiService.getServiceOrderSuc(payNo)).subscribe(new BaseSubscriber<Result<ServiceOrderSucBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<ServiceOrderSucBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns ServiceGoodsAllBean. The Disposable is kept by the loader.
     */
    public void getServiceGoodsAll(Context context, RxCallBack<ServiceGoodsAllBean> rxCallBack){
        observe(TTCFApiService.getServiceGoodsAll()).subscribe(new BaseSubscriber<Result<ServiceGoodsAllBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<ServiceGoodsAllBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }


    /**
     * Sends type as its own argument and the LinkedHashMap as a second, unencoded argument. The
     * parameter type requires a LinkedHashMap specifically.
     */
    public void getServiceList(Context context, String type, LinkedHashMap<String, String > map, RxCallBack<ServiceListBean> rxCallBack){
        observe(TTCFApiService.getServiceList(type, map)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ServiceListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ServiceListBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Sends productId plus an unencoded LinkedHashMap, mirroring getServiceList.
     */
    public void getServiceDetail(Context context, String productId, LinkedHashMap<String, String > map, RxCallBack<ServiceDetailBean> rxCallBack){
        observe(TTCFApiService.getServiceDetail(productId, map)).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseSubscriber<Result<ServiceDetailBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<ServiceDetailBean> basePagingResponseResult) {
                        super.onNext(basePagingResponseResult);
                        rxCallBack.onNext(basePagingResponseResult.getData());
                    }
                });
    }

    /**
     * Takes no arguments and returns ServiceModulesBean. The Disposable is kept through
     * addDisposable.
     */
    public void getServiceModules(Context context, RxCallBack<ServiceModulesBean> rxCallBack){
        observe(TTCFApiService.getServiceModules()).subscribe( new BaseSubscriber<Result<ServiceModulesBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<ServiceModulesBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns WySpentBean.
     */
    public void getSpent(Context context, RxCallBack<WySpentBean> rxCallBack) {
        observe(TTCFApiService.getSpent()).subscribe(new BaseSubscriber<Result<WySpentBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<WySpentBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns the supported-bank list, BankListSupportBean.
     */
    public void getSupportBank(Context context, RxCallBack<BankListSupportBean> rxCallBack){
        observe(TTCFApiService.getSupportBank()).subscribe(new BaseSubscriber<Result<BankListSupportBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BankListSupportBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns SynthesizeBillBean. payBill and payBillTotal below settle
     * bills.
     */
    public void getSynthesizeBill(Context context, RxCallBack<SynthesizeBillBean> rxCallBack){
        observe(TTCFApiService.getSynthesizeBill()).subscribe(new BaseSubscriber<Result<SynthesizeBillBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<SynthesizeBillBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }


    /**
     * Takes no arguments and returns QiNiuTokenBean. getVideoQnToken returns the same type from a
     * separate endpoint.
     */
    public void getQnToken(Context context, RxCallBack<QiNiuTokenBean> rxCallBack){
        observe(TTCFApiService.getQnToken()).subscribe(new BaseSubscriber<Result<QiNiuTokenBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<QiNiuTokenBean> basePagingResponseResult) {
                super.onNext(basePagingResponseResult);
                rxCallBack.onNext(basePagingResponseResult.getData());
            }
        });
    }
    /**
     * 获取车型列表
     * @param rxCallBack 返回实体类
     */
    public void getSearchCarModel(Context mContext, String keyWord, RxCallBack<CarModelListBean> rxCallBack){
        // The onSubscribe, onNext and onError overrides are declared in a different order here,
        // which has no effect on when each is called. The keyword is sent unchanged.
        observe(TTCFApiService.getSearchCarModel(keyWord)).subscribe(new BaseSubscriber<Result<CarModelListBean>>(mContext) {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<CarModelListBean> carModelListBeanResult) {
                super.onNext(carModelListBeanResult);
                rxCallBack.onNext(carModelListBeanResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
        });
    }

    /**
     * Passes the LinkedHashMap directly to getQueryVio, so insertion order is kept in the map the
     * service receives.
     */
    public void getQueryVio(Context context,LinkedHashMap<String,String> map, RxCallBack<QueryVioBean> rxCallBack) {
        observe(TTCFApiService.getQueryVio(map)).subscribe(new BaseSubscriber<Result<QueryVioBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<QueryVioBean> queryVioBeanResult) {
                super.onNext(queryVioBeanResult);
                rxCallBack.onNext(queryVioBeanResult.getData());
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getRegisterCode(String mobile, RxCallBack<VerificationCodeBean> rxCallBack){
        // Has no Context and uses the no-argument BaseSubscriber. The body holds the single key
        // mobile, and an empty mobile is sent as "".
        Map<String, String > map = new HashMap<>();
        map.put("mobile",mobile);
        RequestBody requestBody = toRequestBody(map);
        observe(TTCFApiService.getRegisterCode(requestBody)).subscribe(new BaseSubscriber<Result<VerificationCodeBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<VerificationCodeBean> verificationCodeBeanResult) {
                super.onNext(verificationCodeBeanResult);
                rxCallBack.onNext(verificationCodeBeanResult.getData());
            }
        });
    }

    /**
     * 维修详情
     */
    public void getRepairList(Context mContext, String repairId, RxCallBack<RepairDetailBean> rxCallBack){
        // The repairId String goes to getRepairList, and the result is RepairDetailBean.
        observe(TTCFApiService.getRepairList(repairId)).subscribe(new BaseSubscriber<Result<RepairDetailBean>>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<RepairDetailBean> repairDetailBeanResult) {
                super.onNext(repairDetailBeanResult);
                rxCallBack.onNext(repairDetailBeanResult.getData());
            }
        });
    }

    /**
     * 任务中心浮层
     */
    public void getTaskCenterFloat(Context context, RxCallBack<TaskCenterFloatBean> rxCallBack) {
        // Here the Observable and the subscriber are built as separate locals before they are
        // joined at the end. Nothing is subscribed until that final line.
        Observable<Result<TaskCenterFloatBean>> observable = TTCFApiService.getTaskCenterFloat();

        // This subscriber overrides neither onSubscribe nor anything for lifecycle, so the
        // subscription handling is whatever BaseSubscriber provides.
        BaseSubscriber<Result<TaskCenterFloatBean>> subscriber = new BaseSubscriber<Result<TaskCenterFloatBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<TaskCenterFloatBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        // The request has no lifecycle binding and is not kept with addDisposable.
        observe(observable).subscribe(subscriber);
    }

    /**
     * The image String is passed unchanged; its form, whether path, URL or encoded data, is up to
     * the caller and the service.
     */
    public void getTextOcr(Context context, String image, RxCallBack<TextOcrBean> rxCallBack) {
        Observable<Result<TextOcrBean>> observable = TTCFApiService.getTextOcr(image);

        BaseSubscriber<Result<TextOcrBean>> subscriber = new BaseSubscriber<Result<TextOcrBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<TextOcrBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());

            }
        };
        // Bound to the lifecycle, so context must be a BaseActivity.
        observe(observable)
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 获取头条
     */
    public void getTopNews(Context context, String reqData, RxCallBack<TopNewsBean> rxCallBack) {

        // reqData is a single String argument with no encoding here.
        Observable<Result<TopNewsBean>> observable = TTCFApiService.getTopNews(reqData);

        BaseSubscriber<Result<TopNewsBean>> subscriber = new BaseSubscriber<Result<TopNewsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<TopNewsBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        // The Disposable was kept via addDisposable in the subscriber, so there is no lifecycle
        // binding.
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 电车卡
     */
    public void getTramCard(Context context, RxCallBack<TramCardInfoBean> rxCallBack) {

        // Takes no arguments and returns TramCardInfoBean. getV2TramCard returns the same type
        // from the V2 endpoint.
        Observable<Result<TramCardInfoBean>> observable = TTCFApiService.getTramCard();

        BaseSubscriber<Result<TramCardInfoBean>> subscriber = new BaseSubscriber<Result<TramCardInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<TramCardInfoBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 电车卡权益
     */
    public void getTramEquity(Context context, String reqData, RxCallBack<TramEquityInfoBean> rxCallBack) {
        // reqData is passed unchanged, and the result is TramEquityInfoBean, bound to the
        // lifecycle.
        Observable<Result<TramEquityInfoBean>> observable = TTCFApiService.getTramEquity(reqData);
        BaseSubscriber<Result<TramEquityInfoBean>> subscriber = new BaseSubscriber<Result<TramEquityInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<TramEquityInfoBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 电车卡月分享信息
     */
    public void getTramShare(Context context, RxCallBack<MonthShareBean> rxCallBack) {
        // Returns MonthShareBean like the other share calls.
        Observable<Result<MonthShareBean>> observable = TTCFApiService.getTramShare();
        BaseSubscriber<Result<MonthShareBean>> subscriber = new BaseSubscriber<Result<MonthShareBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<MonthShareBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Takes an int type. The result type SceneHelpBean is shared with getSceneHelp.
     */
    public void getTyreSupport(Context context, int type, RxCallBack<SceneHelpBean> rxCallBack) {

        Observable<Result<SceneHelpBean>> observable = TTCFApiService.getTyreSupport(type);
        BaseSubscriber<Result<SceneHelpBean>> subscriber = new BaseSubscriber<Result<SceneHelpBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<SceneHelpBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Takes no arguments and returns ServiceOrderWyBean, bound to the lifecycle.
     */
    public void getTyreSupportsOrder(Context context, RxCallBack<ServiceOrderWyBean> rxCallBack) {

        Observable<Result<ServiceOrderWyBean>> observable = TTCFApiService.getTyreSupportsOrder();
        BaseSubscriber<Result<ServiceOrderWyBean>> subscriber = new BaseSubscriber<Result<ServiceOrderWyBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<ServiceOrderWyBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * reqData goes unchanged to getUpdateCarefreeInfo. The result is CarefreeUpdateInfoBean.
     */
    public void getUpdateCarefreeInfo(Context context, String reqData, RxCallBack<CarefreeUpdateInfoBean> rxCallBack) {

        Observable<Result<CarefreeUpdateInfoBean>> observable = TTCFApiService.getUpdateCarefreeInfo(reqData);
        BaseSubscriber<Result<CarefreeUpdateInfoBean>> subscriber = new BaseSubscriber<Result<CarefreeUpdateInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<CarefreeUpdateInfoBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Takes no arguments and is lifecycle-bound. The result is UpdateMileageBean.
     */
    public void getUpdateMileageList(Context context, RxCallBack<UpdateMileageBean> rxCallBack) {

        Observable<Result<UpdateMileageBean>> observable = TTCFApiService.getUpdateMileageList();
        BaseSubscriber<Result<UpdateMileageBean>> subscriber = new BaseSubscriber<Result<UpdateMileageBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<UpdateMileageBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 查询可用优惠券
     */
    public void getUsableDcbCoupons(Context context, String reqData, RxCallBack<UseAbleCouponsBean> rxCallBack) {

        // reqData is passed unchanged. All five getUsable*Coupons methods return
        // UseAbleCouponsBean and bind to the lifecycle.
        Observable<Result<UseAbleCouponsBean>> observable = TTCFApiService.getUsableDcbCoupons(reqData);
        BaseSubscriber<Result<UseAbleCouponsBean>> subscriber = new BaseSubscriber<Result<UseAbleCouponsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<UseAbleCouponsBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 查询可用优惠券
     */
    public void getUsableDragonCoupons(Context context, RxCallBack<UseAbleCouponsBean> rxCallBack) {

        // Takes no arguments, unlike getUsableDcbCoupons, which takes reqData.
        Observable<Result<UseAbleCouponsBean>> observable = TTCFApiService.getUsableDragonCoupons();
        BaseSubscriber<Result<UseAbleCouponsBean>> subscriber = new BaseSubscriber<Result<UseAbleCouponsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<UseAbleCouponsBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 查询可用优惠券
     */
    public void getUsableMonthCoupons(Context context, RxCallBack<UseAbleCouponsBean> rxCallBack) {

        // Takes no arguments. getUsableMonthCouponsNew calls the newer endpoint with the same
        // result type.
        Observable<Result<UseAbleCouponsBean>> observable = TTCFApiService.getUsableMonthCoupons();
        BaseSubscriber<Result<UseAbleCouponsBean>> subscriber = new BaseSubscriber<Result<UseAbleCouponsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<UseAbleCouponsBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 查询可用优惠券(新)
     */
    public void getUsableMonthCouponsNew(Context context, RxCallBack<UseAbleCouponsBean> rxCallBack) {

        // Same as getUsableMonthCoupons but calls the New service method.
        Observable<Result<UseAbleCouponsBean>> observable = TTCFApiService.getUsableMonthCouponsNew();
        BaseSubscriber<Result<UseAbleCouponsBean>> subscriber = new BaseSubscriber<Result<UseAbleCouponsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<UseAbleCouponsBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 查询可用优惠券
     */
    public void getUsableWyCoupons(Context context, RxCallBack<UseAbleCouponsBean> rxCallBack) {

        // Takes no arguments and returns UseAbleCouponsBean.
        Observable<Result<UseAbleCouponsBean>> observable = TTCFApiService.getUsableWyCoupons();
        BaseSubscriber<Result<UseAbleCouponsBean>> subscriber = new BaseSubscriber<Result<UseAbleCouponsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<UseAbleCouponsBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Takes no arguments and returns CouponsUseBean. The Disposable is kept by the loader.
     */
    public void getUseCoupons(Context context, RxCallBack<CouponsUseBean> rxCallBack) {
        Observable<Result<CouponsUseBean>> observable = TTCFApiService.getUseCoupons();
        BaseSubscriber<Result<CouponsUseBean>> subscriber = new BaseSubscriber<Result<CouponsUseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<CouponsUseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 查询优惠券列表
     */
    public void getUseCouponsList(Context context, HashMap<String, String> reqData, RxCallBack<CouponsUseListBean> rxCallBack) {
        // Passes the HashMap directly, unencoded. The result is CouponsUseListBean.
        Observable<Result<CouponsUseListBean>> observable = TTCFApiService.getUseCouponsList(reqData);
        BaseSubscriber<Result<CouponsUseListBean>> subscriber = new BaseSubscriber<Result<CouponsUseListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<CouponsUseListBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(Context context, RxCallBack<UserInfoBean> rxCallBack) {
        // Takes no arguments and returns UserInfoBean, with the Disposable kept by the loader.
        Observable<Result<UserInfoBean>> observable = TTCFApiService.getUserInfo();
        BaseSubscriber<Result<UserInfoBean>> subscriber = new BaseSubscriber<Result<UserInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<UserInfoBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 电车卡(V2)
     */
    public void getV2TramCard(Context context, RxCallBack<TramCardInfoBean> rxCallBack) {

        // Same shape and result type as getTramCard, but calls getV2TramCard.
        Observable<Result<TramCardInfoBean>> observable = TTCFApiService.getV2TramCard();

        BaseSubscriber<Result<TramCardInfoBean>> subscriber = new BaseSubscriber<Result<TramCardInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<TramCardInfoBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 获取版本信息
     */
    public void getVersion(Context context, RxCallBack<VersionBean> rxCallBack) {
        // Sends two fixed arguments: the string "1" and a literal app-name string. Changing either
        // changes what the server is asked for, and callers cannot override them.
        Observable<Result<VersionBean>> observable = TTCFApiService.getVersion("1", "替替车主");
        BaseSubscriber<Result<VersionBean>> subscriber = new BaseSubscriber<Result<VersionBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<VersionBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).subscribe(subscriber);
    }

    /**
     * 获取七牛Token
     */
    public void getVideoQnToken(Context context, RxCallBack<QiNiuTokenBean> rxCallBack) {
        // Takes no arguments and returns QiNiuTokenBean, the type also returned by getQnToken.
        Observable<Result<QiNiuTokenBean>> observable = TTCFApiService.getVideoQnToken();
        BaseSubscriber<Result<QiNiuTokenBean>> subscriber = new BaseSubscriber<Result<QiNiuTokenBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<QiNiuTokenBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 查询消息提醒数
     */
    public void getWarnCount(Context context, RxCallBack<MsgWarnCountBean> rxCallBack) {
        // Takes no arguments. There is no onSubscribe override and no lifecycle binding.
        Observable<Result<MsgWarnCountBean>> observable = TTCFApiService.getWarnCount();
        BaseSubscriber<Result<MsgWarnCountBean>> subscriber = new BaseSubscriber<Result<MsgWarnCountBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<MsgWarnCountBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).subscribe(subscriber);
    }

    /**
     * 提现信息
     */
    public void getWithDrawInfo(Context context, RxCallBack<WithDrawInfoBean> rxCallBack) {
        // Takes no arguments and returns WithDrawInfoBean. The Disposable is kept by the loader.
        Observable<Result<WithDrawInfoBean>> observable = TTCFApiService.getWithDrawInfo();
        BaseSubscriber<Result<WithDrawInfoBean>> subscriber = new BaseSubscriber<Result<WithDrawInfoBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<WithDrawInfoBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * Returns MonthShareBean and is bound to the lifecycle.
     */
    public void getWyShare(Context context, RxCallBack<MonthShareBean> rxCallBack) {
        Observable<Result<MonthShareBean>> observable = TTCFApiService.getWyShare();
        BaseSubscriber<Result<MonthShareBean>> subscriber = new BaseSubscriber<Result<MonthShareBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<MonthShareBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 引导页信息
     */
    public void guide(Context context, RxCallBack<GuideBean> rxCallBack) {
        // Takes no arguments and returns GuideBean. It keeps its Disposable, so it does not depend
        // on an activity.
        Observable<Result<GuideBean>> observable = TTCFApiService.guide();
        BaseSubscriber<Result<GuideBean>> subscriber = new BaseSubscriber<Result<GuideBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<GuideBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).subscribe(subscriber);
    }

    /**
     * 首页开关
     */
    public void homeSwitch(Context context, HashMap<String, String> reqData, RxCallBack<HomeSwitchBean> rxCallBack) {
        // Unlike the other HashMap methods, this one encodes the map with toRequestBody1 into a
        // body instead of passing it directly.
        RequestBody body = toRequestBody1(reqData);
        Observable<Result<HomeSwitchBean>> observable = TTCFApiService.homeSwitch(body);
        BaseSubscriber<Result<HomeSwitchBean>> subscriber = new BaseSubscriber<Result<HomeSwitchBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<HomeSwitchBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).subscribe(subscriber);
    }

    /**
     * 提交身份证信息
     */
    public void identityCard(Context context, Map<String, String> strParams, RxCallBack<BaseBean> rxCallBack) {

        // Encodes with toRequestBody1 and binds to the lifecycle. Only BaseBean data comes back.
        RequestBody body = toRequestBody1(strParams);

        Observable<Result<BaseBean>> observable = TTCFApiService.identityCard(body);
        BaseSubscriber<Result<BaseBean>> subscriber = new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 初始化提现
     */
    public void initWithDraw(Context context, Map<String, String> strParams, RxCallBack<InitWithDrawBean> rxCallBack) {

        // Encodes with toRequestBody1 and keeps the Disposable, so any Context works.
        RequestBody body = toRequestBody1(strParams);

        Observable<Result<InitWithDrawBean>> observable = TTCFApiService.initWithDraw(body);
        BaseSubscriber<Result<InitWithDrawBean>> subscriber = new BaseSubscriber<Result<InitWithDrawBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<InitWithDrawBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 新增询价
     */
    public void insertInquiry(Context context, Map<String, String> strParams, RxCallBack<BaseBean> rxCallBack) {

        // Encodes with toRequestBody1. acceptInquiry at the top of the class posts to the related
        // accept endpoint.
        RequestBody body = toRequestBody1(strParams);

        Observable<Result<BaseBean>> observable = TTCFApiService.insertInquiry(body);
        BaseSubscriber<Result<BaseBean>> subscriber = new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BaseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 提交开票申请
     */
    public void invoiceSubmit(Context context, Map<String, String> strParams, RxCallBack<BaseBean> rxCallBack) {
        // The Map<String, String> is cast to the raw Map so it can be passed to toRequestBody2,
        // which expects Map<String, Object>. The raw conversion is unchecked, and at runtime the
        // same map object is passed.
        RequestBody body = toRequestBody2((Map) strParams);
        Observable<Result<BaseBean>> observable = TTCFApiService.invoiceSubmit(body);
        BaseSubscriber<Result<BaseBean>> subscriber = new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 是否旧活动成员
     */
    public void isOldActivityMember(Context context, RxCallBack<OldActivityMemberBean> rxCallBack) {
        // Takes no arguments and is lifecycle-bound; the result is OldActivityMemberBean.
        Observable<Result<OldActivityMemberBean>> observable = TTCFApiService.isOldActivityMember();
        BaseSubscriber<Result<OldActivityMemberBean>> subscriber = new BaseSubscriber<Result<OldActivityMemberBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<OldActivityMemberBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Has no Context and posts an empty map through toRequestBody. The Observable is held as a raw
     * type, so the Result<LoginBean> element type is not checked at compile time.
     */
    public void logOut(RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> map = new HashMap<>();
        // An empty HashMap is still encoded, so the request carries whatever toRequestBody makes
        // of no entries.
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.logOut(body);
        observe(observable).subscribe(new BaseSubscriber<Result<LoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<LoginBean> resBaseBean) {
                super.onNext(resBaseBean);
                rxCallBack.onNext(resBaseBean.getData());
            }
        });
    }

    //支付宝登陆
    public void loginByAli(Context context, String alipayUserId, String authCode, RxCallBack<AliLoginBean> rxCallBack) {
        // Sends alipayUserId, authCode and the app version. There is no onSubscribe override and
        // no lifecycle binding, and the subscriber has no Context.
        Map<String, String> map = new HashMap<>();
        map.put("alipayUserId", alipayUserId);
        map.put("authCode", authCode);
        map.put("version", SystemUtil.getVersionName(context));
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.loginByAli(body);
        observe(observable).subscribe(new BaseSubscriber<Result<AliLoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<AliLoginBean> aliLoginBeanResult) {
                super.onNext(aliLoginBeanResult);
                rxCallBack.onNext(aliLoginBeanResult.getData());
            }
        });
    }

    /**
     * Sends mobile, password and version. It uses the no-argument BaseSubscriber and keeps the
     * Disposable. mContext is read only for the version.
     */
    public void loginByCellPhone(Context mContext, String username, String password, final RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", username);
        map.put("password", password);
        map.put("version", SystemUtil.getVersionName(mContext));
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.loginByPhoneNumber(body);
        observe(observable).subscribe(new BaseSubscriber<Result<LoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<LoginBean> loginBeanMemResult) {
                super.onNext(loginBeanMemResult);
                rxCallBack.onNext(loginBeanMemResult.getData());
            }
        });
    }

    //验证码登陆
    public void loginByCode(Context mContext, String phone, String code, final RxCallBack<LoginBean> rxCallBack) {
        // Sends mobile, code, version and the fixed appType "Android". Of the login calls shown
        // here, only this one and loginOneKey add appType.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("version", SystemUtil.getVersionName(mContext));
        map.put("appType", "Android");
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.loginByCode(body);
        observe(observable).subscribe(new BaseSubscriber<Result<LoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<LoginBean> loginBeanMemResult) {
                super.onNext(loginBeanMemResult);
                rxCallBack.onNext(loginBeanMemResult.getData());
            }
        });
    }

    //微信登录
    public void loginByWeiXin(Context context, String openid, String nickName, String unionId, final RxCallBack<WxLoginBean> rxCallBack) {
        // Sends openId, nickName, unionId and version, and returns WxLoginBean rather than
        // LoginBean.
        Map<String, String> map = new HashMap<>();
        map.put("openId", openid);
        map.put("nickName", nickName);
        map.put("unionId", unionId);
        map.put("version", SystemUtil.getVersionName(context));
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.loginByWeiXin(body);
        observe(observable).subscribe(new BaseSubscriber<Result<WxLoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<WxLoginBean> loginBeanMemResult) {
                super.onNext(loginBeanMemResult);
                // onNext expects getData() to be non-null. setResultCode is called on it directly
                // to copy the Result's code into the bean, which no other method here does. A null
                // data would throw inside onNext.
                WxLoginBean data = loginBeanMemResult.getData();
                // This is how the caller can see the response code, because rxCallBack.onNext
                // receives only the bean, not the Result.
                data.setResultCode(loginBeanMemResult.getCode());
                rxCallBack.onNext(data);
            }
        });
    }

    //一键登录
    public void loginOneKey(Context context, String token, RxCallBack<LoginBean> rxCallBack) {
        // Sends accessToken, version and appType "Android", and returns LoginBean. The Disposable
        // is kept by the loader.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", token);
        map.put("version", SystemUtil.getVersionName(context));
        map.put("appType", "Android");
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.loginOneKey(body);
        observe(observable).subscribe(new BaseSubscriber<Result<LoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<LoginBean> loginBeanMemResult) {
                super.onNext(loginBeanMemResult);
                rxCallBack.onNext(loginBeanMemResult.getData());
            }
        });
    }

    //缴纳账单
    public void payBill(Context context, String paymentNo, String payChannel, final RxCallBack<BuyMemberBean> rxCallBack) {
        // Sends paymentNo, payChannel and remoteIp through toRequestBody1. payBillTotal sends an
        // amount instead of a payment number, and repairVip sends the same three keys as this
        // method.
        Map<String, String> map = new HashMap<>();
        map.put("paymentNo", paymentNo);
        map.put("payChannel", payChannel);
        // remoteIp is read from SystemUtil.getIpAddress at call time, so each payment carries the
        // address current when the method runs.
        map.put("remoteIp", SystemUtil.getIpAddress());
        RequestBody body = toRequestBody1(map);
        Observable observable = TTCFApiService.payBill(body);
        observe(observable).subscribe(new BaseSubscriber<Result<BuyMemberBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BuyMemberBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //按金额缴费
    public void payBillTotal(Context context, String payPrice, String payChannel, final RxCallBack<BuyMemberBean> rxCallBack) {
        // Sends payPrice as a String exactly as given, for example "88.00", with payChannel and
        // remoteIp.
        Map<String, String> map = new HashMap<>();
        map.put("payPrice", payPrice);
        map.put("payChannel", payChannel);
        map.put("remoteIp", SystemUtil.getIpAddress());
        RequestBody body = toRequestBody1(map);
        Observable observable = TTCFApiService.payBillTotal(body);
        observe(observable).subscribe(new BaseSubscriber<Result<BuyMemberBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BuyMemberBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //凭证上传
    public void postAccidentsImages(Context context, String certificate, List<String> urls, String serviceId, final RxCallBack<PostAccidentsImageBean> rxCallBack) {
        // The URL list is turned into JSON text with Gson and sent as one string value. For
        // example, ["a.jpg","b.jpg"] becomes the text ["a.jpg","b.jpg"], an empty list becomes
        // "[]", and a null list becomes "null".
        Gson gson = new Gson();
        String s = gson.toJson(urls);
        // The serialised URL list is written to the Android log at info level under the tag
        // TT_DEBUG before the request is sent.
        Log.i("TT_DEBUG", "上传图片：" + s);
        Map<String, String> map = new HashMap<>();
        map.put("images", s);
        map.put("proofId", certificate);
        map.put("serviceId", serviceId);
        // The body holds three keys: images (the JSON text), proofId (from the certificate
        // parameter) and serviceId.
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.postAccidentsImages(body);
        observe(observable).subscribe(new BaseSubscriber<Result<PostAccidentsImageBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<PostAccidentsImageBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //上传头像
    public void postAvata(Context context, String avataImgUrl, final RxCallBack<AvataBean> rxCallBack) {
        // Sends the single key avatar with the image URL and returns AvataBean.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("avatar", avataImgUrl);
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.postAvata(body);
        observe(observable).subscribe(new BaseSubscriber<Result<AvataBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<AvataBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //凭证上传
    public void postCheerImages(Context context, Map<String, String> map, final RxCallBack<PostAccidentsImageBean> rxCallBack) {
        // Calls the same postAccidentsImages service method as postAccidentsImages above, but with
        // the caller's own map. Whatever keys the caller chose are sent instead of the images,
        // proofId and serviceId trio built there.
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.postAccidentsImages(body);
        observe(observable).subscribe(new BaseSubscriber<Result<PostAccidentsImageBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<PostAccidentsImageBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //外勤评论
    public void postOutSideComment(Context context, String serviceId, Object[] objects, final RxCallBack<CommentOutsideBean> rxCallBack) {
        // The tags array is serialised by Gson into one JSON string. For example {"a", 2} becomes
        // ["a",2]. It is sent with serviceId to the service method commentOutSide.
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        String s = gson.toJson(objects);
        map.put("serviceId", serviceId);
        map.put("tags", s);
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.commentOutSide(body);
        observe(observable).subscribe(new BaseSubscriber<Result<CommentOutsideBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<CommentOutsideBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //提交加油表单
    public void postPetrol(Context context, HashMap<String, String> hashMap, final RxCallBack<BaseBean> rxCallBack) {
        // Passes the HashMap directly, unencoded, and returns only BaseBean data.
        Observable observable = TTCFApiService.postPetrol(hashMap);
        observe(observable).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BaseBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //点赞
    public void praisePost(Context context, Map<String,String> map, final RxCallBack<BaseBean> rxCallBack) {
        // Encodes the map with toRequestBody1. The Disposable is kept by the loader.
        RequestBody body=toRequestBody1(map);
        Observable observable = TTCFApiService.praisePost(body);
        observe(observable).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BaseBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    /**
     * Builds the registration body from mobile, code, password, an optional inviteCode, version,
     * longitude, latitude and address. It uses the no-argument BaseSubscriber.
     */
    public void register(Context context, String phone, String code, String password, String inviteCode, String jwdLong, String jwdLat, String detailAddress, final RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", password);
        // TextUtils.isEmpty is true for null and for "", so a missing invite code leaves the key
        // out entirely. Passing "" sends no inviteCode key, while "X1" sends it. The other fields
        // are put even when null.
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        map.put("version", SystemUtil.getVersionName(context));
        // Longitude and latitude arrive as strings and are sent unchanged, with no parsing or
        // range check here.
        map.put("longitude", jwdLong);
        map.put("latitude", jwdLat);
        map.put("address", detailAddress);
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.register(body);
        observe(observable).subscribe(new BaseSubscriber<Result<LoginBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<LoginBean> rxRegisterResultBean) {
                super.onNext(rxRegisterResultBean);
                rxCallBack.onNext(rxRegisterResultBean.getData());
            }
        });
    }

    //续费下单接口
    public void renewMember(Context context, Map<String, String> map, final RxCallBack<BuyMemberBean> rxCallBack) {
        // Encodes the caller's map with toRequestBody and returns BuyMemberBean.
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.renewMember(body);
        observe(observable).subscribe(new BaseSubscriber<Result<BuyMemberBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BuyMemberBean> memberBeanResult) {
                super.onNext(memberBeanResult);
                rxCallBack.onNext(memberBeanResult.getData());
            }
        });
    }

    //续保方案
    public void renewScheme(Context context, final RxCallBack<BaseBean> rxCallBack) {
        // Takes no arguments. There is no onSubscribe override and no lifecycle binding.
        Observable observable = TTCFApiService.renewScheme();
        observe(observable).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> intResult) {
                super.onNext(intResult);
                rxCallBack.onNext(intResult.getData());
            }
        });
    }

    //补缴
    public void repairVip(Context context, String paymentNo, String payChannel, final RxCallBack<BuyMemberBean> rxCallBack) {
        // Same three keys as payBill (paymentNo, payChannel, remoteIp), but sent to the service
        // method repairVip.
        Map<String, String> map = new HashMap<>();
        map.put("paymentNo", paymentNo);
        map.put("payChannel", payChannel);
        map.put("remoteIp", SystemUtil.getIpAddress());
        RequestBody body = toRequestBody1(map);
        Observable observable = TTCFApiService.repairVip(body);
        observe(observable).subscribe(new BaseSubscriber<Result<BuyMemberBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BuyMemberBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    /**
     * The older pre-store scheme screen passes no product category; it resets the personal one.
     */
    public void resetPreScheme(Context context, final RxCallBack<BaseBean> rxCallBack) {
        // Delegates with the fixed CAREFREE_PERSON string, which reaches the service through the
        // planId parameter of the overload below.
        resetPreScheme(context, "CAREFREE_PERSON", rxCallBack);
    }

    //更换方案
    public void resetPreScheme(Context context, String planId, final RxCallBack<BaseBean> rxCallBack) {
        // planId is passed unchanged to resetPreScheme, bound to the lifecycle.
        Observable observable = TTCFApiService.resetPreScheme(planId);
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> memberBeanResult) {
                super.onNext(memberBeanResult);
                rxCallBack.onNext(memberBeanResult.getData());
            }
        });
    }

    //保存投保信息
    public void saveInsurance(Context context, HashMap<String, String> params, final RxCallBack<BaseBean> rxCallBack) {
        // Passes the HashMap directly, unencoded, and keeps the Disposable.
        Observable observable = TTCFApiService.saveInsurance(params);
        observe(observable).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BaseBean> stringResult) {
                super.onNext(stringResult);
                rxCallBack.onNext(stringResult.getData());
            }
        });
    }

    //查询里程列表
    public void searchMileageOld(Context context, Map<String, Object> map, final RxCallBack<MileageOldListBean> rxCallBack) {
        // Encodes a Map<String, Object> with toRequestBody2 and is lifecycle-bound; the result is
        // MileageOldListBean.
        RequestBody body = toRequestBody2(map);
        Observable observable = TTCFApiService.searchMileageOld(body);
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<MileageOldListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<MileageOldListBean> listRTStatus) {
                super.onNext(listRTStatus);
                rxCallBack.onNext(listRTStatus.getData());
            }
        });
    }

    /**
     * Reports an error text with two more keys: extMsg, fixed to "500", and remoteIp. It needs no
     * Context or callback.
     */
    public void sendError(String error) {
        Map<String, String> map = new HashMap<>();
        map.put("exceptionMsg", error);
        map.put("extMsg", "500");
        map.put("remoteIp", SystemUtil.getIpAddress());
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.sendErr(body);
        // Uses a plain Observer instead of BaseSubscriber, so none of the shared base handling
        // runs. Because onError is implemented, a failed report ends there rather than reaching
        // RxJava's global error handler. The result is discarded.
        observe(observable).subscribe(new Observer<Result<LoginBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<LoginBean> loginBeanResult) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //电子签名
    public void signature(Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        // Encodes with toRequestBody1 and binds to the lifecycle; only BaseBean data comes back.
        RequestBody body = toRequestBody1(map);
        Observable observable = TTCFApiService.signature(body);
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> baseBeanResult) {
                super.onNext(baseBeanResult);
                rxCallBack.onNext(baseBeanResult.getData());
            }
        });
    }

    //问卷答案
    public void submitAnswer(Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        // Encodes the answers with toRequestBody1 and keeps the Disposable. getAnswer above
        // fetches the questions.
        RequestBody body = toRequestBody1(map);
        Observable observable = TTCFApiService.submitAnswer(body);
        observe(observable).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<BaseBean> baseBeanResult) {
                super.onNext(baseBeanResult);
                rxCallBack.onNext(baseBeanResult.getData());
            }
        });
    }

    //提交企业账户信息
    public void submitBusinessAccount(Context context, Map<String, Object> map, final RxCallBack<BaseBean> rxCallBack) {
        // Uses toRequestBody2, so account fields may be non-string values. It is bound to the
        // lifecycle.
        RequestBody body = toRequestBody2(map);
        Observable observable = TTCFApiService.submitBusinessAccount(body);
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> listRTStatus) {
                super.onNext(listRTStatus);
                rxCallBack.onNext(listRTStatus.getData());
            }
        });
    }

    //提交企业营业执照
    public void submitBusinessLicense(Context context, Map<String, Object> map, final RxCallBack<BaseBean> rxCallBack) {
        // Same encoder and binding as submitBusinessAccount, but a different service method.
        RequestBody body = toRequestBody2(map);
        Observable observable = TTCFApiService.submitBusinessLicense(body);
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> listRTStatus) {
                super.onNext(listRTStatus);
                rxCallBack.onNext(listRTStatus.getData());
            }
        });
    }

    //提交咨询
    public void submitConsultation(Context context, int typeId, int consultationId, final RxCallBack<BaseBean> rxCallBack) {
        // Sends two ints, typeId and consultationId, as separate arguments, bound to the
        // lifecycle.
        Observable observable = TTCFApiService.submitConsultation(typeId, consultationId);
        observe(observable).compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> baseBeanResult) {
                super.onNext(baseBeanResult);
                rxCallBack.onNext(baseBeanResult.getData());
            }
        });
    }

    /**
     * Private so that the holder's single instance is the only one. Nothing is set up here,
     * because the API service field is filled by its own initialiser.
     */
    private RetrofitLoader() {
    }

    /**
     * Sends eight keys in LinkedHashMap order: id, name, mobile, province, city, district, address
     * and isDefault. isDefault is a String whose accepted values are set by the server.
     */
    public void takeEditeAddress(final Context context, String id,String name,String mobile,String province,
                                 String city,String district,String address,String isDefault,final RxCallBack<AddressBean> rxCallBack) {
        //修改地址
        Map<String,String> map = new LinkedHashMap<>();
        map.put("id",id);
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("address",address);
        map.put("isDefault",isDefault);
        // Encoded with toRequestBody. The only differences from takeAddress are the id key and the
        // service method.
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.takeEditeAddress(requestBody)).subscribe(new BaseSubscriber<Result<AddressBean>>(context){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<AddressBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Creates an address with seven keys, in the same order as takeEditeAddress minus id. The
     * result is AddressBean.
     */
    public void takeAddress(final Context context, String name,String mobile,String province,String city,
                            String district,String address,
                            String isDefault,final RxCallBack<AddressBean> rxCallBack) {
        //添加地址
        Map<String,String> map = new LinkedHashMap<>();
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("address",address);
        map.put("isDefault",isDefault);
        RequestBody requestBody = toRequestBody(map);
        observe(TTCFApiService.takeAddress(requestBody)).subscribe(new BaseSubscriber<Result<AddressBean>>(context){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<AddressBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * No-id overload of getMsgCenterAllRead. It calls the no-argument service method and is bound
     * to the lifecycle.
     */
    public void getMsgCenterAllRead(final Context context, final RxCallBack<BaseBean> rxCallBack){
        observe(TTCFApiService.getMsgCenterAllRead()).compose(((BaseActivity)context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns VipUserBean. The Disposable is kept by the loader.
     */
    public void vipUser(final Context context, RxCallBack<VipUserBean> rxCallBack) {
        //我的 VIP 会员信息
        observe(TTCFApiService.vipUser()).subscribe(new BaseSubscriber<Result<VipUserBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<VipUserBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    //意见反馈
    public void suggest(final Context context,List<String> images,String msg, final RxCallBack<SuggestionBean> rxCallBack) {
        // Sends images as one Gson JSON string (for example ["x.png"], or "[]" for an empty list),
        // the feedback text under content, and the app version.
        Gson gson = new Gson();
        String json = gson.toJson(images);
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("images",json);
        params.put("content",msg);
        params.put("version",SystemUtil.getVersionName(context));
        RequestBody body = toRequestBody(params);
        observe(TTCFApiService.suggest(body)).subscribe(new BaseSubscriber<Result<SuggestionBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<SuggestionBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Deletes by id through vNewsDelete, with the Disposable kept by the loader.
     */
    public void vNewsDelete(final Context context, String id, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.vNewsDelete(id)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }
    /**
     * Encodes the LinkedHashMap with toRequestBody and calls the service method certificate.
     * upLoadCertifiCateCar does the same through certificateCar.
     */
    public void upLoadCertifiCate(final Context context, LinkedHashMap<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.certificate(requestBody)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Encodes with toRequestBody1 and binds to the lifecycle. The caller's map supplies every key.
     */
    public void updateGender(final Context context,Map<String,String> map, final RxCallBack<BaseBean> rxCallBack) {
        //修改性别
        RequestBody requestBody = toRequestBody1(map);
        observe( TTCFApiService.updateGender(requestBody)).compose(((BaseActivity)context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Takes no arguments and returns VipCompareBean.
     */
    public void vipCompare(final Context context, final RxCallBack<VipCompareBean> rxCallBack) {
        observe(TTCFApiService.vipCompare()).subscribe(new BaseSubscriber<Result<VipCompareBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<VipCompareBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * chezuId is passed as a String argument; the result is VipPriceCompareBean.
     */
    public void vipPriceCompare(final Context context, String chezuId, final RxCallBack<VipPriceCompareBean> rxCallBack) {
        observe(TTCFApiService.vipPriceCompare(chezuId)).subscribe(new BaseSubscriber<Result<VipPriceCompareBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<VipPriceCompareBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Encodes the caller's map with toRequestBody and returns OrderPlaceBean. toPlaceOrder near
     * the end chains this endpoint with toPayOrder.
     */
    public void toOrderPlace(final Context context,Map<String, String> map, final RxCallBack<OrderPlaceBean> rxCallBack) {
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.toOrderPlace(requestBody)).subscribe(new BaseSubscriber<Result<OrderPlaceBean>>(context){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<OrderPlaceBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Encodes the caller's map and returns PlaceOrderBean, the same type the placeOrder methods
     * and toPlaceOrder deliver.
     */
    public void toPayOrder(final Context context, Map<String, String> map,final RxCallBack<PlaceOrderBean> rxCallBack) {
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.toPayOrder(requestBody)).subscribe(new BaseSubscriber<Result<PlaceOrderBean>>(context){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<PlaceOrderBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }
    /**
     * Has no Context, uses the no-argument BaseSubscriber, and is neither kept nor bound. The
     * orderId goes to syncPayResult unchanged.
     */
    public void syncPayResult(String orderId, final RxCallBack<SyncPayResultBean> rxCallBack) {
        //后台同步支付结果
        observe(TTCFApiService.syncPayResult(orderId)).subscribe(new BaseSubscriber<Result<SyncPayResultBean>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<SyncPayResultBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Passes the HashMap directly and keeps the Disposable. Only BaseBean data comes back.
     */
    public void updateOrder(final Context context,HashMap<String, String> map,final RxCallBack<BaseBean> callBack) {
        observe(TTCFApiService.updateOrder(map)).subscribe(new BaseSubscriber<Result<BaseBean>>(context){
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                callBack.onNext(t.getData());
            }
        });
    }

    /**
     * Same as upLoadCertifiCate but calls certificateCar.
     */
    public void upLoadCertifiCateCar(final Context context, LinkedHashMap<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.certificateCar(requestBody)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Passes the paging HashMap directly and returns WithDrawListBean.
     */
    public void withDrawList(final Context context,HashMap<String,String> map, final RxCallBack<WithDrawListBean> rxCallBack) {
        //提现申请列表
        observe( TTCFApiService.withDrawList(map)).subscribe(new BaseSubscriber<Result<WithDrawListBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
            @Override
            public void onNext(Result<WithDrawListBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Sends couponId and orderId as two arguments. There is no onSubscribe override and no
     * lifecycle binding.
     */
    public void useCoupon(final Context context,String couponId,String orderId, final RxCallBack<BaseBean> rxCallBack) {
        observe( TTCFApiService.useCoupon(couponId,orderId)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Takes only the orderId and binds to the lifecycle; the result is plain BaseBean data.
     */
    public void useCarefreeCoinCoupon(final Context context,String orderId,final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.useCarefreeCoinCoupon(orderId)).compose(((BaseActivity)context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Encodes with toRequestBody and keeps the Disposable. The oil coupon detail comes from
     * couponRefueling.
     */
    public void useOilCoupon(final Context context, Map<String,String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody body = toRequestBody(map);
        observe(TTCFApiService.useOilCoupon(body)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }


            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Encodes with toRequestBody1 and is lifecycle-bound. uploadRenewMileagePic differs only in
     * service method.
     */
    public void uploadMileagePic(final Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.uploadMileagePic(requestBody)).compose(((BaseActivity) context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Same as uploadMileagePic with a different endpoint.
     */
    public void uploadRenewMileagePic(final Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.uploadRenewMileagePic(requestBody)).compose(((BaseActivity) context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }
            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }


    /**
     * chezuId is passed as a String, and the result is VipInfoBean.
     */
    public void vipInfo(final Context context, String chezuId, final RxCallBack<VipInfoBean> rxCallBack) {
        observe(TTCFApiService.vipInfo(chezuId)).subscribe(new BaseSubscriber<Result<VipInfoBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<VipInfoBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * jsonData is a String passed straight to the service, so the caller must already have
     * serialised it. No Gson is used here.
     */
    public void submitReplenish(Context context,String jsonData, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.submitReplenish(jsonData)).compose(((BaseActivity) context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Takes no arguments and binds to the lifecycle. withDraw below sends a body instead.
     */
    public void surplusWithDraw(Context context, final RxCallBack<BaseBean> rxCallBack) {
        //提现:用户提现
        observe( TTCFApiService.surplusWithDraw()).compose(((BaseActivity)context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Encodes the caller's map with toRequestBody and keeps the Disposable rather than binding it.
     */
    public void withDraw(Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        //提现:用户提现
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.withDraw(requestBody)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Encodes the caller's map with toRequestBody, keeps the Disposable, and returns BaseBean
     * data.
     */
    public void toFinance(Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.toFinance(requestBody)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * Same shape as toFinance, but calls the toComments service method.
     */
    public void toComments(Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody(map);
        observe( TTCFApiService.toComments(requestBody)).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> t) {
                super.onNext(t);
                rxCallBack.onNext(t.getData());
            }
        });
    }

    /**
     * paramJson is a String passed directly, so the caller supplies the serialised form.
     */
    public void submitInstalment(Context context, String paramJson, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.submitInstalment(paramJson)).compose(((BaseActivity)context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Encodes a Map<String, Object> with toRequestBody2 and binds to the lifecycle.
     * PreSchemeModify uses the same encoder for edits.
     */
    public void submitPreScheme(Context context, Map<String,Object> map, final RxCallBack<BaseBean> rxCallBack) {
        RequestBody requestBody = toRequestBody2(map);
        observe(TTCFApiService.submitPreScheme(requestBody)).compose(((BaseActivity)context).lifecycleProvider.<Result<BaseBean>>bindToLifecycle()).subscribe(new BaseSubscriber<Result<BaseBean>>(context){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<BaseBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }
    /**
     * 提交服务订单: the service address, its coordinates and the price go to /a1/{accidentType}.
     */
    public void placeOrder(Context context, String accidentType, String address, String latitude, String longitude,
                           String price, String remark, final RxCallBack<PlaceOrderBean> rxCallBack) {
        // The map keeps put order: address, latitude, longitude, price, remark. accidentType is
        // the first argument to placeOrder, ahead of the body.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("price", price);
        map.put("remark", remark);
        // Hands the Observable to subscribePlaceOrder, so the subscription handling is shared with
        // the two variants below.
        subscribePlaceOrder(context, TTCFApiService.placeOrder(accidentType, toRequestBody(map)), rxCallBack);
    }

    /**
     * 代驾: start and end address with their coordinates, the price and the booked time.
     */
    public void placeOrderForHelpDriveCar(Context context, String accidentType, String startAddress, String startLatitude,
                                          String startLongitude, String endAddress, String endLatitude, String endLongitude,
                                          String price, String remark, String subscribeTime, final RxCallBack<PlaceOrderBean> rxCallBack) {
        // Nine keys in put order, start point first, then end point, price, remark and
        // subscribeTime. Here the body comes before accidentType in the service call, the reverse
        // of placeOrder, so keep each call's argument order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("startAddress", startAddress);
        map.put("startLatitude", startLatitude);
        map.put("startLongitude", startLongitude);
        map.put("endAddress", endAddress);
        map.put("endLatitude", endLatitude);
        map.put("endLongitude", endLongitude);
        map.put("price", price);
        map.put("remark", remark);
        map.put("subscribeTime", subscribeTime);
        subscribePlaceOrder(context, TTCFApiService.placeOrderForHelpDriveCar(toRequestBody(map), accidentType), rxCallBack);
    }

    /**
     * 保养 年检: the pick-up address with its coordinates, the price and the booked time.
     */
    public void placeOrderForBaoYangAndNianJian(Context context, String accidentType, String address, String latitude,
                                                String longitude, String price, String remark, String subscribeTime,
                                                final RxCallBack<PlaceOrderBean> rxCallBack) {
        // Six keys: address with its coordinates, price, remark and subscribeTime. The body is
        // passed before accidentType, as in the HelpDriveCar variant.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("price", price);
        map.put("remark", remark);
        map.put("subscribeTime", subscribeTime);
        subscribePlaceOrder(context, TTCFApiService.placeOrderForBaoYangAndNianJian(toRequestBody(map), accidentType), rxCallBack);
    }

    /**
     * Public helper that subscribes any Observable<Result<PlaceOrderBean>>, keeps its Disposable,
     * and forwards the data. It is not lifecycle-bound, so any Context works.
     */
    public void subscribePlaceOrder(Context context, Observable<Result<PlaceOrderBean>> observable,
                                    final RxCallBack<PlaceOrderBean> rxCallBack) {
        observe(observable).subscribe(new BaseSubscriber<Result<PlaceOrderBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<PlaceOrderBean> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /* Members the older accident and buy screens call (PlaceOlder, AccidentInstruction, No/SomeOneHurt, BuyServiceOnce). */

    /**
     * Title, price, membership and open-order state of one accident service type.
     */
    public void getServiceInfo(Context context, int type, final RxCallBack<AccidentServiceInfoBean> rxCallBack) {
        // Passes the int type through subscribeOld, so the result type AccidentServiceInfoBean is
        // inferred from the service method.
        subscribeOld(context, TTCFApiService.getServiceInfo(type), rxCallBack);
    }

    /**
     * The instruction text of one accident service type.
     */
    public void getAccidentInstruction(Context context, int type, final RxCallBack<AccidentTypeInstructionBean> rxCallBack) {
        // Same helper and int type argument as getServiceInfo, but returns
        // AccidentTypeInstructionBean.
        subscribeOld(context, TTCFApiService.getAccidentInstruction(type), rxCallBack);
    }

    /**
     * The guide steps after an accident: category "1" nobody hurt, "2" somebody hurt.
     */
    public void accidentGuideSomeOneHurt(Context context, String categoryId, String serviceId, final RxCallBack<AnyOneHurtBean> rxCallBack) {
        // Sends categoryId and serviceId to the service method anyOneHurt through subscribeOld.
        subscribeOld(context, TTCFApiService.anyOneHurt(categoryId, serviceId), rxCallBack);
    }

    /**
     * Places a service order from the map and then pays it with the map's payChannel, so the
     * answer carries the channel's pay data.
     */
    public void toPlaceOrder(Context context, final Map<String, String> map, final RxCallBack<PlaceOrderBean> rxCallBack) {
        // flatMap starts the payment only after the placement emits a Result. If placement fails,
        // the error skips the mapper and reaches rxCallBack.onError. One subscription covers both
        // requests, so disposing it cancels whichever stage is running.
        subscribeOld(context, TTCFApiService.toOrderPlace(toRequestBody(map)).flatMap(placed -> {
            // The payment body is a fresh two-key HashMap. Nothing else from the caller's map is
            // sent to toPayOrder.
            Map<String, String> pay = new HashMap<>();
            // Reads only getData().getServiceId() from the placement. If getData() is null, the
            // NullPointerException thrown inside the flatMap mapper is delivered as onError, not
            // thrown to the caller.
            pay.put("serviceId", placed.getData().getServiceId());
            // If the caller's map has no payChannel key, map.get returns null and a null
            // payChannel is sent.
            pay.put("payChannel", map.get("payChannel"));
            return TTCFApiService.toPayOrder(toRequestBody(pay));
        }), rxCallBack);
    }

    /**
     * Generic form of the shared subscriber. T is inferred from the Observable's Result type, so
     * each call site's callback type must match the service method's result type.
     */
    public <T> void subscribeOld(Context context, Observable<Result<T>> observable, final RxCallBack<T> rxCallBack) {
        observe(observable).subscribe(new BaseSubscriber<Result<T>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept with addDisposable rather than a lifecycle binding, so every method routed
                // through subscribeOld accepts any Context.
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<T> result) {
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }
}
