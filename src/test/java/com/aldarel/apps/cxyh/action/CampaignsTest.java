package com.aldarel.apps.cxyh.action;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonCartActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewRecordActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStub;

/** Campaigns (actions): each reached from a Home float or banner, with its buy, use, share and service buttons. */
@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {

    /** The campaign the Home float opens. */
    private static <T extends Activity> T fromFloat(int floatId, Class<T> screen) {
        MainActivity main = mainTab(R.id.home);
        click(main, floatId);
        return open(next(main, screen));
    }

    private static String dialogTexts() {
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The campaign a Home banner opens: the user swipes to the banner's page and taps it. */
    private static <T extends Activity> T fromBanner(int page, Class<T> screen) {
        MainActivity main = mainTab(R.id.home);
        com.youth.banner.Banner<?, ?> banner = main.findViewById(cn.jpush.client.android.R.id.banner);
        banner.setCurrentItem(page + 1, false);
        settle();
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) banner.getViewPager2().getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(page + 1).itemView);
        return open(next(main, screen));
    }

    /** Pays by Alipay on the purchase screen: the stand-in leaves the payment unpaid and the screen says so. */
    private static void payUnpaid(BuyMemberActionActivity buy) {
        click(buy, R.id.rl_aliay);
        click(buy, R.id.btn_buy_member);
        assertEquals("网络连接超时，请稍后重试", toast());
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(0, payment.get("payStatus").getAsInt());
    }

    @Test
    public void monthPackageSharesCallsServiceAndIsBoughtUnpaidFromItsHomeFloat() {
        resetLoggedIn();
        ActionMonthActivity month = fromFloat(R.id.iv_float_1, ActionMonthActivity.class);
        click(month, R.id.item_view3);
        assertEquals("手机上微信版本不支持分享", toast());
        click(month, R.id.item_view2);
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        clickText(dialog().getWindow().getDecorView(), "取消");
        click(month, R.id.tv_btn_buy);
        assertEquals("温馨提示 | 限杭州市、绍兴市购买使用 | 我知道了", dialogTexts());
        click(dialog().findViewById(R.id.tv_know));
        BuyMemberActionActivity buy = open(next(month, BuyMemberActionActivity.class));
        assertTrue(texts(buy), texts(buy).contains("月享无忧，有效期30天"));
        payUnpaid(buy);
    }

    @Test
    public void castrolSharesCallsServiceAndSendsAUseToBuyingFirst() {
        resetLoggedIn();
        ActionCastrolActivity castrol = fromFloat(R.id.iv_float_2, ActionCastrolActivity.class);
        click(castrol, R.id.tv_level_tag);
        assertEquals("手机上微信版本不支持分享", toast());
        click(castrol, R.id.rl_item_comm_title);
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        clickText(dialog().getWindow().getDecorView(), "取消");
        click(castrol, R.id.tv_by_btn);
        assertTrue(dialogTexts(), dialogTexts().contains("购买套餐即刻享受该权益~"));
        clickText(dialog().getWindow().getDecorView(), "立即购买");
        payUnpaid(open(next(castrol, BuyMemberActionActivity.class)));
    }

    @Test
    public void dragonCartRaisesCountsRefusesSoldOutAndPricesTheChoice() {
        resetLoggedIn();
        ActionDragonActivity dragon = fromFloat(R.id.iv_float_3, ActionDragonActivity.class);
        click(dragon, R.id.tv_title_step1);
        assertEquals("添加成功", toast());
        click(dragon, R.id.tv_title_step1);
        click(dragon, R.id.tv_title_step2);
        JsonArray cart = BackendStub.state().getAsJsonArray("cart");
        assertEquals(2, cart.size());
        assertEquals(2, cart.get(0).getAsJsonObject().get("num").getAsInt());
        click(dragon, R.id.tv_title_step3);
        assertTrue(dialogTexts(), dialogTexts().contains("该活动名额已抢完"));
        click(dragon, R.id.fl_task_item);
        ActionDragonCartActivity basket = open(next(dragon, ActionDragonCartActivity.class));
        click(basket, R.id.btn_submit);
        assertEquals("请先勾选要预存的套餐哦～", toast());
        click(basket, R.id.btn_select_all);
        assertTrue(texts(basket), texts(basket).contains("合计：¥5000"));
        click(basket, R.id.btn_submit);
        Intent pay = next(basket, BuyMemberActivity.class);
        assertEquals(5000.0, pay.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
    }

    @Test
    public void toothComboFromItsBannerIsPrestoredAndItsEquitiesAskToPrestoreFirst() {
        resetLoggedIn();
        ActionHyActivity hy = fromBanner(4, ActionHyActivity.class);
        assertTrue(texts(hy), texts(hy).contains("加油抵扣券") && texts(hy).contains("机油机滤更换"));
        click(hy, R.id.view_031b);
        assertEquals("手机上微信版本不支持分享", toast());
        click(hy, R.id.tv_item_equity2_btn);
        assertTrue(dialogTexts(), dialogTexts().contains("预存套餐即刻享受该权益~"));
        clickText(dialog().getWindow().getDecorView(), "立即预存");
        Intent pay = next(hy, BuyMemberActivity.class);
        assertEquals(699.0, pay.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
        assertEquals("TOOTH_PROTECTOR_699", pay.getStringExtra(AppConstants.memberCategory));
        click(hy, R.id.iv_btn_pay);
        clickText(dialog().getWindow().getDecorView(), "我已知晓");
        next(hy, BuyMemberActivity.class);
    }

    @Test
    public void newMonthPackageFromItsBannerSharesCallsServiceAndIsBoughtUnpaid() {
        resetLoggedIn();
        ActionMonthNewActivity month = fromBanner(3, ActionMonthNewActivity.class);
        click(month, R.id.item_view2);
        assertEquals("手机上微信版本不支持分享", toast());
        click(month, R.id.tv_kf_btn);
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        clickText(dialog().getWindow().getDecorView(), "取消");
        click(month, R.id.tv_btn_buy);
        assertEquals("温馨提示 | 限杭州市、绍兴市购买使用 | 立即购买", dialogTexts());
        clickText(dialog().getWindow().getDecorView(), "立即购买");
        payUnpaid(open(next(month, BuyMemberActionActivity.class)));
    }

    @Test
    public void newUserBargainFromItsBannerClaimsCutsAndShowsHistory() {
        resetLoggedIn();
        ActionNewPeopleActivity bargain = fromBanner(2, ActionNewPeopleActivity.class);
        click(bargain, R.id.mIvCouponsNewBtn);
        next(bargain, MyCouponsActivity.class);
        click(bargain, R.id.mTvStatusBtn);
        assertTrue(dialogTexts(), dialogTexts().contains("重新选择福利，您已砍价次数不返还哦~"));
        click(bargain, R.id.mVBtnReduce);
        assertTrue(dialogTexts(), dialogTexts().contains("您当前暂无次数，立即邀请好友"));
        click(bargain, R.id.mVBtnRecord);
        next(bargain, ActionNewRecordActivity.class);
    }

    @Test
    public void smallDamageCoverFromItsBannerIsBoughtUnpaid() {
        resetLoggedIn();
        ActionXsActivity cover = fromBanner(1, ActionXsActivity.class);
        click(cover, R.id.tv_btn_buy);
        assertTrue(dialogTexts(), dialogTexts().contains("7座（含）以下"));
        click(dialog().findViewById(R.id.mBtnSure));
        payUnpaid(open(next(cover, BuyMemberActionActivity.class)));
    }
}
