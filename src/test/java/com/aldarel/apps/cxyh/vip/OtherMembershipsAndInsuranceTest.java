package com.aldarel.apps.cxyh.vip;

import static com.aldarel.apps.cxyh.vip.WyMembershipTest.loggedIn;
import static com.aldarel.apps.cxyh.vip.WyMembershipTest.open;
import static com.aldarel.apps.cxyh.vip.WyMembershipTest.tap;
import static com.aldarel.apps.cxyh.vip.WyMembershipTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 路路通/一路通 and 电车帮 cards, and my insurance policies. */
@RunWith(RobolectricTestRunner.class)
public class OtherMembershipsAndInsuranceTest {

    @Test
    public void luLuCardShowsMembershipAndEquity() {
        loggedIn();
        VipStatusActivity status = open(VipStatusActivity.class, new Intent().putExtra("type", 1).putExtra("single", true));
        String texts = texts(status);
        assertTrue(texts, texts.contains("路路通") && texts.contains("会员权益") && texts.contains("道路救援服务"));
    }

    @Test
    public void tramCardBuyNeedsAgreement() {
        loggedIn();
        VipTramNewActivity tram = open(VipTramNewActivity.class, new Intent());
        assertTrue(texts(tram).contains("立即购买"));
        tap(tram.findViewById(R.id.tv_btn_buy));
        assertEquals(tram.getString(R.string.tab_p_text_no_checked), ShadowToast.getTextOfLatestToast());
        ((CheckBox) tram.findViewById(R.id.btn_check)).setChecked(true);
        tap(tram.findViewById(R.id.tv_btn_buy));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void policiesListOpensPolicyFiles() {
        loggedIn();
        MyCarSchemeActivity policies = open(MyCarSchemeActivity.class, new Intent());
        String texts = texts(policies);
        assertTrue(texts, texts.contains("被保车辆：浙A12345"));
        RecyclerView.ViewHolder row = policies.mRecycler.findViewHolderForAdapterPosition(1);
        tap(row.itemView.findViewById(R.id.tv_btn_check));
        Intent detail = shadowOf(policies).getNextStartedActivity();
        assertEquals(MyCarSchemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("type", 0));
        MyCarSchemeDetailActivity files = open(MyCarSchemeDetailActivity.class, detail);
        assertTrue(texts(files).length() > 0);
    }
}
