/*
 * Binds each PDFFileInfo to a pdf_file_item row that shows the file name, the formatted size and
 * the time, plus a tick or cross icon taken from the item's selection flag. The hosting list flips
 * that flag and refreshes, so the icon follows the latest selection.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.PDFFileInfo;
import com.aldarel.apps.cxyh.util.PDFUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: PDF文件显示
 */
public class PDFAdapter extends BaseQuickAdapter<PDFFileInfo, BaseViewHolder> {

        public PDFAdapter(@Nullable List<PDFFileInfo> data) {
            super(R.layout.pdf_file_item, data);
        }

        /**
         * Rows are recycled, so the icon background is set on both branches. The two registered
         * child ids send taps to the adapter's child-click listener instead of the row click.
         */
        @Override
        public void convert(BaseViewHolder baseViewHolder, PDFFileInfo pdfFileInfo) {
            if (pdfFileInfo==null){
                return;
            }
            baseViewHolder.setText(R.id.tv_pdf_name,pdfFileInfo.getFileName());
            baseViewHolder.setText(R.id.tv_pdf_size,PDFUtil.formatFileSize(pdfFileInfo.getFileSize()));
            baseViewHolder.setText(R.id.tv_pdf_date,pdfFileInfo.getTime());
            baseViewHolder.addOnClickListener(R.id.iv_show);
            baseViewHolder.addOnClickListener(R.id.tv_check);
            if (pdfFileInfo.isSelect()){
                baseViewHolder.getView(R.id.iv_icon).setBackgroundResource(R.drawable.ic_yes);
            }else {
                baseViewHolder.getView(R.id.iv_icon).setBackgroundResource(R.drawable.ic_no);
            }
        }
}
