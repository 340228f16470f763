package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.aldarel.apps.cxyh.bean.AliLoginBean;
import com.aldarel.apps.cxyh.bean.AvataBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.BuyMemberBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MileageOldListBean;
import com.aldarel.apps.cxyh.bean.PostAccidentsImageBean;
import com.aldarel.apps.cxyh.bean.WxLoginBean;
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

public class RetrofitLoader extends BaseLoader {
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    public void logOut(RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> map = new HashMap<>();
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
                WxLoginBean data = loginBeanMemResult.getData();
                data.setResultCode(loginBeanMemResult.getCode());
                rxCallBack.onNext(data);
            }
        });
    }

    //一键登录
    public void loginOneKey(Context context, String token, RxCallBack<LoginBean> rxCallBack) {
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
        Map<String, String> map = new HashMap<>();
        map.put("paymentNo", paymentNo);
        map.put("payChannel", payChannel);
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
        Gson gson = new Gson();
        String s = gson.toJson(urls);
        Log.i("TT_DEBUG", "上传图片：" + s);
        Map<String, String> map = new HashMap<>();
        map.put("images", s);
        map.put("proofId", certificate);
        map.put("serviceId", serviceId);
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

    public void register(Context context, String phone, String code, String password, String inviteCode, String jwdLong, String jwdLat, String detailAddress, final RxCallBack<LoginBean> rxCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", password);
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        map.put("version", SystemUtil.getVersionName(context));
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

    //更换方案
    public void resetPreScheme(Context context, String planId, final RxCallBack<BaseBean> rxCallBack) {
        Observable observable = TTCFApiService.resetPreScheme(planId);
        observe(observable).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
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
        RequestBody body = toRequestBody2(map);
        Observable observable = TTCFApiService.searchMileageOld(body);
        observe(observable).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<MileageOldListBean>>(context) {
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

    public void sendError(String error) {
        Map<String, String> map = new HashMap<>();
        map.put("exceptionMsg", error);
        map.put("extMsg", "500");
        map.put("remoteIp", SystemUtil.getIpAddress());
        RequestBody body = toRequestBody(map);
        Observable observable = TTCFApiService.sendErr(body);
        observe(observable).subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LoginBean loginBeanResult) {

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
        RequestBody body = toRequestBody1(map);
        Observable observable = TTCFApiService.signature(body);
        observe(observable).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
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
        RequestBody body = toRequestBody2(map);
        Observable observable = TTCFApiService.submitBusinessAccount(body);
        observe(observable).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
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
        RequestBody body = toRequestBody2(map);
        Observable observable = TTCFApiService.submitBusinessLicense(body);
        observe(observable).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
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
        Observable observable = TTCFApiService.submitConsultation(typeId, consultationId);
        observe(observable).a(((BaseActivity) context).lifecycleProvider.a()).subscribe(new BaseSubscriber<Result<BaseBean>>(context) {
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
}
