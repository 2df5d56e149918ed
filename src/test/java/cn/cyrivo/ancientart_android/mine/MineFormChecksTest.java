/*
 * Checks that the Mine forms refuse bad input on the screen itself. Each test fills in a form
 * wrongly, submits, and reads the field's error, the error tip view or the latest toast, then
 * shows the screen stayed open. It uses the shared helpers from MineMoneyJobsTest and the local
 * tap, which waits past the screens' repeat-tap window so several taps on one button each count.
 */
package cn.cyrivo.ancientart_android.mine;

import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.await;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.login;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.rightButton;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.start;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.text;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.ui.mine.AccountBalanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.AddBankcardActivity;
import cn.cyrivo.ancientart_android.ui.mine.ChangeAccountPwdActivity;
import cn.cyrivo.ancientart_android.ui.mine.MineChangeLoginPwdActivity;
import cn.cyrivo.ancientart_android.ui.mine.MineSetPayPwdActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyDataActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeActivity;
import cn.cyrivo.ancientart_android.ui.mine.WithdrawActivity;

/** The input checks of the Mine forms: a bad entry is refused on the screen, before any request. */
@RunWith(RobolectricTestRunner.class)
public class MineFormChecksTest {
    /**
     * The server is still needed: login and the screens' data loads go through it, even where the
     * checks under test do not.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void passwordFormsRefuseBadPasswordsAndCodes() {
        login("13800000001");
        Activity pay = start(ChangeAccountPwdActivity.class, null);
        // A letter in the old password breaks the rule of six digits. The field's own error shows
        // the message.
        type(pay, R.id.acpp_edt_oldpwd, "12a456");
        tap(pay.findViewById(R.id.acpp_btn_commit));
        assertEquals("支付密码为6位数字", error(pay, R.id.acpp_edt_oldpwd));
        type(pay, R.id.acpp_edt_oldpwd, "123456");
        type(pay, R.id.acpp_edt_newpwd, "654321");
        // The repeat differs from the new password only in its last digit, so only the match check
        // can refuse it.
        type(pay, R.id.acpp_edt_renewpwd, "654320");
        tap(pay.findViewById(R.id.acpp_btn_commit));
        assertEquals("两次输入的支付密码不一致", error(pay, R.id.acpp_edt_renewpwd));

        Activity login = start(MineChangeLoginPwdActivity.class, null);
        // Three characters is below the six-character minimum for login passwords.
        type(login, R.id.acp_edt_oldpwd, "abc");
        tap(login.findViewById(R.id.acp_btn_commit));
        assertEquals("密码长度为6-16位", error(login, R.id.acp_edt_oldpwd));
        type(login, R.id.acp_edt_oldpwd, "abc123");
        type(login, R.id.acp_edt_newpwd, "xyz789");
        type(login, R.id.acp_edt_renewpwd, "xyz788");
        tap(login.findViewById(R.id.acp_btn_commit));
        // Unlike the length check, the mismatch is reported in the tip view rather than as a field
        // error.
        assertEquals("两次密码输入不一致，请重新输入！", text(login, R.id.acp_tv_errortip));

        Activity set = start(MineSetPayPwdActivity.class, null);
        // A five-digit code is refused before any request. No captcha or SMS code was fetched
        // here.
        type(set, R.id.ascp_edt_checkcode, "12345");
        type(set, R.id.ascp_edt_pwd, "112233");
        type(set, R.id.ascp_edt_repwd, "112233");
        set.findViewById(R.id.ascp_btn_commit).performClick();
        assertEquals("请输入正确的验证码！", text(set, R.id.ascp_tv_errortip));

        // Any reply from the server would be delivered through the main looper. After idling, a
        // missing toast shows that no request was answered.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());   // nothing reached the server
        assertFalse(pay.isFinishing() || login.isFinishing() || set.isFinishing());
    }

    @Test
    public void withdrawNeedsACardAHundredYuanAndAPayPassword() {
        login("13800000002");
        Activity noCard = start(WithdrawActivity.class, WithdrawActivity.newArguments("100.00"));
        // Member 13800000002 has no bank card, so once the card list loads the screen shows its
        // no-card view.
        await(() -> noCard.findViewById(R.id.wd_rl_nodata).getVisibility() == View.VISIBLE);
        rightButton(noCard).performClick();
        // The toast is read at once, with no wait, so the refusal comes from the screen itself.
        assertEquals("请先添加银行卡！", ShadowToast.getTextOfLatestToast());

        login("13800000001");
        Activity withdraw = start(WithdrawActivity.class, WithdrawActivity.newArguments("50000.00"));
        await(() -> withdraw.findViewById(R.id.wd_rl_choosecard).getVisibility() == View.VISIBLE);
        // 99.99 is below the 100 yuan floor the toast names.
        type(withdraw, R.id.wd_edt_money, "99.99");
        tap(rightButton(withdraw));
        assertEquals("由于提现需人工处理，提现金额请大于100元。", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.wd_edt_money, "60000");
        // 60000 passes the local checks, so the pay password dialog opens.
        tap(rightButton(withdraw));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.pay_password_edit)).setText("123456");
        await(() -> "可用余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // Only the local flag is cleared. The server still holds the member's password, and the
        // screen's choice rests on the flag alone.
        UserInfoXML.getInstance(withdraw).setIfSetAmountPassword(false);   // a member without a pay password
        Activity unset = start(WithdrawActivity.class, WithdrawActivity.newArguments("50000.00"));
        await(() -> unset.findViewById(R.id.wd_rl_choosecard).getVisibility() == View.VISIBLE);
        type(unset, R.id.wd_edt_money, "100");
        rightButton(unset).performClick();
        Intent setPwd = shadowOf(unset).getNextStartedActivityForResult().intent;
        assertEquals(MineSetPayPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 1 proves the screen set inType itself.
        assertEquals(1, setPwd.getIntExtra("inType", 0));
    }

    @Test
    public void bankCardFormChecksEachFieldInTurn() {
        login("13800000003");
        Activity add = start(AddBankcardActivity.class, null);
        View commit = add.findViewById(R.id.abc_btn_commit);
        // On an empty form the first missing field, province and city, is reported first. The
        // later fields show their errors only after the earlier ones are filled.
        tap(commit);
        assertEquals("请选择省市区！", error(add, R.id.abc_edt_provincecity));
        add.findViewById(R.id.abc_edt_provincecity).performClick();
        // The picker's filter button confirms whatever it currently shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.filter).performClick();
        tap(commit);
        assertEquals("请选择银行", error(add, R.id.abc_edt_bank));
        add.findViewById(R.id.abc_edt_bank).performClick();
        // The bank list loads from the server. The wait ends once the dialog contains its status
        // view, which means the list is filled.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.status) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.filter).performClick();
        type(add, R.id.abc_edt_bankaddr, "北京");
        tap(commit);
        // "北京" is two characters, below the four that a branch needs.
        assertEquals("支行不能少于4个字。", error(add, R.id.abc_edt_bankaddr));
        type(add, R.id.abc_edt_bankaddr, "北京分行");
        type(add, R.id.abc_edt_cardnum, "6222020200112233445");   // fails the check digit
        tap(commit);
        // A card number that fails its check is reported in a dialog, not as a field error.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is dismissed so the next submit is not blocked behind it.
        ShadowDialog.getLatestDialog().dismiss();
        type(add, R.id.abc_edt_cardnum, "6222020200112233446");
        tap(commit);
        // With the number now valid, the next empty field, the card holder, is reported.
        assertEquals("持卡人不能为空!", error(add, R.id.abc_edt_user));
        assertFalse(add.isFinishing());
    }

    @Test
    public void profileNeedsANicknameRechargeAnAmountAndTheDepositTwoThousand() {
        login("13800000001");
        Activity data = start(MyDataActivity.class, null);
        await(() -> "藏家张三".equals(text(data, R.id.md_edt_nickname)));
        // The nickname loaded from the server is cleared first, so the empty value is what gets
        // saved.
        type(data, R.id.md_edt_nickname, "");
        rightButton(data).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_nifty_confirm).performClick();
        assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());

        Activity recharge = start(RechargeActivity.class, null);
        rightButton(recharge).performClick();
        assertEquals("金额不为0", ShadowToast.getTextOfLatestToast());
        // Peeking shows that no pay centre was opened for an empty amount.
        assertNull(shadowOf(recharge).peekNextStartedActivityForResult());

        login("13800000002");   // 100 yuan in all
        Activity balance = start(AccountBalanceActivity.class, null);
        // The total label of 100.00 shows the balance has loaded, so the deposit dialog sees the
        // real amount.
        await(() -> "100.00".equals(text(balance, R.id.ab_tv_totalmoney)));
        balance.findViewById(R.id.tv_deposit_in).performClick();
        Dialog deposit = ShadowDialog.getLatestDialog();
        // 2000.00 is the sum moved into the deposit in moneyMovesIntoTheDepositAndBack. With
        // 100.00 the dialog's confirm cannot be clicked and the tip explains why.
        assertFalse(deposit.findViewById(R.id.btn_confirm).isClickable());
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.tv_deposit_nop_tip).getVisibility());
    }

    /** A click after the screens' 500 ms repeat-tap window, so a second tap on the same button counts. */
    private static void tap(View v) {
        try {
            // 550 ms leaves a 50 ms margin over the 500 ms window, so consecutive taps on one
            // button are never dropped as repeats.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than being swallowed and tapping early.
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /**
     * Returns null when the field has no error. A wrong check then fails as an inequality instead
     * of a NullPointerException.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }
}
