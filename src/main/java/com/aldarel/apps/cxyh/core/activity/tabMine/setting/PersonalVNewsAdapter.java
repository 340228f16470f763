/*
 * Shows a list of posts in a RecyclerView, each with author avatar and name, time and region,
 * text, images and praise and comment counts. getItemViewType picks one of two layouts from the
 * image count: type 0 for at most one image, type 1 for a grid. onCreateViewHolder inflates the
 * chosen layout, and onBindViewHolder fills it and attaches click handlers. Those handlers open
 * the post detail or an author's personal center, toggle praise on the item bean itself, and
 * forward praise, share and preview events to an optional OnBotListener. The list handed to
 * setItems is kept by reference, and image previews go through the ImageWatcherHelper.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsGridsAdapter;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared with the raw holder type, so onBindViewHolder tells the two layouts
 * apart with instanceof checks.
 */
public class PersonalVNewsAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Null until setItems is called; while it is null the adapter reports no rows. Praise taps
     * change the praise count and state on these beans in place.
     */
    public List<VNewsListBean.ResultBean> items;
    public Context context;
    /**
     * Optional; every call site checks for null first, so leaving it unset only skips the
     * callbacks.
     */
    public OnBotListener botListener;
    public ImageWatcherHelper imageWatcher;
    /**
     * Position-to-view map handed to the image watcher for single-image previews. Each tap clears
     * it and refills it with index 0.
     */
    public SparseArray<ImageView> imageViews;
    /**
     * Author id for which avatar taps do nothing; name taps still open the personal center.
     */
    public int userId;

    public PersonalVNewsAdapter(Context context, ImageWatcherHelper imageWatcher, int userId) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageWatcher = imageWatcher;
        this.userId = userId;
        // On a new instance the field starts null, so this creates the map.
        if (imageViews == null) {
            imageViews = new SparseArray<>();
        } else {
            imageViews.clear();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without items, every position maps to type 0.
        if (items == null) {
            return 0;
        }
        // Type 1 applies only to lists with more than one image. Empty and single-image posts use
        // type 0, whose binding handles null and empty lists. A null list is treated as empty.
        if (items.get(position).getImagesList() != null && items.get(position).getImagesList().size() > 1) {
            return 1;
        }
        return 0;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which always matches the layout that
        // onCreateViewHolder built for the view type.
        if (holder instanceof VNewsDetailSingleViewHolder) {
            VNewsDetailSingleViewHolder holder1 = (VNewsDetailSingleViewHolder) holder;
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                holder1.mTvName.setText(items.get(position).getName());
            }
            if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
                // avatar placeholder resource
                GlideUtil.loadWithPlaceholder(context, items.get(position).getAvatar(), holder1.mIvAvatar, R.mipmap.ic_avatar_placeholder);
            }
            // With time "10:20" and region "Beijing" the label reads "10:20 · Beijing". Without a
            // region it shows only the time. Without a time the label is emptied, even if a region
            // exists.
            if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                if (!TextUtils.isEmpty(items.get(position).getIpRegion())) {
                    holder1.mTvTime.setText(String.format("%s \u00B7 %s", items.get(position).getCreateTimeStr(), items.get(position).getIpRegion()));
                } else {
                    holder1.mTvTime.setText(items.get(position).getCreateTimeStr());
                }
            } else {
                holder1.mTvTime.setText("");
            }
            // Empty text hides the view with GONE, so it takes no space, and clears the old text
            // left by a recycled row.
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                holder1.mTvContent.setVisibility(View.VISIBLE);
                holder1.mTvContent.setText(items.get(position).getDescription());
            } else {
                holder1.mTvContent.setVisibility(View.GONE);
                holder1.mTvContent.setText("");
            }
            // A list with at least one image shows its first entry. An empty or null list hides
            // the view, drops its drawable and cancels any pending Glide request for it.
            if (items.get(position).getImagesList() != null) {
                if (items.get(position).getImagesList().size() > 0) {
                    holder1.mIvSingle.setVisibility(View.VISIBLE);
                    // a recycled view may still show the image of another position
                    Object o = holder1.mIvSingle.getTag(R.id.rdf_media_holder);
                    // The keyed tag holds the position this view was last bound to. When it
                    // differs, the old picture is removed and its Glide request cancelled before
                    // the new load starts.
                    if (o != null) {
                        if ((int) o != position) {
                            holder1.mIvSingle.setTag(null);
                            holder1.mIvSingle.setImageDrawable(null);
                            Glide.with(context).clear(holder1.mIvSingle);

                        }
                    }
                    // Index 0 is the only image a type-0 row can hold, because getItemViewType
                    // sends lists longer than one to the grid layout.
                    GlideUtil.loadPlain(context, items.get(position).getImagesList().get(0), holder1.mIvSingle);
                } else {
                    holder1.mIvSingle.setVisibility(View.GONE);
                    holder1.mIvSingle.setImageDrawable(null);
                    Glide.with(context).clear(holder1.mIvSingle);

                }
            } else {
                holder1.mIvSingle.setVisibility(View.GONE);
                holder1.mIvSingle.setImageDrawable(null);
                Glide.with(context).clear(holder1.mIvSingle);

            }
            // Recorded after every bind, including the hidden cases, so the next bind of this view
            // can compare positions.
            holder1.mIvSingle.setTag(R.id.rdf_media_holder, position);
            // not praised / praised icon
            int praiseRes = items.get(position).getPraiseFlag() == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
            holder1.mIvPraise.setImageResource(praiseRes);
            // The local praise state is rebuilt from the flag on every bind. Between binds, only
            // the click handler below changes it.
            items.get(position).setPraiseStatus(items.get(position).getPraiseFlag() == 1 ? true : false);

            // A count of zero or less shows the fixed label instead of a number.
            if (items.get(position).getPraiseSum() > 0) {
                holder1.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
            } else {
                holder1.mTvPraiseNum.setText("点赞");
            }
            if (items.get(position).getCommentSum() > 0) {
                holder1.mTvCommentNum.setText(String.format("%d", items.get(position).getCommentSum()));
            } else {
                holder1.mTvCommentNum.setText("评论");
            }
            // The handlers capture the position at bind time and read items.get(position) only
            // when tapped.
            holder1.itemView.setOnClickListener(v -> {
                // When Util.checkClickInterval returns false, the tap is dropped.
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, VNewsDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            });
            holder1.mIvAvatar.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (userId != items.get(position).getUserId()) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", items.get(position).getUserId());
                    context.startActivity(intent);
                }
            });
            // Unlike the avatar, the name opens the personal center even for the adapter's own
            // userId.
            holder1.mTvName.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            holder1.mVPraise.setOnClickListener(v -> {
                // Praise has no interval check. A logged-out user is sent to one-key login, and
                // the item, icon and count are left unchanged.
                boolean isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
                if (!isLogin) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // The icon is chosen from the state before the toggle, so a praised item switches
                // to the unselected icon.
                int praiseRes1 = items.get(position).isPraiseStatus() ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                holder1.mIvPraise.setImageResource(praiseRes1);
                // Un-praising with a sum of 5 shows "4", sets the sum to 4 and the state to false.
                // With a sum of 1 it shows the label and stores 0. Praising with a sum of 0 stores
                // 1 and shows "1".
                if (items.get(position).isPraiseStatus()) {
                    if (items.get(position).getPraiseSum() > 1) {
                        holder1.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum() - 1));
                    } else {
                        holder1.mTvPraiseNum.setText("点赞");
                    }
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() - 1);
                    items.get(position).setPraiseStatus(false);
                } else {
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() + 1);
                    holder1.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
                    items.get(position).setPraiseStatus(true);
                }
                if (botListener != null) {
                    // The listener receives the item's praiseFlag, which this handler does not
                    // change, together with the bound position.
                    botListener.onPraise(items.get(position).getId(), items.get(position).getPraiseFlag(), position);
                }
            });
            holder1.mVShare.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (botListener != null) {
                    botListener.onShare(items.get(position).getId());
                }
            });

            holder1.mIvSingle.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }

                // The listener is told about the preview before the viewer opens. The viewer gets
                // one Uri for the first image and the map {0: tapped view}.
                if (botListener != null) {
                    botListener.onImagePreview(items.get(position).getId());
                }
                ImageView ivSingle = (ImageView) v;
                // The map is shared by all rows, so stale entries from an earlier preview are
                // removed first.
                imageViews.clear();
                imageViews.put(0, ivSingle);
                List<Uri> dataList = new ArrayList<>();
                dataList.add(Uri.parse(items.get(position).getImagesList().get(0)));
                if (imageWatcher != null) {
                    imageWatcher.show(ivSingle, imageViews, dataList);
                }
            });
        } else if (holder instanceof VNewsDetailViewHolder) {
            VNewsDetailViewHolder holder2 = (VNewsDetailViewHolder) holder;
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                holder2.mTvName.setText(items.get(position).getName());
            }
            if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
                // small avatar placeholder resource
                GlideUtil.loadWithPlaceholder(context, items.get(position).getAvatar(), holder2.mIvAvatar, R.mipmap.ic_portrait_placeholder);
            }
            if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                if (!TextUtils.isEmpty(items.get(position).getIpRegion())) {
                    holder2.mTvTime.setText(String.format("%s \u00B7 %s", items.get(position).getCreateTimeStr(), items.get(position).getIpRegion()));
                } else {
                    holder2.mTvTime.setText(items.get(position).getCreateTimeStr());
                }
            } else {
                holder2.mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                holder2.mTvContent.setVisibility(View.VISIBLE);
                holder2.mTvContent.setText(items.get(position).getDescription());
            } else {
                holder2.mTvContent.setVisibility(View.GONE);
                holder2.mTvContent.setText("");
            }
            // A null or empty list changes nothing on the grid, although type 1 is only chosen
            // when the list holds more than one image.
            if (items.get(position).getImagesList() != null) {
                int span = items.get(position).getImagesList().size();
                if (span > 0) {
                    ViewGroup.LayoutParams layoutParams = holder2.mGirdView.getLayoutParams();
                    // Exactly four images use two columns in a 218dp-wide grid, forming a 2×2
                    // block. Any other count uses three columns across the screen width minus
                    // 30dp, so five images fill two rows of 3 and 2.
                    if (span == 4) {
                        layoutParams.width = MoorDensityUtil.dp2px(218);
                        holder2.mGirdView.setLayoutParams(layoutParams);
                        holder2.mGirdView.setNumColumns(2);
                    } else {
                        layoutParams.width = ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(30);
                        holder2.mGirdView.setLayoutParams(layoutParams);
                        holder2.mGirdView.setNumColumns(3);
                    }

                    // A new grid adapter is built on every bind from this item's images and id.
                    VNewsGridsAdapter adapter = new VNewsGridsAdapter(context, items.get(position).getImagesList(), items.get(position).getId());
                    holder2.mGirdView.setAdapter(adapter);
                    adapter.setOnImageClickListener((id, view) -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }

                        // The preview receives every image of the post in list order, with the
                        // grid adapter's own position-to-view map for the tapped cell.
                        List<Uri> dataList = new ArrayList<>();
                        for (String string : items.get(position).getImagesList()) {
                            dataList.add(Uri.parse(string));
                        }
                        if (botListener != null) {
                            botListener.onImagePreview(items.get(position).getId());
                        }
                        if (imageWatcher != null) {
                            imageWatcher.show((ImageView) view, adapter.getImageViews(), dataList);
                        }
                    });
                    // The callback returns false for every position passed to it.
                    holder2.mGirdView.setOnTouchInvalidPositionListener(pos -> false);
                }
            }
            // The praise icon, state and count follow the same rules as in the single-image branch
            // above.
            int praiseRes = items.get(position).getPraiseFlag() == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
            holder2.mIvPraise.setImageResource(praiseRes);
            items.get(position).setPraiseStatus(items.get(position).getPraiseFlag() == 1 ? true : false);
            if (items.get(position).getPraiseSum() > 0) {
                holder2.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
            } else {
                holder2.mTvPraiseNum.setText("点赞");
            }
            if (items.get(position).getCommentSum() > 0) {
                holder2.mTvCommentNum.setText(String.format("%d", items.get(position).getCommentSum()));
            } else {
                holder2.mTvCommentNum.setText("评论");
            }
            holder2.itemView.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, VNewsDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            });
            holder2.mIvAvatar.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (userId != items.get(position).getUserId()) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", items.get(position).getUserId());
                    context.startActivity(intent);
                }
            });
            holder2.mTvName.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            holder2.mVPraise.setOnClickListener(v -> {
                // This works like the single-image praise handler: login check, icon from the old
                // state, local count change, then the listener call.
                boolean isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
                if (!isLogin) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                int praiseRes1 = items.get(position).isPraiseStatus() ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                holder2.mIvPraise.setImageResource(praiseRes1);
                if (items.get(position).isPraiseStatus()) {
                    if (items.get(position).getPraiseSum() > 1) {
                        holder2.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum() - 1));
                    } else {
                        holder2.mTvPraiseNum.setText("点赞");
                    }
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() - 1);
                    items.get(position).setPraiseStatus(false);
                } else {
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() + 1);
                    holder2.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
                    items.get(position).setPraiseStatus(true);
                }
                if (botListener != null) {
                    botListener.onPraise(items.get(position).getId(), items.get(position).getPraiseFlag(), position);
                }
            });
            holder2.mVShare.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (botListener != null) {
                    botListener.onShare(items.get(position).getId());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the single-image layout; any other value gets the grid layout.
        if (viewType == 0) {
            // single-image item layout
            View view = inflater.inflate(R.layout.item_v_news_2, parent, false);
            return new VNewsDetailSingleViewHolder(view);
        } else {
            // image-grid item layout
            View view = inflater.inflate(R.layout.item_v_news, parent, false);
            return new VNewsDetailViewHolder(view);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only single-image rows are cleared here, which removes the drawable and cancels a
        // pending load so a reused row cannot show the old picture.
        super.onViewRecycled(holder);
        if (holder instanceof VNewsDetailSingleViewHolder) {
            VNewsDetailSingleViewHolder holder1 = (VNewsDetailSingleViewHolder) holder;
            if (holder1.mIvSingle != null) {
                holder1.mIvSingle.setImageDrawable(null);
                Glide.with(context).clear(holder1.mIvSingle);
            }
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row. Passing null empties the adapter.
     */
    public void setItems(List<VNewsListBean.ResultBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setBotListener(OnBotListener botListener) {
        this.botListener = botListener;
    }

    /**
     * The id is the position itself, so it follows the row's place in the list, not the post.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for the grid layout; ButterKnife.bind fills these fields by resource id when the
     * holder is created.
     */
    public static class VNewsDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvContent;
        public TextView mTvTime;

        // 三个按钮
        public View mVPraise;
        public View mVComment;
        public View mVShare;
        public ImageView mIvPraise;
        public TextView mTvPraiseNum;
        public TextView mTvCommentNum;
        public TextView mTvShareNum;

        // 图集
        public MyGridView mGirdView;

        public CircleImageView mIvAvatar;

        public VNewsDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the layout with at most one image. The fields match the grid holder except that
     * mIvSingle replaces the grid.
     */
    public static class VNewsDetailSingleViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvContent;
        public TextView mTvTime;

        // 三个按钮
        public View mVPraise;
        public View mVComment;
        public View mVShare;
        public ImageView mIvPraise;
        public TextView mTvPraiseNum;
        public TextView mTvCommentNum;
        public TextView mTvShareNum;

        public ImageView mIvSingle;

        public CircleImageView mIvAvatar;

        public VNewsDetailSingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every method has an empty default body, so an implementation overrides only the events it
     * needs.
     */
    public interface OnBotListener {
        /**
         * 点赞
         */
        default void onPraise(int id, int praiseStatus, int position) {
        }

        /**
         * 分享
         */
        default void onShare(int id) {
        }

        /**
         * 图片预览
         */
        default void onImagePreview(int id) {

        }
    }

}
