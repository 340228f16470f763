/*
 * RecyclerView adapter for the discovery list. Position 0 is a banner header and each later
 * position shows data item position-1. Banner images, ids and titles are three parallel lists
 * filled by updateCarousel, capped at five entries. The banner view is captured when the header
 * holder is created, and startBanner and stopBanner act on it. Tapping a banner slide or a list
 * row opens DiscoverDetailActivity with DISCOVER_ID and DISCOVER_TITLE extras.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.DisCoverBean;
import com.aldarel.apps.cxyh.core.activity.discover.DiscoverDetailActivity;
import com.aldarel.apps.cxyh.help.GlideImageLoader;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/** 发现列表Adapter*/
public class DisCoverAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<DisCoverBean.ResultBean> data;
    public LayoutInflater inflater;

    //banner数据与对应的id
    public List<String> images = new ArrayList<>();
    /**
     * Parallel to images and titles: index i in each list belongs to the same carousel entry.
     * Banner page and click positions index all three lists.
     */
    public List<String> ids = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Assigned in the DiscoverHeadViewHolder constructor, so it stays null until the header view
     * has been created. This is why startBanner and stopBanner check it first.
     */
    public Banner banner;


    /**
     * Keeps the caller's list reference, so changes the caller makes to that list show on the next
     * bind.
     */
    public DisCoverAdapter(Context context, List<DisCoverBean.ResultBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header; for example, 3 items give 4 positions. A null list gives
        // 0, with no header at all.
        return data == null ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is a list row; onCreateViewHolder switches on these same
        // two values.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof DiscoverHeadViewHolder) {
            final DiscoverHeadViewHolder headHolder = (DiscoverHeadViewHolder) holder;
            // With no carousel images the banner is neither started nor given listeners.
            if (images.isEmpty()) return;

            banner.setImages(images);
            banner.start();

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The page position indexes titles. An empty title leaves the previous text in
                    // the header.
                    if (!TextUtils.isEmpty(titles.get(position))) {
                        headHolder.title.setText(titles.get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(context, DiscoverDetailActivity.class);
                    // The id and title are taken from the parallel lists at the tapped slide's
                    // index.
                    intent.putExtra("DISCOVER_ID", ids.get(position));
                    intent.putExtra("DISCOVER_TITLE", titles.get(position));
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof DisCoverViewHolder) {
            //注意由于添加原因，应该使用第position-1位
            final DisCoverBean.ResultBean resultBean = data.get(position - 1);
            DisCoverViewHolder disCoverViewHolder = (DisCoverViewHolder) holder;

            // Loads the row image cropped, with a corner radius of 6.
            GlideUtil.loadCroppedRounded(context, resultBean.getImage(), disCoverViewHolder.image, 6);

            disCoverViewHolder.title.setText(resultBean.getTitle());
            // The formatted creation time is set as the view's hint, not its text.
            disCoverViewHolder.time.setHint(TimeUtil.formatSeconds(resultBean.getCreateTime()));
            //设置跳转传递id
            disCoverViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DiscoverDetailActivity.class);
                    // The list is read again when the row is clicked, using the position captured
                    // at bind time. The numeric id becomes a string through concatenation.
                    intent.putExtra("DISCOVER_ID", "" + data.get(position - 1).getId());
                    intent.putExtra("DISCOVER_TITLE", data.get(position - 1).getTitle());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type, but getItemViewType produces only 0 and 1.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view1 = inflater.inflate(R.layout.item_discover_head, parent, false);
                holder = new DiscoverHeadViewHolder(view1);
                break;
            case 1:
                View view2 = inflater.inflate(R.layout.item_recycler_discover_list, parent, false);
                holder = new DisCoverViewHolder(view2);
                break;
        }

        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the Glide request for a recycled row's image, so a late load does not appear in
        // the reused view.
        if (holder instanceof DisCoverViewHolder) {
            ImageView image = ((DisCoverViewHolder) holder).image;
            if (image != null && context != null) {
                Glide.with(context).clear(image);
            }
        }
    }

    /**
     * Resumes banner autoplay when the header exists; stopBanner pauses it in the same way.
     */
    public void startBanner() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    public void stopBanner() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * A non-static inner class, because its constructor sets the adapter's banner field.
     */
    public class DiscoverHeadViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public DiscoverHeadViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_discover_detail);

            //初始化Banner
            banner = itemView.findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(6);
            banner.setBannerAnimation(Transformer.DepthPage);
        }
    }

    public static class DisCoverViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView time;

        public DisCoverViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.discover_item_img);
            title = itemView.findViewById(R.id.discover_item_title);
            time = itemView.findViewById(R.id.create_time);
        }
    }

    /**
     * Clears all three banner lists and refills them from the first min(size, 5) entries; for
     * example, 7 entries keep the first 5 and 3 entries keep all 3. It does not notify the adapter
     * itself.
     */
    public void updateCarousel(List<DisCoverBean.ResultCarouselBean> carousel) {
        //每次请求数据都要刷新
        if (images.size() > 0) images.clear();
        if (ids.size() > 0) ids.clear();
        if (titles.size() > 0) titles.clear();
        //超过5个则只填充5个
        if (carousel.size() > 5) {
            for (int i = 0; i < 5; i++) {
                images.add(carousel.get(i).getImage());
                ids.add("" + carousel.get(i).getId());
                titles.add(carousel.get(i).getTitle());
            }
        } else {
            for (int i = 0; i < carousel.size(); i++) {
                images.add(carousel.get(i).getImage());
                ids.add("" + carousel.get(i).getId());
                titles.add(carousel.get(i).getTitle());
            }
        }

    }

}
