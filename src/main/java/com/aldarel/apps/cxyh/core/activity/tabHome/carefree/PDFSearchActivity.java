/*
 * Finds PDF files on the device and lets the user pick one or preview it. initEvent shows a wait
 * dialog and asks MediaScannerConnection to scan storage. The scan's completion callback starts a
 * worker thread that queries MediaStore for PDF rows into pdfFiles and then messages the handler,
 * so setupList sorts the list and builds the adapter on the main thread. Tapping a row marks it as
 * the only selected file and records its path, which the confirm button returns to the caller as
 * the "pdfFile" result. Tapping a preview control opens PDFPreViewActivity. From API 30 on,
 * scanning needs all-files access; without it a dialog offers the settings page.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.PDFFileInfo;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.PDFUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TimestampUtil;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

/**
 * Description: PDF文件查找
 */

public class PDFSearchActivity extends BaseActivity {

    public TextView mTvTitle;
    public RecyclerView mRvPdf;
    public TextView mTvExtension;

    /**
     * Filled by the worker thread in queryPdfFiles. It is read on the main thread after the
     * handler's message arrives. The same list later backs the adapter and the selection loop.
     */
    public ArrayList<PDFFileInfo> pdfFiles = new ArrayList<>();
    public PDFAdapter adapter;
    /**
     * Path of the row last tapped. It is null until a row is tapped and is returned unchanged by
     * the confirm button.
     */
    public String selectedFilePath;

    /**
     * Handler() without a Looper binds to the thread that constructs the activity, which is the
     * main thread, so messages sent from the worker run there. A what of 1 means the query
     * finished.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                onFilesLoaded(PDFSearchActivity.this);
            }
        }
    };

    public static void onFilesLoaded(PDFSearchActivity activity) {
        activity.setupList();
    }

    @Override
    public void initEvent() {
        showLoadingDialog();
        // Below API 30 the scan covers the external storage root. From API 30 on, the volume root
        // from getStorageDirectory is scanned, and only with all-files access.
        if (Build.VERSION.SDK_INT < 30) {
            showLoadingDialog();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                Environment.isExternalStorageLegacy();
            }
            // The callback fires once per scanned path, so with a single path it starts one load
            // thread.
            MediaScannerConnection.scanFile(this, new String[]{
                            new File(Environment.getExternalStorageDirectory().toString()).getAbsolutePath()
                    },
                    new String[]{"application/pdf"},
                    (path, uri) -> startLoadThread());
        } else {
            boolean flag = Environment.isExternalStorageManager();
            if (flag) {
                showLoadingDialog();
                MediaScannerConnection.scanFile(this, new String[]{
                                new File(Environment.getStorageDirectory().toString()).getAbsolutePath()
                        },
                        new String[]{"application/pdf"},
                        (path, uri) -> startLoadThread());
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * Runs on the worker thread. Rows are filtered by the MIME type the platform maps from "pdf",
     * and each row's DATA path becomes a PDFFileInfo appended to pdfFiles. Results accumulate,
     * because nothing is cleared first.
     */
    public void queryPdfFiles() {
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA};
        String fileType = "pdf";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);

        String[] selectionArgs = new String[]{mimeType};
        String sortOrder;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri("external");
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        Cursor cursor = null;
        ContentResolver contentResolver = getContentResolver();
        // From API 30 every matching row is returned unsorted. Below API 30 the sort string also
        // carries LIMIT 15, which keeps only the 15 most recently added files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cursor = contentResolver.query(uri, projection,
                    MediaStore.Files.FileColumns.MIME_TYPE + " = ?", selectionArgs, null);
        } else {
            sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC LIMIT 15";
            cursor = contentResolver.query(uri, projection,
                    MediaStore.Files.FileColumns.MIME_TYPE + " = ?", selectionArgs, sortOrder);
        }
        int pathColumn = -1;
        // A null cursor leaves pdfFiles unchanged, and setupList then shows the empty view.
        if (cursor != null) {
            pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String pdfPath = cursor.getString(pathColumn);
                PDFFileInfo pdfFileInfo = PDFUtil.getFileInfo(new File(pdfPath));
                pdfFiles.add(pdfFileInfo);
            }
            cursor.close();
        }
    }

    public void loadPdfFiles() {
        queryPdfFiles();
        // The message is sent only after the query returns, so setupList sees the finished list.
        handler.sendEmptyMessage(1);
    }

    @SuppressLint("NewApi")
    public final void setupList() {
        // The handler may deliver after the user has left the screen; in that case building the
        // views is skipped.
        if (isFinishing()) {
            return;
        }
        if (!pdfFiles.isEmpty()) {
            // Sorts newest first. With times of 100 s and 200 s, compare returns 200 - 100 = 100,
            // which places the 200 s file ahead.
            Collections.sort(pdfFiles, new Comparator<PDFFileInfo>() {
                @Override
                public int compare(PDFFileInfo o1, PDFFileInfo o2) {
                    return getTimestamp(o2) - getTimestamp(o1);
                }

                public int getTimestamp(PDFFileInfo bean) {
                    return (int) TimestampUtil.toSeconds(bean.getTime());
                }
            });
        }
        adapter = new PDFAdapter(null);
        // Inflated against the RecyclerView's parent only to get layout parameters, and not
        // attached. It becomes the empty view when no file was found.
        View view = getLayoutInflater().inflate(R.layout.empty_pdf_view, (ViewGroup) mRvPdf.getParent(), false);
        mRvPdf.setLayoutManager(new LinearLayoutManager(this));
        mRvPdf.setAdapter(adapter);
        // The loop relies on adapter positions matching pdfFiles indexes, because the adapter is
        // filled from pdfFiles below in the same order. It clears every flag, sets the tapped one
        // and refreshes all rows so the icons update.
        adapter.setOnItemClickListener((adapter, view12, position) -> {
            for (int i = 0; i < pdfFiles.size(); i++) {
                if (pdfFiles.get(i).isSelect()) {
                    pdfFiles.get(i).setSelect(false);
                }
                if (i == position) {
                    pdfFiles.get(i).setSelect(true);
                    selectedFilePath = Objects.requireNonNull(this.adapter.getItem(position)).getFilePath();
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Both iv_show and tv_check open the preview, passing the local file path under the
        // "pdfUrl" key and the file name as the title.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_show:
                case R.id.tv_check:
                    String filePath = Objects.requireNonNull(this.adapter.getItem(position)).getFilePath();
                    String fileName = Objects.requireNonNull(this.adapter.getItem(position)).getFileName();
                    Intent intent = new Intent(PDFSearchActivity.this, PDFPreViewActivity.class);
                    intent.putExtra("title", fileName);
                    intent.putExtra("pdfUrl", filePath);
                    startActivity(intent);
                    break;
            }
        });
        // Flags are reset before binding, so every row starts unselected.
        if (pdfFiles != null && pdfFiles.size() > 0) {
            for (int i = 0; i < pdfFiles.size(); i++) {
                pdfFiles.get(i).setSelect(false);
            }
            adapter.setNewData(pdfFiles);
        } else {
            // When nothing was found, the adapter data is cleared and the empty view is shown.
            if (adapter != null) {
                adapter.getData().clear();
                adapter.setEmptyView(view);
                adapter.notifyDataSetChanged();
            }
        }
        // With 7 files, itemCount >> 1 is 3, so any of the first four rows triggers the call. With
        // a single file, row 0 does.
        mRvPdf.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                int position = mRvPdf.getChildLayoutPosition(view);
                int itemCount = getPdfFiles(PDFSearchActivity.this).size();
                // Hide the loading tip once an item up to the middle is attached, or right away when the list is empty
                if (itemCount > 0) {
                    if (position <= itemCount >> 1) {
                        TipDialog.dismiss();
                    }
                } else if (itemCount == 0) {
                    TipDialog.dismiss();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
    }

    /**
     * Runs the MediaStore query off the main thread; the results come back through the handler.
     */
    public final void startLoadThread() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                loadPdfFiles();
            }
        }.start();
    }

    /**
     * Returns the live list, not a copy, for the attach listener.
     */
    public static ArrayList getPdfFiles(PDFSearchActivity activity) {
        return activity.pdfFiles;
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseDialog.unload();
    }

    /**
     * iv_back finishes the screen. tv_extension returns selectedFilePath under "pdfFile" with
     * RESULT_OK, and that value is null when no row was tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_extension:
                Intent intent = new Intent();
                intent.putExtra("pdfFile", selectedFilePath);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_search_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.select_pdf));
        mTvExtension.setText("确定");
    }

    /**
     * The back key on the wait dialog dismisses TipDialog and returns true, which consumes the
     * press.
     */
    public final void showLoadingDialog() {
        WaitDialog.show(this, "数据加载中...")
                .setOnBackClickListener(() -> {
                    TipDialog.dismiss();
                    return true;
                });
    }

    /**
     * Shown from API 30 on when all-files access is missing. The width is four fifths of the
     * screen, so 1080 px gives 864 px. Both buttons finish this screen, so after granting access
     * the user reopens it and initEvent runs again.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomProgressDialog);
        final View dialogView = View.inflate(this, R.layout.fragment_my_service_dialog, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView dialog_title = dialogView.findViewById(R.id.tv_anonymous_dialog_title);
        TextView dialog_cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView dialog_boos = dialogView.findViewById(R.id.tv_dialog_confirm);
        dialog_title.setText("查找本地pdf文件需要文件管理权限\n是否前往开启?");
        dialog_cancel.setOnClickListener(view -> {
            finish();
            dialog.dismiss();
        });
        dialog_boos.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
            finish();
            dialog.dismiss();
        });
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
