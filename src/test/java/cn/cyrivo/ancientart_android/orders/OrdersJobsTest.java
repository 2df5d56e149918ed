/*
 * Robolectric tests that drive the order screens end to end (order lists, order detail, checkout,
 * payment, delay requests, addresses and bids) against the backend of the BackendRule rule, after
 * the @Before login has stored the member's session in UserInfoXML. Each test opens screens
 * through start(). It waits for asynchronous results with await(), which advances the main looper
 * and sleeps in turns. Robolectric only records the intents an activity starts, so the tests build
 * the next screen from that intent and relay results back by hand with receiveResult.
 * checkoutTotalRules does not use the backend's order data: it feeds CommitOrderActivity its order
 * info and red-packet total directly.
 */
package cn.cyrivo.ancientart_android.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderListVo;
import cn.cyrivo.ancientart_android.ui.mine.AddressManageActivity;
import cn.cyrivo.ancientart_android.ui.mine.AllOrderActivity;
import cn.cyrivo.ancientart_android.ui.mine.ApplyDelayPayActivity;
import cn.cyrivo.ancientart_android.ui.mine.BidDetailActivity;
import cn.cyrivo.ancientart_android.ui.mine.ChooseFetchAddressActivity;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.mine.CreateAddressActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyBidActivity;
import cn.cyrivo.ancientart_android.ui.mine.OrderDetailActivity;
import cn.cyrivo.ancientart_android.ui.mine.PayDialogActivity;
import cn.cyrivo.ancientart_android.ui.mine.PayOrderListActivity;
import cn.cyrivo.ancientart_android.ui.mine.SingleOrderListActivity;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

/** Order jobs (orders, checkout, payment, addresses, my bids), each run against the backend stand-in as member 13800000001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrdersJobsTest {
    /**
     * JUnit applies this rule around every test method; the field is not read in this class.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Before
    public void login() {
        // A one-element array lets the subscriber lambda hand back its result. The error callback
        // drops failures, so a failed login shows up only as await's "timed out".
        MemberLoginResponse[] r = {null};
        MemberManager.getInstance().memberLogin("test", "13800000001", "abc123").subscribe(x -> r[0] = x, e -> { });
        await(() -> r[0] != null);
        // Screens that read the session from UserInfoXML now see a logged-in member.
        UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(RuntimeEnvironment.getApplication()), r[0].getMemberLoginVo());
    }

    @Test
    public void ordersListByStateAndUnpaidOnesGoToCheckout() {
        // rows() leaves out header and footer views, so at least 4 real orders must arrive.
        ListView all = start(AllOrderActivity.class, null).findViewById(R.id.ao_lv_orders);
        await(() -> rows(all) >= 4);

        ListView shipped = start(SingleOrderListActivity.class, SingleOrderListActivity.newArguments("待收货", "3")).findViewById(R.id.ao_lv_orders);
        // Waiting for any row and then asserting exactly one means an extra order with state "3"
        // fails the test instead of passing.
        await(() -> rows(shipped) > 0);
        assertEquals(1, rows(shipped));
        assertEquals(3, ((OrderListVo) shipped.getAdapter().getItem(0)).getOrderId());

        Activity unpaid = start(PayOrderListActivity.class, null);
        ListView list = unpaid.findViewById(R.id.ao_lv_orders);
        // The test waits for laid-out child views, not just adapter rows, because the click below
        // goes to a real row view.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Tapping the order-number area of the first row selects that order, and the pay button's
        // label then counts one selected order.
        list.getChildAt(0).findViewById(R.id.apo_ly_ordenum).performClick();
        assertEquals("结算(1)", ((TextView) unpaid.findViewById(R.id.pol_btn_okpay)).getText().toString());
        unpaid.findViewById(R.id.pol_btn_okpay).performClick();
        Intent next = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The extra is the selected order's id with "N" appended; for order id 1 it is "1N".
        assertEquals(((OrderListVo) list.getAdapter().getItem(0)).getOrderId() + "N", next.getStringExtra("mutiOrderId"));
    }

    @Test
    public void shippedOrderShowsLogisticsCallsBrokerAndIsConfirmedReceived() {
        // The permission is granted before the screen is built, so the phone button is expected to
        // produce the dial intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity detail = start(OrderDetailActivity.class, OrderDetailActivity.createArguments("3"));
        // The delivery number is filled only once order 3's detail has loaded, so it serves as the
        // load signal.
        await(() -> "SF1000000001".equals(text(detail, R.id.aod_tv_delivernum)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.aod_btn_checkexp).getVisibility());

        detail.findViewById(R.id.aod_btn_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        detail.findViewById(R.id.aod_btn_checkexp).performClick();
        // The confirm button of the dialog opened by the receipt button sends the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_nifty_confirm).performClick();
        await(() -> "订单完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.aod_btn_checkexp).getVisibility());

        // A freshly built screen reloads order 3, which shows that the backend stored the
        // completed state and not just the old screen.
        Activity again = start(OrderDetailActivity.class, OrderDetailActivity.createArguments("3"));
        await(() -> "订单完成".equals(text(again, R.id.tv_orderstate)));
    }

    @Test
    public void wonLotChecksOutWithAddressAndCouponAndIsPaidFromBalance() {
        Activity commit = start(CommitOrderActivity.class, CommitOrderActivity.buildArgs("1"));
        // The member name is filled from the loaded order info, so a non-empty name means order 1
        // is ready.
        await(() -> !text(commit, R.id.multi_tv_username).isEmpty());

        // another address, picked through the chooser
        commit.findViewById(R.id.rl_address).performClick();
        Intent choose = shadowOf(commit).getNextStartedActivityForResult().intent;
        // The chooser is built from the recorded for-result intent, so it gets whatever extras the
        // checkout put there.
        Activity chooser = start(ChooseFetchAddressActivity.class, null, choose);
        ListView addresses = chooser.findViewById(R.id.achoosefa_lv_allpreview);
        await(() -> rows(addresses) == 2);
        int marked = 0;
        for (int i = 0; i < 2; i++) {
            // getView with a null convertView builds each row fresh, so the check does not depend
            // on which rows the ListView has laid out.
            View row = addresses.getAdapter().getView(i, null, addresses);
            if (row.findViewById(R.id.choosefa_tv_choosed).getVisibility() == View.VISIBLE) marked++;
        }
        assertEquals(1, marked);   // only the address in use is marked 已选
        // Picking position 1 selects the second address, and the chooser sets its result for the
        // relay on the next line.
        addresses.performItemClick(null, 1, 1);
        shadowOf(commit).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(text(commit, R.id.multi_tv_address).contains("建国路"));

        // the 50 yuan coupon
        RecyclerView coupons = commit.findViewById(R.id.multi_rv_coupons);
        await(() -> coupons.getChildCount() == 1);
        double before = total(commit);
        // 3300 × 0.99 + 20 = 3287, the total before any coupon.
        assertEquals(3300 * 0.99 + 20, before, 0.001);   // won 60 h ago: 99 % of the bid, plus postage
        coupons.getChildAt(0).findViewById(R.id.rl_coupons).performClick();
        // Tapping the coupon lowers it by 50, from 3287 to 3237.
        assertEquals(before - 50, total(commit), 0.001);

        commit.findViewById(R.id.multi_btn_okpay).performClick();
        // The pay dialog may be started after an asynchronous step, so the test waits for it
        // instead of reading the intent at once.
        await(() -> shadowOf(commit).peekNextStartedActivityForResult() != null);
        Intent payIntent = shadowOf(commit).getNextStartedActivityForResult().intent;
        assertEquals(PayDialogActivity.class.getName(), payIntent.getComponent().getClassName());
        Activity pay = start(PayDialogActivity.class, null, payIntent);
        ((EditText) pay.findViewById(R.id.pcpop_edt_paypwd)).setText("123456");
        pay.findViewById(R.id.pcpop_btn_okpay).performClick();
        await(pay::isFinishing);
        assertEquals(49, shadowOf(pay).getResultCode());

        shadowOf(commit).receiveResult(payIntent, 49, null);
        await(commit::isFinishing);
        // Once it gets the pay result, the checkout finishes and opens the order list with typeId
        // "2".
        Intent list = shadowOf(commit).getNextStartedActivity();
        assertEquals(SingleOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("typeId"));
        // With the coupon applied, 3237 has left a starting balance of 50000, so 46763 remains.
        assertEquals(50000 - (before - 50), balance(), 0.001);
        ListView toShip = start(SingleOrderListActivity.class, null, list).findViewById(R.id.ao_lv_orders);
        // The paid order now joins the list of typeId "2", which then holds two orders.
        await(() -> rows(toShip) == 2);
    }

    @Test
    public void delayApplicationIsStored() {
        Activity commit = start(CommitOrderActivity.class, CommitOrderActivity.buildArgs("1"));
        // The delay row becomes visible only after order 1 has loaded and allows a delay.
        await(() -> commit.findViewById(R.id.rl_delay).getVisibility() == View.VISIBLE);
        commit.findViewById(R.id.multi_btn_applydelay).performClick();
        Intent delayIntent = shadowOf(commit).getNextStartedActivityForResult().intent;
        assertEquals("1", delayIntent.getStringExtra("orderId"));

        Activity delay = start(ApplyDelayPayActivity.class, null, delayIntent);
        ((EditText) delay.findViewById(R.id.adp_edt_content)).setText("资金周转需要一周时间");
        delay.findViewById(R.id.adp_btn2_commit).performClick();
        // On success the delay screen finishes itself, so waiting for that shows the backend
        // accepted the request.
        await(delay::isFinishing);
        assertEquals("您已成功提交延期支付申请,请耐心等候审核！", ShadowToast.getTextOfLatestToast());

        // the stand-in now holds the application: a second one is refused
        Activity twice = start(ApplyDelayPayActivity.class, null, delayIntent);
        ((EditText) twice.findViewById(R.id.adp_edt_content)).setText("资金周转需要一周时间");
        twice.findViewById(R.id.adp_btn2_commit).performClick();
        await(() -> "已提交过延期申请".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open for another try.
        assertTrue(!twice.isFinishing());
    }

    @Test
    public void addressesAreCreatedEditedMadeDefaultAndDeleted() {
        Activity manage = start(AddressManageActivity.class, null);
        RecyclerView rows = manage.findViewById(R.id.am_lv_addrmanage);
        // The member starts with two saved addresses.
        await(() -> rows.getChildCount() == 2);

        manage.findViewById(R.id.am_btn_createaddr).performClick();
        // The create screen is built from the intent that the manage screen recorded.
        Activity create = start(CreateAddressActivity.class, null, shadowOf(manage).getNextStartedActivity());
        assertEquals("新建收货地址", text(create, R.id.header_htv_subtitle));
        ((EditText) create.findViewById(R.id.aca_edt_name)).setText("王五");
        ((EditText) create.findViewById(R.id.aca_edt_contact)).setText("13900000009");
        ((EditText) create.findViewById(R.id.aca_edt_detailaddr)).setText("上海市黄浦区南京东路 100 号");
        create.findViewById(R.id.aca_btn_ok).performClick();
        await(create::isFinishing);

        Activity listed = start(AddressManageActivity.class, null);
        RecyclerView rows2 = listed.findViewById(R.id.am_lv_addrmanage);
        // A new manage screen reloads from the backend, so three rows show that the new address
        // was stored.
        await(() -> rows2.getChildCount() == 3);
        // row() looks for the address text only among the laid-out children and throws
        // AssertionError if no row matches.
        View added = row(rows2, "上海市黄浦区南京东路 100 号");
        added.findViewById(R.id.address_edit).performClick();
        Activity edit = start(CreateAddressActivity.class, null, shadowOf(listed).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.aca_edt_detailaddr)).setText("上海市黄浦区南京东路 200 号");
        // Making the address the default happens at once with its own request, confirmed by a
        // toast, before the edited detail is saved.
        edit.findViewById(R.id.aca_btn_setdefault).performClick();
        await(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
        edit.findViewById(R.id.aca_btn_ok).performClick();
        await(edit::isFinishing);

        Activity after = start(AddressManageActivity.class, null);
        RecyclerView rows3 = after.findViewById(R.id.am_lv_addrmanage);
        await(() -> rows3.getChildCount() == 3);
        // The default address is listed first, with its edited detail text.
        assertEquals("上海市黄浦区南京东路 200 号", ((TextView) rows3.getChildAt(0).findViewById(R.id.address_detail)).getText().toString());
        row(rows3, "北京市朝阳区建国路 88 号").findViewById(R.id.address_delete).performClick();
        // Deletion updates the open list in place, without rebuilding the screen.
        await(() -> rows3.getChildCount() == 2);

        Activity last = start(AddressManageActivity.class, null);
        RecyclerView rows4 = last.findViewById(R.id.am_lv_addrmanage);
        // Reopening still shows two rows, so the deletion reached the backend.
        await(() -> rows4.getChildCount() == 2);
    }

    @Test
    public void myBidsListTheMembersBidsAndOpenTheirHistory() {
        Activity bids = start(MyBidActivity.class, null);
        RecyclerView tree = bids.findViewById(R.id.tree_recycle);
        // The tree's first child is a date node, so child 1 is the first lot.
        await(() -> tree.getChildCount() >= 5);   // the date, then the 4 lots bid on
        View leaf = tree.getChildAt(1);
        leaf.performClick();   // opens the lot's latest bids
        // Child 1 is looked up again after the click because the tree may rebind its rows when the
        // lot opens.
        await(() -> tree.getChildAt(1).findViewById(R.id.rl_bid_price).getVisibility() == View.VISIBLE);
        assertTrue(text(tree.getChildAt(1), R.id.tv_bid_price_one).length() > 0);
        tree.getChildAt(1).findViewById(R.id.tv_more_bid).performClick();
        Intent next = shadowOf(bids).getNextStartedActivity();
        assertEquals(BidDetailActivity.class.getName(), next.getComponent().getClassName());
        // The history screen is built from the intent that the "more" button recorded.
        ListView history = start(BidDetailActivity.class, null, next).findViewById(R.id.lv_bid_detail);
        await(() -> rows(history) > 0);
    }

    // the checkout total: payment-time discount, postage or pick-up, coupon, red-packet deduction
    @Test
    public void checkoutTotalRules() {
        // The JSON uses single quotes, which Gson's lenient reader accepts. Four lots of 1000 each
        // with postage 10 cover the four setOrderTimeType values 1 to 4.
        String four = "{'tickets':[{'id':'1','money':'50','remark':'c'}],'collectionVos':["
                + "{'bidPrice':'1000','priceDown':'0','postage':'10','charge':'1010'},{'bidPrice':'1000','priceDown':'0','postage':'10','charge':'1010'},"
                + "{'bidPrice':'1000','priceDown':'0','postage':'10','charge':'1010'},{'bidPrice':'1000','priceDown':'0','postage':'10','charge':'1010'}],"
                + "'orderVos':[{'id':1,'setOrderTimeType':'1','createDate':'1700000000000'},{'id':2,'setOrderTimeType':'2','createDate':'1700000000000'},{'id':3,'setOrderTimeType':'3','createDate':'1700000000000'},{'id':4,'setOrderTimeType':'4','createDate':'1700000000000'}]}";
        CommitOrderActivity a = checkout(four);
        // The discounts give 980 + 990 + 1000 + 1010 = 3980, and four postages of 10 bring it to
        // 4020.
        assertEquals(980 + 990 + 1000 + 1010 + 40, total(a), 0.001);   // 98/99/100/101 %, plus postage
        redPackets(a, 356.78f);
        // The charges add up to 4 × 1010 = 4040, so even a 356.78 red-packet total is offered as
        // 100.
        assertEquals("￥100", text(a, R.id.aco_tv_redpage_couponnum));   // whole hundreds, at most 100 up to 10000 in charges
        redBox(a).performClick();
        // Checking the red-packet box gives 4020 − 100 = 3920.
        assertEquals(4020 - 100, total(a), 0.001);
        RecyclerView coupons = a.findViewById(R.id.multi_rv_coupons);
        await(() -> coupons.getChildCount() == 1);
        coupons.getChildAt(0).findViewById(R.id.rl_coupons).performClick();
        // The coupon then gives 3920 − 50 = 3870.
        assertEquals(4020 - 100 - 50, total(a), 0.001);
        a.findViewById(R.id.multi_rb_selffetch).performClick();
        // Pick-up drops the 40 of postage: 3870 − 40 = 3830.
        assertEquals(3980 - 100 - 50, total(a), 0.001);   // pick-up: no postage
        assertEquals("---", text(a, R.id.multi_tv_postage));
        redBox(a).performClick();
        // Unchecking the box adds the 100 back: 3830 + 100 = 3930.
        assertEquals(3980 - 50, total(a), 0.001);

        CommitOrderActivity b = checkout("{'collectionVos':[{'bidPrice':'20000','priceDown':'0','postage':'0','charge':'20200'}],"
                + "'orderVos':[{'id':9,'setOrderTimeType':'4','createDate':'1700000000000','outConfirmTime':'1700000000000'}]}");
        // One lot of type 4 with no postage: 101 % of 20000 = 20200.
        assertEquals(20200, total(b), 0.001);
        redPackets(b, 356.78f);
        redBox(b).performClick();
        // Charges of 20200 allow the larger cap of 200, so the total drops to 20000.
        assertEquals(20200 - 200, total(b), 0.001);   // over 10000 in charges: at most 200
    }

    /** A checkout opened on no order, then given this order info as the presenter would. */
    private static CommitOrderActivity checkout(String orderInfo) {
        // An empty order id makes the screen load nothing of its own, so only the info passed in
        // below sets the totals.
        CommitOrderActivity c = (CommitOrderActivity) start(CommitOrderActivity.class, CommitOrderActivity.buildArgs(""));
        TextView red = c.findViewById(R.id.aco_tv_redpage_couponnum);
        await(() -> red.length() > 0);
        // Clearing the red-packet text after the screen's first load means the next wait can only
        // pass after showOrderInfo has triggered a new fill.
        red.setText("");
        c.showOrderInfo(new Gson().fromJson(orderInfo, OrderInforResponse.class));
        await(() -> red.length() > 0);   // the member's own red packets have come in
        return c;
    }

    private static View redBox(Activity c) {
        // The checkbox is searched only inside the red-packet row, since the same id may occur in
        // other rows.
        return c.findViewById(R.id.aco_ly_redpage_couponnum).findViewById(R.id.aco_ckb_select);
    }

    private static void redPackets(CommitOrderActivity c, float total) {
        MyRedPageResponse r = new MyRedPageResponse();
        r.setTotalAmounts(total);
        // Calling showMyRedPages directly replaces whatever total the backend gave with the test's
        // own.
        c.showMyRedPages(r);
    }

    /**
     * Builds an explicit intent for the type, with the given extras if any, and hands it to the
     * three-argument start.
     */
    private static Activity start(Class<? extends Activity> type, android.os.Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        return start(type, extras, intent);
    }

    /**
     * The middle argument is ignored. setup() takes the activity through create, start and resume
     * before it is returned, so its views are ready to use.
     */
    private static <A extends Activity> A start(Class<A> type, Object unused, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    private static int rows(ListView list) {
        // Returns 0 while no adapter is set and leaves out header and footer views, so waits on it
        // never fail for lack of an adapter.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so any TextView in the activity's window can be found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static double total(Activity commit) {
        // Strips the yen sign and spaces before parsing; "¥3287.0" gives 3287.0. Any other text in
        // the view makes parseDouble throw.
        return Double.parseDouble(text(commit, R.id.multi_tv_countall).replace("¥", "").trim());
    }

    private static View row(RecyclerView rows, String detail) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (detail.equals(((TextView) rows.getChildAt(i).findViewById(R.id.address_detail)).getText().toString())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + detail);
    }

    private static double balance() {
        MemberBalanceResponse[] r = {null};
        // The error callback drops failures, so a failed request ends in await's timeout.
        ApiManager.getInstance().getMemberBalance(UserInfoXML.getInstance(RuntimeEnvironment.getApplication()).getToken()).subscribe(x -> r[0] = x, e -> { });
        await(() -> r[0] != null);
        // The amount comes encrypted, and HashUtils.decrypt turns it into JSON text.
        String json = HashUtils.decrypt(r[0].getAmount());
        // The regex keeps only the quoted number after "balance"; for …"balance":"46763.0"… it
        // returns 46763.0.
        return Double.parseDouble(json.replaceAll(".*\"balance\":\"([0-9.]+)\".*", "$1"));
    }

    /**
     * Polls up to 100 times. Each round advances the main looper's clock by 50 ms and then sleeps
     * 50 ms of real time, so background threads can post their results. That gives about five
     * seconds in all.
     */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs any tasks that were just posted, and the condition is checked once
        // more; if it is still false, the test fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
