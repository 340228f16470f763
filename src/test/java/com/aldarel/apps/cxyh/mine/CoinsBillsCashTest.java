/*
 * Drives the Mine tab's coin, instalment-bill, expense and bank-withdrawal screens under
 * Robolectric as a user would, then checks both what the screens show and what the backend stub
 * wrote into its JSON state. The helpers mine, coins and tile each log in afresh and walk the same
 * tab-then-tap-then-open path, which each test extends with further taps. record reads one coin
 * record back by id after a screen has changed it. The h3000dp qualifier gives a 3000dp-tall
 * window, so rows far down a list are laid out too.
 */
package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberStageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CheckExpenseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.WithDrawActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.WithDrawSucActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep1Activity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep2Activity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep3Activity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Mine: 无忧币 records, withdrawal and refund; instalment bills; the interest subsidy; bank withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CoinsBillsCashTest {

    static MainActivity mine() {
        // Logging in again first means every caller starts from the same seeded account before
        // mainTab switches to the Mine tab.
        resetLoggedIn();
        return mainTab(R.id.mine);
    }

    static WyCoinDetailActivity coins() {
        MainActivity main = mine();
        // The coin row lives inside the fragment's own view, so it is looked up there rather than
        // through the activity.
        click(main.myFragment.getView().findViewById(R.id.ll_my_wy_coin));
        return open(next(main, WyCoinDetailActivity.class));
    }

    /** The Mine tab's "other services" tile titled title. */
    static <T extends Activity> T tile(String title, Class<T> screen) {
        MainActivity main = mine();
        // withText finds only the title label. The tap goes to the ll_layout child of that label's
        // parent, not to the label itself.
        View text = withText(main.myFragment.getView(), title);
        click(((View) text.getParent()).findViewById(R.id.ll_layout));
        // next is given the launching activity, so it reads the intent that main started. open
        // then turns that intent into the running screen of the requested class.
        return open(next(main, screen));
    }

    static JsonObject record(int id) {
        // Linear scan of the stub's coinRecords array. It returns null when no record has that id,
        // so a caller's get() on the result would then throw a NullPointerException.
        for (com.google.gson.JsonElement e : BackendStub.state().getAsJsonArray("coinRecords"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void coinRecordsFollowTheMonthPickedAndLeadToTheirOrder() {
        WyCoinDetailActivity coins = coins();
        String shown = texts(coins);
        // In the default view the 120 balance, the prepay record and service order 2003 with its
        // car wash are all present before any period is picked.
        assertTrue(shown, shown.contains("我的无忧币") && shown.contains("120") && shown.contains("预存无忧车主")
                && shown.contains("服务单编号：2003") && shown.contains("上门洗车"));
        click(coins, R.id.tv_btn_sel);
        // The period filter opens as a popup window, not a dialog, so its content view is fetched
        // from the application shadow's latest popup.
        clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "三个月");
        shown = texts(coins);
        // With the three-month choice the minor-service record is shown and the car wash record is
        // not, so the list follows the chosen period.
        assertTrue(shown, shown.contains("三个月") && shown.contains("小保养") && !shown.contains("上门洗车"));
        click(rowWith(coins.getWindow().getDecorView(), "服务单编号：2003"));
        // Tapping the record passes its order number 2003 as the SERVICE_ID extra to the order
        // detail screen.
        assertEquals("2003", next(coins, OrderDetailActivity.class).getStringExtra("SERVICE_ID"));
        click(coins, R.id.tv_wy_subsidy);
        shown = texts(coins);
        // The subsidy tab replaces the list: a 20 yuan subsidy on a 60 order appears, and the
        // minor-service record is gone.
        assertTrue(shown, shown.contains("补贴20元") && shown.contains("订单金额：60") && !shown.contains("小保养"));
    }

    @Test
    public void allCoinsLeftAreWithdrawnByAMemberWhoseMembershipEnded() {
        WyCoinDetailActivity coins = coins();
        click(coins, R.id.cl_rule);
        // The confirmation dialog is read as the latest dialog, and its right button sends the
        // request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("您确认要将全部结余进行提现吗？"));
        click(confirm.findViewById(R.id.right_button_text));
        assertTrue(toast(), toast().contains("提现申请已提交"));
        // The whole balance becomes one withdraw entry: the 120 shown on screen is stored as the
        // string 120.00, with two decimals.
        JsonObject withdraw = BackendStub.state().getAsJsonArray("withdraws").get(0).getAsJsonObject();
        assertEquals("120.00", withdraw.get("price").getAsString());
        click(coins, R.id.cl_rule);
        // A second tap after the request has been sent is answered with a please-wait toast.
        assertEquals("您已提交提现申请，请耐心等待", toast());
    }

    @Test
    public void coinRefundIsAskedForWithAReasonThenWithdrawn() {
        WyCoinDetailActivity coins = coins();
        clickText(coins, "申请退币");
        // The dialog's right button leads on to the first refund step, which shows 444.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_button));
        WyCoinRefundStep1Activity step1 = open(next(coins, WyCoinRefundStep1Activity.class));
        assertTrue(texts(step1), texts(step1).contains("444"));
        click(step1, R.id.btn_next);
        WyCoinRefundStep2Activity step2 = open(next(step1, WyCoinRefundStep2Activity.class));
        click(step2, R.id.btn_next);
        // Step two will not go on until a refund reason is chosen.
        assertEquals("请选择您的退币原因", toast());
        click(rowWith(step2.getWindow().getDecorView(), "车辆已出售"));
        click(step2, R.id.btn_next);
        // Record 6701 already holds refundStatus 1 and the chosen reason once step two submits,
        // before step three is opened.
        assertEquals(1, record(6701).get("refundStatus").getAsInt());
        assertEquals("车辆已出售", record(6701).get("reason").getAsString());
        WyCoinRefundStep3Activity step3 = open(next(step2, WyCoinRefundStep3Activity.class));
        assertTrue(texts(step3), texts(step3).contains("车辆已出售"));
        click(step3, R.id.tv_submit);
        // Submitting in step three moves the same record from status 1 to 5.
        assertEquals(5, record(6701).get("refundStatus").getAsInt());
    }

    @Test
    public void instalmentBillIsPaidButStaysUnpaid() {
        PayTimesActivity bills = tile("分次预存", PayTimesActivity.class);
        // The bill list shows the second instalment as the one due.
        assertTrue(texts(bills), texts(bills).contains("第2期"));
        clickText(bills, "去支付");
        BuyMemberStageActivity pay = open(next(bills, BuyMemberStageActivity.class));
        assertTrue(texts(pay), texts(pay).contains("1250"));
        click(pay, R.id.tv_buy);
        JsonArray payments = BackendStub.state().getAsJsonArray("payments");
        assertEquals("B9001", payments.get(0).getAsJsonObject().get("paymentNo").getAsString());
        // A payment B9001 is stored with payStatus 0. The Alipay order is built but never
        // completed here, which is why the bill stays unpaid.
        assertEquals(0, payments.get(0).getAsJsonObject().get("payStatus").getAsInt());
        // The Alipay order string carries total_amount=1250.00, the single instalment of 1250
        // written with two decimals.
        assertTrue(payments.toString(), payments.get(0).getAsJsonObject().get("alipay").getAsString().contains("total_amount=1250.00"));
        click(bills, R.id.tv_pay_advance);
        // Paying in advance goes through the same purchase screen and adds a second payment entry.
        click(open(next(bills, BuyMemberStageActivity.class)), R.id.tv_buy);
        // That second order asks 2500.00, twice the single instalment of 1250.
        assertTrue(payments.toString(), payments.get(1).getAsJsonObject().get("alipay").getAsString().contains("total_amount=2500.00"));
    }

    @Test
    public void interestSubsidyProofIsStored() throws Exception {
        CheckExpenseActivity expense = tile("费用查询", CheckExpenseActivity.class);
        // The add-image cell sits inside mRecycler2, so it is looked up within that list. The
        // dialog's photo option then leads to the picker.
        click(expense.mRecycler2.findViewById(R.id.add_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        pickPhoto(expense);
        click(expense, R.id.tv_confirm);
        assertEquals("提交成功，请耐心等待审核～", toast());
        JsonObject proof = BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678")
                .getAsJsonObject("instalmentProof");
        // The stored proof string contains a path under ttcz/expense/.
        assertTrue(proof.toString(), proof.get("instalmentInfo").getAsString().contains("ttcz/expense/"));
    }

    /** WithDrawActivity: nothing in the app starts it, so it opens as its callers would. */
    @Test
    public void balanceIsWithdrawnToTheBankCard() {
        resetLoggedIn();
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        String shown = texts(withdraw);
        // The card number, the 360 figure and the 300 figure are all on screen.
        assertTrue(shown, shown.contains("6222020000001234") && shown.contains("360") && shown.contains("300"));
        click(withdraw, R.id.tv_btn_cash);
        // An empty amount is refused first, with its own toast.
        assertEquals("请输入提现金额", toast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("300.5");
        click(withdraw, R.id.tv_btn_cash);
        // 300.5 exceeds the 300 available by 0.5, so it is refused, and no withdraw entry is
        // stored.
        assertEquals("提现金额不能超过可提现金额", toast());
        assertEquals(0, BackendStub.state().getAsJsonArray("withdraws").size());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("50");
        click(withdraw, R.id.tv_btn_cash);
        open(next(withdraw, WithDrawSucActivity.class));
        // Unlike the coin withdrawal, 50 is stored just as typed, without two decimals.
        assertEquals("50", BackendStub.state().getAsJsonArray("withdraws").get(0).getAsJsonObject().get("price").getAsString());
        assertFalse(BackendStub.state().getAsJsonArray("withdraws").size() > 1);
        // The available balance drops from 300 to 250 after withdrawing 50. The 0.001 delta
        // absorbs double rounding.
        assertEquals(250.0, BackendStub.state().getAsJsonObject("cash").get("withdrawBalance").getAsDouble(), 0.001);
    }
}
