/*
 * Drives a promotion screen with two parts: a new-user coupon pack the user can claim, and a
 * bargain game where the user picks one of up to five coupons and then spends "cuts" until the
 * coupon is issued. getIndexData is the central loader: it stores the server snapshot in giftData
 * and repaints both sections, the participation card, the countdown and the cut button, and most
 * actions (join, cancel, receive-dialog close, cut-success close, timer end, EventBus refresh,
 * resume) end by calling it again. Click handlers check login, then activityEnded, then giftData
 * before acting, and read shared state such as selectedIndex, participationId and cutInProgress.
 * Inviting fetches share data, then builds the cover bitmap on a worker thread and shares it to
 * WeChat. EventBus registration in initData is paired with unregistering in onDestroy, which also
 * stops the animator and timer.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ActionNewKjAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.ActionNewGiftBean;
import com.aldarel.apps.cxyh.bean.ActionParticipationBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.ActionDayCountDownTimer;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.aldarel.apps.cxyh.wediget.SuperScriptTextSpan;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionNewPeopleActivity extends BaseActivity {
    public TextView mTvTitle;
    public ImageView mIvCouponsNewBtn;
    public CheckBox mCbCoupons1;
    public TextView mTvCouponsPrice1;
    public TextView mTvCouponsTitle1;
    public TextView mTvCouponsType1;
    public TextView mTvBtnInvite;
    public View mVCouponsItem1;
    public CheckBox mCbCoupons2;
    public TextView mTvCouponsPrice2;
    public TextView mTvCouponsTitle2;
    public TextView mTvCouponsType2;
    public View mVCouponsItem2;
    public CheckBox mCbCoupons3;
    public TextView mTvCouponsPrice3;
    public TextView mTvCouponsTitle3;
    public View mVCouponsItem3;
    public TextView mTvCouponsType3;

    public Bitmap shareBitmap;
    public String shareTitle;
    public String shareDesc;
    public String sharePath;
    public String coverUrl;
    public String webpageUrl;
    public String pyqUrl;
    /**
     * Position in the bargain goods list picked through onItemClick, from 0 to 4; onBtnClick
     * checks it against the current goods list size before sending it to joinBargain.
     */
    public int selectedIndex = 0;
    /**
     * Stays false until the first getIndexData response, success or error, so onResume reloads
     * only after at least one load has finished.
     */
    public boolean needRefresh;
    /**
     * Filled by getPersonInfo; while it is empty, getShareInfo builds share links without the
     * inviteCode query.
     */
    public String inviteCode;
    /**
     * Built in initEvent from the five checkboxes in order, so array index i matches bargain goods
     * index i and the item area that onItemClick maps to i.
     */
    public CheckBox[] couponCheckBoxes;
    /**
     * Set from each getIndexData response; cutBargain sets it to -1 once the cut is complete, and
     * showCancelBargainDialog sends a cancel only while it is positive.
     */
    public int participationId;
    /**
     * Null until the first successful getIndexData; onBtnClick and onItemClick reload instead of
     * acting while it is null. The cut handler's own response does not replace it.
     */
    public ActionNewGiftBean giftData;
    public ActionNewKjAdapter timesAdapter;
    /**
     * False until checkActionOnline gets an answer, so clicks go through as usual before that
     * answer arrives or when it fails.
     */
    public boolean activityEnded;

    public View mVBgCouponsItem1;
    public CheckBox mCbCoupons4;
    public TextView mTvItem2Price1;
    public TextView mTvItem2Type1;
    public TextView mTvBgCouponsTimes1;
    public View mVBgYelItem1;
    public View mVBgCouponsItem2;
    public CheckBox mCbCoupons5;
    public TextView mTvItem2Price2;
    public TextView mTvItem2Type2;
    public TextView mTvBgCouponsTimes2;
    public View mVBgYelItem2;
    public TextView mTvItem2Price3;
    public TextView mTvItem2Type3;
    public TextView mTvBgCouponsTimes3;
    public View mVBgYelItem3;
    public TextView mTvItem2Price4;
    public TextView mTvItem2Type4;
    public TextView mTvBgCouponsTimes4;
    public View mVBgYelItem4;
    public TextView mTvItem2Price5;
    public TextView mTvItem2Type5;
    public TextView mTvBgCouponsTimes5;
    public View mVBgYelItem5;
    public ImageView mIvKnife;
    public TextView mTvCountDownTime;
    public Group mGoingGroup;
    public TextView mTvGoingTimes;
    public ImageView mIvNewItem1;
    public View mVBgItem1;
    public View mVBgItem2;
    public TextView mTvGoingPrice;
    public TextView mTvGoingType;
    public TextView mTvGoingDec;
    public RecyclerView mRecyclerTimes;
    public View mVBgCouponsItem3;
    public View mVBgCouponsItem4;
    public View mVBgCouponsItem5;
    public View mVBgCouponsGoing;
    public ConstraintLayout mRlGoing;
    public TextView mTvReduceNum;
    public View mVBtnRecord;
    public View mVBtnReduce;
    public View mVGoingTitle;
    public TextView mTvRecordTitle;
    public TextView mTvStatusBtn;

    /**
     * Applies the click-interval throttle once, before the switch, so every id handled here is
     * rate-limited in the same way.
     */
    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn_share:
                inviteFriends();
                break;
            case R.id.ll_back:
                finish();
                break;
            // Guests are sent to login rather than to the coupon list, because that list needs an
            // account.
            case R.id.rl_bind_card_step2:
                if (isLogin()) {
                    startActivity(new Intent(this, MyCouponsActivity.class));
                } else {
                    PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.mIvDesProtocol:
            case R.id.mTvNewCDProtocol:
            // All three protocol views open the same rules page, built from ApiConfig.h5BaseUrl,
            // in the in-app web activity with an empty title.
            case R.id.mTvBatProtocol: {
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "activityRules/inviteNew");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The guard order matters: login first, then the ended flag, then a reload when no data has
     * arrived yet. Only after those does each button apply its own throttle; the cut button relies
     * on cutInProgress instead.
     */
    public void onBtnClick(View view) {
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }
        if (activityEnded) {
            //活动已经结束了
            showActionEndDialog();
            return;
        }
        if (giftData == null) {
            getIndexData();
            return;
        }
        switch (view.getId()) {
            case R.id.mIvCouponsNewBtn:
                if (!Util.checkClickInterval()) {
                    return;
                }
                // Old users are stopped before the claim status is read, so they see the notice
                // even when the claim flag would allow a claim.
                if (giftData.getIsOldUser() == 1) {
                    //老用户 老用户不能领取新人礼券
                    showOldUserDialog();
                    return;
                }
                // Status 1 means the pack can still be claimed; any other value sends the user to
                // the coupon list instead.
                if (giftData.getNewUserGiftStatus() == 1) {
                    //新人礼券-领券接口
                    receiveWelfare();
                } else {
                    startActivity(new Intent(this, MyCouponsActivity.class));
                }
                break;
            case R.id.mTvBtnInvite:
                if (!Util.checkClickInterval()) {
                    return;
                }
                inviteFriends();
                break;
            case R.id.mTvStatusBtn:
                if (!Util.checkClickInterval()) {
                    return;
                }
                // Status 1 means a coupon is chosen but not yet confirmed, so the button confirms;
                // otherwise the same button offers to choose again.
                if (giftData.getBargainActivityInfo().getParticipationStatus() == 1) {
                    //确认砍价
                    if (isCouponSelected()) {
                        if (giftData.getBargainActivityInfo().getBargainGoods() != null) {
                            // Guards against a selection from a layout slot the server did not
                            // fill. For example, with three goods returned, tapping the fifth item
                            // gives selectedIndex 4, which is not below 3, so the screen reloads
                            // instead of joining. A null goods list does nothing.
                            if (selectedIndex < giftData.getBargainActivityInfo().getBargainGoods().size()) {
                                // Both ids are sent as strings; a successful join triggers
                                // getIndexData, which switches the screen into the confirmed
                                // state.
                                joinBargain(giftData.getBargainActivityInfo().getActivityId() + "",
                                        giftData.getBargainActivityInfo().getBargainGoods().get(selectedIndex).getId() + "");
                            } else {
                                getIndexData();
                            }
                        }
                    } else {
                        ToastUtil.showToastWithDuration(this, "请先选择要砍价的优惠券哦-", ToastUtil.duration);
                    }
                } else {
                    //重新选择
                    showCancelBargainDialog();
                }
                break;
            case R.id.mVBtnRecord: {
                if (!Util.checkClickInterval()) {
                    return;
                }
                //我的记录
                Intent intent = new Intent(this, ActionNewRecordActivity.class);
                // Passes the activity id as a string so the record screen can query the same
                // bargain.
                intent.putExtra("activityId", giftData.getBargainActivityInfo().getActivityId() + "");
                startActivity(intent);
                break;
            }
            case R.id.mVBtnReduce:
                //砍一刀
                //判断当前可用次数是否大于0
                if (giftData.getBargainParticipation() != null
                        && giftData.getBargainParticipation().getAvailableCount() > 0) {
                    // cutInProgress blocks further taps until the cut request or a later reload
                    // clears it, so fast repeated taps send only one request.
                    if (!cutInProgress) {
                        cutInProgress = true;
                        cutBargain(participationId + "");
                    }
                } else {
                    // With no count left the flag is cleared, and the dialog offers to invite
                    // friends to earn more cuts.
                    cutInProgress = false;
                    showNoCountDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * There is no click throttle here, because selecting only changes checkbox state locally. Once
     * the status is 2 the choice is locked until the user cancels through the choose-again dialog.
     */
    public void onItemClick(View view) {
        if (giftData == null) {
            getIndexData();
            return;
        }
        if (giftData.getBargainActivityInfo() != null
                && giftData.getBargainActivityInfo().getParticipationStatus() == 2) {
            //当前砍价已确认砍价 无法选择新的砍价优惠券
            return;
        }
        switch (view.getId()) {
            case R.id.mVBgCouponsItem1:
                selectedIndex = 0;
                break;
            case R.id.mVBgCouponsItem2:
                selectedIndex = 1;
                break;
            case R.id.mVBgCouponsItem3:
                selectedIndex = 2;
                break;
            case R.id.mVBgCouponsItem4:
                selectedIndex = 3;
                break;
            case R.id.mVBgCouponsItem5:
                selectedIndex = 4;
                break;
            // An unknown id keeps the previous selectedIndex, which is then applied again below.
            default:
                break;
        }
        selectCoupon(selectedIndex);
    }

    /**
     * The dialog is shown before its window attributes are changed; the width becomes four fifths
     * of the screen, for example 1080 px becoming 864 px, and the height wraps the content.
     */
    public final void showCancelBargainDialog() {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
        View mView = View.inflate(this, R.layout.dialog_action_remove, null);
        mDialogBuilder.setCancelable(true);
        mDialogBuilder.setView(mView);
        Dialog mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        TextView mTvNo = mView.findViewById(R.id.tv_no);
        TextView mTvOk = mView.findViewById(R.id.tv_ok);
        mTvTitle.setText("温馨提示");
        mTvContent.setText("重新选择福利，您已砍价次数不返还哦~\n请确认是否取消");
        mTvNo.setOnClickListener(v -> mDialog.dismiss());
        // Cancelling is skipped when participationId is not positive, such as the -1 set after a
        // completed cut, but the dialog still closes. A successful cancel reloads the index.
        mTvOk.setOnClickListener(v -> {
            if (participationId > 0) {
                cancelBargain(participationId + "");
            }
            mDialog.dismiss();
        });
    }

    /**
     * 选择兑换券
     *
     * @param radioIndex
     */
    public final void selectCoupon(final int radioIndex) {
        // Acts like a radio group: every box is cleared first, then only the box at radioIndex is
        // checked. An index at or past the array length leaves every box unchecked.
        if (couponCheckBoxes == null || couponCheckBoxes.length == 0) {
            return;
        }
        for (CheckBox cb : couponCheckBoxes) {
            if (cb != null) {
                cb.setChecked(false);
            }
        }
        if (radioIndex < couponCheckBoxes.length) {
            couponCheckBoxes[radioIndex].setChecked(true);
        }
    }

    //呼吸效果
    public AnimatorSet breathAnimator;

    //倒计时
    public ActionDayCountDownTimer countDownTimer;
    /**
     * Set just before cutBargain is called. It is cleared on errors, on empty responses, on a cut
     * that is not final, and at the start of every getIndexData response, so after the final cut
     * it stays set until the next reload.
     */
    public boolean cutInProgress;

    /**
     * Setting the field to null after cancel lets startBreathAnimation's null check build a fresh
     * animator later.
     */
    public final void cancelBreathAnimation() {
        if (breathAnimator != null) {
            breathAnimator.cancel();
            breathAnimator = null;
        }
    }

    /**
     * The null reset lets startCountDown and onDestroy be called more than once without touching a
     * finished timer.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void initEvent() {
        // Placeholder prices shown until getIndexData replaces them with server values for the
        // three new-user slots.
        setAbsolutePrice("¥48", 12, mTvCouponsPrice1);
        setAbsolutePrice("¥100", 12, mTvCouponsPrice2);
        setPriceWithUnit("¥280", "/方起", 12, mTvCouponsPrice3);
        // The array must exist before any load callback runs, because setCouponChecked and
        // selectCoupon return early while it is null.
        couponCheckBoxes = new CheckBox[]{mCbCoupons1, mCbCoupons2, mCbCoupons3,
                mCbCoupons4, mCbCoupons5};
        // Person info is fetched only for logged-in users, since it supplies the invite code used
        // for sharing.
        if (isLogin()) {
            getPersonInfo();
        }
        getIndexData();
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        timesAdapter = new ActionNewKjAdapter(this);
        mRecyclerTimes.setAdapter(timesAdapter);
        // Tapping inside the horizontal cut-progress list starts the same invite flow as the
        // invite button.
        timesAdapter.setOnClickListener(() -> inviteFriends());
        checkActionOnline();
    }

    /**
     * 查看活动是否已结束，2-活动结束不可用
     */
    public final void checkActionOnline() {
        // The loader is created lazily here and in every request method, so whichever call runs
        // first sets it up.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthActionOnline(this, "ttcz_bargain_activity_end", new RxCallBack<MonthActionOnlineBean>() {
            @Override
            public void onNext(MonthActionOnlineBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                //根据请求结果控制操作
                activityEnded = bean.getIsOnline() == 2;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        // The status bar is made transparent here, and useImmersionBar returns false for this
        // screen.
        ImmersionBarUtil.initTransparentStatusBar(this);
        mTvTitle.setText(getResources().getString(R.string.new_people_title));
        // The isRegistered check keeps a second initData call from registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns true as soon as any box is checked; with no array or an empty array, nothing counts
     * as selected.
     */
    public final boolean isCouponSelected() {
        if (couponCheckBoxes == null || couponCheckBoxes.length == 0) {
            return false;
        }
        for (CheckBox cb : couponCheckBoxes) {
            if (cb.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用绝对单位 dp 来设置字体大小, 不随系统字体大小来进行变化
     *
     * @param price 价格显示的文本
     * @param size  首字符字体的大小(dp为单位)
     * @param tv    显示的控件
     */
    public final void setAbsolutePrice(String price, int size, TextView tv) {
        // The size span covers only index 0, the currency sign, and the bold span covers the rest.
        // For "¥48", the size span covers [0,1) at 12 dp and bold covers [1,3). The price must
        // have at least one character for these ranges to hold.
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        AbsoluteSizeSpan superscriptSizeSpan = new AbsoluteSizeSpan(size, true);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(superscriptSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(bss, 1, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ssb);
    }

    /**
     * 首字符以上标显示, 其余部分加粗
     *
     * @param price 价格显示的文本
     * @param size  上标字体的大小(dp为单位)
     * @param tv    显示的控件
     */
    public final void setSuperScriptPrice(String price, int size, TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        // SuperScriptTextSpan takes pixels, so the dp size is converted with dp2px first; the
        // style ranges match setAbsolutePrice.
        SuperScriptTextSpan superscriptSizeSpan = new SuperScriptTextSpan(ScreenUtil.dp2px(this, size));
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(superscriptSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(bss, 1, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ssb);
    }

    /**
     * 价格后带单位, 单位固定为 13dp
     */
    public final void setPriceWithUnit(String price, String unit, int size, TextView tv) {
        // Price and unit are joined, and the ranges are taken from their lengths. For "¥280" plus
        // "/方起", the text has 7 characters: index 0 gets the given size, [1,4) is bold and the
        // unit [4,7) is 13 dp.
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s%s", price, unit));
        ssb.setSpan(new AbsoluteSizeSpan(size, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(13, true), price.length(), price.length() + unit.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 1, price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ssb);
    }

    /**
     * 设置砍价优惠券的选中状态
     *
     * @param index     选中的位置
     * @param confirmed 是否已确认砍价, 已确认时只显示选中的一项
     */
    public final void setCouponChecked(int index, boolean confirmed) {
        // Not confirmed shows every box unchecked so the user can pick; confirmed hides every box
        // and then shows only the box at index, checked. Passing -1 with false, as getIndexData
        // does, just resets all boxes.
        if (couponCheckBoxes == null || couponCheckBoxes.length == 0) {
            return;
        }
        for (CheckBox cb : couponCheckBoxes) {
            if (cb != null) {
                cb.setVisibility(confirmed ? View.INVISIBLE : View.VISIBLE);
                cb.setChecked(false);
            }
        }
        if (confirmed && index < couponCheckBoxes.length) {
            couponCheckBoxes[index].setVisibility(View.VISIBLE);
            couponCheckBoxes[index].setChecked(true);
        }
    }

    /**
     * 按钮动画
     */
    @SuppressLint("Recycle")
    public final void startBreathAnimation(ImageView iv) {
        // Two infinite scale animators grow the view from 95% to full size; they are only started
        // when no set exists yet, so the repeated calls from each getIndexData do not stack
        // animations.
        if (iv == null) return;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv, "scaleX", 0.95f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv, "scaleY", 0.95f, 1.0f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        if (breathAnimator == null) {
            breathAnimator = new AnimatorSet();
            breathAnimator.playTogether(animatorX, animatorY);
            breathAnimator.setDuration(1500);
            breathAnimator.setInterpolator(new BraetheInterpolator());
            breathAnimator.start();
        }
    }

    /**
     * 开始倒计时
     *
     * @param times 结束时间(秒)
     */
    public final void startCountDown(long times) {
        // The deadline is in epoch seconds, so the remaining time is deadline minus now in
        // seconds, then converted to milliseconds. For example, a deadline 3600 s away gives a
        // 3,600,000 ms timer that ticks every 1000 ms.
        long currentTimes = System.currentTimeMillis() / 1000;
        long lastTime = times - currentTimes;
        countDownTimer = new ActionDayCountDownTimer(lastTime * 1000, 1000);
        countDownTimer.setListener(new ActionDayCountDownTimer.OnTimeListener() {
            @Override
            public void onTimeChanged(String timeTxt) {
                if (mTvCountDownTime != null) {
                    mTvCountDownTime.setText(String.format("---- 距离结束时间：%s ----", timeTxt));
                }
            }

            @Override
            public void onFinish() {
                // On expiry the label shows that the bargain has ended and the screen reloads, but
                // only while the label view exists.
                if (mTvCountDownTime != null) {
                    mTvCountDownTime.setText("---- 距离结束时间：砍价已结束 ----");
                    getIndexData();
                }
            }
        });
        countDownTimer.start();
    }

    public final void joinBargain(final String activityId, final String goodsId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionParticipation(this, activityId, goodsId, new RxCallBack<ActionParticipationBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(ActionParticipationBean bean) {
                if (isFinishing()) {
                    return;
                }

                // The response body is not read; the reload brings the confirmed choice, countdown
                // and participation card from the server.
                getIndexData();
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                // Only ApiException carries a server message to toast; other failures are silent.
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(ActionNewPeopleActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void cancelBargain(final String participationId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionBargainCancel(this, participationId, new RxCallBack<BaseBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                // A successful cancel reloads, and the status 1 branch of getIndexData then clears
                // selection, hides the progress section and stops the timer.
                getIndexData();
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(ActionNewPeopleActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void cutBargain(final String participationId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionBargainCut(this, participationId, new RxCallBack<ActionParticipationBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(ActionParticipationBean bean) {
                if (isFinishing()) {
                    return;
                }
                // Empty responses release cutInProgress so the cut button works again.
                if (bean == null) {
                    cutInProgress = false;
                    return;
                }
                if (bean.getBargainParticipation() == null) {
                    cutInProgress = false;
                    return;
                }

                // Same progress rendering as getIndexData: a positive residual count shows how
                // many cuts remain, and zero hides the group and shows the issued text.
                if (bean.getBargainParticipation().getResidueCutCount() > 0) {
                    mGoingGroup.setVisibility(View.VISIBLE);
                    mTvGoingTimes.setText(String.format("还需%d刀", bean.getBargainParticipation().getResidueCutCount()));
                } else {
                    mGoingGroup.setVisibility(View.GONE);
                    mTvGoingTimes.setText("已发放");
                }
                if (bean.getBargainParticipation().getAvailableCount() > 0) {
                    // Counts from 1 to 99 are shown in brackets. At 100 or more the label becomes
                    // the fixed text with "99+", where index 6 is the "+" and gets a 12 dp
                    // superscript; for example 150 shows "99+". Zero shows the bare label.
                    if (bean.getBargainParticipation().getAvailableCount() < 100) {
                        mTvReduceNum.setText(String.format("砍一刀(%d)", bean.getBargainParticipation().getAvailableCount()));
                    } else {
                        SpannableStringBuilder ssb = new SpannableStringBuilder("砍一刀(99+)");
                        SuperScriptTextSpan superscriptSizeSpan = new SuperScriptTextSpan(ScreenUtil.dp2px(ActionNewPeopleActivity.this, 12.0F));
                        ssb.setSpan(superscriptSizeSpan, 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvReduceNum.setText(ssb);
                    }
                } else {
                    mTvReduceNum.setText("砍一刀");
                }
                boolean isCutOver = bean.getBargainParticipation().getResidueCutCount() == 0;//是否砍价完成了
                timesAdapter.updateState(bean.getBargainParticipation().getCutCount(), isCutOver);
                // After the final cut, -1 stops the choose-again dialog from sending a cancel for
                // a participation that is already finished.
                ActionNewPeopleActivity.this.participationId = isCutOver ? -1 : bean.getBargainParticipation().getParticipationId();
                // On completion the countdown is stopped so its finish callback cannot overwrite
                // the success text. cutInProgress stays set, which blocks further cuts until a
                // reload.
                if (isCutOver) {
                    //砍价成功了 停止倒计时
                    cancelCountDown();
                    mTvCountDownTime.setText("---- 恭喜您砍价成功，优惠券已发放 ----");
                    //去掉标题中的 x1
                    String remove = bean.getBargainParticipation().getTitle().contains("x1") ?
                            bean.getBargainParticipation().getTitle().replace("x1", "") :
                            bean.getBargainParticipation().getTitle();
                    //弹窗提示优惠券内容
                    showCutSuccessDialog(remove, bean.getBargainGoods());
                } else {
                    // A cut that is not final frees the button for the next tap.
                    cutInProgress = false;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                // Released before the message check, so any failure, including a non-API one, lets
                // the user try again.
                cutInProgress = false;
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(ActionNewPeopleActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 砍价活动首页信息展示
     */
    public final void getIndexData() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionNewIndex(this, new RxCallBack<ActionNewGiftBean>() {
            @Override
            public void onNext(ActionNewGiftBean bean) {
                // Both flags are updated before the isFinishing check, so even a response that
                // arrives during finish marks that a load happened and clears cutInProgress.
                needRefresh = true;
                cutInProgress = false;
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                giftData = bean;

                // Old users and users who can still claim both get the pulsing button; only a user
                // who has already claimed gets the claimed image with the animation stopped.
                if (giftData.getIsOldUser() == 1) {
                    //老用户 老用户不能领取新人礼券
                    startBreathAnimation(mIvCouponsNewBtn);
                } else {
                    if (giftData.getNewUserGiftStatus() == 1) {
                        //可领取的显示动画
                        startBreathAnimation(mIvCouponsNewBtn);
                    } else {
                        mIvCouponsNewBtn.setImageResource(R.mipmap.ic_have_get);
                        cancelBreathAnimation();
                    }
                }

                // Only the first three entries are shown, in the three fixed slots. An entry whose
                // price is zero or less keeps the slot's previous text, and a missing name keeps
                // the old title.
                if (giftData.getNewUserGifts() != null) {
                    //新人礼券列表
                    final int listSize = giftData.getNewUserGifts().size();
                    if (listSize > 0) {
                        if (giftData.getNewUserGifts().get(0).getPrice() > 0) {
                            String strPrice = String.format("¥%s", TTUtil.formatPrice("" + giftData.getNewUserGifts().get(0).getPrice()));
                            // A non-empty unit gives a text such as "¥" + formatted price +
                            // "/unit" with a 13 dp unit; otherwise only the currency sign is
                            // resized.
                            if (!TextUtils.isEmpty(giftData.getNewUserGifts().get(0).getUnit())) {
                                String price2 = String.format("/%s", giftData.getNewUserGifts().get(0).getUnit());
                                setPriceWithUnit(strPrice, price2, 12, mTvCouponsPrice1);//优惠券面值
                            } else {
                                setAbsolutePrice(strPrice, 12, mTvCouponsPrice1);//优惠券面值
                            }

                            if (!TextUtils.isEmpty(giftData.getNewUserGifts().get(0).getGiftName())) {
                                mTvCouponsType1.setText(giftData.getNewUserGifts().get(0).getGiftName());//优惠券标题
                            }
                        }
                    }
                    if (listSize > 1) {
                        if (giftData.getNewUserGifts().get(1).getPrice() > 0) {
                            String strPrice = String.format("¥%s", TTUtil.formatPrice("" + giftData.getNewUserGifts().get(1).getPrice()));
                            if (!TextUtils.isEmpty(giftData.getNewUserGifts().get(1).getUnit())) {
                                String price2 = String.format("/%s", giftData.getNewUserGifts().get(1).getUnit());
                                setPriceWithUnit(strPrice, price2, 12, mTvCouponsPrice2);//优惠券面值
                            } else {
                                setAbsolutePrice(strPrice, 12, mTvCouponsPrice2);//优惠券面值
                            }

                            if (!TextUtils.isEmpty(giftData.getNewUserGifts().get(1).getGiftName())) {
                                mTvCouponsType2.setText(giftData.getNewUserGifts().get(1).getGiftName());//优惠券标题
                            }
                        }
                    }
                    if (listSize > 2) {
                        if (giftData.getNewUserGifts().get(2).getPrice() > 0) {
                            String strPrice = String.format("¥%s", TTUtil.formatPrice("" + giftData.getNewUserGifts().get(2).getPrice()));
                            if (!TextUtils.isEmpty(giftData.getNewUserGifts().get(2).getUnit())) {
                                String price2 = String.format("/%s", giftData.getNewUserGifts().get(2).getUnit());
                                setPriceWithUnit(strPrice, price2, 12, mTvCouponsPrice3);//优惠券面值
                            } else {
                                setAbsolutePrice(strPrice, 12, mTvCouponsPrice3);//优惠券面值
                            }

                            if (!TextUtils.isEmpty(giftData.getNewUserGifts().get(2).getGiftName())) {
                                mTvCouponsType3.setText(giftData.getNewUserGifts().get(2).getGiftName());//优惠券标题
                            }
                        }
                    }
                }

                if (bean.getBargainActivityInfo() != null) {
                    //当前进行中的砍价
                    int participationStatus = bean.getBargainActivityInfo().getParticipationStatus();//1 未确认砍价 2 已确认砍价
                    // Status 1 resets the selection and hides the progress section; the countdown
                    // is cancelled here, but the participation block below can restart it when a
                    // deadline is present.
                    if (participationStatus == 1) {
                        setCouponChecked(-1, false);
                        mTvStatusBtn.setText("确认砍价");
                        mVGoingTitle.setVisibility(View.GONE);
                        mRlGoing.setVisibility(View.GONE);
                        cancelCountDown();
                    } else {
                        mTvStatusBtn.setText("重新选择");
                        mVGoingTitle.setVisibility(View.VISIBLE);
                        mRlGoing.setVisibility(View.VISIBLE);
                    }

                    // Up to five goods fill the five fixed slots; goods past index 4 are ignored.
                    // Each slot needs a positive price before its price, cut count, title or check
                    // state is applied.
                    if (bean.getBargainActivityInfo().getBargainGoods() != null) {
                        final int goodsLength = bean.getBargainActivityInfo().getBargainGoods().size();
                        if (goodsLength > 0) {
                            //砍价优惠券列表
                            if (bean.getBargainActivityInfo().getBargainGoods().get(0).getPrice() > 0) {
                                String strPrice = String.format("¥%s", TTUtil.formatPrice("" + bean.getBargainActivityInfo().getBargainGoods().get(0).getPrice()));
                                String giftName = bean.getBargainActivityInfo().getBargainGoods().get(0).getTitle();
                                int selected = bean.getBargainActivityInfo().getBargainGoods().get(0).getSelected();
                                setSuperScriptPrice(strPrice, 12, mTvItem2Price1);//优惠券面值

                                mTvBgCouponsTimes1.setText(String.format("仅需%d刀", bean.getBargainActivityInfo().getBargainGoods().get(0).getNeedNum()));

                                if (!TextUtils.isEmpty(giftName)) {
                                    mTvItem2Type1.setText(giftName);
                                }

                                // In the confirmed state, only the good flagged selected is shown
                                // checked. If several are flagged, the last one handled wins,
                                // because each call resets every box.
                                if (participationStatus == 2 && selected == 1) {
                                    //已经选择了并且已确定，默认选中其中一张优惠券
                                    setCouponChecked(0, true);
                                }
                            }
                        }

                        if (goodsLength > 1) {
                            if (bean.getBargainActivityInfo().getBargainGoods().get(1).getPrice() > 0) {
                                String strPrice = String.format("¥%s", TTUtil.formatPrice("" + bean.getBargainActivityInfo().getBargainGoods().get(1).getPrice()));
                                String giftName = bean.getBargainActivityInfo().getBargainGoods().get(1).getTitle();
                                int selected = bean.getBargainActivityInfo().getBargainGoods().get(1).getSelected();
                                setSuperScriptPrice(strPrice, 12, mTvItem2Price2);//优惠券面值
                                mTvBgCouponsTimes2.setText(String.format("仅需%d刀", bean.getBargainActivityInfo().getBargainGoods().get(1).getNeedNum()));

                                if (!TextUtils.isEmpty(giftName)) {
                                    mTvItem2Type2.setText(giftName);
                                }

                                if (participationStatus == 2 && selected == 1) {
                                    //已经选择了并且已确定，默认选中其中一张优惠券
                                    setCouponChecked(1, true);
                                }
                            }
                        }

                        if (goodsLength > 2) {
                            if (bean.getBargainActivityInfo().getBargainGoods().get(2).getPrice() > 0) {
                                String strPrice = String.format("¥%s", TTUtil.formatPrice("" + bean.getBargainActivityInfo().getBargainGoods().get(2).getPrice()));
                                String giftName = bean.getBargainActivityInfo().getBargainGoods().get(2).getTitle();
                                int selected = bean.getBargainActivityInfo().getBargainGoods().get(2).getSelected();
                                setSuperScriptPrice(strPrice, 12, mTvItem2Price3);//优惠券面值
                                mTvBgCouponsTimes3.setText(String.format("仅需%d刀", bean.getBargainActivityInfo().getBargainGoods().get(2).getNeedNum()));

                                if (!TextUtils.isEmpty(giftName)) {
                                    mTvItem2Type3.setText(giftName);
                                }

                                if (participationStatus == 2 && selected == 1) {
                                    //已经选择了并且已确定，默认选中其中一张优惠券
                                    setCouponChecked(2, true);
                                }
                            }
                        }

                        if (goodsLength > 3) {
                            if (bean.getBargainActivityInfo().getBargainGoods().get(3).getPrice() > 0) {
                                String strPrice = String.format("¥%s", TTUtil.formatPrice("" + bean.getBargainActivityInfo().getBargainGoods().get(3).getPrice()));
                                String giftName = bean.getBargainActivityInfo().getBargainGoods().get(3).getTitle();
                                int selected = bean.getBargainActivityInfo().getBargainGoods().get(3).getSelected();
                                setSuperScriptPrice(strPrice, 12, mTvItem2Price4);//优惠券面值
                                mTvBgCouponsTimes4.setText(String.format("仅需%d刀", bean.getBargainActivityInfo().getBargainGoods().get(3).getNeedNum()));

                                if (!TextUtils.isEmpty(giftName)) {
                                    mTvItem2Type4.setText(giftName);
                                }

                                if (participationStatus == 2 && selected == 1) {
                                    //已经选择了并且已确定，默认选中其中一张优惠券
                                    setCouponChecked(3, true);
                                }
                            }
                        }

                        if (goodsLength > 4) {
                            if (bean.getBargainActivityInfo().getBargainGoods().get(4).getPrice() > 0) {
                                String strPrice = String.format("¥%s", TTUtil.formatPrice("" + bean.getBargainActivityInfo().getBargainGoods().get(4).getPrice()));
                                String giftName = bean.getBargainActivityInfo().getBargainGoods().get(4).getTitle();
                                int selected = bean.getBargainActivityInfo().getBargainGoods().get(4).getSelected();
                                setSuperScriptPrice(strPrice, 12, mTvItem2Price5);//优惠券面值
                                mTvBgCouponsTimes5.setText(String.format("仅需%d刀", bean.getBargainActivityInfo().getBargainGoods().get(4).getNeedNum()));

                                if (!TextUtils.isEmpty(giftName)) {
                                    mTvItem2Type5.setText(giftName);
                                }

                                if (participationStatus == 2 && selected == 1) {
                                    //已经选择了并且已确定，默认选中其中一张优惠券
                                    setCouponChecked(4, true);
                                }
                            }
                        }
                    }
                }

                // The participation card repeats the progress and cut-count rendering used by
                // cutBargain, so both paths show the same text for the same counts.
                if (bean.getBargainParticipation() != null) {
                    //参与记录
                    if (bean.getBargainParticipation().getDeadlineTime() > 0) {
                        //倒计时
                        cancelCountDown();
                        startCountDown(bean.getBargainParticipation().getDeadlineTime());
                    }

                    if (bean.getBargainParticipation().getTotalAmount() > 0) {
                        //参与记录的总金额
                        String strPrice = String.format("¥%s", TTUtil.formatPrice("" + bean.getBargainParticipation().getTotalAmount()));
                        setSuperScriptPrice(strPrice, 12, mTvGoingPrice);//优惠券面值
                    }

                    if (!TextUtils.isEmpty(bean.getBargainParticipation().getTitle())) {
                        mTvGoingType.setText(bean.getBargainParticipation().getTitle());

                    }
                    if (!TextUtils.isEmpty(bean.getBargainParticipation().getUseCondition())) {
                        mTvGoingDec.setText(bean.getBargainParticipation().getUseCondition());
                    }

                    if (bean.getBargainParticipation().getResidueCutCount() > 0) {
                        mGoingGroup.setVisibility(View.VISIBLE);
                        mTvGoingTimes.setText(String.format("还需%d刀", bean.getBargainParticipation().getResidueCutCount()));
                    } else {
                        mGoingGroup.setVisibility(View.GONE);
                        mTvGoingTimes.setText("已发放");
                    }
                    if (bean.getBargainParticipation().getAvailableCount() > 0) {
                        if (bean.getBargainParticipation().getAvailableCount() < 100) {
                            mTvReduceNum.setText(String.format("砍一刀(%d)", bean.getBargainParticipation().getAvailableCount()));
                        } else {
                            SpannableStringBuilder ssb = new SpannableStringBuilder("砍一刀(99+)");
                            SuperScriptTextSpan superscriptSizeSpan = new SuperScriptTextSpan(ScreenUtil.dp2px(ActionNewPeopleActivity.this, 12.0F));
                            ssb.setSpan(superscriptSizeSpan, 6, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvReduceNum.setText(ssb);
                        }
                    } else {
                        mTvReduceNum.setText("砍一刀");
                    }
                    boolean isCutOver = bean.getBargainParticipation().getResidueCutCount() == 0;//是否砍价完成了
                    timesAdapter.updateState(bean.getBargainParticipation().getCutCount(), isCutOver);
                    // The id is copied as returned here, without the -1 used in cutBargain after a
                    // finished cut.
                    participationId = bean.getBargainParticipation().getParticipationId();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load still sets needRefresh, so coming back to the screen retries it.
                needRefresh = true;
            }
        });
    }

    /**
     * 新人礼券领取
     */
    public final void receiveWelfare() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionReceiveWelfare(this, new RxCallBack<BaseBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                // Success only shows a dialog; the claim button is refreshed when that dialog is
                // closed, or on resume after leaving for the coupon list.
                showReceiveSuccessDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(ActionNewPeopleActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void getShareInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionNewGift(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // The share fields are stored on the activity because shareToWeChat reads them
                // later from its worker thread.
                shareTitle = bean.getTitle();
                shareDesc = bean.getDescription();
                // The invite code is appended as a query, for example path "p" with code "AB"
                // becoming "p?inviteCode=AB"; the moments link gets the same suffix.
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePath = bean.getPath();
                } else {
                    sharePath = bean.getPath() + "?inviteCode=" + inviteCode;
                }
                coverUrl = bean.getCoverUrl();
                webpageUrl = bean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    pyqUrl = bean.getPyqUrl();
                } else {
                    pyqUrl = bean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }
                // Type 1 is the only type shareToWeChat handles.
                shareToWeChat(1);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Sharing needs a logged-in user, since the share links carry that user's invite code.
     */
    public final void inviteFriends() {
        if (isLogin()) {
            getShareInfo();
        } else {
            PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
        }
    }

    /**
     * 封面图需从网络加载, 因此另起线程处理
     */
    public final void shareToWeChat(final int shareType) {
        new Thread(() -> {
            try {
                // The check and the sharing both run on the worker thread; the toasts are sent
                // back with runOnUiThread because views may only be touched on the main thread.
                if (WeChatShareUtil.instance.isApiSupported()) {
                    final String mf_web_url = webpageUrl;
                    String mf_wx_title = shareTitle;
                    String mf_wx_desc = shareDesc;
                    String wechatInfoUrl = sharePath;
                    if (shareType == 1) {
                        if (!TextUtils.isEmpty(coverUrl)) {
                            // The cover is downloaded and scaled to 780 by 624. The original is
                            // recycled only when scaling returned a new object, so the bitmap
                            // being shared is never recycled.
                            try (InputStream in = new URL(coverUrl).openStream()) {
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                shareBitmap = Bitmap.createScaledBitmap(bitmap, 780, 624, true);
                                if (bitmap != shareBitmap) {
                                    bitmap.recycle();
                                }
                            }
                        }
                        // shareBitmap is a field, so a cover from an earlier share is reused when
                        // the current coverUrl is empty; the bundled image is used only while the
                        // field is still null.
                        if (shareBitmap != null) {
                            WeChatShareUtil.instance.shareMiniProgram(mf_web_url, mf_wx_title,
                                    shareBitmap, mf_wx_desc, wechatInfoUrl);
                        } else {
                            Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_action_new_people);
                            WeChatShareUtil.instance.shareMiniProgram(mf_web_url, mf_wx_title,
                                    shareBitmap, mf_wx_desc, wechatInfoUrl);
                        }
                    }
                } else {
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionNewPeopleActivity.this, "手机上微信版本不支持分享", ToastUtil.duration));
                }

            } catch (Exception e) {
                // Any failure in download, decode or share ends in one generic failure toast.
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionNewPeopleActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    /**
     * Delivered on the main thread because the handlers start requests whose callbacks update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent event) {
        switch (event.getPosition()) {
            // Position 9997 reloads both the person info and the index; other positions are
            // ignored.
            case 9997:
                getPersonInfo();//用户信息刷新
                getIndexData();//首页信息刷新
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first index response, so the load started in initEvent is not
        // repeated.
        if (needRefresh) {
            getIndexData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the infinite animator and the timer so neither keeps running after the activity is
        // gone.
        cancelBreathAnimation();
        cancelCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_new_people;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public final void getPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                if (bean.getUser() == null) {
                    return;
                }
                // Keeps the invite code for share links and stores two user flags in SpManager.
                inviteCode = bean.getUser().getInviteCode();
                SpManager.getInstance(ActionNewPeopleActivity.this).put("USER_CARD", bean.getUser().getIsCertificateComplete());
                SpManager.getInstance(ActionNewPeopleActivity.this).put("check_status", bean.getUser().getCheckStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void showReceiveSuccessDialog() {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
        View mView = View.inflate(this, R.layout.dialog_get_coupon_no, null);
        mDialogBuilder.setCancelable(true);
        mDialogBuilder.setView(mView);
        Dialog mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        TextView mTvGoSee = mView.findViewById(R.id.tv_ok);
        ImageView mIvClose = mView.findViewById(R.id.iv_close);
        mTvTitle.setText("领取成功");
        mTvContent.setText("您的福利已发放，\n您可至【我的-优惠券】查看并使用");
        mTvGoSee.setText("去查看");
        // Closing reloads so the claim button switches to the claimed state; "go see" leaves
        // without reloading and relies on onResume.
        mIvClose.setOnClickListener(v -> {
            getIndexData();
            mDialog.dismiss();
        });
        mTvGoSee.setOnClickListener(v -> {
            startActivity(new Intent(this, MyCouponsActivity.class));
            mDialog.dismiss();
        });
    }

    /**
     * Uses the same coupon dialog layout as the success dialog; both buttons only dismiss.
     */
    public final void showOldUserDialog() {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
        View mView = View.inflate(this, R.layout.dialog_get_coupon_no, null);
        mDialogBuilder.setCancelable(true);
        mDialogBuilder.setView(mView);
        Dialog mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        TextView mTvGoSee = mView.findViewById(R.id.tv_ok);
        ImageView mIvClose = mView.findViewById(R.id.iv_close);
        mTvTitle.setText("温馨提示");
        mTvContent.setText("该福利仅限新用户领取哦~\n您可参与砍价活动！");
        mTvGoSee.setText("我已知晓");
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvGoSee.setOnClickListener(v -> mDialog.dismiss());
    }

    public final void showNoCountDialog() {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
        View mView = View.inflate(this, R.layout.dialog_get_coupon_no, null);
        mDialogBuilder.setCancelable(true);
        mDialogBuilder.setView(mView);
        Dialog mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        TextView mTvGoSee = mView.findViewById(R.id.tv_ok);
        ImageView mIvClose = mView.findViewById(R.id.iv_close);
        mTvTitle.setText("温馨提示");
        mTvContent.setText("您当前暂无次数，立即邀请好友\n获取砍价次数吧！");
        mTvGoSee.setText("去邀请");
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        // The invite action starts before the dialog closes, and it still needs login through
        // inviteFriends.
        mTvGoSee.setOnClickListener(v -> {
            inviteFriends();
            mDialog.dismiss();
        });
    }

    public final void showActionEndDialog() {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
        View mView = View.inflate(this, R.layout.dialog_invite_friend, null);
        // Not cancelable, so the back key does not close it; only the two buttons dismiss it. The
        // layout's own title is left unchanged.
        mDialogBuilder.setCancelable(false);
        mDialogBuilder.setView(mView);
        Dialog mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        TextView mTvGoSee = mView.findViewById(R.id.tv_ok);
        ImageView mIvClose = mView.findViewById(R.id.iv_close);
        mTvContent.setText("该活动已结束");
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        mTvGoSee.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * 砍价成功弹窗, 根据优惠券类型跳转到对应的使用页面
     */
    public final void showCutSuccessDialog(String couponTitle, ActionParticipationBean.bargainGoodsBean goods) {
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this, R.style.alertDialog);
        View mView = View.inflate(this, R.layout.dialog_cut_success, null);
        // Cannot be dismissed with back or an outside tap, so the user must choose between using
        // the coupon and closing.
        mDialogBuilder.setCancelable(false);
        mDialogBuilder.setView(mView);
        Dialog mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        ImageView mIvBg = mView.findViewById(R.id.iv_bg);
        ImageView mIvUse = mView.findViewById(R.id.iv_use);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        ImageView mIvClose = mView.findViewById(R.id.iv_close);
        if (!TextUtils.isEmpty(couponTitle)) {
            String content = "成功获得" + couponTitle + ",\n快去使用吧！";
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            //高亮优惠券名称
            ssb.setSpan(new ForegroundColorSpan(-1890540), 4, couponTitle.length() + 4,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvContent.setText(ssb);
        }
        mIvUse.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // With no goods info, the button falls back to the coupon list. Types 19 and 25 open
            // one VIP page, 28 opens another, and 32 opens the gift page; for the VIP pages the
            // coupon number is passed as a string along with the price.
            if (goods == null) {
                startActivity(new Intent(this, MyCouponsActivity.class));
            } else {
                switch (goods.getCouponType()) {
                    case 19:
                    case 25: {
                        Intent intent = new Intent(this, VipWySpecialActivity.class);
                        intent.putExtra("couponNum", "" + goods.getCouponNum());
                        intent.putExtra("couponPrice", goods.getPrice());
                        startActivity(intent);
                        break;
                    }
                    case 28: {
                        Intent intent = new Intent(this, VipTramNewActivity.class);
                        intent.putExtra("couponNum", "" + goods.getCouponNum());
                        intent.putExtra("couponPrice", goods.getPrice());
                        startActivity(intent);
                        break;
                    }
                    case 32:
                        startActivity(new Intent(this, ActionNewGiftActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MyCouponsActivity.class));
                        break;
                }
            }
            mDialog.dismiss();
        });
        mIvClose.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Closing reloads, which also clears cutInProgress after the final cut.
            getIndexData();
            mDialog.dismiss();
        });
    }
}
