package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.ActivtingCardBean;
import com.aldarel.apps.cxyh.bean.ApplyCashBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.EmergencyContactBean;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.NoticeListBean;
import com.aldarel.apps.cxyh.bean.RecordDetailBean;
import com.aldarel.apps.cxyh.bean.VNewsAllReportBean;
import com.aldarel.apps.cxyh.bean.VNewsDetailBean;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.bean.VNewsPraiseListBean;
import com.aldarel.apps.cxyh.bean.VNewsReportListBean;
import com.aldarel.apps.cxyh.bean.VipPayTimesBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.SystemUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps each TTCFApiService call the same way: it builds the request, runs it through observe()
 * from BaseLoader, and hands the unwrapped payload or the error to the caller's RxCallBack.
 * Methods differ in how the subscription can be ended. Some register the Disposable with this
 * loader, some bind to a BaseActivity lifecycle, and some do neither.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * Holder idiom: the instance is created when getInstance first touches this class. JVM class
     * initialization makes that creation happen once, even across threads.
     */
    public static class SingletonHolder {
        public static final RetrofitLoader RETROFIT_LOADER = new RetrofitLoader();
    }

    /**
     * Resolved once, when the singleton is built, so every call goes through the same service
     * object. The field has the same name as its type. Inside this class, TTCFApiService.x()
     * therefore means the field, not the type.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * Always returns the same holder instance.
     */
    public static RetrofitLoader getInstance() {
        return SingletonHolder.RETROFIT_LOADER;
    }

    /**
     * Sends the map through toRequestBody1. The Disposable is added to this loader rather than to
     * an activity, so the request is not cancelled when a screen closes, only when the loader's
     * disposables are disposed.
     */
    public void acceptInquiry(Context context, Map<String, String> map, final RxCallBack<BaseBean>
            rxCallBack) {
        Observable<Result<BaseBean>> demopage =
                TTCFApiService.acceptInquiry(toRequestBody1(map));
        observe(demopage)
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's own error handling runs first, and only then does the
                        // caller's callback see the error.
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the loader instead of calling
                        // super.onSubscribe, so whatever BaseSubscriber does in onSubscribe is
                        // skipped for this request.
                        RetrofitLoader.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<BaseBean> baseBeanResult) {
                        super.onNext(baseBeanResult);
                        // The caller receives only getData() of the Result, never the wrapper;
                        // whatever getData returns is passed on unchanged.
                        rxCallBack.onNext(baseBeanResult.getData());
                    }
                });
    }

    /**
     * Posts cardKey and cardCategoryId through toRequestBody. This subscriber neither registers
     * its Disposable nor binds to a lifecycle, so nothing in this class can cancel the request
     * once it starts.
     */
    public void activitingCard(Context mContext, String cardKey, String cardCategoryId, final RxCallBack<ActivtingCardBean>
            rxCallBack) {
        // LinkedHashMap keeps cardKey ahead of cardCategoryId when the map is iterated. Null
        // arguments are stored as null values, not rejected.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("cardKey",cardKey);
        params.put("cardCategoryId",cardCategoryId);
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
     * The name argument is sent under the key "contacts" and mobile under "contactsMobile". The
     * subscription is tracked by the loader.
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
     * mContext must be a BaseActivity. The cast throws ClassCastException for any other Context,
     * and that exception leaves this method instead of reaching rxCallBack.
     */
    public void bingAccountAlipay(Context mContext, Map<String, String> map, final RxCallBack<BaseBean>
            rxCallBack) {
        Observable<Result<BaseBean>> demopage =
                TTCFApiService.bingAccountAlipay(toRequestBody1(map));
        // The stream is bound to the activity's lifecycleProvider rather than added to this
        // loader, so its lifetime follows that activity.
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
     * Sends the caller's map through toRequestBody1. The subscription is tracked by the loader,
     * not by an activity.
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
     * orderId goes to the service as a plain argument, not inside a request body.
     */
    public void balanceRecordDetail(Context mContext, String orderId, final RxCallBack<RecordDetailBean>
            rxCallBack) {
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
     * uid is sent as "alipayUserId" and unionId as "authCode". "version" is filled from
     * SystemUtil.getVersionName(mContext). A HashMap is used, so key order is not fixed.
     */
    public void bindAliWithUser(Context mContext, String uid, String unionId, String bindphone, String vcode,
                                final RxCallBack<LoginBean>
            rxCallBack) {
        Map<String,String> params = new HashMap<>();
        params.put("alipayUserId",uid);
        params.put("authCode",unionId);
        params.put("mobile",bindphone);
        params.put("code",vcode);
        params.put("version", SystemUtil.getVersionName(mContext));
        Observable<Result<LoginBean>> demopage =
                TTCFApiService.bindAli(toRequestBody(params));
        // BaseSubscriber is built with no Context here, unlike the other calls. The subscription
        // is neither tracked nor lifecycle-bound, and mContext is used only for the version name.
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
     * Key mapping: nickname goes out as "nickName", icon as "avatar", bindphone as "mobile", vcode
     * as "code". "version" comes from mContext, as in bindAliWithUser.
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
     * Uses toRequestBody, whereas the other buyMember* calls use toRequestBody1. The map is sent
     * as given, and the subscription is tracked by the loader.
     */
    public void buyMember(Context mContext, Map<String, String> map, final RxCallBack<BuyMemberBean>
            rxCallBack) {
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
     * buyMemberAction, buyMemberCastrol, buyMemberMonth and buyMemberMonthNew share one shape and
     * differ only in the service endpoint. All four cast mContext to BaseActivity and bind the
     * request to its lifecycle.
     */
    public void buyMemberAction(Context mContext, Map<String,String> map, final RxCallBack<BuyMemberBean> rxCallBack) {
        Observable<Result<BuyMemberBean>> demopage = TTCFApiService.buyMemberAction(toRequestBody1(map));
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
     * Same contract as buyMemberAction: mContext must be a BaseActivity, and the body goes through
     * toRequestBody1.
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
     * Same contract as buyMemberAction, sent to the buyMemberMonth endpoint.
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
     * Same contract as buyMemberAction, sent to the buyMemberMonthNew endpoint.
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
     * id goes to the service as a plain argument. The subscription is tracked by the loader.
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
     * Uses toRequestBody, not toRequestBody1, for the bank fields in map.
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
     * The HashMap is passed to the service as is, not converted to a request body. The signature
     * requires a HashMap rather than any Map.
     */
    public void NoticeList(Context mContext, HashMap<String,String> map, final RxCallBack<NoticeListBean>
            rxCallBack) {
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
     * Takes no request parameters. mContext must be a BaseActivity, because the request is bound
     * to its lifecycle.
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
     * Values may be any Object, so this map goes through toRequestBody2 instead of the string-only
     * helpers. mContext must be a BaseActivity.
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
     * The map is passed unconverted, as in NoticeList. Unlike VNewsPraiseList and VNewsList, this
     * call is lifecycle-bound and needs a BaseActivity.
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
     * Same pattern as VNewsReportAllList: the map is passed unconverted, the call is
     * lifecycle-bound, and mContext must be a BaseActivity.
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
     * The map is passed unconverted. The subscription is tracked by the loader, so any Context
     * works here.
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
     * Same as VNewsPraiseList: the map is passed unconverted and the loader tracks the
     * subscription.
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
     * Sends the post fields through toRequestBody1. The subscription is tracked by the loader.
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
     * id is passed directly to the service. The request is bound to the BaseActivity lifecycle.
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
     * id and reason are passed to the service as separate arguments, with no body helper. mContext
     * must be a BaseActivity.
     */
    public void applyRefund(Context mContext,int id,String reason, final RxCallBack<BaseBean> rxCallBack) {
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
     * Only the int id is sent. mContext must be a BaseActivity.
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
     * Sends the map through toRequestBody1. The subscription is tracked by the loader.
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
     * Sends an Object-valued map through toRequestBody2. As in activitingCard, the request is
     * neither tracked nor lifecycle-bound, so nothing here can cancel it.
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
}
