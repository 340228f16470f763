/*
 * Shows a feed of news posts in a RecyclerView, using one of two row layouts per item. Posts with
 * more than one image get a grid row, and all others get a row with at most one large image.
 * getItemViewType picks type 0 or 1 from the image count, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then fills in name, avatar, time, text, images, praise and
 * comment counts, and attaches click handlers. Clicks open the detail or personal-center screen,
 * show images in the ImageWatcherHelper viewer, or are passed to the host's OnBotListener. Praise
 * clicks change praiseSum in the shared items list, and that change persists, while praiseStatus
 * is recomputed from praiseFlag on every bind.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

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
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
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

public class VNewsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the caller's list itself, set by setItems. Praise clicks change its elements in place,
     * so the caller sees those changes.
     */
    public List<VNewsListBean.ResultBean> items;
    public final LayoutInflater inflater;
    public OnBotListener botListener;

    /**
     * May be null. Every place that opens the viewer checks it first and otherwise skips showing
     * images.
     */
    public ImageWatcherHelper imageWatcherHelper;
    /**
     * Maps a key to the ImageView the viewer starts from. The single-image tap refills it with
     * exactly one entry at key 0 each time.
     */
    public SparseArray<ImageView> imageViews;

    /**
     * All three callbacks have empty default bodies, so a host only overrides the ones it needs.
     */
    public interface OnBotListener {
        default void onShare(int id) {
        }

        default void onPraise(int id, int flag, int position) {
        }

        default void onImageClick(int id) {
        }
    }

    /**
     * imageViews has no initializer, so at construction it is null and a fresh SparseArray is
     * created.
     */
    public VNewsAdapter(Context context, ImageWatcherHelper mImageWatcherHelper) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageWatcherHelper = mImageWatcherHelper;
        if (imageViews == null) {
            imageViews = new SparseArray<>();
        } else {
            imageViews.clear();
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView asks for no rows before setItems has
        // supplied data.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (grid row) is chosen only when the item has two or more images. Null, empty or
        // one-image lists give type 0. For example, 1 image gives 0 and 3 images give 1.
        if (items == null) return 0;
        List<String> imagesList = items.get(position).getImagesList();
        return imagesList != null && imagesList.size() > 1 ? 1 : 0;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The single-image row also serves posts with no images. In that case mIvSingle is hidden
        // further down.
        if (holder instanceof VNewsDetailSingleViewHolder) {
            VNewsDetailSingleViewHolder vHolder = (VNewsDetailSingleViewHolder) holder;
            //名称
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                vHolder.mTvName.setText(items.get(position).getName());
            } else {
                // Recycled holders still show the previous item's text, so an empty string is set
                // explicitly rather than leaving the view untouched.
                vHolder.mTvName.setText("");
            }
            //头像
            if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
                GlideUtil.loadWithPlaceholder(context, items.get(position).getAvatar(), vHolder.mIvAvatar, R.mipmap.ic_portrait_placeholder);
            } else {
                // Clearing first cancels any avatar load still pending from the previous item, so
                // it cannot replace the placeholder set next.
                Glide.with(context).clear(vHolder.mIvAvatar);
                vHolder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
            }
            //时间
            if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                // With both a time and a region the text reads time, a middle dot, then region.
                // With only a time, just the time is shown. Without a time the field is blanked
                // even if a region exists.
                if (!TextUtils.isEmpty(items.get(position).getIpRegion())) {
                    vHolder.mTvTime.setText(String.format("%s · %s", items.get(position).getCreateTimeStr(), items.get(position).getIpRegion()));
                } else {
                    vHolder.mTvTime.setText(items.get(position).getCreateTimeStr());
                }
            } else {
                vHolder.mTvTime.setText("");
            }
            //文本
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                vHolder.mTvContent.setVisibility(View.VISIBLE);
                vHolder.mTvContent.setText(items.get(position).getDescription());
            } else {
                // GONE rather than INVISIBLE removes the empty text's space from the row.
                vHolder.mTvContent.setVisibility(View.GONE);
                vHolder.mTvContent.setText("");
            }
            //图片
            if (items.get(position).getImagesList() != null) {
                if (items.get(position).getImagesList().size() > 0) {
                    vHolder.mIvSingle.setVisibility(View.VISIBLE);
                    // The tag holds the position the image was last bound for
                    Object tag = vHolder.mIvSingle.getTag(R.id.tag_image_position);
                    // When this tag records a different earlier position, the old drawable and any
                    // Glide request are dropped before the new load. This keeps the previous
                    // post's picture from showing while the new one loads.
                    if (tag != null) {
                        int prePosition = (int) tag;
                        if (prePosition != position) {
                            vHolder.mIvSingle.setTag(null);
                            vHolder.mIvSingle.setImageDrawable(null);
                            Glide.with(context).clear(vHolder.mIvSingle);
                        }
                    }
                    // Items of type 0 have at most one image, so the first URL is the whole list.
                    GlideUtil.loadPlain(context, items.get(position).getImagesList().get(0), vHolder.mIvSingle);
                } else {
                    // An empty list hides the image and releases its request, the same as the
                    // null-list branch below.
                    vHolder.mIvSingle.setVisibility(View.GONE);
                    vHolder.mIvSingle.setImageDrawable(null);
                    Glide.with(context).clear(vHolder.mIvSingle);
                }
            } else {
                vHolder.mIvSingle.setVisibility(View.GONE);
                vHolder.mIvSingle.setImageDrawable(null);
                Glide.with(context).clear(vHolder.mIvSingle);
            }
            // The position is recorded after every branch, including those that hide the image, so
            // the next bind of this holder can compare against it.
            vHolder.mIvSingle.setTag(R.id.tag_image_position, position);
            // The icon is unselected only for praiseFlag 0, while praiseStatus below becomes true
            // only when praiseFlag is exactly 1.
            int praise_id = items.get(position).getPraiseFlag() == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
            vHolder.mIvPraise.setImageResource(praise_id);
            // praiseStatus is rebuilt from the flag on each bind, so a toggle made by a praise
            // click lasts only until this row is bound again, although the changed praiseSum stays
            // in the item.
            items.get(position).setPraiseStatus(items.get(position).getPraiseFlag() == 1);
            // A sum of zero or less shows the fixed label text instead of a number. The comment
            // count below follows the same rule.
            if (items.get(position).getPraiseSum() > 0) {
                vHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
            } else {
                vHolder.mTvPraiseNum.setText("点赞");
            }
            if (items.get(position).getCommentSum() > 0) {
                vHolder.mTvCommentNum.setText(String.format("%d", items.get(position).getCommentSum()));
            } else {
                vHolder.mTvCommentNum.setText("评论");
            }
            // Each listener captures the position passed to this bind and reads the item at that
            // index when clicked.
            vHolder.itemView.setOnClickListener(v -> {
                // When Util.checkClickInterval returns false the click is ignored. The avatar,
                // name, share and image handlers use the same check.
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, VNewsDetailActivity.class);
                // The detail screen receives the post id under the extra key "id", while the
                // avatar and name handlers send the author's user id under "USER_UID".
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            });
            vHolder.mIvAvatar.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            vHolder.mTvName.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            vHolder.mVPraise.setOnClickListener(v -> {
                // Praising needs the IS_LOGIN preference to be true; otherwise the login flow
                // starts and neither the icon nor the counts change. This handler does not use
                // checkClickInterval.
                if (!(boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false)) {
                    PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // The icon is set to the opposite of the current praiseStatus, and the status
                // itself is flipped further down in the same branch.
                int id = items.get(position).isPraiseStatus() ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                vHolder.mIvPraise.setImageResource(id);
                // Worked example: praised with sum 5 shows and stores 4; praised with sum 1 shows
                // the label and stores 0; unpraised with sum 0 stores and shows 1.
                if (items.get(position).isPraiseStatus()) {
                    if (items.get(position).getPraiseSum() > 1) {
                        vHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum() - 1));
                    } else {
                        vHolder.mTvPraiseNum.setText("点赞");
                    }
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() - 1);
                    items.get(position).setPraiseStatus(false);
                } else {
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() + 1);
                    vHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
                    items.get(position).setPraiseStatus(true);
                }
                if (botListener != null) {
                    // The listener receives praiseFlag, which this adapter never changes, rather
                    // than the toggled praiseStatus, along with the item id and row position.
                    botListener.onPraise(items.get(position).getId(), items.get(position).getPraiseFlag(), position);
                }
            });
            vHolder.mVShare.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (botListener != null) {
                    botListener.onShare(items.get(position).getId());
                }
            });
            // On a single-image tap the listener is told first, then the viewer opens with just
            // this image.
            vHolder.mIvSingle.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (botListener != null) {
                    botListener.onImageClick(items.get(position).getId());
                }
                //组装图片数据
                ImageView image = (ImageView) v;
                // The array is shared across taps, so it is cleared and key 0 is set to the tapped
                // view to match the one-element URL list.
                imageViews.clear();
                imageViews.put(0, image);
                List<Uri> imageUrls = new ArrayList<>();
                // A GONE view receives no clicks and the image is visible only when the list has
                // an entry, so get(0) has an element here.
                imageUrls.add(Uri.parse(items.get(position).getImagesList().get(0)));
                if (imageWatcherHelper != null) {
                    imageWatcherHelper.show(image, imageViews, imageUrls);
                }
            });
        } else if (holder instanceof VNewsDetailViewHolder) {
            // The grid row fills the same text, avatar and time fields as the single-image row,
            // but shows its pictures through a MyGridView.
            VNewsDetailViewHolder vHolder = (VNewsDetailViewHolder) holder;
            //名称
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                vHolder.mTvName.setText(items.get(position).getName());
            } else {
                vHolder.mTvName.setText("");
            }
            //头像
            if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
                GlideUtil.loadWithPlaceholder(context, items.get(position).getAvatar(), vHolder.mIvAvatar, R.mipmap.ic_portrait_placeholder);
            } else {
                Glide.with(context).clear(vHolder.mIvAvatar);
                vHolder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
            }
            //时间
            if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                if (!TextUtils.isEmpty(items.get(position).getIpRegion())) {
                    vHolder.mTvTime.setText(String.format("%s · %s", items.get(position).getCreateTimeStr(), items.get(position).getIpRegion()));
                } else {
                    vHolder.mTvTime.setText(items.get(position).getCreateTimeStr());
                }

            } else {
                vHolder.mTvTime.setText("");
            }
            //文本
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                vHolder.mTvContent.setVisibility(View.VISIBLE);
                vHolder.mTvContent.setText(items.get(position).getDescription());
            } else {
                vHolder.mTvContent.setVisibility(View.GONE);
                vHolder.mTvContent.setText("");
            }
            //图片
            if (items.get(position).getImagesList() != null) {
                int mSize = items.get(position).getImagesList().size();
                if (mSize > 0) {
                    ViewGroup.LayoutParams layoutParams = vHolder.mGirdView.getLayoutParams();
                    // Four images form a 2x2 grid 218dp wide. Any other count uses three columns
                    // spanning the screen width less 15dp on each side, so 5 images fill one row
                    // of 3 and one of 2.
                    if (mSize == 4) {
                        layoutParams.width = MoorDensityUtil.dp2px(218.0F);
                        vHolder.mGirdView.setLayoutParams(layoutParams);
                        vHolder.mGirdView.setNumColumns(2);
                    } else {
                        layoutParams.width = ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(15 * 2);
                        vHolder.mGirdView.setLayoutParams(layoutParams);
                        vHolder.mGirdView.setNumColumns(3);
                    }
                    // A new grid adapter is built on every bind from this item's URL list and id,
                    // replacing the one from the holder's previous item.
                    VNewsGridsAdapter gridsAdapter = new VNewsGridsAdapter(context, items.get(position).getImagesList(), items.get(position).getId());
                    vHolder.mGirdView.setAdapter(gridsAdapter);
                    // A tap on any grid cell opens the viewer with all of this post's URLs and the
                    // grid adapter's own image views, starting from the tapped view.
                    gridsAdapter.setOnImageClickListener((itemPosition, imageView) -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        List<Uri> imageUrls = new ArrayList<>();
                        for (String imageUrl : items.get(position).getImagesList()) {
                            imageUrls.add(Uri.parse(imageUrl));
                        }
                        if (botListener != null) {
                            botListener.onImageClick(items.get(position).getId());
                        }
                        if (imageWatcherHelper != null) {
                            imageWatcherHelper.show((ImageView) imageView, gridsAdapter.getImageViews(), imageUrls);
                        }
                    });
                    vHolder.mGirdView.setOnTouchInvalidPositionListener(motionEvent -> false);
                }
            }
            // From here the praise, comment and click handling repeats the single-image branch.
            // This branch sets no standalone image listener because taps on pictures go through
            // the grid adapter.
            int praise_id = items.get(position).getPraiseFlag() == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
            vHolder.mIvPraise.setImageResource(praise_id);
            items.get(position).setPraiseStatus(items.get(position).getPraiseFlag() == 1);
            if (items.get(position).getPraiseSum() > 0) {
                vHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
            } else {
                vHolder.mTvPraiseNum.setText("点赞");
            }
            if (items.get(position).getCommentSum() > 0) {
                vHolder.mTvCommentNum.setText(String.format("%d", items.get(position).getCommentSum()));
            } else {
                vHolder.mTvCommentNum.setText("评论");
            }
            vHolder.itemView.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, VNewsDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            });
            vHolder.mIvAvatar.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            vHolder.mTvName.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            vHolder.mVPraise.setOnClickListener(v -> {
                // Without the IS_LOGIN preference set to true, the login flow starts and nothing
                // else changes, as in the single-image row.
                if (!(boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false)) {
                    PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                int id = items.get(position).isPraiseStatus() ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                vHolder.mIvPraise.setImageResource(id);
                if (items.get(position).isPraiseStatus()) {
                    if (items.get(position).getPraiseSum() > 1) {
                        vHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum() - 1));
                    } else {
                        vHolder.mTvPraiseNum.setText("点赞");
                    }
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() - 1);
                    items.get(position).setPraiseStatus(false);
                } else {
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() + 1);
                    vHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
                    items.get(position).setPraiseStatus(true);
                }
                if (botListener != null) {
                    botListener.onPraise(items.get(position).getId(), items.get(position).getPraiseFlag(), position);
                }
            });
            vHolder.mVShare.setOnClickListener(v -> {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // This parameter, although named position, is the view type from getItemViewType. Type 0
        // inflates item_v_news_2 for the single-image row, and any other value inflates
        // item_v_news for the grid row.
        if (position == 0) {
            View viewSingle = inflater.inflate(R.layout.item_v_news_2, viewGroup, false);
            return new VNewsDetailSingleViewHolder(viewSingle);
        } else {
            View viewGroups = inflater.inflate(R.layout.item_v_news, viewGroup, false);
            return new VNewsDetailViewHolder(viewGroups);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the single-image row clears its picture on recycle, dropping the drawable and
        // stopping its Glide request. Grid rows get a new grid adapter on their next bind.
        if (holder instanceof VNewsDetailSingleViewHolder) {
            VNewsDetailSingleViewHolder vHolder = (VNewsDetailSingleViewHolder) holder;
            if (vHolder.mIvSingle != null) {
                vHolder.mIvSingle.setImageDrawable(null);
                Glide.with(context).clear(vHolder.mIvSingle);
            }
        }
    }

    /**
     * Stores the list reference and redraws every row. Passing null empties the feed because
     * getItemCount then returns 0.
     */
    public void setItems(List<VNewsListBean.ResultBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setBotListener(OnBotListener botListener) {
        this.botListener = botListener;
    }

    /**
     * Holder for the grid row. ButterKnife.bind fills these fields through the matching
     * _ViewBinding class, so each field needs a view with the same id in item_v_news.
     */
    public static class VNewsDetailViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvContent;
        public MyGridView mGirdView;
        public TextView mTvTime;
        public View mVPraise;
        public View mVComment;
        public View mVShare;
        public ImageView mIvPraise;
        public TextView mTvPraiseNum;
        public TextView mTvCommentNum;
        public TextView mTvShareNum;

        public VNewsDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single-image row, bound from item_v_news_2 in the same way. It differs from
     * the grid holder only in having mIvSingle in place of mGirdView.
     */
    public static class VNewsDetailSingleViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvContent;
        public ImageView mIvSingle;
        public TextView mTvTime;
        public View mVPraise;
        public View mVComment;
        public View mVShare;
        public ImageView mIvPraise;
        public TextView mTvPraiseNum;
        public TextView mTvCommentNum;
        public TextView mTvShareNum;

        public VNewsDetailSingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
