package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.AddressBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.OrderPlaceBean;
import com.aldarel.apps.cxyh.bean.PlaceOrderBean;
import com.aldarel.apps.cxyh.bean.SuggestionBean;
import com.aldarel.apps.cxyh.bean.SyncPayResultBean;
import com.aldarel.apps.cxyh.bean.VipCompareBean;
import com.aldarel.apps.cxyh.bean.VipInfoBean;
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;
import com.aldarel.apps.cxyh.bean.VipUserBean;
import com.aldarel.apps.cxyh.bean.WithDrawListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Wraps each TTCFApiService call: builds the request, subscribes through observe(...) and forwards
 * the unwrapped data or the error to an RxCallBack.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * The field shares its name with its type, so inside this class TTCFApiService refers to this
     * instance, not to the type. It is fetched once, when the singleton is created.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * Holder-class singleton: RETROFIT_LOADER is built the first time this class is accessed, and
     * class initialization makes that happen once.
     */
    public static class SingletonHolder {
        public static final RetrofitLoader RETROFIT_LOADER = new RetrofitLoader();
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private RetrofitLoader() {
    }

    /**
     * All fields are sent as strings, including isDefault.
     */
    public void takeEditeAddress(final Context context, String id,String name,String mobile,String province,
                                 String city,String district,String address,String isDefault,final RxCallBack<AddressBean> rxCallBack) {
        //修改地址
        Map<String,String> map = new LinkedHashMap<>();
        // Unlike takeAddress, the edit request carries the id of the address to change; otherwise
        // the fields and their order are the same.
        map.put("id",id);
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("address",address);
        map.put("isDefault",isDefault);
        RequestBody requestBody = toRequestBody(map);
        // Subscriptions here are tracked through addDisposable rather than bound to an activity
        // lifecycle, so any Context works and ending them depends on how the loader's disposables
        // are cleared.
        observe( TTCFApiService.takeEditeAddress(requestBody)).subscribe(new BaseSubscriber<Result<AddressBean>>(context){
            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the caller's callback, so both see every
                // error.
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // super.onSubscribe is not called here; the Disposable is kept only by the loader.
                RetrofitLoader.this.addDisposable(d);
            }

            @Override
            public void onNext(Result<AddressBean> result) {
                // Only the payload from result.getData() reaches the callback, not the Result
                // wrapper; whatever getData() returns, null included, is passed through unchanged.
                super.onNext(result);
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Adds a new address; no id is sent.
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

    public void getMsgCenterAllRead(final Context context, final RxCallBack<BaseBean> rxCallBack){
        // The cast requires context to be a BaseActivity; any other Context throws
        // ClassCastException before the request is made. Binding to the activity lifecycle ends
        // the subscription, so this method does not register a Disposable with the loader.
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
     * Tracked through addDisposable; no lifecycle cast, so any Context works.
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
        Gson gson = new Gson();
        // Gson turns the list into one JSON string carried in the "images" field, e.g.
        // ["a.jpg","b.jpg"] becomes "[\"a.jpg\",\"b.jpg\"]"; an empty list gives "[]" and a null
        // list gives "null".
        String json = gson.toJson(images);
        // LinkedHashMap keeps the fields in the order they are put: images, content, version.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("images",json);
        params.put("content",msg);
        params.put("version",SystemUtil.a(context));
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
     * The id is passed to the service directly; no body is built.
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
     * The map is sent as given, in its insertion order.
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

    public void updateGender(final Context context,Map<String,String> map, final RxCallBack<BaseBean> rxCallBack) {
        //修改性别
        RequestBody requestBody = toRequestBody1(map);
        // toRequestBody1 is used here, not toRequestBody; uploadMileagePic and
        // uploadRenewMileagePic use the same variant. Context must be a BaseActivity for the
        // lifecycle cast.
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
     * No request parameters.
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
     * chezuId is passed to the service directly.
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
     * The caller's map is turned into the request body as given.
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
     * The caller's map is turned into the request body as given.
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
     * Uses the BaseSubscriber constructor without a Context and is neither added to the loader's
     * disposables nor bound to a lifecycle, so the request runs until it completes or fails.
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

    public void updateOrder(final Context context,HashMap<String, String> map,final RxCallBack<BaseBean> callBack) {
        // The map goes straight to the service call, not through a RequestBody.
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
     * Same flow as upLoadCertifiCate but sent to certificateCar.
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
     * The map goes straight to the service call, not through a RequestBody.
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

    public void useCoupon(final Context context,String couponId,String orderId, final RxCallBack<BaseBean> rxCallBack) {
        // Neither tracked through addDisposable nor bound to a lifecycle; the request is not
        // cancelled when the caller goes away.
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

    public void useCarefreeCoinCoupon(final Context context,String orderId,final RxCallBack<BaseBean> rxCallBack) {
        // Context must be a BaseActivity; the lifecycle binding, not addDisposable, ends this
        // subscription.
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
     * The caller's map is turned into the request body as given.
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

    public void uploadMileagePic(final Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        // Context must be a BaseActivity for the lifecycle cast below.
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

    public void uploadRenewMileagePic(final Context context, Map<String, String> map, final RxCallBack<BaseBean> rxCallBack) {
        // Context must be a BaseActivity for the lifecycle cast below.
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
     * chezuId is passed to the service directly.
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

    public void submitReplenish(Context context,String jsonData, final RxCallBack<BaseBean> rxCallBack) {
        // jsonData goes to the service as a string, not through a RequestBody. Context must be a
        // BaseActivity.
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
     * Sends no parameters. Context must be a BaseActivity for the lifecycle cast.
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
     * Unlike surplusWithDraw, this variant sends a request body and is tracked through
     * addDisposable, so any Context works.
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
     * The caller's map is turned into the request body as given.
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
     * The caller's map is turned into the request body as given.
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

    public void submitInstalment(Context context, String paramJson, final RxCallBack<BaseBean> rxCallBack) {
        // paramJson goes to the service as a string, not through a RequestBody. Context must be a
        // BaseActivity.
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

    public void submitPreScheme(Context context, Map<String,Object> map, final RxCallBack<BaseBean> rxCallBack) {
        // The only call using toRequestBody2, which takes Object values where the other builders
        // take String maps. Context must be a BaseActivity for the lifecycle cast.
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
}
