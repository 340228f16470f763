/*
 * Renders benefit entries in three layouts, chosen by each entity's item type of 1, 2 or 3, which
 * the constructor registers. Every type shows a numbered label, a title and a picture, and types 1
 * and 2 also show an intro. Any row with an external link opens it in ActionActivity when tapped.
 * Entities of any other type are left unbound.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeEquityEntity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCarefreeAdapter extends BaseMultiItemQuickAdapter<CarefreeEquityEntity, BaseViewHolder> {

    public VipCarefreeAdapter(List<CarefreeEquityEntity> data) {
        super(data);
        // Types must be registered before any row is created, because the multi-item base adapter
        // picks each row's layout from this mapping.
        registerItemTypes();
    }

    public final void registerItemTypes() {
        addItemType(1, R.layout.item_vip_carefree);
        addItemType(2, R.layout.item_vip_carefree_2);
        addItemType(3, R.layout.item_vip_carefree_3);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder helper, CarefreeEquityEntity item) {
        switch (item.getItemType()) {
            case 1:
                // The number is the adapter position plus one, counted over the whole list. For
                // example, with two type 1 rows ahead of one type 2 row, the type 2 row shows 3.
                helper.setText(R.id.tv_equity_index,
                        String.format("权益%d", helper.getAdapterPosition() + 1));
                // Each field is set only when it is non-empty; otherwise the view keeps whatever
                // it last displayed.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_title_5,
                            item.getTitle());
                }
                if (!TextUtils.isEmpty(item.getPicture())) {
                    GlideUtil.loadPlain(mContext,
                            item.getPicture(),
                            helper.getView(R.id.iv_item));
                }
                if (!TextUtils.isEmpty(item.getIntro())) {
                    helper.setText(R.id.tv_content_2,
                            item.getIntro());
                }
                // The link is checked again at tap time, and a link that fails isValidUrl makes
                // the tap do nothing.
                if (!TextUtils.isEmpty(item.getExtUrl())) {
                    helper.itemView.setOnClickListener(view -> {
                        if (TTUtil.isValidUrl(item.getExtUrl())) {
                            // Opens the web page screen with a fixed title text, the URL flag on,
                            // isHide false and the link under "urls".
                            Intent intent = new Intent(mContext, ActionActivity.class);
                            intent.putExtra("top_title", "规则");
                            intent.putExtra("isUrl", true);
                            intent.putExtra("isHide", false);
                            intent.putExtra("urls", item.getExtUrl());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Clearing the listener stops a recycled row from keeping the tap action of
                    // the item it showed before.
                    helper.itemView.setOnClickListener(null);
                }
                break;
            // Binds exactly like type 1, only inside its own layout.
            case 2:
                helper.setText(R.id.tv_equity_index,
                        String.format("权益%d", helper.getAdapterPosition() + 1));
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_title_5,
                            item.getTitle());
                }
                if (!TextUtils.isEmpty(item.getPicture())) {
                    GlideUtil.loadPlain(mContext,
                            item.getPicture(),
                            helper.getView(R.id.iv_item));
                }
                if (!TextUtils.isEmpty(item.getIntro())) {
                    helper.setText(R.id.tv_content_2,
                            item.getIntro());
                }
                if (!TextUtils.isEmpty(item.getExtUrl())) {
                    helper.itemView.setOnClickListener(view -> {
                        if (TTUtil.isValidUrl(item.getExtUrl())) {
                            Intent intent = new Intent(mContext, ActionActivity.class);
                            intent.putExtra("top_title", "规则");
                            intent.putExtra("isUrl", true);
                            intent.putExtra("isHide", false);
                            intent.putExtra("urls", item.getExtUrl());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    helper.itemView.setOnClickListener(null);
                }
                break;
            // Type 3 binds the label, title, picture and link but skips the intro text.
            case 3:
                helper.setText(R.id.tv_equity_index,
                        String.format("权益%d", helper.getAdapterPosition() + 1));
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_title_5,
                            item.getTitle());
                }
                if (!TextUtils.isEmpty(item.getPicture())) {
                    GlideUtil.loadPlain(mContext,
                            item.getPicture(),
                            helper.getView(R.id.iv_item));
                }
                if (!TextUtils.isEmpty(item.getExtUrl())) {
                    helper.itemView.setOnClickListener(view -> {
                        if (TTUtil.isValidUrl(item.getExtUrl())) {
                            Intent intent = new Intent(mContext, ActionActivity.class);
                            intent.putExtra("top_title", "规则");
                            intent.putExtra("isUrl", true);
                            intent.putExtra("isHide", false);
                            intent.putExtra("urls", item.getExtUrl());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    helper.itemView.setOnClickListener(null);
                }
                break;
            // Item types that were never registered fall through here with no binding.
            default:
                break;
        }
    }
}
