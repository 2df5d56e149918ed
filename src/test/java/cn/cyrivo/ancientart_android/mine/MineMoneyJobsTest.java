/*
 * Tests the money screens and holds the static helpers that the other Mine test classes import.
 * login stores a member's token and mobile the way the app does after signing in. start runs a
 * screen through its lifecycle, and type and text work its fields. await keeps idling the main
 * looper so that answers from background requests reach the screens. amounts reads the balance
 * straight from the server, so a check does not rely only on what a screen shows.
 */
package cn.cyrivo.ancientart_android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.AmountsVo;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.ui.mine.AccountBalanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.AddBankcardActivity;
import cn.cyrivo.ancientart_android.ui.mine.ChooseBankcardActivity;
import cn.cyrivo.ancientart_android.ui.mine.DepositeRuleActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyBankcardActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyRedPageActivity;
import cn.cyrivo.ancientart_android.ui.mine.PayCenterActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeRecordActivity;
import cn.cyrivo.ancientart_android.ui.mine.SolidListActivity;
import cn.cyrivo.ancientart_android.ui.mine.WithdrawActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

/** Money jobs (balance, recharge, deposit, withdraw, bank cards, red packets), run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineMoneyJobsTest {
    /**
     * Each test gets its server from this rule, and the static helpers use whichever one the
     * running test holds.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void balanceFrozenFundsAndAccountRecordsShow() {
        login("13800000001");
        Activity balance = start(AccountBalanceActivity.class, null);
        // Member 13800000001 has 50000.00 available. The total shown next is 3000.00 higher.
        await(() -> text(balance, R.id.ab_tv_avaimoney).equals("50000.00"));
        assertTrue(text(balance, R.id.ab_tv_totalmoney).equals("53000.00"));

        ListView frozen = start(SolidListActivity.class, null).findViewById(R.id.asl_lv_allrecords);
        // The list is built from an answer that arrives later, so the adapter may be null at
        // first. Both the null check and the count are therefore polled.
        await(() -> frozen.getAdapter() != null && frozen.getAdapter().getCount() == 1);

        balance.findViewById(R.id.ab_rl_rechargerecord).performClick();
        // The records screen is built from the intent the balance screen started, so it gets the
        // same extras.
        Intent records = shadowOf(balance).getNextStartedActivity();
        ListView rows = start(RechargeRecordActivity.class, null, records).findViewById(R.id.rr_lv_allrecords);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
    }

    @Test
    public void rechargeGoesThroughThePayCentreAndIsConfirmedOncePaid() {
        login("13800000001");
        Activity recharge = start(RechargeActivity.class, null);
        type(recharge, R.id.recharge_edt_money, "300");
        rightButton(recharge).performClick();
        // The pay centre opens only after the recharge request is answered, which is why the
        // intent is awaited rather than read at once.
        await(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        Intent payIntent = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals(PayCenterActivity.class.getName(), payIntent.getComponent().getClassName());

        // the third-party legs answer unpaid: the centre stays open and returns nothing
        Activity centre = start(PayCenterActivity.class, null, payIntent);
        // Picks one of the pay centre's payment rows.
        centre.findViewById(R.id.pc_rl_weixin).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未支付"));
        assertTrue(!centre.isFinishing());

        // once the money arrives, result 49 confirms it and opens the account records
        server.backend.markPaid(payIntent.getStringExtra("orderCode"));
        shadowOf(recharge).receiveResult(payIntent, 49, null);
        await(recharge::isFinishing);
        assertEquals(RechargeRecordActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
        // The 300 recharge lands on 50000.00, giving 50300.00.
        assertEquals("50300.00", amounts().getBalance());
    }

    @Test
    public void moneyMovesIntoTheDepositAndBack() {
        login("13800000003");
        Activity rules = start(DepositeRuleActivity.class, null);
        rules.findViewById(R.id.btn_deposite_in).performClick();
        // The rules screen's button opens the balance screen, which is built from that intent.
        Activity balance = start(AccountBalanceActivity.class, null, shadowOf(rules).getNextStartedActivity());
        await(() -> text(balance, R.id.ab_tv_avaimoney).equals("20000.00"));
        balance.findViewById(R.id.tv_deposit_in).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Moving 2000.00 into the deposit leaves 20000.00 − 2000.00 = 18000.00 available. The wait
        // needs both the server's deposit figure and the label.
        await(() -> "2000.00".equals(amounts().getEnsurePrice()) && text(balance, R.id.ab_tv_avaimoney).equals("18000.00"));
        // With the deposit paid, the button for taking it out becomes active.
        assertTrue(balance.findViewById(R.id.tv_deposit_out).isClickable());

        balance.findViewById(R.id.tv_deposit_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Taking the deposit out restores the full 20000.00 and clears the server's deposit figure
        // to 0.00.
        await(() -> "0.00".equals(amounts().getEnsurePrice()) && text(balance, R.id.ab_tv_avaimoney).equals("20000.00"));
        assertTrue(balance.findViewById(R.id.tv_deposit_in).isClickable());
    }

    @Test
    public void cardIsAddedWithdrawnToAndUnbound() {
        login("13800000003");
        // The screen's arguments are built by its own helper from 15.
        Activity add = start(AddBankcardActivity.class, AddBankcardActivity.buildArguments(15));
        type(add, R.id.abc_edt_user, "王五");
        type(add, R.id.abc_edt_bankaddr, "北京分行");
        type(add, R.id.abc_edt_cardnum, "6222020200112233446");
        add.findViewById(R.id.abc_edt_provincecity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.filter).performClick();
        add.findViewById(R.id.abc_edt_bank).performClick();
        // The bank list comes from the server. The wait ends once the dialog is showing and holds
        // its status view, which means the list is filled.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.status) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.filter).performClick();
        assertTrue(!text(add, R.id.abc_edt_bank).isEmpty());
        add.findViewById(R.id.abc_btn_commit).performClick();
        await(add::isFinishing);
        // 37 is the result code the screen sets after the card is saved.
        assertEquals(37, shadowOf(add).getResultCode());

        Activity withdraw = start(WithdrawActivity.class, WithdrawActivity.newArguments("20000.00"));
        // The card's last four digits, 3446 from 6222020200112233446, show that the new card was
        // loaded as the default.
        await(() -> text(withdraw, R.id.wd_tv_tailnum).contains("3446"));
        withdraw.findViewById(R.id.wd_rl_choosecard).performClick();
        Intent choose = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Activity chooser = start(ChooseBankcardActivity.class, null, choose);
        ListView mine = chooser.findViewById(R.id.acc_lv_bankcards);
        await(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
        // The item listener is triggered for position 0 without a view, which is enough for the
        // chooser to return that card.
        mine.performItemClick(null, 0, 0);
        assertEquals(29, shadowOf(chooser).getResultCode());
        // The chooser's result code and intent are fed back to the withdraw screen as if the
        // chooser had closed.
        shadowOf(withdraw).receiveResult(choose, 29, shadowOf(chooser).getResultIntent());
        assertTrue(text(withdraw, R.id.wd_tv_tailnum).contains("3446"));
        type(withdraw, R.id.wd_edt_money, "500");
        rightButton(withdraw).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.pay_password_edit)).setText("123456");
        await(() -> "提现操作成功，等待交易完成".equals(ShadowToast.getTextOfLatestToast()));
        // The 500 withdrawn is taken from the balance at once: 20000.00 − 500 = 19500.00.
        assertEquals("19500.00", amounts().getBalance());

        Activity cards = start(MyBankcardActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.mcard_lv_cards);
        // The child count is 1 only once the RecyclerView has laid out the card row whose delete
        // button is pressed next.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.choose_bank_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        // A fresh screen loads the cards again from the server, so an empty list here shows the
        // card was unbound there, not only removed from the first adapter.
        Activity again = start(MyBankcardActivity.class, null);
        RecyclerView none = again.findViewById(R.id.mcard_lv_cards);
        await(() -> none.getAdapter().getItemCount() == 0);
    }

    @Test
    public void redPacketTotalsCouponsAndDetailListsShow() {
        login("13800000001");
        Activity red = start(MyRedPageActivity.class, null);
        await(() -> "30.50".equals(text(red, R.id.redpage_amount)));
        // These rows show only their own kind of red packet.
        assertEquals("+10.00", text(red, R.id.tv_regist_redpage));         // register packets (-8)
        assertEquals("+15.00", text(red, R.id.tv_transactions_redpage));   // referral packets (-9)
        ListView coupons = red.findViewById(R.id.lv_my_coupons);
        await(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() > 0);
        red.findViewById(R.id.tv_coupons_rule).performClick();
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        rule.dismiss();
        rightButton(red).performClick();
        // The right header button opens a second dialog, not the rule dialog again.
        assertTrue(ShadowDialog.getLatestDialog() != rule && ShadowDialog.getLatestDialog().isShowing());

        red.findViewById(R.id.ly_regist_redpage).performClick();
        Intent detail = shadowOf(red).getNextStartedActivity();
        assertEquals(-8, detail.getIntExtra("type", 0));
        ListView rows = start(RechargeRecordActivity.class, null, detail).findViewById(R.id.rr_lv_allrecords);
        // The list adds footer views, and getCount includes them. Subtracting the footers counts
        // only the records.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getFooterViewsCount() == 1);
        // Packet types −3 and −9 each hold exactly one record for this member.
        for (int type : new int[]{-3, -9}) {
            ListView l = start(RechargeRecordActivity.class, RechargeRecordActivity.createArguments(type)).findViewById(R.id.rr_lv_allrecords);
            await(() -> l.getAdapter() != null && l.getAdapter().getCount() - l.getFooterViewsCount() == 1);
        }
        Activity spent = start(RechargeRecordActivity.class, RechargeRecordActivity.createArguments(-11));
        await(() -> spent.findViewById(R.id.rr_ll_nodata).getVisibility() == android.view.View.VISIBLE);   // nothing spent yet
    }

    static void login(String mobile) {
        MemberLoginResponse[] r = {null};
        // Every member this test class logs in shares the password abc123. A failed login leaves
        // the slot null, so the wait below fails with its timeout message.
        MemberManager.getInstance().memberLogin("test", mobile, "abc123").subscribe(x -> r[0] = x, e -> { });
        await(() -> r[0] != null);
        // Screens read the token and member data from UserInfoXML. Without this step they would
        // act as logged out.
        UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(RuntimeEnvironment.getApplication()), r[0].getMemberLoginVo());
        AppHelper.saveLoginMobile(RuntimeEnvironment.getApplication(), mobile);
    }

    /** The member's amounts as the server holds them now (the balance answer is encrypted). */
    static AmountsVo amounts() {
        String token = UserInfoXML.getInstance(RuntimeEnvironment.getApplication()).getToken();
        // getAmount returns an encrypted string. It is decrypted and parsed as AmountsVo, whose
        // fields hold strings such as "50300.00".
        String body = ApiClient.getService().getMemberBalance(token).toBlocking().first().getAmount();
        return new com.google.gson.Gson().fromJson(HashUtils.decrypt(body), AmountsVo.class);
    }

    static Activity start(Class<? extends Activity> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are copied into a new intent aimed at the class. With null extras the intent
        // carries only the component.
        if (extras != null) intent.putExtras(extras);
        return start(type, extras, intent);
    }

    static Activity start(Class<? extends Activity> type, Bundle extras, Intent intent) {
        // setup drives the screen through create, start, resume and visible.
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the tasks the screen posted while starting up, before the caller inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The header's right button (both header buttons share one id; the right one sits in its own container). */
    static android.view.View rightButton(Activity a) {
        return a.findViewById(R.id.header_layout_rightview_container).findViewById(R.id.header_layout_imagebuttonlayout);
    }

    /** Types into a field and lets the screen's main-thread text watchers see it. */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        // The text is converted with toString, so it can be compared with equals. Any field
        // holding no text gives an empty string.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void await(BooleanSupplier done) {
        // Polls up to 100 times, 50 ms apart, for about five seconds in all. Each round first
        // idles the main looper so that callbacks posted from background requests can run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check catches a result that arrived during the final sleep. On failure
        // the latest toast goes into the message, which often holds the server's error.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
