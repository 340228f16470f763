/*
 * Shows a list of posts in a RecyclerView using three row types. Posts with one image or none use
 * a single-image row, posts with several images use a grid row, and flagged posts use an article
 * row with a cover or three thumbnails. getItemViewType chooses the type from each item,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and attaches
 * click handlers. The handlers open detail or profile screens, toggle praise locally and report
 * actions through OnBotListener. The adapter shares one list reference with its caller through
 * setItems, and handlers read it at the position captured when the row was bound.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.DisDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsGridsAdapter;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so bind and recycle tell holder types apart with instanceof checks.
 */
public class PersonalPraiseAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    /**
     * Caller's list as passed to setItems; null until then, which makes the item count 0.
     */
    public List<VNewsListBean.ResultBean> items;

    /**
     * Optional receiver for share, praise and image-click events; every call site checks it for
     * null.
     */
    public PersonalPraiseAdapter.OnBotListener botListener;

    /**
     * Scratch map reused by every single-image row: it is cleared and refilled with just the
     * clicked view before the image viewer opens.
     */
    public SparseArray<ImageView> imageViews;

    public ImageWatcherHelper imageWatcher;

    /**
     * Posts by this user do not open a profile when their avatar is tapped.
     */
    public int currentUserId;

    public Context context;

    public PersonalPraiseAdapter(Context context, ImageWatcherHelper imageWatcherHelper, int currentUserId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageWatcher = imageWatcherHelper;
        this.currentUserId = currentUserId;
        // A fresh adapter always starts with imageViews null here, so a new empty map is created.
        if (imageViews == null) {
            imageViews = new SparseArray<>();
        } else {
            imageViews.clear();
        }
    }

    @Override
    public int getItemCount() {
        // No list yet means an empty RecyclerView rather than a null dereference.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return 0;
        }
        // The flag wins over the image count: a flag of 1 gives the article row even with many
        // images.
        if (items.get(position).getFlag() == 1) {
            return 2;
        }
        // More than one image selects the grid row. One image, no images or a null list fall
        // through to 0, the single-image row. For example, three images with flag 0 give 1, and
        // one image gives 0.
        if (items.get(position).getImagesList() != null && items.get(position).getImagesList().size() > 1) {
            return 1;
        }
        return 0;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Single-image post row; it is the only row type whose image view is tagged and cleared on
        // reuse.
        if (holder instanceof VNewsDetailSingleViewHolder) {
            VNewsDetailSingleViewHolder viewHolder = (VNewsDetailSingleViewHolder) holder;
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                viewHolder.mTvName.setText(items.get(position).getName());
            } else {
                viewHolder.mTvName.setText("");
            }
            // An empty avatar URL loads nothing, so the view keeps its current drawable.
            if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
                GlideUtil.loadPlaceholder(context, items.get(position).getAvatar(), viewHolder.mIvAvatar, R.mipmap.ic_avatar_placeholder);
            }
            // The time line is "created · region" when both are present. For example, a time of
            // "10:30" with region "A" shows "10:30 · A". With only a time it shows the time alone,
            // and with no time it is blank.
            if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                if (!TextUtils.isEmpty(items.get(position).getIpRegion())) {
                    viewHolder.mTvTime.setText(String.format("%s · %s", items.get(position).getCreateTimeStr(), items.get(position).getIpRegion()));
                } else {
                    viewHolder.mTvTime.setText(items.get(position).getCreateTimeStr());
                }
            } else {
                viewHolder.mTvTime.setText("");
            }
            // An empty description hides the text view entirely instead of leaving a blank gap.
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mTvContent.setText(items.get(position).getDescription());
            } else {
                viewHolder.mTvContent.setVisibility(View.GONE);
                viewHolder.mTvContent.setText("");
            }
            //设置图片，图片所在位置变化时先清除旧的加载
            if (items.get(position).getImagesList() != null) {
                if (items.get(position).getImagesList().size() > 0) {
                    viewHolder.mIvSingle.setVisibility(View.VISIBLE);
                    // The keyed tag holds the adapter position this view last showed, written at
                    // the end of this block.
                    Object tag_pos = viewHolder.mIvSingle.getTag(R.id.modern_property);
                    // Same position or never bound: load straight away. A different position means
                    // the holder was reused, so the old request and drawable are cleared first to
                    // keep the previous post's image from appearing.
                    if (tag_pos == null || (int) tag_pos == position) {
                        GlideUtil.loadBitmapDefault(context, items.get(position).getImagesList().get(0), viewHolder.mIvSingle);
                    } else {
                        viewHolder.mIvSingle.setTag(null);
                        viewHolder.mIvSingle.setImageDrawable(null);
                        Glide.with(context).clear(viewHolder.mIvSingle);
                        GlideUtil.loadBitmapDefault(context, items.get(position).getImagesList().get(0), viewHolder.mIvSingle);
                    }
                } else {
                    // An empty or null image list hides the view and cancels any pending load.
                    viewHolder.mIvSingle.setVisibility(View.GONE);
                    viewHolder.mIvSingle.setImageDrawable(null);
                    Glide.with(context).clear(viewHolder.mIvSingle);
                }
            } else {
                viewHolder.mIvSingle.setVisibility(View.GONE);
                viewHolder.mIvSingle.setImageDrawable(null);
                Glide.with(context).clear(viewHolder.mIvSingle);
            }
            // Recorded after loading, so the next bind can compare against it.
            viewHolder.mIvSingle.setTag(R.id.modern_property, position);

            // A praise flag of 0 shows the unselected icon, and any other value shows the selected
            // one.
            int praise_resId = items.get(position).getPraiseFlag() == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
            viewHolder.mIvPraise.setImageResource(praise_resId);
            // The local toggle state is reset from the flag on each bind, so unsaved clicks are
            // replaced by the item's flag whenever the row rebinds.
            items.get(position).setPraiseStatus(items.get(position).getPraiseFlag() == 1);
            // A count of 0 or less shows the fixed label instead of a number.
            if (items.get(position).getPraiseSum() > 0) {
                viewHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
            } else {
                viewHolder.mTvPraiseNum.setText("点赞");
            }
            if (items.get(position).getCommentSum() > 0) {
                viewHolder.mTvCommentNum.setText(String.format("%d", items.get(position).getCommentSum()));
            } else {
                viewHolder.mTvCommentNum.setText("评论");
            }
            // The row, avatar and name handlers all pass Util.checkClickInterval first, which
            // drops clicks that come too soon.
            viewHolder.itemView.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(context, VNewsDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            });

            viewHolder.mIvAvatar.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                // Tapping your own avatar does nothing; the name handler below has no such check.
                if (currentUserId != items.get(position).getUserId()) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", items.get(position).getUserId());
                    context.startActivity(intent);
                }
            });
            viewHolder.mTvName.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            viewHolder.mVPraise.setOnClickListener(v -> {
                // Not logged in: start one-key login and leave the count and icon untouched.
                if (!(boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false)) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // The icon is chosen from the state before the toggle, so it shows the opposite of
                // the current status.
                int _praise_resId = items.get(position).isPraiseStatus() ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                viewHolder.mIvPraise.setImageResource(_praise_resId);
                // Un-praise: for example, a sum of 5 shows 4. A sum of 1 shows the label and
                // stores 0.
                if (items.get(position).isPraiseStatus()) {
                    if (items.get(position).getPraiseSum() > 1) {
                        viewHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum() - 1));
                    } else {
                        viewHolder.mTvPraiseNum.setText("点赞");
                    }
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() - 1);
                    items.get(position).setPraiseStatus(false);
                } else {
                    // Praise: a sum of 0 becomes 1, and the new sum is shown.
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() + 1);
                    viewHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
                    items.get(position).setPraiseStatus(true);
                }
                if (botListener != null) {
                    // The listener receives the praise flag from the data, which this handler does
                    // not change, not the toggled status.
                    botListener.onPraise(items.get(position).getId(), items.get(position).getPraiseFlag(), position);
                }
            });
            viewHolder.mVShare.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                if (botListener != null) {
                    botListener.onShare(items.get(position).getId());
                }
            });
            viewHolder.mIvSingle.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                if (botListener != null) {
                    botListener.onImageClick(items.get(position).getId());
                }
                ImageView imageView = (ImageView) v;
                // Only the clicked view is registered at key 0 with a one-element URI list, so the
                // viewer opens on this single image.
                imageViews.clear();
                imageViews.put(0, imageView);
                List<Uri> uris = new ArrayList<>();
                // Always the first image, the same one the row displays.
                uris.add(Uri.parse(items.get(position).getImagesList().get(0)));
                if (imageWatcher != null) {
                    imageWatcher.show(imageView, imageViews, uris);
                }
            });
        } else if (holder instanceof VNewsDetailViewHolder) {
            // Multi-image grid row; reached only when the list has more than one image, unless the
            // flag was 1.
            VNewsDetailViewHolder viewHolder = (VNewsDetailViewHolder) holder;
            if (!TextUtils.isEmpty(items.get(position).getName())) {
                viewHolder.mTvName.setText(items.get(position).getName());
            } else {
                viewHolder.mTvName.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
                GlideUtil.loadPlaceholder(context, items.get(position).getAvatar(), viewHolder.mIvAvatar, R.mipmap.ic_portrait_placeholder);
            }
            if (!TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                if (!TextUtils.isEmpty(items.get(position).getIpRegion())) {
                    viewHolder.mTvTime.setText(String.format("%s · %s", items.get(position).getCreateTimeStr(), items.get(position).getIpRegion()));
                } else {
                    viewHolder.mTvTime.setText(items.get(position).getCreateTimeStr());
                }
            } else {
                viewHolder.mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mTvContent.setText(items.get(position).getDescription());
            } else {
                viewHolder.mTvContent.setVisibility(View.GONE);
                viewHolder.mTvContent.setText("");
            }
            List<String> ivImgList;
            if (items.get(position).getImagesList() != null) {
                ivImgList = items.get(position).getImagesList();
                int size = ivImgList.size();
                if (size > 0) {
                    int imgWidth;
                    ViewGroup.LayoutParams para = viewHolder.mGirdView.getLayoutParams();
                    // Exactly four images form a 2x2 grid at a fixed 218dp width. Any other count
                    // uses three columns, for example five images make two rows of 3 and 2.
                    if (size == 4) {
                        imgWidth = MoorDensityUtil.dp2px(218.0F);
                        para.width = imgWidth;
                        viewHolder.mGirdView.setLayoutParams(para);
                        viewHolder.mGirdView.setNumColumns(2);
                    } else {
                        // Here imgWidth is a 30dp margin, not an image width: the grid spans the
                        // screen width minus 30dp.
                        imgWidth = MoorDensityUtil.dp2px(30.0F);
                        para.width = ScreenUtil.getScreenWidth(context) - imgWidth;
                        viewHolder.mGirdView.setLayoutParams(para);
                        viewHolder.mGirdView.setNumColumns(3);
                    }
                    // A new grid adapter is built on every bind, so image views from an earlier
                    // bind are not reused.
                    VNewsGridsAdapter gridsAdapter = new VNewsGridsAdapter(context, ivImgList, items.get(position).getId());
                    viewHolder.mGirdView.setAdapter(gridsAdapter);
                    gridsAdapter.setOnImageClickListener((position1, view) -> {
                        if (!Util.checkClickInterval()) return;
                        List<Uri> uris = new ArrayList<>();
                        // Every image URL is passed so the viewer can page through the whole set.
                        // The grid adapter supplies its own image views for the viewer's
                        // transitions.
                        for (String url : items.get(position).getImagesList()) {
                            uris.add(Uri.parse(url));
                        }
                        if (botListener != null) {
                            botListener.onImageClick(items.get(position).getId());
                        }
                        if (imageWatcher != null) {
                            imageWatcher.show((ImageView) view, gridsAdapter.getImageViews(), uris);
                        }
                    });
                    // A listener that returns false for every touch on an empty grid area.
                    viewHolder.mGirdView.setOnTouchInvalidPositionListener(motionEvent -> false);
                }
            }
            // Praise, count and click handling below match the single-image row, except that there
            // is no listener on a single image.
            int praise_resId = items.get(position).getPraiseFlag() == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
            viewHolder.mIvPraise.setImageResource(praise_resId);
            items.get(position).setPraiseStatus(items.get(position).getPraiseFlag() == 1);
            if (items.get(position).getPraiseSum() > 0) {
                viewHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
            } else {
                viewHolder.mTvPraiseNum.setText("点赞");
            }
            if (items.get(position).getCommentSum() > 0) {
                viewHolder.mTvCommentNum.setText(String.format("%d", items.get(position).getCommentSum()));
            } else {
                viewHolder.mTvCommentNum.setText("评论");
            }
            viewHolder.itemView.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(context, VNewsDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            });

            viewHolder.mIvAvatar.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                if (currentUserId != items.get(position).getUserId()) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", items.get(position).getUserId());
                    context.startActivity(intent);
                }
            });
            viewHolder.mTvName.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", items.get(position).getUserId());
                context.startActivity(intent);
            });
            viewHolder.mVPraise.setOnClickListener(v -> {
                if (!(boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false)) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                int _praise_resId = items.get(position).isPraiseStatus() ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                viewHolder.mIvPraise.setImageResource(_praise_resId);
                if (items.get(position).isPraiseStatus()) {
                    if (items.get(position).getPraiseSum() > 1) {
                        viewHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum() - 1));
                    } else {
                        viewHolder.mTvPraiseNum.setText("点赞");
                    }
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() - 1);
                    items.get(position).setPraiseStatus(false);
                } else {
                    items.get(position).setPraiseSum(items.get(position).getPraiseSum() + 1);
                    viewHolder.mTvPraiseNum.setText(String.format("%d", items.get(position).getPraiseSum()));
                    items.get(position).setPraiseStatus(true);
                }
                if (botListener != null) {
                    botListener.onPraise(items.get(position).getId(), items.get(position).getPraiseFlag(), position);
                }
            });
            viewHolder.mVShare.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                if (botListener != null) {
                    botListener.onShare(items.get(position).getId());
                }
            });
        } else if (holder instanceof HotDetailViewHolder) {
            // Article row. Title and description fall back to blank, and both stat lines get the
            // same text because only one is visible at a time.
            HotDetailViewHolder viewHolder = (HotDetailViewHolder) holder;
            if (!TextUtils.isEmpty(items.get(position).getTitle())) {
                viewHolder.mTvTitle.setText(items.get(position).getTitle());
            } else {
                viewHolder.mTvTitle.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getDescription())) {
                viewHolder.mTvContent.setText(items.get(position).getDescription());
            } else {
                viewHolder.mTvContent.setText("");
            }
            // Read count then comment count, for example 120 and 3 fill the two placeholders in
            // that order.
            viewHolder.mTvTime1.setText(String.format("%d阅读量\t·\t%d评论", items.get(position).getReadSum(),
                    items.get(position).getCommentSum()));
            viewHolder.mTvTime2.setText(String.format("%d阅读量\t·\t%d评论", items.get(position).getReadSum(),
                    items.get(position).getCommentSum()));
            // All four image views are cleared before the layout is chosen, so a reused holder
            // never keeps images from another item.
            Glide.with(context).clear(viewHolder.mIvCover);
            Glide.with(context).clear(viewHolder.mIvImg1);
            Glide.with(context).clear(viewHolder.mIvImg2);
            Glide.with(context).clear(viewHolder.mIvImg3);
            if (items.get(position).getImagesList() != null) {
                int size = items.get(position).getImagesList().size();
                // One or two images show only the first as a rounded cover beside the text. The
                // thumbnail strip becomes INVISIBLE rather than GONE, so it still takes up space.
                if (size > 0 && size < 3) {
                    viewHolder.mIvCover.setVisibility(View.VISIBLE);
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime1.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime2.setVisibility(View.GONE);
                    viewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                    GlideUtil.loadBitmapRounded(
                            context,
                            items.get(position).getImagesList().get(0),
                            viewHolder.mIvCover,
                            MoorDensityUtil.dp2px(2.0F));
                } else if (size > 2) {
                    // Three or more images show the first three as thumbnails and hide the
                    // description. Images after the third are ignored.
                    viewHolder.mIvCover.setVisibility(View.GONE);
                    viewHolder.mLlImgs.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime2.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime1.setVisibility(View.GONE);
                    viewHolder.mTvContent.setVisibility(View.GONE);
                    GlideUtil.loadBitmapRounded(
                            context,
                            items.get(position).getImagesList().get(0),
                            viewHolder.mIvImg1,
                            MoorDensityUtil.dp2px(2.0F));
                    GlideUtil.loadBitmapRounded(
                            context,
                            items.get(position).getImagesList().get(1),
                            viewHolder.mIvImg2,
                            MoorDensityUtil.dp2px(2.0F));
                    GlideUtil.loadBitmapRounded(
                            context,
                            items.get(position).getImagesList().get(2),
                            viewHolder.mIvImg3,
                            MoorDensityUtil.dp2px(2.0F));
                } else {
                    // No images: text only, with the stats on the first time line.
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                    viewHolder.mIvCover.setVisibility(View.GONE);
                    viewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                    viewHolder.mTvTime1.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime2.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mIvCover.setVisibility(View.GONE);
                viewHolder.mLlImgs.setVisibility(View.INVISIBLE);
                viewHolder.mTvTime1.setVisibility(View.VISIBLE);
                viewHolder.mTvTime2.setVisibility(View.GONE);
            }
            viewHolder.mRlItem.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                String urls = items.get(position).getExternalLink();
                // An invalid external link makes the tap do nothing.
                if (!TTUtil.isValidUrl(urls)) {
                    return;
                }
                Intent intent = new Intent(context, DisDetailActivity.class);
                intent.putExtra("urls", urls);
                // The id is passed as a String, while user_id stays an int.
                intent.putExtra("id", items.get(position).getId() + "");
                intent.putExtra("user_id", items.get(position).getUserId());
                intent.putExtra("dis_flag", "1");
                context.startActivity(intent);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // View types match getItemViewType: 0 is single image, 1 is grid, and any other value is
        // the article row.
        if (viewType == 0) {
            // 单图动态
            itemView = inflater.inflate(R.layout.item_v_news_2, parent, false);
            return new VNewsDetailSingleViewHolder(itemView);
        } else if (viewType == 1) {
            // 多图动态
            itemView = inflater.inflate(R.layout.item_v_news, parent, false);
            return new VNewsDetailViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.item_personal_praise, parent, false);
            return new HotDetailViewHolder(itemView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Cancels the single-image load and drops its drawable when the row leaves the screen, so
        // a late result cannot land in a reused view. Other row types clear their images at bind
        // time instead.
        super.onViewRecycled(holder);
        if (holder instanceof VNewsDetailSingleViewHolder) {
            VNewsDetailSingleViewHolder viewHolder = (VNewsDetailSingleViewHolder) holder;
            if (viewHolder.mIvSingle != null) {
                viewHolder.mIvSingle.setImageDrawable(null);
                Glide.with(context).clear(viewHolder.mIvSingle);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are inserted or removed.
        return position;
    }

    public void setItems(List<VNewsListBean.ResultBean> items) {
        // The list is stored by reference, and praise clicks write praise status and count back
        // into these same objects. A full refresh follows because no diff is computed.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holder for the grid row; fields are filled by its generated binding class.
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

        public VNewsDetailViewHolder(View view) {
            super(view);
            // Finds the generated binding class for this holder and fills every field, so the
            // fields are non-null once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single-image row, bound from item_v_news_2.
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

        public VNewsDetailSingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the article row, with a cover, a three-image strip and two alternative stat
     * lines.
     */
    public static class HotDetailViewHolder extends RecyclerView.ViewHolder {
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

        public HotDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All methods have empty defaults, so an implementation overrides only the events it needs.
     */
    public interface OnBotListener {
        default void onShare(int id) {
        }

        default void onPraise(int id, int praiseFlag, int position) {
        }

        default void onImageClick(int id) {
        }
    }

    /**
     * May be set at any time; handlers read the field when they fire, not when the row was bound.
     */
    public void setBotListener(OnBotListener listener) {
        this.botListener = listener;
    }
}
