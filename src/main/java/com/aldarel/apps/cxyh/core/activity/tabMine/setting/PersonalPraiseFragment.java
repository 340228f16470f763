/*
 * Shows a paged list of one user's entries of type "2", fetched through getReportList, and handles
 * liking, WeChat sharing and image saving for them. initEvent reads userId, builds the adapter and
 * image viewer, and requests page 1 with a fresh timestamp in seconds. Pull-to-refresh, and
 * onResume while pendingReload is set, repeat that reset to page 1, while load-more advances page
 * and appends to praiseList. totalPages comes from each response and guides load-more. Sharing
 * first fetches share info into the share fields, then opens a bottom dialog whose buttons call
 * shareToWeChat on a worker thread.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.GlideSimpleLoader;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PersonalPraiseFragment extends BaseFragment implements PersonalPraiseAdapter.OnBotListener
{
	public PersonalPraiseAdapter adapter;
	public RelativeLayout mRlNoData;
	public TextView mTvNoData;
	public XRecyclerView		 mRecycler;
	/**
	 * The page number starts at 1. Load-more increments it, and a failed load-more rolls it back.
	 */
	public int				 page		  = 1;
	public int				 pageSize	  = 10;
	/**
	 * Stays 0 until a response arrives, and while it is 0 load-more does nothing.
	 */
	public int				 totalPages   = 0;
	/**
	 * The same list instance is handed to the adapter on every response, and onPraise edits its
	 * items in place by position.
	 */
	public List<VNewsListBean.ResultBean> praiseList = new ArrayList<>();
	/**
	 * True only for a load-more request, and it decides whether onNext appends to the list or
	 * replaces it.
	 */
	public boolean			 loadingMore = false;
	
	public int			 userId;
	public ImageWatcherHelper imageWatcher;
	/**
	 * Seconds since the epoch, sent with every page. It is renewed only when page resets to 1, so
	 * all pages of one pass share it.
	 */
	public long timeStamp;
	/**
	 * Set by every response or error, even one that is ignored, so the next onResume after any
	 * finished request reloads page 1.
	 */
	public boolean pendingReload = false;
	
	/**
	 * Never cleared once set, so a later share whose logo is empty reuses the last downloaded
	 * thumbnail.
	 */
	public Bitmap  shareThumb;
	public String	shareUrl;
	public String	shareContent;
	public String	shareTitle;
	public String	shareLogo;
	/**
	 * The last index reported by onImageClick, which the long-press handler sends as the share id.
	 */
	public int currentImagePosition;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_recycle_with_no_data;
	}
	
	/**
	 * Only userId is stored in the bundle, and initEvent reads it back with a default of 0.
	 */
	public static PersonalPraiseFragment newInstance(String time, int userId) {
		Bundle args = new Bundle();
		args.putInt("userId", userId);
		PersonalPraiseFragment fragment = new PersonalPraiseFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		//创建微信api
		WeChatShareUtil.getInstance(getActivity());
	}
	
	@Override
	public void initEvent() {
		if (getArguments() != null) {
			userId = getArguments().getInt("userId", 0);
		}
		mTvNoData.setText(R.string.no_info);
		initImageWatcher();
		adapter = new PersonalPraiseAdapter(getActivity(), imageWatcher, userId);
		adapter.setHasStableIds(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		mRecycler.setLayoutManager(layoutManager);
		// The check keeps a second padding decoration from being added when this runs again on the
		// same recycler.
		if (mRecycler.getItemDecorationCount() == 0) {
			mRecycler.addItemDecoration(new SimplePaddingItemDecoration(12, false));
		}
		adapter.setBotListener(this);
		mRecycler.setItemViewCacheSize(4);
		mRecycler.setAdapter(adapter);
		if (mRecycler.getItemAnimator() != null) {
			// A change duration of 0 disables the cross-fade when an item is rebound.
			mRecycler.getItemAnimator().setChangeDuration(0);
		}
		mRecycler.setPullRefreshEnabled(true);
		mRecycler.setLoadingMoreEnabled(true);
		initLoadListener();
		timeStamp = System.currentTimeMillis() / 1000;
		page = 1;
		loadingMore = false;
		requestPraiseList(page, pageSize);
	}
	
	public final void initImageWatcher() {
		// Without an activity, imageWatcher stays null and the adapter is built with null.
		if (getActivity() == null) {
			return;
		}
		imageWatcher = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader());
		imageWatcher.setTranslucentStatus(TTUtil.getStatusBarHeight(getActivity()));
		imageWatcher.setErrorImageRes(R.drawable.ic_empty);
		// Supplies no loading view, and start and stop do nothing.
		imageWatcher.setLoadingUIProvider(new com.github.ielse.imagewatcher.ImageWatcher.LoadingUIProvider() {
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
		// Ignores the position passed to the listener and uses currentImagePosition instead.
		// Passing false for showShare opens the photo dialog for the pressed image's uri.
		imageWatcher.setOnPictureLongPressListener((v, uri, position) -> {
			requestShareInfo(currentImagePosition + "", "2", false, uri.toString());
		});
		// Registered with this fragment as lifecycle owner, so the callback goes away when the
		// fragment is destroyed.
		getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (getActivity() == null) {
					return;
				}
				if (imageWatcher == null) {
					return;
				}
				// This callback takes every back press while it is registered. The activity
				// finishes only when handleBackPressed() returns false.
				if (!imageWatcher.handleBackPressed()) {
					getActivity().finish();
				}
			}
		});
	}
	
	public final void initLoadListener() {
		mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onLoadMore() {
				// Example: with totalPages 3, page 2 requests page 3, and at page 3 the else
				// branch marks the end. With totalPages 0 it returns without calling
				// refreshComplete.
				if (page < totalPages) {
					page++;
					loadingMore = true;
					requestPraiseList(page, pageSize);
				} else if (totalPages == 0) {
					return;
				} else {
					mRecycler.refreshComplete();
					mRecycler.setNoMore(true);// 到底了
				}
			}
			
			@Override
			public void onRefresh() {
				//重新刷新页面
				timeStamp = System.currentTimeMillis() / 1000;
				page = 1;
				loadingMore = false;
				requestPraiseList(page, pageSize);
			}
		});
	}
	
	/**
	 * The parameter page shadows the field, and onError compares the two.
	 */
	public final void requestPraiseList(int page, int pageSize) {
		final HashMap<String, String> map = new HashMap<>();
		map.put("page", page + "");
		map.put("pageSize", pageSize + "");
		map.put("type", "2");
		map.put("userId", userId + "");
		map.put("timeStamp", timeStamp + "");
		if (retrofitLoader == null)
			retrofitLoader = RetrofitLoader.getInstance();
		retrofitLoader.getReportList(getActivity(), map, new RxCallBack<VNewsListBean>()
		{
			@Override
			@SuppressLint("SetTextI18n")
			public void onNext(VNewsListBean praiseListBean) {
				// Set before the activity checks, so even a discarded response arms a reload on
				// the next resume.
				pendingReload = true;
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing())
					return;
				if (praiseListBean == null) {
					return;
				}
				int totalCount = praiseListBean.getTotalCount();
				// Rounds up to whole pages, so a totalCount of 25 gives 3 pages and 20 gives 2.
				// The literal 10 equals pageSize, so the two must change together.
				if (totalCount % 10 == 0) {
					totalPages = totalCount / 10;
				} else {
					totalPages = totalCount / 10 + 1;
				}
				// A totalPages of 0 means totalCount was 0. The list is still replaced with
				// whatever result came back, and the no-data panel is shown.
				if (totalPages == 0) {
					if (mRlNoData != null) {
						mRlNoData.setVisibility(View.VISIBLE);
					}
					if (praiseList.size() > 0) {
						praiseList.clear();
					}
					praiseList.addAll(praiseListBean.getResult());
					adapter.setItems(praiseList);
				} else {
					if (mRlNoData != null) {
						mRlNoData.setVisibility(View.GONE);
					}
					// On a first load or a refresh the old items are cleared, and on load-more the
					// new page is appended.
					if (!loadingMore && praiseList.size() > 0) {
						praiseList.clear();
					}
					praiseList.addAll(praiseListBean.getResult());
					adapter.setItems(praiseList);
				}
				mRecycler.refreshComplete();
				// Fewer than 10 in total fits on one page, so the footer is marked as having no
				// more data.
				if (totalCount < 10)
					mRecycler.setNoMore(true);// 没有更多数据了
			}
			
			@Override
			public void onError(Throwable e) {
				// A failed load-more rolls back its increment only if the field still holds this
				// request's page. For example, 3 goes back to 2, and the next load-more retries
				// page 3.
				if (loadingMore && PersonalPraiseFragment.this.page == page) {
					PersonalPraiseFragment.this.page--;
				}
				pendingReload = true;
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing())
					return;
				mRecycler.refreshComplete();
			}
		});
	}
	
	@Override
	public void onImageClick(int position) {
		currentImagePosition = position;
	}
	
	@Override
	public void onShare(int position) {
		requestShareInfo(position + "", "2", true, "");
	}
	
	@Override
	public void onPraise(int id, int praiseFlag, int position) {
		// Sends status 1 to like when the flag is 0, and status 0 otherwise. The local flag is
		// flipped right away, independently of the request's result, and the bounds check skips
		// the update for a stale position.
		if (praiseFlag == 0) { //未点赞
			//点赞
			postPraise(id + "", 1);
			if (praiseList != null && position < praiseList.size()) {
				praiseList.get(position).setPraiseFlag(1);
			}
		} else {
			//取消点赞
			postPraise(id + "", 0);
			if (praiseList != null && position < praiseList.size()) {
				praiseList.get(position).setPraiseFlag(0);
			}
		}
	}
	
	/**
	 * Sends id, status and a fixed flag of "2", in insertion order because the map is a
	 * LinkedHashMap. Both callbacks ignore the outcome.
	 */
	public final void postPraise(String id, int status) {
		if (retrofitLoader == null)
			retrofitLoader = RetrofitLoader.getInstance();
		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		map.put("id", id);
		map.put("status", status + "");
		map.put("flag", "2");
		retrofitLoader.praisePost(getActivity(), map, new RxCallBack<BaseBean>()
		{
			@Override
			public void onNext(BaseBean baseBean) {
			}
			
			@Override
			public void onError(Throwable e) {
			}
		});
	}
	
	/***
	 * @description  微信分享
	 * @param typeId 为 1 时以场景 0 分享，否则以场景 1 分享
	 */
	public final void shareToWeChat(int typeId){
		// The logo is fetched over the network, which Android forbids on the main thread, so all
		// the work runs on a new thread.
		new Thread(() -> {
			try {
				if (WeChatShareUtil.instance.isApiSupported()){
					String content = shareContent;
					String url = shareUrl;
					String title = shareTitle;
					if (!TextUtils.isEmpty(shareLogo)){
						URL fileUrl = new URL(shareLogo);
						Bitmap bitmap;
						try (InputStream in = fileUrl.openStream()) {
							bitmap = BitmapFactory.decodeStream(in);
						}
						// The thumbnail passed to shareWebpage is 100 by 100 pixels. The full-size
						// bitmap is recycled right after scaling unless it is the same bitmap.
						shareThumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
						if (shareThumb != bitmap) bitmap.recycle();
					}
					if (shareThumb!=null){
						WeChatShareUtil.instance.shareWebPage(url, title, shareThumb, content, typeId == 1 ? 0 : 1);
					}else {
						// When no thumbnail was ever downloaded, the default avatar drawable is
						// used instead.
						Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),R.drawable.ic_ele_default_avatar);
						WeChatShareUtil.instance.shareWebPage(url, title, bitmap1, content, typeId==1 ?0:1);
					}
					
				}else{
					ToastUtil.showToastWithDuration(getActivity(), "手机上微信版本不支持分享", ToastUtil.duration);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Activity activity = getActivity();
				// Toasts must be shown on the UI thread, and this one is skipped if the fragment
				// is no longer attached.
				if (activity != null) activity.runOnUiThread(() -> ToastUtil.showToastWithDuration(activity, "分享失败，请稍后再试", ToastUtil.duration));
			}
		}).start();
		
	}
	
	/**
	 * Stores the four share fields, then opens the share dialog when showShare is true or the
	 * photo dialog otherwise. A null result or an error shows nothing.
	 */
	public final void requestShareInfo(String id, String flag, boolean showShare, String imageUrl) {
		if (retrofitLoader == null)
			retrofitLoader = RetrofitLoader.getInstance();
		retrofitLoader.getDiscoverShare(getActivity(), id, flag, new RxCallBack<DiscoverShareBean>()
		{
			@Override
			public void onNext(DiscoverShareBean shareBean) {
				if (null != shareBean) {
					shareTitle = shareBean.getShareTitle();
					shareContent = shareBean.getShareContent();
					shareLogo = shareBean.getShareLogo();
					shareUrl = shareBean.getShareUrl();
					if (showShare) {
						showShareDialog();
					} else {
						showPhotoDialog(imageUrl);
					}
				}
			}
			
			@Override
			public void onError(Throwable e) {
			
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The flag is consumed before reloading, so each armed state causes one reload.
		if (pendingReload){
			pendingReload = false;
			//重新刷新页面
			timeStamp = System.currentTimeMillis() / 1000;
			page = 1;
			loadingMore = false;
			requestPraiseList(page, pageSize);
		}
	}
	
	/**
	 * Bottom sheet with download and two WeChat targets. Each action is gated by
	 * Util.checkClickInterval, and the sheet is dismissed after the action starts.
	 */
	public final void showPhotoDialog(String imageUrl) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ActionSheetDialogStyle);
		@SuppressLint("InflateParams") View      contentView = View.inflate(getActivity(), R.layout.dialog_share, null);
		builder.setCancelable(true);
		builder.setView(contentView);
		final Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		final Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		
		// Makes the window span the full screen width at the bottom, as tall as its content.
		lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
		
		final TextView tvCancel   = contentView.findViewById(R.id.tv_cancel);
		LinearLayout llDownload = contentView.findViewById(R.id.ll_download);
		LinearLayout llCircle = contentView.findViewById(R.id.ll_circle);
		LinearLayout llSession = contentView.findViewById(R.id.ll_session);
		llDownload.setOnClickListener(v -> {
			if (!Util.checkClickInterval()) return;
			//下载图片
			downloadImage(imageUrl);
			dialog.dismiss();
		});
		llCircle.setOnClickListener(v -> {
			if (!Util.checkClickInterval()) return;
			shareToWeChat(1);
			dialog.dismiss();
		});
		llSession.setOnClickListener(v -> {
			if (!Util.checkClickInterval()) return;
			shareToWeChat(2);
			dialog.dismiss();
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Runs the download service on its own thread.
	 */
	public final void downloadImage(String url) {
		//下载图片
		DownLoadImageService service = new DownLoadImageService(getActivity(),
		                                                        url
		);
		new Thread(service).start();
	}
	
	/**
	 * The same bottom sheet as showPhotoDialog, but built from the WeChat-only layout with no
	 * download row.
	 */
	public final void showShareDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ActionSheetDialogStyle);
		@SuppressLint("InflateParams") View      contentView = View.inflate(getActivity(), R.layout.dialog_share_wx_only, null);
		builder.setCancelable(true);
		builder.setView(contentView);
		final Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		final Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.AlertDialogStyle);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		
		lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
		
		final TextView tvCancel   = contentView.findViewById(R.id.tv_cancel);
		LinearLayout llCircle = contentView.findViewById(R.id.ll_circle);
		LinearLayout llSession = contentView.findViewById(R.id.ll_session);
		llCircle.setOnClickListener(v -> {
			if (!Util.checkClickInterval()) return;
			shareToWeChat(1);
			dialog.dismiss();
		});
		llSession.setOnClickListener(v -> {
			if (!Util.checkClickInterval()) return;
			shareToWeChat(2);
			dialog.dismiss();
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
