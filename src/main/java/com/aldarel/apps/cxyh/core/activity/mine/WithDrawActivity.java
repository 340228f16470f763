/*
 * Runs the withdrawal screen: it loads balances, withdrawal rules and bank cards from the server,
 * shows them, and submits a chosen amount with a card id. cardId comes either from the first
 * server card or from a card picked in BankListActivity (request code 2). bankSelected decides
 * which of these a later reload may overwrite; the activity result, a successful submit and an
 * EventBus event all set it. initEvent registers with EventBus and onDestroy unregisters, and
 * onResume reloads once infoLoaded is set.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.WithDrawInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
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

public class WithDrawActivity extends BaseActivity {
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public TextView tvTitle;
    public TextView mTvNoCashMoney;
    public TextView mTvCashMoney;
    public TextView mTvAddBank;
    public EditText mEtMoney;
    public TextView mTvAllCash;
    public TextView mTvCashRule;
    public TextView mTvBtnCash;
    public TextView mTvBalanceMoney;
    public ImageView mIvBankLogo;
    public TextView mTvBankName;
    public TextView mTvBankCode;
    public RelativeLayout mLayoutBankInfo;
    /**
     * The withdrawable amount from the last successful load, which the "all cash" action copies
     * into the input.
     */
    public double withdrawBalance;
    /**
     * Set once the first load finishes, successfully or not; onResume reloads only after that.
     */
    public boolean infoLoaded;
    // While set, a reload keeps the bank card currently shown instead of the first one from the server
    public boolean bankSelected;
    /**
     * The card a withdrawal is sent to. submitWithDraw refuses to send while this is empty.
     */
    public String cardId;


    @Override
    public int getLayoutId() {
        return 2131427446;
    }

    @Override
    public void initEvent() {
        TTUtil.setupMoneyInput(mEtMoney);
        loadWithDrawInfo();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteBank(InfoEvent event) {
        // The event data must be a non-null Boolean, or the cast throws. Its value becomes the new
        // bankSelected flag.
        bankSelected = (boolean) event.getData();
    }


    /**
     * Unlike the membership screens, no loading indicator is shown, because this also runs
     * silently on every resume.
     */
    public final void loadWithDrawInfo() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getWithDrawInfo(this, new RxCallBack<WithDrawInfoBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(WithDrawInfoBean data) {
                infoLoaded = true;
                mTvBalanceMoney.setText(TTUtil.formatPrice(data.getTotalBalance()));
                mTvNoCashMoney.setText(TTUtil.formatPrice(data.getNoWithdrawBalance()));
                mTvCashMoney.setText(TTUtil.formatPrice(data.getWithdrawBalance()));
                // Kept as a number so "all cash" can reformat it later without reparsing the
                // displayed text.
                withdrawBalance = data.getWithdrawBalance();
                mEtMoney.setHint(String.format("最高可提%s元", TTUtil.formatPrice(data.getWithdrawBalance())));
                if (!TextUtils.isEmpty(data.getWithdrawRules())) {
                    mTvCashRule.setText(Html.fromHtml(data.getWithdrawRules()));
                }
                // A null or empty card list shows the add-card entry instead of the card panel.
                if (data.getBankCardList() == null || data.getBankCardList().size() == 0) {
                    mTvAddBank.setVisibility(View.VISIBLE);
                    mLayoutBankInfo.setVisibility(View.GONE);
                } else {
                    mTvAddBank.setVisibility(View.GONE);
                    mLayoutBankInfo.setVisibility(View.VISIBLE);
                    // This return only skips the card-filling steps below, since they are the last
                    // in the method. The card currently shown and its cardId stay in place.
                    if (bankSelected) return;
                    GlideUtil.loadPlain(WithDrawActivity.this, data.getBankCardList().get(0).getIcon(), mIvBankLogo);
                    if (!TextUtils.isEmpty(data.getBankCardList().get(0).getBankName())) {
                        mTvBankName.setText(data.getBankCardList().get(0).getBankName());
                    }
                    if (!TextUtils.isEmpty(data.getBankCardList().get(0).getCardNumber())) {
                        mTvBankCode.setText(data.getBankCardList().get(0).getCardNumber());
                    }
                    // Without a user choice, the first card from the server is both displayed and
                    // used for submission.
                    cardId = data.getBankCardList().get(0).getId();
                }
            }

            // On a load failure the views keep their previous values and the next onResume
            // loads again.
            @Override
            public void onError(Throwable e) {
                infoLoaded = true;
            }
        });
    }

    /**
     * Checks the card before the amount, so only one toast appears per attempt. The amount is sent
     * exactly as typed, under the key "price", together with the card id.
     */
    public final void submitWithDraw() {
        String money = TTUtil.getInputText(mEtMoney);
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToastWithDuration(this, "请选择提现银行卡", ToastUtil.duration);
            return;
        } else if (TextUtils.isEmpty(money)) {
            ToastUtil.showToastWithDuration(this, "请输入提现金额", ToastUtil.duration);
            return;
        }
        Map<String, String> times = new HashMap<>();
        times.put("price", money);
        times.put("cardId", cardId);
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.withDraw(this, times, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                mEtMoney.setText("");
                // Set so the reload in onResume, after returning from the success screen, keeps
                // the card that was just used.
                bankSelected = true;
                startActivity(new Intent(WithDrawActivity.this, WithDrawSucActivity.class));
            }

            @Override
            public void onError(Throwable e) {
                // The server error message is shown to the user as is.
                ToastUtil.showToastWithDuration(WithDrawActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
    }

    public void llBack() {
        if (!Util.checkClickInterval()) return;
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank:
                // Opening the list from the add-card entry expects no result. A new card shows up
                // through the reload in onResume.
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case R.id.tv_btnCash:
                submitWithDraw();
                break;
            case R.id.layout_bank_info:
                Intent intent = new Intent(this, BankListActivity.class);
                // Request code 2 ties the chosen card back to onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_allCash:
                mEtMoney.setText(TTUtil.formatPrice(withdrawBalance));
                // Places the cursor after the inserted text. For example, a five-character
                // formatted amount puts it at index 5.
                mEtMoney.setSelection(TTUtil.formatPrice(withdrawBalance).length());
                break;
            case R.id.tv_withdraw_list:
                startActivity(new Intent(this, WithDrawListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card is applied only when the result is OK, the request code is 2 and an Intent came
        // back. Android delivers this before onResume, so the reload that follows already sees
        // bankSelected set and keeps this card.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    bankSelected = true;
                    cardId = data.getStringExtra("id");
                    String bankName = data.getStringExtra("name");
                    String bankCode = data.getStringExtra("code");
                    GlideUtil.loadPlain(WithDrawActivity.this, data.getStringExtra("icon"), mIvBankLogo);
                    if (!TextUtils.isEmpty(bankName)) {
                        mTvBankName.setText(bankName);
                    }
                    if (!TextUtils.isEmpty(bankCode)) {
                        mTvBankCode.setText(bankCode);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first load finishes, which initData starts.
        if (infoLoaded) {
            loadWithDrawInfo();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(2131624496));
    }
}
