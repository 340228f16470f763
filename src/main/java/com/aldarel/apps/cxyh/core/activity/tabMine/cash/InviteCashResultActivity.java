/*
 * Shows the result of an invite-cash withdrawal claim and lets the user close it. The view fields
 * are the ones InviteCashResultActivity_ViewBinding assigns. initData sets the title and installs
 * the toolbar as the action bar. initEvent copies the amount, two step labels and an info line
 * from the intent's "bundle" extra into those views. The toolbar menu item and the back button
 * both only finish the activity, each gated by Util.checkClickInterval.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.Objects;

/**
 * 邀请金 提现 申领结果页
 */

public class InviteCashResultActivity extends BaseActivity {

    public TextView mTvStep2;
    public TextView mTvStep1;
    public TextView mTvMoney;
    public TextView mTvName;
    public TextView tvTitle;
    public Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_cash_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.invite_cash_result_title));
        setSupportActionBar(mToolbar);
        // Throws if no action bar was installed; the toolbar's own title is hidden because tvTitle
        // carries the page title.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String amount = bundle.getString("amount");
                String step1 = bundle.getString("step1");
                String step2 = bundle.getString("step2");
                String info = bundle.getString("info");

                // A missing or empty value leaves the text the layout already shows, so only
                // supplied entries override it.
                if (!TextUtils.isEmpty(step2)) {
                    mTvStep2.setText(step2);
                }
                if (!TextUtils.isEmpty(step1)) {
                    mTvStep1.setText(step1);
                }
                if (!TextUtils.isEmpty(amount)) {
                    mTvMoney.setText(amount);
                }
                if (!TextUtils.isEmpty(info)) {
                    mTvName.setText(info);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu item uses a custom action view, so the click listener goes on its inner text
        // view rather than through onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.toolbar_menu_item);
        View view = menuItem.getActionView();
        TextView tvToolbar = view.findViewById(R.id.tv_toolbar_menu_item);
        tvToolbar.setOnClickListener(arg0 -> {
            if (!Util.checkClickInterval()) return;
            finish();
        });
        return true;
    }

    @Override
    public boolean useImmersionBar() {
        // Returns false; the status bar for this page is styled directly in initData instead.
        return false;
    }

    /**
     * Bound only to the back button, so it finishes without checking the view id.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        finish();
    }
}
