/*
 * Shows the user's coupons in a pull-to-refresh list and runs the dialogs behind each coupon
 * action. loadCoupons fetches the data through RetrofitLoader and puts the invite-new-members list
 * ahead of the can-use list in the shared items list. It also switches the no-data view on or off.
 * The adapter has this activity as its listener, so each listener method it calls opens a dialog,
 * and the dialog buttons either start another activity or send the exchange or give request.
 * needRefresh is set when any load finishes and makes the next onResume load again; selectedType
 * carries the radio choice of the service choice dialog to its confirm button.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CouponsUseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopIndexItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends BaseActivity implements CouponsUseAdapter.OnBoomClickListener {

    /**
     * Created in initEvent with this activity as its listener, which is how row actions reach
     * onInviteAction, onCouponUse, onTypedCouponUse and onBoomClick.
     */
    public CouponsUseAdapter adapter;
    /**
     * Reused for every load: onNext clears it, refills it, then hands this same list to the
     * adapter.
     */
    public List<CouponsUseBean.ItemsBean> items = new ArrayList<>();
    /**
     * Set true when a load finishes, whether it succeeded or failed; onResume clears it and loads
     * again, so coming back to this screen after a finished load refreshes the list.
     */
    public boolean needRefresh;
    public TextView mTvTitle;
    public RelativeLayout mIvNoData;
    public XRecyclerView mRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.avtivity_my_coupons2;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        adapter = new CouponsUseAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
        adapter.setBoomClickListener(this);
        mRecycler.addItemDecoration(new SimplePaddingTopIndexItemDecoration(10, 15));
        // A pull-down calls onRefresh in initLoadingListener, which runs loadCoupons again.
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(false);//不支持加载更多，所以此处关闭
        initLoadingListener();
        loadCoupons();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.my_coupons));
    }

    public final void loadCoupons() {
        // retrofitLoader is created lazily on first use; the exchange and give requests make the
        // same check.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUseCoupons(this, new RxCallBack<CouponsUseBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(CouponsUseBean data) {
                // Set before the isFinishing check, so it becomes true even when the result is
                // then dropped.
                needRefresh = true;
                if (isFinishing()) return;
                items.clear();
                // Invite-new coupons come first. Example: 1 invite-new and 3 can-use coupons give
                // a 4-row list with the invite-new one on top. 0 and 0 leave items empty and show
                // the no-data view.
                int inviteNewSize = data.getInviteNewMembers().size();
                int inviteOldSize = data.getCanUseCouponList().size();
                if (inviteNewSize > 0) {
                    items.addAll(data.getInviteNewMembers());
                }
                items.addAll(data.getCanUseCouponList());
                adapter.setItems(items);

                // Stops the pull-to-refresh indicator that onRefresh started.
                mRecycler.refreshComplete();
                if (inviteNewSize == 0 && inviteOldSize == 0) {
                    mIvNoData.setVisibility(View.VISIBLE);
                } else {
                    mIvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the current list and no-data view stay as they were; the reload-on-resume
                // flag is set and the refresh indicator stops.
                needRefresh = true;
                mRecycler.refreshComplete();
            }
        });
    }

    public final void initLoadingListener() {
        // Each pull calls loadCoupons again. A pull while a load is still running starts a second
        // request, and since onNext clears before refilling, whichever answer arrives last fills
        // the list.
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                // Loading more is switched off in initEvent, so this only ends the load-more state
                // at once.
                mRecycler.loadMoreComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before loading so that a further resume does not load again until this load's
        // callback sets it true.
        if (needRefresh) {
            needRefresh = false;
            loadCoupons();
        }
    }

    public void onViewClicked(View view) {
        // A false result from Util.checkClickInterval drops the tap.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_history_coupons:
                startActivity(new Intent(this, MyCouponsOldActivity.class));
                break;
        }
    }

    @Override
    public void onInviteAction(String couponId, String couponCode, int couponType) {
        // Coupon types 5 and 7 get the exchange dialog, which receives the id as the number to
        // exchange and the code as the text to show. Every other type gets the prestore prompt
        // instead.
        if (couponType == 5 || couponType == 7) {
            showExchangeDialog(couponId, couponCode);
        } else {
            showWySpecialDialog(couponId);
        }
    }

    public final void showExchangeDialog(final String couponNum, final String couponName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.normal_dialog);
        View dialogView = View.inflate(this, R.layout.layout_tip_dialog, null);
        // The back key can dismiss the dialog, but touches outside it cannot because of
        // setCanceledOnTouchOutside(false) below. The other dialogs in this class use the same
        // setup.
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // The width is four fifths of the screen, multiplied before the integer division: a 1080
        // px screen gives 4320 / 5 = 864 px. The other dialogs are sized the same way.
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        tvTitle.setText("权益兑换");
        // couponName is the couponCode passed by onInviteAction and is placed in front of the
        // fixed message text.
        tvMessage.setText(String.format("%s权益将兑换成无忧币", couponName));
        tvConfirm.setText("立即兑换");

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The dialog closes at once without waiting for the request; the outcome is shown later as
        // a toast.
        tvConfirm.setOnClickListener(v -> {
            exchangeCarefreeCoin(couponNum);
            dialog.dismiss();
        });
    }

    public final void exchangeCarefreeCoin(String couponNum) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.useCarefreeCoinCoupon(this, couponNum, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                // Results that arrive once the activity is finishing are dropped, as in
                // giveCoupon.
                if (isFinishing()) return;
                String msg = "兑换成功，可到账户查看";
                // Success shows a toast and opens WyCoinDetailActivity. The coupon list reloads
                // only through onResume when needRefresh is set.
                ToastUtil.showToastWithDuration(MyCouponsActivity.this, msg, ToastUtil.duration);
                startActivity(new Intent(MyCouponsActivity.this, WyCoinDetailActivity.class));
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // ApiException gets a toast here; an empty server message falls back to a fixed
                // text. Other errors get only ApiErrorHelper's toast.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String msg = apiException.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToastWithDuration(MyCouponsActivity.this, msg, ToastUtil.duration);
                    } else {
                        msg = "兑换失败，请联系客服";
                        ToastUtil.showToastWithDuration(MyCouponsActivity.this, msg, ToastUtil.duration);
                    }
                }
            }
        });
    }


    /**
     * onCouponUse leads to the two-button dialog that opens ServiceListActivity. onTypedCouponUse
     * leads to the radio dialog that opens ServiceListCouponActivity or CarSchemeOneActivity.
     * onBoomClick leads to the give dialog.
     */
    @Override
    public void onCouponUse(String couponId, int couponType) {
        showServiceSelectDialog(couponId);
    }

    @Override
    public void onTypedCouponUse(String couponId, int couponType) {
        showServiceChoiceDialog(couponId);
    }

    @Override
    public void onBoomClick(String coupNum) {
        showGiveDialog(coupNum);
    }

    public final void showServiceSelectDialog(String couponNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.normal_dialog);
        View dialogView = View.inflate(this, R.layout.layout_service_select, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        // The tv_cancel button is relabelled as repair and tv_confirm as maintenance. Both open
        // ServiceListActivity with the coupon number and differ only in type "3" or "4" and the
        // title.
        TextView repair = dialogView.findViewById(R.id.tv_cancel);
        TextView maintain = dialogView.findViewById(R.id.tv_confirm);

        TextView tvCustom = dialogView.findViewById(R.id.tv_message);
        tvCustom.setText("请先选择您的服务项目");
        repair.setText("维修");
        maintain.setText("保养");

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        repair.setOnClickListener(v -> {
            Intent intent = new Intent(MyCouponsActivity.this, ServiceListActivity.class);
            intent.putExtra("type", "3");
            intent.putExtra("title", "维修");
            intent.putExtra("couponNum", couponNum);
            startActivity(intent);
            dialog.dismiss();
        });
        maintain.setOnClickListener(v -> {
            Intent intent = new Intent(MyCouponsActivity.this, ServiceListActivity.class);
            intent.putExtra("type", "4");
            intent.putExtra("title", "保养");
            intent.putExtra("couponNum", couponNum);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    public final void showServiceChoiceDialog(String couponNum) {
        // Reset on each opening so that confirm falls back to repair (0) unless another radio
        // button gets checked. selectedType is a field because the lambdas below both write and
        // read it, which a local variable would not allow.
        selectedType = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.normal_dialog);
        View dialogView = View.inflate(this, R.layout.layout_service_choice, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        RadioButton repair = dialogView.findViewById(R.id.rb_repair);
        RadioButton maintain = dialogView.findViewById(R.id.rb_maintain);
        RadioButton insurance = dialogView.findViewById(R.id.rb_insurance);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        // Each listener acts only on the checked event, so unchecking a button leaves selectedType
        // alone and the newly checked button sets it.
        repair.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedType = 0;
            }
        });
        maintain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedType = 1;
            }
        });
        insurance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedType = 2;
            }
        });


        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            // 0 and 1 open ServiceListCouponActivity with type "3" or "4" and the coupon number,
            // and 2 opens CarSchemeOneActivity with no extras. The dialog is dismissed after every
            // case.
            switch (selectedType) {
                case 0:
                    Intent intent = new Intent(MyCouponsActivity.this, ServiceListCouponActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("title", "维修");
                    intent.putExtra("couponNum", "" + couponNum);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent2 = new Intent(MyCouponsActivity.this, ServiceListCouponActivity.class);
                    intent2.putExtra("type", "4");
                    intent2.putExtra("title", "保养");
                    intent2.putExtra("couponNum", "" + couponNum);
                    startActivity(intent2);
                    break;
                case 2:
                    startActivity(new Intent(MyCouponsActivity.this, CarSchemeOneActivity.class));
                    break;
            }
            dialog.dismiss();
        });
    }

    /**
     * Written only by the radio listeners and the reset in showServiceChoiceDialog, and read by
     * that dialog's confirm button.
     */
    public int selectedType = 0;

    /**
     * Shown for invite coupons whose type is neither 5 nor 7. Its close icon dismisses it, and
     * confirm opens VipWySpecialActivity.
     */
    public final void showWySpecialDialog(final String couponNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.normal_dialog);
        View dialogView = View.inflate(this, R.layout.layout_tip_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        tvMessage.setText("首次预存年度无忧车主才可使用此权益");
        tvConfirm.setText("去预存");

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    public final void showGiveDialog(final String couponNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.normal_dialog);
        View dialogView = View.inflate(this, R.layout.layout_coupon_give, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        CleanableEditText mEtPhone = dialogView.findViewById(R.id.et_phone);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            String toPhone = TTUtil.getInputText(mEtPhone);
            // An empty phone number leaves the dialog open with a toast so the user can type one.
            // Otherwise the give request starts and the dialog closes without waiting for the
            // answer.
            if (TextUtils.isEmpty(toPhone)) {
                ToastUtil.showToastWithDuration(this, "请填写受赠人手机号", ToastUtil.duration);
                return;
            }
            //开始赠送
            giveCoupon(couponNum, toPhone);
            dialog.dismiss();
        });
    }

    public final void giveCoupon(String couponNum, String toPhone) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCouponGive(this, couponNum, toPhone, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                if (isFinishing()) return;
                // Mode 1 is the success dialog, and both of its buttons reload the list.
                showGiveResult("", 1);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // Only ApiException errors get a result dialog. Error code 20005 selects mode 2,
                // whose confirm button leads to InviteCodeActivity, and any other code selects
                // mode 3; both show the server message.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    int errorCode = exception.getErrorCode();
                    if (errorCode == 20005) {
                        showGiveResult(exception.getMsg(), 2);
                    } else {
                        showGiveResult(exception.getMsg(), 3);
                    }
                }

            }
        });
    }

    /**
     * from picks the texts and button actions: 1 is success, 2 and 3 are failures that show msg,
     * and any value other than 1 or 2 is handled like 3.
     */
    public final void showGiveResult(String msg, int from) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.normal_dialog);
        View dialogView = View.inflate(this, R.layout.layout_tip_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        lp.width = screenWidth * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        if (from == 1) {
            tvTitle.setText("温馨提示");
            tvMessage.setText("该权益已成功转赠，\n受赠人可至【我的】-【优惠券】查看");
            tvConfirm.setText("我已知晓");
        } else if (from == 2) {
            tvTitle.setText("转赠失败");
            tvMessage.setText(msg);
            tvConfirm.setText("立即邀请");
        } else {
            tvTitle.setText("转赠失败");
            tvMessage.setText(msg);
            tvConfirm.setText("我已知晓");
        }

        ivClose.setOnClickListener(v -> {
            // After a successful give, both the close icon and the confirm button fetch the list
            // again before the dialog closes.
            if (from == 1) {
                loadCoupons();
            }
            dialog.dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            if (from == 1) {
                //reload
                loadCoupons();
            } else if (from == 2) {
                // Only mode 2 leads on to InviteCodeActivity; mode 3 just closes.
                startActivity(new Intent(MyCouponsActivity.this, InviteCodeActivity.class));
            }
            dialog.dismiss();
        });
    }
}
