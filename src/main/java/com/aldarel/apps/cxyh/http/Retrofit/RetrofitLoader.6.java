package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.BankListSupportBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarModelListBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CouponMonthRealBean;
import com.aldarel.apps.cxyh.bean.CouponWyHbRealBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.bean.QueryVioBean;
import com.aldarel.apps.cxyh.bean.RepairDetailBean;
import com.aldarel.apps.cxyh.bean.SceneHelpBean;
import com.aldarel.apps.cxyh.bean.ServiceDetailBean;
import com.aldarel.apps.cxyh.bean.ServiceGoodsAllBean;
import com.aldarel.apps.cxyh.bean.ServiceListBean;
import com.aldarel.apps.cxyh.bean.ServiceModulesBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderSucBean;
import com.aldarel.apps.cxyh.bean.SmallIndexBean;
import com.aldarel.apps.cxyh.bean.SowingMapBean;
import com.aldarel.apps.cxyh.bean.SynthesizeBillBean;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.bean.WySpentBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Bridges the API service to screen callbacks. Each method builds one request, wraps it with
 * observe, subscribes a BaseSubscriber, and passes only Result.getData() or the error on to the
 * RxCallBack. There are two ways a subscription is held. Methods that cast the context to
 * BaseActivity chain its lifecycleProvider into the stream and keep BaseSubscriber's own
 * onSubscribe. The others override onSubscribe and give the Disposable to addDisposable. A new
 * endpoint should follow one of these on purpose.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * This field has the same name as its type. In expressions, TTCFApiService.getX(...) therefore
     * resolves to the field, because a variable obscures a type of the same name. Every call goes
     * through the instance fetched here when the loader is built. Renaming the field would turn
     * those calls into static references to the interface, and they would no longer compile.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();


    public void getReportList(Context context, Map<String, String> map, RxCallBack<VNewsListBean> rxCallBack) {

        // The map is encoded by toRequestBody1, while getRegisterCode uses toRequestBody. Check
        // both helpers before switching either call, since the helper decides the body sent.
        RequestBody requestBody = toRequestBody1(map);
        // The context is only handed to BaseSubscriber and is never cast, so any Context works
        // here. The Disposable is held only through addDisposable.
        observe(TTCFApiService.getReportList(requestBody)).subscribe(new BaseSubscriber<Result<VNewsListBean>>(context) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base handling has finished before the caller
                // sees the error. The same order is used in every method.
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Result<VNewsListBean> vNewsListBeanResult) {
                // The base handling of the full Result runs before the caller is notified. The
                // same order is used throughout.
                super.onNext(vNewsListBeanResult);
                // Whatever getData() returns is passed on unchanged, and nothing here checks it
                // for null. Callers must handle an empty payload.
                rxCallBack.onNext(vNewsListBeanResult.getData());
            }
        });
    }

    /**
     * A HashMap gives no order for its entries, unlike the LinkedHashMap taken by getServiceList,
     * getServiceDetail and getQueryVio.
     */
    public void getRealHbPrice(Context context, HashMap<String,String> map, RxCallBack<CouponWyHbRealBean> rxCallBack){
        // The context must be a BaseActivity. Any other Context throws ClassCastException, and a
        // null one throws NullPointerException on lifecycleProvider. Both happen before subscribe
        // is reached, so no request starts and the callback is never told.
        observe(TTCFApiService.getRealHbPrice(map)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getRealMonthPrice(Context context, String goodsId, RxCallBack<CouponMonthRealBean> rxCallBack){
        // goodsId is passed through unchanged. Null or empty values are not checked here.
        observe(TTCFApiService.getRealMonthPrice(goodsId)).a(((BaseActivity)context).lifecycleProvider.a())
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
     * This works the same way as getRealMonthPrice and yields the same bean type. Only the service
     * method differs.
     */
    public void getRealMonthPriceNew(Context context, String goodsId, RxCallBack<CouponMonthRealBean> rxCallBack){
        observe(TTCFApiService.getRealMonthPriceNew(goodsId)).a(((BaseActivity)context).lifecycleProvider.a())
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
     * This also works the same way as getRealMonthPrice, yielding CouponMonthRealBean from a
     * different service method.
     */
    public void getRealCastrolPrice(Context context, String goodsId, RxCallBack<CouponMonthRealBean> rxCallBack){
        observe(TTCFApiService.getRealCastrolPrice(goodsId)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getSmallIndex(Context context, RxCallBack<SmallIndexBean> rxCallBack){
        // The cast to BaseActivity applies here too. It is the only thing that ties this call to a
        // screen.
        observe(TTCFApiService.getSmallIndex()).a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getSowingMap(Context context, RxCallBack<SowingMapBean> rxCallBack){
        // This method neither chains lifecycleProvider nor overrides onSubscribe. The subscription
        // is not held by addDisposable, and whatever BaseSubscriber does on subscribe is all that
        // applies.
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

    public void getSmallShare(Context context, RxCallBack<MonthShareBean> rxCallBack){
        observe(TTCFApiService.getSmallShare()).a(((BaseActivity) context).lifecycleProvider.a())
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

    public void getSubsidyStatus(Context context, RxCallBack<BaseBean> rxCallBack){
        // The payload is a plain BaseBean, so the callback gets no endpoint-specific fields.
        observe(TTCFApiService.getSubsidyStatus()).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getSceneHelp(Context context, int secenId, RxCallBack<SceneHelpBean> rxCallBack){
        // secenId is forwarded as given. Zero or negative ids are not rejected here.
        observe(TTCFApiService.getSceneHelp(secenId)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getSchemePayDetail(Context context, int handPriceId, int periods, RxCallBack<CarefreeCustomBean> rxCallBack){
        // handPriceId and periods are forwarded unchanged. Any range rule for periods is left to
        // the service.
        observe(TTCFApiService.getSchemePayDetail(handPriceId, periods)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceSosOrder(Context context, RxCallBack<ServiceOrderBean> rxCallBack){
        // This takes no order id, unlike getServiceOrder. The rest of the flow is identical.
        observe(TTCFApiService.getServiceSosOrder()).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceOrder(Context context, int orderId, RxCallBack<ServiceOrderBean> rxCallBack){
        observe(TTCFApiService.getServiceOrder(orderId)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceOrderAction(Context context, int orderId, int action, RxCallBack<ServiceOrderBean> rxCallBack){
        // orderId and action are passed as raw ints. Nothing here limits action to particular
        // values.
        observe(TTCFApiService.getServiceOrderAction(orderId, action)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceDetailInfo(Context context, String orderNo, RxCallBack<ServiceOrderDetailBean> rxCallBack){
        observe(TTCFApiService.getServiceDetailInfo(orderNo)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceUrge(Context context, String orderNo, RxCallBack<BaseBean> rxCallBack){
        // The result is a BaseBean, so callers only get what BaseBean carries.
        observe(TTCFApiService.getServiceUrge(orderNo)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceSkip(Context context, String relationModule, RxCallBack<HashMap> rxCallBack){
        // The raw HashMap type gives the callback untyped keys and values. Every cast is the
        // caller's job, and a mismatch surfaces there, not here.
        observe(TTCFApiService.getServiceSkip(relationModule)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceOrderSuc(Context context, String payNo, RxCallBack<ServiceOrderSucBean> rxCallBack){
        // Unlike the other order calls, this one is not bound to an activity, so any Context
        // works. The subscription is held only via addDisposable.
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

    public void getServiceGoodsAll(Context context, RxCallBack<ServiceGoodsAllBean> rxCallBack){
        // This takes no input and may be called from any Context. The Disposable goes to
        // addDisposable.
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


    public void getServiceList(Context context, String type, LinkedHashMap<String, String > map, RxCallBack<ServiceListBean> rxCallBack){
        // The LinkedHashMap keeps its entries in insertion order for the service call, and type is
        // sent alongside it.
        observe(TTCFApiService.getServiceList(type, map)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceDetail(Context context, String productId, LinkedHashMap<String, String > map, RxCallBack<ServiceDetailBean> rxCallBack){
        // productId and the LinkedHashMap parameters are forwarded as given. The map's insertion
        // order is preserved.
        observe(TTCFApiService.getServiceDetail(productId, map)).a(((BaseActivity)context).lifecycleProvider.a())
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

    public void getServiceModules(Context context, RxCallBack<ServiceModulesBean> rxCallBack){
        // This uses the addDisposable style, so it needs no BaseActivity.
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

    public void getSpent(Context context, RxCallBack<WySpentBean> rxCallBack) {
        // This takes no parameters. The payload is forwarded as returned.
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

    public void getSupportBank(Context context, RxCallBack<BankListSupportBean> rxCallBack){
        // This follows the same addDisposable pattern and passes the bean through without checks.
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

    public void getSynthesizeBill(Context context, RxCallBack<SynthesizeBillBean> rxCallBack){
        // This follows the same addDisposable pattern as the other parameterless calls.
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


    public void getQnToken(Context context, RxCallBack<QiNiuTokenBean> rxCallBack){
        // The token bean is passed to the callback exactly as received. Nothing is cached here, so
        // each call makes a new request.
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
        // keyWord is sent as given, so an empty or null keyword reaches the service unchanged. The
        // override order inside the subscriber does not affect behavior.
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

    public void getQueryVio(Context context,LinkedHashMap<String,String> map, RxCallBack<QueryVioBean> rxCallBack) {
        // The LinkedHashMap keeps query entries in insertion order.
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
        // The body has a single "mobile" entry. A null mobile is stored as a null value, which
        // HashMap allows, and is then encoded as such.
        Map<String, String > map = new HashMap<>();
        map.put("mobile",mobile);
        // This uses toRequestBody, not the toRequestBody1 used by getReportList.
        RequestBody requestBody = toRequestBody(map);
        // This is the only method without a Context, and it uses the no-argument BaseSubscriber
        // constructor. It can therefore run without a screen, and any context-based handling in
        // the base class has nothing to work with.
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
        // repairId is forwarded unchanged. The result is a RepairDetailBean, passed on without
        // null checks.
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

}
