/*
 * Binds EmergencyContactActivity to its layout. The title and the two input fields go into the
 * activity's fields, and four clickable views are routed to back, deleteMobile, deleteName and
 * addContact. Each of those views is kept in a field of this class so that unbind can detach its
 * listener. unbind may run only once; it nulls the activity's three fields and then clears each
 * listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  public EmergencyContactActivity target;

  /**
   * This reference and the three below exist only so unbind can reach the views whose listeners it
   * removes.
   */
  public View backView;

  public View deleteMobileView;

  public View deleteNameView;

  public View addContactView;

  @UiThread
  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    // Like the other required lookups, this throws if et_contact_mobile is missing or is not an
    // EditText, so a layout mismatch fails as soon as binding runs.
    target.etContactMobile = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile, "field 'etContactMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The delete views have no fields in the activity; only their clicks are bound, and each one
    // empties its own input.
    view = Utils.findRequiredView(source, R.id.tv_delete_mobile, "method 'deleteMobile'");
    deleteMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_name, "method 'deleteName'");
    deleteNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteName();
      }
    });
    // The save view is the only route to addContact, which validates both fields and then sends
    // the request.
    view = Utils.findRequiredView(source, R.id.tv_save_contact, "method 'addContact'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContactName = null;
    target.etContactMobile = null;

    // Listeners are removed in the same order they were set; each one captures the activity, so
    // leaving them attached would keep it reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    deleteMobileView.setOnClickListener(null);
    deleteMobileView = null;
    deleteNameView.setOnClickListener(null);
    deleteNameView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
