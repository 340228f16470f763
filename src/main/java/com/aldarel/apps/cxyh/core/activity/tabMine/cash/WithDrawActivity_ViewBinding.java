/*
 * Connects WithDrawActivity to its layout with ButterKnife. The constructor looks up each view by
 * id and stores it in the activity's fields. It wires six controls through debouncing listeners:
 * five call onViewClicked and the back control calls llBack. Each wired view is also kept in its
 * own field here, so unbind can remove its listener. unbind clears the activity's view fields and
 * the listeners, and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class WithDrawActivity_ViewBinding
  implements Unbinder
{
  /**
   * Activity being bound; null once unbind has run.
   */
  public WithDrawActivity target;
  /**
   * Views with click listeners, held only so unbind can detach them.
   */
  public View addBankView;
  public View bankInfoView;
  public View allCashView;
  public View btnCashView;
  public View withDrawListView;
  public View backView;
  
  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity activity, View view)
  {
    this.target = activity;
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    activity.mTvBalanceMoney = Utils.findRequiredViewAsType(view, R.id.tv_balance_money, "field 'mTvBalanceMoney'", TextView.class);
    activity.mTvNoCashMoney = Utils.findRequiredViewAsType(view, R.id.tv_no_cash_money, "field 'mTvNoCashMoney'", TextView.class);
    activity.mTvCashMoney = Utils.findRequiredViewAsType(view, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
    // A view that is both a field and a click target is found once as a View, then cast to its
    // field type by castView, which reports a wrong type with the same description.
    View clickView = Utils.findRequiredView(view, R.id.tv_add_bank, "field 'mTvAddBank' and method 'onViewClicked'");
    activity.mTvAddBank = Utils.castView(clickView, R.id.tv_add_bank, "field 'mTvAddBank'", TextView.class);
    this.addBankView = clickView;
    // Each of these listeners forwards to onViewClicked, which tells the controls apart by view
    // id.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mIvBankLogo = Utils.findRequiredViewAsType(view, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    activity.mTvBankName = Utils.findRequiredViewAsType(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.layout_bank_info, "field 'mLayoutBankInfo' and method 'onViewClicked'");
    activity.mLayoutBankInfo = Utils.castView(clickView, R.id.layout_bank_info, "field 'mLayoutBankInfo'", RelativeLayout.class);
    this.bankInfoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_all_cash, "field 'mTvAllCash' and method 'onViewClicked'");
    activity.mTvAllCash = Utils.castView(clickView, R.id.tv_all_cash, "field 'mTvAllCash'", TextView.class);
    this.allCashView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvCashRule = Utils.findRequiredViewAsType(view, R.id.tv_cash_rule, "field 'mTvCashRule'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.tv_btn_cash, "field 'mTvBtnCash' and method 'onViewClicked'");
    activity.mTvBtnCash = Utils.castView(clickView, R.id.tv_btn_cash, "field 'mTvBtnCash'", TextView.class);
    this.btnCashView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvBankCode = Utils.findRequiredViewAsType(view, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
    activity.mEtMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'mEtMoney'", EditText.class);
    // The withdraw-record control has no field in the activity; only its listener is set.
    clickView = Utils.findRequiredView(view, R.id.tv_withdraw_record, "method 'onViewClicked'");
    this.withDrawListView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Back calls llBack, which also applies Util.checkClickInterval on top of this debounce.
    clickView = Utils.findRequiredView(view, R.id.ll_back, "method 'llBack'");
    this.backView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.llBack();
      }
    });
  }
  
  /**
   * Clears target first, so a second call reaches the exception. Non-view state in the activity,
   * such as cardId and withDrawBalance, is left as it is.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    WithDrawActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvTitle = null;
    target.mTvBalanceMoney = null;
    target.mTvNoCashMoney = null;
    target.mTvCashMoney = null;
    target.mTvAddBank = null;
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mLayoutBankInfo = null;
    target.mTvAllCash = null;
    target.mTvCashRule = null;
    target.mTvBtnCash = null;
    target.mTvBankCode = null;
    target.mEtMoney = null;
    // Detaching each listener stops a click that arrives after unbind from calling into an
    // activity whose view fields are now null.
    this.addBankView.setOnClickListener(null);
    this.addBankView = null;
    this.bankInfoView.setOnClickListener(null);
    this.bankInfoView = null;
    this.allCashView.setOnClickListener(null);
    this.allCashView = null;
    this.btnCashView.setOnClickListener(null);
    this.btnCashView = null;
    this.withDrawListView.setOnClickListener(null);
    this.withDrawListView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
