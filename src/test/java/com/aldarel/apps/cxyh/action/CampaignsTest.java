package com.aldarel.apps.cxyh.action;

import static com.aldarel.apps.cxyh.mine.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonCartActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Campaigns (actions): each opened as its caller opens it, filled from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {

    @Test
    public void monthPackageShowsItsPeriodAndLeadsToBuying() {
        loggedIn();
        ActionMonthActivity month = start(ActionMonthActivity.class);
        assertTrue(texts(month).contains("活动时间：2024-06-01 10:00:00"));
        tap(month, R.id.tv_btn_buy);
        Dialog buy = ShadowDialog.getLatestDialog();
        tap(buy.findViewById(R.id.tv_know));
        next(month, BuyMemberActionActivity.class);
    }

    @Test
    public void castrolCampaignLeadsToBuying() {
        loggedIn();
        ActionCastrolActivity castrol = start(ActionCastrolActivity.class);
        tap(castrol, R.id.tv_btn_buy);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        next(castrol, BuyMemberActionActivity.class);
    }

    @Test
    public void dragonCombosOpenTheCart() {
        loggedIn();
        ActionDragonActivity dragon = start(ActionDragonActivity.class);
        assertTrue(texts(dragon).contains("龙腾预存"));
        tap(dragon, R.id.fl_task_item);
        ActionDragonCartActivity cart = start(ActionDragonCartActivity.class, next(dragon, ActionDragonCartActivity.class));
        assertTrue(texts(cart).contains("购物车空空如也"));
    }

    @Test
    public void toothComboShowsItsEquities() {
        loggedIn();
        ActionHyActivity hy = start(ActionHyActivity.class);
        assertTrue(texts(hy).contains("示例标题"));
    }

    @Test
    public void smallDamageCoverLeadsToBuying() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActionXsActivity.class)
                .putExtra("service_goods_id", 57).putExtra("service_title", "小损赔付");
        ActionXsActivity xs = start(ActionXsActivity.class, open);
        assertTrue(texts(xs).contains("示例标题"));
        tap(xs, R.id.tv_btn_buy);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mBtnSure));
        next(xs, BuyMemberActionActivity.class);
    }

    @Test
    public void newUserBargainShowsTheGifts() {
        loggedIn();
        ActionNewPeopleActivity bargain = start(ActionNewPeopleActivity.class);
        assertTrue(texts(bargain).contains("示例名称"));
        assertTrue(texts(bargain).contains("砍一刀"));
    }
}
