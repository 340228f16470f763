/*
 * Shows a PDF whose title and location arrive as the "title" and "pdfUrl" intent extras. initData
 * stores them and must run before initEvent, which passes the location to loadPdfFromUrl. A file
 * already in the PDFViewCache folder is rendered at once. Otherwise DownloadUtil.download is given
 * the URL and that folder, and the file it reports is rendered on the UI thread. Rendering shows a
 * loading indicator, which loadComplete or the error callback dismisses.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.DownloadUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

/**
 * Description: PDF文件预览
 */

public class PDFPreViewActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener {
    public TextView mTvTitle;
    public PDFView mPdfView;

    /**
     * Set only from the intent in initData. It stays null when no intent is present, and
     * loadPdfFromUrl then returns without loading anything.
     */
    public String pdfUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String pdfTitle = intent.getStringExtra("title");
        pdfUrl = intent.getStringExtra("pdfUrl");
        mTvTitle.setText(pdfTitle);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        loadPdfFromUrl(pdfUrl);
    }

    public void loadPdfFromUrl(String url) {
        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }
        String path;
        // Below API 29 the cache sits under the shared external storage root. From API 29 on it
        // sits under the app's own external files directory.
        if (Build.VERSION.SDK_INT < 29) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFViewCache/";
        } else {
            path = getExternalFilesDir("").getAbsolutePath() + "/PDFViewCache/";
        }
        // The name keeps its leading slash: "/docs/a.pdf" gives "/a.pdf", and File joins it under
        // path as PDFViewCache/a.pdf.
        String name = url.substring(url.lastIndexOf("/"));
        File file = new File(path, name);
        if (file.exists()) {
            displayPdf(file);
        } else {
            DownloadUtil.getInstance().download(url, path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // runOnUiThread moves rendering onto the main thread, whatever thread reports
                    // the download.
                    runOnUiThread(() -> loadPdf(PDFPreViewActivity.this, file));
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {

                }
            });
        }
    }

    /**
     * Starts the loading indicator, which loadComplete dismisses. Errors from opening or loading
     * the file are printed or reported, and also dismiss the indicator.
     */
    public final void displayPdf(File file) {
        showLoading();
        try {
            PDFView.Configurator configurator = mPdfView.fromFile(file);
            configurator.defaultPage(0);
            configurator.onPageChange((OnPageChangeListener) this);
            configurator.swipeHorizontal(false);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad((OnLoadCompleteListener) this);
            configurator.onError(t -> dismissLoading());
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // PDFView calls this once the document has loaded. nbPages is ignored and only the
        // indicator is dismissed.
        dismissLoading();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Static bridge that the download callback uses to reach displayPdf on the given activity.
     */
    public static void loadPdf(PDFPreViewActivity activity, File pdf) {
        activity.displayPdf(pdf);
    }
}
