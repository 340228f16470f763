/*
 * Turns either a payment record or a section title into one row of a sectioned list adapter that
 * takes SectionEntity items.
 */
package com.aldarel.apps.cxyh.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PayTimesEntity extends SectionEntity<PayTimesBean.ModelListBean.ItemListBean> {
    public PayTimesEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PayTimesEntity(PayTimesBean.ModelListBean.ItemListBean itemListBean) {
        super(itemListBean);
    }
}
