/*
 * Shows the steps of an accident guide as a numbered RecyclerView list, one row per
 * AnyOneHurtBean.ResultBean. onCreateViewHolder inflates a row, and its holder looks up the four
 * views once. onBindViewHolder fills those views from the bean at that position, picks the icon
 * and link visibility from the bean's type, and forwards row clicks to the optional listener. The
 * items list, the inflater and the listener are public fields with no constructor, so callers
 * assign them directly. The inflater must be set before the first row is created, while a null
 * items list just gives an empty list.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.AnyOneHurtBean;

import java.util.List;

public class AccidentGuideAdapter extends RecyclerView.Adapter {
    public List<AnyOneHurtBean.ResultBean> items;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_accident_guide, parent, false);
        return new AccidentGuideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccidentGuideViewHolder) {
            AccidentGuideViewHolder viewHolder = (AccidentGuideViewHolder) holder;
            AnyOneHurtBean.ResultBean resultBean = items.get(position);
            final int type = resultBean.getType();
            // Step labels count from one, so position 0 shows step 1 and position 4 shows step 5.
            AccidentGuideViewHolder.getStepText(viewHolder).setText("第" + (position + 1) + "步");
            AccidentGuideViewHolder.getLinkText(viewHolder).setText(resultBean.getExternalLink());
            // The first four characters of the text are dropped. If the text has four or fewer
            // characters, the content view is cleared.
            if (resultBean.getText().length() > 4) {
                AccidentGuideViewHolder.getContentText(viewHolder).setText(resultBean.getText().substring(4));
            } else {
                AccidentGuideViewHolder.getContentText(viewHolder).setText("");
            }
            // Type 1 shows the call icon with the link text visible. Type 2 shows the link icon
            // with the link hidden. Any other value falls to the last branch, which also hides the
            // link.
            if (type == 1) {
                AccidentGuideViewHolder.getIcon(viewHolder).setImageResource(R.drawable.ic_accident_guide_call);
                AccidentGuideViewHolder.getLinkText(viewHolder).setVisibility(View.VISIBLE);
            } else if (type == 2) {
                AccidentGuideViewHolder.getIcon(viewHolder).setImageResource(R.drawable.ic_accident_guide_link);
                AccidentGuideViewHolder.getLinkText(viewHolder).setVisibility(View.GONE);
            } else {
                AccidentGuideViewHolder.getIcon(viewHolder).setImageResource(R.color.accident_guide_icon_other);
                AccidentGuideViewHolder.getLinkText(viewHolder).setVisibility(View.GONE);
            }
            // The listener field is read when the click happens, not at bind time, so a listener
            // assigned after binding still gets clicks. The lambda passes on the bean captured in
            // this bind.
            viewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(resultBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is ever requested for it.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AnyOneHurtBean.ResultBean resultBean);
    }

    /**
     * Holds the four views found once per inflated row, so a rebind reuses them instead of
     * searching the layout again.
     */
    public static class AccidentGuideViewHolder extends RecyclerView.ViewHolder {
        public TextView stepText;
        public TextView linkText;
        public TextView contentText;
        public ImageView icon;

        public AccidentGuideViewHolder(View itemView) {
            super(itemView);
            stepText = itemView.findViewById(R.id.tv_step);
            linkText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            icon = itemView.findViewById(R.id.iv_icon);
        }

        public static TextView getStepText(AccidentGuideViewHolder holder) {
            return holder.stepText;
        }

        public static TextView getLinkText(AccidentGuideViewHolder holder) {
            return holder.linkText;
        }

        public static TextView getContentText(AccidentGuideViewHolder holder) {
            return holder.contentText;
        }

        public static ImageView getIcon(AccidentGuideViewHolder holder) {
            return holder.icon;
        }
    }
}
