/*
 * Lists guide entries by title and opens an entry's external link in ActionActivity when its row
 * is tapped. Titles come from the bean list passed to the constructor, and each row's click
 * handler captures the bean bound to it, so the intent carries that entry's id and link.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.GuideBean;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter{
    public List<GuideBean.ResultBean> beans;
    public Context context;
    public final LayoutInflater inflater;

    public GuideAdapter(Context context, List<GuideBean.ResultBean> beans){
        this.context = context;
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return beans==null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof GuideViewHolder){
            final GuideBean.ResultBean bean = beans.get(position);
            GuideViewHolder viewHolder = (GuideViewHolder) holder;
            viewHolder.titleView.setText(bean.getTitle() );
            // The listener is replaced on every bind, so a recycled row opens the entry it
            // currently shows.
            viewHolder.itemView.setOnClickListener(v -> {
                // When Util.checkClickInterval returns false the tap does nothing.
                if (!Util.checkClickInterval()) {
                    return;
                }
                // Entries whose link TTUtil.isNotEmpty rejects do nothing when tapped.
                if (TTUtil.isNotEmpty(bean.getExternalLink())){
                    Intent intent = new Intent(context,ActionActivity.class);
                    intent.putExtra("top_title","");
                    intent.putExtra("isUrl",true);
                    intent.putExtra("extra_is_order",true);
                    intent.putExtra("isHide",false);
                    // The numeric id is sent as a String, so id 12 becomes "12".
                    intent.putExtra("id",bean.getId()+"");
                    intent.putExtra("urls", bean.getExternalLink());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guide,parent,false);
        return new GuideViewHolder(itemView);
    }

    public static class GuideViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_guide_item_title);
        }
    }
}
