/*
 * Shows the complete-risk layout as a dialog whose single sure view calls onSure on the inherited
 * listener, if one is set, and then closes the dialog.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

public class CompleteRiskDialog extends TTDialog {

    public CompleteRiskDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView(){
        View contentView= LayoutInflater.from(getContext()).inflate(R.layout.layout_complete_risk_dialog,null);
        TextView sureTextView=contentView.findViewById(R.id.dialog_sure_tv);
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener assigned after construction
                // still gets onSure. A null listener just skips the callback.
                TTDialog.SureOrCancelClickListener listener = CompleteRiskDialog.this.sureOrCancelClickListener;
                if (listener!=null){
                    listener.onSure();
                }
                // Dismissal runs whether or not a listener exists.
                CompleteRiskDialog.this.dismiss();
            }
        });
        setContentView(contentView);
    }

}
