/*
 * Shows four photo-evidence groups (overview, plate, colliding parts, license), each an
 * EvidenceView with a title, a tip, sample images and a list of posted picture URLs. The four URL
 * lists are shared by the views, the loader thread, the upload callback and the delete callback,
 * and are changed in place. Groups are numbered 1 to 4 by view tag, by the value read from
 * AppConstants.invalidId after a pick, and by the type string sent to the server, while the
 * handler uses 0 to 3 in the same order. Existing pictures for serviceId are fetched, parsed off
 * the main thread and passed back through the handler. New photos go through compression, upload,
 * append and a re-post of the whole group, and deletes re-post the shortened group.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.EvidencePostPictureAdapter;
import com.aldarel.apps.cxyh.bean.EvidenceBean;
import com.aldarel.apps.cxyh.bean.EvidencePhotosBean;
import com.aldarel.apps.cxyh.bean.PostAccidentsImageBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.EvidenceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照取证
 */

public class TakePhotoEvidenceActivity extends BaseActivity implements EvidencePostPictureAdapter.DeletePicListener {


    public TextView tvTitle;
    public EvidenceView evidenceViewGaiMao;
    public EvidenceView evidenceViewChePai;
    public EvidenceView evidenceViewPengZhuang;
    public EvidenceView evidenceViewLicense;

    /**
     * Reused for every upload as a one-element list holding the compressed file path, and cleared
     * at the start of each uploadPhoto call.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Holds four title and tip pairs in group order, so index i belongs to the view tagged i + 1.
     */
    public List<EvidenceBean> evidenceBeans;

    /**
     * Drawable ids of example photos for each group, shown next to the user's own pictures.
     */
    public List<Integer> gaiMaoSimplePics;
    public List<Integer> chePaiSimplePics;
    public List<Integer> pengZhuangSimplePics;
    public List<Integer> licenseSimplePics;

    /**
     * Picture URLs per group; each list is the same object the view displays and the object
     * submitted to the server.
     */
    public ArrayList<String> gaiMaoPics;
    public ArrayList<String> chePaiPics;
    public ArrayList<String> pengZhuangPics;
    public ArrayList<String> licensePics;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * these updates run there. msg.what 0 to 3 selects the group, and msg.obj is the group's own
     * field, so the assignment keeps the same list object.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    gaiMaoPics = (ArrayList<String>) msg.obj;
                    Log.i("TT_DEBUG", "=====================" + gaiMaoPics.size());
                    evidenceViewGaiMao.setPostPicsSource(gaiMaoPics);
                    break;
                case 1:
                    chePaiPics = (ArrayList<String>) msg.obj;
                    evidenceViewChePai.setPostPicsSource(chePaiPics);
                    break;
                case 2:
                    pengZhuangPics = (ArrayList<String>) msg.obj;
                    evidenceViewPengZhuang.setPostPicsSource(pengZhuangPics);
                    break;
                case 3:
                    licensePics = (ArrayList<String>) msg.obj;
                    evidenceViewLicense.setPostPicsSource(licensePics);
                    break;
            }
        }
    };
    /**
     * Created once on the first load and kept in this field.
     */
    public Thread loadThread;
    public String serviceId;

    {
        selectedPaths = new ArrayList<>();
        evidenceBeans = new ArrayList<>();
        gaiMaoSimplePics = new ArrayList<>();
        chePaiSimplePics = new ArrayList<>();
        pengZhuangSimplePics = new ArrayList<>();
        licenseSimplePics = new ArrayList<>();

        gaiMaoPics = new ArrayList<>();
        chePaiPics = new ArrayList<>();
        pengZhuangPics = new ArrayList<>();
        licensePics = new ArrayList<>();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131427440;
    }

    @Override
    public void initEvent() {
        initContext(this);
        // The order of these four entries fixes the indexes 0 to 3 used by the setTitle and
        // setContentTip calls below.
        evidenceBeans.add(new EvidenceBean(getResources().getString(2131624134), getResources().getString(2131624135)));
        evidenceBeans.add(new EvidenceBean(getResources().getString(2131624132), getResources().getString(2131624133)));
        evidenceBeans.add(new EvidenceBean(getResources().getString(2131624130), getResources().getString(2131624131)));
        evidenceBeans.add(new EvidenceBean(getResources().getString(2131624136), getResources().getString(2131624137)));
        evidenceViewGaiMao.setTitle(evidenceBeans.get(0).getTitle());
        evidenceViewChePai.setTitle(evidenceBeans.get(1).getTitle());
        evidenceViewPengZhuang.setTitle(evidenceBeans.get(2).getTitle());
        evidenceViewLicense.setTitle(evidenceBeans.get(3).getTitle());

        evidenceViewGaiMao.setContentTip(evidenceBeans.get(0).getContent());
        evidenceViewChePai.setContentTip(evidenceBeans.get(1).getContent());
        evidenceViewPengZhuang.setContentTip(evidenceBeans.get(2).getContent());
        evidenceViewLicense.setContentTip(evidenceBeans.get(3).getContent());

        // Group sizes differ: three overview samples, one plate, one colliding-parts and two
        // license samples.
        gaiMaoSimplePics.add(R.drawable.sample_gaimao_1);
        gaiMaoSimplePics.add(R.drawable.sample_gaimao_2);
        gaiMaoSimplePics.add(R.drawable.sample_gaimao_3);

        chePaiSimplePics.add(R.drawable.sample_chepai);

        pengZhuangSimplePics.add(R.drawable.sample_pengzhuang);

        licenseSimplePics.add(R.drawable.sample_license_1);
        licenseSimplePics.add(R.drawable.sample_license_2);


        evidenceViewGaiMao.setSimplePicSource(gaiMaoSimplePics);
        evidenceViewChePai.setSimplePicSource(chePaiSimplePics);
        evidenceViewPengZhuang.setSimplePicSource(pengZhuangSimplePics);
        evidenceViewLicense.setSimplePicSource(licenseSimplePics);


        evidenceViewGaiMao.setPostPicsSource(gaiMaoPics);
        evidenceViewChePai.setPostPicsSource(chePaiPics);
        evidenceViewPengZhuang.setPostPicsSource(pengZhuangPics);
        evidenceViewLicense.setPostPicsSource(licensePics);

        // These tags come back as the tag argument of onDeletePic and match the switch cases
        // there.
        evidenceViewGaiMao.setTag(1);
        evidenceViewChePai.setTag(2);
        evidenceViewPengZhuang.setTag(3);
        evidenceViewLicense.setTag(4);

        // Does nothing unless initData has already stored a non-empty serviceId.
        loadPhotos();
    }

    @Override

    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(2131624435));
        evidenceViewGaiMao.setDeletePicListener(this);
        evidenceViewChePai.setDeletePicListener(this);
        evidenceViewPengZhuang.setDeletePicListener(this);
        evidenceViewLicense.setDeletePicListener(this);
        Intent intent = getIntent();
        // With no SERVICE_ID extra, serviceId stays null and no existing pictures are loaded.
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
        }

    }

    /**
     * Fetches the saved pictures for serviceId and hands the result to loadPhotosFromBean. The
     * loading indicator is dismissed on both success and error, and an error leaves all groups
     * empty.
     */
    public final void loadPhotos() {
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        showLoading();
        apiService.getPhotos(this, serviceId, new RxCallBack<EvidencePhotosBean>() {
            @Override
            public void onNext(EvidencePhotosBean resultBean) {
                dismissLoading();
                loadPhotosFromBean(resultBean);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * Each of the four service fields is a JSON array string whose elements are cast to String and
     * appended to the group list. A null or empty field still sends its message with the list
     * unchanged. A JSONException stops the rest: for example, if the plate field is malformed,
     * message 0 has already gone out, but messages 1 to 3 are never sent.
     */
    public final void loadPhotosFromBean(EvidencePhotosBean bean) {
        if (loadThread == null) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String gai_mao = bean.getService().getOverviewPics();
                    String license = bean.getService().getCredentialsPics();//行驶证
                    String peng_zhuang = bean.getService().getCollidingPartsPics();
                    String che_pai = bean.getService().getLicensePlatePics();
                    try {
                        if (!TextUtils.isEmpty(gai_mao)) {
                            JSONArray jsGaiMao = new JSONArray(gai_mao);
                            for (int i = 0; i < jsGaiMao.length(); i++) {
                                gaiMaoPics.add((String) jsGaiMao.get(i));
                            }
                        }
                        // One message per group lets each view refresh as soon as its group is
                        // parsed, without waiting for the others.
                        handler.obtainMessage(0, gaiMaoPics).sendToTarget();

                        if (!TextUtils.isEmpty(che_pai)) {
                            JSONArray jsChePai = new JSONArray(che_pai);
                            for (int i = 0; i < jsChePai.length(); i++) {
                                chePaiPics.add((String) jsChePai.get(i));
                            }
                        }
                        handler.obtainMessage(1, chePaiPics).sendToTarget();

                        if (!TextUtils.isEmpty(peng_zhuang)) {
                            JSONArray jsPengZhuang = new JSONArray(peng_zhuang);
                            for (int i = 0; i < jsPengZhuang.length(); i++) {
                                pengZhuangPics.add((String) jsPengZhuang.get(i));
                            }
                        }
                        handler.obtainMessage(2, pengZhuangPics).sendToTarget();

                        if (!TextUtils.isEmpty(license)) {
                            JSONArray jsLicense = new JSONArray(license);
                            for (int i = 0; i < jsLicense.length(); i++) {
                                licensePics.add((String) jsLicense.get(i));
                            }
                        }
                        handler.obtainMessage(3, licensePics).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        loadThread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 233 carries the picked file paths in the SELECTED_PHOTOS extra; if data or
            // the extra is missing, nothing happens.
            if (requestCode == 233) {
                ArrayList<String> pickedPaths = null;
                if (data != null)
                    pickedPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (pickedPaths == null) {
                    return;
                }
                // The upload token comes from preferences with an empty default, and an empty
                // token cancels the upload in every case below.
                String token = (String) SpManager.getInstance(this).get("QN_TOKEN", "");
                // Only values 1 to 4 start an upload, and that value becomes the group the new
                // photos join; any other value drops the pick.
                switch (AppConstants.invalidId) {
                    case 1:
                        if (TextUtils.isEmpty(token)) {
                            return;
                        }
                        compressAndUpload(pickedPaths, token, 1);
                        break;
                    case 2:
                        if (TextUtils.isEmpty(token)) {
                            return;
                        }
                        compressAndUpload(pickedPaths, token, 2);
                        break;
                    case 3:
                        if (TextUtils.isEmpty(token)) {
                            return;
                        }
                        compressAndUpload(pickedPaths, token, 3);
                        break;
                    case 4:
                        if (TextUtils.isEmpty(token)) {
                            return;
                        }
                        compressAndUpload(pickedPaths, token, 4);
                        break;
                }

            }
        }
    }

    /**
     * Shows loading when compression starts and passes each compressed File that the listener
     * reports to uploadPhoto, with the same token and group. A compression error only dismisses
     * loading.
     */
    public final void compressAndUpload(List<String> paths, final String token, final int type) {

        Luban.Builder builder = Luban.with(TTCFApplication.instance.appContext);
        builder.load(paths);
        builder.a(100);
        builder.a(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                uploadPhoto(file.toString(), token, type);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
        builder.b();
    }

    /**
     * The upload callback appends the returned URLs to the chosen group, refreshes its view, then
     * submits the whole group rather than only the new URLs. For example, if the plate group holds
     * [u1] and the upload returns [u2], the list becomes [u1, u2] and both are sent as type "2".
     * Loading is dismissed in submitImages.
     */
    public final void uploadPhoto(String path, String token, final int type) {
        selectedPaths.clear();
        selectedPaths.add(path);
        QiniuCloudUtil.getInstance().uploadPics(selectedPaths, token, (paths) -> {
            switch (type) {
                case 1:
                    gaiMaoPics.addAll(paths);
                    evidenceViewGaiMao.setPostPicsSource(gaiMaoPics);
                    submitImages(type + "", gaiMaoPics, false);
                    break;
                case 2:
                    chePaiPics.addAll(paths);
                    evidenceViewChePai.setPostPicsSource(chePaiPics);
                    submitImages(type + "", chePaiPics, false);
                    break;
                case 3:
                    pengZhuangPics.addAll(paths);
                    evidenceViewPengZhuang.setPostPicsSource(pengZhuangPics);
                    submitImages(type + "", pengZhuangPics, false);
                    break;
                case 4:
                    licensePics.addAll(paths);
                    evidenceViewLicense.setPostPicsSource(licensePics);
                    submitImages(type + "", licensePics, false);
                    break;
            }
        });
    }

    /**
     * type is the group number as a string, and paths replaces that group's full list on the
     * server. isDelete only chooses which toast text shows after success, and an error dismisses
     * loading with no toast.
     */
    public final void submitImages(String type, List<String> paths, boolean isDelete) {
        apiService.postAccidentsImages(this, type, paths, new RxCallBack<PostAccidentsImageBean>() {
            @Override
            public void onNext(PostAccidentsImageBean resultBean) {
                dismissLoading();
                if (isDelete) {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(2131624111), ToastUtil.duration);
                } else {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(2131624335), ToastUtil.duration);
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    public void back() {
        finish();
    }

    /**
     * tag is the view tag (1 to 4), and position must be a valid index into that group's list. For
     * example, license [a, b, c] with position 1 becomes [a, c], and that list is submitted as
     * "4". A tag outside 1 to 4 changes nothing.
     */
    @Override
    public void onDeletePic(int tag, int position) {
        switch (tag) {
            case 1:
                gaiMaoPics.remove(position);
                evidenceViewGaiMao.setPostPicsSource(gaiMaoPics);
                submitImages(tag + "", gaiMaoPics, true);
                break;
            case 2:
                chePaiPics.remove(position);
                evidenceViewChePai.setPostPicsSource(chePaiPics);
                submitImages(tag + "", chePaiPics, true);
                break;
            case 3:
                pengZhuangPics.remove(position);
                evidenceViewPengZhuang.setPostPicsSource(pengZhuangPics);
                submitImages(tag + "", pengZhuangPics, true);
                break;
            case 4:
                licensePics.remove(position);
                evidenceViewLicense.setPostPicsSource(licensePics);
                submitImages(tag + "", licensePics, true);
                break;
        }
    }
}
