package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.mine.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CarefreeCheerActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsJsdDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsJsdUploadActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.CouponsUseListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsOldActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.UseCouponsActivity;
import com.aldarel.apps.cxyh.util.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Mine: coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Test
    public void mineCouponsListsUsableThenHistory() {
        loggedIn();
        MainActivity main = mineTab();
        tap(main.myFragment.getView().findViewById(R.id.item_my_coupons));
        MyCouponsActivity coupons = start(MyCouponsActivity.class, next(main, MyCouponsActivity.class));
        assertTrue(texts(coupons).contains("洗车券"));
        tap(coupons, R.id.tv_history_coupons);
        MyCouponsOldActivity history = start(MyCouponsOldActivity.class, next(coupons, MyCouponsOldActivity.class));
        assertTrue(texts(history).contains("加油券"));
    }

    @Test
    public void couponIsGivenToAPhoneNumber() {
        loggedIn();
        MyCouponsActivity coupons = start(MyCouponsActivity.class);
        tap(withText(coupons, "去转赠"));
        Dialog give = ShadowDialog.getLatestDialog();
        tap(give.findViewById(R.id.tv_confirm));
        assertEquals("请填写受赠人手机号", toast());
        ((EditText) give.findViewById(R.id.et_phone)).setText("13900001111");
        tap(give.findViewById(R.id.tv_confirm));
        assertEquals(2, count("coupons"));
    }

    @Test
    public void usingACouponNeedsVerifiedCertificates() {
        loggedIn();
        MyCouponsActivity coupons = start(MyCouponsActivity.class);
        android.view.View left = withText(coupons, "去使用");
        tap(left);
        next(coupons, CertificateMyActivity.class);
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("USER_CARD", 1);
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("check_status", 1);
        tap(withText(coupons, "去使用"));
        assertEquals("证件审核中，请耐心等待！", toast());
        SpManager.getInstance(RuntimeEnvironment.getApplication()).put("check_status", 2);
        tap(withText(coupons, "去使用"));
        assertEquals(3, next(coupons, CarefreeCheerActionActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void couponDetailShowsItAndItsStores() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CouponsDetailActivity.class).putExtra("id", "6001");
        CouponsDetailActivity detail = start(CouponsDetailActivity.class, open);
        assertTrue(texts(detail).contains("洗车券"));
        tap(detail, R.id.backgroundBt_couponsDetail_use);
        CouponsUseListActivity stores = start(CouponsUseListActivity.class, next(detail, CouponsUseListActivity.class));
        assertTrue(texts(stores), texts(stores).contains("车洁士洗车"));
    }

    @Test
    public void fuelCouponNeedsAStationAndAFuelType() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarefreeCheerActionActivity.class)
                .putExtra("id", "6001").putExtra("type", 3);
        CarefreeCheerActionActivity fuel = start(CarefreeCheerActionActivity.class, open);
        tap(fuel, 2131232720);
        assertEquals("请选择加油站", toast());
    }

    @Test
    public void welfareCouponShowsItsStoresAndProof() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CouponsJsdDetailActivity.class)
                .putExtra("couponNum", "C6001").putExtra("useType", 1);
        CouponsJsdDetailActivity jsd = start(CouponsJsdDetailActivity.class, open);
        assertTrue(texts(jsd), texts(jsd).contains("C6001"));
        tap(jsd, R.id.tv_order_check);
        Dialog stores = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.visibleTexts(stores.getWindow().getDecorView()).contains("车洁士洗车"));
        tap(jsd, R.id.fl_fws_order);
        next(jsd, CouponsJsdUploadActivity.class);
    }

    @Test
    public void checkoutPicksACoupon() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UseCouponsActivity.class).putExtra("VipPay", 0);
        UseCouponsActivity pick = start(UseCouponsActivity.class, open);
        android.view.View row = withText(pick, "洗车券");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        tap(row);
        tap(pick, 2131232431);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("C6001", shadowOf(pick).getResultIntent().getStringExtra("couponNum"));
    }
}
