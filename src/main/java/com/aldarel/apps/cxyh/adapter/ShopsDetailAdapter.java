/*
 * Shows a list of service reviews in a RecyclerView and picks one of two row layouts per review by
 * how many pictures it has. getItemViewType returns 1 for exactly one picture and 0 otherwise.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills name, time, text,
 * score, avatar and reply from the list entry at that position. Rows with one picture show it
 * alone and open it in the photo viewer on tap, while other rows hand the picture list to a
 * ShopsGridsDetailAdapter grid. Tapping a row opens the review detail screen with its id, and
 * setItems swaps the list and redraws every row.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ServiceDetailBean;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.CommentsDetailActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopsDetailAdapter extends RecyclerView.Adapter {
    /**
     * Holder for rows with zero, two or more pictures. Its fields are filled by the bind call in
     * the constructor.
     */
    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvImgTag;
        public TextView mTvScore;
        public TextView tvContent;
        public MyGridView girdView;
        public TextView tvReplyContent;
        public LinearLayout mLayoutReply;
        public LinearLayout llItem;
        public ServiceDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


    }

    /**
     * Holder for rows with exactly one picture, shown in a single ImageView instead of a grid.
     */
    public static class ServiceDetailOneViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView tvName;
        public TextView tvTime;
        public TextView mTvScore;
        public TextView tvContent;
        public ImageView tvImg;
        public TextView tvReplyContent;
        public LinearLayout mLayoutReply;
        public LinearLayout llItem;
        public ServiceDetailOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    public Context context;
    /**
     * Held by reference from the caller. It may be null, and the adapter then reports zero rows.
     */
    public List<ServiceDetailBean.ResultBean.ItemsBean> items;
    public final LayoutInflater inflater;
    /**
     * Reused by each single-picture tap: it is cleared, given one entry, and passed to the photo
     * screen.
     */
    public ArrayList<ImgOptionEntity> imgOptions = new ArrayList<>();

    public ShopsDetailAdapter(Context context, List<ServiceDetailBean.ResultBean.ItemsBean> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 :items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Not reached through normal RecyclerView use when items is null, because getItemCount
        // then returns 0.
        if (items == null){
            return 0;
        }
        // Example: a review with 1 picture gets type 1, the single-image layout. One with 0, 2 or
        // 5 pictures gets type 0, the grid layout. The one-image bind branch depends on this when
        // it reads element 0.
        return items.get(position).getPictureArray().size() == 1? 1 : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches test the holder class rather than the view type, so the holder built in
        // onCreateViewHolder decides which fields are filled.
        if (holder instanceof ServiceDetailViewHolder){
            final ServiceDetailViewHolder serviceHolder = (ServiceDetailViewHolder)holder;
            if (items != null){
                serviceHolder.tvName.setText(items.get(position).getName());
                serviceHolder.tvTime.setText(items.get(position).getCreateTime());
                // Empty or null text hides the content view. Both branches set visibility, so a
                // recycled row never keeps the previous review's state.
                if (!TextUtils.isEmpty(items.get(position).getContent())) {
                    serviceHolder.tvContent.setText(items.get(position).getContent());
                    serviceHolder.tvContent.setVisibility(View.VISIBLE);
                }else {
                    serviceHolder.tvContent.setVisibility(View.GONE);
                }

                // The score is inserted through %s, so whatever getScore returns is shown in its
                // string form followed by a fixed suffix character.
                serviceHolder.mTvScore.setText(String.format("%s分",items.get(position).getScore()));
                String avatar = items.get(position).getAvatar();
                GlideUtil.loadPlaceholder(context,avatar,serviceHolder.avatar,R.mipmap.ic_default);
                // The count tag is hidden first and shown below only for three or more pictures,
                // so a recycled holder never shows a stale count.
                serviceHolder.tvImgTag.setVisibility(View.INVISIBLE);
                int size = items.get(position).getPictureArray().size();
                if(size > 0){
                    // A new grid adapter is built on every bind. The grid shows at most three
                    // cells, so with 5 pictures it shows 3 and the tag reads "5".
                    ShopsGridsDetailAdapter adapter = new ShopsGridsDetailAdapter(context, items.get(position).getPictureArray());
                    serviceHolder.girdView.setAdapter(adapter);
                    if(size >= 3){
                        serviceHolder.tvImgTag.setText(""+size);
                        serviceHolder.tvImgTag.setVisibility(View.VISIBLE);
                    }
                    // Installed on every bind with a listener that returns false for every touched
                    // position.
                    serviceHolder.girdView.setOnTouchInvalidPositionListener(touchedPosition -> false);

                }else {
                    // With no pictures the grid adapter is removed, so a recycled row does not
                    // show the previous review's images.
                    serviceHolder.girdView.setAdapter(null);
                }

                // Only an isReply value of exactly 1 shows the reply block. Any other value hides
                // it and blanks its text.
                if (items.get(position).getIsReply() == 1) {
                    serviceHolder.tvReplyContent.setText(items.get(position).getReplyContent());
                    serviceHolder.mLayoutReply.setVisibility(View.VISIBLE);
                }else {
                    serviceHolder.tvReplyContent.setText("");
                    serviceHolder.mLayoutReply.setVisibility(View.GONE);
                }
                // Replaced on every bind and captures this position, so the id sent is that of the
                // list entry at that position at tap time. It proceeds only when
                // Util.checkClickInterval returns true.
                serviceHolder.llItem.setOnClickListener(view -> {
                    if (Util.checkClickInterval()) {
                        Intent intent = new Intent(context, CommentsDetailActivity.class);
                        intent.putExtra("id", items.get(position).getId());
                        context.startActivity(intent);
                    }
                });
            }

        }else if (holder instanceof ServiceDetailOneViewHolder){
            if (items != null){
                ServiceDetailOneViewHolder serviceHolder = (ServiceDetailOneViewHolder)holder;
                serviceHolder.tvName.setText(items.get(position).getName());
                serviceHolder.tvTime.setText(items.get(position).getCreateTime());
                if (!TextUtils.isEmpty(items.get(position).getContent())) {
                    serviceHolder.tvContent.setText(items.get(position).getContent());
                    serviceHolder.tvContent.setVisibility(View.VISIBLE);
                }else {
                    serviceHolder.tvContent.setVisibility(View.GONE);
                }

                serviceHolder.mTvScore.setText(String.format("%s分",items.get(position).getScore()));
                String avatar = items.get(position).getAvatar();

                // Element 0 exists because this holder type is created only for reviews whose
                // picture list has size 1.
                String picture = items.get(position).getPictureArray().get(0);
                GlideUtil.loadPlaceholder(context,avatar,serviceHolder.avatar,R.mipmap.ic_default);
                GlideUtil.loadCroppedRounded(context,picture,serviceHolder.tvImg,0);

                // The tap records the image's on-screen position, size and url, so the photo
                // screen receives a single entry at index 0.
                serviceHolder.tvImg.setOnClickListener(view -> {
                    if (Util.checkClickInterval()) {
                        imgOptions.clear();
                        ImageView imageView = (ImageView) view;
                        int[] location = new int[2];
                        imageView.getLocationOnScreen(location);
                        ImgOptionEntity optionEntity = new ImgOptionEntity(location[0], location[1], imageView.getWidth(), imageView.getHeight(), picture);
                        imgOptions.add(optionEntity);
                        Intent intent = new Intent(context, PhotosShowActivity.class);
                        intent.putExtra("position", 0);
                        intent.putParcelableArrayListExtra("urls", imgOptions);
                        context.startActivity(intent);
                    }
                });
                if (items.get(position).getIsReply() == 1) {
                    serviceHolder.tvReplyContent.setText(items.get(position).getReplyContent());
                    serviceHolder.mLayoutReply.setVisibility(View.VISIBLE);
                }else {
                    serviceHolder.tvReplyContent.setText("");
                    serviceHolder.mLayoutReply.setVisibility(View.GONE);
                }
                serviceHolder.llItem.setOnClickListener(view -> {
                    if (Util.checkClickInterval()) {
                        Intent intent = new Intent(context, CommentsDetailActivity.class);
                        intent.putExtra("id", items.get(position).getId());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the single-image layout, which matches 1, the only other
        // value getItemViewType returns.
        if(viewType == 0){
            View view = inflater.inflate(R.layout.item_detail_service_assess,parent,false);
            return new ServiceDetailViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_detail_service_one_assess,parent,false);
            return new ServiceDetailOneViewHolder(view);
        }

    }


    /**
     * notifyDataSetChanged rebinds every visible row. A null list is accepted and shows no rows.
     */
    public void setItems(List<ServiceDetailBean.ResultBean.ItemsBean> rItems) {
        this.items = rItems;
        notifyDataSetChanged();
    }



}
