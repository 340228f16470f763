package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.mine.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberStageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CheckExpenseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.WithDrawActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep1Activity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep2Activity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Mine: coins, bills & cash. */
@RunWith(RobolectricTestRunner.class)
public class CoinsBillsCashTest {

    @Test
    public void wyCoinBalanceAndRecordsFromTheMineTab() {
        loggedIn();
        MainActivity main = mineTab();
        tap(main.myFragment.getView().findViewById(R.id.ll_my_wy_coin));
        WyCoinDetailActivity coins = start(WyCoinDetailActivity.class, next(main, WyCoinDetailActivity.class));
        String shown = texts(coins);
        assertTrue(shown, shown.contains("我的无忧币") && shown.contains("120"));
    }

    @Test
    public void withdrawingCoinsIsOnlyForMembersWhoLeft() {
        loggedIn();
        WyCoinDetailActivity coins = start(WyCoinDetailActivity.class);
        tap(coins, R.id.cl_rule);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("去预存", ((TextView) tip.findViewById(R.id.right_button_text)).getText().toString());
    }

    @Test
    public void coinRefundIsAppliedForAndItsStatusShown() {
        loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WyCoinRefundStep1Activity.class)
                .putExtra("carefreeBalanceId", 1).putExtra("schemeType", 1);
        WyCoinRefundStep1Activity step1 = start(WyCoinRefundStep1Activity.class, open);
        tap(step1, R.id.btn_next);
        WyCoinRefundStep2Activity step2 = start(WyCoinRefundStep2Activity.class, next(step1, WyCoinRefundStep2Activity.class));
        tap(step2, R.id.btn_next);
        assertEquals("请选择您的退币原因", toast());

        WyCoinRefundStep1Activity direct = start(WyCoinRefundStep1Activity.class, open.putExtra("schemeType", 2));
        tap(direct, R.id.btn_next);
        Intent status = next(direct, WyCoinRefundStep3Activity.class);
        assertEquals(1, status.getIntExtra("carefreeBalanceId", 0));
        start(WyCoinRefundStep3Activity.class, status);
    }

    @Test
    public void instalmentBillsArePaidAllAtOnce() {
        loggedIn();
        PayTimesActivity bills = start(PayTimesActivity.class);
        assertTrue(texts(bills).contains("99"));
        tap(bills, R.id.tv_pay_advance);
        next(bills, BuyMemberStageActivity.class);
    }

    @Test
    public void interestSubsidyProofIsUploadedAndSubmitted() throws Exception {
        loggedIn();
        allowPhotos();
        CheckExpenseActivity expense = start(CheckExpenseActivity.class);
        tap(expense.mRecycler2.findViewById(R.id.add_image));
        tap(ShadowDialog.getLatestDialog().findViewById(2131232718));
        pickPhoto(expense);
        assertEquals(1, expense.photoPaths2.size());
        assertTrue(expense.photoPaths2.get(0), expense.photoPaths2.get(0).contains("ttcz/expense/"));
        tap(expense, R.id.tv_confirm);
        assertEquals("提交成功，请耐心等待审核～", toast());
    }

    @Test
    public void balanceIsWithdrawnToTheBankCard() {
        loggedIn();
        WithDrawActivity withdraw = start(WithDrawActivity.class);
        assertTrue(texts(withdraw).contains("6222020000001234"));
        tap(withdraw, 2131232322);
        assertEquals("请输入提现金额", toast());
        ((EditText) withdraw.findViewById(2131231137)).setText("50");
        tap(withdraw, 2131232322);
        assertEquals(1, count("withdraws"));
        assertEquals("50", backend.BackendStub.state().getAsJsonArray("withdraws").get(0).getAsJsonObject().get("price").getAsString());
    }
}
