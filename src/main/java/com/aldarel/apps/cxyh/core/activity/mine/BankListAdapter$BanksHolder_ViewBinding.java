/*
 * Fills the six view fields of a bank-card row holder from the inflated row. BanksHolder's
 * constructor triggers it through ButterKnife.bind, so the fields are set before the adapter first
 * binds data. The delete text and the base layout are the two views the adapter makes clickable.
 * unbind sets every field to null and throws if it is called a second time.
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

public class BankListAdapter$BanksHolder_ViewBinding<T extends BankListAdapter.BanksHolder> implements Unbinder {
  public T target;

  @UiThread
  public BankListAdapter$BanksHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in item_bank_list with the given type, or constructing the holder throws.
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_list_image, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.bank_list_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankType = Utils.findRequiredViewAsType(source, R.id.bank_list_type, "field 'mTvBankType'", TextView.class);
    target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.bank_list_code, "field 'mTvBankCode'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_translate_to_delete, "field 'mDelete'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_base_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvBankType = null;
    target.mTvBankCode = null;
    target.mDelete = null;
    target.mLayout = null;

    this.target = null;
  }
}
