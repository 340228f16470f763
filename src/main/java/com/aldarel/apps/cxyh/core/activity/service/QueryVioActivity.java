/*
 * Collects a vehicle's plate prefix, plate number, car type, VIN and engine number, then opens
 * QueryListNewActivity with them. Four flags track which inputs are given. Each text handler and
 * the car-type picker update their own flag and call setQueryEnabled, which stores queryEnabled
 * and swaps the query button background. The plate prefix comes from a KeyboardUtil keyboard that
 * writes into mTvType. A touch outside that keyboard, or the back key, hides it. The query click
 * reads the fields again and passes them as Intent extras.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.KeyboardUtil;
import com.aldarel.apps.cxyh.util.Util;

public class QueryVioActivity extends BaseActivity {
    /**
     * Gates the query click. It is set only through setQueryEnabled, so it stays in step with the
     * button background.
     */
    public boolean queryEnabled;

    /**
     * Created on the first showKeyboard and reused after that. It stays null until then, which
     * dispatchTouchEvent and onKeyDown check for.
     */
    public KeyboardUtil keyboardUtil;//车牌号键盘
    /**
     * One of "01", "02", "51" or "52", set from showCarTypeDialog. It is null until a type is
     * picked and is sent as the "carT" extra.
     */
    public String selectedCarType;//选择的车型编码
    /**
     * The query is enabled only when all four are true. typeSelected is only ever set to true
     * here.
     */
    public boolean typeSelected, carFilled, vinFilled, engineFilled;


    public TextView mTvTitle;
    public TextView mTvType;
    public EditText mEtCar;
    public EditText mEtVin;
    public EditText mEtEngineNumber;
    public TextView mTvQuery;
    public TextView mTvSelect;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(2131624341));
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131427425;
    }

    @Override
    public void initViews() {

    }

    /**
     * Compares the event's x and y with the view's rectangle in the window. The bounds are strict,
     * so a touch exactly on an edge counts as outside. For example, a view at top 500 with height
     * 600 has bottom 1100, and y 1100 is outside. A null view returns false.
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        if (view != null) {
            int[] leftTop = {0, 0};
            //获取控件在窗口中的位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位于控件区域内
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only ACTION_DOWN, so move and up events do not repeat the hiding.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
            // The plate keyboard is hidden only if it exists, the touch is outside its view and it
            // is showing.
            if (keyboardUtil != null && isTouchOutside(keyboardUtil.getKeyboardView(), ev) && keyboardUtil.isShowing()) {
                keyboardUtil.hide();
            }
        }
        // The event still goes on to normal dispatch, so the touched view receives it as well.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a showing plate keyboard, otherwise it finishes the screen.
        // super.onKeyDown is never called, so no key gets the default Activity handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShowing()) {
                keyboardUtil.hide();
            } else {
                finish();
            }
        }
        return false;
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                showKeyboard();
                break;
            case R.id.tv_select:
                showCarTypeDialog();
                break;
            case R.id.tv_query:
                //查询
                if (queryEnabled) {
                    Intent intent = new Intent(QueryVioActivity.this, QueryListNewActivity.class);
                    intent.putExtra("type", mTvType.getText().toString());
                    intent.putExtra("carN", mEtCar.getText().toString().trim());
                    intent.putExtra("carT", selectedCarType);
                    intent.putExtra("vin", mEtVin.getText().toString().trim());
                    intent.putExtra("engN", mEtEngineNumber.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 展示车牌键盘
     */
    public final void showKeyboard() {
        // The keyboard tied to mTvType is built once and then only shown again.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(QueryVioActivity.this, mTvType);
            keyboardUtil.show();
        } else {
            keyboardUtil.show();
        }
    }

    /**
     * 帮助说明
     */
    public final void showHintDialog() {
        // A centred help dialog that closes on back or on a touch outside. Width and height are
        // applied to its window after show().
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, 2131689984);
        View v = View.inflate(this, 2131427487, null);
        dialog.setCancelable(true);
        dialog.setView(v);
        final Dialog dialogNew = dialog.create();
        dialogNew.setCanceledOnTouchOutside(true);
        dialogNew.show();
//对话框的窗口
        Window window = dialogNew.getWindow();
        window.setGravity(Gravity.CENTER);
//设置动画
        window.setWindowAnimations(2131689693);
        WindowManager.LayoutParams p = window.getAttributes();
//设置宽高
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogNew.getWindow().setAttributes(p);
    }

    /**
     * 选择车型
     */
    public final void showCarTypeDialog() {
        // A bottom dialog listing four car types. Label i maps to code i, so the third row sets
        // selectedCarType to "51".
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, 2131689984);
        View v = View.inflate(this, 2131427477, null);
        dialog.setCancelable(true);
        dialog.setView(v);
        final Dialog dialogNew = dialog.create();
        dialogNew.setCanceledOnTouchOutside(true);
        dialogNew.show();
//对话框的窗口
        Window window = dialogNew.getWindow();
        window.setGravity(Gravity.BOTTOM);
//设置动画
        window.setWindowAnimations(2131689669);
        WindowManager.LayoutParams p = window.getAttributes();
//设置宽高
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogNew.getWindow().setAttributes(p);
        String[] carType = {"大型汽车", "小型汽车", "新能源大型汽车", "新能源小型汽车"};
        String[] carTypeCode = {"01", "02", "51", "52"};

        LinearLayout linearLayout = v.findViewById(R.id.container);
        TextView textView = v.findViewById(R.id.tv_cancel);
        textView.setOnClickListener((non) -> dialogNew.dismiss());
        // Empties the container so only the generated rows remain, whatever the layout put in it.
        linearLayout.removeAllViews();
        for (int i = 0; i < carType.length; i++) {
            View addView = LayoutInflater.from(this).inflate(2131427536, null);
            TextView text = addView.findViewById(R.id.tv_carType);
            text.setText(carType[i]);
            // i changes as the loop runs, so the lambda captures a final copy of it.
            final int finalI = i;
            text.setOnClickListener((nonono) -> {
                selectedCarType = carTypeCode[finalI];
                typeSelected = true;
                mTvSelect.setText(text.getText().toString());
                mTvSelect.setTextColor(getResources().getColor(R.color.text_picked_option));
                // Picking a type can enable the button but never disables it.
                if (engineFilled && vinFilled && carFilled) {
                    setQueryEnabled(true);
                }
                dialogNew.dismiss();
            });
            linearLayout.addView(addView);
        }
    }

    /**
     * Called on every edit with the whole current text. A non-empty text sets the flag and enables
     * the button only if the other three flags are set. An empty text clears the flag and disables
     * it; for example, deleting the last plate character disables the button even when everything
     * else is filled.
     */
    public void onCarTextChanged(CharSequence s) {
        if (s.length() > 0) {
            carFilled = true;
            if (engineFilled && vinFilled && typeSelected) {
                setQueryEnabled(true);
            } else {
                setQueryEnabled(false);
            }
        } else {
            carFilled = false;
            setQueryEnabled(false);
        }
    }

    /**
     * Same rule as onCarTextChanged, applied to the VIN flag.
     */
    public void onVinTextChanged(CharSequence s) {
        if (s.length() > 0) {
            vinFilled = true;
            if (carFilled && engineFilled && typeSelected) {
                setQueryEnabled(true);
            } else {
                setQueryEnabled(false);
            }
        } else {
            vinFilled = false;
            setQueryEnabled(false);
        }
    }

    /**
     * Same rule as onCarTextChanged, applied to the engine-number flag.
     */
    public void onEngineTextChanged(CharSequence s) {
        if (s.length() > 0) {
            engineFilled = true;
            if (carFilled && vinFilled && typeSelected) {
                setQueryEnabled(true);
            } else {
                setQueryEnabled(false);
            }
        } else {
            engineFilled = false;
            setQueryEnabled(false);
        }
    }

    /**
     * Both the help row and the e-license row are bound here, and both open the same hint dialog.
     */
    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) return;
        showHintDialog();
    }

    /**
     * 查询按钮是否可用
     */
    public final void setQueryEnabled(boolean enabled) {
        // Only the background changes; the view stays clickable, so onViewClicked must check
        // queryEnabled itself.
        queryEnabled = enabled;
        int resid = enabled ? R.drawable.bg_query_enabled_old : R.drawable.bg_query_disabled_old;
        mTvQuery.setBackgroundResource(resid);
    }

}
