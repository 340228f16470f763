/*
 * Lets the user withdraw balance to a bank card. initEvent sets up the amount input, loads
 * balances, rules and saved cards, and registers with EventBus. onResume reloads once a first load
 * has answered, so the figures are fetched again when the screen comes back. The chosen card's id
 * lives in cardId. While bankChanged is set, a reload does not replace the shown card with the
 * first saved one. submitWithDraw sends the entered amount with cardId, and onDestroy unregisters
 * from EventBus.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.WithDrawInfoBean;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity
  extends BaseActivity
{
  /**
   * Set by picking a card, by a successful submit, or by an EventBus event. While true,
   * loadWithDrawInfo keeps the card on screen instead of showing the first saved card.
   */
  public boolean bankChanged;
  public String cardId;
  public EditText mEtMoney;
  public ImageView mIvBankLogo;
  public RelativeLayout mLayoutBankInfo;
  public TextView mTvAddBank;
  public TextView mTvAllCash;
  public TextView mTvBalanceMoney;
  public TextView mTvBankCode;
  public TextView mTvBankName;
  public TextView mTvBtnCash;
  public TextView mTvCashMoney;
  public TextView mTvCashRule;
  public TextView mTvNoCashMoney;
  /**
   * False until the first load answers, whether it succeeds or fails; onResume reloads only when
   * it is true.
   */
  public boolean loaded;
  public TextView tvTitle;
  /**
   * Withdrawable amount from the last successful load; the all-cash control copies it into the
   * input.
   */
  public double withDrawBalance;

  /**
   * Delivered on the main thread. The event's data must be a Boolean: any other type throws
   * ClassCastException, and null throws when unboxed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void deleteBank(InfoEvent event)
  {
    this.bankChanged = (Boolean) event.getData();
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.activity_with_draw_2;
  }

  @Override
  public void initData(@Nullable Bundle bundle)
  {
    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    this.tvTitle.setText(getResources().getString(R.string.withdraw_title));
  }

  @Override
  public void initEvent()
  {
    TTUtil.setupMoneyInput(this.mEtMoney);
    loadWithDrawInfo();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * On success it shows the three balances, the input hint and the HTML rules, then either a saved
   * card or the add-card prompt.
   */
  public final void loadWithDrawInfo()
  {
    if (retrofitLoader == null) {
      retrofitLoader = RetrofitLoader.getInstance();
    }
    retrofitLoader.getWithDrawInfo(this, new RxCallBack<WithDrawInfoBean>() {
      @Override
      @SuppressLint("SetTextI18n")
      public void onNext(WithDrawInfoBean bean) {
        // Marks the first finished load so that onResume refreshes only after it.
        loaded = true;
        mTvBalanceMoney.setText(TTUtil.formatPrice(bean.getTotalBalance()));
        mTvNoCashMoney.setText(TTUtil.formatPrice(bean.getNoWithdrawBalance()));
        mTvCashMoney.setText(TTUtil.formatPrice(bean.getWithdrawBalance()));
        withDrawBalance = bean.getWithdrawBalance();
        mEtMoney.setHint(String.format("\u6700\u9ad8\u53ef\u63d0%s\u5143",
            TTUtil.formatPrice(bean.getWithdrawBalance())));
        if (!TextUtils.isEmpty(bean.getWithdrawRules())) {
          mTvCashRule.setText(Html.fromHtml(bean.getWithdrawRules()));
        }
        // A null or empty card list shows the add-card prompt and hides the card block; cardId
        // keeps whatever value it had.
        if (bean.getBankCardList() != null && bean.getBankCardList().size() != 0) {
          mTvAddBank.setVisibility(View.GONE);
          mLayoutBankInfo.setVisibility(View.VISIBLE);
          // Keep the card the user picked instead of the default one
          if (bankChanged) {
            return;
          }
          // Example: with cards A and B saved and bankChanged false, A's logo, name and number are
          // shown and cardId becomes A's id.
          WithDrawInfoBean.BankCardBean card = bean.getBankCardList().get(0);
          GlideUtil.loadPlain(WithDrawActivity.this, card.getIcon(), mIvBankLogo);
          if (!TextUtils.isEmpty(card.getBankName())) {
            mTvBankName.setText(card.getBankName());
          }
          if (!TextUtils.isEmpty(card.getCardNumber())) {
            mTvBankCode.setText(card.getCardNumber());
          }
          cardId = card.getId();
        } else {
          mTvAddBank.setVisibility(View.VISIBLE);
          mLayoutBankInfo.setVisibility(View.GONE);
        }
      }

      // A failure sets loaded, so the next onResume loads again.
      @Override
      public void onError(Throwable e) {
        loaded = true;
      }
    });
  }

  public void llBack()
  {
    if (!Util.checkClickInterval()) {
      return;
    }
    finish();
  }

  /**
   * Checks in order that a card is chosen and then that an amount was entered. Either failure
   * shows a toast and sends no request. The amount is sent as the text read from the input.
   */
  public final void submitWithDraw()
  {
    String price = TTUtil.getInputText(this.mEtMoney);
    if (TextUtils.isEmpty(this.cardId)) {
      ToastUtil.showToastWithDuration(this, "\u8bf7\u9009\u62e9\u63d0\u73b0\u94f6\u884c\u5361", ToastUtil.duration);
      return;
    }
    if (TextUtils.isEmpty(price)) {
      ToastUtil.showToastWithDuration(this, "\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d", ToastUtil.duration);
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("price", price);
    params.put("cardId", this.cardId);
    if (retrofitLoader == null) {
      retrofitLoader = RetrofitLoader.getInstance();
    }
    retrofitLoader.withDraw(this, params, new RxCallBack<BaseBean>() {
      @Override
      public void onNext(BaseBean bean) {
        mEtMoney.setText("");
        // Setting bankChanged keeps the current card when the screen reloads after the success
        // screen closes.
        bankChanged = true;
        startActivity(new Intent(WithDrawActivity.this, WithDrawSucActivity.class));
      }

      @Override
      public void onError(Throwable e) {
        ToastUtil.showToastWithDuration(WithDrawActivity.this, e.getMessage(), ToastUtil.duration);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2: a bank card was picked in BankListActivity
    if ((resultCode == RESULT_OK) && (requestCode == 2) && (data != null))
    {
      this.bankChanged = true;
      // Only the id is needed for submitting; name, code and icon only update the display, and
      // empty values leave the old text.
      this.cardId = data.getStringExtra("id");
      String name = data.getStringExtra("name");
      String code = data.getStringExtra("code");
      GlideUtil.loadPlain(this, data.getStringExtra("icon"), this.mIvBankLogo);
      if (!TextUtils.isEmpty(name)) {
        this.mTvBankName.setText(name);
      }
      if (!TextUtils.isEmpty(code)) {
        this.mTvBankCode.setText(code);
      }
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume()
  {
    // Example: returning from WithDrawSucActivity with loaded true fetches the balances again.
    super.onResume();
    if (this.loaded) {
      loadWithDrawInfo();
    }
  }

  /**
   * Picks the action by view id. The add-bank control opens the card list without waiting for a
   * result, while the card block opens it with request code 2 so onActivityResult can take the
   * chosen card.
   */
  public void onViewClicked(View view)
  {
    switch (view.getId()) {
      default:
        break;
      case R.id.tv_btn_cash:
        submitWithDraw();
        break;
      case R.id.tv_all_cash:
        // Fills the input with the formatted withdrawable balance and puts the cursor after its
        // last character.
        this.mEtMoney.setText(TTUtil.formatPrice(this.withDrawBalance));
        this.mEtMoney.setSelection(TTUtil.formatPrice(this.withDrawBalance).length());
        break;
      case R.id.tv_add_bank:
        startActivity(new Intent(this, BankListActivity.class));
        break;
      case R.id.layout_bank_info:
        startActivityForResult(new Intent(this, BankListActivity.class), 2);
        break;
      case R.id.tv_withdraw_record:
        startActivity(new Intent(this, WithDrawListActivity.class));
    }
  }

  @Override
  public boolean useImmersionBar()
  {
    return false;
  }
}
