/*
 * Connects TakePhotoEvidenceActivity to its inflated layout. The constructor looks up the title
 * and the four EvidenceView children by id, stores them in the target's fields and sends back-view
 * clicks to target.back(). unbind clears those fields and the click listener so nothing here keeps
 * referring to the activity, and it may run once only.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.EvidenceView;

public class TakePhotoEvidenceActivity_ViewBinding<T extends TakePhotoEvidenceActivity> implements Unbinder {
  public T target;

  public View viewBack;

  @UiThread
  public TakePhotoEvidenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evidenceViewGaiMao = Utils.findRequiredViewAsType(source, R.id.evidenceViewGaiMao, "field 'evidenceViewGaiMao'", EvidenceView.class);
    target.evidenceViewChePai = Utils.findRequiredViewAsType(source, R.id.evidenceViewChePai, "field 'evidenceViewChePai'", EvidenceView.class);
    target.evidenceViewPengZhuang = Utils.findRequiredViewAsType(source, R.id.evidenceViewPengZhuang, "field 'evidenceViewPengZhuang'", EvidenceView.class);
    target.evidenceViewLicense = Utils.findRequiredViewAsType(source, R.id.evidenceViewLicense, "field 'evidenceViewLicense'", EvidenceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely, so one tap
    // finishes the activity once.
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
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.evidenceViewGaiMao = null;
    target.evidenceViewChePai = null;
    target.evidenceViewPengZhuang = null;
    target.evidenceViewLicense = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
