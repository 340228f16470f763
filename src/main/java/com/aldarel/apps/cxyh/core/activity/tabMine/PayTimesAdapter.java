/*
 * Renders a sectioned list of payment entries: convertHead fills a section header's title from the
 * entity's header text, and convert fills an item row from the bean wrapped in the entity's t
 * field. A status of 0 picks the first text color and runs the cancel-service and unlock-coupon
 * visibility logic; any other status uses the second color and takes the else branch. The bot
 * value picks the row background and divider, and clicks on iv_unlock_pik_coupon are forwarded as
 * child clicks to whatever listener is registered on the adapter.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.PayTimesBean;
import com.aldarel.apps.cxyh.bean.PayTimesEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class PayTimesAdapter extends BaseSectionQuickAdapter<PayTimesEntity, BaseViewHolder> {

    public PayTimesAdapter(int layoutResId, int sectionHeadResId, List<PayTimesEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayTimesEntity item) {
        if (item == null) {
            return;
        }
        PayTimesBean.ModelListBean.ItemListBean bean = item.t;
        // Each text is set only when non-empty; an empty value leaves the recycled view showing
        // whatever it held before.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.tv_title, bean.getTitle());
            helper.setTextColor(R.id.tv_title, bean.getStatus() == 0
                    ? Color.parseColor("#222222") : Color.parseColor("#999999"));
        }
        if (!TextUtils.isEmpty(bean.getTime())) {
            helper.setText(R.id.tv_time, bean.getTime());
        }
        if (!TextUtils.isEmpty(bean.getMoney())) {
            helper.setText(R.id.tv_times, bean.getMoney());
            helper.setTextColor(R.id.tv_times, bean.getStatus() == 0
                    ? Color.parseColor("#222222") : Color.parseColor("#999999"));
        }
        // Rows are recycled, so every branch below sets the visibility of both views and the
        // tv_times right margin explicitly rather than relying on defaults.
        if(bean.getStatus() == 0) {
            if (bean.getFlag() == 1) {
                // setGone receives true here only for flag 1 with a title containing the keyword;
                // flag 1 without it, any other flag, and any nonzero status pass false.
                if (bean.getTitle() != null && bean.getTitle().contains("保险")) {
                    helper.setGone(R.id.tv_cancel_service, false);
                } else {
                    helper.setGone(R.id.tv_cancel_service, true);
                }
            } else {
                helper.setGone(R.id.tv_cancel_service, false);
            }
            if (bean.getPay() == 1) {
                helper.setGone(R.id.iv_unlock_pik_coupon, true);
                TextView tv_times = helper.getView(R.id.tv_times);
                // The cast requires tv_times to sit directly inside a ConstraintLayout, otherwise
                // it throws ClassCastException; the margin is 13 passed through dp2px here and 0
                // on every other path.
                ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) tv_times.getLayoutParams();
                lps.rightMargin = MoorDensityUtil.dp2px(13);
                tv_times.setLayoutParams(lps);
            } else {
                helper.setGone(R.id.iv_unlock_pik_coupon, false);
                TextView tv_times = helper.getView(R.id.tv_times);
                ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) tv_times.getLayoutParams();
                lps.rightMargin = 0;
                tv_times.setLayoutParams(lps);
            }
        }else{
            helper.setGone(R.id.tv_cancel_service, false);
            helper.setGone(R.id.iv_unlock_pik_coupon, false);
            TextView tv_times = helper.getView(R.id.tv_times);
            ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) tv_times.getLayoutParams();
            lps.rightMargin = 0;
            tv_times.setLayoutParams(lps);
        }
        // A bot value of 0 gets the style6 background with the divider shown; any other value gets
        // the bot6 background and hides the divider.
        if (bean.getBot() == 0) {
            helper.setBackgroundRes(R.id.cl_root, R.drawable.bg_rect_white_style6);
            helper.setVisible(R.id.line, true);
        } else {
            helper.setBackgroundRes(R.id.cl_root, R.drawable.bg_rect_white_style_bot6);
            helper.setVisible(R.id.line, false);
        }
        //子项单独控件的的监听
        helper.addOnClickListener(R.id.iv_unlock_pik_coupon);
    }

    @Override
    public void convertHead(BaseViewHolder helper, PayTimesEntity item) {
        // Headers show only non-empty header text; an empty header leaves the recycled view's
        // earlier text.
        if (item == null)
            return;
        if (!TextUtils.isEmpty(item.header))
            helper.setText(R.id.tv_title, item.header);
    }

}
