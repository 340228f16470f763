/*
 * Walks the invite feature from the Mine tab. It covers the invite code screen with its two levels
 * of invitee lists, the earnings screens, and withdrawal of the 99 balance to an Alipay account
 * that is bound along the way. inviteCode logs in and taps the tile found by its title, and
 * earnings continues from there through the cash button. The withdrawal test then checks the
 * stub's accounts, withdraws and invite entries and reopens screens to confirm nothing is left.
 */
package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteAllEarningsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteBindAlipayActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteCashActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteCashResultActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteEarningActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteOrderDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteSecListActivity;
import com.google.gson.JsonObject;

import backend.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mine: invite code, invitees, earnings and their withdrawal to Alipay, from the Mine tab's 邀请有礼 tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class InviteTest {

    static InviteCodeActivity inviteCode() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        // The title label is found first. The clickable part is the ll_layout inside that label's
        // parent.
        View title = withText(main.myFragment.getView(), "邀请有礼");
        click(((View) title.getParent()).findViewById(R.id.ll_layout));
        return open(next(main, InviteCodeActivity.class));
    }

    static InviteEarningActivity earnings() {
        InviteCodeActivity invite = inviteCode();
        click(invite, R.id.tv_btn_cash);
        return open(next(invite, InviteEarningActivity.class));
    }

    @Test
    public void inviteCodeShowsMyEarningsAndMyInviteesThenTheirs() {
        InviteCodeActivity invite = inviteCode();
        String shown = texts(invite);
        // The code screen shows the user's name and a withdrawable balance of 99, the amount later
        // withdrawn.
        assertTrue(shown, shown.contains("王小明") && shown.contains("可提现金额 ¥99"));
        click(invite, R.id.fl_check_all);
        InviteListActivity list = open(next(invite, InviteListActivity.class));
        // Tapping an invitee by number opens that invitee's own invitees.
        click(rowWith(list.getWindow().getDecorView(), "13800000000"));
        InviteSecListActivity second = open(next(list, InviteSecListActivity.class));
        shown = texts(second);
        // The second level lists the invitee's invitee, and not the tapped invitee itself.
        assertTrue(shown, shown.contains("13700001111") && !shown.contains("13800000000"));
    }

    @Test
    public void earningsListTheRecordBehindEach() {
        InviteEarningActivity earnings = earnings();
        // The 99 balance is shown with two decimals, as 99.00.
        assertTrue(texts(earnings), texts(earnings).contains("99.00"));
        click(earnings, R.id.tv_all_earnings);
        InviteAllEarningsActivity all = open(next(earnings, InviteAllEarningsActivity.class));
        click(rowWith(all.getWindow().getDecorView(), "邀请好友购买会员奖励"));
        InviteOrderDetailActivity detail = open(next(all, InviteOrderDetailActivity.class));
        // The record behind the reward shows +99.00, the same amount as the balance.
        assertTrue(texts(detail), texts(detail).contains("+99.00"));
    }

    @Test
    public void earningsAreWithdrawnToMyOwnAlipayOnceBound() {
        InviteEarningActivity earnings = earnings();
        click(earnings, R.id.tv_withdraw);
        InviteCashActivity cash = open(next(earnings, InviteCashActivity.class));
        click(cash, R.id.tv_withdraw);
        // Withdrawing with no bound account only toasts.
        assertEquals("请绑定支付宝账号", toast());
        click(cash, R.id.btn_first);
        // The bind intent is kept so the same one can be passed to receiveResult later.
        Intent bindIntent = next(cash, InviteBindAlipayActivity.class);
        InviteBindAlipayActivity bind = open(bindIntent);
        click(bind, R.id.tv_save);
        // Saving with empty fields is refused, starting with the missing name.
        assertEquals("请填写真实姓名", toast());
        ((EditText) bind.findViewById(R.id.et_input_name)).setText("陈思远");
        ((EditText) bind.findViewById(R.id.et_input_account)).setText("siyuan.chen@example.org");
        click(bind, R.id.tv_save);
        assertEquals("绑定成功", toast());
        // The binding is stored in the test account's alipay object, with the typed account as
        // payeeNumber.
        JsonObject alipay = BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678").getAsJsonObject("alipay");
        assertEquals("siyuan.chen@example.org", alipay.get("payeeNumber").getAsString());
        // The bind screen's result is handed back to cash by hand, after which the cash screen
        // shows the bound account.
        shadowOf(cash).receiveResult(bindIntent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        settle();
        assertTrue(texts(cash), texts(cash).contains("支付宝账号 siyuan.chen@example.org"));
        click(cash, R.id.tv_withdraw);
        InviteCashResultActivity result = open(next(cash, InviteCashResultActivity.class));
        assertTrue(texts(result), texts(result).contains("99.00") && texts(result).contains("siyuan.chen@example.org"));
        JsonObject withdraw = BackendStub.state().getAsJsonArray("withdraws").get(0).getAsJsonObject();
        // The whole 99 leaves as one withdraw entry of 99.00.
        assertEquals("99.00", withdraw.get("price").getAsString());
        // The invite balance is left at 0.00.
        assertEquals("0.00", BackendStub.state().getAsJsonObject("invite").get("balance").getAsString());
        // A freshly opened code screen no longer shows the 99 balance.
        assertFalse(texts(open(InviteCodeActivity.class)).contains("可提现金额 ¥99"));
        InviteEarningActivity again = open(InviteEarningActivity.class);
        assertTrue(texts(again), texts(again).contains("0.00") && texts(again).contains("提现到支付宝"));
        click(again, R.id.tv_withdraw);
        InviteCashActivity nothingLeft = open(next(again, InviteCashActivity.class));
        click(nothingLeft, R.id.tv_withdraw);
        // With 0.00 left, the withdrawal is refused with a toast, and withdraws still holds
        // exactly one entry.
        assertEquals("暂无可提现金额", toast());
        assertEquals(1, BackendStub.state().getAsJsonArray("withdraws").size());
    }
}
