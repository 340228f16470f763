package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CardListBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CouponMonthFreeBean;
import com.aldarel.apps.cxyh.bean.EvidencePhotosBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.LocationBean;
import com.aldarel.apps.cxyh.bean.MemberCarBean;
import com.aldarel.apps.cxyh.bean.MemberTypeBean;
import com.aldarel.apps.cxyh.bean.MessageBean;
import com.aldarel.apps.cxyh.bean.MileageInitInfoBean;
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
import com.aldarel.apps.cxyh.bean.MyPolicyBean;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.bean.OrderBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.bean.PreSchemeBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.bean.UserCenterBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each method starts one request through observe and passes the caller only the data field of the
 * Result. A request is released in one of two ways. Methods that override onSubscribe register the
 * Disposable with this loader through addDisposable. Methods that chain the activity's lifecycle
 * provider leave the release to the activity.
 */
public class RetrofitLoader extends BaseLoader {

    /**
     * The field has the same name as its type. In expressions such as TTCFApiService.getAllOrder
     * the name resolves to this field, so every call goes through the instance that
     * RetrofitServiceManager.getApiService returned when this loader was built. The field is
     * public, so reassigning it redirects every later request from this loader.
     */
    public TTCFApiService TTCFApiService = RetrofitServiceManager.getApiService();

    /**
     * This is the only method without a Context, and it builds BaseSubscriber with its no-argument
     * constructor. status, keyword and lasttime are sent exactly as given.
     */
    public void getOrder(String status, String keyword, int lasttime, final RxCallBack<OrderBean> rxCallBack) {
        observe(TTCFApiService.getAllOrder(status, keyword, lasttime))
                .subscribe(new BaseSubscriber<Result<OrderBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the caller is told. If rxCallBack.onError
                        // throws, BaseSubscriber has already processed the error. Every method
                        // here keeps this order.
                        super.onError(e);
                        rxCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe is not called, so BaseSubscriber's own subscription
                        // step is skipped. The only work done at subscription is registering the
                        // Disposable so this loader can release it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Result<OrderBean> orderBeanResult) {
                        // The base onNext sees the full Result, including whatever else it
                        // carries, before the payload is passed on.
                        super.onNext(orderBeanResult);
                        // Only the payload reaches the caller, and the rest of the Result is
                        // dropped here. Whatever getData returns, including null, is forwarded
                        // unchanged.
                        rxCallBack.onNext(orderBeanResult.getData());
                    }
                });
    }
   
    /**
     * No cast is made here, so any Context is accepted. It is handed straight to BaseSubscriber.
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
        // The cast on the next line requires context to be a BaseActivity. Any other Context, such
        // as an application context, fails with ClassCastException after observe has run but
        // before subscribe is reached, and rxCallBack is never called.
        observe(TTCFApiService.getMileageInitInfo())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * location is sent as a single string exactly as given. Any Context is accepted.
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
   
    public void getMessageList(Context context, int position, int pageSize, final RxCallBack<MessageBean> rxCallBack){
        // Both ints become decimal strings. With position 3 and pageSize 20 the service receives
        // "3" and "20", and a negative value keeps its sign, so -1 becomes "-1".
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
     * Any Context is accepted. This subscription is not registered through addDisposable and has
     * no lifecycle binding.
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
     * context must be a BaseActivity because of the lifecycle cast. Otherwise ClassCastException
     * is thrown to the caller.
     */
    public void getMemberCarInfo(Context context, final RxCallBack<MemberCarBean> rxCallBack){
        observe(TTCFApiService.getMemberCarInfo())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * orderName is sent unchanged. context must be a BaseActivity because of the lifecycle cast.
     */
    public void getPreScheme(Context context, String orderName, final RxCallBack<PreSchemeBean> rxCallBack){
        observe(TTCFApiService.getPreScheme(orderName))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * context must be a BaseActivity because of the lifecycle cast.
     */
    public void getMyPolicy(Context context, final RxCallBack<MyPolicyBean> rxCallBack){
        observe(TTCFApiService.getMyPolicy())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * context must be a BaseActivity because of the lifecycle cast.
     */
    public void getMonthEquityShare(Context context, final RxCallBack<MonthEquityBean> rxCallBack){
        observe(TTCFApiService.getMonthEquityShare())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * context must be a BaseActivity because of the lifecycle cast.
     */
    public void getMonthIndex(Context context, final RxCallBack<MonthIndexBean> rxCallBack){
        observe(TTCFApiService.getMonthIndex())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * This calls getMonthIndexNew and yields MonthIndexNewBean, a different type from
     * getMonthIndex. context must be a BaseActivity.
     */
    public void getMonthIndexNew(Context context, final RxCallBack<MonthIndexNewBean> rxCallBack){
        observe(TTCFApiService.getMonthIndexNew())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * id is sent as an int. context must be a BaseActivity because of the lifecycle cast.
     */
    public void getMonthFreeEquity(Context context, int id, final RxCallBack<CouponMonthFreeBean> rxCallBack){
        observe(TTCFApiService.getMonthFreeEquity(id))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * context must be a BaseActivity because of the lifecycle cast.
     */
    public void getMonthShare(Context context, final RxCallBack<MonthShareBean> rxCallBack){
        observe(TTCFApiService.getMonthShare())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * This yields the same MonthShareBean type as getMonthShare but calls getMonthShareNew.
     * context must be a BaseActivity.
     */
    public void getMonthShareNew(Context context, final RxCallBack<MonthShareBean> rxCallBack){
        observe(TTCFApiService.getMonthShareNew())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * Any Context is accepted. The request is released through addDisposable.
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
     * Despite the method name, this calls getMemberType(id), and the caller receives a
     * MemberTypeBean.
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
     * id is a String here and is sent unchanged. context must be a BaseActivity because of the
     * lifecycle cast.
     */
    public void getMonthActionOnline(Context context, String id, final RxCallBack<MonthActionOnlineBean> rxCallBack) {
        observe(TTCFApiService.getMonthActionOnline(id))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * The token is supplied by the caller and sent exactly as given. Any Context is accepted.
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
     * id is sent as an int. Any Context is accepted, and the request is released through
     * addDisposable.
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
     * orderName is sent unchanged. Any Context is accepted.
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
     * id is a String here and is sent unchanged. Any Context is accepted.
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
     * context must be a BaseActivity because of the lifecycle cast. The caller receives only the
     * BaseBean payload.
     */
    public void getMsgCenterAllRead(Context context, int id, final RxCallBack<BaseBean> rxCallBack) {
        observe(TTCFApiService.getMsgCenterAllRead(id))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * context must be a BaseActivity because of the lifecycle cast.
     */
    public void getMsgCenter(Context context, final RxCallBack<MsgCenterBean> rxCallBack) {
        observe(TTCFApiService.getMsgCenter())
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * The map is passed to the service as given. context must be a BaseActivity because of the
     * lifecycle cast.
     */
    public void getMsgVNewsList(Context context, HashMap<String, String> map, final RxCallBack<MsgVNewsBean> rxCallBack) {
        observe(TTCFApiService.getMsgVNewsList(map))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * The map is passed to the service as given. context must be a BaseActivity because of the
     * lifecycle cast.
     */
    public void getMsgPraiseList(Context context, HashMap<String, String> map, final RxCallBack<MsgPraiseListBean> rxCallBack) {
        observe(TTCFApiService.getMsgPraiseList(map))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * The map is passed to the service as given. context must be a BaseActivity because of the
     * lifecycle cast.
     */
    public void getMsgNotifiesList(Context context, HashMap<String, String> map, final RxCallBack<MsgNotifiesListBean> rxCallBack) {
        observe(TTCFApiService.getMsgNotifiesList(map))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * The map is passed to the service as given. context must be a BaseActivity because of the
     * lifecycle cast.
     */
    public void getMsgCommentAndReplyList(Context context, HashMap<String, String> map, final RxCallBack<MsgCommentAndReplyBean> rxCallBack) {
        observe(TTCFApiService.getMsgCommentAndReplyList(map))
                .a(((BaseActivity)context).lifecycleProvider.a())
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
     * Any Context is accepted. The request is released through addDisposable.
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
     * This is the only method that converts its arguments into a RequestBody before calling the
     * service. context must be a BaseActivity because of the lifecycle cast.
     */
    public void getProviderJsdList(Context context, Map<String, String> map, final RxCallBack<CarefreeSwitchBean> rxCallBack) {
        // The body is built on the calling thread before observe runs. An exception thrown here
        // leaves this method directly and never reaches rxCallBack.onError.
        RequestBody body = toRequestBody1(map);
        observe(TTCFApiService.getProviderJsdList(body))
                .a(((BaseActivity)context).lifecycleProvider.a())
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


}
