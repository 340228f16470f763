package com.aldarel.apps.cxyh.vip;

import static com.aldarel.apps.cxyh.AppTestSupport.dialog;
import static com.aldarel.apps.cxyh.AppTestSupport.dialogWith;
import static com.aldarel.apps.cxyh.AppTestSupport.clickRow;
import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.pickPhoto;
import static com.aldarel.apps.cxyh.AppTestSupport.resetLoggedIn;
import static com.aldarel.apps.cxyh.AppTestSupport.scroll;
import static com.aldarel.apps.cxyh.AppTestSupport.settle;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyRepairActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageInitActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageOldActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.CarOtherActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.CarTypeSearchActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckFeeCompanyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckShiftUpActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCompareFeeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipComputeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemeCompanyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemeRenewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWyFeeActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckFeePersonalActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.CarTypeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemePersonalActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipUpCustomActivity;
import com.google.gson.JsonObject;

import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WY (无忧车主) tab's jobs, from Main > 无忧. */
@RunWith(RobolectricTestRunner.class)
public class WyMembershipTest {

    /** The seeded user's pre-store scheme as the backend holds it. */
    static JsonObject scheme(String mobile) {
        return BackendStub.state().getAsJsonObject("accounts").getAsJsonObject(mobile)
                .getAsJsonObject("carefreeSchemes").getAsJsonObject("CAREFREE_PERSON");
    }

    /** Agrees on the fee screen, pays and confirms at checkout: the payment the stand-in then holds. */
    static JsonObject payAtCheckout(VipCheckFeePersonalActivity fee) {
        click(fee, R.id.btn_check);
        click(fee, R.id.tv_pay);
        View checkout = AppTestSupport.open(next(fee, BuyMemberActivity.class)).getWindow().getDecorView();
        assertEquals(1, AppTestSupport.shownWithText(checkout, "购买"));
        AppTestSupport.tapText(checkout, "购买");
        return BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
    }

    /** Picks the car on the brand list and the model dialog that the form's 品牌车型 row opens. */
    static void pickCar(Activity form, String brand, String model) {
        click(form, R.id.tv_car_type);
        Intent pick = next(form, CarTypeActivity.class);
        CarTypeActivity types = AppTestSupport.open(pick);
        clickRow(types, brand);
        clickText(dialog(), model);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        settle();
    }

    /** Fills the custom-price form with the user's car and asks for the price: the scheme screen. */
    static VipPreSchemePersonalActivity quote(VipUpCustomActivity custom, String brand, String model,
                                              int displacement, int year, int mileage) {
        pickCar(custom, brand, model);
        click(custom, R.id.tv_car_displacement);
        scroll(custom.getWindow().getDecorView(), 0, displacement);
        clickText(custom, "确定");
        click(custom, R.id.tv_car_age);
        scroll(dialog(), 0, year);
        clickText(dialog(), "确定");
        click(custom, R.id.tv_car_mileage);
        scroll(custom.getWindow().getDecorView(), 0, mileage);
        clickText(custom, "确定");
        click(custom, R.id.tv_update);
        return AppTestSupport.open(next(custom, VipPreSchemePersonalActivity.class));
    }

    /** The photo list's add button, the gallery, one new photo (uploaded at once). */
    static void addPhoto(Activity screen) throws java.io.IOException {
        click(screen, R.id.iv_add);
        clickText(dialog(), "从相册选择");
        pickPhoto(screen);
    }

    /** Main > 无忧 > 立即预存 > the custom-price form. */
    static VipUpCustomActivity customForm() {
        MainActivity main = mainTab(R.id.insurance);
        click(main.wyFragment.getView().findViewById(R.id.tv_buy_vip));
        return AppTestSupport.open(next(main, VipUpCustomActivity.class));
    }

    @Test
    public void customPriceIsComputedFromTheCarAndReQuoted() {
        resetLoggedIn();
        VipUpCustomActivity custom = customForm();
        click(custom, R.id.tv_update);
        assertEquals("请选择您的品牌车型", toast());
        // 朗逸 (10-15万), 1.6L及以下, registered 2020 (6 years), 1-2万公里: 4200 x 1.1 = 4620, member price 85%
        VipPreSchemePersonalActivity first = quote(custom, "大众", "朗逸 2023款 1.5L 自动", 0, 2020, 1);
        String shown = AppTestSupport.texts(first);
        assertTrue(shown, shown.contains("大众 朗逸 2023款 1.5L 自动") && shown.contains("3927") && shown.contains("基础数：4620"));
        assertEquals(3927.0, scheme("13812345678").get("customPrice").getAsDouble(), 0.001);

        click(first, R.id.tv_scheme_row);
        click(dialog().findViewById(R.id.tv_confirm));
        custom = AppTestSupport.open(next(first, VipUpCustomActivity.class));
        // 凯美瑞 (15-20万), 1.6L-2.0L, registered 2024, 3万公里以上: 4800 x 1.1 x 1.3 = 6864
        VipPreSchemePersonalActivity second = quote(custom, "丰田", "凯美瑞 2023款 2.0G", 1, 2024, 3);
        shown = AppTestSupport.texts(second);
        assertTrue(shown, shown.contains("丰田 凯美瑞 2023款 2.0G") && shown.contains("5834.4") && shown.contains("基础数：6864"));
        assertEquals(5834.4, scheme("13812345678").get("customPrice").getAsDouble(), 0.001);
    }

    @Test
    public void daySchemeSubmittedWithTwoPolicyPhotosIsPaidAndStaysUnpaid() throws Exception {
        resetLoggedIn();
        VipPreSchemePersonalActivity scheme = quote(customForm(), "大众", "朗逸 2023款 1.5L 自动", 0, 2020, 1);
        click(scheme, R.id.cb_wy_day_all);
        click(scheme, R.id.tv_btn_buy);
        assertEquals("请上传上一期保单", toast());
        for (int slot : new int[] {R.id.iv_add_1, R.id.iv_add_2}) {
            click(scheme, slot);
            clickText(dialog(), "从相册选择");
            pickPhoto(scheme);
        }
        click(scheme, R.id.tv_btn_buy);
        assertTrue(AppTestSupport.visibleTexts(dialog()), AppTestSupport.visibleTexts(dialog()).contains("提交成功"));
        JsonObject days = scheme("13812345678").getAsJsonObject("days");
        assertEquals(2, days.getAsJsonArray("lastInsurances").size());
        assertEquals(2, days.get("status").getAsInt());
        // 180 days at 55% of the year: 4620 x 0.55 x 0.85
        assertTrue(AppTestSupport.texts(scheme), AppTestSupport.texts(scheme).contains("2159.85"));

        click(scheme, R.id.tv_btn_buy);
        VipCheckFeePersonalActivity fee = AppTestSupport.open(next(scheme, VipCheckFeePersonalActivity.class));
        assertTrue(AppTestSupport.texts(fee), AppTestSupport.texts(fee).contains("2159.85"));
        addPhoto(fee);
        assertEquals("上传成功", toast());
        JsonObject payment = payAtCheckout(fee);
        assertEquals("2159.85", payment.get("price").getAsString());
        assertEquals("3", payment.get("schemeType").getAsString());
        assertEquals(0, payment.get("payStatus").getAsInt());
        assertEquals(1, BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678").get("vipMemberStatus").getAsInt());
    }

    /** A seeded WY member is logged in (tok-seed-1002 renews, -1003 has no mileage photo yet, -1004 can top up). */
    static void member(String token) {
        resetLoggedIn(token);
        // the member level the home page stored in the member's last session
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("USER_VIP", 3);
    }

    static View wy(MainActivity main) {
        return main.wyFragment.getView();
    }

    @Test
    public void offerShowsPersonalAndCompanyEquitiesAndSharesTheInviteCode() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.insurance);
        String shown = AppTestSupport.visibleTexts(wy(main));
        assertTrue(shown, shown.contains("加油 洗车 保养 维修 一次预存全年无忧") && shown.contains("预存即享 四项核心权益")
                && shown.contains("无忧加油") && shown.contains("立即预存 享15项权益"));
        click(main.wyFragment.mTvCompanyTab);
        shown = AppTestSupport.visibleTexts(wy(main));
        assertTrue(shown, shown.contains("企业用车 统一预存 统一开票"));
        click(main.wyFragment.getView().findViewById(R.id.iv_share));
        assertEquals("手机上微信版本不支持分享", toast());
    }

    @Test
    public void carModelIsFoundBySearchOrTypedAsOtherModel() {
        resetLoggedIn();
        VipUpCustomActivity custom = customForm();
        click(custom, R.id.tv_car_type);
        Intent pick = next(custom, CarTypeActivity.class);
        CarTypeActivity types = AppTestSupport.open(pick);
        click(types, R.id.tv_search);
        CarTypeSearchActivity search = AppTestSupport.open(next(types, CarTypeSearchActivity.class));
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("凯美瑞");
        click(search, R.id.tv_search);
        clickRow(search, "凯美瑞 2023款 2.0G");
        assertEquals("1022", shadowOf(search).getResultIntent().getStringExtra("id"));

        click(types, R.id.tv_vip_car_other);
        CarOtherActivity other = AppTestSupport.open(next(types, CarOtherActivity.class));
        click(other, R.id.tv_confirm);
        assertEquals("请填写您的品牌车型", toast());
        ((android.widget.EditText) other.findViewById(R.id.et_car_type)).setText("比亚迪 海豹 2024款");
        click(other, R.id.tv_confirm);
        assertTrue(AppTestSupport.texts(custom).contains("比亚迪 海豹 2024款"));
    }

    @Test
    public void calculatorComparesMyYearlyCostsWithTheMembershipPrice() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.insurance);
        click(wy(main).findViewById(R.id.tv_calculate_immediate));
        VipComputeActivity compute = AppTestSupport.open(next(main, VipComputeActivity.class));
        pickCar(compute, "大众", "朗逸 2023款 1.5L 自动");
        click(compute, R.id.tv_car_age);
        scroll(dialog(), 0, 2020);
        clickText(dialog(), "确定");
        click(compute, R.id.tv_car_mileage);
        scroll(compute.getWindow().getDecorView(), 0, 1);
        clickText(compute, "确定");
        int[] costs = {R.id.et_car_insurance, R.id.et_car_up_keep, R.id.et_car_oil_fee, R.id.et_car_wash_car, R.id.et_other_fee_cn};
        String[] mine = {"4800", "1200", "9000", "", "300"};
        for (int i = 0; i < costs.length; i++) ((android.widget.EditText) compute.findViewById(costs[i])).setText(mine[i]);
        click(compute, R.id.tv_toSubmit);
        assertEquals("请填写洗车费用", toast());
        ((android.widget.EditText) compute.findViewById(R.id.et_car_wash_car)).setText(".");
        click(compute, R.id.tv_toSubmit);
        assertEquals("请填写正确的费用", toast());
        ((android.widget.EditText) compute.findViewById(R.id.et_car_wash_car)).setText("600");
        click(compute, R.id.tv_toSubmit);
        VipCompareFeeActivity compare = AppTestSupport.open(next(compute, VipCompareFeeActivity.class));
        String shown = AppTestSupport.texts(compare);
        assertTrue(shown, shown.contains("15900元/年") && shown.contains("3927元/年"));
        click(compare, R.id.tv_check);
        next(compare, VipCheckFeePersonalActivity.class);
    }

    @Test
    public void feeTablesOpenFromBothOffers() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.insurance);
        click(wy(main).findViewById(R.id.card_slogan));
        Intent personal = next(main, VipWyFeeActivity.class);
        assertTrue(personal.getBooleanExtra("isPersonal", false));
        // 10万以下 at 1万公里以下, up to 3 years: 3600 x 0.9 = 3240, member price 2754; 1-2万公里, 10 years: 3600 x 1.3 = 4680
        VipWyFeeActivity fee = AppTestSupport.open(personal);
        String table = AppTestSupport.texts(fee);
        assertTrue(table, table.contains("10万以下") && table.contains("1万公里以下") && table.contains("2754")
                && table.contains("3240") && table.contains("4680") && !table.contains("99.00"));
        // its next row: 2-3万公里, up to 3 years: 3600 x 1.15 = 4140, member price 3519; the left column names 10万以下 there too
        View row = AppTestSupport.rowWith(fee.getWindow().getDecorView(), "2-3万公里");
        assertTrue(AppTestSupport.visibleTexts(row), AppTestSupport.visibleTexts(row).matches(".*3万公里以上.*3519.*4140.*"));
        int at = fee.mRecyclerContent.getChildAdapterPosition(row);
        assertEquals("10万以下", AppTestSupport.visibleTexts(fee.mRecyclerLeft.findViewHolderForAdapterPosition(at).itemView));
        click(main.wyFragment.mTvCompanyTab);
        click(wy(main).findViewById(R.id.tv_pop_vip_info));
        assertTrue(!next(main, VipWyFeeActivity.class).getBooleanExtra("isPersonal", true));
    }

    @Test
    public void memberSeesEquityRowsAndPaysThePendingBill() {
        member("tok-seed-1002");
        MainActivity main = mainTab(R.id.insurance);
        String shown = AppTestSupport.visibleTexts(wy(main));
        assertTrue(shown, shown.contains("无忧加油") && shown.contains("去加油") && shown.contains("去洗车")
                && shown.contains("去保养") && shown.contains("去维修") && shown.contains("剩余里程数8600km"));
        assertTrue(!main.wyFragment.mTvPersonalTab.isShown() && !main.wyFragment.mTvCompanyTab.isShown());
        click(dialogWith("¥268.40").findViewById(R.id.id_application_tv));
        Intent bill = next(main, BuyRepairActivity.class);
        assertEquals(268.4, bill.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
        click(AppTestSupport.open(bill).findViewById(R.id.rlBuyCard));
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertTrue(payment.toString(), payment.get("alipay").getAsString().contains("total_amount=268.40") && payment.get("payStatus").getAsInt() == 0);
    }

    @Test
    public void renewalIsPricedOneYearOlderAndPaidUnpaid() {
        member("tok-seed-1002");
        MainActivity main = mainTab(R.id.insurance);
        clickText(wy(main), "立即续存");
        VipPreSchemeRenewActivity renew = AppTestSupport.open(next(main, VipPreSchemeRenewActivity.class));
        // the car turns 7 at renewal: 4200 x 1.2 = 5040, member price 4284
        assertTrue(AppTestSupport.texts(renew), AppTestSupport.texts(renew).contains("4284"));
        assertEquals(AppTestSupport.texts(renew), 2, AppTestSupport.texts(renew).split("按年不限次", -1).length);
        click(renew, R.id.tv_car_mileage);
        scroll(renew.getWindow().getDecorView(), 0, 0);
        clickText(renew, "完成");
        // 1万公里以下, still at the renewal age: 4200 x 0.9 x 1.2 = 4536, member price 3855.60
        assertTrue(AppTestSupport.texts(renew), AppTestSupport.texts(renew).contains("3855.6"));
        assertEquals(3855.6, scheme("13987654321").get("customPrice").getAsDouble(), 0.001);
        click(renew, R.id.pay);
        VipCheckFeePersonalActivity fee = AppTestSupport.open(next(renew, VipCheckFeePersonalActivity.class));
        JsonObject payment = payAtCheckout(fee);
        assertEquals("3855.6", payment.get("price").getAsString());
        assertEquals(0, payment.get("payStatus").getAsInt());
    }

    @Test
    public void enterpriseSchemeIsQuotedAndTheTransferSubmitted() throws Exception {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.insurance);
        click(main.wyFragment.mTvCompanyTab);
        click(wy(main).findViewById(R.id.tv_buy_vip));
        VipUpCustomActivity custom = AppTestSupport.open(next(main, VipUpCustomActivity.class));
        pickCar(custom, "大众", "帕萨特 2022款 330TSI");
        click(custom, R.id.tv_car_displacement);
        clickText(custom, "确定");
        click(custom, R.id.tv_car_age);
        scroll(dialog(), 0, 2025);
        clickText(dialog(), "确定");
        click(custom, R.id.tv_car_mileage);
        scroll(custom.getWindow().getDecorView(), 0, 2);
        clickText(custom, "确定");
        click(custom, R.id.tv_update);
        VipPreSchemeCompanyActivity company = AppTestSupport.open(next(custom, VipPreSchemeCompanyActivity.class));
        // 帕萨特 (20-30万) 5600 x 1.15 (2-3万公里): 6440, member price 5474
        assertTrue(AppTestSupport.texts(company), AppTestSupport.texts(company).contains("5474"));
        click(company, R.id.mCbWyYearAll);
        click(company, R.id.mTvConfirm);
        VipCheckFeeCompanyActivity transfer = AppTestSupport.open(next(company, VipCheckFeeCompanyActivity.class));
        String shown = AppTestSupport.visibleTexts(transfer.getWindow().getDecorView());
        assertTrue(shown, shown.contains("户名：无忧车主平台") && shown.contains("账号：6214 8300 0000 0000")
                && shown.indexOf("去支付") == shown.lastIndexOf("去支付"));
        addPhoto(transfer);
        click(transfer, R.id.btn_check);
        click(transfer, R.id.tv_pay);
        JsonObject asked = BackendStub.state().getAsJsonArray("consultations").get(0).getAsJsonObject();
        JsonObject enterprise = BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678")
                .getAsJsonObject("carefreeSchemes").getAsJsonObject("CAREFREE_ENTERPRISE");
        assertEquals(enterprise.get("id").getAsString(), asked.get("applyId").getAsString());
        assertEquals("1", asked.get("schemeType").getAsString());
    }

    @Test
    public void memberUploadsTheFirstMileagePhoto() throws Exception {
        member("tok-seed-1003");
        MainActivity main = mainTab(R.id.insurance);
        clickText(wy(main), "立即上传初始里程数");
        VipRenewUploadMileageActivity upload = AppTestSupport.open(next(main, VipRenewUploadMileageActivity.class));
        click(upload, R.id.submit);
        assertEquals("请上传当前里程数照片", toast());
        addPhoto(upload);
        click(upload, R.id.submit);
        assertEquals("提交成功", toast());
        String pic = BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13987650003")
                .getAsJsonObject("mileage").get("mileagePic").getAsString();
        assertTrue(pic, pic.startsWith(BackendStub.url()));
        JsonObject card = BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13987650003")
                .getAsJsonObject("carefree").getAsJsonObject("card");
        assertEquals(0, card.get("uploadMileagePicStatus").getAsInt());
        MainActivity again = mainTab(R.id.mine);
        click(again.findViewById(R.id.ll_my_click_init));
        String init = AppTestSupport.texts(AppTestSupport.open(next(again, MileageInitActivity.class)));
        assertTrue(init, init.contains("36000km"));
        click(again.mBottomNavigationView.findViewById(R.id.insurance));
        assertTrue(AppTestSupport.visibleTexts(wy(again)), !AppTestSupport.visibleTexts(wy(again)).contains("立即上传初始里程数"));
    }

    @Test
    public void topUpIsPricedFromTheNewMileage() {
        member("tok-seed-1004");
        MainActivity main = mainTab(R.id.mine);
        click(main.mBottomNavigationView.findViewById(R.id.insurance));
        clickText(wy(main), "升级里程数");
        VipCheckShiftUpActivity topUp = AppTestSupport.open(next(main, VipCheckShiftUpActivity.class));
        click(topUp, R.id.tv_pay);
        assertEquals(topUp.getString(R.string.input_mileage_all_tips), toast());
        click(topUp, R.id.tv_sel_mileage);
        scroll(topUp.getWindow().getDecorView(), 0, 3);
        clickText(topUp, "完成");
        // 3万公里以上 instead of 1-2万公里: 4620 x 1.3 x 0.85 - 3927
        assertTrue(AppTestSupport.texts(topUp), AppTestSupport.texts(topUp).contains("1178.1"));
        click(topUp, R.id.btn_check);
        click(topUp, R.id.tv_pay);
        Intent bill = next(topUp, BuyRepairActivity.class);
        assertEquals(1178.1, bill.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
        // paid by Alipay: the payment of the top-up's number carries the amount shown
        click(AppTestSupport.open(bill).findViewById(R.id.rlBuyCard));
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(bill.getStringExtra(AppConstants.memberRepair), payment.get("paymentNo").getAsString());
        assertTrue(payment.toString(), payment.get("alipay").getAsString().contains("total_amount=1178.10") && payment.get("payStatus").getAsInt() == 0);
    }

    @Test
    public void mileageRecordsShowTheInitialUploadAndLaterRecords() {
        member("tok-seed-1002");
        MainActivity main = mainTab(R.id.mine);
        click(main.findViewById(R.id.ll_my_click_init));
        String init = AppTestSupport.texts(AppTestSupport.open(next(main, MileageInitActivity.class)));
        assertTrue(init, init.contains("36000km"));
        click(main.findViewById(R.id.ll_my_clicks));
        String old = AppTestSupport.texts(AppTestSupport.open(next(main, MileageOldActivity.class)));
        assertTrue(old, old.contains("km"));
    }

    @Test
    public void yearSchemeIsPaidInSixHuabeiInstalments() throws Exception {
        resetLoggedIn();
        VipPreSchemePersonalActivity scheme = quote(customForm(), "大众", "朗逸 2023款 1.5L 自动", 0, 2020, 1);
        click(scheme, R.id.cb_wy_year_all);
        click(scheme, R.id.tv_btn_buy);
        VipCheckFeePersonalActivity fee = AppTestSupport.open(next(scheme, VipCheckFeePersonalActivity.class));
        addPhoto(fee);
        click(fee, R.id.btn_check);
        click(fee, R.id.tv_times_sel_2);
        click(fee, R.id.tv_pay);
        Intent huabei = next(fee, com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberHbActivity.class);
        // 3927 in 6 instalments
        assertEquals(6, huabei.getIntExtra(AppConstants.memberTimes, 0));
        assertEquals(654.5, huabei.getDoubleExtra(AppConstants.memberTimesPrice, 0), 0.001);
        assertEquals("1", scheme("13812345678").get("schemeType").getAsString());
        Activity hb = AppTestSupport.open(huabei);
        View checkout = hb.getWindow().getDecorView();
        assertEquals(1, AppTestSupport.shownWithText(checkout, "优惠券"));
        AppTestSupport.tapText(checkout, "优惠券");
        next(hb, com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity.class);
        assertEquals(1, AppTestSupport.shownWithText(checkout, "购买"));
        AppTestSupport.tapText(checkout, "购买");
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("aliPayHbFq", payment.get("payChannel").getAsString());
        assertEquals("6", payment.get("hbFqNum").getAsString());
        assertTrue(payment.toString(), payment.get("alipay").getAsString().contains("total_amount=3927.00"));
    }
}

