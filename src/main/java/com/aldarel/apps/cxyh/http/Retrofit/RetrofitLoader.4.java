package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeShopInfoBean;
import com.aldarel.apps.cxyh.bean.CouponsDetailBean;
import com.aldarel.apps.cxyh.bean.CouponsJsdDetailBean;
import com.aldarel.apps.cxyh.bean.CouponsOldBean;
import com.aldarel.apps.cxyh.bean.DisCoverBean;
import com.aldarel.apps.cxyh.bean.DisCoverDetailBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.bean.DragonCartAddBean;
import com.aldarel.apps.cxyh.bean.DragonCartListBean;
import com.aldarel.apps.cxyh.bean.DragonCartSubmitBean;
import com.aldarel.apps.cxyh.bean.DragonIndexBean;
import com.aldarel.apps.cxyh.bean.EnterpriseInfoBean;
import com.aldarel.apps.cxyh.bean.HomeActionBean;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.bean.HyIndexInfoBean;
import com.aldarel.apps.cxyh.bean.InstalmentInfoDetailBean;
import com.aldarel.apps.cxyh.bean.InstructionRightBean;
import com.aldarel.apps.cxyh.bean.InsuranceInfoBean;
import com.aldarel.apps.cxyh.bean.InviteCodeBean;
import com.aldarel.apps.cxyh.bean.InviteListBean;
import com.aldarel.apps.cxyh.bean.InvoiceInfoBean;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.SystemUtil;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Wraps each TTCFApiService call in the same steps: observe(...), subscribe with a BaseSubscriber,
 * then pass Result.getData() to the caller's RxCallBack. Methods that chain a(...) on the
 * BaseActivity's lifecycleProvider require the Context to be a BaseActivity. The others hand their
 * Disposable to addDisposable instead, and accept any Context.
 */
public class RetrofitLoader extends BaseLoader {
    /**
     * The field shares its name with its type. In the expressions below, the simple name
     * TTCFApiService therefore resolves to this field, not to the type. It is resolved once when
     * the loader is constructed, and every request here goes through it.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * Tied to the calling activity via lifecycleProvider, so the context must be a BaseActivity.
     */
    public void getCouponGive(Context context, String id, String uid, final RxCallBack<BaseBean> rxCallBack) {
        // The cast runs before subscribe is reached. Passing a plain Context, such as an
        // application context, throws ClassCastException, and nothing is subscribed.
        observe(TTCFApiService.getCouponGive(id, uid))
                .a(((BaseActivity) context).lifecycleProvider.a())
                .subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the caller receives the same
                        // Throwable. Keep this order if the base class shows errors itself, so the
                        // caller does not duplicate them.
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onNext(Result<BaseBean> bean) {
                        // The base class sees the whole Result first. Only the data payload
                        // reaches the caller, and the Result wrapper is not passed on.
                        super.onNext(bean);
                        rxCallBack.onNext(bean.getData());
                    }
                });
    }

    /**
     * No lifecycle chain here, so any Context works. The subscription's lifetime is managed
     * through addDisposable in onSubscribe.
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

    public void getCouponsJsdDetail(Context context, String id, final RxCallBack<CouponsJsdDetailBean> rxCallBack) {
        observe(TTCFApiService.getCouponsJsdDetail(id))
                .a(((BaseActivity) context).lifecycleProvider.a())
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
     * Same lifetime handling as getCouponsDetail: addDisposable, no cast, any Context.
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
     * The caller's map is forwarded to the service unchanged. Unlike getForgetPassword, no version
     * entry is added here.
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
     * page and page_size are forwarded as the caller's strings with no conversion. Compare
     * getHistoryCoupons, which takes ints.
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
     * This and the other Dragon* methods all chain on lifecycleProvider, so every one of them
     * needs a BaseActivity context.
     */
    public void getDragonCartAdd(Context context, String id, final RxCallBack<DragonCartAddBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartAdd(id))
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getDragonCartList(Context context, final RxCallBack<DragonCartListBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartList())
                .a(((BaseActivity) context).lifecycleProvider.a())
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
     * id and type are forwarded in that order. Only a BaseBean comes back, so the caller receives
     * no cart data from this call.
     */
    public void getDragonCartOperation(Context context, String id, String type, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartOperation(id, type))
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getDragonCartSubmit(Context context, String id, final RxCallBack<DragonCartSubmitBean> rxCallBack) {
        observe(TTCFApiService.getDragonCartSubmit(id))
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getDragonIndex(Context context, final RxCallBack<DragonIndexBean> rxCallBack) {
        observe(TTCFApiService.getDragonIndex())
                .a(((BaseActivity) context).lifecycleProvider.a())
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
     * getDragonShare, getHyShare and getInviteShare all deliver a MonthShareBean, even though they
     * hit different endpoints.
     */
    public void getDragonShare(Context context, final RxCallBack<MonthShareBean> rxCallBack) {
        observe(TTCFApiService.getDragonShare())
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getEnterpriseInfo(Context context, final RxCallBack<EnterpriseInfoBean> rxCallBack) {
        observe(TTCFApiService.getEnterpriseInfo())
                .a(((BaseActivity) context).lifecycleProvider.a())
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
     * Builds the request body here rather than taking a map from the caller. The four keys below
     * are fixed, and the app version is always included.
     */
    public void getForgetPassword(Context context, String phone, String msg, String newPassword, final RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> params = new HashMap<>();
        // Keys are mobile, code and password, taken from phone, msg and newPassword. Renaming a
        // key changes what the server receives.
        params.put("mobile", phone);
        params.put("code", msg);
        params.put("password", newPassword);
        // The version comes from SystemUtil.getVersionName(context), so this method reads the
        // context even though it does not pass it to the subscriber.
        params.put("version", SystemUtil.getVersionName(context));
        // Uses toRequestBody. getInviteList uses toRequestBody1 instead, so the two bodies go
        // through different converters.
        RequestBody body = toRequestBody(params);
        // The subscriber is built with the no-argument BaseSubscriber constructor, unlike every
        // other request here, so the context is not given to it.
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
     * Both ints become decimal strings before the call, for example page 2 and limit 10 are sent
     * as "2" and "10". Negative values pass through as "-1" and so on, with no check here.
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
     * All four values are passed positionally as lat, lon, cityid, province. Swapping arguments of
     * the same String type compiles but sends wrong values.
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
     * Lifecycle-bound like the Dragon* methods, so the context must be a BaseActivity.
     */
    public void getHyIndexInfo(Context context, final RxCallBack<HyIndexInfoBean> rxCallBack) {
        observe(TTCFApiService.getHyIndexInfo())
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getHyShare(Context context, final RxCallBack<MonthShareBean> rxCallBack) {
        observe(TTCFApiService.getHyShare())
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getInstalment(Context context, final RxCallBack<InstalmentInfoDetailBean> rxCallBack) {
        observe(TTCFApiService.getInstalment())
                .a(((BaseActivity) context).lifecycleProvider.a())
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
     * Lifetime via addDisposable, so any Context is accepted.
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
     * No parameters besides the callback. Lifetime via addDisposable.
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
     * No parameters besides the callback. Lifetime via addDisposable.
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
     * The caller's map is turned into a body with toRequestBody1, not toRequestBody. Nothing is
     * added to it, so any version or paging keys must already be in params.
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
     * Lifecycle-bound, so a BaseActivity context is required. It returns the same MonthShareBean
     * as getDragonShare and getHyShare.
     */
    public void getInviteShare(Context context, final RxCallBack<MonthShareBean> rxCallBack) {
        observe(TTCFApiService.getInviteShare())
                .a(((BaseActivity) context).lifecycleProvider.a())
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
     * getInvoiceMine and getInvoiceService differ only in the endpoint. Both deliver an
     * InvoiceInfoBean and both need a BaseActivity context.
     */
    public void getInvoiceMine(Context context, String id, final RxCallBack<InvoiceInfoBean> rxCallBack) {
        observe(TTCFApiService.getInvoiceMine(id))
                .a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getInvoiceService(Context context, String id, final RxCallBack<InvoiceInfoBean> rxCallBack) {
        observe(TTCFApiService.getInvoiceService(id))
                .a(((BaseActivity) context).lifecycleProvider.a())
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
}
