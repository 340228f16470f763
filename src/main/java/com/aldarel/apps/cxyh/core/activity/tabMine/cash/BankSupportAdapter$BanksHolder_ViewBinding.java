/*
 * Binds the icon, name and row container of one supported-bank row into
 * BankSupportAdapter.BanksHolder and clears them again. The constructor resolves each view by id
 * with Utils.findRequiredViewAsType, which throws if the view is missing or of another type, and
 * stores the holder as target. unbind clears target before the fields, so calling it twice throws
 * IllegalStateException.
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

public class BankSupportAdapter$BanksHolder_ViewBinding implements Unbinder {
	public BankSupportAdapter.BanksHolder target;

	@UiThread
	public BankSupportAdapter$BanksHolder_ViewBinding(
			BankSupportAdapter.BanksHolder holder, View source) {
		this.target = holder;
		holder.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
		holder.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
		holder.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BankSupportAdapter.BanksHolder holder = this.target;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			holder.mIvBankLogo = null;
			holder.mTvBankName = null;
			holder.mLayoutItem = null;
		}
	}
}
