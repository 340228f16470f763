/*
 * Shows one V news item whose id comes from the launching intent, with a two-page comment and
 * praise pager under it. initEvent reads the "id" and "index" extras, starts the detail request
 * and then builds the pager, and the detail callback fills the header, images and tab counts. That
 * callback also sets dataLoaded, which gates the comment, praise and avatar clicks. Sharing runs
 * in two stages: fetchShareInfo stores the share fields on the activity and opens a bottom dialog,
 * and that dialog calls shareToWeChat on a worker thread or downloadImage. Praise, comment and
 * delete requests post MessageEvents on EventBus after they succeed.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VNewsDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.GlideSimpleLoader;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.aldarel.apps.cxyh.wediget.PicViewPager;
import com.aldarel.apps.cxyh.wediget.TTReportNestedScrollView;
import com.aldarel.apps.cxyh.wediget.dialog.EditTextDialog;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.kongzue.dialog.util.view.ContentTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State lives in public fields shared between the click handlers and the network callbacks, which
 * run in the order the responses arrive.
 */
public class VNewsDetailActivity extends BaseActivity {
    public List<String> pageTitles = new ArrayList<>();
    /**
     * Rebuilt by initViewPager. Index 0 is VReportFragment and index 1 is VPraiseFragment,
     * matching the tab positions used by onTabClick and updateTabStyles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Built in initImageWatcher before any image can be tapped; onBackPressed asks it first
     * whether it consumes the back press.
     */
    public ImageWatcherHelper imageWatcher;
    /**
     * Maps a preview position to its source ImageView for the single-image preview; the tap
     * handler clears it and refills key 0 on every tap.
     */
    public SparseArray<ImageView> thumbViews;
    /**
     * Set only when the detail has exactly one image; while empty, a tap on iv_single returns
     * without opening a preview.
     */
    public String singleImageUrl;
    public TextView mTvTitle;
    public CircleImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvTime;
    public ContentTextView mTvContent;
    public TextView mTvExtension;
    public ImageView mIvSingle;
    public MyGridView mGirdView;

    /**
     * Author id from the detail response; it is compared with the stored USER_UID to show the
     * delete option, and passed as USER_UID to PersonalCenterActivity.
     */
    public int userId;
    /**
     * Read from the "id" extra with default 0, and sent as a string in every request this screen
     * makes.
     */
    public int newsId;
    public TextView mTvTabItem1;
    public TextView mTvTabItem2;
    public LinearLayout mLlBot;
    public ImageView mIvThumbs;
    public PicViewPager mViewPager;
    public View mVLine1;
    public View mVLine2;
    public OrderPageAdapter pageAdapter;
    /**
     * Comment draft kept between dialog openings: the dialog reports it through its save listener
     * and showCommentDialog hands it back through setLastText.
     */
    public String lastCommentText;
    /**
     * From the "index" extra; any value above 0 opens page 1, so both 1 and 5 select the praise
     * page.
     */
    public int initialTab;
    /**
     * 0 means not praised and any other value means praised. It picks the thumbs icon and decides
     * which status togglePraise sends.
     */
    public int praiseFlag;

    /**
     * The four share fields are written in fetchShareInfo's onNext on the main thread, before the
     * share dialog opens, and read later by shareToWeChat on its worker thread.
     */
    public String shareLogo;
    public String shareContent;
    public String shareTitle;
    public String shareUrl;
    public Bitmap shareBitmap;
    /**
     * Set in loadVNewsDetail's onNext only. It gates the comment, praise and avatar clicks, and
     * the bottom bar in onResume.
     */
    public boolean dataLoaded;
    public boolean shareLoaded;
    /**
     * Text colors that updateTabStyles gives to the selected and the unselected tab.
     */
    public int mBlack;
    public int mGray;
    public TTReportNestedScrollView mScrollView;

    /**
     * Returns false; the class posts to EventBus but declares no subscriber methods.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v_news_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        // Called for its side effect, with the return value dropped; shareToWeChat later reads
        // WeChatShareUtil.instance.
        WeChatShareUtil.getInstance(this);
        // The watcher is built before the detail request starts, so the image click handlers set
        // up in the detail callback already find it non-null.
        initImageWatcher();
        if (getIntent() != null) {
            // newsId must be read before initViewPager runs, because both fragments are created
            // with it.
            newsId = getIntent().getIntExtra("id", 0);
            initialTab = getIntent().getIntExtra("index", 0);
            // A missing extra requests id "0".
            loadVNewsDetail("" + newsId);
        }
        // The bar is shown here only for a logged-in user and is never hidden again; onResume
        // repeats the check once data has loaded.
        if (mLlBot != null && isLogin()) {
            mLlBot.setVisibility(View.VISIBLE);
        }
        initViewPager();
        // initViewPager has to run first so that the adapter and the page listener exist; the
        // listener then restyles the tabs when page 1 is selected.
        if (mViewPager != null && initialTab > 0) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.v_news_detail_title));
    }

    public final void initImageWatcher() {
        // GlideSimpleLoader is the image loader the watcher uses for the full-size pictures.
        imageWatcher = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        imageWatcher.setTranslucentStatus(TTUtil.getStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.ic_news_image_error);
        // The provider returns no initial view and does nothing in start and stop, so this class
        // supplies no loading view for the preview.
        ImageWatcher.LoadingUIProvider uiProvider = new ImageWatcher.LoadingUIProvider() {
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
        };
        imageWatcher.setLoadingUIProvider(uiProvider);
        // A long press on a preview fetches share info with isOnlyLink false and the pressed URI,
        // which leads to showShareDialog offering save as well as share.
        imageWatcher.setOnPictureLongPressListener((i, uri, position) -> {
            fetchShareInfo("" + newsId, "2", false, uri.toString());
        });
        // Creating or clearing here means a repeated call starts from an empty map.
        if (thumbViews == null) {
            thumbViews = new SparseArray<>();
        } else {
            thumbViews.clear();
        }
    }

    /**
     * Clearing fragments first keeps a repeated call from adding two more pages. With only two
     * pages, an offscreen limit of 1 keeps both fragments alive while either one is shown.
     */
    public final void initViewPager() {
        // set up the comment and praise pages
        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(VReportFragment.newInstance(newsId));
        fragments.add(VPraiseFragment.newInstance(newsId));
        pageAdapter = new OrderPageAdapter(getSupportFragmentManager(), pageTitles, fragments);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setOffscreenPageLimit(1);
        pageAdapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes restyle the tabs through this listener; taps restyle them directly in
                // onTabClick.
                updateTabStyles(position);
            }
        });
    }

    /**
     * The tabs are restyled before setCurrentItem, so the style changes even when the page is
     * already selected and onPageSelected does not fire.
     */
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_item1:
                updateTabStyles(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_item2:
                updateTabStyles(1);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Position 0 marks the first tab as selected, and any other value marks the second. The
     * selected tab gets dimen_032b, mBlack, bold and its visible line. The other line is INVISIBLE
     * rather than GONE, so it keeps its space and the tabs do not shift.
     */
    public final void updateTabStyles(int position) {
        // set the styles of tab according to position
        if (position == 0) {// comment tab
            mTvTabItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
            mTvTabItem2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_0328));
            mTvTabItem1.setTextColor(mBlack);
            mTvTabItem2.setTextColor(mGray);
            mTvTabItem1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvTabItem2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mVLine1.setVisibility(View.VISIBLE);
            mVLine2.setVisibility(View.INVISIBLE);
        } else {// praise tab
            mTvTabItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_0328));
            mTvTabItem2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
            mTvTabItem1.setTextColor(mGray);
            mTvTabItem2.setTextColor(mBlack);
            mTvTabItem1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvTabItem2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mVLine1.setVisibility(View.INVISIBLE);
            mVLine2.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        // The interval check runs before every case, including back.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add_comment:// add a comment
                // Comment, praise and avatar clicks do nothing until the detail has loaded. Share
                // is not gated.
                if (!dataLoaded) return;
                showCommentDialog();
                break;
            case R.id.tv_btn_share:// share
                // isOnlyLink true opens the link-only dialog; the empty image URL is not used on
                // that path.
                fetchShareInfo("" + newsId, "2", true, "");
                break;
            case R.id.iv_thumbs:// click thumb
            {
                if (!dataLoaded) return;
                // praiseFlag 0 sends status 1, and anything else sends 0. The flag changes only in
                // togglePraise's success callback, so after a failed request the next tap sends
                // the same status again.
                if (praiseFlag == 0) {
                    togglePraise("" + newsId, "2", 1);
                } else {
                    togglePraise("" + newsId, "2", 0);
                }
            }
            break;
            case R.id.iv_avatar:// view user info
                if (!dataLoaded) return;
                Intent intent = new Intent(this, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", userId);
                startActivity(intent);
                break;
            case R.id.iv_single:// preview image
            {
                if (TextUtils.isEmpty(singleImageUrl)) return;
                ImageView iv = (ImageView) view;
                // The map is reset to hold only the tapped view at position 0, matching the single
                // entry in uriList.
                thumbViews.clear();
                thumbViews.put(0, iv);
                List<Uri> uriList = new ArrayList<>();
                uriList.add(Uri.parse(singleImageUrl));
                if (imageWatcher != null) {
                    imageWatcher.show(iv, thumbViews, uriList);
                }
            }
            break;
            case R.id.tv_extension: // show delete dialog
                // The tv_extension text and visibility are set in the detail callback, which makes
                // it visible only when the stored USER_UID equals the author id.
                showDeleteDialog(newsId);
                break;
        }
    }

    /**
     * Bottom sheet with two WeChat targets. The window is styled after show(), and its width
     * matches the screen width.
     */
    public final void showWeChatShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_wechat_share, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvCancel = view.findViewById(R.id.tv_cancel_3);
        LinearLayout timeLineSender = view.findViewById(R.id.time_line_sender);
        LinearLayout sessionSender = view.findViewById(R.id.session_sender);
        // The time line target calls shareToWeChat(1) and the session target calls
        // shareToWeChat(2). The dialog is dismissed right away, while the share continues on its
        // own thread.
        timeLineSender.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            shareToWeChat(1);
            dialog.dismiss();
        });
        sessionSender.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Same sheet as showWeChatShareDialog plus a save option. The WeChat choices still share the
     * web page from the share fields, not the pressed image; imageUrl is used only by the save
     * option.
     */
    public final void showShareDialog(String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_image_share, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvCancel = view.findViewById(R.id.tv_cancel_3);
        LinearLayout ll_local = view.findViewById(R.id.ll_local);
        LinearLayout timeLineSender = view.findViewById(R.id.time_line_sender);
        LinearLayout sessionSender = view.findViewById(R.id.session_sender);
        // Saving passes the URL captured from the long press to downloadImage.
        ll_local.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            downloadImage(imageUrl);
            dialog.dismiss();
        });
        timeLineSender.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            shareToWeChat(1);
            dialog.dismiss();
        });
        sessionSender.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * type 1 becomes 0 as shareWebPage's last argument, and any other type becomes 1.
     */
    public final void shareToWeChat(int type) {
        // The work runs on a new thread because URL.openStream does blocking network I/O, which
        // Android refuses on the main thread. A failed logo download or decode falls back to the
        // bundled icon. Any other exception is printed and swallowed, so nothing is shared.
        new Thread(() -> {
            try {
                // When the API is not supported, only a toast appears and nothing is shared.
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String content = shareContent;
                    String url = shareUrl;
                    String title = shareTitle;
                    if (!TextUtils.isEmpty(shareLogo)) {
                        try {
                            URL logo = new URL(shareLogo);
                            Bitmap bitmap;
                            try (InputStream in = logo.openStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            // The logo is scaled to 100 x 100 before sharing. shareBitmap is a
                            // field and is cleared only when the logo fails, so a later share with
                            // an empty shareLogo reuses the previous bitmap instead of the bundled
                            // fallback.
                            shareBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            // the scaled bitmap may be the source itself
                            if (shareBitmap != bitmap) {
                                bitmap.recycle();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            shareBitmap = null;
                        }
                    }
                    if (shareBitmap != null) {
                        WeChatShareUtil.instance.shareWebPage(url, title, shareBitmap, content, type == 1 ? 0 : 1);
                    } else {
                        // The bundled fallback icon is decoded again on every share where no
                        // bitmap is held.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_news_default);
                        WeChatShareUtil.instance.shareWebPage(url, title, bitmap, content, type == 1 ? 0 : 1);
                    }
                } else {
                    // The toast is posted back to the main thread because this code runs on the
                    // worker thread.
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The dialog is not closed by a tap outside, but setCancelable(true) still lets back close it.
     * The parameter newsId hides the field of the same name.
     */
    @SuppressLint("CheckResult")
    public final void showDeleteDialog(int newsId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_ask_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //设置对话框大小
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is four fifths of the screen: a 1080 px screen gives 1080 * 4 / 5 = 864 px.
        lp.width = (ScreenUtil.getScreenWidth(this)) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvNo = view.findViewById(R.id.tv_cancel_3);
        TextView tvYes = view.findViewById(R.id.verify_now);
        TextView tvContent = view.findViewById(R.id.tv_content_2);

        tvContent.setText("是否删除此条V报？");
        tvNo.setText("取消");
        tvYes.setText("确定");
        tvNo.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> {
            // The int id is turned into a string for the delete request before the dialog closes.
            deleteNews("" + newsId);
            dialog.dismiss();
        });
    }

    /**
     * retrofitLoader is created on first use here, as in every other request method, and shared by
     * all of them. The share dialog opens only after the response arrives, so the share fields are
     * filled before shareToWeChat can read them.
     */
    public final void fetchShareInfo(String newsId, String type, boolean isOnlyLink, String imageUrl) {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDiscoverShare(this, newsId, type, new RxCallBack<DiscoverShareBean>() {
            @Override
            public void onNext(DiscoverShareBean bean) {
                // A response that arrives after finish() opens no dialog, and a null bean leaves
                // the fields unchanged and opens nothing.
                if (isFinishing()) return;
                shareLoaded = true;
                if (null != bean) {
                    shareTitle = bean.getShareTitle();
                    shareContent = bean.getShareContent();
                    shareLogo = bean.getShareLogo();
                    shareUrl = bean.getShareUrl();
                    if (isOnlyLink) {
                        showWeChatShareDialog();
                    } else {// for image
                        showShareDialog(imageUrl);
                    }
                }
            }

            // On failure no dialog opens and no message appears.
            @Override
            public void onError(Throwable e) {
                shareLoaded = true;
            }
        });
    }

    /**
     * DownLoadImageService is run as a Runnable on a new thread, so the click handler returns at
     * once.
     */
    public final void downloadImage(String imagUrl) {
        DownLoadImageService service =
                new DownLoadImageService(this, imagUrl);
        //启动图片下载线程
        new Thread(service).start();
    }

    /**
     * The send listener submits a top-level comment: hasParentComment is false and all three
     * parent ids are 0.
     */
    public final void showCommentDialog() {
        EditTextDialog dialog = new EditTextDialog(this, R.style.edit_text_dialog_theme);
        dialog.setBtnSendListener((content) -> {
            // submit comment
            submitComment(newsId, content, false, 0, 0, 0);
        });
        dialog.show();
        // The save listener is set after show(), and setLastText then restores the draft, which is
        // null on first open.
        dialog.setSavaLastTextListener((lastCommentText) -> {
            VNewsDetailActivity.this.lastCommentText = lastCommentText;
        });
        dialog.setLastText(lastCommentText);
    }

    /**
     * showLoading is paired with dismissLoading in both callbacks, except when the activity is
     * finishing.
     */
    public final void loadVNewsDetail(String id) {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.VNewsDetail(this, id, new RxCallBack<VNewsDetailBean>() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onNext(VNewsDetailBean bean) {
                // dataLoaded is set before the isFinishing check. onError leaves it unset, so the
                // clicks it gates stay closed after a failed load.
                dataLoaded = true;
                if (isFinishing()) return;
                dismissLoading();
                if (null == bean) return;
                // The stored value is cast to int with default 0, so a user with nothing stored
                // matches the author only when the author id is also 0.
                int uid = (int) SpManager.getInstance(VNewsDetailActivity.this).get("USER_UID", 0);
                userId = bean.getUserId();
                // The author id is broadcast to any EventBus subscriber on every successful load.
                EventBus.getDefault().post(new MessageEvent(9986, userId));
                if (uid == userId) {
                    mTvExtension.setText("删除");
                    mTvExtension.setVisibility(View.VISIBLE);
                } else {
                    mTvExtension.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getName())) {
                    mTvName.setText(bean.getName());
                }
                if (!TextUtils.isEmpty(bean.getAvatar())) {
                    GlideUtil.loadPlaceholder(VNewsDetailActivity.this, bean.getAvatar(), mIvAvatar, R.mipmap.ic_avatar_placeholder);
                }
                // With both values set, A and B give "A · B". With no createTime, the time label
                // is not touched.
                if (!TextUtils.isEmpty(bean.getCreateTime())) {
                    if (!TextUtils.isEmpty(bean.getIpRegion())) {
                        mTvTime.setText(String.format("%s · %s", bean.getCreateTime(), bean.getIpRegion()));
                    } else {
                        mTvTime.setText(bean.getCreateTime());
                    }
                }
                if (!TextUtils.isEmpty(bean.getDescription())) {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(bean.getDescription());
                } else {
                    mTvContent.setVisibility(View.GONE);
                }
                // The thumbs icon is taken from the server flag here, and later from togglePraise.
                praiseFlag = bean.getPraiseFlag();
                int ivId = (praiseFlag == 0) ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                if (mIvThumbs != null) {
                    mIvThumbs.setImageResource(ivId);
                }
                // Exactly 1 image uses the single view. Exactly 4 images use a 2-column grid, laid
                // out 2 by 2, and 2, 3 or 5 and more use 3 columns. With 0 images the single view
                // is hidden and the grid is left as it is.
                if (bean.getImagesList() != null) {
                    int imagesCount = bean.getImagesList().size();
                    if (imagesCount == 1) {
                        mIvSingle.setVisibility(View.VISIBLE);
                        singleImageUrl = bean.getImagesList().get(0);
                        GlideUtil.loadCropped(VNewsDetailActivity.this, bean.getImagesList().get(0), mIvSingle);
                    } else {
                        mIvSingle.setVisibility(View.GONE);
                    }
                    if (imagesCount > 1) {
                        if (imagesCount == 4) {
                            mGirdView.setNumColumns(2);
                        } else {
                            mGirdView.setNumColumns(3);
                        }
                        // The adapter is created with the full URL list, newsId and the count that
                        // chose the column number.
                        VNewsGridsDetailAdapter adapter = new VNewsGridsDetailAdapter(VNewsDetailActivity.this,
                                bean.getImagesList(), newsId, imagesCount);
                        mGirdView.setAdapter(adapter);
                        adapter.setOnImageClickListener((position, v) -> {
                            if (!Util.checkClickInterval()) {
                                return;
                            }
                            // Every click rebuilds the URI list from all images, and the adapter's
                            // view map is passed as the thumbnail source for the preview.
                            List<Uri> imageUrls = new ArrayList<>();
                            for (String url : bean.getImagesList()) {
                                imageUrls.add(Uri.parse(url));
                            }
                            if (imageWatcher != null) {
                                imageWatcher.show((ImageView) v, adapter.getImageViews(), imageUrls);
                            }
                        });
                        mGirdView.setOnTouchInvalidPositionListener(position -> false);
                    }
                }
                // The scroll view is told the login state at the time the detail arrives.
                mScrollView.setHasNoLogin(!isLogin());
                // The counts are written only when above 0, so a zero count keeps the label the
                // layout already has.
                if (bean.getCommentSum() > 0) {
                    mTvTabItem1.setText(String.format("评论 %d", bean.getCommentSum()));
                }
                if (bean.getPraiseSum() > 0) {
                    mTvTabItem2.setText(String.format("点赞 %d", bean.getPraiseSum()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * objType "1" maps to flag "0" and any other type to "2"; this class always passes "2". The
     * status is sent as a string: 1 to praise, 0 to undo.
     */
    public final void togglePraise(String objId, String objType, int status) {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("id", objId);
        if (objType.equals("1")) {
            map.put("flag", "0");
        } else {
            map.put("flag", "2");
        }
        map.put("status", "" + status);
        retrofitLoader.praisePost(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // The icon changes only after the server accepts. A failure is silent and leaves
                // both the flag and the icon as they were.
                praiseFlag = status;
                int ivId = (praiseFlag == 0) ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                if (mIvThumbs != null) {
                    mIvThumbs.setImageResource(ivId);
                }
                // Broadcasts the field newsId as an int, not the objId string.
                EventBus.getDefault().post(new MessageEvent(9990, newsId));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * commentLevel 1 sends only reportId and content, and level 2 adds the three parent ids. This
     * class calls it only with hasParentComment false.
     */
    public final void submitComment(int objId, String content, boolean hasParentComment, int parentCommentId, int parentCommentUserId, int firstCommentId) {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("reportId", objId);
        map.put("content", content);
        if (hasParentComment) {
            map.put("commentLevel", 2);
            map.put("parentCommentId", parentCommentId);
            map.put("parentCommentUserId", parentCommentUserId);
            map.put("firstCommentId", firstCommentId);
        } else {
            map.put("commentLevel", 1);
        }
        retrofitLoader.commentReport(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) return;
                // The success toast depends on hasParentComment, and then two events go out: one
                // bare, and one carrying newsId and 1.
                ToastUtil.showToastWithDuration(VNewsDetailActivity.this, getResources().getString(hasParentComment ? R.string.reply_post_success : R.string.comment_post_success), ToastUtil.duration);
                EventBus.getDefault().post(new MessageEvent(9992));
                EventBus.getDefault().post(new MessageEvent(9989, newsId, 1));
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException shows a message. Code 80050 closes the screen, code 80065
                // posts the same bare event as a success, and any other code only shows the server
                // message. Other errors are silent.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getErrorCode()) {
                        case 80050:
                            finish();
                            break;
                        case 80065:
                            EventBus.getDefault().post(new MessageEvent(9992));
                            break;
                    }
                    ToastUtil.showToastWithDuration(VNewsDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void deleteNews(String vid) {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.vNewsDelete(this, vid, new RxCallBack<BaseBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(BaseBean bean) {
                // On success the event is posted before finish(), so subscribers learn of the
                // deletion while this screen closes.
                EventBus.getDefault().post(new MessageEvent(9991));
                ToastUtil.showToastWithDuration(VNewsDetailActivity.this,
                        getResources().getString(R.string.v_news_delete_success), ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete keeps the screen open and shows the server message for an
                // ApiException.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VNewsDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When imageWatcher is null, the press reaches neither the watcher nor
        // super.onBackPressed().
        if (imageWatcher != null) {
            // The back press reaches super only when handleBackPressed() returns false.
            if (!imageWatcher.handleBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bar appears once the detail has loaded, for example after
        // the user logs in from another screen and returns. It is never hidden here.
        if (dataLoaded && mLlBot != null && isLogin()) {
            mLlBot.setVisibility(View.VISIBLE);
        }
    }
}
