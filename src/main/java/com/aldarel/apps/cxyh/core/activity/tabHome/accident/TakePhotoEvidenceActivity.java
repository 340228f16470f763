/*
 * Shows and edits four categories of accident evidence photos for one service, each in its own
 * EvidenceView. On start it fetches the stored photo lists for the service id taken from the
 * intent, parses the four JSON-array strings on a background thread, and posts each list to
 * handler, which installs it in its view on the main thread. Pictures chosen through
 * PictureSelector are uploaded through QiniuCloudUtil with a token read from preferences. The
 * returned entries are appended to the category list and the whole list is posted back to the
 * server. A deletion removes one entry and posts the rest the same way. The four ArrayList<String>
 * fields are shared state that the loader thread, the handler, and the upload and delete paths all
 * read and change. Handler message codes run 0–3, while view tags and upload/delete types run 1–4,
 * in the same category order.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.EvidencePostPictureAdapter;
import com.aldarel.apps.cxyh.bean.EvidenceBean;
import com.aldarel.apps.cxyh.bean.EvidencePhotosBean;
import com.aldarel.apps.cxyh.bean.PostAccidentsImageBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.EvidenceView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import butterknife.BindView;

/**
 * Implements DeletePicListener so each EvidenceView reports a removed picture back through
 * onDeleted().
 */
public class TakePhotoEvidenceActivity extends BaseActivity implements EvidencePostPictureAdapter.DeletePicListener {
    // Hands the picture lists parsed on the background thread to the matching evidence view.
    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // what selects the category: 0 gaiMao, 1 chePai, 2 pengZhuang, 3 license; any other
            // value is ignored. obj is the list that showPhotos sent, so each field is reassigned
            // to the same object the loader thread filled. The Handler is bound to the looper of
            // the thread that builds the activity, which is the main thread, so the view updates
            // run there.
            int what = message.what;
            if (what != 0) {
                if (what != 1) {
                    if (what != 2) {
                        if (what == 3) {
                            TakePhotoEvidenceActivity.this.licensePics = (ArrayList) message.obj;
                            TakePhotoEvidenceActivity.this.evidenceViewLicense.setPostPicsSource(TakePhotoEvidenceActivity.this.licensePics);
                        }
                    } else {
                        TakePhotoEvidenceActivity.this.pengZhuangPics = (ArrayList) message.obj;
                        TakePhotoEvidenceActivity.this.evidenceViewPengZhuang.setPostPicsSource(TakePhotoEvidenceActivity.this.pengZhuangPics);
                    }
                } else {
                    TakePhotoEvidenceActivity.this.chePaiPics = (ArrayList) message.obj;
                    TakePhotoEvidenceActivity.this.evidenceViewChePai.setPostPicsSource(TakePhotoEvidenceActivity.this.chePaiPics);
                }
            } else {
                TakePhotoEvidenceActivity.this.gaiMaoPics = (ArrayList) message.obj;
                TakePhotoEvidenceActivity.this.evidenceViewGaiMao.setPostPicsSource(TakePhotoEvidenceActivity.this.gaiMaoPics);
            }
        }
    };
    @BindView(R.id.view_0473)
    public EvidenceView evidenceViewChePai;
    @BindView(R.id.map_view)
    public EvidenceView evidenceViewGaiMao;
    @BindView(R.id.view_0477)
    public EvidenceView evidenceViewLicense;
    @BindView(R.id.view_047b)
    public EvidenceView evidenceViewPengZhuang;

    /**
     * Read from the SERVICE_ID extra in initData. When it is null or empty, loadPhotos does
     * nothing. Every post to the server sends it as given.
     */
    public String serviceId;

    /**
     * Set by the first showPhotos() call. Later calls keep this Thread object instead of creating
     * a new one.
     */
    public Thread loadThread;

    /**
     * Filled in initEvent with four title/content pairs whose indices 0–3 follow the view order
     * gaiMao, chePai, pengZhuang, license.
     */
    public List<EvidenceBean> evidenceList = new ArrayList();

    /**
     * Drawable ids of sample pictures for each category: three for gaiMao, one each for chePai and
     * pengZhuang, and two for license.
     */
    public List<Integer> gaiMaoSamplePics = new ArrayList();

    public List<Integer> chePaiSamplePics = new ArrayList();

    public List<Integer> pengZhuangSamplePics = new ArrayList();

    public List<Integer> licenseSamplePics = new ArrayList();
    /**
     * Per-category lists of picture entries. Each list is handed to its EvidenceView, appended to
     * by the loader thread and by uploads, shortened by deletions, and posted to the server in
     * full after each change.
     */
    public ArrayList<String> gaiMaoPics = new ArrayList<>();
    public ArrayList<String> chePaiPics = new ArrayList<>();
    public ArrayList<String> pengZhuangPics = new ArrayList<>();
    public ArrayList<String> licensePics = new ArrayList<>();
    @BindView(R.id.tv_title_5)
    public TextView tvTitle;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String token;
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result or request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectedMedia = PictureSelector.obtainMultipleResult(intent);
            ArrayList picPaths = new ArrayList();
            picPaths.clear();
            for (LocalMedia localMedia : selectedMedia) {
                // Only compressed items are kept. A picked image without a compressed copy is
                // dropped, so picPaths can be smaller than the selection or even empty.
                if (localMedia.isCompressed()) {
                    picPaths.add(localMedia.getCompressPath());
                }
            }
            // Upload token stored under QN_TOKEN. A missing or empty value stops the upload.
            Object qnToken = SpManager.getInstance(this).get("QN_TOKEN", "");
            showLoading();
            // Each branch below does the same thing: types 1–4 go on only with a non-empty token,
            // and any other type returns. For example, with type 3 and no stored token the method
            // returns before uploading anything.
            int selectedType = AppConstants.invalidId;
            if (selectedType != 1) {
                if (selectedType != 2) {
                    if (selectedType == 3) {
                        if (TextUtils.isEmpty((String) qnToken)) {
                            return;
                        }
                        token = (String) qnToken;
                    } else if (selectedType != 4) {
                        return;
                    } else {
                        if (TextUtils.isEmpty((String) qnToken)) {
                            return;
                        }
                        token = (String) qnToken;
                    }
                } else if (TextUtils.isEmpty((String) qnToken)) {
                    return;
                } else {
                    token = (String) qnToken;
                }
            } else if (TextUtils.isEmpty((String) qnToken)) {
                return;
            } else {
                token = (String) qnToken;
            }
            // The upload is asynchronous. onPicsUploaded later appends the results and posts the
            // full list.
            uploadPics(picPaths, token, selectedType);
        }
    }

    /**
     * Parses the service's four JSON-array strings into the category lists on a separate thread,
     * then sends each list to handler so the views are updated on the main thread.
     */
    public final void showPhotos(final EvidencePhotosBean evidencePhotosBean) {
        // Only the first call creates the thread. Its Runnable captures that call's
        // evidencePhotosBean.
        if (this.loadThread == null) {
            this.loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Mapping: overview goes to gaiMao, license plate to chePai, colliding parts
                    // to pengZhuang, and credentials to license.
                    String overviewPics = evidencePhotosBean.getService().getOverviewPics();
                    String credentialsPics = evidencePhotosBean.getService().getCredentialsPics();
                    String collidingPartsPics = evidencePhotosBean.getService().getCollidingPartsPics();
                    String licensePlatePics = evidencePhotosBean.getService().getLicensePlatePics();
                    try {
                        // Entries are appended to the existing list rather than replacing it. Each
                        // element must be a JSON string, because it is cast to String.
                        if (!TextUtils.isEmpty(overviewPics)) {
                            JSONArray overviewArray = new JSONArray(overviewPics);
                            for (int index = 0; index < overviewArray.length(); index++) {
                                TakePhotoEvidenceActivity.this.gaiMaoPics.add((String) overviewArray.get(index));
                            }
                        }
                        // A message is sent even when the string was empty, so every view is
                        // refreshed. The list object itself is the payload.
                        TakePhotoEvidenceActivity.this.handler.obtainMessage(0, TakePhotoEvidenceActivity.this.gaiMaoPics).sendToTarget();
                        if (!TextUtils.isEmpty(licensePlatePics)) {
                            JSONArray licensePlateArray = new JSONArray(licensePlatePics);
                            for (int index = 0; index < licensePlateArray.length(); index++) {
                                TakePhotoEvidenceActivity.this.chePaiPics.add((String) licensePlateArray.get(index));
                            }
                        }
                        TakePhotoEvidenceActivity.this.handler.obtainMessage(1, TakePhotoEvidenceActivity.this.chePaiPics).sendToTarget();
                        if (!TextUtils.isEmpty(collidingPartsPics)) {
                            JSONArray collidingPartsArray = new JSONArray(collidingPartsPics);
                            for (int index = 0; index < collidingPartsArray.length(); index++) {
                                TakePhotoEvidenceActivity.this.pengZhuangPics.add((String) collidingPartsArray.get(index));
                            }
                        }
                        TakePhotoEvidenceActivity.this.handler.obtainMessage(2, TakePhotoEvidenceActivity.this.pengZhuangPics).sendToTarget();
                        if (!TextUtils.isEmpty(credentialsPics)) {
                            JSONArray credentialsArray = new JSONArray(credentialsPics);
                            for (int index = 0; index < credentialsArray.length(); index++) {
                                TakePhotoEvidenceActivity.this.licensePics.add((String) credentialsArray.get(index));
                            }
                        }
                        TakePhotoEvidenceActivity.this.handler.obtainMessage(3, TakePhotoEvidenceActivity.this.licensePics).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        this.loadThread.start();
    }

    public void back() {
        finish();
    }

    @Override
    public void onDeleted(int type, int position) {
        if (type == 1) {
            this.gaiMaoPics.remove(position);
            this.evidenceViewGaiMao.setPostPicsSource(this.gaiMaoPics);
            // The server receives the whole remaining list. For example, deleting index 0 from [a,
            // b, c] posts [b, c] with type "1".
            postImages("" + type, this.gaiMaoPics, true);
        } else if (type == 2) {
            this.chePaiPics.remove(position);
            this.evidenceViewChePai.setPostPicsSource(this.chePaiPics);
            postImages("" + type, this.chePaiPics, true);
        } else if (type == 3) {
            this.pengZhuangPics.remove(position);
            this.evidenceViewPengZhuang.setPostPicsSource(this.pengZhuangPics);
            postImages("" + type, this.pengZhuangPics, true);
        } else if (type == 4) {
            this.licensePics.remove(position);
            this.evidenceViewLicense.setPostPicsSource(this.licensePics);
            postImages("" + type, this.licensePics, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        this.tvTitle.setText(getResources().getString(R.string.take_photo_toolbar_title));
        this.evidenceViewGaiMao.setDeletePicListener(this);
        this.evidenceViewChePai.setDeletePicListener(this);
        this.evidenceViewPengZhuang.setDeletePicListener(this);
        this.evidenceViewLicense.setDeletePicListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            this.serviceId = intent.getStringExtra("SERVICE_ID");
        }
    }

    @Override
    public void initEvent() {
        // Sets each view's title, tip, sample list and current list, tags each view with its
        // category number, and then starts the server fetch.
        loadQnToken(this);
        this.evidenceList.add(new EvidenceBean(getResources().getString(R.string.take_photo_gaimao_title), getResources().getString(R.string.take_photo_gaimao_content)));
        this.evidenceList.add(new EvidenceBean(getResources().getString(R.string.take_photo_chepai_title), getResources().getString(R.string.take_photo_chepai_content)));
        this.evidenceList.add(new EvidenceBean(getResources().getString(R.string.take_photo_pengzhuang_title), getResources().getString(R.string.take_photo_pengzhuang_content)));
        this.evidenceList.add(new EvidenceBean(getResources().getString(R.string.take_photo_license_title), getResources().getString(R.string.take_photo_license_content)));
        this.evidenceViewGaiMao.setTitle(this.evidenceList.get(0).getTitle());
        this.evidenceViewChePai.setTitle(this.evidenceList.get(1).getTitle());
        this.evidenceViewPengZhuang.setTitle(this.evidenceList.get(2).getTitle());
        this.evidenceViewLicense.setTitle(this.evidenceList.get(3).getTitle());
        this.evidenceViewGaiMao.setContentTip(this.evidenceList.get(0).getContent());
        this.evidenceViewChePai.setContentTip(this.evidenceList.get(1).getContent());
        this.evidenceViewPengZhuang.setContentTip(this.evidenceList.get(2).getContent());
        this.evidenceViewLicense.setContentTip(this.evidenceList.get(3).getContent());
        this.gaiMaoSamplePics.add(R.drawable.gaimao_1);
        this.gaiMaoSamplePics.add(R.drawable.gaimao_2);
        this.gaiMaoSamplePics.add(R.drawable.gaimao_3);
        this.chePaiSamplePics.add(R.drawable.chepai);
        this.pengZhuangSamplePics.add(R.drawable.pengzhuang);
        this.licenseSamplePics.add(R.drawable.zhengding);
        this.licenseSamplePics.add(R.drawable.fanmian);
        this.evidenceViewGaiMao.setSimplePicSource(this.gaiMaoSamplePics);
        this.evidenceViewChePai.setSimplePicSource(this.chePaiSamplePics);
        this.evidenceViewPengZhuang.setSimplePicSource(this.pengZhuangSamplePics);
        this.evidenceViewLicense.setSimplePicSource(this.licenseSamplePics);
        // The views receive the same list objects that uploads, deletions and the handler change
        // later.
        this.evidenceViewGaiMao.setPostPicsSource(this.gaiMaoPics);
        this.evidenceViewChePai.setPostPicsSource(this.chePaiPics);
        this.evidenceViewPengZhuang.setPostPicsSource(this.pengZhuangPics);
        this.evidenceViewLicense.setPostPicsSource(this.licensePics);
        // Tags carry the 1–4 category number used by onDeleted() and onPicsUploaded().
        this.evidenceViewGaiMao.setTag(1);
        this.evidenceViewChePai.setTag(2);
        this.evidenceViewPengZhuang.setTag(3);
        this.evidenceViewLicense.setTag(4);
        // Runs last, after the views are set up, because its results arrive through showPhotos and
        // handler into these views.
        loadPhotos();
    }

    /**
     * Returns false; initData configures the status bar itself through ImmersionBarUtil.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public final void loadPhotos() {
        // With no service id there is nothing to fetch, and the loading indicator is never shown.
        if (TextUtils.isEmpty(this.serviceId)) {
            return;
        }
        showLoading();
        // Both outcomes dismiss the loading indicator. An error leaves the lists unchanged and is
        // not retried.
        this.retrofitLoader.getPhotos(this, this.serviceId, new RxCallBack<EvidencePhotosBean>() {
            @Override
            public void onError(Throwable e) {
                TakePhotoEvidenceActivity.this.dismissLoading();
            }

            @Override
            public void onNext(EvidencePhotosBean evidencePhotosBean) {
                TakePhotoEvidenceActivity.this.dismissLoading();
                TakePhotoEvidenceActivity.this.showPhotos(evidencePhotosBean);
            }
        });
    }

    /**
     * type is the category number as text. The whole current list is sent, not just the change.
     * deleted only chooses which toast appears on success.
     */
    public final void postImages(String type, List<String> list, final boolean deleted) {
        // On error, the local list keeps its change and only the loading indicator is dismissed.
        this.retrofitLoader.postAccidentsImages(this, type, list, this.serviceId, new RxCallBack<PostAccidentsImageBean>() {
            @Override
            public void onError(Throwable e) {
                TakePhotoEvidenceActivity.this.dismissLoading();
            }

            @Override
            public void onNext(PostAccidentsImageBean postAccidentsImageBean) {
                TakePhotoEvidenceActivity.this.dismissLoading();
                if (deleted) {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, TakePhotoEvidenceActivity.this.getResources().getString(R.string.delete), ToastUtil.duration);
                } else {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, TakePhotoEvidenceActivity.this.getResources().getString(R.string.post_success), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * Passes type through the upload callback, so onPicsUploaded knows which category the returned
     * entries belong to.
     */
    public final void uploadPics(List<String> list, String token, final int type) {
        QiniuCloudUtil.getInstance().uploadPics(list, token, uploaded -> onPicsUploaded(type, uploaded));
    }

    /**
     * Appends the uploaded entries to the category named by type, refreshes its view, and posts
     * the whole list with deleted set to false. Types other than 1–4 do nothing.
     */
    public void onPicsUploaded(int type, List<String> list) {
        if (type == 1) {
            this.gaiMaoPics.addAll(list);
            this.evidenceViewGaiMao.setPostPicsSource(this.gaiMaoPics);
            // For example, two existing entries plus one upload make three, and all three are
            // posted under type "1".
            postImages("" + type, this.gaiMaoPics, false);
        } else if (type == 2) {
            this.chePaiPics.addAll(list);
            this.evidenceViewChePai.setPostPicsSource(this.chePaiPics);
            postImages("" + type, this.chePaiPics, false);
        } else if (type == 3) {
            this.pengZhuangPics.addAll(list);
            this.evidenceViewPengZhuang.setPostPicsSource(this.pengZhuangPics);
            postImages("" + type, this.pengZhuangPics, false);
        } else if (type != 4) {
        } else {
            this.licensePics.addAll(list);
            this.evidenceViewLicense.setPostPicsSource(this.licensePics);
            postImages("" + type, this.licensePics, false);
        }
    }
}
