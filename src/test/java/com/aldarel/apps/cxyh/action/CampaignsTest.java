/*
 * Drives each campaign screen end to end under Robolectric. Each one is reached from
 * MainActivity's Home tab, through a float or a banner page. The test then taps its share,
 * service, use and buy buttons and checks the toasts, the latest dialog's texts and the intents
 * each tap starts. After the screens call the backend, assertions read the payments, cart, coupons
 * and bargains arrays that BackendStub keeps. Each test begins with resetLoggedIn, some with a
 * seeded token, and the purchase paths end on BuyMemberActionActivity or BuyMemberActivity.
 */
package com.aldarel.apps.cxyh.action;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ApiConfig;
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
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;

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
        // Home must be the shown tab so the float id is found in its layout; next returns the
        // intent that tapping the float started for the given screen, and open launches that
        // intent so the test can act on the screen.
        MainActivity main = mainTab(R.id.home);
        click(main, floatId);
        return open(next(main, screen));
    }

    /**
     * Only the most recently shown dialog is returned, so each call must come right after the tap
     * that opens the dialog being checked, and an earlier dialog must be closed first.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The campaign a Home banner opens: the user swipes to the banner's page and taps it. */
    private static <T extends Activity> T fromBanner(int page, Class<T> screen) {
        MainActivity main = mainTab(R.id.home);
        com.youth.banner.Banner<?, ?> banner = main.findViewById(cn.jpush.client.android.R.id.banner);
        // Pages here count from 0 while the pager's adapter is one higher, so page 4 means adapter
        // position 5; the same offset is used for the holder below. The jump is made without
        // animation, and settle lets the layout run so findViewHolderForAdapterPosition returns a
        // holder and not null.
        banner.setCurrentItem(page + 1, false);
        settle();
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so the page's item
        // view is taken from there.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) banner.getViewPager2().getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(page + 1).itemView);
        return open(next(main, screen));
    }

    /**
     * The purchase screen shows one coupon row (holding its state), 支付宝, 微信 and 购买; 微信 then 支付宝 switch the
     * channel, and 购买 pays by Alipay: the stand-in leaves the payment unpaid and the screen says so.
     */
    private static void payUnpaid(BuyMemberActionActivity buy) {
        android.view.View checkout = buy.getWindow().getDecorView();
        // Each word must be shown exactly once on the whole window, so a missing or duplicated
        // label fails before any tap.
        for (String word : new String[]{"优惠券", "支付宝", "微信", "购买"}) assertEquals(word, 1, shownWithText(checkout, word));
        String coupon = visibleTexts(buy.findViewById(R.id.rl_use_coupons));
        // The coupon row must read one of three forms: no coupon chosen with a count of usable
        // ones, none available, or a negative amount such as -25 once a coupon is applied.
        assertTrue(coupon, coupon.matches("优惠券 \\| (未选优惠券，\\d+张可用|暂无可用|-[\\d.]+)"));
        tapText(checkout, "微信");
        // After 微信 is tapped its icon must be the selected image; tapping 支付宝 next moves the
        // choice back, so the order goes out through Alipay.
        assertEquals(R.mipmap.icon_attr_select, shadowOf(((android.widget.ImageView) buy.findViewById(R.id.iv_weixin)).getDrawable()).getCreatedFromResId());
        tapText(checkout, "支付宝");
        tapText(checkout, "购买");
        assertEquals("网络连接超时，请稍后重试", toast());
        // The first stored payment is read, so this helper expects to make the first payment of
        // its test: payStatus 0 and channel alipay.
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(0, payment.get("payStatus").getAsInt());
        assertEquals("alipay", payment.get("payChannel").getAsString());
    }

    @Test
    public void monthPackageSharesCallsServiceAndIsBoughtUnpaidFromItsHomeFloat() {
        resetLoggedIn("tok-seed-1006"); // holds no membership, so the app lets them buy
        ActionMonthActivity month = fromFloat(R.id.iv_float_1, ActionMonthActivity.class);
        // The campaign period shown must come from the backend, and the text 示例 must be absent.
        assertTrue(texts(month), texts(month).contains("活动时间：2026-12-01 00:00:00 - 2027-06-30 23:59:59") && !texts(month).contains("示例"));
        // On this screen item_view3 shares and item_view2 calls service; the other campaign
        // screens use different ids for the same actions.
        click(month, R.id.item_view3);
        assertEquals("手机上微信版本不支持分享", toast());
        click(month, R.id.item_view2);
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        // The service dialog is closed before buying, so the next dialog() call reads the city
        // notice and not this one.
        clickText(dialog().getWindow().getDecorView(), "取消");
        click(month, R.id.tv_btn_buy);
        assertEquals("温馨提示 | 限杭州市、绍兴市购买使用 | 我知道了", dialogTexts());
        // Dismissing the city notice through tv_know is what starts the purchase screen.
        click(dialog().findViewById(R.id.tv_know));
        BuyMemberActionActivity buy = open(next(month, BuyMemberActionActivity.class));
        assertTrue(texts(buy), texts(buy).contains("月享无忧，有效期30天") && texts(buy).contains("39.9"));
        tapText(buy.getWindow().getDecorView(), "优惠券");
        // The picker intent is kept, because receiveResult needs the same intent to route the
        // chosen coupon back to the purchase screen.
        Intent pickIntent = next(buy, UseCouponsActivity.class);
        UseCouponsActivity pick = open(pickIntent);
        click(rowWith(pick.getWindow().getDecorView(), "洗车券"));
        click(pick, R.id.verify_now);
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is handed to the purchase screen directly.
        shadowOf(buy).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        settle();
        // The 洗车券 takes 25 off the 39.9 price, leaving 14.9; the stored payment must then carry
        // that price and coupon number C6001.
        assertTrue(texts(buy), texts(buy).contains("-25") && texts(buy).contains("14.9"));
        payUnpaid(buy);
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("C6001", payment.get("couponNum").getAsString());
        assertEquals(14.9, payment.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void castrolSharesCallsServiceAndSendsAUseToBuyingFirst() {
        resetLoggedIn();
        ActionCastrolActivity castrol = fromFloat(R.id.iv_float_2, ActionCastrolActivity.class);
        // On this screen tv_level_tag shares and rl_item_comm_title calls service.
        click(castrol, R.id.tv_level_tag);
        assertEquals("手机上微信版本不支持分享", toast());
        click(castrol, R.id.rl_item_comm_title);
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        clickText(dialog().getWindow().getDecorView(), "取消");
        // tv_by_btn is an equity's use button: the prompt sends the user to buy first, and 立即购买
        // opens a purchase screen.
        click(castrol, R.id.tv_by_btn);
        assertTrue(dialogTexts(), dialogTexts().contains("购买套餐即刻享受该权益~"));
        clickText(dialog().getWindow().getDecorView(), "立即购买");
        // That purchase screen is paid and left open; the test goes on from the campaign screen,
        // whose own buy button opens a second BuyMemberActionActivity.
        payUnpaid(open(next(castrol, BuyMemberActionActivity.class)));
        click(castrol, R.id.tv_btn_buy);
        // This buy notice names one city and has a close icon and 确定, where the month package's
        // notice uses 我知道了.
        assertEquals("限杭州市购买使用 | 确定", dialogTexts());
        assertTrue(((android.widget.ImageView) dialog().findViewById(R.id.iv_close)).getDrawable() != null);
        clickText(dialog().getWindow().getDecorView(), "确定");
        BuyMemberActionActivity buy = open(next(castrol, BuyMemberActionActivity.class));
        assertTrue(texts(buy), texts(buy).contains("购5次洗车获赠新年大礼包") && texts(buy).contains("199"));
    }

    @Test
    public void dragonCartRaisesCountsRefusesSoldOutAndPricesTheChoice() {
        resetLoggedIn();
        ActionDragonActivity dragon = fromFloat(R.id.iv_float_3, ActionDragonActivity.class);
        // Tapping the first package twice adds to the same entry, so the cart holds two entries
        // with the first at num 2, not three entries.
        click(dragon, R.id.tv_title_step1);
        assertEquals("添加成功", toast());
        click(dragon, R.id.tv_title_step1);
        click(dragon, R.id.tv_title_step2);
        JsonArray cart = BackendStub.state().getAsJsonArray("cart");
        assertEquals(2, cart.size());
        assertEquals(2, cart.get(0).getAsJsonObject().get("num").getAsInt());
        // The third package is sold out, so tapping it shows the sold-out dialog.
        click(dragon, R.id.tv_title_step3);
        assertTrue(dialogTexts(), dialogTexts().contains("该活动名额已抢完"));
        click(dragon, R.id.fl_task_item);
        ActionDragonCartActivity basket = open(next(dragon, ActionDragonCartActivity.class));
        // Submitting before any row is checked is refused with a toast.
        click(basket, R.id.btn_submit);
        assertEquals("请先勾选要预存的套餐哦～", toast());
        click(rowWith(basket.getWindow().getDecorView(), "龙腾1000元预存套餐"));
        // Checking the 1000 row counts both of its units: 2 × 1000 = 2000.
        assertTrue(texts(basket), texts(basket).contains("合计：¥2000"));
        // iv_add raises the row by one, and the stored num becomes 3.
        click(rowWith(basket.getWindow().getDecorView(), "龙腾1000元预存套餐").findViewById(R.id.iv_add));
        assertEquals(3, BackendStub.state().getAsJsonArray("cart").get(0).getAsJsonObject().get("num").getAsInt());
        click(basket, R.id.btn_select_all);
        // Select all adds the single 3000 package: 3 × 1000 + 3000 = 6000.
        assertTrue(texts(basket), texts(basket).contains("合计：¥6000"));
        click(basket, R.id.btn_submit);
        Intent pay = next(basket, BuyMemberActivity.class);
        // The total reaches BuyMemberActivity as the memberPrice extra, and the stored Alipay
        // order must carry it as total_amount=6000.00 with payStatus 0.
        assertEquals(6000.0, pay.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
        BuyMemberActivity checkout = open(pay);
        assertEquals(1, shownWithText(checkout.getWindow().getDecorView(), "购买"));
        tapText(checkout.getWindow().getDecorView(), "购买");
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertTrue(payment.toString(), payment.get("alipay").getAsString().contains("total_amount=6000.00") && payment.get("payStatus").getAsInt() == 0);
    }

    @Test
    public void dragonCartBackFromTheCheckoutAfterADeleteStartsUnchecked() {
        resetLoggedIn();
        ActionDragonActivity dragon = fromFloat(R.id.iv_float_3, ActionDragonActivity.class);
        click(dragon, R.id.tv_title_step1);
        click(dragon, R.id.tv_title_step2);
        click(dragon, R.id.fl_task_item);
        // The controller is kept so the cart screen can later be paused, stopped, restarted and
        // resumed, as when the user comes back from checkout.
        org.robolectric.android.controller.ActivityController<ActionDragonCartActivity> shown =
                org.robolectric.Robolectric.buildActivity(ActionDragonCartActivity.class, next(dragon, ActionDragonCartActivity.class)).setup();
        settle();
        ActionDragonCartActivity basket = shown.get();
        android.view.View root = basket.getWindow().getDecorView();
        click(rowWith(root, "龙腾1000元预存套餐"));
        // The 3000 package holds one unit, so subtracting asks to delete it; after 确定 only the
        // 1000 entry is stored.
        click(rowWith(root, "龙腾3000元预存套餐").findViewById(R.id.iv_subtract));
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertEquals(1, BackendStub.state().getAsJsonArray("cart").size());
        assertTrue(texts(basket), texts(basket).contains("合计：¥1000"));
        click(basket, R.id.btn_submit);
        // The checkout intent is only read, not opened; the lifecycle calls below play the return
        // from it.
        next(basket, BuyMemberActivity.class);
        shown.pause().stop();
        shown.restart().resume();
        settle();
        // After the return the total is 0 and the row's check box is cleared, even though it was
        // checked before submitting.
        assertTrue(texts(basket), texts(basket).contains("合计：¥0"));
        assertTrue(!((android.widget.CheckBox) rowWith(root, "龙腾1000元预存套餐").findViewById(R.id.btn_check)).isChecked());
    }

    @Test
    public void toothComboFromItsBannerIsPrestoredAndItsEquitiesAskToPrestoreFirst() {
        resetLoggedIn();
        ActionHyActivity hy = fromBanner(4, ActionHyActivity.class);
        assertTrue(texts(hy), texts(hy).contains("加油抵扣券") && texts(hy).contains("机油机滤更换"));
        click(hy, R.id.tv_btn_share);
        assertEquals("手机上微信版本不支持分享", toast());
        click(hy, R.id.tv_btn_service);
        // The service sheet offers a call, online service and 取消, and 取消 must close it.
        assertEquals("呼叫 400-000-0000 | 在线客服 | 取消", dialogTexts());
        clickText(dialog().getWindow().getDecorView(), "取消");
        assertTrue(!dialog().isShowing());
        // An equity's button asks to prestore first; 立即预存 starts BuyMemberActivity with a price of
        // 699 and the TOOTH_PROTECTOR_699 category.
        click(hy, R.id.tv_item_equity2_btn);
        assertTrue(dialogTexts(), dialogTexts().contains("预存套餐即刻享受该权益~"));
        clickText(dialog().getWindow().getDecorView(), "立即预存");
        Intent pay = next(hy, BuyMemberActivity.class);
        assertEquals(699.0, pay.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
        assertEquals("TOOTH_PROTECTOR_699", pay.getStringExtra(AppConstants.memberCategory));
        // The pay button shows a notice that must be acknowledged with 我已知晓 before the same
        // checkout starts.
        click(hy, R.id.iv_btn_pay);
        clickText(dialog().getWindow().getDecorView(), "我已知晓");
        next(hy, BuyMemberActivity.class);
    }

    @Test
    public void newMonthPackageFromItsBannerSharesCallsServiceAndIsBoughtUnpaid() {
        resetLoggedIn();
        ActionMonthNewActivity refused = fromBanner(3, ActionMonthNewActivity.class);
        // The default account gets the refusal dialog; the screen is then reopened for the account
        // seeded by tok-seed-1006, which may buy.
        click(refused, R.id.tv_btn_buy);
        assertEquals("亲，一路通会员不参与此\n活动哦～ | 我已知晓", dialogTexts());
        resetLoggedIn("tok-seed-1006");
        ActionMonthNewActivity month = fromBanner(3, ActionMonthNewActivity.class);
        // Here item_view2 shares and tv_kf_btn calls service.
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
    public void monthMemberFromItsMineCardSeesItsEquitiesAndSharesTheRescueWithTheH5BaseOnce() {
        resetLoggedIn("tok-seed-1005");
        ActionMonthNewActivity month = memberCard(ActionMonthNewActivity.class);
        // For the tok-seed-1005 account the screen lists the member's equities with their 去维修 and
        // 去使用 buttons, and no 1800 price.
        assertTrue(texts(month), texts(month).contains("¥120 | 去维修") && texts(month).contains("去使用 | ¥50") && !texts(month).contains("¥1800"));
        click(month, R.id.tv_share_btn);
        // Share opens a sheet with 取消, 微信好友 and 朋友圈; only the URL it would send is checked.
        assertEquals("取消 | 微信好友 | 朋友圈", dialogTexts());
        assertEquals(ApiConfig.h5BaseUrl + "carefree/month/equity", month.shareUrl); // what the share sends
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void newUserBargainFromItsBannerClaimsCutsAndShowsHistory() {
        resetLoggedIn();
        ActionNewPeopleActivity bargain = fromBanner(2, ActionNewPeopleActivity.class);
        assertTrue(texts(bargain), texts(bargain).contains("仅需1刀 | ¥30 | 精致洗车券x1") && texts(bargain).contains("仅需5刀 | ¥150 | 轮胎抵扣券x1")
                && texts(bargain).contains("新人保养抵扣券") && texts(bargain).contains("砍一刀(1)")
                && !texts(bargain).contains("已发放") && !texts(bargain).contains("已砍价"));
        // The new-user gift starts with its get image; tapping it stores 新人加油券 as the newest
        // coupon, and the image turns to the have-got one once the dialog closes.
        android.widget.ImageView gift = bargain.findViewById(R.id.mIvCouponsNewBtn);
        assertEquals(R.mipmap.ic_new_gift_get, shadowOf(gift.getDrawable()).getCreatedFromResId());
        // Rendering a screenshot needs native graphics, which the GraphicsMode annotation turns on
        // for this test.
        assertTrue(screenshot(bargain.getWindow().getDecorView(), "bargain"));
        click(gift);
        assertTrue(dialogTexts(), dialogTexts().contains("领取成功"));
        JsonArray coupons = BackendStub.state().getAsJsonArray("coupons");
        assertEquals("新人加油券", coupons.get(coupons.size() - 1).getAsJsonObject().get("title").getAsString());
        click(dialog().findViewById(R.id.iv_close));
        assertEquals(R.mipmap.ic_have_get, shadowOf(gift.getDrawable()).getCreatedFromResId());
        // Choosing the second prize and tapping the status button joins it, stored as the second
        // bargain with prize 7102.
        click(bargain, R.id.mVBgCouponsItem2);
        click(bargain, R.id.mTvStatusBtn);
        JsonObject joined = BackendStub.state().getAsJsonArray("bargains").get(1).getAsJsonObject();
        assertEquals(7102, joined.get("prizeId").getAsInt());
        // Tapping the status button again asks to reselect; confirming with tv_ok sets that
        // bargain's status to 5, and the record later lists it as cancelled.
        click(bargain, R.id.mTvStatusBtn);
        assertTrue(dialogTexts(), dialogTexts().contains("重新选择福利，您已砍价次数不返还哦~"));
        click(dialog().findViewById(R.id.tv_ok));
        assertEquals(5, joined.get("status").getAsInt());
        // The first prize needs one cut, so joining it and cutting once brings the third bargain
        // to status 4 and stores 精致洗车券x1 as the newest coupon.
        click(bargain, R.id.mVBgCouponsItem1);
        click(bargain, R.id.mTvStatusBtn);
        click(bargain, R.id.mVBtnReduce);
        assertEquals(4, BackendStub.state().getAsJsonArray("bargains").get(2).getAsJsonObject().get("status").getAsInt());
        assertEquals("精致洗车券x1", coupons.get(coupons.size() - 1).getAsJsonObject().get("title").getAsString());
        Dialog won = dialog();
        // Both images in the won dialog must have laid out with a height before the screenshot is
        // taken.
        assertTrue(won.findViewById(R.id.iv_use).getHeight() > 0 && won.findViewById(R.id.iv_close).getHeight() > 0);
        assertTrue(screenshot(won.getWindow().getDecorView(), "bargain_won"));
        click(won.findViewById(R.id.iv_close));
        assertTrue(!won.isShowing());
        // With no cuts left, another cut asks the user to invite friends.
        click(bargain, R.id.mVBtnReduce);
        assertTrue(dialogTexts(), dialogTexts().contains("您当前暂无次数，立即邀请好友"));
        // The gift button, now showing as got, opens MyCouponsActivity.
        click(bargain, R.id.mIvCouponsNewBtn);
        next(bargain, MyCouponsActivity.class);
        click(bargain, R.id.mVBtnRecord);
        ActionNewRecordActivity record = open(next(bargain, ActionNewRecordActivity.class));
        assertTrue(texts(record), texts(record).contains("恭喜您，您已成功砍价获得精致洗车券x1")
                && texts(record).contains("很遗憾，您参与砍价的打蜡抵扣券已取消"));
    }

    @Test
    public void smallDamageCoverFromItsBannerIsBoughtUnpaid() {
        resetLoggedIn();
        ActionXsActivity cover = fromBanner(1, ActionXsActivity.class);
        assertTrue(texts(cover), texts(cover).contains("小损赔付 · 剐蹭小伤一年无忧") && texts(cover).contains("¥1000")
                && texts(cover).contains("钣喷维修抵扣券") && !texts(cover).contains("示例"));
        // 活动说明 starts ActionActivity with a urls extra ending in the compensation rules path.
        clickText(cover, "活动说明");
        assertTrue(next(cover, ActionActivity.class).getStringExtra("urls").endsWith("activityRules/compensation"));
        clickText(cover, "联系客服");
        assertTrue(dialogTexts(), dialogTexts().contains("400-000-0000"));
        clickText(dialog().getWindow().getDecorView(), "取消");
        clickText(cover, "分享给好友");
        assertEquals("手机上微信版本不支持分享", toast());
        // 去使用 and the buy button both show the seat-limit notice: the first is dismissed directly,
        // and the second is confirmed through mBtnSure to reach the 129 purchase.
        clickText(cover, "去使用");
        assertTrue(dialogTexts(), dialogTexts().contains("7座（含）以下"));
        dialog().dismiss();
        click(cover, R.id.tv_btn_buy);
        assertTrue(dialogTexts(), dialogTexts().contains("7座（含）以下"));
        click(dialog().findViewById(R.id.mBtnSure));
        BuyMemberActionActivity buy = open(next(cover, BuyMemberActionActivity.class));
        assertTrue(texts(buy), texts(buy).contains("129"));
        payUnpaid(buy);
    }
}
