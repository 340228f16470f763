/*
 * Covers the membership purchase screens and the screens for insurance policies and inquiry
 * offers, under Robolectric on a screen qualified as 3000dp tall. Screens open either from the
 * Mine tab or straight from an Intent carrying the extras the tests set. The tests tap through
 * agreement boxes and dialogs, then check toasts, started Intents and BackendStub's state. Each
 * purchase test goes only as far as the stored order and checks it through payment(). Each
 * insurance test checks screen text against seeded policies, inquiries and offers.
 */
package com.aldarel.apps.cxyh.vip;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.CarSchemeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.wediget.dialog.LoadingDialog;
import com.google.gson.JsonObject;

import backend.BackendStub;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The 路路通/一路通 and 电车帮 memberships, and my insurance policies and inquiry offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OtherMembershipsAndInsuranceTest {

    static JsonObject payment() {
        // Each purchase test starts from a reset and makes one order, so the first stored payment
        // is that order.
        return BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
    }

    /** Mine › the membership card (tv_add_vip) of a user with no membership: the 路路通/一路通 screen. */
    static VipStatusActivity memberships() {
        resetLoggedIn();
        // resetLoggedIn seeds the logged-in user, and memberCard opens that user's membership card
        // screen as the given class.
        return memberCard(VipStatusActivity.class);
    }

    @Test
    public void luLuMembershipIsBoughtAsTheAppsOfferAndStaysUnpaid() {
        VipStatusActivity status = memberships();
        clickText(status, "立即开通");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(sheet.getWindow().getDecorView()).contains("路路通会员费"));
        // Paying before ticking the agreement box is refused with a toast; the sheet stays open
        // for the second try.
        click(sheet.findViewById(R.id.tv_point));
        assertEquals(status.getString(R.string.vip_agree_agreement_first), toast());
        click(sheet.findViewById(R.id.cb));
        click(sheet.findViewById(R.id.tv_point));
        BuyMemberActivity buy = open(next(status, BuyMemberActivity.class));
        assertTrue(texts(buy), texts(buy).contains("路路通会员，有效期365天") && texts(buy).contains("199"));
        // Exactly one visible 购买 is required, so tapText cannot hit a different button.
        assertEquals(1, shownWithText(buy.getWindow().getDecorView(), "购买"));
        tapText(buy.getWindow().getDecorView(), "购买");
        assertEquals("35", payment().get("vipCardCategory").getAsString());
        // The order stores the category carried by this offer and is left unpaid, with payStatus
        // 0.
        assertEquals(0, payment().get("payStatus").getAsInt());
    }

    /** VipTramNewActivity opens from the Mine card of an EV member (status 8) or the Home card; as they start it. */
    @Test
    public void evCardIsBoughtWithACouponPickedAtCheckout() {
        resetLoggedIn();
        VipTramNewActivity tram = open(new Intent(RuntimeEnvironment.getApplication(), VipTramNewActivity.class));
        click(tram.findViewById(R.id.tv_btn_buy));
        // Buying before the agreement box is ticked is refused with a toast.
        assertEquals(tram.getString(R.string.tab_p_text_no_checked), toast());
        click(tram.findViewById(R.id.btn_check));
        click(tram.findViewById(R.id.tv_btn_buy));
        // After the box is ticked, buying asks for confirmation; its right button goes on to
        // checkout.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        BuyMemberActivity buy = open(next(tram, BuyMemberActivity.class));
        assertTrue(texts(buy), texts(buy).contains("有效期365天") && texts(buy).contains("299"));
        assertEquals(1, shownWithText(buy.getWindow().getDecorView(), "优惠券"));
        tapText(buy.getWindow().getDecorView(), "优惠券");
        // The coupon Intent is kept so the picked coupon can be delivered back as the result of
        // that same request.
        Intent pickIntent = next(buy, UseCouponsActivity.class);
        UseCouponsActivity pick = open(pickIntent);
        // Coupon amounts must render, and no field may show the text "null".
        assertTrue(texts(pick), texts(pick).contains("25元") && !texts(pick).contains("null"));
        click(rowWith(pick.getWindow().getDecorView(), "洗车券"));
        click(pick, R.id.verify_now);
        // Robolectric does not return activity results by itself, so the picker's result Intent is
        // handed to the checkout by hand, and settle then lets the posted work run.
        shadowOf(buy).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        settle();
        // The 25 coupon comes off the 299 price: 299 - 25 = 274.
        assertTrue(texts(buy), texts(buy).contains("-25") && texts(buy).contains("274"));
        tapText(buy.getWindow().getDecorView(), "购买");
        assertEquals("C6001", payment().get("couponNum").getAsString());
        // The order keeps the picked coupon's number and is still unpaid.
        assertEquals(0, payment().get("payStatus").getAsInt());
    }

    @Test
    public void comparisonShowsTheOffersFeesAndServices() {
        VipStatusActivity status = memberships();
        // Tab 1 compares the offers' terms and fees; sample values and 无数据 must not appear.
        click(status.mTabLayout.getTabAt(1).view);
        String fees = texts(status);
        assertTrue(fees, fees.contains("365天") && fees.contains("199") && fees.contains("299") && !fees.contains("99.00") && !fees.contains("无数据"));
        // Tab 2 lists the service levels from the backend, with no sample rows and no counts of
        // uses.
        click(status.mTabLayout.getTabAt(2).view);
        String levels = texts(status);
        assertTrue(levels, levels.contains("保养优惠") && levels.contains("9折") && levels.contains("代驾") && !levels.contains("示例") && !levels.contains("服务次数") && !levels.contains("无数据"));
    }

    /** A non-member's 去洗车 and 去询价 offer the EV card, as its other services do. */
    @Test
    public void evServiceButtonsOfferTheCard() {
        resetLoggedIn();
        VipTramNewActivity tram = open(new Intent(RuntimeEnvironment.getApplication(), VipTramNewActivity.class));
        click(tram.findViewById(R.id.btn_check));
        clickText(tram, "去询价");
        // Each service button for a non-member shows the same offer dialog.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买产品即刻享受该权益~"));
        clickText(tram, "去洗车");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(offer.getWindow().getDecorView()).contains("购买产品即刻享受该权益~"));
        click(offer.findViewById(R.id.tv_dialog_right));
        // Accepting the offer starts checkout with this member id extra.
        assertEquals("40", next(tram, BuyMemberActivity.class).getStringExtra(AppConstants.memberId));
        clickText(tram, "去维修");
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买产品即刻享受该权益~"));
        click(tram.findViewById(R.id.iv_tram_rule));
        // Both the rules link and the agreement link open the non-member web pages.
        assertTrue(next(tram, ActionActivity.class).getStringExtra("urls").endsWith("electric/equityRules-non"));
        clickText(tram, "《电车帮会员协议》");
        assertTrue(next(tram, ActionActivity.class).getStringExtra("urls").endsWith("electric/agreement-non"));
    }

    /** VipTramActivity: nothing in the app starts it, so it opens as its callers would (type 0). */
    @Test
    public void evCardListsItsEquitiesToANonMember() {
        resetLoggedIn();
        VipTramActivity tram = open(new Intent(RuntimeEnvironment.getApplication(), VipTramActivity.class).putExtra("type", 0));
        String shown = texts(tram);
        assertTrue(shown, shown.contains("产品权益") && shown.contains("24小时道路救援") && shown.contains("会员期内4次上门洗车")
                && !shown.contains("示例"));
    }

    @Test
    public void policiesShowTheirDaysLeftAndOpenTheirFiles() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        click(main.myFragment.getView().findViewById(R.id.item_my_car));
        MyCarSchemeActivity policies = open(next(main, MyCarSchemeActivity.class));
        // The days left are counted at run time from today to the policy end date, so the test
        // tracks the app's own count.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 5, 31));
        String shown = texts(policies);
        assertTrue(shown, shown.contains("交强险") && shown.contains("被保车辆：浙A12345") && shown.contains(days + "天"));
        click(rowWith(policies.getWindow().getDecorView(), "交强险").findViewById(R.id.tv_btn_check));
        Intent images = next(policies, MyCarSchemeDetailActivity.class);
        // The policy with images opens its detail as type 1, and the PDF policy below opens as
        // type 2.
        assertEquals(1, images.getIntExtra("type", 0));
        open(images);
        click(rowWith(policies.getWindow().getDecorView(), "商业险").findViewById(R.id.tv_btn_check));
        Intent pdf = next(policies, MyCarSchemeDetailActivity.class);
        assertEquals(2, pdf.getIntExtra("type", 0));
        // pdfium's Android library can't load here: the job is followed to the PDF viewer's load.
        MyCarSchemeDetailActivity viewer = open(pdf);
        // The PDF view is shown even though its library cannot load here.
        assertTrue(viewer.mPdfView.isShown());
        // the load that fails takes its loading indicator with it
        settle();
        // After the failed load, no LoadingDialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void acceptingAnInquiryWithoutPickingAnOfferIsRefused() {
        resetLoggedIn();
        CarSchemeDetailActivity scheme = open(new Intent(RuntimeEnvironment.getApplication(), CarSchemeDetailActivity.class)
                .putExtra("inquiryId", "8801"));
        click(scheme, R.id.tv_accept);
        // Confirming without a picked offer is refused, and the inquiry stays at status 3.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("请选择方案", toast());
        assertEquals(3, BackendStub.state().getAsJsonArray("inquiries").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** CarSchemeDetailActivity: only MyCarSchemeAdapter, which nothing hosts, starts it; opened with its extra. */
    @Test
    public void inquiryOfferIsReviewedAndAccepted() {
        resetLoggedIn();
        CarSchemeDetailActivity scheme = open(new Intent(RuntimeEnvironment.getApplication(), CarSchemeDetailActivity.class)
                .putExtra("inquiryId", "8801"));
        String shown = texts(scheme);
        assertTrue(shown, shown.contains("浙A12345") && shown.contains("平安车险 基础套餐"));
        // An offer is picked by tapping the row showing its name and price.
        click(rowWith(scheme.getWindow().getDecorView(), "平安车险 基础套餐 ￥3,920"));
        click(scheme, R.id.tv_accept);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("提交成功", toast());
        // The picked offer is the second one stored, and both it and its inquiry move to status 5.
        JsonObject offer = BackendStub.state().getAsJsonArray("inquiryOffers").get(1).getAsJsonObject();
        assertEquals(5, offer.get("status").getAsInt());
        assertEquals(5, BackendStub.state().getAsJsonArray("inquiries").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
