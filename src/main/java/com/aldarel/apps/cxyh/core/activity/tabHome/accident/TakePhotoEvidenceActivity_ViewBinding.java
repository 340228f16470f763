/*
 * Ties a TakePhotoEvidenceActivity to its inflated layout. The constructor finds a title text view
 * and four EvidenceView widgets by resource id and stores them in the activity's fields, then
 * sends clicks on the back icon to the activity's back method. unbind reverses this once, clearing
 * the fields and the listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.EvidenceView;

public class TakePhotoEvidenceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null here means the bindings are already
   * released.
   */
  public TakePhotoEvidenceActivity target;

  /**
   * Kept only so unbind can detach the back listener, since the back icon has no field of its own
   * on the activity.
   */
  public View viewBack;

  @UiThread
  public TakePhotoEvidenceActivity_ViewBinding(TakePhotoEvidenceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evidenceViewGaiMao = Utils.findRequiredViewAsType(source, R.id.evidence_view_gaimao, "field 'evidenceViewGaiMao'", EvidenceView.class);
    target.evidenceViewChePai = Utils.findRequiredViewAsType(source, R.id.evidence_view_chepai, "field 'evidenceViewChePai'", EvidenceView.class);
    target.evidenceViewPengZhuang = Utils.findRequiredViewAsType(source, R.id.evidence_view_pengzhuang, "field 'evidenceViewPengZhuang'", EvidenceView.class);
    target.evidenceViewLicense = Utils.findRequiredViewAsType(source, R.id.evidence_view_license, "field 'evidenceViewLicense'", EvidenceView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoEvidenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.evidenceViewGaiMao = null;
    target.evidenceViewChePai = null;
    target.evidenceViewPengZhuang = null;
    target.evidenceViewLicense = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
