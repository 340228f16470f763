/*
 * Shows the withdrawable balance and payee, lets the user bind an Alipay account, and submits a
 * withdrawal of the whole balance. initEvent fills the screen from a bundle extra. btn_first opens
 * InviteBindAlipayActivity with request code 3, and its result updates payeeNumber and payeeName
 * in onActivityResult. submitWithdrawal checks the balance and payee fields and sends them, one
 * request at a time guarded by isSubmitting. On success it opens InviteCashResultActivity with the
 * server's amount and step texts and closes this screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ApplyCashBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.LinkedHashMap;

public class InviteCashActivity extends BaseActivity {

	public TextView mTvMoney;
	public TextView mTvAlipayName;
	public TextView tvTitle;
	public TextView mTvWithDrawHint;
	public TextView mTvCashHint;
	public String payeeNumber;
	public String payeeName;
	public String balance;
	/**
	 * True while a withdrawal request is in flight; both callbacks reset it so that a failed
	 * attempt can be retried.
	 */
	public boolean isSubmitting;

	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_cash;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		ImmersionBarUtil.initStatusBarDarkFontAccent(this);
		tvTitle.setText(getResources().getString(R.string.cash_title));
	}

	@Override
	public void initEvent() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("bundle");
			if (bundle != null) {
				int payType = bundle.getInt("PayType");
				payeeNumber = bundle.getString("PayNum");
				payeeName = bundle.getString("PayName");
				balance = bundle.getString("balance");
				String cashTime = bundle.getString("cashTime");
				String accountTime = bundle.getString("AccountTime");
				// The payee label is filled only for pay type 1; for other types it keeps its
				// layout text even when a number is present.
				if (payType == 1) {
					if (!TextUtils.isEmpty(payeeNumber)) {
						mTvAlipayName.setText(String.format("支付宝账号 %s", payeeNumber));
					}
				}
				// Each text is replaced only when its extra is non-empty, so missing values leave
				// the layout's default text.
				if (!TextUtils.isEmpty(balance)) {
					mTvMoney.setText(balance);
				}
				if (!TextUtils.isEmpty(accountTime)) {
					mTvWithDrawHint.setText(accountTime);
				}
				if (!TextUtils.isEmpty(cashTime)) {
					mTvCashHint.setText(cashTime);
				}
			}
		}
	}

	public final void submitWithdrawal() {
		// Only emptiness is checked: the balance string is not parsed, so any non-empty value such
		// as 0.00 passes and is sent as depositMoney.
		if (TextUtils.isEmpty(balance)) {
			ToastUtil.showToastWithDuration(this, "余额不足！", ToastUtil.duration);
			return;
		}
		if (TextUtils.isEmpty(payeeNumber)) {
			ToastUtil.showToastWithDuration(this, "请绑定支付宝账号", ToastUtil.duration);
			return;
		}
		if (TextUtils.isEmpty(payeeName)) {
			ToastUtil.showToastWithDuration(this, "请绑定姓名", ToastUtil.duration);
			return;
		}
		// Checked after validation so a rejected tap does not set the flag; a second tap while a
		// request is running is dropped.
		if (isSubmitting) return;
		isSubmitting = true;
		if (retrofitLoader == null) {
			retrofitLoader = RetrofitLoader.getInstance();
		}
		// LinkedHashMap iterates the fields in the order they are put: depositMoney, payeeName,
		// payeeNumber.
		LinkedHashMap<String, String> data = new LinkedHashMap<>();
		data.put("depositMoney", balance);
		data.put("payeeName", payeeName);
		data.put("payeeNumber", payeeNumber);
		retrofitLoader.applyWithdrawal(this, data, new RxCallBack<ApplyCashBean>() {
			@Override
			public void onNext(ApplyCashBean bean) {
				isSubmitting = false;
				// The result screen reads amount, step1, step2 and info from the bundle extra, and
				// finishing here removes the submitted form from the back stack.
				Intent intent = new Intent(InviteCashActivity.this, InviteCashResultActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("amount", bean.getAmount());
				bundle.putString("step1", bean.getStep1());
				bundle.putString("step2", bean.getStep2());
				bundle.putString("info", bean.getInfo());
				intent.putExtra("bundle", bundle);
				startActivity(intent);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				isSubmitting = false;
				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					ToastUtil.showToastWithDuration(InviteCashActivity.this, apiException.getMsg(), ToastUtil.duration);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 matches the call in onViewClicked, and the num and name extras are the
		// ones InviteBindAlipayActivity sets on success.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			if (data == null) return;
			payeeNumber = data.getStringExtra("num");
			// payeeName is updated even though the label shows only the number, because
			// submitWithdrawal checks the name separately.
			payeeName = data.getStringExtra("name");
			if (!TextUtils.isEmpty(payeeNumber)) {
				mTvAlipayName.setText(String.format("支付宝账号 %s", payeeNumber));
			}
		}
	}

	public void onViewClicked(View view) {
		// Clicks rejected by Util.checkClickInterval are ignored.
		if (!Util.checkClickInterval()) return;
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_first:
				startActivityForResult(new Intent(this, InviteBindAlipayActivity.class), 3);
				break;
			case R.id.tv_withdraw:
				submitWithdrawal();
				break;
		}
	}

	@Override
	public boolean useImmersionBar() {
		return false;
	}
}
