package com.aldarel.apps.cxyh.home;

import static com.aldarel.apps.cxyh.home.HomeTestSupport.click;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.next;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.open;
import static com.aldarel.apps.cxyh.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.AllServiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.AnswerActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.CommentsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.AccidentHelpActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.OrderSucActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceSosOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.TyreSafeguardActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.ChangeLocaActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.QueryVioActivity;
import com.aldarel.apps.cxyh.util.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static JsonObject member() {
        return BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678");
    }

    private static boolean clickFirstText(View view) {
        if (view instanceof TextView) {
            view.performClick();
            AppTestSupport.settle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstText(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static MainActivity homeTab() {
        MainActivity main = open(intent(MainActivity.class));
        main.mBottomNavigationView.setSelectedItemId(R.id.home);
        AppTestSupport.settle();
        return main;
    }

    @Test
    public void homeHeaderShowsLocatedCityAndOpensCityPicker() {
        HomeTestSupport.loggedInWithLocation();
        MainActivity main = homeTab();
        assertEquals("杭州", main.homeFragment.tvLocation.getText().toString());
        click(main, R.id.tv_location);
        Intent picker = next(main);
        assertEquals(ChangeLocaActivity.class.getName(), picker.getComponent().getClassName());
        Activity city = open(picker);
        assertTrue(texts(city).contains("选择城市"));
        GridView hot = city.findViewById(R.id.hot_city_gridView);
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        assertEquals("上海", SpManager.getInstance(RuntimeEnvironment.getApplication()).get("location_city", ""));
        assertTrue(city.isFinishing());
    }

    @Test
    public void homeFeedShowsServiceGridAndTravelNotice() {
        HomeTestSupport.loggedInWithLocation();
        String shown = AppTestSupport.visibleTexts(homeTab().homeFragment.getView());
        assertTrue(shown, shown.contains("道路救援") && shown.contains("年检代办") && shown.contains("今日限行尾号 1 和 6"));
    }

    @Test
    public void allServicesListsEveryGoodsGroup() {
        HomeTestSupport.loggedInWithLocation();
        String shown = texts(open(intent(AllServiceActivity.class)));
        assertTrue(shown, shown.contains("道路救援") && shown.contains("违章查询"));
    }

    @Test
    public void doorServiceOrderIsPlacedAtTheLocatedAddress() {
        HomeTestSupport.loggedInWithLocation();
        Intent in = intent(ServiceOrderActivity.class).putExtra("subscribe_Type", 1)
                .putExtra("service_goods_id", 13).putExtra("service_title", "年检代办");
        ServiceOrderActivity order = open(in);
        assertTrue(texts(order).contains("浙江省杭州市西湖区湖滨街道延安路"));
        click(order, R.id.tv_buy_order);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent suc = next(order);
        assertEquals(OrderSucActivity.class.getName(), suc.getComponent().getClassName());
        String placed = "";
        for (JsonElement one : BackendStub.state().getAsJsonArray("orders")) {
            if (String.valueOf(one.getAsJsonObject().get("serviceId")).replace("\"", "").equals(suc.getStringExtra("SERVICE_ID"))) {
                placed = one.getAsJsonObject().get("occurAddress").getAsString();
            }
        }
        assertEquals("浙江省杭州市西湖区湖滨街道延安路", placed);
        assertTrue(texts(open(suc)).contains("浙江省杭州市西湖区湖滨街道延安路"));
    }

    @Test
    public void sosOrderShowsRescueItems() {
        HomeTestSupport.loggedInWithLocation();
        Intent in = intent(ServiceSosOrderActivity.class).putExtra("subscribe_Type", 0).putExtra("service_title", "SOS");
        ServiceSosOrderActivity sos = open(in);
        String shown = texts(sos);
        assertTrue(shown, shown.contains("浙江省杭州市西湖区湖滨街道延安路") && shown.contains("本次服务费用：¥99"));
    }

    @Test
    public void placedOrderPageLeadsToPaymentAndAccidentHelp() {
        HomeTestSupport.loggedInWithLocation();
        Intent in = intent(OrderSucActivity.class).putExtra("SERVICE_ID", "2001").putExtra("service_goods_id", 10);
        OrderSucActivity suc = open(in);
        String shown = texts(suc);
        assertTrue(shown, shown.contains("道路救援-搭电") && shown.contains("浙江省杭州市西湖区文三路100号"));
        click(suc, R.id.tv_to_pay);
        Intent pay = next(suc);
        assertEquals(BuyOrderPlaceActivity.class.getName(), pay.getComponent().getClassName());
        click(suc, R.id.tv_to_load);
        assertEquals(AccidentHelpActivity.class.getName(), next(suc).getComponent().getClassName());
    }

    @Test
    public void payingHandsTheOrderToThePaySdkAndReportsUnpaid() {
        HomeTestSupport.loggedInWithLocation();
        Intent in = intent(BuyOrderPlaceActivity.class).putExtra("SERVICE_ID", "2001").putExtra("PRICE", "99.00")
                .putExtra("TITLE", "道路救援-搭电");
        BuyOrderPlaceActivity pay = open(in);
        assertTrue(texts(pay).contains("道路救援-搭电"));
        click(pay, R.id.rlBuyCard);
        AppTestSupport.settle();
        JsonObject payment = BackendStub.state().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("2001", payment.get("serviceId").getAsString());
        assertEquals("alipay", payment.get("payChannel").getAsString());
        assertEquals(0, payment.get("payStatus").getAsInt());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accidentHelpDialsPoliceAndOpensPhotoEvidence() {
        HomeTestSupport.loggedInWithLocation();
        AccidentHelpActivity help = open(intent(AccidentHelpActivity.class).putExtra("SERVICE_ID", "2001"));
        click(help, R.id.iv_call_110);
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("110"));
        click(help, R.id.iv_take_photo);
        Intent photo = next(help);
        assertEquals("2001", photo.getStringExtra("SERVICE_ID"));
        assertTrue(texts(open(photo)).contains("现场全貌"));
    }

    @Test
    public void tyreSafeguardOrdersTheChosenTyreItem() {
        HomeTestSupport.loggedInWithLocation();
        member().addProperty("vipMemberStatus", 5);
        TyreSafeguardActivity tyre = open(intent(TyreSafeguardActivity.class));
        click(tyre, R.id.ll_item_bt);
        click(tyre, R.id.submitView);
        Intent order = next(tyre);
        assertEquals(81, order.getIntExtra("service_goods_id", 0));
        assertTrue(texts(open(order)).contains("补胎服务"));
    }

    @Test
    public void tyreServiceNeedsAnActiveMembership() {
        HomeTestSupport.loggedInWithLocation();
        TyreSafeguardActivity tyre = open(intent(TyreSafeguardActivity.class));
        click(tyre, R.id.ll_item_bt);
        click(tyre, R.id.submitView);
        assertEquals(null, next(tyre));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void violationQueryNeedsEveryFieldThenListsResults() {
        HomeTestSupport.loggedInWithLocation();
        QueryVioActivity vio = open(intent(QueryVioActivity.class));
        vio.mEtCar.setText("A12345");
        vio.mEtVin.setText("123456");
        vio.mEtEngineNumber.setText("654321");
        click(vio, R.id.tv_query);
        assertEquals(null, next(vio));
        click(vio, R.id.tv_select);
        ViewGroup types = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        clickFirstText(types.getChildAt(0));
        click(vio, R.id.tv_query);
        Intent list = next(vio);
        assertEquals("A12345", list.getStringExtra("carN"));
        assertTrue(texts(open(list)).contains("A12345"));
    }

    @Test
    public void shopListOpensShopAndItsReviewForm() {
        HomeTestSupport.loggedInWithLocation();
        ShopsListActivity shops = open(intent(ShopsListActivity.class));
        assertTrue(texts(shops).contains("车洁士洗车(文三路店)"));
        shops.mRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = next(shops);
        assertEquals(ShopsDetailActivity.class.getName(), shop.getComponent().getClassName());
        Activity detail = open(shop);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("洗得很干净") && shown.contains("张技师"));
        click(detail, R.id.tv_btn_comments);
        Intent form = next(detail);
        assertEquals(CommentsActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(texts(open(form)).contains("车洁士洗车(文三路店)"));
    }

    @Test
    public void shopReviewNeedsAllFourScoresThenIsStored() {
        HomeTestSupport.loggedInWithLocation();
        CommentsActivity form = open(intent(CommentsActivity.class).putExtra("id", 9001).putExtra("title", "车洁士洗车(文三路店)"));
        int before = BackendStub.state().getAsJsonArray("shopComments").size();
        click(form, R.id.tv_btn_comments);
        assertEquals("请您给商家评分", ShadowToast.getTextOfLatestToast());
        for (View bar : new View[] {form.mRatingBar1, form.mRatingBar2, form.mRatingBar3, form.mRatingBar4}) {
            float x = bar.getWidth() - 1;
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        }
        form.etComments.setText("服务很好");
        click(form, R.id.tv_btn_comments);
        assertEquals("提交评价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, BackendStub.state().getAsJsonArray("shopComments").size());
    }

    @Test
    public void insuranceQuoteFormStartsWithTheUsersPlate() {
        HomeTestSupport.loggedInWithLocation();
        String shown = texts(open(intent(CarSchemeOneActivity.class)));
        assertTrue(shown, shown.contains("A12345"));
    }

    @Test
    public void quizSwipeAnswersAndEnds() {
        HomeTestSupport.loggedInWithLocation();
        AnswerActivity answer = open(intent(AnswerActivity.class));
        assertTrue(texts(answer).contains("题目(1)"));
        click(answer, R.id.fl_right);
        assertTrue(texts(answer).contains("答题已结束"));
    }
}
