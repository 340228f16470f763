/*
 * Collects a plate choice, a plate number, the text of mTvType, a driving city and a phone number,
 * then forwards them in a Bundle to CarSchemeLicActivity or CarSchemeUnLicActivity, depending on
 * the radio choice. City data loads off the main thread. initEvent posts PARSE_CITY_DATA to
 * handler, which starts a thread running parseCityData. That method reads assets/province.json,
 * fills jsonBeans, cityNames and areaNames, then posts PARSE_CITY_DATA_DONE so dataLoaded is set
 * on the main thread. showCityPicker does nothing until dataLoaded is true, and its three picker
 * columns index those three lists together. A KeyboardUtil keyboard bound to mTvType is shown on
 * demand and closed by outside touches or the back key.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.JsonBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.KeyboardUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class CarSchemeOneActivity extends BaseActivity {

    public TextView mTvType;
    public CleanableEditText mEtCardCode;
    public RadioButton mRbTrue;
    public RadioButton mRbFalse;
    public RadioGroup mRgGroup;
    public TextView mTvSelCity;
    public CleanableEditText mEtPhone;
    public LinearLayout mLlBack;
    public OptionsPickerView pickerView;
    /**
     * Province entries parsed from province.json; parseCityData replaces the whole list on the
     * worker thread, and the picker reads it only after dataLoaded is set.
     */
    public ArrayList<JsonBean> jsonBeans = new ArrayList<>();

    /**
     * The picker selection with spaces turned into underscores; it stays null until a city is
     * picked and is sent as "city" by submit.
     */
    public String cityCode;
    /**
     * Written only by onRadioCheck and false until the rb_true button is checked; it chooses which
     * screen submit opens and which checks it runs.
     */
    public boolean unLicensed;
    /**
     * Per-province city names: cityNames.get(p).get(c) is city c of jsonBeans entry p, so both
     * lists must keep the same province order.
     */
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Area names indexed by province, city and area; every city has at least one entry, an empty
     * string when the JSON lists none, so the third picker column is never empty.
     */
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    public KeyboardUtil keyboardUtil;
    /**
     * 标志位，标志已经初始化完成。
     */
    public boolean dataLoaded = false;

    /**
     * Worker that runs parseCityData, created on the first PARSE_CITY_DATA message.
     */
    public Thread thread;

    private static final int PARSE_CITY_DATA = 2;
    private static final int PARSE_CITY_DATA_DONE = 1;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PARSE_CITY_DATA:
                    if (thread == null) {
                        thread = new Thread(() -> parseCityData());
                    }
                    thread.start();
                    break;
                case PARSE_CITY_DATA_DONE:
                    // Set here rather than in parseCityData so the flag changes on the main
                    // thread, after all three lists are fully built.
                    dataLoaded = true;
                    break;
            }
        }
    };

    @Override
    public boolean isFlagEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_car_scheme_one;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void initEvent() {
        // Only starts loading; the city picker stays inert until PARSE_CITY_DATA_DONE arrives.
        handler.sendEmptyMessage(PARSE_CITY_DATA);
    }

    public void onViewClicked(View view) {
        // When Util.checkClickInterval returns false the click is dropped for every target, the
        // back row included.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_sel_city:
                showCityPicker();
                break;
            // tv_sel is the view bound to mTvType; tapping it opens the custom keyboard instead of
            // the system one.
            case R.id.tv_sel:
                showKeyboard();
                break;
        }
    }

    /**
     * Rejects the prompt text; the picker callback is the only place this class writes a chosen
     * city into mTvSelCity.
     */
    public final boolean validateCity(String city){
        if(city.equals("请选择车辆行使城市")){
            ToastUtil.showToastWithDuration(this,"请选择车辆行使城市", ToastUtil.duration);
            return false;
        }
        return true;
    }
    /**
     * Empty input is checked before format so the two cases get different messages;
     * TTUtil.isMobileNumber decides the format.
     */
    public final boolean validatePhone(String phone){
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToastWithDuration(this,"请输入手机号", ToastUtil.duration);
            return false;
        }

        if(!TTUtil.isMobileNumber(phone)){
            ToastUtil.showToastWithDuration(this, "请输入正确的手机号码",Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    public final boolean validateCarCode(String carCode){
        if(TextUtils.isEmpty(carCode)){
            ToastUtil.showToastWithDuration(this,"请填写车牌号码", ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * All four values are read up front, and because && stops at the first failed check, the user
     * sees at most one toast per tap.
     */
    public final void submit(){
        String selectCity = TTUtil.getInputText(mTvSelCity);
        String phone = TTUtil.getInputText(mEtPhone);
        String carCode = TTUtil.getInputText(mEtCardCode);
        String type = TTUtil.getInputText(mTvType);
        // In this mode the plate field holds a disabled "*", so its check is skipped and no
        // CarCode is sent.
        if(unLicensed){
            if(validateCity(selectCity) && validatePhone(phone)){
                Intent intent = new Intent(this,CarSchemeUnLicActivity.class);
                Bundle bundle = new Bundle();
                // AreaCode carries the text of mTvType, and city carries cityCode (underscores)
                // rather than the spaced text shown in mTvSelCity.
                bundle.putString("AreaCode",type);
                bundle.putString("city",cityCode);
                bundle.putString("phone",phone);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        }else {
            // The plate is checked first, then city, then phone; an empty plate together with an
            // empty phone shows only the plate toast.
            if(validateCarCode(carCode) && validateCity(selectCity) && validatePhone(phone)){
                Intent intent = new Intent(this,CarSchemeLicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("AreaCode",type);
                bundle.putString("CarCode",carCode);
                bundle.putString("city",cityCode);
                bundle.putString("phone",phone);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Each radio button reports its uncheck as well as its check, so acting only when isChecked is
     * true handles every switch once, by the button that became checked.
     */
    public void onRadioCheck(CompoundButton compoundButton,boolean isChecked){
        switch (compoundButton.getId()){
            case R.id.rb_false:
                if(isChecked){// 有牌
                    unLicensed = false;
                    mEtCardCode.setText("");
                    mEtCardCode.setEnabled(true);
                }
                break;
            case R.id.rb_true:
                if(isChecked){// 无牌
                    unLicensed = true;
                    // The "*" keeps the disabled field visibly filled, and submit ignores its
                    // value while unLicensed is true.
                    mEtCardCode.setText("*");
                    mEtCardCode.setClearDrawableVisible(false);
                    mEtCardCode.setEnabled(false);
                }
                break;
        }
    }

    /**
     * 点击输入区域外时隐藏系统软键盘和自定义键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected, and the event is still passed to super, so hiding
        // keyboards never swallows the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
            // keyboardUtil is null until showKeyboard first runs; isOutsideView returns false for
            // a null view, which leaves the keyboard as it is.
            if (keyboardUtil != null && isOutsideView(keyboardUtil.getKeyboardView(), event) && keyboardUtil.isShowing()) {
                keyboardUtil.hide();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断触摸点是否落在 view 的范围之外
     */
    public boolean isOutsideView(View view, MotionEvent event) {
        if (view != null) {
            int[] location = {0, 0};
            // getLocationInWindow gives the view's top-left corner, and the touch's getX and getY
            // are compared against the box built from it.
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            // The bounds are exclusive. With left 0, top 1000, width 1080 and height 600, a touch
            // at y 1000 or y 1600 counts as outside, and x 500, y 1300 counts as inside.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Any parse failure is caught and printed, and the entries converted before it are returned.
     * Unparseable text such as an empty string gives an empty list. A non-object element makes
     * optJSONObject return null, which ends the loop the same way.
     */
    public final ArrayList<JsonBean> parseJsonBeans(String province) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(province);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public final String readProvinceJson() {
        StringBuilder builder = new StringBuilder();
        AssetManager assets = getAssets();
        // try-with-resources closes the stream chain even when reading fails; on IOException the
        // text read so far is returned.
        try (InputStream inputStream = assets.open("province.json");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader reader = new BufferedReader(inputStreamReader)) {
            String str;
            while ((str = reader.readLine()) != null) {
                // Lines are joined without separators, which keeps JSON intact because line breaks
                // between tokens are only whitespace.
                builder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Runs on the worker thread and appends one city list and one area list per province, in
     * jsonBeans order, so the picker's indexes line up across all three lists.
     */
    public final void parseCityData() {
        String provinceJson = readProvinceJson();
        jsonBeans = parseJsonBeans(provinceJson);
        for (int i = 0; i < jsonBeans.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            // 该省各城市的地区列表
            ArrayList<ArrayList<String>> areaNameListOfOneProvince = new ArrayList<>();
            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {
                cityNameList.add(jsonBeans.get(i).getCityList().get(c).getName());
                // 该城市的所有地区列表
                ArrayList<String> areaNameList = new ArrayList<>();
                if (null == jsonBeans.get(i).getCityList().get(c).getArea()
                    || jsonBeans.get(i).getCityList().get(c).getArea().size() == 0) {
                    // This padding lets the third picker column, and the areaNames lookup in
                    // showCityPicker, always find index 0.
                    areaNameList.add("");// 没有地区数据时补一个空项
                } else {
                    areaNameList.addAll(jsonBeans.get(i).getCityList().get(c).getArea());
                }

                areaNameListOfOneProvince.add(areaNameList);
            }
            cityNames.add(cityNameList);
            areaNames.add(areaNameListOfOneProvince);

        }
        // Posted last so dataLoaded turns true only once every list is complete.
        handler.sendEmptyMessage(PARSE_CITY_DATA_DONE);
    }

    public final void showCityPicker(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The system keyboard is hidden before the dataLoaded check, so it closes even when no
        // picker can appear yet.
        imm.hideSoftInputFromWindow(mTvSelCity.getWindowToken(), 0);
        if (dataLoaded) {
            // options1, options2 and options3 index province, city and area. With province text A,
            // city B and area C, the view shows "A B C" and cityCode becomes "A_B_C"; a city
            // padded with an empty area gives "A B " and "A_B_".
            OptionsPickerBuilder bd = new OptionsPickerBuilder(this,(options1, options2, options3, v) -> {
                String s = jsonBeans.get(options1).getPickerViewText()
                    + " " + cityNames.get(options1).get(options2) + " " + areaNames.get(options1).get(options2).get(options3);
                cityCode = s.replace(" ","_");
                mTvSelCity.setText(s);
            });

            bd.a(R.layout.layout_picker_title, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSubmit = v.findViewById(R.id.tv_sure);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvTitle = v.findViewById(R.id.picker_title);
                    tvTitle.setText("车辆行驶城市");
                    // These listeners read the pickerView field, which is assigned below before
                    // the picker is shown, so it is set by the time either button is tapped.
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.r();
                            pickerView.b();
                        }
                    });

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.b();
                        }
                    });

                }
            });

            bd.b(Color.parseColor("#EFEFEF"));
            bd.a(20);
            bd.c(6);
            bd.a(2.0F);
            pickerView = bd.a();
            // The three lists are passed together, and the selection callback relies on their
            // index alignment.
            pickerView.a(jsonBeans, cityNames, areaNames);
            pickerView.o();
        }
    }

    public final void showKeyboard(){
        // Created once, bound to mTvType, and reused on later calls.
        if(keyboardUtil == null){
            keyboardUtil = new KeyboardUtil(this,mTvType);
            keyboardUtil.show();
        }else {
            keyboardUtil.show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the platform's back key code. An open custom keyboard is closed first; otherwise
        // the screen finishes. Every key returns false without calling super.
        if(keyCode == 4){
            if(keyboardUtil!=null && keyboardUtil.isShowing()){
                keyboardUtil.hide();
            }else {
                finish();
            }
        }
        return false;
    }

}
