package com.aldarel.apps.cxyh.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageInitActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageOldActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.CarOtherActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.CarTypeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckFeeCompanyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckFeePersonalActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCheckShiftUpActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipComputeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemeCompanyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemePersonalActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipPreSchemeRenewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipUpCustomActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWyFeeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialPEquityFragment;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;

import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The WY (无忧车主) tab and the membership screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class WyMembershipTest {

    static void loggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(app);
        TTCFApplication.getInstance().setStatus(1); // started through the launcher
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        T activity = Robolectric.buildActivity(screen, extras).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    static String texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    /** A user's tap: the app ignores taps closer than Util.CLICK_INTERVAL, which the test clock can't pass. */
    static void tap(View view) {
        Util.lastClickTime = 0;
        view.performClick();
        AppTestSupport.settle();
    }

    private static MainActivity wyTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.mBottomNavigationView.setSelectedItemId(R.id.insurance);
        AppTestSupport.settle();
        return main;
    }

    @Test
    public void wyTabOffersPersonalAndCompanyPlans() {
        loggedIn();
        MainActivity main = wyTab();
        String texts = AppTestSupport.visibleTexts(main.wyFragment.getView());
        assertTrue(texts, texts.contains("个人") && texts.contains("企业") && texts.contains("立即预存 享15项权益"));
        tap(main.wyFragment.mTvCompanyTab);
        assertEquals(View.VISIBLE, main.wyFragment.mVCompanyIndication.getVisibility());
    }

    @Test
    public void memberSeesEquityInsteadOfOffer() {
        loggedIn();
        // The server's member status, which the home page stores as USER_VIP: 3 = personal member.
        BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678").addProperty("vipMemberStatus", 3);
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("USER_VIP", 3); // as stored in the last session
        MainActivity main = wyTab();
        String texts = AppTestSupport.visibleTexts(main.wyFragment.getView());
        assertTrue(texts, !texts.contains("立即预存 享15项权益"));
        assertTrue(main.wyFragment.mGroupTab.getVisibility() != View.VISIBLE);
        assertTrue(main.wyFragment.getChildFragmentManager().getFragments().get(0) instanceof VipWySpecialPEquityFragment);
    }

    @Test
    public void customPriceNeedsCarModelFirst() {
        loggedIn();
        VipUpCustomActivity custom = open(VipUpCustomActivity.class, new Intent());
        assertTrue(texts(custom).contains("个人车主定制"));
        tap(custom.findViewById(R.id.tv_car_type));
        Intent pick = shadowOf(custom).getNextStartedActivityForResult().intent;
        assertEquals(CarTypeActivity.class.getName(), pick.getComponent().getClassName());
    }

    @Test
    public void carTypeListsModelsAndOffersOtherModel() {
        loggedIn();
        CarTypeActivity types = open(CarTypeActivity.class, new Intent());
        assertTrue(texts(types).contains("选择车型"));
        tap(types.findViewById(R.id.tv_vip_car_other));
        assertEquals(CarOtherActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preSchemeScreensShowPersonalAndCompanySchemes() {
        loggedIn();
        assertTrue(texts(open(VipPreSchemePersonalActivity.class, new Intent())).contains("无忧车主个人版预存"));
        assertTrue(texts(open(VipPreSchemeCompanyActivity.class, new Intent())).contains("无忧车主企业版预存"));
    }

    @Test
    public void calculatorAsksForEachInputInTurn() {
        loggedIn();
        VipComputeActivity compute = open(VipComputeActivity.class, new Intent());
        tap(compute.findViewById(R.id.tv_toSubmit));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeComparisonShowsPersonalTable() {
        loggedIn();
        VipWyFeeActivity fee = open(VipWyFeeActivity.class, new Intent().putExtra("isPersonal", true));
        assertTrue(texts(fee), texts(fee).contains("个人版费用对比") && texts(fee).contains("99.00"));
    }

    @Test
    public void renewalShowsSchemeToPay() {
        loggedIn();
        VipPreSchemeRenewActivity renew = open(VipPreSchemeRenewActivity.class, new Intent().putExtra("companyRenew", false));
        assertTrue(texts(renew), texts(renew).contains("续存方案") && texts(renew).contains("去支付"));
    }

    @Test
    public void mileageUploadNeedsPhoto() {
        loggedIn();
        VipRenewUploadMileageActivity upload = open(VipRenewUploadMileageActivity.class, new Intent().putExtra("companyRenew", false));
        tap(upload.findViewById(R.id.submit));
        assertEquals("请上传当前里程数照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mileageRecordsShowInitialUploadAndEmptyHistory() {
        loggedIn();
        String init = texts(open(MileageInitActivity.class, new Intent()));
        assertTrue(init, init.contains("32000km"));
        String old = texts(open(MileageOldActivity.class, new Intent()));
        assertTrue(old, old.contains("暂无里程数数据"));
    }

    @Test
    public void personalPayNeedsMileagePhotoButRenewalGoesToCheckout() {
        loggedIn();
        Bundle scheme = new Bundle();
        scheme.putString("cardId", "2");
        scheme.putDouble("AllPrice", 999.0);
        scheme.putInt("SchemeType", 1);
        VipCheckFeePersonalActivity pay = open(VipCheckFeePersonalActivity.class, new Intent().putExtra("bundle", scheme));
        tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请上传当前里程数照片", ShadowToast.getTextOfLatestToast());
        scheme.putBoolean("RenewStatus", true);
        VipCheckFeePersonalActivity renew = open(VipCheckFeePersonalActivity.class, new Intent().putExtra("bundle", scheme));
        renew.mBtnCheck.setChecked(true);
        tap(renew.findViewById(R.id.tv_pay));
        Intent checkout = shadowOf(renew).getNextStartedActivity();
        assertEquals(BuyMemberActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(999.0, checkout.getDoubleExtra(AppConstants.memberPrice, 0), 0.001);
    }

    @Test
    public void companyTransferNeedsMileagePhoto() {
        loggedIn();
        Bundle scheme = new Bundle();
        scheme.putString("cardId", "2");
        scheme.putDouble("AllPrice", 9999.0);
        scheme.putInt("SchemeType", 1);
        VipCheckFeeCompanyActivity pay = open(VipCheckFeeCompanyActivity.class, new Intent().putExtra("bundle", scheme));
        tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请上传当前里程数照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topUpNeedsMileageChoice() {
        loggedIn();
        Bundle status = new Bundle();
        status.putInt("WyStatus", 1);
        VipCheckShiftUpActivity topUp = open(VipCheckShiftUpActivity.class, new Intent().putExtra("bundle", status));
        tap(topUp.findViewById(R.id.tv_pay));
        assertEquals(topUp.getString(R.string.input_mileage_all_tips), ShadowToast.getTextOfLatestToast());
    }
}
