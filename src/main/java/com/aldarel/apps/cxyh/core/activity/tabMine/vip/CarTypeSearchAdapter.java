/*
 * Shows each car model search hit as one row, with the current keyword highlighted in its version
 * text. The activity calls setHighlight before handing over new data, and convert reads both
 * values on every bind.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarModelListBean;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarTypeSearchAdapter extends BaseQuickAdapter<CarModelListBean.ModelBean, BaseViewHolder> {

    /**
     * Stays null, with the colour at 0, until setHighlight is called, so any bind before that
     * passes no keyword to the highlighter.
     */
    public String searchKeyword;
    public int highlightColor;

    public CarTypeSearchAdapter(@Nullable List<CarModelListBean.ModelBean> data) {
        super(R.layout.item_car_type_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CarModelListBean.ModelBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_content_2, TTUtil.highlightKeyword(item.getCarModelVersion(), searchKeyword, highlightColor));
    }

    public void setHighlight(String keyword, int color) {
        this.searchKeyword = keyword;
        this.highlightColor = color;
    }
}
