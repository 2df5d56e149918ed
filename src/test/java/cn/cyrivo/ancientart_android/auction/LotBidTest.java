package cn.cyrivo.ancientart_android.auction;

import static cn.cyrivo.ancientart_android.auction.LiveRoomTest.dialogView;
import static cn.cyrivo.ancientart_android.auction.LiveRoomTest.login;
import static cn.cyrivo.ancientart_android.auction.LiveRoomTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeActivity;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import com.evlador.library.app.App;

import rx.Observable;

/** Bids from a lot's detail screen: preview bid (deposit first, outbid 101) and entrusted bids. */
@RunWith(RobolectricTestRunner.class)
public class LotBidTest {
    @Rule
    public BackendRule server = new BackendRule();

    static CollectionDetailActivity openLot(long collectionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class)
                .putExtras(CollectionDetailActivity.createBundle(13, collectionId));
        CollectionDetailActivity lot = Robolectric.buildActivity(CollectionDetailActivity.class, intent).setup().get();
        waitFor(() -> text(lot, R.id.tvCollectionName).length() > 0);
        return lot;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().replace(",", "");
    }

    /** A tap on a button the screen debounces (500 ms). */
    static void tap(View v) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    static void confirmPrice(String price) {
        waitFor(() -> dialogView(R.id.pgp_btn_ok) != null);
        if (price != null) ((EditText) dialogView(R.id.pgp_edt_price)).setText(price);
        dialogView(R.id.pgp_btn_ok).performClick();
    }

    /** Runs one of the app's API calls to its end (for another member acting meanwhile). */
    static <T> T await(Observable<T> call) {
        Object[] got = new Object[1];
        call.subscribe(r -> got[0] = r, e -> got[0] = e);
        waitFor(() -> got[0] != null);
        if (got[0] instanceof Throwable) throw new AssertionError((Throwable) got[0]);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    static void bidPlusOne(CollectionDetailActivity lot) {
        tap(lot.findViewById(R.id.llLayoutBid));
        waitFor(() -> dialogView(R.id.pop_gpm_add) != null);
        dialogView(R.id.pop_gpm_add).performClick();
        confirmPrice(null);
    }

    @Test
    public void bidsInPreviewAfterPayingTheDeposit() {
        login("13800000001");
        CollectionDetailActivity lot = openLot(1021);
        assertEquals("2100", text(lot, R.id.tvCurPrice));
        // no deposit for this screening yet: it is asked for first
        tap(lot.findViewById(R.id.llLayoutBid));
        waitFor(() -> dialogView(R.id.pgm_btn_topay) != null);
        dialogView(R.id.pgm_btn_topay).performClick();
        waitFor(() -> "保证金支付成功，已转成冻结金额！".equals(ShadowToast.getTextOfLatestToast()));
        // then the method and the price
        bidPlusOne(lot);
        waitFor(() -> "出价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2300", text(lot, R.id.tvCurPrice));
        // meanwhile another member bids 2500: the next +1 (2500) is outbid (101) and the screen shows the price
        String other = await(MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, "13800000003", "abc123")).getMemberLoginVo().getToken();
        await(ApiRequest.getPaymentMargin(other, 102));
        await(ApiRequest.getBidPreview(other, "1021", "1", HashUtils.hash("2500"), "102"));
        bidPlusOne(lot);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("出价失败"));
        assertEquals("2500", text(lot, R.id.tvCurPrice));

        // a member whose balance (100) is short of the 500 deposit is sent to recharge (request 36)
        login("13800000002");
        await(ApiRequest.updatePersonData("李四", "2", "", "", "", "0", ""));   // profile completed
        CollectionDetailActivity poor = openLot(1021);
        tap(poor.findViewById(R.id.llLayoutBid));
        waitFor(() -> dialogView(R.id.pgm_btn_topay) != null);
        dialogView(R.id.pgm_btn_topay).performClick();
        waitFor(() -> shadowOf(poor).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult recharge = shadowOf(poor).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());
        assertEquals(36, recharge.requestCode);
    }

    @Test
    public void setsEntrustedMaximumBids() {
        login("13800000001");
        // the lot on the block: the entrusted maximum bids for the member at once
        CollectionDetailActivity lot = openLot(1011);
        tap(lot.findViewById(R.id.tvDispute));
        confirmPrice("10000");
        waitFor(() -> dialogView(R.id.tv_button) != null);
        assertTrue(text(lot, R.id.tvDispute), text(lot, R.id.tvDispute).contains("10000"));
        dialogView(R.id.tv_button).performClick();
        waitFor(() -> text(lot, R.id.tvCurPrice).equals("9000"));
        // a lot still to come in the live screening takes its entrust through the other call
        CollectionDetailActivity next = openLot(1012);
        tap(next.findViewById(R.id.tvDispute));
        confirmPrice("6000");
        waitFor(() -> "委托出价成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(next, R.id.tvDispute).contains("6000"));
    }
}
