/*
 * Car brand picker. initEvent starts loadCarList, and its response fills models and calls
 * setupRecyclerView, which builds the adapter, the letter header decoration, groups and the side
 * index bar. From then on, the scroll listener moves the index bar to the letter of the first
 * visible row, and picking a letter on the bar scrolls the list to it. Tapping a brand loads its
 * model versions into a bottom dialog. A version chosen there, or one returned by
 * CarTypeSearchActivity, goes back to the caller as "id"/"name" extras and the picker finishes.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarModelBean;
import com.aldarel.apps.cxyh.bean.CarModelListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.car.IndexBar;
import com.aldarel.apps.cxyh.wediget.car.IndexLayout;
import com.aldarel.apps.cxyh.wediget.car.NormalDecoration;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型选择
 */
public class CarTypeActivity extends BaseActivity implements CarTypeAdapter.OnItemClickListener {


    public TextView mTvTitle;
    public TextView mTvSearch;
    public RecyclerView mRecycler;
    public IndexLayout mIndexLayout;
    /**
     * Letter last pushed to the index bar. The scroll listener updates the bar only when the first
     * visible row's letter differs from this value, so starting at "-1" makes the first letter
     * seen trigger an update.
     */
    public String currentLetter = "-1";
    /**
     * Assigned only when mTvSearch exists at click time, and reused for later search launches.
     */
    public ActivityOptionsCompat transitionOptions;
    public NormalDecoration decoration;

    /**
     * Flat list of every brand across all server groups, in server order. Adapter positions,
     * header names and index-bar jumps all index into it.
     */
    public final List<CarModelBean.ItemBean.ModelBean> models = new ArrayList<>();
    /**
     * Distinct letters of models in first-seen order. It is null until setupRecyclerView has run.
     */
    public List<String> groups;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override
    public void initEvent() {
        loadCarList();
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // A negative position means nothing is visible, and the following check
                    // returns early in that case.
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // 显示悬浮index
                    if (models == null || firstVisibleItemPosition < 0) return;
                    // Example: rows with letters A, A, B, C, C and first visible position 3 give
                    // key C. groups is A, B, C, so the bar is set to index 2. Scrolling within C
                    // changes nothing because currentLetter already equals C.
                    String key = models.get(firstVisibleItemPosition).getLetter();
                    if (!currentLetter.equals(key)) {
                        currentLetter = key;
                        // groups holds each letter once, so at most one index matches even though
                        // the loop does not break.
                        for (int i = 0; i < groups.size(); i++) {
                            if (key.equals(groups.get(i))) {
                                if (mIndexLayout != null)
                                    mIndexLayout.getIndexBar().setChangeIndex(i);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the shared RetrofitLoader on first use. The loading indicator is dismissed in both
     * the success and the error callback.
     */
    public final void loadCarList() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        showLoading();
        retrofitLoader.getCarList(this, new RxCallBack<CarModelBean>() {
            @Override
            public void onNext(CarModelBean baseBean) {
                dismissLoading();
                // Dismissing first clears the indicator even when the screen is closing or the
                // payload has no items. In those cases the list is left untouched.
                if (isFinishing()) return;
                if (baseBean.getItems() == null) return;
                // The old list is cleared, then each ItemBean's carModelList is appended in turn,
                // so models keeps the server's grouping order.
                models.clear();
                for (CarModelBean.ItemBean itemBean : baseBean.getItems()) {
                    models.addAll(itemBean.getCarModelList());
                }
                setupRecyclerView();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    public final void setupRecyclerView() {
        // The adapter copies models, so it only shows the list as it was at this call.
        CarTypeAdapter adapter = new CarTypeAdapter(this);
        adapter.setItems(models);
        adapter.setOnItemClickListener(this);
        // Header text for a position is that row's letter, so consecutive rows with the same
        // letter share one header text.
        decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                return models.get(pos).getLetter();
            }
        };
        //决定空格的高度
        decoration.setHeaderHeight(MoorDensityUtil.dp2px(32));
        decoration.setTextSize(MoorDensityUtil.dp2px(15));
        // Final so that the index-bar listener below can scroll with this same manager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        // 初始化数据源集合
        if (models != null) {
            // Example: letters A, A, B, C, C yield groups A, B, C. The contains check keeps
            // duplicates out.
            groups = new ArrayList<>();
            for (CarModelBean.ItemBean.ModelBean modelBean : models) {
                if (!groups.contains(modelBean.getLetter())) {
                    groups.add(modelBean.getLetter());
                }
            }
        }
        if (models != null) {
            mIndexLayout.setIndexBarHeightRatio(0.8f);//索引条的高度为总高度的百分之八十
            mIndexLayout.setCircleTextColor(Color.WHITE);
            mIndexLayout.setCircleRadius(100f);
            mIndexLayout.setCirCleTextSize(120);
            mIndexLayout.setDrawByTouch(true);
            mIndexLayout.setCircleColor(ContextCompat
                    .getColor(this,R.color.car_index));
            // The bar shows exactly groups, so bar index i matches groups.get(i), which the scroll
            // listener depends on.
            mIndexLayout.getIndexBar().setIndexsList(groups);
            mIndexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
                @Override
                public void onIndexChanged(String word) {
                    // Jumps to the first row with the chosen letter and pins it at the top (offset
                    // 0). For example, with A, A, B, C, C, picking B scrolls to position 2. An
                    // unknown letter leaves the list where it is.
                    for (int i = 0; i < models.size(); i++) {
                        if (word.equals(models.get(i).getLetter())) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the one used when opening CarTypeSearchActivity. A cancelled search,
        // or a result with no data, keeps this screen open.
        if (resultCode == RESULT_OK && requestCode == 6) {
            if (data != null) {
                // The search's id and name are copied into this screen's own result, so the caller
                // gets the same extras whichever way the version was picked.
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // decoration exists only after the list has loaded, hence the null check.
        if (decoration != null)
            decoration.release();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(R.string.vip_select_car);
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, CarTypeSearchActivity.class);
                // mTvSearch is shared under the name SHARED_ELEMENT. If the view or options are
                // missing, the search opens without a transition but still with request code 6.
                if (mTvSearch != null)
                    transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, mTvSearch, "SHARED_ELEMENT");
                if (transitionOptions != null)
                    startActivityForResult(intent, 6, transitionOptions.toBundle());
                else
                    startActivityForResult(intent, 6);
                break;
            case R.id.tv_vip_car_other:
                // Manual entry is started as a plain activity and this screen finishes, so nothing
                // comes back here through onActivityResult.
                startActivity(new Intent(this, CarOtherActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(String id, String model) {
        // The adapter passes the brand's id and brand name. The id selects the versions to load,
        // and the name becomes the dialog title.
        loadModelsByParentId(id, model);

    }

    public final void loadModelsByParentId(String id, final String model) {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        showLoading();
        retrofitLoader.getCarModelByParentID(this, id, new RxCallBack<CarModelListBean>() {
            @Override
            public void onNext(CarModelListBean carModelListBean) {
                dismissLoading();
                // No dialog appears if the screen is closing or the server sent no model list.
                if (isFinishing()) return;
                if (carModelListBean.getCarModelList() == null) return;
                showModelDialog(carModelListBean.getCarModelList(), model);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * Bottom dialog listing one brand's versions. Tapping a row ends the whole picker with that
     * version as the result, while closing the dialog leaves the brand list open.
     */
    public final void showModelDialog(List<CarModelListBean.ModelBean> list, String model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme1);
        final View loginView = View.inflate(this, R.layout.dialog_car_model, null);
        builder.setCancelable(true);
        builder.setView(loginView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        // Width and height are applied after show, on the live window attributes.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The multiplication happens before the integer division: a 1920 px screen gives 4 * 1920
        // / 5 = 1536 px.
        wl.height = 4 * ScreenUtil.getScreenHeight(this) / 5;
        dialog.getWindow().setAttributes(wl);
        // 设置Content前设定
        RelativeLayout container = loginView.findViewById(R.id.container);
        LinearLayout content = loginView.findViewById(R.id.content);
        TextView title_content = loginView.findViewById(R.id.tv_title);
        ImageView close = loginView.findViewById(R.id.close);
        FrameLayout.LayoutParams paramsCon = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The container gets the same height as the window so the content area fills the dialog.
        paramsCon.height = 4 * ScreenUtil.getScreenHeight(this) / 5;
        container.setLayoutParams(paramsCon);
        // A non-empty brand name is shown in parentheses after the title text.
        if (!TextUtils.isEmpty(model)) {
            title_content.setText(String.format("选择车型（%s）", model));
        }else {
            title_content.setText("选择车型");
        }
        close.setOnClickListener(v -> dialog.dismiss());
        int size = list.size();
        // Rows are rebuilt only for a non-empty list. With an empty list, the content keeps
        // whatever the dialog layout inflated.
        if (size > 0) {
            content.removeAllViews();
            for (int i = 0; i < size; ++i) {
                View inflate = View.inflate(this, R.layout.item_car_model, null);
                TextView tv = inflate.findViewById(R.id.tv);
                // A version with an empty name keeps the row layout's default text, but the
                // returned name is still that empty value.
                if (!TextUtils.isEmpty(list.get(i).getCarModelVersion()))
                    tv.setText(list.get(i).getCarModelVersion());
                // finalI pins this row's index for the click lambda, which dismisses the dialog,
                // sets the id and version name as the result, and finishes.
                final int finalI = i;
                tv.setOnClickListener(v -> {
                    dialog.dismiss();
                    String id = list.get(finalI).getId();
                    String name = list.get(finalI).getCarModelVersion();
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                });
                content.addView(inflate);
            }
        }
    }


}
