/*
 * Shows the detail of one balance record as a summary plus a three-step progress timeline.
 * initEvent reads the record id from the launching Intent's "id" extra and requests the record
 * through RetrofitLoader.balanceRecordDetail. The callback writes the amount, message, account,
 * time and order number, then fills the timeline. The view fields and the three colours are filled
 * in by InviteOrderDetailActivity_ViewBinding, and initData and initEvent use those fields, so the
 * binding must be made before either runs. Only the third step's reached flag changes icon and
 * colours; steps one and two only get text and time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.RecordDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

public class InviteOrderDetailActivity
  extends BaseActivity
{
  /**
   * Colours the binding reads from resources: blue and gray colour the connector line for a
   * reached or unreached final step, and black colours the unreached step text.
   */
  public int mBlack;
  public int mBlue;
  public int mGray;
  public ImageView mIvStepSuc;
  public LinearLayout mLlSuc;
  public TextView mTvMoney;
  public TextView mTvMsg;
  public TextView mTvName;
  public TextView mTvOrder;
  public TextView mTvStepHint1;
  public TextView mTvStepHint2;
  public TextView mTvStepHint3;
  public TextView mTvTime;
  public TextView mTvTime1;
  public TextView mTvTime2;
  public TextView mTvTime3;
  public View mVLine;
  /**
   * Id of the record to show; it stays null when the Intent has no "id" extra and is passed to the
   * request as is.
   */
  public String recordId;
  public TextView tvTitle;
  
  @Override
  public int getLayoutId()
  {
    return R.layout.activity_buy_service_once;
  }
  
  @Override
  public void initData(@Nullable Bundle bundle)
  {
    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    this.tvTitle.setText(getResources().getString(R.string.earnings_detail_title));
  }
  
  @Override
  public void initEvent()
  {
    Intent intent = getIntent();
    if (intent != null) {
      this.recordId = intent.getStringExtra("id");
    }
    loadRecordDetail();
  }

  /**
   * Creates the inherited retrofitLoader on first use. On success, each non-empty field is written
   * to its view, and a null or empty value leaves the text the view already shows.
   */
  public final void loadRecordDetail()
  {
    if (retrofitLoader == null) {
      retrofitLoader = RetrofitLoader.getInstance();
    }
    retrofitLoader.balanceRecordDetail(this, this.recordId, new RxCallBack<RecordDetailBean>() {
      @Override
      public void onNext(RecordDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getAmount())) {
          mTvMoney.setText(bean.getAmount());
        }
        if (!TextUtils.isEmpty(bean.getMsg())) {
          mTvMsg.setText(bean.getMsg());
        }
        if (!TextUtils.isEmpty(bean.getAccountInfo())) {
          mTvName.setText(bean.getAccountInfo());
        }
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
          mTvTime.setText(bean.getCreateTime());
        }
        if (!TextUtils.isEmpty(bean.getOrderNumber())) {
          mTvOrder.setText(bean.getOrderNumber());
        }
        // Without a schedule the whole timeline keeps the layout's own content.
        if (bean.getSchedule() != null) {
          if (!TextUtils.isEmpty(bean.getSchedule().getStep1().getText())) {
            mTvStepHint1.setText(bean.getSchedule().getStep1().getText());
          }
          if (!TextUtils.isEmpty(bean.getSchedule().getStep1().getTime())) {
            mTvTime1.setText(bean.getSchedule().getStep1().getTime());
          }
          if (!TextUtils.isEmpty(bean.getSchedule().getStep2().getText())) {
            mTvStepHint2.setText(bean.getSchedule().getStep2().getText());
          }
          if (!TextUtils.isEmpty(bean.getSchedule().getStep2().getTime())) {
            mTvTime2.setText(bean.getSchedule().getStep2().getTime());
          }
          if (!TextUtils.isEmpty(bean.getSchedule().getStep3().getText())) {
            mTvStepHint3.setText(bean.getSchedule().getStep3().getText());
          }
          // Last step is highlighted only once it has been reached
          if (bean.getSchedule().getStep3().getIsGetTo() == 1) {
            if (!TextUtils.isEmpty(bean.getSchedule().getStep3().getTime())) {
              mTvTime3.setText(bean.getSchedule().getStep3().getTime());
            }
            mVLine.setBackgroundColor(mBlue);
            mIvStepSuc.setImageResource(R.mipmap.ic_cash_step_done);
            mTvStepHint3.setTextColor(mBlue);
          } else {
            mIvStepSuc.setImageResource(R.drawable.ic_cash_step_undone);
            mVLine.setBackgroundColor(mGray);
            mTvStepHint3.setTextColor(mBlack);
            mTvTime3.setText("");
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        // Only an ApiException produces a toast, showing its message; other errors end with no
        // visible feedback.
        if (e instanceof ApiException) {
          ApiException apiException = (ApiException) e;
          ToastUtil.showToastWithDuration(InviteOrderDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
        }
      }
    });
  }

  /**
   * Bound to the back control; it closes the screen after the click-interval check passes.
   */
  public void onViewClicked(View view)
  {
    // The tap is ignored when Util.checkClickInterval() returns false.
    if (!Util.checkClickInterval()) {
      return;
    }
    finish();
  }
  
  /**
   * Returns false; initData sets the status bar itself through ImmersionBarUtil.
   */
  @Override
  public boolean useImmersionBar()
  {
    return false;
  }
}
