/*
 * Tests the message list on MainActivity's Msg tab against the backend: openMsgTab logs in member
 * 1, opens MainActivity on that tab and waits for the three seeded rows and a RongIM connection.
 * send records a message on the backend, then delivers the same content through RongIMClient from
 * the "system" account and waits for one more row; tap sends, taps the newest row and returns the
 * next started intent. started drains both the activity's and the application's started-activity
 * queues. Every helper reads the main field, so openMsgTab must run first in each test.
 */
package cn.cyrivo.ancientart_android.messages;

import static cn.cyrivo.ancientart_android.BackendRule.idle;
import static cn.cyrivo.ancientart_android.BackendRule.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.CpMessageContent;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.receiver.MsgListReceiver;
import cn.cyrivo.ancientart_android.ui.LaunchActivity;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.HomePageFragmentHot;
import cn.cyrivo.ancientart_android.ui.auction.RedPackageDialogActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.mine.OrderDetailActivity;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import com.evlador.library.app.App;
import io.rong.imlib.RongIMClient;

/** The Msg tab's list, a message the stand-ins send, and where each kind of message leads. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule public BackendRule server = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openMsgTab; rows, row, badge and started all read it.
     */
    private MainActivity main;

    @Test
    public void sentMessageIsListedCountedReadOnTapAndDeleted() throws Exception {
        openMsgTab();
        // rows() counts the adapter's items, not the views laid out.
        assertEquals(3, rows());                    // the seed's three messages, two unread
        assertEquals("2", badge());

        // The extra names the kind of message; the JSON carries the ids the tap uses to pick its
        // target.
        send("msgPreHighest", "{\"msgType\":\"出价被超越\",\"content\":\"您的出价已被超越\",\"areaId\":101,\"collectionId\":1011}");
        assertTrue(waitFor(() -> rows() == 4));
        assertEquals("3", badge());
        // The newest message sits at adapter position 0.
        assertEquals("出价被超越", ((TextView) row(0).findViewById(R.id.msg_tv_title)).getText().toString());
        // away from the screen it also notifies; while the app runs, the tap on it is dispatched by its title (here: the Msg tab)
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("出价被超越", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap is a broadcast to MsgListReceiver, which chooses where to go.
        assertEquals(MsgListReceiver.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Fires the pending intent as a real tap would.
        n.contentIntent.send();
        assertTrue(waitForStart(MainActivity.class).getBooleanExtra("openmsg", false));

        // Tapping the row marks it read, dropping the badge from 3 to 2, and opens screening 101.
        row(0).findViewById(R.id.msg_linearLayout).performClick();
        assertTrue(waitFor(() -> "2".equals(badge())));
        Intent room = waitForStart(SpecialPerformanceActivity.class);
        assertEquals(101L, room.getLongExtra("screenId", 0));

        // Deleting a row removes it from the list and from the server, which reloadedRows checks
        // by fetching the list again.
        row(0).findViewById(R.id.msg_delete).performClick();
        assertTrue(waitFor(() -> rows() == 3));
        assertEquals("2", badge());                 // a read message went, so the count stays
        assertTrue("the server forgot it too", reloadedRows() == 3);
        // opened on the Msg tab, the other tabs still open
        main.findViewById(R.id.main_rl_auction).performClick();
        // Lets the tab's fragment transaction run before the container is inspected.
        idle();
        assertEquals(HomePageFragmentHot.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());

        // with no screen open, the same tap starts the app through the launcher
        ActivityStack.getInstance().finishAll();
        n.contentIntent.send();
        waitForStart(LaunchActivity.class);
    }

    @Test
    public void eachKindOfMessageOpensItsTarget() throws Exception {
        openMsgTab();
        // the notification of a proxy bid on a lot whose screening is not on auction opens the lot
        send("msgDipute", "{\"msgType\":\"委托出价\",\"content\":\"x\",\"areaId\":103,\"collectionId\":1031}");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent.send();
        assertEquals(1031L, waitForStart(CollectionDetailActivity.class).getLongExtra("collectionId", 0));
        while (started(null) != null) ;            // the Home screen it opens beneath
        assertEquals(SpecialPerformanceActivity.class.getName(), tap("msgDipute", "{\"msgType\":\"委托出价\",\"content\":\"x\",\"areaId\":101,\"collectionId\":1011}").getComponent().getClassName());
        // Here the ids arrive as strings; warnId is passed on unchanged as a string extra.
        Intent warn = tap("warnMsg", "{\"msgType\":\"主持人@了你\",\"content\":\"x\",\"areaId\":\"101\",\"collectionId\":\"1011\",\"warnId\":\"7\"}");
        assertEquals(SpecialPerformanceActivity.class.getName(), warn.getComponent().getClassName());
        assertEquals("7", warn.getStringExtra("warnId"));
        // Order messages lead either to checkout or to the order's detail, depending on the
        // message kind.
        assertEquals(CommitOrderActivity.class.getName(), tap("msgBidsuccess", "{\"msgType\":\"竞拍成功\",\"content\":\"x\",\"orderId\":1}").getComponent().getClassName());
        assertEquals(OrderDetailActivity.class.getName(), tap("msgOrderPay", "{\"msgType\":\"订单付款\",\"content\":\"x\",\"orderId\":2}").getComponent().getClassName());
        assertEquals(OrderDetailActivity.class.getName(), tap("msgOrderSend", "{\"msgType\":\"已发货\",\"content\":\"x\",\"orderId\":3}").getComponent().getClassName());
        // Both packet kinds open the same red-packet screen.
        assertEquals(RedPackageDialogActivity.class.getName(), tap("msgRedpackage", "{\"msgType\":\"红包\",\"content\":\"x\",\"areaId\":\"1\"}").getComponent().getClassName());
        assertEquals(RedPackageDialogActivity.class.getName(), tap("msgInviteMemberRedPackage", "{\"msgType\":\"邀请红包\",\"content\":\"x\",\"areaId\":\"1\"}").getComponent().getClassName());
        Intent detail = tap("comment", "{\"msgType\":\"评论回复\",\"content\":\"x\",\"collectionId\":\"1011\"}");
        assertEquals(CollectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // a deposit deducted for an overdue order holds the order's id
        assertEquals(OrderDetailActivity.class.getName(), tap("comment", "{\"msgType\":\"超时扣保证金\",\"content\":\"x\",\"orderId\":1}").getComponent().getClassName());

        // An overdue order opens a dialog rather than a screen, so the check looks at the latest
        // dialog.
        send("overtime", "{\"msgType\":\"超时\",\"content\":\"x\",\"orderId\":1}");
        tapNewest();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog call = ShadowDialog.getLatestDialog();
        // Dismissed so it cannot be mistaken for anything the next message shows.
        call.dismiss();
        send("msgOrderCancle", "{\"msgType\":\"订单取消\",\"content\":\"x\"}");
        tapNewest();
        // A cancelled order shows only a toast.
        assertTrue(waitFor(() -> "您好！该订单已取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---- helpers: log in through the app's login call, open the Msg tab, let the stand-ins send ----

    private void openMsgTab() throws Exception {
        MemberLoginResponse[] login = new MemberLoginResponse[1];
        // No error handler: a failed login leaves the array empty and the waitFor below fails the
        // test.
        MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, "13800000001", "abc123").subscribe(r -> login[0] = r);
        assertTrue(waitFor(() -> login[0] != null));
        UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(app), login[0].getMemberLoginVo());
        // Granted before MainActivity is built, so its setup finds storage access already given.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtras(MainActivity.newOpenMsgBundle(true))).setup().get();
        // Both conditions are needed: the seeded rows prove the list loaded, and send delivers
        // through RongIMClient, which must be connected.
        assertTrue(waitFor(() -> rows() == 3
                && RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
        while (shadowOf(main).getNextStartedActivity() != null) ;   // reminders MainActivity opens on its own
    }

    /** The back office records a message for member 1 and pushes it through RongCloud as the system account. */
    private void send(String extra, String content) throws Exception {
        // Recording it on the backend first lets read, delete and reload act on a message the
        // server knows.
        server.backend.message(1, extra, content);
        JSONObject body = new JSONObject().put("content", content).put("extra", extra);
        // Counted before delivery so the wait below looks for exactly one new row.
        int before = rows();
        // The payload is the JSON of content and extra as UTF-8 bytes; deliverFromUser reports
        // whether delivery was accepted.
        assertTrue(RongIMClient.deliverFromUser("system", new CpMessageContent(body.toString().getBytes(StandardCharsets.UTF_8))));
        assertTrue(waitFor(() -> rows() == before + 1));
    }

    private Intent tap(String extra, String content) throws Exception {
        send(extra, content);
        tapNewest();
        // Waits for any started activity; callers check which one it was.
        return waitForStart(null);
    }

    private void tapNewest() throws Exception {
        // The newest row must be bound before it can be clicked.
        assertTrue(waitFor(() -> row(0) != null));
        // the rows ignore a second tap within 500 ms (Rx's clock is Robolectric's here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        row(0).findViewById(R.id.msg_linearLayout).performClick();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.msg_lv_msg);
    }

    private int rows() {
        // Returns -1 while the list or its adapter is missing, so a wait for an exact count cannot
        // pass before the list exists.
        return list() == null || list().getAdapter() == null ? -1 : list().getAdapter().getItemCount();
    }

    private android.view.View row(int position) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        // Null when that position has no bound view yet.
        return holder == null ? null : holder.itemView;
    }

    private String badge() {
        // A hidden badge counts as "0"; the badge view is a static field on MainActivity.
        return MainActivity.msgNumView.getVisibility() == android.view.View.VISIBLE ? MainActivity.msgNumView.getText().toString() : "0";
    }

    /**
     * Fetches page 1 with up to 40 messages using the stored token; stays -1 if no response
     * arrives in time.
     */
    private int reloadedRows() throws Exception {
        int[] count = {-1};
        cn.cyrivo.ancientart_android.manager.MessageManager.getInstance()
                .getMsgList(UserInfoXML.getInstance(app).getToken(), 1, 40)
                .subscribe(r -> count[0] = r.getRongyunMesList().size());
        waitFor(() -> count[0] >= 0);
        return count[0];
    }

    /** The next activity started (from the screen or from the application), of the given class if one is given. */
    private Intent started(Class<?> type) {
        // Checks the screen's queue before the application's; getNextStartedActivity removes what
        // it returns, so intents of another class are discarded. For example, with a Main start
        // queued before a SpecialPerformance start, asking for SpecialPerformanceActivity drops
        // the first and returns the second.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null || (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type == null || type.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private Intent waitForStart(Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        assertTrue(waitFor(() -> (found[0] = started(type)) != null));
        assertNotNull(found[0]);
        return found[0];
    }
}
