/*
 * Binds the views of one bank-card row into the public fields of BankListAdapter.BanksHolder and
 * clears them again. The constructor looks up each view in the row by resource id through
 * ButterKnife's Utils.findRequiredViewAsType, which throws if a view is absent or of the wrong
 * type, and keeps the holder as target. unbind nulls target first and then every bound field, so a
 * second call finds target null and throws. The field description passed with each lookup is the
 * text that appears in that error when the view is missing.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class BankListAdapter$BanksHolder_ViewBinding implements Unbinder {
	public BankListAdapter.BanksHolder target;

	@UiThread
	public BankListAdapter$BanksHolder_ViewBinding(BankListAdapter.BanksHolder holder, View source) {
		this.target = holder;
		holder.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
		holder.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
		holder.mTvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'mTvBankType'", TextView.class);
		holder.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
		holder.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
		holder.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BankListAdapter.BanksHolder holder = this.target;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			holder.mIvBankLogo = null;
			holder.mTvBankName = null;
			holder.mTvBankType = null;
			holder.mTvBankCode = null;
			holder.mDelete = null;
			holder.mLayout = null;
		}
	}
}
