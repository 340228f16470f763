/*
 * Feeds a grid from the list given at construction. getCount reports its size, or 0 when the list
 * is null. getView fills one cell with the right's title and loads its picture through GlideUtil.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.WyRefundEquityBean;
import com.aldarel.apps.cxyh.util.GlideUtil;

import java.util.List;

/**
 * Grid of the membership rights a refund gives up: one cell per right, its picture above its title.
 */
public class WyCoinRefundStep3Adapter extends BaseAdapter {

    public Context context;
    public List<WyRefundEquityBean> equities;

    public WyCoinRefundStep3Adapter(Context context, List<WyRefundEquityBean> equities) {
        this.context = context;
        this.equities = equities;
    }

    @Override
    public int getCount() {
        return equities == null ? 0 : equities.size();
    }

    @Override
    public Object getItem(int position) {
        return equities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id keeps pointing to the same right only while the
        // list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Because the title and picture are set again below on
        // every call, nothing shown for an earlier position carries over.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_wy_refund_equity, null);
        }
        WyRefundEquityBean bean = equities.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTitle());
        GlideUtil.loadPlain(context, bean.getImg(), convertView.findViewById(R.id.iv_icon));
        return convertView;
    }
}
