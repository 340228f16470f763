/*
 * Shows a paged news feed inside a pull-to-refresh scroll view, with a header for the user's
 * avatar and name, an unread-message badge, praise and share actions, and a full-screen image
 * viewer. initEvent wires the refresh layout, builds the adapter around the image viewer and
 * starts the first page load. loadNewsList then fills the shared mList, which the adapter renders
 * and which EventBus events in showLocation edit in place. Those edits only set flags, and
 * onResume turns the flags into a redraw, a reload or a badge refresh. Share actions first fetch
 * share info, then open a bottom dialog whose buttons call shareToWeChat on a worker thread.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MsgWarnCountBean;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgVNewsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.GlideSimpleLoader;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 资讯界面
 */

public class VNewsFragment extends BaseFragment implements VNewsAdapter.OnBotListener {

    public RecyclerView mRecycler;
    public SmartRefreshLayout mSrlRefresh;
    public RelativeLayout mRlNoData;
    public ImageView mAvatar;
    public ImageView mBgBlur;
    public TextView mNickName;
    public TextView mTvNoData;
    public FrameLayout mFlNew;
    public TextView mTvNewMsg;
    public NestedScrollView mNdScroll;
    /**
     * 1-based page of the last request. Load-more increments it, every full reload resets it to 1,
     * and a failed load-more decrements it again so the same page is retried.
     */
    public int mPage = 1;
    public int mPageSize = 10;// 每页资讯条目数
    /**
     * Page count derived from the last response's total, assuming 10 items per page; 0 means
     * nothing has been reported yet or the feed is empty.
     */
    public int mTotalPages = 0;
    /**
     * isAdapterDirty and needRefresh are set by events and consumed in onResume. isDataLoaded
     * becomes true after the first list response, success or error, and gates most event handling.
     * atTop is set by event 9985.
     */
    public boolean isAdapterDirty, isDataLoaded = false, atTop, needRefresh;
    /**
     * Seconds since the epoch, sent with every page request. It is reset only by a pull refresh
     * and in initEvent, so other reloads reuse the previous value.
     */
    public long timeStamp;
    /**
     * Single backing list handed to the adapter through setItems; events and praise callbacks
     * mutate its items directly.
     */
    public List<VNewsListBean.ResultBean> mList = new ArrayList<>();
    public VNewsAdapter mAdapter;

    /**
     * Header scroll offset clamped to 0..threshold by the scroll listener; read through
     * getScrollDistance.
     */
    public int scrollDistance = 0; // 滑动距离

    public static VNewsFragment newInstance() {
        return new VNewsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prepares the share helper; shareToWeChat later reads WeChatShareUtil.instance directly.
        WeChatShareUtil.getInstance(getActivity());
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initEvent() {
        mSrlRefresh.setEnableOverScrollBounce(false);
        mSrlRefresh.setEnableLoadMore(true);
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Pull refresh starts a new timestamp and restarts from page 1 in replace mode, then
            // re-enables load-more in case an earlier load marked the end.
            timeStamp = System.currentTimeMillis() / 1000;
            mPage = 1;
            isLoadingMore = false;
            loadNewsList(mPage, mPageSize);
            if (null != mSrlRefresh) {
                mSrlRefresh.setNoMoreData(false);
            }
        });
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: with 3 total pages and mPage 2, this requests page 3 in append mode. At
            // page 3 the else branch marks no more data.
            if (mPage < mTotalPages) {
                mPage += 1;
                isLoadingMore = true;
                loadNewsList(mPage, mPageSize);
            } else {
                // With no page count known, it returns without finishing the load-more state.
                if (mTotalPages == 0) return;
                if (null != mSrlRefresh) {
                    mSrlRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });

        initImageWatcher();
        // The adapter receives the image viewer, so initImageWatcher has to run first.
        mAdapter = new VNewsAdapter(getActivity(), mImageWatcher);
        mAdapter.setHasStableIds(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);
        // Decoration is added only when none exists, so calling initEvent again does not stack
        // extra padding.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SimplePaddingItemDecoration(8, true));
        }
        mRecycler.setItemViewCacheSize(4);
        mRecycler.setAdapter(mAdapter);
        // The list lives inside mNdScroll. The outer scroll view does the scrolling and reports it
        // to initScrollListener.
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setBotListener(this);

        // The first load runs in replace mode with a fresh timestamp. Then the header is filled,
        // the title fade is attached, and the badge count is fetched only for a logged-in user.
        timeStamp = System.currentTimeMillis() / 1000;
        mPage = 1;
        isLoadingMore = false;
        loadNewsList(mPage, mPageSize);
        refreshUserInfo();
        initScrollListener();
        if (isLogin()) loadWarnCount();
    }

    public int getScrollDistance() {
        return scrollDistance;
    }

    /**
     * Fetches the unread count. It shows or hides the badge and posts the count as a sticky event,
     * so later subscribers also receive the latest value.
     */
    public final void loadWarnCount() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getWarnCount(getActivity(), new RxCallBack<MsgWarnCountBean>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onNext(final MsgWarnCountBean bean) {
                // The response can arrive after the fragment has detached; the views are not
                // touched then.
                if (getActivity() == null) return;
                if (bean.getReportUnReadCount() > 0) {
                    mFlNew.setVisibility(View.VISIBLE);
                    mTvNewMsg.setText(String.format("%d条新消息", bean.getReportUnReadCount()));
                    EventBus.getDefault().postSticky(new MessageEvent("ORDER_REFRESH_NUM", bean.getReportUnReadCount()));
                } else {
                    mFlNew.setVisibility(View.GONE);
                    // A zero count is still posted, which clears any stale sticky count.
                    EventBus.getDefault().postSticky(new MessageEvent("ORDER_REFRESH_NUM", 0));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void refreshUserInfo() {
        // Fallback images, used when logged out or when the stored portrait URL contains
        // "DefaultAvatar".
        Integer avatarRes = R.mipmap.ic_personal_default_avatar;
        Integer bgBlurRes = R.mipmap.blur_bg;
        if (isLogin()) {
            if (getActivity() == null) {
                return;
            }
            final String userName = (String) SpManager.getInstance(getActivity()).get("USER_NAME", "");
            final String userPortrait = (String) SpManager.getInstance(getActivity()).get("USER_PORTRAIT", "");
            if (!userPortrait.contains("DefaultAvatar")) {
                // A real portrait loads twice: rounded with an 11dp radius for the avatar, and
                // blurred for the header background.
                GlideUtil.loadCroppedRounded(getActivity(), userPortrait, mAvatar, MoorDensityUtil.dp2px(11));
                GlideUtil.loadBlurredDefault(getActivity(), userPortrait, mBgBlur);
            } else {
                GlideUtil.loadDrawableDefault(getActivity(), avatarRes, mAvatar);
                GlideUtil.loadDrawableDefault(getActivity(), bgBlurRes, mBgBlur);
            }
            // An empty stored name leaves the current text as it is.
            if (!TextUtils.isEmpty(userName)) {
                mNickName.setText(userName);
            }
        } else {
            if (getActivity() == null) {
                return;
            }
            GlideUtil.loadDrawableDefault(getActivity(), avatarRes, mAvatar);
            GlideUtil.loadDrawableDefault(getActivity(), bgBlurRes, mBgBlur);
            // Logged-out state resets the name to the placeholder text.
            mNickName.setText("用户昵称");
        }
    }

    public void onAvatar() {
        // Util.checkClickInterval drops rapid repeat taps.
        if (!Util.checkClickInterval()) return;
        if (isLogin()) {
            // The stored uid defaults to 0 and is passed to the profile screen under the same key.
            int mUserId = (int) SpManager.getInstance(getActivity()).get("USER_UID", 0);
            Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
            intent.putExtra("USER_UID", mUserId);
            startActivity(intent);
        } else {
            // A logged-out tap starts one-key login instead of opening the profile.
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent messageEvent) {
        // Only flags a reload; onResume performs it.
        if (messageEvent.getPosition() == 9991 && isDataLoaded)
            needRefresh = true;

        // Toggles praise for every item whose id equals getIndex. Example: flag 0 with sum 5
        // becomes flag 1 with sum 6. The reverse path never drops the sum below 0.
        if (messageEvent.getPosition() == 9990 && isDataLoaded) {
            isAdapterDirty = true;
            int id = messageEvent.getIndex();
            if (mList == null) return;
            int size = mList.size();
            if (size == 0) return;
            // The loop does not break, so duplicate ids in the list are all updated.
            for (int i = 0; i < size; i++) {
                if (mList.get(i).getId() == id) {
                    if (mList.get(i).getPraiseFlag() == 0) {
                        mList.get(i).setPraiseFlag(1);
                        mList.get(i).setPraiseSum(mList.get(i).getPraiseSum() + 1);
                    } else {
                        mList.get(i).setPraiseFlag(0);
                        if (mList.get(i).getPraiseSum() > 0)
                            mList.get(i).setPraiseSum(mList.get(i).getPraiseSum() - 1);
                    }
                }
            }
        }

        // Adjusts the comment count of matching items: status 0 decrements (floored at 0), any
        // other status increments. The redraw waits for onResume.
        if (messageEvent.getPosition() == 9989 && isDataLoaded) {
            isAdapterDirty = true;
            int id = messageEvent.getIndex();
            int status = messageEvent.getStatus();
            if (mList == null) return;
            int size = mList.size();
            if (size == 0) return;
            for (int i = 0; i < size; i++) {
                if (mList.get(i).getId() == id) {
                    if (status == 0) {
                        if (mList.get(i).getCommentSum() > 0)
                            mList.get(i).setCommentSum(mList.get(i).getCommentSum() - 1);
                    } else {
                        mList.get(i).setCommentSum(mList.get(i).getCommentSum() + 1);
                    }
                }
            }
        }

        // Refreshes the badge, but only when logged in.
        if (messageEvent.getPosition() == 105) {
            if (isLogin()) loadWarnCount();
        }

        // Scrolls to the top and triggers a refresh, but only while the last 9985 event reported
        // index 0.
        if (messageEvent.getPosition() == 9984) {
            if (null != mSrlRefresh && atTop) {
                if (null != mNdScroll) {
                    mNdScroll.smoothScrollTo(0, 0);
                }
                mSrlRefresh.autoRefresh();
            }
        }

        // Index 0 sets atTop; any other index clears it.
        if (messageEvent.getPosition() == 9985) {
            int status = messageEvent.getIndex();
            atTop = status == 0;
        }

        // On this event, a logged-in user gets a page-1 reload and a header refresh. The existing
        // timestamp is kept.
        if (messageEvent.getPosition() == 9997) {
            if (isLogin()) {
                mPage = 1;
                isLoadingMore = false;
                loadNewsList(mPage, mPageSize);
                if (null != mSrlRefresh) {
                    mSrlRefresh.setNoMoreData(false);
                }
                refreshUserInfo();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!isViewReady || !isDataLoaded) return;
            refreshUserInfo();
            if (isLogin()) {
                loadWarnCount();
            } else {
                mFlNew.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isDataLoaded && isAdapterDirty) {
            isAdapterDirty = false;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Full reload from page 1 in replace mode, with the no-more-data state cleared.
        if (isDataLoaded && needRefresh) {
            needRefresh = false;
            mPage = 1;
            isLoadingMore = false;
            loadNewsList(mPage, mPageSize);
            if (null != mSrlRefresh) {
                mSrlRefresh.setNoMoreData(false);
            }
        }
        // Set by onViewClicked, so returning from the message screen updates the badge.
        if (isDataLoaded && needWarnCountRefresh) {
            needWarnCountRefresh = false;
            loadWarnCount();
        }
    }

    public void onViewClicked() {
        // The flag is set before leaving, so onResume reloads the count on return.
        needWarnCountRefresh = true;
        startActivity(new Intent(getActivity(), MsgVNewsActivity.class));
    }

    //************微信分享相关逻辑***********
    public String shareLogo, shareTitle, shareContent, shareUrl;
    /**
     * Scaled thumbnail built by the most recent share attempt. It is reset to null at the start of
     * each attempt.
     */
    public Bitmap shareBitmap;

    @SuppressLint("NonConstantResourceId")
    public final void openShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.common_dialog_theme);
        @SuppressLint("InflateParams") final View view = View.inflate(getActivity(), R.layout.dialog_share_info, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width MATCH_PARENT with WRAP_CONTENT height stretches the sheet edge to edge at the
        // bottom.
        dialog.getWindow().setAttributes(attributes);

        TextView cancelDialog = view.findViewById(R.id.cancel_dialog);
        LinearLayout shareToFriend = view.findViewById(R.id.share_to_friend);
        LinearLayout shareToMoments = view.findViewById(R.id.share_to_moments);

        shareToFriend.setOnClickListener(view1 -> {
            // Debounces taps, then shares and dismisses the dialog.
            if (!Util.checkClickInterval()) return;
            shareToWeChat(1);
            dialog.dismiss();
        });
        shareToMoments.setOnClickListener(view12 -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChat(2);
            dialog.dismiss();
        });
        cancelDialog.setOnClickListener(view13 -> dialog.dismiss());
    }

    // 分享  scene: 1:微信好友  2:微信朋友圈
    public final void shareToWeChat(int scene) {
        // Runs on a worker thread because the logo is downloaded with a blocking URL stream. UI
        // feedback is posted back through runOnUiThread.
        new Thread(() -> {
            try {
                // 检查微信支持情况
                if (!WeChatShareUtil.instance.isApiSupported()) {
                    // An unsupported client gets a toast and no share attempt.
                    getActivity().runOnUiThread(() -> ToastUtil.showToastWithDuration(getActivity(), "手机上微信版本不支持分享", ToastUtil.duration));
                    return;
                }

                // 要分享的内容
                String description = shareContent;
                String url = shareUrl;
                String title = shareTitle;

                // Takes the title, content and URL stored by the last loadShareInfo response.
                shareBitmap = null;
                if (!TextUtils.isEmpty(shareLogo)) {
                    URL URL = new URL(shareLogo);
                    try (InputStream in = URL.openStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // The logo is scaled to 100x100 for the thumbnail. The source is recycled
                        // only when createScaledBitmap returned a different bitmap, since it may
                        // return the source itself.
                        shareBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                        if (shareBitmap != bitmap) bitmap.recycle();
                    }
                }

                if (null != shareBitmap) {
                    // Scene 1 maps to 0 and any other scene to 1 for shareWebPage.
                    WeChatShareUtil.instance.shareWebPage(url, title, shareBitmap, description, scene == 1 ? 0 : 1);
                } else {
                    // 获取一个bitmap，作为缩略图来展示
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.new_app_icon);
                    // Without a usable logo, the app icon resource is the thumbnail.
                    WeChatShareUtil.instance.shareWebPage(url, title, bitmap, description, scene == 1 ? 0 : 1);
                }
            } catch (Exception e) {
                // Any failure, including a bad URL or stream error, ends in a toast if the
                // fragment is still attached.
                e.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> ToastUtil.showToastWithDuration(getActivity(), "分享失败", ToastUtil.duration));
                }
            }
        }).start();
    }

    // ***************打开图片*****************
    public ImageWatcherHelper mImageWatcher;
    /**
     * Adapter position of the last tapped image, recorded by onImageClick and used by the
     * long-press handler.
     */
    public int mPosition;
    /**
     * True while a load-more request is in flight. loadNewsList then appends instead of replacing,
     * and on error it rolls mPage back.
     */
    public boolean isLoadingMore;

    /**
     * Creates the full-screen viewer with a Glide loader. It offsets for the status bar and shows
     * an error image on failed loads.
     */
    public final void initImageWatcher() {
        if (getActivity() == null) {
            return;
        }
        mImageWatcher = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader());
        mImageWatcher.setTranslucentStatus(TTUtil.getStatusBarHeight(getActivity()));
        mImageWatcher.setErrorImageRes(R.mipmap.default_img_failed);// 加载失败时的 view
        // The loading UI has no view and empty start and stop callbacks.
        mImageWatcher.setLoadingUIProvider(new ImageWatcher.LoadingUIProvider() {
            @Override
            public View initialView(Context context) {
                return null;
            }

            @Override
            public void start(View view) {
            }

            @Override
            public void stop(View view) {

            }
        });
        // 长按图片时加载分享信息并弹出图片分享框
        mImageWatcher.setOnPictureLongPressListener((i, uri, position) -> {
            // The share info is looked up by mPosition, the last tapped item, rather than the
            // position from the callback. The pressed image URI is passed on for the download
            // option.
            loadShareInfo(String.valueOf(mPosition), "2", false, uri.toString());
        });
    }

    @Override
    public void onImageClick(int position) {
        mPosition = position;
    }

    /**
     * For BACK, returns false only when the image viewer consumed the press by closing itself.
     * Other keys return true.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mImageWatcher == null || !mImageWatcher.handleBackPressed();
        }
        return true;
    }

    public final void initScrollListener() {
        // The title bar and tabs live in the parent fragment's view, so nothing is attached until
        // that view exists.
        Fragment fragment = getParentFragment();
        if (null == fragment) return;
        if (fragment.getView() == null) return;
        FrameLayout mFlCommonTitle = fragment.getView().findViewById(R.id.fl_common_title);
        TabLayout tabLayout = fragment.getView().findViewById(R.id.tabLayout);
        if (mFlCommonTitle != null) {
            mNdScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                private int lastScrollY = 0;
                // Scroll offset in px, converted from dp, at which the title bar becomes fully
                // opaque.
                private int threshold = MoorDensityUtil.dp2px(120);
                // Masking with 0x00ffffff keeps the RGB of the bar colour and clears alpha, so a
                // computed alpha can be ORed into the top byte.
                private int color = ContextCompat.getColor(getActivity(), R.color.action_bar_bg_color) & 0x00ffffff;
                private boolean wasScrolled = false;

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Below the threshold the bar fades in and the tabs keep white text. Once the
                    // last offset reaches the threshold, the tabs switch to black and gray text
                    // instead.
                    if (lastScrollY < threshold) {
                        scrollY = Math.min(threshold, scrollY);
                        scrollDistance = Math.min(scrollY, threshold);
                        // Precedence gives ((d*255/threshold) << 24) | color. Example: threshold
                        // 360px and offset 180 give alpha 127, about half opaque.
                        mFlCommonTitle.setBackgroundColor(scrollDistance * 255 / threshold << 24 | color);
                        if (null != tabLayout) {
                            // The tab styles are reset only when coming back from the
                            // past-threshold state, not on every scroll event.
                            if (wasScrolled) {
                                wasScrolled = false;
                                updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(0)), true, false);
                                updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(1)), false, false);
                            }
                        }
                    } else {
                        if (null != tabLayout) {
                            wasScrolled = true;
                            updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(0)), true, true);
                            updateTabStyle(Objects.requireNonNull(tabLayout.getTabAt(1)), false, true);
                        }
                    }
                    // In the fade branch, the stored value is the clamped offset, so reaching the
                    // threshold moves the next event into the else branch.
                    lastScrollY = scrollY;
                }
            });
        }
    }

    /**
     * Restyles a tab only when its custom view is a TextView. Bold picks the bold typeface. With
     * needChangeTextColor, bold text is black and the rest gray; otherwise all text is white.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean bold, boolean needChangeTextColor) {
        View view = tab.getCustomView();
        if (view != null && view instanceof TextView) {
            TextView tvTabItem = view.findViewById(R.id.tab_item_text);
            if (bold) {
                tvTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (needChangeTextColor) {
                tvTabItem.setTextColor(bold ? mBlack : mGray);
            } else {
                tvTabItem.setTextColor(mWhite);
            }
            // Re-applies the tab's own text to the custom view.
            tvTabItem.setText(tab.getText());
        }
    }

    /**
     * Set before opening the message screen and consumed in onResume.
     */
    public boolean needWarnCountRefresh;
    /**
     * Tab text colours used by updateTabStyle.
     */
    public int mBlack, mWhite, mGray;

    /**
     * Requests one page, sending page, size and the stored timestamp. On success, isLoadingMore
     * decides whether mList is replaced or appended. Either way, the refresh spinner is finished.
     */
    public final void loadNewsList(int mPage, int mPageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
        map.put("pageSize", "" + mPageSize);
        map.put("timeStamp", "" + timeStamp);
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.VNewsList(getActivity(), map, new RxCallBack<VNewsListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(VNewsListBean vNewsListBean) {
                // Responses for a detached or finishing host are dropped before any state changes.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // Set even for a null body, so bus events start being handled after the first
                // reply.
                isDataLoaded = true;
                if (null == vNewsListBean) return;
                int totalCount = vNewsListBean.getTotalCount();
                // Pages are rounded up by tens. Example: total 25 gives 25 % 10 = 5, so 1 + 2 = 3
                // pages; total 20 gives 2; total 0 gives 0.
                mTotalPages = totalCount % 10 == 0 ? totalCount / 10 : 1 + totalCount / 10;
                // Zero pages shows the empty view and still replaces mList with whatever result
                // came back.
                if (mTotalPages == 0) {
                    if (null != mRlNoData) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (mList.size() > 0) mList.clear();
                    mList.addAll(vNewsListBean.getResult());
                    mAdapter.setItems(mList);
                } else {
                    if (null != mRlNoData) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // A refresh clears the old items first. A load-more keeps them and only stops
                    // the footer spinner.
                    if (!isLoadingMore) {
                        if (mList.size() > 0) mList.clear();
                    } else {
                        if (null != mSrlRefresh) {
                            mSrlRefresh.finishLoadMore();
                        }
                    }
                    mList.addAll(vNewsListBean.getResult());
                    mAdapter.setItems(mList);
                }
                // A total under 10 fits on one page, so load-more is marked finished at once.
                if (totalCount < 10) {
                    if (null != mSrlRefresh) {
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
                if (null != mSrlRefresh) {
                    mSrlRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                isDataLoaded = true;
                // A failed load-more undoes the page increment, so the next pull asks for the same
                // page again.
                if (isLoadingMore) {
                    VNewsFragment.this.mPage -= 1;
                    if (null != mSrlRefresh) {
                        mSrlRefresh.finishLoadMore();
                    }
                }
                if (null != mSrlRefresh) {
                    mSrlRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Sends a praise change. The list already shows the new state; on error each item matching
     * newsId is reversed and redrawn.
     */
    public final void praise(String newsId, int status) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("id", newsId);
        map.put("status", "" + status);
        map.put("flag", "2");
        retrofitLoader.praisePost(getActivity(), map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {

            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                for (VNewsListBean.ResultBean item : mList) {
                    if (String.valueOf(item.getId()).equals(newsId)) {
                        // Example: a failed status 1 request sets the flag back to 0 and lowers
                        // the sum by 1. A failed status 0 request does the reverse.
                        item.setPraiseFlag(status == 1 ? 0 : 1);
                        item.setPraiseSum(item.getPraiseSum() + (status == 1 ? -1 : 1));
                    }
                }
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void downloadImage(String url) {
        // The download runs on its own plain thread; the service does the work.
        DownLoadImageService service = new DownLoadImageService(getActivity(), url);
        new Thread(service).start();
    }

    /**
     * Fetches share info for an item and stores the four share fields. isShareDialog picks the
     * link share dialog or the image dialog that gets url. An empty body or an error opens
     * nothing.
     */
    public final void loadShareInfo(String id, String type, boolean isShareDialog, String url) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDiscoverShare(getActivity(), id, type, new RxCallBack<DiscoverShareBean>() {
            @Override
            public void onNext(DiscoverShareBean bean) {
                if (bean != null) {
                    shareTitle = bean.getShareTitle();
                    shareContent = bean.getShareContent();
                    shareLogo = bean.getShareLogo();
                    shareUrl = bean.getShareUrl();
                    if (isShareDialog) {
                        openShareDialog();
                    } else {
                        openImageShareDialog(url);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onPraise(int id, int flag, int position) {
        if (flag == 0) {
            praise("" + id, 1);
            if (null != mList && position < mList.size())
                mList.get(position).setPraiseFlag(1);
        } else {
            praise("" + id, 0);
            if (null != mList && position < mList.size())
                mList.get(position).setPraiseFlag(0);
        }
    }

    @Override
    public void onShare(int position) {
        loadShareInfo((position + ""), "2", true, "");
    }

    /**
     * Same bottom sheet as openShareDialog, with an extra download row that saves the long-pressed
     * image URL.
     */
    public final void openImageShareDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.common_dialog_theme);
        @SuppressLint("InflateParams") final View view = View.inflate(getActivity(), R.layout.dialog_share_info_img, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView cancelDialog = view.findViewById(R.id.cancel_dialog);
        LinearLayout downloadImgLL = view.findViewById(R.id.dowmload_image);
        LinearLayout shareToFriendImg = view.findViewById(R.id.share_to_friend);
        LinearLayout shareToMoments = view.findViewById(R.id.share_to_moments);

        // Download, friend share and moments share are each debounced and dismiss the dialog after
        // starting their work.
        downloadImgLL.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            downloadImage(url);
            dialog.dismiss();
        });
        shareToFriendImg.setOnClickListener(view1 -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChat(1);
            dialog.dismiss();
        });
        shareToMoments.setOnClickListener(view12 -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChat(2);
            dialog.dismiss();
        });
        cancelDialog.setOnClickListener(view13 -> dialog.dismiss());
    }
}
