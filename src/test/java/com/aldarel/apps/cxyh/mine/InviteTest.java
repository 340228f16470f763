package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.mine.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteBindAlipayActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteCashActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteEarningActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine: invite. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void inviteCodeShowsMeAndMyInvitees() {
        loggedIn();
        InviteCodeActivity invite = start(InviteCodeActivity.class);
        assertTrue(texts(invite).contains("王小明"));
        tap(invite, 2131231190);
        InviteListActivity list = start(InviteListActivity.class, next(invite, InviteListActivity.class));
        assertEquals("13800000000", list.items.get(0).getMobile());
    }

    @Test
    public void earningsLeadToTheWithdrawalScreen() {
        loggedIn();
        InviteCodeActivity invite = start(InviteCodeActivity.class);
        tap(invite, 2131232322);
        InviteEarningActivity earnings = start(InviteEarningActivity.class, next(invite, InviteEarningActivity.class));
        assertTrue(texts(earnings).contains("99.00"));
        tap(earnings, R.id.tv_withdraw);
        start(InviteCashActivity.class, next(earnings, InviteCashActivity.class));
    }

    @Test
    public void alipayPayeeIsBoundAfterNameAndAccount() {
        loggedIn();
        InviteBindAlipayActivity bind = start(InviteBindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.et_input_name)).setText("");
        tap(bind, R.id.tv_save);
        assertEquals("请填写真实姓名", toast());
        ((EditText) bind.findViewById(R.id.et_input_name)).setText("王小明");
        ((EditText) bind.findViewById(R.id.et_input_account)).setText("xm@example.com");
        tap(bind, R.id.tv_save);
        assertEquals("绑定成功", toast());
    }
}
