/*
 * Lets the user enter a delivery address (name, mobile, province/city/district, detail line and a
 * default flag), either to add a new one or to edit one passed in through the intent. initEvent
 * reads the mode, prefills the fields in edit mode, and posts message 2 to the handler. That
 * message starts a worker thread that reads province.json from assets, parses it with Gson and
 * builds three index-aligned lists (provinces, cities per province, areas per city). The worker
 * then posts message 1, which sets dataLoaded so the region picker may open. The picker writes its
 * choice as space-separated text; saveAddress splits that text back into parts and sends an add or
 * update request, returning the server's bean with result code 40000.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.AddressBean;
import com.aldarel.apps.cxyh.bean.AddressListBean;
import com.aldarel.apps.cxyh.bean.JsonBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 添加地址
 */
public class AddDeliveryAddressActivity extends BaseActivity {

    /**
     * View fields filled in and cleared by AddDeliveryAddressActivity_ViewBinding.
     */
    public TextView tvTitle;
    public EditText etName;
    public EditText etMobile;
    public TextView tvLocationArea;
    public EditText etLocationDetail;
    public ImageView ivCheck;

    /**
     * Mode from the intent, either "ADD_ADDRESS_BEAN" or "EDEIT_ADDRESS_BEAN"; saveAddress
     * branches on it, so any other value makes a save do nothing after validation.
     */
    public String addressFrom;
    /**
     * Id of the address being edited, sent as a string by updateAddress; it stays 0 in add mode.
     */
    public int addressId;
    //城市选择
    public ArrayList<JsonBean> provinceList = new ArrayList<>();
    /**
     * cityList.get(p) holds the city names of province p, aligned by index with provinceList.
     */
    public ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * areaList.get(p).get(c) holds the areas of city c in province p; each inner list has at least
     * one entry so the picker's three columns line up.
     */
    public ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
    /**
     * Written only on the main thread by message 1; showAddressPicker checks it so the picker
     * never opens on lists that are still being built.
     */
    public boolean dataLoaded = false;
    /**
     * Worker that runs buildAddressLists, created at the first message 2.
     */
    public Thread thread;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Runs on the main thread after the worker's last list write, so code that
                    // reads dataLoaded sees complete lists.
                    dismissLoading();
                    dataLoaded = true;
                }
                break;
                case 2: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                buildAddressLists();
                            }
                        });
                    }
                    thread.start();
                }
                break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_delivery_address;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.TT0133));
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            addressFrom = intent.getStringExtra("ADD_ADDRESS_FROM");
            if (addressFrom.equals("EDEIT_ADDRESS_BEAN")) {
                AddressListBean.ResultBean addressListBean = (AddressListBean.ResultBean) intent.getSerializableExtra("ADDRESS_BEAN");
                addressId = addressListBean.getId();
                fillAddressFields(addressListBean);
                // Both modes load the region data in the background, but only add mode shows a
                // loading indicator while it runs.
                handler.sendEmptyMessage(2);
            } else if (addressFrom.equals("ADD_ADDRESS_BEAN")) {
                showLoading();
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * check() toggles this flag; fillAddressFields sets it and the icon from the bean.
     */
    public boolean isDefault = false;

    /**
     * Copies the bean into the views. The area text becomes "province city district" joined by
     * single spaces, the format saveAddress later splits. isDefault "1" selects the filled icon,
     * and any other value selects the gray one.
     */
    public final void fillAddressFields(AddressListBean.ResultBean addressListBean) {
        if (null == addressListBean) {
            return;
        }
        etName.setText(addressListBean.getName());
        // Puts the cursor after the prefilled name.
        etName.setSelection(addressListBean.getName().length());
        etMobile.setText(addressListBean.getMobile());
        tvLocationArea.setText(addressListBean.getProvince() + " " + addressListBean.getCity() + " " + addressListBean.getDistrict());
        etLocationDetail.setText(addressListBean.getAddress());
        if (addressListBean.getIsDefault().equals("1")) {
            isDefault = true;
            ivCheck.setImageResource(R.drawable.ic_check_circle24_24);
        } else {
            isDefault = false;
            ivCheck.setImageResource(R.drawable.ic_check_circle_gray24_24);
        }
    }

    /**
     * Runs on the worker thread. For each province it adds one list of city names to cityList and
     * one list of per-city area lists to areaList. For example, a province with city X (areas A,
     * B) and city Y (no areas) adds [X, Y] and [[A, B], [""]]. It ends by posting message 1.
     */
    public final void buildAddressLists() {
        // 获取assets目录下的json文件数据
        String JsonData = readProvinceJson();
        ArrayList<JsonBean> jsonBean = parseJson(JsonData); //用Gson 转成实体
        provinceList = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityList.add(CityList);
            /**
             * 添加地区数据
             */
            areaList.add(Province_AreaList);
        }
        // Hands control back to the main thread through the handler.
        handler.sendEmptyMessage(1);
    }

    /**
     * 添加地址
     */
    public void saveAddress() {
        // Name, mobile and area are trimmed, but detail is not, so a detail made only of spaces
        // counts as filled.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String location = tvLocationArea.getText().toString().trim();
        String detail = etLocationDetail.getText().toString();
        // All four values must be non-empty; otherwise a T0061 toast is shown and nothing is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(location)
                || TextUtils.isEmpty(detail)) {
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.T0061), ToastUtil.duration);
            return;
        }
        String province = null, city = null, area = null;
        // The text "P C D" splits into province P, city C and area D. A picker row whose area is
        // "" gives "P C ", which the trim on location turns into "P C", so there are two parts and
        // area becomes "".
        String[] parts = location.split(" ");
        // Each pass assigns the same three values, so the result equals a single pass; location is
        // non-empty here, so at least one pass runs.
        for (int i = 0; i < location.length(); i++) {
            province = parts[0];
            city = parts[1];
            area = parts.length > 2 ? parts[2] : "";
        }
        // The default flag travels as "1" or "0", matching what fillAddressFields reads back.
        String isDefaultStr = "0";
        if (isDefault) {
            isDefaultStr = "1";
        }
        if (addressFrom.equals("ADD_ADDRESS_BEAN")) {//添加地址
            addAddress(name, mobile, province, city, area, detail, isDefaultStr);
        } else if (addressFrom.equals("EDEIT_ADDRESS_BEAN")) {//修改地址
            updateAddress(name, mobile, province, city, area, detail, isDefaultStr);
        }
    }

    public void back() {
        finish();
    }

    /**
     * Flips the default flag and swaps the icon to match; the value is only sent on save.
     */
    public void check() {
        isDefault = !isDefault;
        if (isDefault) {
            ivCheck.setImageResource(R.drawable.ic_check_circle24_24);
        } else {
            ivCheck.setImageResource(R.drawable.ic_check_circle_gray24_24);
        }
    }

    /**
     * Hides the keyboard first. The picker opens only when dataLoaded is set, so a tap before
     * parsing finishes has no visible effect.
     */
    public void showAddressPicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvLocationArea.getWindowToken(), 0);
        //条件选择器
        if (dataLoaded) {
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String opt1tx = provinceList.get(options1).getPickerViewText();

                    String opt2tx = cityList.get(options1).get(options2);

                    String opt3tx = areaList.get(options1).get(options2).get(options3);

                    // Joined with single spaces, the format saveAddress splits.
                    String city = opt1tx + " " + opt2tx + " " + opt3tx;

                    tvLocationArea.setText(city);
                }
            });
            pvOptions.setTitleText("城市选择");
            pvOptions.setDividerColor(Color.parseColor("#EFEFEF"));
            pvOptions.setTextColorCenter(Color.BLACK);
            pvOptions.setContentTextSize(20);
            pvOptions.setItemVisibleCount(6);
            pvOptions.setLineSpacingMultiplier(2.0f);
            OptionsPickerView pvOptionsView = pvOptions.build();
            pvOptionsView.setPicker(provinceList, cityList, areaList);
            pvOptionsView.show();
        }
    }

    /**
     * Concatenates the lines of province.json without separators, which leaves the JSON intact. On
     * IOException it returns whatever was read, possibly "".
     */
    public final String readProvinceJson() {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assets = getAssets();
        try (InputStream inputStream = assets.open("province.json");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Expects a top-level JSON array and converts each element to a JsonBean through its string
     * form. Any exception stops parsing and returns the entries read so far. An empty string makes
     * JSONArray throw, so it yields an empty list, and the picker then has no rows even though
     * dataLoaded is set.
     */
    public final ArrayList<JsonBean> parseJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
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

    /**
     * Sends a new address through takeAddress. On success it returns the created AddressBean under
     * "ADD_ADDRESS_BEAN" with result code 40000 and closes the screen; on error the screen stays
     * open.
     */
    public final void addAddress(String name, String mobile, String province,
                            String city, String area, String detail, String isDefaultStr) {
        retrofitLoader.takeAddress(this, name, mobile, province, city, area, detail, isDefaultStr, new RxCallBack<AddressBean>() {
            @Override
            public void onNext(AddressBean addressBean) {
                Intent intent = new Intent();
                intent.putExtra("ADD_ADDRESS_BEAN", addressBean);
                setResult(40000, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Same as addAddress but sends addressId and puts the result under "EDEIT_ADDRESS_BEAN"; both
     * use code 40000, so the caller tells them apart by the extra key.
     */
    public final void updateAddress(String name, String mobile, String province,
                               String city, String area, String detail, String isDefaultStr) {
        retrofitLoader.takeEditeAddress(this, addressId + "", name, mobile, province, city, area, detail, isDefaultStr, new RxCallBack<AddressBean>() {
            @Override
            public void onNext(AddressBean addressBean) {
                Intent intent = new Intent();
                intent.putExtra("EDEIT_ADDRESS_BEAN", addressBean);
                setResult(40000, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
