package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.ActionParticipationBean;
import com.aldarel.apps.cxyh.bean.AddressListBean;
import com.aldarel.apps.cxyh.bean.AnswerDetailBean;
import com.aldarel.apps.cxyh.bean.AuthInfo;
import com.aldarel.apps.cxyh.bean.BalanceRecordListBean;
import com.aldarel.apps.cxyh.bean.BankListBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarDetailBean;
import com.aldarel.apps.cxyh.bean.CarModelBean;
import com.aldarel.apps.cxyh.bean.CarModelListBean;
import com.aldarel.apps.cxyh.bean.CarSchemeDetailBean;
import com.aldarel.apps.cxyh.bean.CarSchemeListBean;
import com.aldarel.apps.cxyh.bean.CardBankDetailBean;
import com.aldarel.apps.cxyh.bean.CareFreeBalanceBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeEquityBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CarefreeVipBean;
import com.aldarel.apps.cxyh.bean.CarefreeVipSaleBean;
import com.aldarel.apps.cxyh.bean.CerfiticateInfoBean;
import com.aldarel.apps.cxyh.bean.CommentLabBean;
import com.aldarel.apps.cxyh.bean.CommentsDetailBean;
import com.aldarel.apps.cxyh.bean.CopyRightBean;
import com.aldarel.apps.cxyh.bean.CouponBoomBean;
import com.aldarel.apps.cxyh.bean.MyClientBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import io.reactivex.disposables.Disposable;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Thin wrapper over TTCFApiService. Every method subscribes at once and reports through an
 * RxCallBack: onError gets the Throwable, and onNext gets only Result.getData(). Methods use one
 * of three subscription styles: the lifecycleProvider chain, registration through addDisposable,
 * or neither.
 */
public class RetrofitLoader extends BaseLoader {
    /**
     * The field has the same name as its type. Each loader instance fetches the service once, when
     * it is constructed, and reuses it for every call.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * Lifecycle style: the context must be a BaseActivity. The subscription is not passed to
     * addDisposable, so this loader does not track it.
     */
    public void getActionParticipation(Context context, String token, String type, RxCallBack<ActionParticipationBean> rxCallBack) {
        // The cast runs while the chain is being built. A Context that is not a BaseActivity
        // throws ClassCastException here, before subscribe is reached.
        observe(TTCFApiService.getActionParticipation(token, type)).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<ActionParticipationBean>>(context) {
            @Override
            public void onError(Throwable e) {
                // The BaseSubscriber handling runs first, then the caller's callback. Keep this
                // order in every override below.
                super.onError(e);
                rxCallBack.onError(e);
            }

            @Override
            public void onNext(Result<ActionParticipationBean> result) {
                // The BaseSubscriber handling runs before the data is handed on.
                super.onNext(result);
                // Only the payload is forwarded, with no null check. The callback never sees the
                // Result wrapper and must cope with null data itself.
                rxCallBack.onNext(result.getData());
            }
        });
    }

    /**
     * Same lifecycle style as getActionParticipation but takes no request arguments. The payload
     * is a plain BaseBean.
     */
    public void getActionReceiveWelfare(Context context,RxCallBack<BaseBean> rxCallBack){
        observe(TTCFApiService.getActionReceiveWelfare()).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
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
     * Tracked style: there is no lifecycleProvider chain, so any Context works. The subscription
     * is handed to this loader through addDisposable instead.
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
     * Tracked style with no request arguments, the same as getAddressList.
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
     * This method takes no Context. It uses the no-argument BaseSubscriber and neither the
     * lifecycle chain nor addDisposable, so nothing in this class holds the subscription.
     */
    public void getAuthCode(RxCallBack<AuthInfo> rxCallBack) {
        // The public name differs from the service method it calls, getAliAuthCode.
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
     * Tracked style. The body map has String values and goes through toRequestBody1.
     */
    public void getBalanceRecordList(Context context, Map<String, String> body, RxCallBack<BalanceRecordListBean> rxCallBack) {
        // The body is converted before the observable is built. Any failure in the conversion is
        // thrown to the caller and never reaches rxCallBack.onError.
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
     * Tracked style with no request arguments.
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
     * Tracked style with no request arguments.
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
     * This is the only method here that takes Map<String, Object>, so it uses toRequestBody2
     * rather than toRequestBody1. It also needs a BaseActivity context for the lifecycle chain.
     */
    public void getCalculatePrice(Context context, Map<String, Object> body, RxCallBack<CarefreeCustomBean> rxCallBack) {
        // Object values need the second converter. Changing the map type to String values means
        // switching to toRequestBody1.
        RequestBody rb = toRequestBody2(body);
        observe(TTCFApiService.getCalculatePrice(rb)).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<CarefreeCustomBean>>(context) {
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
     * The token is passed as a request argument, as in getActionParticipation. Other calls here
     * take no token.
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
     * Tracked style with no request arguments.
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
     * parentId is passed to the service unchanged, with no check for null or empty.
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
     * planPrice is a String and is passed through without parsing or validation.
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
     * Tracked style with no request arguments.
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
     * Tracked style with no request arguments.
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
     * Tracked style with a String-valued body map. The payload type is the same as
     * getCarefreeSubsidy's.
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
     * This method mixes the two styles: it has a String-valued body like the tracked calls but
     * uses the lifecycle chain. The context must therefore be a BaseActivity, and the subscription
     * is not added through addDisposable.
     */
    public void getCarefreeCardPrice(Context context, Map<String, String> body, RxCallBack<CarefreeCustomBean> rxCallBack) {
        RequestBody rb = toRequestBody1(body);
        observe(TTCFApiService.getCarefreeCardPrice(rb)).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<CarefreeCustomBean>>(context) {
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
     * planId is forwarded unchanged.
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
     * isNeedRenter is a String, not a boolean. Whatever value the caller supplies is sent as is.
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
     * Tracked style with a String-valued body. The payload is a CarefreeSwitchBean.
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
     * This shares the CareFreeBalanceBean payload and toRequestBody1 body with getCarefreeBalance
     * but calls a different service method.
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
     * The isNeedRenter string is passed through exactly as in getCarefreeIndex and getClient.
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
     * The public name's spelling differs from the service method getCertificateInfo. Both this
     * method and getCertificateInfoCar deliver a CerfiticateInfoBean.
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
     * This is the variant of getCertifiCateInfo keyed by carId. carId is forwarded unchanged.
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
     * Tracked style. isNeedRenter is forwarded unchanged.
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
     * This call and getCommentsDetail are both keyed by carModelId but return different payloads.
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
     * Tracked style. carModelId is forwarded unchanged.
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
     * Lifecycle style: the context must be a BaseActivity, and the subscription is not registered
     * through addDisposable. step is forwarded as a String.
     */
    public void getCouponBoom(Context context, String step, RxCallBack<CouponBoomBean> rxCallBack) {
        observe(TTCFApiService.getCouponBoom(step)).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<CouponBoomBean>>(context) {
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

}
