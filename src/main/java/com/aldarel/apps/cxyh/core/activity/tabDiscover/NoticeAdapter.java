/*
 * Shows a notice list in a RecyclerView, with pinned notices first and ordinary notices after
 * them. setData delivers both lists together, replaces the references and redraws every row.
 * getItemViewType picks the pinned layout for positions below the pinned count, and
 * onBindViewHolder shifts later positions down by that count to index the ordinary list. An
 * ordinary row switches between a single-cover layout and a three-image strip, depending on how
 * many images its notice has. Tapping a row whose notice has an external link opens
 * DisDetailActivity with that link and the notice id.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.NoticeListBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.bumptech.glide.Glide;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    /**
     * Two view-type codes, returned by getItemViewType and matched in onCreateViewHolder. They
     * only need to differ from each other.
     */
    private static final int TOP = 0xff01;
    private static final int Common = 0xff02;
    public Context context;
    /**
     * Both lists are held by reference. The fragment passes its own accumulated notices list, so
     * changes it makes to that list show up after the next notify.
     */
    public List<NoticeListBean.ResultTopListBean> topNotices;
    public List<NoticeListBean.ResultBean> notices;
    public LayoutInflater inflater;

    public NoticeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The row count is the pinned count plus the ordinary count, e.g. 2 pinned and 10 ordinary
        // give 12. With no pinned list, only ordinary rows count.
        if (topNotices == null) {
            return notices == null ? 0 : notices.size();
        } else {
            return notices == null ? 0 : topNotices.size() + notices.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (topNotices == null) {
            return Common;
        } else if (position < topNotices.size()) {
            return TOP;
        } else {
            return Common;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopNewsViewHolder) {
            TopNewsViewHolder viewHolder = (TopNewsViewHolder) holder;
            int index = topNotices.size() - 1;
            // posi is final so the click listener reads the notice at the position bound at this
            // moment.
            final int posi = position;
            // An empty title clears the text the view already shows.
            if (!TextUtils.isEmpty(topNotices.get(posi).getTitle()))
                viewHolder.mTvTitle.setText(topNotices.get(posi).getTitle());
            else
                viewHolder.mTvTitle.setText("");
            // Produces text such as "120阅读量 · 5评论" (with tabs around the dot) from the read and
            // comment counts. %d needs both getters to return integer types.
            String statsText = String.format("%d阅读量\t·\t%d评论",
                    topNotices.get(posi).getReadSum(), topNotices.get(posi).getCommentSum());
            viewHolder.mTvNum.setText(statsText);
            // index is the last pinned position. That row hides its separator, takes the rounded
            // bottom ripple background and gets a 10dp bottom margin. Every other pinned row
            // resets the background and sets the margin to 0, because holders are recycled between
            // positions.
            if (posi != index) {
                viewHolder.mLine.setVisibility(View.VISIBLE);
                viewHolder.mRlItem.setBackgroundResource(R.color.white);
                // New layout params are built on each bind, so a margin left from this holder's
                // earlier binding is replaced.
                RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl2.bottomMargin = 0;
                viewHolder.mRlItem.setLayoutParams(rl2);
            } else {//最后一项
                viewHolder.mLine.setVisibility(View.INVISIBLE);
                viewHolder.mRlItem.setBackgroundResource(R.drawable.item_ripple_bottom_bg);
                RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl2.bottomMargin = MoorDensityUtil.dp2px(10);
                viewHolder.mRlItem.setLayoutParams(rl2);
            }
            // The tap returns early when Util.checkClickInterval returns false or the link is
            // empty. Otherwise the Intent carries the link under "urls", the id as a string under
            // "id", and "1" under "dis_flag".
            viewHolder.mRlItem.setOnClickListener(V -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                String url = topNotices.get(posi).getExternalLink();
                if (!TTUtil.isNotEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(context, DisDetailActivity.class);
                intent.putExtra("urls", url);
                intent.putExtra("id", "" + topNotices.get(posi).getId());
                intent.putExtra("dis_flag", "1");
                context.startActivity(intent);
            });
        }
        if (holder instanceof CommonNewsViewHolder) {
            CommonNewsViewHolder viewHolder = (CommonNewsViewHolder) holder;
            // Ordinary rows start after the pinned ones, so the pinned count is subtracted, e.g.
            // with 3 pinned notices, position 5 maps to notices index 2.
            final int posi = topNotices == null ? position : position - topNotices.size();
            if (!TextUtils.isEmpty(notices.get(posi).getTitle()))
                viewHolder.mTvTitle.setText(notices.get(posi).getTitle());
            else
                viewHolder.mTvTitle.setText("");
            if (!TextUtils.isEmpty(notices.get(posi).getDescription())) {
                viewHolder.mTvContent.setText(notices.get(posi).getDescription());
            } else {
                viewHolder.mTvContent.setText("");
            }
            String statsText = String.format("%d阅读量\t·\t%d评论",
                    notices.get(posi).getReadSum(), notices.get(posi).getCommentSum());
            // Both stats views get the same text. The image layout below decides which one is
            // visible.
            viewHolder.mTvTime1.setText(statsText);
            viewHolder.mTvTime2.setText(statsText);

            // Glide loads are cleared from all four image views first. A recycled holder then
            // shows no image from its previous notice, even in views this notice leaves unloaded.
            Glide.with(context).clear(viewHolder.mIvCover);
            Glide.with(context).clear(viewHolder.mIvImg1);
            Glide.with(context).clear(viewHolder.mIvImg2);
            Glide.with(context).clear(viewHolder.mIvImg3);
            // A null image list counts as zero images.
            int size = notices.get(posi).getImagesList() == null ? 0 : notices.get(posi).getImagesList().size();
            // One or two images: only the first is loaded, as a rounded cover beside the
            // description, and the stats go under mTvTime1. For example, a notice with 2 images
            // still loads only index 0.
            if (size > 0 && size < 3) {
                viewHolder.mIvCover.setVisibility(View.VISIBLE);
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mTvTime1.setVisibility(View.VISIBLE);
                viewHolder.mTvTime2.setVisibility(View.GONE);
                viewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                GlideUtil.loadBitmapRounded(context
                        , notices.get(posi).getImagesList().get(0)
                        , viewHolder.mIvCover
                        , MoorDensityUtil.dp2px(2));
            } else if (size > 2) {
                viewHolder.mIvCover.setVisibility(View.GONE);
                viewHolder.mLlImgs.setVisibility(View.VISIBLE);
                viewHolder.mTvTime2.setVisibility(View.VISIBLE);
                viewHolder.mTvTime1.setVisibility(View.GONE);
                viewHolder.mTvContent.setVisibility(View.GONE);
                GlideUtil.loadBitmapRounded(context
                        , notices.get(posi).getImagesList().get(0)
                        , viewHolder.mIvImg1
                        , MoorDensityUtil.dp2px(2));
                GlideUtil.loadBitmapRounded(context
                        , notices.get(posi).getImagesList().get(1)
                        , viewHolder.mIvImg2
                        , MoorDensityUtil.dp2px(2));
                GlideUtil.loadBitmapRounded(context
                        , notices.get(posi).getImagesList().get(2)
                        , viewHolder.mIvImg3
                        , MoorDensityUtil.dp2px(2));
            } else {
                // No images gives a text-only row. The strip is INVISIBLE rather than GONE, so it
                // keeps its layout space.
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mIvCover.setVisibility(View.GONE);
                viewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                viewHolder.mTvTime1.setVisibility(View.VISIBLE);
                viewHolder.mTvTime2.setVisibility(View.GONE);

            }
            viewHolder.mRlItem.setOnClickListener(V -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                String url = notices.get(posi).getExternalLink();
                if (!TTUtil.isNotEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(context, DisDetailActivity.class);
                intent.putExtra("urls", url);
                intent.putExtra("id", "" + notices.get(posi).getId());
                intent.putExtra("dis_flag", "1");
                context.startActivity(intent);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TOP == viewType) {//置顶
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View v = inflater.inflate(R.layout.notice_item_head, parent, false);
            return new TopNewsViewHolder(v);
        }
        if (Common == viewType) {//普通
            View v = inflater.inflate(R.layout.notice_item, parent, false);
            return new CommonNewsViewHolder(v);
        }
        return null;
    }

    /**
     * Stores both lists and redraws every row. A null pinned list makes every row ordinary.
     */
    public void setData(List<NoticeListBean.ResultBean> notices, List<NoticeListBean.ResultTopListBean> topNotices) {
        this.notices = notices;
        this.topNotices = topNotices;
        notifyDataSetChanged();
    }

    public static class TopNewsViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public TextView mTvFlag;
        public TextView mTvNum;
        public View mLine;
        public RelativeLayout mRlItem;

        /**
         * ButterKnife.bind fills the view fields through the matching ViewBinding class, so they
         * are set before any bind call.
         */
        public TopNewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class CommonNewsViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public TextView mTvContent;
        public TextView mTvTime1;
        public ImageView mIvImg1;
        public ImageView mIvImg2;
        public ImageView mIvImg3;
        public LinearLayout mLlImgs;
        public TextView mTvTime2;
        public ImageView mIvCover;
        public RelativeLayout mRlItem;

        public CommonNewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
