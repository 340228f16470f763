package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;

import com.aldarel.apps.cxyh.bean.AboutTTBean;
import com.aldarel.apps.cxyh.bean.AccountAlipayBean;
import com.aldarel.apps.cxyh.bean.ActionBargainRecordBean;
import com.aldarel.apps.cxyh.bean.ActionCastrolBean;
import com.aldarel.apps.cxyh.bean.ActionNewGiftBean;
import com.aldarel.apps.cxyh.bean.ActionParticipationBean;
import com.aldarel.apps.cxyh.bean.AddressBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.CarefreeDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeIndexBean;
import com.aldarel.apps.cxyh.bean.CarefreeQueryIdBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.ChangeHomeAddressBean;
import com.aldarel.apps.cxyh.bean.ChangeNameBean;
import com.aldarel.apps.cxyh.bean.CouponsOilDetailBean;
import com.aldarel.apps.cxyh.bean.DeductRefundBean;
import com.aldarel.apps.cxyh.bean.DetailRefundBean;
import com.aldarel.apps.cxyh.bean.ExistSchemeBean;
import com.aldarel.apps.cxyh.bean.ExistWithdrawBean;
import com.aldarel.apps.cxyh.bean.GenerateOilBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.checkRealPriceBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Thin wrapper over the API service. Each method turns one service call into an observable via
 * observe, subscribes a BaseSubscriber built with the caller's context, and forwards the error or
 * the result's data to the RxCallBack. A subscription is ended in one of two ways: by binding it
 * to the calling activity's lifecycle, or by handing its Disposable to this loader. A few calls do
 * neither.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * Fetched once when the loader is constructed. The field has the same name as its type, so
     * inside this class TTCFApiService.xxx(...) resolves to this instance field, not to a static
     * call.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * 免洗车-详情-退款
     */
    public void detailRefund(Context context, int orderId, RxCallBack<DetailRefundBean> callBack) {
        // The context is cast to BaseActivity to reach its lifecycleProvider. Any other Context
        // throws ClassCastException here, before a subscriber is attached. This applies to every
        // method that composes bindLifecycle.
        observe(TTCFApiService.detailRefund(orderId))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
                .subscribe(new BaseSubscriber<Result<DetailRefundBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                // The base handling runs before the caller's callback, so whatever
                                // BaseSubscriber does on failure has already happened when
                                // callBack.onError is called.
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onNext(Result<DetailRefundBean> result) {
                                super.onNext(result);
                                // Only the payload is passed on and the Result wrapper is dropped.
                                // If getData() returns null, the callback receives null.
                                callBack.onNext(result.getData());
                            }
                        });
    }

    /**
     * 免洗车-详情
     */
    public void carefreeDetail(Context context, String orderNo, RxCallBack<CarefreeDetailBean> callBack) {
        // Bound to the activity lifecycle like detailRefund. Here the order is identified by a
        // String number, while detailRefund and deductRefund take an int id.
        observe(TTCFApiService.carefreeDetail(orderNo))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The map goes to the service as is, without a RequestBody being built from it. There is
        // no lifecycle binding, so the context is not cast and need not be a BaseActivity.
        observe(TTCFApiService.carefreeIndex(hashMap))
                .subscribe(new BaseSubscriber<Result<CarefreeIndexBean>>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callBack.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // This overrides onSubscribe without calling super.onSubscribe, so
                                // BaseSubscriber's own subscribe handling is skipped. The
                                // Disposable is given to the enclosing loader instead; the
                                // RetrofitLoader.this qualifier makes the loader, not the
                                // anonymous subscriber, the receiver.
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
        // This neither binds to the activity lifecycle nor registers the Disposable with the
        // loader. The subscription is tied to neither and runs until the call completes or fails.
        // The plate string is forwarded unchanged.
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
        // The map is passed as is, as in carefreeIndex, and the subscription is registered with
        // the loader rather than bound to the activity.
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
        // The map is encoded with toRequestBody, the same helper used for the single-field maps
        // below. checkRealPrice, commentPost, consultancy and generateOil use toRequestBody1, and
        // commentReport uses toRequestBody2, so the helper differs per endpoint.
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
        // The argument named address is sent under the "licenseNumber" key, not "address";
        // changeHomeAddress is the call that uses "address". With a single entry, LinkedHashMap's
        // insertion order has no effect on the body.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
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
        // The same shape as changeCarAddress, but the key here is "address". Both calls deliver a
        // ChangeHomeAddressBean.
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
        // LinkedHashMap accepts a null value, so a null name reaches toRequestBody as a null entry
        // rather than failing here.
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
        // This uses toRequestBody1 rather than toRequestBody. The caller's map is encoded
        // directly, with no keys added here.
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
        // The id is passed to the service as a plain String; no body is built. The result is the
        // generic BaseBean.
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
        // This is built with toRequestBody1 like checkRealPrice, and registered with the loader
        // rather than bound to the activity lifecycle.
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
        // This is the only call that takes Map<String, Object>, which is why it goes through
        // toRequestBody2. Values need not be strings.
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
        RequestBody requestBody = toRequestBody1(map);
        // This uses the same body helper as commentPost, but here the call is bound to the
        // activity lifecycle and the Disposable is not registered with the loader. The context
        // must therefore be a BaseActivity.
        observe(TTCFApiService.consultancy(requestBody))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The code is forwarded unchanged as the only argument. The call is bound to the
        // lifecycle, so the context must be a BaseActivity.
        observe(TTCFApiService.couponRefueling(code))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The order id is an int here, the same as detailRefund. Callers holding a String order
        // number must convert it first.
        observe(TTCFApiService.deductRefund(orderid))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The callback is typed AddressBean rather than BaseBean, unlike deleteBank and
        // commentDelete.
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
        // This follows the same pattern as deleteAddress but reports only a BaseBean. The
        // subscription is registered with the loader.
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
     * This adds nothing to BaseLoader.destroy. Disposables passed to addDisposable belong to the
     * base class, while lifecycle-bound calls are not handed to the loader at all.
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 是否存在方案进行中
     */
    public void existScheme(Context context, RxCallBack<ExistSchemeBean> callBack) {
        // Like carefreeQuery, this has no lifecycle binding and no loader registration. The
        // subscription ends only when the call completes or fails.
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
        // This takes no arguments and is bound to the lifecycle, so the context must be a
        // BaseActivity.
        observe(TTCFApiService.existWithDraw())
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The map is encoded with toRequestBody1. The call is lifecycle-bound and does not
        // register a Disposable with the loader.
        RequestBody requestBody = toRequestBody1(map);
        observe(TTCFApiService.generateOil(requestBody))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The token is supplied by the caller and forwarded unchanged as the request argument. The
        // subscription is registered with the loader, not bound to the activity.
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
        // The amount is a String and is forwarded without any parsing or range check here.
        // Whatever the service accepts decides what is valid.
        observe(TTCFApiService.getAccountAlipay(amount))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The bargain id is forwarded as a String. The callback receives only a BaseBean.
        observe(TTCFApiService.getActionBargainCancel(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // One call serves cutting, direct purchase and assisting alike. The same id-only request
        // is sent in each case.
        observe(TTCFApiService.getActionBargainCut(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The id is forwarded unchanged. The records come back in a single
        // ActionBargainRecordBean.
        observe(TTCFApiService.getActionBargainHistory(id))
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // This takes no arguments. The call is lifecycle-bound, so the context must be a
        // BaseActivity.
        observe(TTCFApiService.getActionCastrol())
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // This delivers a MonthShareBean, the same type getActionNewGift delivers.
        observe(TTCFApiService.getActionCastrolShare())
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // The callback type is MonthShareBean, the same as getActionCastrolShare, even though this
        // is a different endpoint. Callers of both parse the same type.
        observe(TTCFApiService.getActionNewGift())
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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
        // This takes no arguments and delivers an ActionNewGiftBean. The call is bound to the
        // activity lifecycle, so the context must be a BaseActivity.
        observe(TTCFApiService.getActionNewIndex())
                .compose(((BaseActivity) context).lifecycleProvider.bindLifecycle())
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


}
