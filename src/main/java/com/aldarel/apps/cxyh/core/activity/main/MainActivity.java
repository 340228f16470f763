/*
 * Hosts the app's main screen with bottom tabs. initData builds five pager pages in order: home,
 * discover, a blank page at index 2, order and my. The four select methods switch the page, icons
 * and label colours and record selectPosition, which is saved in instance state and replayed on
 * restore. When a new intent arrives, handleLoginType reads LOGIN_TYPE, picks a tab and refreshes
 * the order and my fragments with a reason string. initEvent requests version info, only when
 * storage permission is granted, and a home promotion shown in a dialog after a short delay. The
 * back key moves the task to the background.
 */
package com.aldarel.apps.cxyh.core.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.MainAdapter;
import com.aldarel.apps.cxyh.bean.HomeActionBean;
import com.aldarel.apps.cxyh.bean.VersionBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.snowinglinkpage.SnowingWebPageActivity;
import com.aldarel.apps.cxyh.core.fragment.BlankFragment;
import com.aldarel.apps.cxyh.core.fragment.discoverfragment.DisCoverFragment;
import com.aldarel.apps.cxyh.core.fragment.homefragment.HomeFragment;
import com.aldarel.apps.cxyh.core.fragment.myfragment.MyFragment;
import com.aldarel.apps.cxyh.core.fragment.orderfragment.OrderFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionConstants;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.util.update.AppUtil;
import com.aldarel.apps.cxyh.util.update.UpdateManager;
import com.aldarel.apps.cxyh.wediget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public NoScrollViewPager vpMain;
    public ImageView ivHome;
    public TextView tvHome;
    public ImageView ivDisCover;
    public TextView tvDisCover;
    public ImageView ivService;
    public TextView tvService;
    public ImageView ivMy;
    public TextView tvMy;
    /**
     * Pager pages in index order. Index 2 is a BlankFragment that no select method targets, so
     * selectPosition is always 0, 1, 3 or 4.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public HomeFragment homeFragment;
    public DisCoverFragment disCoverFragment;
    public OrderFragment orderFragment;
    public MyFragment myFragment;
    public MainAdapter pagerAdapter;
    /**
     * Index of the visible page. It is written under "SELECT_POSITION" on save and read back in
     * onRestoreInstanceState.
     */
    public int selectPosition = 0;
    /**
     * Holds the type from the latest intent handled by handleLoginType.
     */
    public String loginType;

    @Override
    public void initEvent() {
        // The version check needs the storage permission group to be granted, but the home
        // promotion request runs either way.
        if (PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.STORAGE"))) {
            checkVersion();
        }
        loadHomeAction();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        homeFragment = HomeFragment.newInstance();
        disCoverFragment = DisCoverFragment.newInstance();
        orderFragment = OrderFragment.newInstance();
        myFragment = MyFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(disCoverFragment);
        fragments.add(BlankFragment.newInstance());
        fragments.add(orderFragment);
        fragments.add(myFragment);
        // ViewPager keeps pages up to this distance from the current one. With five pages, any two
        // indices differ by at most 4 (for example 0 and 4), so every fragment stays alive.
        vpMain.setOffscreenPageLimit(4);
        pagerAdapter = new MainAdapter(getSupportFragmentManager(), fragments);
        vpMain.setNoScroll(true);
        vpMain.setAdapter(pagerAdapter);
        // Shows the home tab first, which also asks homeFragment to refresh with "REQUEST_DATA".
        selectHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    /**
     * Each select method follows the same pattern: reset the status bar, record the position, give
     * the chosen tab its "2" drawable and the orange label, give the other tabs their "1"
     * drawables and grey labels, then jump to the page without animation.
     */
    public void selectHome() {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        selectPosition = 0;
        ivHome.setImageResource(R.drawable.shouye2);
        ivDisCover.setImageResource(R.drawable.faxian1);
        ivService.setImageResource(R.drawable.fuwu1);
        ivMy.setImageResource(R.drawable.wode1);
        tvHome.setTextColor(getResources().getColor(R.color.colorOrange));
        tvDisCover.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvService.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvMy.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        vpMain.setCurrentItem(0, false);
        // The home fragment refreshes with "REQUEST_DATA" every time home is selected, including
        // plain tab taps and restores, not only at start.
        if (homeFragment != null) {
            if (homeFragment != null) {
                homeFragment.onRefresh("REQUEST_DATA");
            }
        }
    }

    public void selectDiscover() {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        selectPosition = 1;
        ivHome.setImageResource(R.drawable.shouye1);
        ivDisCover.setImageResource(R.drawable.faxian2);
        ivService.setImageResource(R.drawable.fuwu1);
        ivMy.setImageResource(R.drawable.wode1);
        tvHome.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvDisCover.setTextColor(getResources().getColor(R.color.colorOrange));
        tvService.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvMy.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        vpMain.setCurrentItem(1, false);
    }

    public void selectService() {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // The service tab is pager index 3 because index 2 holds the blank page.
        selectPosition = 3;
        ivHome.setImageResource(R.drawable.shouye1);
        ivDisCover.setImageResource(R.drawable.faxian1);
        ivService.setImageResource(R.drawable.fuwu2);
        ivMy.setImageResource(R.drawable.wode1);
        tvHome.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvDisCover.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvService.setTextColor(getResources().getColor(R.color.colorOrange));
        tvMy.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        vpMain.setCurrentItem(3, false);
    }

    public void selectMy() {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        selectPosition = 4;
        ivHome.setImageResource(R.drawable.shouye1);
        ivDisCover.setImageResource(R.drawable.faxian1);
        ivService.setImageResource(R.drawable.fuwu1);
        ivMy.setImageResource(R.drawable.wode2);
        tvHome.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvDisCover.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvService.setTextColor(getResources().getColor(R.color.colorCharcoalGrey));
        tvMy.setTextColor(getResources().getColor(R.color.colorOrange));
        vpMain.setCurrentItem(4, false);
    }

    /**
     * Starts the main screen with loginType stored as the "LOGIN_TYPE" extra. When the running
     * instance receives it through onNewIntent, handleLoginType acts on it.
     */
    public static void launch(Context activity, String loginType) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("LOGIN_TYPE", loginType);
        activity.startActivity(intent);
    }

    /**
     * Reads LOGIN_TYPE from the current intent. A missing or empty type changes nothing; otherwise
     * the type chooses a tab and which fragments refresh, and with what reason string.
     */
    public void handleLoginType() {
        Intent intent = getIntent();
        if (intent != null) {
            loginType = intent.getStringExtra("LOGIN_TYPE");
            if (!TextUtils.isEmpty(loginType)) {
                switch (loginType) {
                    // Login from the my tab shows that tab, and both the order and my fragments
                    // refresh with the same reason.
                    case "LOGIN_FROM_MY_FRAGMENT":
                        selectMy();
                        if (orderFragment != null) {
                            if (orderFragment != null) {
                                orderFragment.onRefresh("LOGIN_FROM_MY_FRAGMENT");
                            }
                        }
                        if (myFragment != null) {
                            if (myFragment != null) {
                                myFragment.onRefresh("LOGIN_FROM_MY_FRAGMENT");
                            }
                        }
                        break;
                    // Login from home returns to the home tab, but the order and my fragments
                    // still refresh with "LOGIN_FROM_MY_FRAGMENT", the same reason as the case
                    // above.
                    case "LOGIN_FROM_HOME_FRAGMENT":
                        selectHome();
                        if (orderFragment != null) {
                            if (orderFragment != null) {
                                orderFragment.onRefresh("LOGIN_FROM_MY_FRAGMENT");
                            }
                        }
                        if (myFragment != null) {
                            if (myFragment != null) {
                                myFragment.onRefresh("LOGIN_FROM_MY_FRAGMENT");
                            }
                        }
                        break;
                    // Both types refresh the order and my fragments with
                    // "LOGIN_FROM_ORDER_FRAGMENT", then show the service tab. They are the only
                    // cases that refresh before switching tabs.
                    case "LOGIN_FROM_ORDER_FRAGMENT":
                    case "LOGIN_FROM_TO_CURRENT":
                        if (orderFragment != null) {
                            if (orderFragment != null) {
                                orderFragment.onRefresh("LOGIN_FROM_ORDER_FRAGMENT");
                            }
                        }
                        if (myFragment != null) {
                            if (myFragment != null) {
                                myFragment.onRefresh("LOGIN_FROM_ORDER_FRAGMENT");
                            }
                        }
                        selectService();
                        break;
                    case "PLACE_ORDER_SUCCESS": //下单成功，跳转到订单列表页面，刷新列表
                        // Only the order fragment refreshes here, and the my fragment is left
                        // unchanged.
                        selectService();
                        if (orderFragment != null) {
                            if (orderFragment != null) {
                                orderFragment.onRefresh("PLACE_ORDER_SUCCESS");
                            }
                        }
                        break;
                    // Exit shows the my tab and refreshes both the order and my fragments with
                    // "EXIT".
                    case "EXIT":
                        selectMy();
                        if (orderFragment != null) {
                            if (orderFragment != null) {
                                orderFragment.onRefresh("EXIT");
                            }
                        }
                        if (myFragment != null) {
                            if (myFragment != null) {
                                myFragment.onRefresh("EXIT");
                            }
                        }
                        break;
                    case "OVERDUE_TOKEN":
                        // An expired token goes back to home and refreshes both fragments with
                        // "OVERDUE_TOKEN". Control then continues into default, which only breaks.
                        selectHome();
                        if (orderFragment != null) {
                            if (orderFragment != null) {
                                orderFragment.onRefresh("OVERDUE_TOKEN");
                            }
                        }
                        if (myFragment != null) {
                            if (myFragment != null) {
                                myFragment.onRefresh("OVERDUE_TOKEN");
                            }
                        }
                    // Unrecognised types leave the tab and fragments as they are.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键只将应用退到后台
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            // Returning true consumes the back key, so the activity is not finished and keeps its
            // tab state. Other keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleLoginType, because that method reads getIntent().
        // Without it, the previous intent's type would be handled again.
        setIntent(intent);
        handleLoginType();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, so a bundle saved without a position
            // restores the home tab. Values other than 0, 1, 3 and 4 leave the current selection
            // unchanged.
            int currentPosition = savedInstanceState.getInt("SELECT_POSITION");
            if (currentPosition == 0) {
                selectHome();
            } else if (currentPosition == 1) {
                selectDiscover();
            } else if (currentPosition == 3) {
                selectService();
            } else if (currentPosition == 4) {
                selectMy();
            }
        }
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads write the same key, so the tab survives whichever path the system
        // uses.
        outState.putInt("SELECT_POSITION", selectPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("SELECT_POSITION", selectPosition);
    }

    public final void loadHomeAction() {
        // retrofitLoader is fetched from the RetrofitLoader singleton here if it is still null, so
        // the request does not depend on it having been set elsewhere.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getHomeAction(this, new RxCallBack<HomeActionBean>() {
            @Override
            public void onNext(HomeActionBean data) {
                // The dialog appears only when carouselMiddle has at least one entry and the first
                // entry's status is 0. Later entries are ignored.
                if (data.getCarouselMiddle() == null || data.getCarouselMiddle().size() == 0) {
                    return;
                }
                if (data.getCarouselMiddle().get(0).getStatus() != 0) {
                    return;
                }
                // The dialog opens 500 ms later on a new Handler. It is skipped if the activity is
                // finishing or destroyed by then, since showing a dialog on a dead activity window
                // fails.
                new Handler().postDelayed(() -> {
                    if (!isFinishing() && !isDestroyed()) openHomeAction(MainActivity.this, data);
                }, 500);
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void checkVersion() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getVersion(this, new RxCallBack<VersionBean>() {
            @Override
            public void onNext(VersionBean data) {
                // A null response or missing version info skips the check without any message.
                if (data == null || data.getAppVersionInfo() == null) {
                    return;
                }
                int versionCode = data.getAppVersionInfo().getVersionCode();
                int mode = data.getAppVersionInfo().getMode();
                String version = data.getAppVersionInfo().getVersion();
                String download = data.getAppVersionInfo().getDownload();
                String updateContent = data.getAppVersionInfo().getUpdateContent();
                // The dialog appears only when the server's versionCode is greater than the
                // installed one. For example, 12 against an installed 11 shows it, while 11 or
                // lower does nothing. mode and download are passed to UpdateManager unchanged.
                if (versionCode > AppUtil.getVersionCode(MainActivity.this)) {
                    UpdateManager.getInstance().showUpdateDialog(MainActivity.this, version, updateContent, mode, download);
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Builds a promotion dialog that neither back nor an outside touch can cancel. It closes
     * through the close icon, or through a tap on the image, which first opens the entry's link in
     * SnowingWebPageActivity when that link is non-empty and passes TTUtil.isValidUrl.
     */
    public final void showHomeActionDialog(HomeActionBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransDialog);
        View view = View.inflate(this, R.layout.layout_step_one_dialog, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The layout attributes are changed after show(), once the dialog's window exists, and
        // then written back with setAttributes.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.8f;
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        // Integer arithmetic multiplies before dividing, so on a 1920-pixel-tall screen the height
        // is 7680 / 5 = 1536 pixels.
        layoutParams.height = 4 * ScreenUtil.getScreenHeight(this) / 5;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        ImageView imageView = ButterKnife.findById(view, R.id.iv_step_step_one);
        ImageView ivClose = ButterKnife.findById(view, R.id.iv_step_one_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        GlideUtil.loadPlain(this, data.getCarouselMiddle().get(0).getUrl(), imageView);
        imageView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(data.getCarouselMiddle().get(0).getLink())) {
                if (TTUtil.isValidUrl(data.getCarouselMiddle().get(0).getLink())) {
                    Intent intent = new Intent(this, SnowingWebPageActivity.class);
                    intent.putExtra("SNOWING_WEB_LINK", data.getCarouselMiddle().get(0).getLink());
                    startActivity(intent);
                }
            }
            // The dialog is dismissed on every image tap, whether or not a page was opened.
            dialog.dismiss();
        });
    }

    /**
     * Static entry point used by the delayed runnable in loadHomeAction. It forwards to
     * showHomeActionDialog.
     */
    public static void openHomeAction(MainActivity mainUi, HomeActionBean data) {
        mainUi.showHomeActionDialog(data);
    }
}
