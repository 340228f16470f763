/*
 * Collects vehicle details for a violation query and opens QueryListNewActivity with them as
 * extras. mTvType is filled through a custom keyboard from KeyboardUtil, the vehicle type comes
 * from a bottom dialog, and the plate, engine number and VIN come from text fields. The flags
 * carFilled, engineFilled, vinFilled and typeSelected are set by the text callbacks and the
 * dialog. setQueryEnabled marks the query button usable only when all four are set. A touch
 * outside the focused field or the custom keyboard hides it, and the back key closes the custom
 * keyboard before it closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.KeyboardUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.m7.imkfsdk.R;

/**
 * 功能描述：违章查询
 */
public class QueryVioActivity extends BaseActivity {

    /**
     * Set from the dialog choice and sent as the "carT" extra. It stays null until a type is
     * picked.
     */
    public String carTypeCode;
    /**
     * Each input flag is recomputed by its own callback. queryEnabled mirrors the last
     * setQueryEnabled call and gates the query click.
     */
    public boolean carFilled, engineFilled, vinFilled, queryEnabled, typeSelected;
    /**
     * Created on the first showKeyboard and reused after that. Until then it is null, which the
     * touch and back-key handlers check for.
     */
    public KeyboardUtil keyboardUtil;

    public TextView mTvTitle;
    public TextView mTvType;
    public EditText mEtCar;
    public EditText mEtEngineNumber;
    public EditText mEtVin;
    public TextView mTvQuery;
    public TextView mTvSelect;

    @Override
    public int getLayoutId() {
        // Layouts, styles, drawables and colors in this class resolve through the imported R
        // class, while the view ids in onViewClicked use the app's own R by full name.
        return R.layout.activity_query_vio_2;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.query_violation_title));

    }

    @Override
    public void initEvent() {

    }

    /**
     * Returns true when the touch lies outside the view's bounds in its window. The comparisons
     * are strict, so a touch exactly on an edge counts as outside; for a view at left 0 with width
     * 100, x 100 is outside. A null view counts as inside, so nothing is hidden for it.
     */
    public boolean isOutsideView(View view, MotionEvent ev) {
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-down action is checked, so a drag that starts inside hides nothing when
        // it moves out.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                /*隐藏键盘*/
                hideKeyboard(v.getWindowToken());
            }
            // The custom keyboard is hidden only if it exists, the touch misses its view, and it
            // is currently showing.
            if (keyboardUtil != null && isOutsideView(keyboardUtil.getKeyboardView(), ev) && keyboardUtil.isShowing()) {
                keyboardUtil.hide();
            }
        }
        // The event is always passed on, so hiding a keyboard does not swallow the touch.
        return super.dispatchTouchEvent(ev);
    }

    public final void showKeyboard() {
        if (keyboardUtil == null) {
            // The keyboard is tied to mTvType, the view it writes into. Later calls reuse the same
            // instance.
            keyboardUtil = new KeyboardUtil(this, mTvType);
            keyboardUtil.show();
        } else {
            keyboardUtil.show();
        }
    }

    /**
     * 车辆类型说明弹窗
     */
    public final void showHelpDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(QueryVioActivity.this, R.layout.dialog_car_type_help, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Placement, animation and size are applied to the shown dialog's window: centered, full
        // width, and height wrapping the content.
        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.center_dialog_anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // These constants come from ViewGroup.LayoutParams, which the window layout params also
        // extend, so they carry the same meaning here.
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 车辆种类弹窗
     */
    public final void showCarTypeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        final View view = View.inflate(QueryVioActivity.this, R.layout.dialog_car_type_select, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        // Labels and codes pair by index; the second label, for example, sets carTypeCode to "02".
        // Both arrays must stay the same length, since the loop indexes typeCode by the position
        // in type.
        final String[] type = {"大型汽车", "小型汽车", "新能源大型汽车", "新能源小型汽车"};
        final String[] typeCode = {"01", "02","51", "52"};

        LinearLayout container;
        TextView mTvCancel;

        container = view.findViewById(R.id.container);
        mTvCancel = view.findViewById(R.id.tv_cancel_3);
        mTvCancel.setOnClickListener(view1 -> dialog.dismiss());
        // Clearing first leaves the container holding only the options built below.
        container.removeAllViews();
        for (int i = 0; i < type.length; i++) {
            // A final copy of i lets each click lambda keep its own index.
            final int index = i;
            View itemView = LayoutInflater.from(QueryVioActivity.this).inflate(R.layout.item_car_type_option, null);
            TextView mTvType = itemView.findViewById(R.id.tv_content_2);
            mTvType.setText(type[i]);
            mTvType.setOnClickListener(v -> {
                // Picking a type records the code, copies the label into mTvSelect, and switches
                // it to black text. It enables querying only when the three text fields are
                // already filled and never disables it.
                carTypeCode = typeCode[index];
                typeSelected = true;
                mTvSelect.setText(mTvType.getText().toString());
                mTvSelect.setTextColor(getResources().getColor(R.color.black));
                if (engineFilled&&vinFilled&&carFilled){
                    setQueryEnabled(true);
                }
                dialog.dismiss();
            });
            container.addView(itemView);
        }

    }

    /**
     * Empty text clears the flag and disables querying. Non-empty text enables querying only if
     * the other three flags are also set. Mixing & and && gives the same boolean result here.
     */
    public void onCarTextChanged(CharSequence s) {
        if (s.length() > 0) {
            carFilled = true;
            if (engineFilled & vinFilled&&typeSelected) {
                setQueryEnabled(true);
            }else {
                setQueryEnabled(false);
            }
        } else {
            carFilled = false;
            setQueryEnabled(false);
        }
    }

    /**
     * Same rule as onCarTextChanged, applied to the engine number flag.
     */
    public void onEngineTextChanged(CharSequence s) {
        if (s.length() > 0) {
            engineFilled = true;
            if (carFilled & vinFilled&&typeSelected) {
                setQueryEnabled(true);
            }else {
                setQueryEnabled(false);
            }
        } else {
            engineFilled = false;
            setQueryEnabled(false);
        }
    }

    /**
     * Same rule as onCarTextChanged, applied to the VIN flag.
     */
    public void onVinTextChanged(CharSequence s) {
        if (s.length() > 0) {
            vinFilled = true;
            if (carFilled & engineFilled&&typeSelected) {
                setQueryEnabled(true);
            }else {setQueryEnabled(false);
            }
        } else {
            vinFilled = false;
            setQueryEnabled(false);
        }
    }

    /**
     * 查询按钮是否已被设置可查询
     *
     * @param enabled 是否可查询
     */
    public final void setQueryEnabled(boolean enabled) {
        // Only the background changes here. The button stays clickable, and onViewClicked checks
        // queryEnabled before doing anything.
        queryEnabled = enabled;
        int drawableId = enabled ? R.drawable.bg_query_enabled : R.drawable.bg_query_disabled;
        mTvQuery.setBackgroundResource(drawableId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a showing custom keyboard and closes the screen only when none is
        // showing. The method returns false for every key, reporting it as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShowing()) {
                keyboardUtil.hide();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Opens the vehicle type help dialog after the click interval check.
     */
    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) return;
        showHelpDialog();
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case com.aldarel.apps.cxyh.R.id.iv_back:
                finish();
                break;
            case com.aldarel.apps.cxyh.R.id.tv_veh_type:
                showKeyboard();
                break;
            case com.aldarel.apps.cxyh.R.id.tv_select:
                showCarTypeDialog();
                break;
            case com.aldarel.apps.cxyh.R.id.tv_query:
                // Unless all three fields are filled and a type is chosen, the tap does nothing.
                // Plate, VIN and engine number are trimmed here, and QueryListNewActivity removes
                // inner spaces later.
                if (queryEnabled) {
                    Intent intent = new Intent(this,QueryListNewActivity.class);
                    intent.putExtra("type",mTvType.getText().toString());
                    intent.putExtra("carN",mEtCar.getText().toString().trim());
                    intent.putExtra("carT",carTypeCode);
                    intent.putExtra("vin",mEtVin.getText().toString().trim());
                    intent.putExtra("engN",mEtEngineNumber.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }


}
