/*
 * Lets the user search car models by keyword and returns the picked model to the calling screen as
 * an activity result. initEvent sets up the list, the empty view, the item click that ends the
 * screen and the keyboard search action. The keyboard action and the search button both lead to
 * search(). search() either clears the list locally or sends one request and fills the adapter
 * from its callback. The view fields and mBlue are set by the companion view binding, so they must
 * be assigned before initEvent runs, since it reads mRecycler's parent at once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarModelListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.KeyBoardUtils;

import java.util.Objects;

public class CarTypeSearchActivity extends BaseActivity {

    public ImageView mIvBack;
    public CleanableEditText mEtSearch;
    public TextView mTvSearch;
    public RecyclerView mRecycler;
    public CarTypeSearchAdapter searchAdapter;
    public View emptyView;
    /**
     * Colour used to highlight matched keyword text; the view binding resolves it from a colour
     * resource.
     */
    public int mBlue;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type_search;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        // The field is tagged with the shared element name for the activity transition. The 500 ms
        // delay lets the screen settle before the field takes focus and the soft keyboard opens.
        if (mEtSearch != null) {
            ViewCompat.setTransitionName(mEtSearch, "SHARED_ELEMENT");
            mEtSearch.postDelayed(() -> {
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                mEtSearch.findFocus();
                KeyBoardUtils.openKeyboard(mEtSearch, this);
            }, 500);
        }
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params. It is given to the adapter only on the paths where the result is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_car_type_search_empty, (ViewGroup) mRecycler.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_no_data);
        tvEmpty.setText("抱歉～没有找到您需要的品牌车型");
        searchAdapter = new CarTypeSearchAdapter(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The caller receives the model's id under "id" and its version text under "name" with
            // RESULT_OK, and this screen closes right after.
            String id = Objects.requireNonNull(searchAdapter.getItem(position)).getId();
            String carModelVersion = Objects.requireNonNull(searchAdapter.getItem(position)).getCarModelVersion();
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("name", carModelVersion);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        initSearchListener();
    }

    public final void search() {
        final String keyword = TTUtil.getInputText(mEtSearch);
        // An empty keyword never reaches the server: the list is emptied and the empty view is
        // shown at once.
        if (TextUtils.isEmpty(keyword)) {
            searchAdapter.getData().clear();
            searchAdapter.setEmptyView(emptyView);
            searchAdapter.notifyDataSetChanged();
            return;
        }

        // The loader is created lazily on the first real search.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        showLoading();
        retrofitLoader.getSearchCarModel(this, keyword, new RxCallBack<CarModelListBean>() {
            @Override
            public void onNext(final CarModelListBean carModelListBeans) {
                // Loading is dismissed before the finishing check, so the indicator is closed even
                // when the screen is going away.
                dismissLoading();
                if (isFinishing()) return;
                // A null or empty model list is handled the same way as an empty keyword.
                if (carModelListBeans.getCarModelList() == null || carModelListBeans.getCarModelList().size() == 0) {
                    searchAdapter.getData().clear();
                    searchAdapter.setEmptyView(emptyView);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    // Keyword and colour are set before setNewData, because convert reads them
                    // during the rebind that setNewData triggers. The captured keyword is the one
                    // that was sent, not whatever the field holds when the reply arrives.
                    searchAdapter.setHighlight(keyword, mBlue);
                    searchAdapter.setNewData(carModelListBeans.getCarModelList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the indicator is closed, and the previous results stay on
                // screen.
                dismissLoading();
            }
        });
    }

    public final void initSearchListener() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the unspecified action (0), the search action, or an Enter key event. Any
            // other action returns false, so default handling goes on.
            if (actionId == 0 ||
                    actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The keyboard is hidden before searching. When nothing has focus, no search runs,
                // yet the action is still reported as handled.
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);

                    search();
                }
                return true;
            }
            return false;
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing with the reverse transition lets the shared search field animate back.
                finishAfterTransition();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
