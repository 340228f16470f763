/*
 * Assigns the supported-bank row holder's logo, name and clickable layout from the inflated row.
 * BanksHolder's constructor invokes it through ButterKnife. unbind sets all three fields to null
 * and throws on a second call.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class BankSupportAdapter$BanksHolder_ViewBinding<T extends BankSupportAdapter.BanksHolder> implements Unbinder {
  public T target;

  @UiThread
  public BankSupportAdapter$BanksHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These reuse the card row's logo and name ids, so item_bank_support must define them with the
    // same types.
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_list_image, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.bank_list_name, "field 'mTvBankName'", TextView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.item_base_layout, "field 'mLayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mLayoutItem = null;

    this.target = null;
  }
}
