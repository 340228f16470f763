/*
 * Shows a user's profile header and a tabbed pager of that user's content, with extra controls
 * when the viewed id matches the signed-in id kept in preferences. initEvent sets userId and
 * isSelf first, because the tab titles, the pages and the header all branch on isSelf. It then
 * builds the tabs, wires the pager, styles the tabs and starts the profile request. loadUserCenter
 * fills the header through bindHeader, and onResume repeats that request once an earlier one has
 * answered. Clicks arrive through onViewClicked from the generated binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.VipStatusPagerAdapter;
import com.aldarel.apps.cxyh.bean.UserCenterBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonalCenterActivity extends BaseActivity {

    /**
     * These header views are assigned by PersonalCenterActivity_ViewBinding and set back to null
     * on unbind.
     */
    public CircleImageView mIvAvatar;
    public TextView mTvEdit;
    public TextView mTvNickName;
    public ImageView mIvGender;
    public TextView mTvPersonalSign;
    public TextView mTvNumType;
    public ImageView mIvSignWrite;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    /**
     * tabTitles feed the custom tab views by index, while pageTitles and fragments go to the pager
     * adapter; all three hold two entries for the user's own profile and one otherwise.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public PersonalVNewsFragment vNewsFragment;
    public PersonalPraiseFragment praiseFragment;
    public int userId;
    public boolean isSelf;
    /**
     * Stays false until the first profile response or error, so the onResume that follows creation
     * does not send a second request alongside the initial one.
     */
    public boolean needRefresh;
    /**
     * Last header data received; onViewClicked reads its signature, so it stays null until a load
     * succeeds.
     */
    public UserCenterBean userCenter;

    @Override
    public void initEvent() {
        // Without an intent, userId stays 0 and isSelf stays false. Otherwise both ids default to
        // 0, so a missing extra and a missing stored id still compare equal and mark the page as
        // the user's own.
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getIntExtra("USER_UID", 0);
            int mine = (int) SpManager.getInstance(this).get("USER_UID", 0);
            isSelf = userId == mine;
        }
        // Order matters: each step below reads isSelf, and initTabLayout styles the tabs that
        // setupViewPager leaves behind.
        setupTabTitles();
        setupViewPager();
        initTabLayout();
        loadUserCenter(userId);
    }

    public final void loadUserCenter(int userId) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // The id goes to the request as a decimal string, so 42 becomes "42".
        retrofitLoader.getPersonalCenter(PersonalCenterActivity.this,
                userId + "", new RxCallBack<UserCenterBean>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(UserCenterBean bean) {
                        // Set before the guards so that even an empty or late reply enables the
                        // reload in onResume.
                        needRefresh = true;
                        // Skips view updates once the activity is closing.
                        if (isFinishing())
                            return;
                        if (bean == null)
                            return;
                        userCenter = bean;
                        // Counts are joined with double tabs: reportSum 3, praiseSum 10 and
                        // commentSum 2 show "V报:3\t\t获赞:10\t\t评论:2". The locale lint warning is
                        // silenced for this default-locale format.
                        mTvNumType.setText(String.format("V报:%d\t\t获赞:%d\t\t评论:%d",
                                bean.getReportSum(), bean.getPraiseSum(), bean.getCommentSum()));
                        bindHeader(bean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        needRefresh = true;
                        if (isFinishing())
                            return;
                        if (ex instanceof ApiException) {
                            // Only error code 20008 changes the header, replacing the name and
                            // signature with the deregistered-account texts; any other failure
                            // leaves the header as it was.
                            if (((ApiException) ex).getErrorCode() == 20008) {
                                mTvNickName.setText("该用户已注销");
                                mTvPersonalSign.setText(getResources().getString(R.string.signature_empty_other));
                            }
                        }
                    }
                });
    }

    public final void bindHeader(UserCenterBean bean) {
        // Every call here dereferences bean.getUser(), so the response must carry a user object.
        GlideUtil.loadPlaceholder(this, bean.getUser().getAvatar(), mIvAvatar, R.mipmap.ic_avatar_placeholder);
        // An empty name keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(bean.getUser().getName())) {
            mTvNickName.setText(bean.getUser().getName());
        }
        // Sex 1 shows the male icon; 0 and any other value show the female one.
        if (bean.getUser().getSex() == 1) {
            mIvGender.setImageResource(R.mipmap.ic_gender_male);
        } else {
            mIvGender.setImageResource(R.mipmap.ic_gender_female);
        }
        // For other users the edit controls are INVISIBLE rather than GONE, so the header keeps
        // its layout. The empty-signature text also differs: the own-profile text here, the
        // other-user text in the else branch.
        if (isSelf) {
            mTvEdit.setVisibility(View.VISIBLE);
            mIvSignWrite.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getUser().getSignature()))
                mTvPersonalSign.setText(bean.getUser().getSignature());
            else
                mTvPersonalSign.setText(getResources().getString(R.string.signature_empty_own));
        } else {
            mTvEdit.setVisibility(View.INVISIBLE);
            mIvSignWrite.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(bean.getUser().getSignature()))
                mTvPersonalSign.setText(bean.getUser().getSignature());
            else
                mTvPersonalSign.setText(getResources().getString(R.string.signature_empty_other));
        }
    }

    public final View createTabView(int pos) {
        // The view is inflated without a parent, so its root layout params apply only once
        // TabLayout attaches it. pos must be a valid index into tabTitles.
        View tab = LayoutInflater.from(this).inflate(R.layout.item_home_6, null);
        final TextView tv_tab = tab.findViewById(R.id.tab_item_text);
        tv_tab.setText(tabTitles.get(pos));
        return tab;
    }

    public final void setupViewPager() {
        // Both fragments are created even for other users, but only the V报 page is added when
        // isSelf is false.
        vNewsFragment = PersonalVNewsFragment.newInstance("V报", userId);
        praiseFragment = PersonalPraiseFragment.newInstance("点赞", userId);
        // Clearing keeps a repeated call from stacking duplicate pages.
        if(fragments.size()>0){
            fragments.clear();
        }
        pageTitles.clear();
        if (isSelf) {
            pageTitles.add("V报");
            pageTitles.add("点赞");
            fragments.add(vNewsFragment);
            fragments.add(praiseFragment);
        } else {
            pageTitles.add("V报");
            fragments.add(vNewsFragment);
        }
        VipStatusPagerAdapter adapter = new VipStatusPagerAdapter(getSupportFragmentManager(), tabTitles, pageTitles, fragments);
        mViewPager.setAdapter(adapter);
        // 将 TabLayout 和 ViewPager 关联起来。
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps both pages of the own profile alive while switching between them.
        mViewPager.setOffscreenPageLimit(2);
    }

    public final void setupTabTitles() {
        // These tabs are added before the pager is wired. setupWithViewPager then rebuilds the tab
        // list from the adapter, so the count here must match pageTitles for the index lookups in
        // initTabLayout.
        if (isSelf) {
            tabTitles.add(getResources().getString(R.string.personal_tab_v_news));
            tabTitles.add(getResources().getString(R.string.personal_tab_liked));
        } else {
            tabTitles.add(getResources().getString(R.string.personal_tab_v_news));
        }
        for (String pageTitle : tabTitles) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(pageTitle);
            mTabLayout.addTab(tab);
        }
    }

    public final void initTabLayout() {
        // Each tab gets a custom view whose label is the tabTitles entry at the same index.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // The tab selected once wiring finishes starts out bold; requireNonNull throws if no tab
        // is selected.
        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Bolds the label of a selected tab and resets it to normal otherwise. Nothing changes unless
     * the tab's custom view is a TextView.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        if (view != null) {
            if (view instanceof TextView) {
                final TextView textView = view.findViewById(R.id.tab_item_text);
                // The label text is refreshed from the tab's own text on every style change.
                textView.setText(tab.getText());
                if (isSelected) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load comes from initEvent. Later resumes, such as returning from the edit or
        // signature screens, refresh the header only after that first load has answered.
        if (needRefresh)
            loadUserCenter(userId);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    public void onViewClicked(View view) {
        // Repeat clicks that fall inside the interval Util.checkClickInterval enforces are
        // dropped.
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_modify:
                Intent intent = new Intent(PersonalCenterActivity.this, PersonalDataActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_sign_write:
                Intent writeIntent = new Intent(this, PersonalSignActivity.class);
                // The current signature is passed only once a profile has loaded; before that the
                // signature screen opens without it.
                if (null != userCenter) {
                    writeIntent.putExtra("signature", userCenter.getUser().getSignature());
                }
                startActivity(writeIntent);
                break;
        }
    }

}
