package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarefreeUpdateInfoBean;
import com.aldarel.apps.cxyh.bean.CouponsUseBean;
import com.aldarel.apps.cxyh.bean.CouponsUseListBean;
import com.aldarel.apps.cxyh.bean.GuideBean;
import com.aldarel.apps.cxyh.bean.HomeSwitchBean;
import com.aldarel.apps.cxyh.bean.InitWithDrawBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.MsgWarnCountBean;
import com.aldarel.apps.cxyh.bean.OldActivityMemberBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.bean.SceneHelpBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderWyBean;
import com.aldarel.apps.cxyh.bean.TaskCenterFloatBean;
import com.aldarel.apps.cxyh.bean.TextOcrBean;
import com.aldarel.apps.cxyh.bean.TopNewsBean;
import com.aldarel.apps.cxyh.bean.TramCardInfoBean;
import com.aldarel.apps.cxyh.bean.TramEquityInfoBean;
import com.aldarel.apps.cxyh.bean.UpdateMileageBean;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.bean.UserInfoBean;
import com.aldarel.apps.cxyh.bean.VersionBean;
import com.aldarel.apps.cxyh.bean.WithDrawInfoBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each method starts one API call and passes its outcome to the given RxCallBack. The base
 * subscriber's handler runs first, then the callback gets the error or result.getData(). A call is
 * tracked in one of two ways. Either it is bound to the calling activity's lifecycleProvider,
 * which needs the context to be a BaseActivity, or its disposable is registered through
 * addDisposable in onSubscribe. A few calls use neither.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * The field has the same name as its type. Inside this class a bare TTCFApiService resolves to
     * this field rather than the type, because Java prefers the variable, so every call goes
     * through this instance. It is public and not final, so reassigning it changes the service
     * used by all later calls on this loader.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * 任务中心浮层
     */
    public void getTaskCenterFloat(Context context, RxCallBack<TaskCenterFloatBean> rxCallBack) {
        // This call is neither bound to a lifecycle nor passed to addDisposable, so nothing in
        // this class cancels it once it has started.
        Observable<Result<TaskCenterFloatBean>> observable = TTCFApiService.getTaskCenterFloat();

        BaseSubscriber<Result<TaskCenterFloatBean>> subscriber = new BaseSubscriber<Result<TaskCenterFloatBean>>(context) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs before the callback so that the base subscriber's own error
                // handling happens first. Every method below keeps the same order, and onNext does
                // too.
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<TaskCenterFloatBean> result) {
                super.onNext(result);
                // Only the payload of Result reaches the caller; the rest of the Result object is
                // not forwarded.
                rxCallBack.onNext(result.getData());
            }
        };
        observe(observable).subscribe(subscriber);
    }

    /**
     * The image string is sent as given, with no checks here. The context must be a BaseActivity.
     * Otherwise the cast below throws ClassCastException before subscribe is reached, so no
     * request is made and the callback is never called.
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
        // Binding to the activity's lifecycle lets the activity end the subscription. Only onNext
        // and onError are forwarded to rxCallBack, so a stream ended this way gives the caller no
        // notice.
        observe(observable)
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 获取头条
     */
    public void getTopNews(Context context, String reqData, RxCallBack<TopNewsBean> rxCallBack) {

        Observable<Result<TopNewsBean>> observable = TTCFApiService.getTopNews(reqData);

        BaseSubscriber<Result<TopNewsBean>> subscriber = new BaseSubscriber<Result<TopNewsBean>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rxCallBack.onError(e);
            }

            // onSubscribe is overridden without calling super. The disposable goes to
            // addDisposable, and the base subscriber's own onSubscribe does not run for this call.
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
        // This call is not lifecycle-bound, so cancelling it depends on whatever disposes the
        // disposables collected through addDisposable.
        observe(observable)
                .subscribe(subscriber);
    }

    /**
     * 电车卡
     */
    public void getTramCard(Context context, RxCallBack<TramCardInfoBean> rxCallBack) {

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
        // As in getTextOcr, the context must be a BaseActivity or the cast throws before the
        // request is sent.
        observe(observable)
                .compose(((BaseActivity) context).lifecycleProvider.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 电车卡权益
     */
    public void getTramEquity(Context context, String reqData, RxCallBack<TramEquityInfoBean> rxCallBack) {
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
     * The type value is sent unchanged; nothing here limits its range.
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

        // The coupon queries below all return UseAbleCouponsBean but call separate service
        // methods. Only this one takes reqData.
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

        // This is the newer variant of getUsableMonthCoupons. Both stay callable and both deliver
        // the same bean type.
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
     * There is no BaseActivity cast here, so this method itself does not require the context to be
     * an activity. Tracking relies on addDisposable instead.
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
        // The map goes to the service as is. Unlike homeSwitch, it is not converted to a
        // RequestBody first.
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

        // This delivers the same TramCardInfoBean as getTramCard, but through a separate service
        // method.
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
        // Both arguments are fixed, so every call sends the same values and callers cannot change
        // them.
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
        // Like getTaskCenterFloat, this call is neither lifecycle-bound nor registered with
        // addDisposable.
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
     * This returns MonthShareBean like getTramShare, but from a separate service method. It has
     * the same BaseActivity requirement on the context.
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
        // The map is turned into a RequestBody before the call. homeSwitch, identityCard,
        // initWithDraw and insertInquiry all build their body with toRequestBody1.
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

        // Same conversion as homeSwitch. This call is lifecycle-bound, so the context must be a
        // BaseActivity.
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
        // invoiceSubmit is the only method here that uses toRequestBody2. The raw Map cast drops
        // the generic types, so the compiler does not check the map's key and value types at this
        // call.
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
        // The cast below means this method also needs a BaseActivity context. A different context
        // fails before any request is sent.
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
}
