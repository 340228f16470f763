/*
 * Shows a city picker. loadCityData reads the asset city.json into three lists, and
 * CityListAdapter draws them as a location row, a hot-city grid and lettered sections. The letter
 * bar and the scroll callbacks drive a floating letter overlay, and typing filters a separate
 * search list. initEvent runs initView, setupCityList, setupSearchListeners and requestLocation in
 * that order, because the handler, search adapter and locatedCity made in initView are read by the
 * later steps and by the first getView. Picking a city writes it under "location_city" in
 * SpManager and finishes; a location fix writes that key too, plus coordinates and address.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.location;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.binding.Bind;
import com.aldarel.apps.cxyh.binding.ViewBinder;
import com.aldarel.apps.cxyh.constant.CityEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.JsonReadUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.LetterListView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the scroll listener of the full city list and as the listener passed to
 * requestSingleFreshLocation, so both sets of callbacks below run on this instance.
 */
public class ChangeLocaActivity extends BaseActivity implements AbsListView.OnScrollListener, TencentLocationListener {
    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public RelativeLayout mLayoutTitle;
    public EditText mEtLocateContent;
    public ListView mTotalCityLv;
    public LetterListView mLettersLv;
    public ListView mSearchCityLv;
    public TextView mNoSearchResultTv;

    /**
     * 右侧字母提示
     */
    public HashMap<String, Integer> letterPositions;

    /**
     * Points at the city text in the most recently built location row; it is null until that row
     * has been rendered, so the location callbacks check it before use.
     */
    public TextView currentCityView;// 自动定位的城市
    public ChangeLocaActivity.CityListAdapter cityListAdapter;//普通城市列表适配器
    public SearchCityListAdapter searchCityListAdapter;//搜索城市列表适配器

    /**
     * Holds a cached city, the last fix, or the failure text "定位失败"; the location row compares
     * against that exact text to decide whether to show a city and enable its click handlers.
     */
    public String locatedCity;
    /**
     * Like currentCityView, it is set by getView for the location row and stays null until that
     * row exists.
     */
    public TextView relocateView;

    /**
     * Filled by the view binding; gray marks a successful fix on relocateView, and blue marks the
     * retry state set by showLocateFailed.
     */
    public int mGray;
    public int mBlue;

    /**
     * Set to GCJ-02 coordinates in initEvent; onDestroy removes this activity's updates and nulls
     * it.
     */
    public TencentLocationManager locationManager;

    // 浮窗
    public TextView overlayView;
    /**
     * Set by showOverlay; onScroll only updates the overlay while this is true.
     */
    public boolean overlayShown = false;
    public WindowManager windowManager;
    public Handler handler;
    public ChangeLocaActivity.OverlayThread overlayThread;
    /**
     * True only while the list is dragged or flung, so list movement from setSelection does not
     * overwrite the overlay text.
     */
    public boolean scrolling = false;


    /**
     * Holds entries whose key is "热门"; they appear in the hot-city grid and are kept out of
     * allCities.
     */
    public List<CityEntity> hotCities = new ArrayList<>();
    /**
     * Holds every non-hot entry in file order, including the "0" and "1" placeholder entries;
     * CityListAdapter holds this same list object.
     */
    public List<CityEntity> allCities = new ArrayList<>();
    /**
     * 用于搜索的数据集合
     */
    public List<CityEntity> searchableCities = new ArrayList<>();
    /**
     * Filled by filterCities and shared by reference with searchCityListAdapter, so changes here
     * show after notifyDataSetChanged.
     */
    public List<CityEntity> searchResults = new ArrayList<>();
    /**
     * Set when the permission request is refused; while true, the location row shows no city and
     * gets no click handlers.
     */
    public boolean locationDenied = false;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    public void initEvent() {
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        //设置坐标系类型
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        initView();
        setupCityList();
        setupSearchListeners();
        requestLocation();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        //关闭输入法不弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTvTitle.setText(getResources().getString(R.string.home_city_change_title));
    }

    /**
     * Creates the handler and OverlayThread that every overlay hide is posted through, and the
     * search adapter bound to searchResults.
     */
    public final void initView() {
        handler = new Handler();
        overlayThread = new OverlayThread();

        // 搜索城市的适配器
        searchCityListAdapter = new SearchCityListAdapter(this, searchResults);
        //给listView设置适配器
        mSearchCityLv.setAdapter(searchCityListAdapter);

        //读取缓存的location_city
        String locCache = (String) SpManager.getInstance(this).get("location_city", "");
        // A null or empty cache falls back to the failure text, so locatedCity is never null when
        // getView first reads it.
        if (!TextUtils.isEmpty(locCache)) {
            locatedCity = locCache;
        } else {
            locatedCity = "定位失败";
        }
    }

    /**
     * Data must be loaded before the adapter is built, because the adapter constructor scans the
     * list once to fill letterPositions; later changes to allCities do not update that map.
     */
    public final void setupCityList() {
        loadCityData();
        // 城市列表的adapter
        cityListAdapter = new CityListAdapter(this, allCities, hotCities);
        mTotalCityLv.setAdapter(cityListAdapter);//给listView设置适配器
        mTotalCityLv.setOnScrollListener(this);
        mTotalCityLv.setOnItemClickListener((parent, view, position, id) -> {
            // Positions 0 and 1 are the location row and the hot grid, which handle their own
            // taps, so only rows from index 2 on select a city here.
            if (position > 1) {
                CityEntity cityEntity = allCities.get(position);
                saveCityAndFinish(cityEntity.getCityId(), cityEntity.getInitial());
            }
        });
        mLettersLv.setOnTouchingLetterChangedListener(new ChangeLocaActivity.LetterListViewListener());
        showOverlay();
    }

    public final void setupSearchListeners() {
        mSearchCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes searchResults directly, the same list the search adapter
                // displays.
                CityEntity cityEntity = searchResults.get(position);
                saveCityAndFinish(cityEntity.getCityId(), cityEntity.getInitial());
            }
        });
        mEtLocateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the results follow each keystroke; the input is trimmed
                // and lower-cased here before filterCities matches it.
                String searchInput = mEtLocateContent.getText().toString().trim().toLowerCase();
                filterCities(searchInput);
            }
        });

        //软键盘搜索按钮监听
        mEtLocateContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same filter but also hides the keyboard;
                // returning true consumes only that action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard2(mEtLocateContent.getWindowToken());
                    String searchInput = mEtLocateContent.getText().toString().trim().toLowerCase();
                    filterCities(searchInput);
                    return true;
                }
                return false;
            }
        });
    }

    public final void requestLocation() {
        // The first callback runs on grant and the second on refusal; the refusal path relies on
        // showLocateFailed, which does nothing until the location row exists.
        PermissionHelper.requestLocationPermission(() -> {
            //获取定位权限成功
            TencentLocationRequest request = TencentLocationRequest.create();
            // Requests one fresh fix, delivered to onLocationChanged on the main looper, so that
            // callback can touch views directly.
            locationManager.requestSingleFreshLocation(request, this, getMainLooper());
            locationDenied = false;
        }, () -> {
            //用户申请的权限被拒绝了
            ToastUtil.showToastWithDuration(this, "已拒绝权限申请,请手动到设置页面授权!", ToastUtil.duration);
            locationDenied = true;
            showLocateFailed();
        });
    }

    /**
     * 显示浮窗
     */
    public final void showOverlay() {
        // Set before the window is added, so it stays true even when the activity is finishing and
        // the view is never added.
        overlayShown = true;
        overlayView = (TextView) LayoutInflater.from(this).inflate(
                R.layout.item_list_city_select, null);
        // Starts hidden; onScroll and the letter listener show it, and OverlayThread hides it
        // again.
        overlayView.setVisibility(View.INVISIBLE);
        // Builds an 80 dp square application window that neither takes focus nor receives touches,
        // so taps on the list beneath still reach it.
        WindowManager.LayoutParams param = new WindowManager.LayoutParams(
                ScreenUtil.dp2px(this, 80f), ScreenUtil.dp2px(this, 80f),
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        if (!isFinishing()) {
            windowManager.addView(overlayView, param);
        }
    }

    /**
     * Removes the overlay window, stops location updates and drops pending hide callbacks before
     * the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (windowManager != null && overlayView != null) {
            windowManager.removeViewImmediate(overlayView);
            windowManager = null;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }

        if (null != handler) {
            // Clears every queued OverlayThread run, so a delayed hide cannot fire after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * On success, every "市" is removed from the city and the result is trimmed ("北京市" becomes
     * "北京"). That name is saved as location_city and shown in the location row if built;
     * coordinates are saved as "latitude,longitude" and the trimmed address under
     * location_address. The failure paths only reset locatedCity to the failure text and leave the
     * row's views as they are.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        if (error == TencentLocation.ERROR_OK) {
            // 获取城市
            if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                String city = tencentLocation.getCity().replace("市", "").trim();
                SpManager.getInstance(ChangeLocaActivity.this).put("location_city", city);
                locatedCity = city;
                SpManager.getInstance(ChangeLocaActivity.this).put("location_location", tencentLocation.getLatitude() + "," + tencentLocation.getLongitude());
                if (null != currentCityView) {
                    currentCityView.setText(city);
                }
                if (null != relocateView) {
                    relocateView.setText("定位城市");
                    relocateView.setTextColor(mGray);
                }
            } else {
                locatedCity = "定位失败";
            }
            // 获取详细地址信息
            if (!TextUtils.isEmpty(tencentLocation.getAddress())) {
                String getAddrStr = tencentLocation.getAddress().trim();
                SpManager.getInstance(ChangeLocaActivity.this).put("location_address", getAddrStr);
            }
        } else {
            locatedCity = "定位失败";
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * While the user drags or flings, shows the section label of the first visible row, then hides
     * it 700 ms after the last scroll event.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!scrolling) {
            return;
        }

        if (overlayShown) {
            // Uses the raw section key of that row, passed through formatSectionLabel so "0" and
            // "1" appear as their labels.
            String sectionName = allCities.get(firstVisibleItem).getCityName();
            sectionName = formatSectionLabel(sectionName);
            overlayView.setText(sectionName);
            overlayView.setVisibility(View.VISIBLE);
            // Removing before posting restarts the timer, so the overlay stays visible until 700
            // ms after the most recent call.
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 700);
        }
    }

    /**
     * Every other state clears the flag, so movement after the user stops no longer updates the
     * overlay.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING)
            scrolling = true;
        else
            scrolling = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Overlay更新线程
     */
    public class OverlayThread implements Runnable {

        private OverlayThread() {
        }

        @Override
        public void run() {
            // Uses GONE; the callers set it back to VISIBLE before each display.
            overlayView.setVisibility(View.GONE);
        }

    }

    /**
     * Feeds the hot-city grid inside row 1 of CityListAdapter; each cell shows getCityId, which
     * loadCityData fills from the JSON "name" field.
     */
    public class HotCityListAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<CityEntity> cities;

        public HotCityListAdapter(Context context, List<CityEntity> cities) {
            this.cities = cities;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.item_gridview_city, null);
                ViewBinder.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CityEntity city = cities.get(position);
            holder.nameText.setText(city.getCityId());
            return convertView;
        }

        public class ViewHolder {
            @Bind(R.id.city_grid_text)
            public TextView nameText;

            private ViewHolder() {
            }
        }
    }

    /**
     * 进行了扩展，增加三种类型的item
     */
    public class CityListAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<CityEntity> cities;// 城市列表
        public List<CityEntity> hotCities;// 热门城市列表
        public Context context;

        /**
         * Fills the activity's letterPositions with the first index of each section, keyed by its
         * formatted label. For keys "0","1","A","A","B" at indexes 0 to 4 the map becomes {定位:0,
         * 热门:1, A:2, B:4}; index 0 is compared with a single space rather than a previous entry.
         */
        public CityListAdapter(Context context, List<CityEntity> cities,
                               List<CityEntity> hotCities) {
            this.context = context;
            this.cities = cities;
            this.hotCities = hotCities;
            inflater = LayoutInflater.from(context);
            letterPositions = new HashMap<>();

            for (int i = 0; i < cities.size(); i++) {
                String sectionName = cities.get(i).getCityName();
                String formerSection = (i - 1 >= 0) ? cities.get(i - 1)
                        .getCityName() : " ";
                if (!formerSection.equals(sectionName)) {
                    letterPositions.put(formatSectionLabel(sectionName), i);
                }
            }
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;// 返回所有的类型
        }

        @Override
        public int getItemViewType(int position) {
            //标记类型
            return Math.min(position, 2);
        }

        /**
         * Position 0 gets type 0, position 1 gets type 1 and every later position gets type 2,
         * matching the three types declared; ListView recycles convertViews only within a type, so
         * type 2 holders never receive location or grid views.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChangeLocaActivity.CityListAdapter.ViewHolder holder = null;
            int type = getItemViewType(position);
            switch (type) {
                // The location row is inflated fresh on each call and its views replace
                // currentCityView and relocateView, so the location callbacks update the newest
                // copy.
                case 0:// 定位
                    convertView = inflater
                            .inflate(R.layout.item_views_location, null);
                    currentCityView = (TextView) convertView
                            .findViewById(R.id.current_city_text);
                    relocateView = convertView
                            .findViewById(R.id.relocate_text);
                    ImageView ivBtnBack = convertView
                            .findViewById(R.id.iv_btn_back);

                    // The city text and click handlers are set only for a known, permitted
                    // location; tapping the city or the back image then just finishes, without
                    // writing anything.
                    if (!locatedCity.equals("定位失败") && !locationDenied) {
                        currentCityView.setText(locatedCity);
                        currentCityView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (!locatedCity.equals("定位失败")) {
                                    finish();
                                }
                            }
                        });
                        ivBtnBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!locatedCity.equals("定位失败")) {
                                    finish();
                                }
                            }
                        });
                    }
                    break;
                // A new grid and HotCityListAdapter are built on every call for this row; tapping
                // a hot city saves it the same way a normal row does.
                case 1:// 热门城市
                    convertView = inflater.inflate(R.layout.city_list_item_hot,
                            null);
                    GridView hotCityGridView = (GridView) convertView
                            .findViewById(R.id.hot_city_gridView);
                    HotCityListAdapter adapter = new HotCityListAdapter(context,
                            hotCities);
                    hotCityGridView.setAdapter(adapter);
                    hotCityGridView
                            .setOnItemClickListener((parent1, view, position1, id) -> {
                                CityEntity city = hotCities.get(position1);
                                saveCityAndFinish(city.getCityId(), city.getInitial());
                            });
                    break;
                case 2:// 城市
                default:
                    // Reuses the holder that ViewBinder filled when ListView passes back a
                    // recycled type 2 row.
                    if (convertView == null) {
                        holder = new ChangeLocaActivity.CityListAdapter.ViewHolder();
                        convertView = inflater.inflate(
                                R.layout.item_city, null);
                        ViewBinder.bind(holder, convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (ChangeLocaActivity.CityListAdapter.ViewHolder) convertView.getTag();
                    }
                    CityEntity city = cities.get(position);//从全局集合里获取CityEntity对象
                    holder.letterText.setVisibility(View.VISIBLE);//设置为可见
                    //给TextView赋值，并格式化
                    holder.letterText.setText(formatSectionLabel(city.getCityName()));
                    holder.nameText.setText(city.getCityId());

                    // A row shows its letter header and divider only when its key differs from the
                    // previous entry's key: two "A" entries at 2 and 3 give a header at 2 and none
                    // at 3. This case is reached only from position 2 on, so the check always
                    // runs.
                    if (position >= 1) {//判断,如果是大于等于1的时候
                        //上一个名字与当前的名字是一样的
                        if (cities.get(position - 1).getCityName()
                                .equals(city.getCityName())) {

                            holder.dividerView.setVisibility(View.GONE);//将分割线隐藏
                            holder.letterText.setVisibility(View.GONE);//将小标题隐藏
                        } else {
                            holder.dividerView.setVisibility(View.VISIBLE);//将分割线显示
                            holder.letterText.setVisibility(View.VISIBLE);//将小标题显示
                        }
                    }
                    break;
            }
            return convertView;
        }

        // 城市列表 ViewHolder
        public class ViewHolder {
            @Bind(R.id.catalog)
            public TextView letterText;
            @Bind(R.id.city_name_tv)
            public TextView nameText;
            @Bind(R.id.m_divide_line)
            public View dividerView;

            private ViewHolder() {
            }
        }
    }

    /**
     * 用于搜索结果的城市列表适配器
     */
    public class SearchCityListAdapter extends BaseAdapter {

        public List<CityEntity> cities;
        public LayoutInflater inflater;

        /**
         * Keeps the list passed in, which in this activity is searchResults, so filterCities
         * updates it in place.
         */
        public SearchCityListAdapter(Context context, List<CityEntity> cities) {
            this.cities = cities;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChangeLocaActivity.SearchCityListAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new ChangeLocaActivity.SearchCityListAdapter.ViewHolder();
                convertView = inflater.inflate(
                        R.layout.item_city, null);
                ViewBinder.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChangeLocaActivity.SearchCityListAdapter.ViewHolder) convertView.getTag();
            }

            CityEntity city = cities.get(position);
            // Search results never show section headers.
            holder.letterText.setVisibility(View.GONE);
            holder.nameText.setText(city.getCityId());

            return convertView;
        }

        public class ViewHolder {
            @Bind(R.id.catalog)
            public TextView letterText;
            @Bind(R.id.city_name_tv)
            public TextView nameText;

            private ViewHolder() {
            }
        }
    }

    /**
     * Jumps the full list to the first row of the touched letter's section and shows the letter in
     * the overlay for 500 ms; letters missing from letterPositions are ignored.
     */
    public class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {

        private LetterListViewListener() {
        }

        @Override
        public void onLetterChanged(String letter) {
            // Cleared so that the onScroll triggered by setSelection does not replace the letter
            // with the new first row's section.
            scrolling = false;
            if (letterPositions.get(letter) != null) {
                int position = letterPositions.get(letter);
                mTotalCityLv.setSelection(position);
                overlayView.setText(letter);
                overlayView.setVisibility(View.VISIBLE);
                handler.removeCallbacks(overlayThread);
                // 延迟500毫秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 500);
            }
        }

    }


    /**
     * 点击返回关闭当前页面
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Clears all three lists first, so calling it again rebuilds them instead of appending. Each
     * JSON entry maps "name" to cityId, "key" to cityName (the section key), "full" to pinyin,
     * "first" to provinceName and "code" to initial. Entries keyed "热门" go only to hotCities and
     * the rest to allCities; of those, only keys other than "0" and "1" are searchable.
     */
    public void loadCityData() {
        hotCities.clear();
        allCities.clear();
        searchableCities.clear();

        String cityJsonString = JsonReadUtil.readAssetText(this, "city.json"); // 读取城市列表json字符串
        try {
            JSONObject jsonContent = new JSONObject(cityJsonString);
            JSONArray jsonArr = jsonContent.getJSONArray("City");
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                String cityId = jsonObj.getString("name");
                String cityName = jsonObj.getString("key");
                String cityPinyin = jsonObj.getString("full");
                String provinceName = jsonObj.getString("first");
                String initial = jsonObj.getString("code");
                CityEntity citySelect = new CityEntity();
                citySelect.setCityId(cityId);
                citySelect.setCityName(cityName);
                citySelect.setPinyin(cityPinyin);
                citySelect.setProvinceName(provinceName);
                citySelect.setInitial(initial);

                //如果是热门
                if (cityName.equals("热门")) {
                    hotCities.add(citySelect);
                } else {
                    //如果是真实可搜索的城市，不包括 自动定位，热门
                    if (!citySelect.getCityName().equals("0")
                            && !citySelect.getCityName().equals("1")) {
                        searchableCities.add(citySelect);
                    }
                    allCities.add(citySelect);
                }
            }
        } catch (JSONException e) {
            // A malformed file or entry stops parsing at that point, and the lists keep what was
            // read before it.
            e.printStackTrace();
        }
    }

    /**
     * Empty input clears the results and restores the full list and letter bar. Non-empty input
     * hides them and keeps each searchable city whose getCityId, pinyin or provinceName contains
     * the keyword; contains is case-sensitive, so the lower-cased input matches only lowercase
     * data.
     */
    public final void filterCities(String keyword) {
        searchResults.clear();
        if (TextUtils.isEmpty(keyword)) {
            mTotalCityLv.setVisibility(View.VISIBLE);
            mLettersLv.setVisibility(View.VISIBLE);
            mSearchCityLv.setVisibility(View.GONE);
            mNoSearchResultTv.setVisibility(View.GONE);
        } else {
            mTotalCityLv.setVisibility(View.GONE);
            mLettersLv.setVisibility(View.GONE);
            //本地查询
            for (int i = 0; i < searchableCities.size(); i++) {
                final CityEntity cityEntity = searchableCities.get(i);
                if (cityEntity.getCityId().contains(keyword)
                        || cityEntity.getPinyin().contains(keyword)
                        || cityEntity.getProvinceName().contains(keyword)) {
                    searchResults.add(cityEntity);
                }
            }
            // After a non-empty search, exactly one of the result list and the no-result text is
            // visible.
            if (searchResults.size() != 0) {
                //如果匹配结果不为空
                mNoSearchResultTv.setVisibility(View.GONE);
                //显示结果列表
                mSearchCityLv.setVisibility(View.VISIBLE);
            } else {//没有匹配结果
                //显示没有匹配结果组件，并提示没有结果
                mNoSearchResultTv.setVisibility(View.VISIBLE);
                //隐藏搜索列表
                mSearchCityLv.setVisibility(View.GONE);
            }
            //通知搜索列表的adapter更新数据
            searchCityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs both location-row views; before getView has built that row, nothing changes, including
     * locatedCity. The retry text reruns requestLocation when tapped.
     */
    public final void showLocateFailed() {
        if (relocateView != null) {
            if (currentCityView != null) {
                locatedCity = "定位失败";
                currentCityView.setText("定位失败");
                relocateView.setText("重新定位");
                relocateView.setTextColor(mBlue);
                relocateView.setOnClickListener(v -> requestLocation());
            }
        }
    }

    /**
     * Writes only the first argument, under the same "location_city" key the location fix uses, so
     * a manual pick overwrites the detected city; callers pass getCityId there.
     */
    public final void saveCityAndFinish(String cityName, String cityId) {
        //存
        SpManager.getInstance(ChangeLocaActivity.this).put("location_city", cityName);
        finish();
    }


    /**
     * A null token, as from a view not attached to a window, is ignored.
     */
    public void hideKeyboard2(IBinder binder) {
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Turns the placeholder keys "0" and "1" into the location and hot labels and returns every
     * other key unchanged, so headers, overlay text and letterPositions keys share one form.
     */
    public final String formatSectionLabel(String label) {
        if (label.equals("0")) {
            return "定位";
        }
        if (label.equals("1")) {
            return "热门";
        }
        return label;
    }
}
