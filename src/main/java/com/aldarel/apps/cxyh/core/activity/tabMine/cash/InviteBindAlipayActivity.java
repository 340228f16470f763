/*
 * Lets the user enter and save a payee name and Alipay account, or shows an already bound account
 * read-only. initEvent fetches the current binding: if it has an account number, the inputs are
 * locked and the save button hidden; otherwise save stays available. Tapping save copies both
 * inputs into accountName and accountNumber and checks they are non-empty. It then calls
 * bindAccount, which posts them and on success returns them to the caller as the num and name
 * extras with RESULT_OK.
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
import com.aldarel.apps.cxyh.bean.AccountAlipayBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import java.util.HashMap;

public class InviteBindAlipayActivity extends BaseActivity {

	public CleanableEditText mEtInputAccount;
	public CleanableEditText mEtInputName;
	public TextView tvTitle;
	public TextView mTvHint;
	public TextView mTvSave;
	/**
	 * Filled from the inputs in onViewClicked just before bindAccount reads them, so bindAccount
	 * depends on that order.
	 */
	public String accountNumber;
	public String accountName;

	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_bing_alipay;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		ImmersionBarUtil.initStatusBarDarkFontAccent(this);
		tvTitle.setText(getResources().getString(R.string.cash_bind_alipay));
	}

	@Override
	public void initEvent() {
		loadAlipayAccount();
	}

	public final void bindAccount() {
		HashMap<String, String> data = new HashMap<>();
		data.put("payeeName", accountName);
		data.put("payeeNumber", accountNumber);
		if (retrofitLoader == null) {
			retrofitLoader = RetrofitLoader.getInstance();
		}
		showLoading();
		retrofitLoader.bingAccountAlipay(this, data, new RxCallBack<BaseBean>() {
			@Override
			public void onNext(BaseBean bean) {
				// UI work is skipped if the screen is already closing, since the reply can arrive
				// after the user has left.
				if (isFinishing()) return;
				dismissLoading();
				ToastUtil.showToastWithDuration(InviteBindAlipayActivity.this, "绑定成功", ToastUtil.duration);
				Intent intent = new Intent();
				// InviteCashActivity reads these extras in onActivityResult for request code 3 to
				// update its payee.
				intent.putExtra("num", accountNumber);
				intent.putExtra("name", accountName);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				if (isFinishing()) return;
				dismissLoading();
				// Only ApiException messages are shown; any other failure just dismisses the
				// loading dialog.
				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					ToastUtil.showToastWithDuration(InviteBindAlipayActivity.this, apiException.getMsg(), ToastUtil.duration);
				}
			}
		});
	}

	public final void loadAlipayAccount() {
		if (retrofitLoader == null) {
			retrofitLoader = RetrofitLoader.getInstance();
		}
		retrofitLoader.getAccountAlipay(this, "ALIPAY", new RxCallBack<AccountAlipayBean>() {
			@Override
			public void onNext(AccountAlipayBean bean) {
				if (isFinishing()) return;
				// With no binding on record, the inputs stay editable and save is offered.
				if (bean == null) {
					mTvSave.setVisibility(View.VISIBLE);
					return;
				}
				// Name and number are handled separately, so a name alone is filled in but does
				// not lock the form.
				if (!TextUtils.isEmpty(bean.getPayeeName())) {
					mEtInputName.setText(bean.getPayeeName());
					mEtInputName.setSelection(bean.getPayeeName().length());
				}
				if (!TextUtils.isEmpty(bean.getPayeeNumber())) {
					mEtInputAccount.setText(bean.getPayeeNumber());
					mEtInputAccount.setSelection(bean.getPayeeNumber().length());
					mTvHint.setText("您的支付宝已经绑定，如需修改，请联系客服。");
					// INVISIBLE rather than GONE keeps the button's space in the layout.
					mTvSave.setVisibility(View.INVISIBLE);
					mEtInputName.setEnabled(false);
					mEtInputAccount.setEnabled(false);
					mEtInputName.setClearDrawableVisible(false);
					mEtInputAccount.setClearDrawableVisible(false);
				} else {
					mTvSave.setVisibility(View.VISIBLE);
				}
			}

			// On failure nothing changes, so the save button keeps whatever visibility the layout
			// defines.
			@Override
			public void onError(Throwable e) {

			}
		});
	}

	public void onViewClicked(View view) {
		// Clicks rejected by Util.checkClickInterval are ignored.
		if (!Util.checkClickInterval()) return;
		switch (view.getId()) {
			case R.id.tv_back_return:
				finish();
				break;
			case R.id.tv_save:
				accountNumber = TTUtil.getInputText(mEtInputAccount);
				accountName = TTUtil.getInputText(mEtInputName);
				// The name is validated before the account number, so with both empty only the
				// name prompt appears.
				if (TextUtils.isEmpty(accountName)) {
					ToastUtil.showToastWithDuration(this, "请填写真实姓名", 0);
					return;
				}
				if (TextUtils.isEmpty(accountNumber)) {
					ToastUtil.showToastWithDuration(this, "请填写支付宝账号", 0);
					return;
				}
				bindAccount();
				break;
		}
	}

	@Override
	public boolean useImmersionBar() {
		return false;
	}
}
