/*
 * Drives the live auction room, SpecialPerformanceActivity, under Robolectric, with BackendRule
 * answering the app's API calls. Each test logs in a member and enters a screening by id. Host
 * events are then injected as chat-room messages through RongIMClient.deliverToChatRoom, and the
 * test checks the room's views, dialogs, toasts and started activities. API results and chat
 * messages arrive asynchronously, so every step polls with waitFor, which idles the main looper
 * until a condition holds or eight seconds pass. The static helpers login, waitFor and dialogView
 * are also imported by the lot bid tests.
 */
package cn.cyrivo.ancientart_android.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.ui.AlbumActivity;
import cn.cyrivo.ancientart_android.ui.account.FillInfoReminderActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeActivity;
import cn.cyrivo.ancientart_android.model.CpMessageContent;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.ui.adapter.ChatMsgAdapter;
import cn.cyrivo.ancientart_android.ui.auction.LeadingDialogActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import com.evlador.library.app.App;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live auction room of screening 101 against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The rule provides the backend data these assertions rely on: screenings 101 and 104, lots,
     * prices and the members identified by mobile number.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /** Logs in through the app's member login call and stores the member as the login screen does. */
    static void login(String mobile) {
        // A one-slot array carries the response out of the lambda. Errors are only printed, so a
        // failed login shows up as a waitFor timeout rather than an exception.
        MemberLoginResponse[] got = new MemberLoginResponse[1];
        MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, mobile, "abc123").subscribe(r -> got[0] = r, Throwable::printStackTrace);
        waitFor(() -> got[0] != null);
        UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(RuntimeEnvironment.getApplication()), got[0].getMemberLoginVo());
    }

    static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, 8000 ms from the first check. The timeout message
        // includes the latest toast because many refusals in these tests surface as toasts.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            // Each pass runs queued main-thread work, such as results posted to the UI, dialog
            // shows and intents. It then sleeps 20 ms so background threads can progress before
            // the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds lets work queued by the same event, for example
        // a dialog show, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SpecialPerformanceActivity enter(long screenId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPerformanceActivity.class)
                .putExtras(SpecialPerformanceActivity.buildArgs(screenId));
        // setup() takes the activity through create, start and resume, so the room's loading calls
        // are already under way when this returns.
        return Robolectric.buildActivity(SpecialPerformanceActivity.class, intent).setup().get();
    }

    static String text(SpecialPerformanceActivity a, int id) {
        // Commas are stripped so a grouped price such as 8,500 compares as 8500.
        return ((TextView) a.findViewById(id)).getText().toString().replace(",", "");
    }

    /** The host (another member of the room, here the system account) sends a message the room reacts to. */
    static boolean hostSends(String extra, String content) {
        // Room 101 is the screening most tests here use.
        return hostSends("101", extra, content);
    }

    static boolean hostSends(String room, String extra, String content) {
        // The payload is a JSON object with content and extra, encoded as UTF-8 bytes in
        // CpMessageContent. extra names the event (countDownStart, leader, forceQuit and so on),
        // and content carries its data, itself JSON for structured events. The boolean result
        // tells whether delivery succeeded, which is why callers wrap it in waitFor until it is
        // accepted.
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("content", content);
        json.addProperty("extra", extra);
        return RongIMClient.deliverToChatRoom(room, "system", new CpMessageContent(json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The host's plain text announcements (start and end of the screening) carry their type as the extra. */
    static boolean hostSays(String extra, String text) {
        TextMessage m = TextMessage.obtain(text);
        m.setExtra(extra);
        return RongIMClient.deliverToChatRoom("101", "system", m);
    }

    @SuppressWarnings("unchecked")
    static List<Message> chat(SpecialPerformanceActivity a) {
        // Reads the adapter's backing list directly, so message counts are correct even before the
        // list has been laid out.
        return ((ChatMsgAdapter) ((RecyclerView) a.findViewById(R.id.asf_lv_msg)).getAdapter()).getData();
    }

    static SpecialPerformanceActivity enterAndWait(long screenId) {
        SpecialPerformanceActivity room = enter(screenId);
        // The title stays empty until the screening details load, so a non-empty title marks the
        // room as ready.
        waitFor(() -> text(room, R.id.asa_title).length() > 0);
        return room;
    }

    /** The view of that id in the newest dialog on screen that has one (a loading spinner may sit on top). */
    static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards and skips any that are no longer showing,
        // returning null if none has the view. A found view therefore belongs to a dialog still on
        // screen.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Waits until the room has started an activity of the given class (others, e.g. the guide, are skipped). */
    static Intent started(SpecialPerformanceActivity room, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every started intent recorded so far and keeps the last one of the wanted
            // class. Intents of other classes are consumed, so a later call will not see them.
            for (Intent i = shadowOf(room).getNextStartedActivity(); i != null; i = shadowOf(room).getNextStartedActivity())
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps 出价 then 加一手 and confirms. The room drops taps on one button within 500 ms of each other, so it waits that out first. */
    static void bidPlusOne(SpecialPerformanceActivity room) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // 出价 opens the price-choice panel, and 加一手 opens a confirmation dialog with the next price
        // filled in.
        room.findViewById(R.id.asp_btn_givenprice).performClick();
        room.findViewById(R.id.asf_btn_add).performClick();
        waitFor(() -> dialogView(R.id.pgp_btn_ok) != null);
        dialogView(R.id.pgp_btn_ok).performClick();
    }

    @Test
    public void joinsLiveScreeningAndFollowsTheHost() {
        login("13800000001");
        SpecialPerformanceActivity room = enterAndWait(101);
        // Entering starts the guide activity first, so it is read from the intent queue before
        // started() drains it.
        assertEquals(LeadingDialogActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals("今日书画专场", text(room, R.id.asa_title));
        assertEquals("王五", text(room, R.id.tvName));
        assertTrue(text(room, R.id.tvLabelCurPrice).contains("8500"));
        // the room was joined: the host's countdown reaches it and is shown
        waitFor(() -> hostSends("countDownStart", "5"));
        // The countdown value "5" sent as content appears as the countdown text.
        waitFor(() -> "5".equals(text(room, R.id.asf_tv_countdown)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.asf_tv_countdown).getVisibility());
        // a public notice
        waitFor(() -> hostSends("message", "{\"title\":\"公告\",\"msg\":\"下一件十分钟后开拍\"}"));
        waitFor(() -> dialogView(R.id.tvContent) != null);
        assertEquals("下一件十分钟后开拍", ((TextView) dialogView(R.id.tvContent)).getText().toString());
        // Dismissing the notice keeps it out of later dialogView scans.
        dialogView(R.id.btnLeft).performClick();
        // a won lot: the success dialog leads to the order
        waitFor(() -> hostSends("auctionCollectionDate", "{\"orderId\":1,\"title\":\"竞拍成功\",\"sanchayName\":\"端砚\",\"finalPrice\":3300}"));
        waitFor(() -> dialogView(R.id.pbs_btn_topay) != null);
        assertEquals("端砚", ((TextView) dialogView(R.id.pbs_tv_name)).getText().toString());
        dialogView(R.id.pbs_btn_topay).performClick();
        // orderId 1 from the message reaches CommitOrderActivity as the string extra mutiOrderId.
        assertEquals("1", started(room, CommitOrderActivity.class).getStringExtra("mutiOrderId"));
        // the screening ends: the countdown goes and bidding is closed
        waitFor(() -> hostSays("auctionEnd", "专场结束"));
        waitFor(() -> room.findViewById(R.id.asf_tv_countdown).getVisibility() == View.GONE);
        room.findViewById(R.id.asp_btn_givenprice).performClick();
        assertEquals("专场已结束，敬请关注其他专场！", ShadowToast.getTextOfLatestToast());
        // the host puts this member out of the room
        waitFor(() -> hostSends("forceQuit", "{\"memberId\":\"1\",\"msg\":\"您已被请出拍场\"}"));
        // The forceQuit message targets this member. The room moves to LoginActivity and toasts
        // the message's msg.
        started(room, LoginActivity.class);
        assertEquals("您已被请出拍场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bidsPlusOneAndLeads() {
        login("13800000001");
        SpecialPerformanceActivity room = enterAndWait(101);
        room.findViewById(R.id.asp_btn_givenprice).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.asf_ll_gpchoose).getVisibility());
        room.findViewById(R.id.asf_btn_add).performClick();
        waitFor(() -> dialogView(R.id.pgp_btn_ok) != null);
        // The current price 8500 plus one step gives 9000, which is filled in the confirmation
        // dialog. After confirming, the header shows this member as leader at 9000.
        assertEquals("9000", ((EditText) dialogView(R.id.pgp_edt_add)).getText().toString());
        dialogView(R.id.pgp_btn_ok).performClick();
        waitFor(() -> "藏家张三".equals(text(room, R.id.tvName)));
        assertTrue(text(room, R.id.tvLabelCurPrice), text(room, R.id.tvLabelCurPrice).contains("9000"));
        // the server announces the new leader to the room: header and list follow it
        int before = chat(room).size();
        waitFor(() -> hostSends("leader", "{\"member\":\"藏家张三\",\"mobile\":\"13800000001\",\"price\":\"9000\",\"grade\":3,\"collectionId\":1011}"));
        waitFor(() -> chat(room).size() == before + 1);
        assertEquals("leader", ((CpMessageContent) chat(room).get(before).getContent()).getExtra());
        // The leader message repeats this member's own 9000 bid, so the header price stays the
        // same.
        assertTrue(text(room, R.id.tvLabelCurPrice).contains("9000"));
    }

    static void layOut(View v) {
        // A RecyclerView that has never been laid out has no child views, so it is measured and
        // laid out at 1080x1920 before view holders are fetched by position.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void chatsWithTextEmojiImageAndVoice() throws Exception {
        login("13800000001");
        SpecialPerformanceActivity room = enterAndWait(101);
        int before = chat(room).size();
        // text
        ((EditText) room.findViewById(R.id.asp_edt_msg)).setText("好字！");
        room.findViewById(R.id.asp_btn_send).performClick();
        waitFor(() -> chat(room).size() == before + 1);
        assertTrue(((CpMessageContent) chat(room).get(before).getContent()).getContent().contains("好字！"));
        // A successful send clears the input box.
        assertEquals("", ((EditText) room.findViewById(R.id.asp_edt_msg)).getText().toString());
        // emoji: face panel, own emoji set, first face
        room.findViewById(R.id.asp_ib_face).performClick();
        // iv_diy switches the face panel to the app's own emoji set. Tapping its first face sends
        // a chat message containing [抱拳].
        room.findViewById(R.id.iv_diy).performClick();
        RecyclerView faces = room.findViewById(R.id.rv_emoj);
        layOut(faces);
        faces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        waitFor(() -> chat(room).size() == before + 2);
        assertTrue(((CpMessageContent) chat(room).get(before + 1).getContent()).getContent().contains("[抱拳]"));
        // image from the album
        room.findViewById(R.id.asf_btn_image).performClick();
        waitFor(() -> dialogView(R.id.pw_btn_photo) != null);
        dialogView(R.id.pw_btn_photo).performClick();
        Intent album = started(room, AlbumActivity.class);
        java.io.File picture = new java.io.File(room.getCacheDir(), "pic.png");
        // The file only has to exist, since the check below looks only at the sent image's URI
        // ending with its name.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // receiveResult delivers the album's reply to the room as if AlbumActivity had returned
        // the chosen path under the album key.
        shadowOf(room).receiveResult(album, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("album", new java.util.ArrayList<>(java.util.Arrays.asList(picture.getPath()))));
        waitFor(() -> chat(room).size() == before + 3);
        assertTrue(((ImageMessage) chat(room).get(before + 2).getContent()).getRemoteUri().toString().endsWith("pic.png"));
        // voice: hold, speak for two seconds, release
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        room.findViewById(R.id.asf_btn_voice).performClick();
        View hold = room.findViewById(R.id.asp_btn_voicemsg);
        assertEquals(View.VISIBLE, hold.getVisibility());
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling the main looper for two seconds between press and release advances its clock, so
        // the recording spans the hold.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> chat(room).size() == before + 4);
        // at least the two seconds held (the recording may start before the press is seen as held)
        assertTrue(((VoiceMessage) chat(room).get(before + 3).getContent()).getDuration() >= 2);
        // the member's own text from another device, without its user info, shows in its row
        assertTrue(RongIMClient.deliverToChatRoom("101", "13800000001", TextMessage.obtain("再看看")));
        waitFor(() -> chat(room).size() == before + 5);
        RecyclerView list = room.findViewById(R.id.asf_lv_msg);
        layOut(list);
        assertEquals("再看看", ((TextView) list.findViewHolderForAdapterPosition(before + 4).itemView.findViewById(R.id.acm_tv_content)).getText().toString());
    }

    @Test
    public void grabsARedPacket() {
        login("13800000001");
        SpecialPerformanceActivity room = enterAndWait(101);
        int before = chat(room).size();
        // A red packet arrives as a plain TextMessage whose extra is redpackage. Its chat row
        // shows the acm_iv_redpackage image.
        TextMessage packet = TextMessage.obtain("1");
        packet.setExtra("redpackage");
        waitFor(() -> RongIMClient.deliverToChatRoom("101", "system", packet));
        waitFor(() -> chat(room).size() == before + 1);
        RecyclerView list = room.findViewById(R.id.asf_lv_msg);
        layOut(list);
        View redPacket = list.findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.acm_iv_redpackage);
        assertEquals(View.VISIBLE, redPacket.getVisibility());
        redPacket.performClick();
        waitFor(() -> dialogView(R.id.prp_ll_firststep) != null);
        // The first step opens the packet, and the grabbed amount 20.00 comes back from the
        // backend.
        dialogView(R.id.prp_ll_firststep).performClick();
        waitFor(() -> "20.00".equals(((TextView) dialogView(R.id.prp_tv_money)).getText().toString()));
        assertEquals("恭喜！本次抢到", ((TextView) dialogView(R.id.prp_tv_tip)).getText().toString());
    }

    @Test
    public void paysTheDepositThenBids() {
        login("13800000001");
        // Screening 104 needs a deposit, so the first bid opens the deposit dialog, whose tip
        // mentions 2000. After paying, the second bid leads at 20000.
        SpecialPerformanceActivity room = enterAndWait(104);
        bidPlusOne(room);
        waitFor(() -> dialogView(R.id.pgm_btn_topay) != null);
        assertTrue(((TextView) dialogView(R.id.pgm_tv_tip)).getText().toString().contains("2000"));
        dialogView(R.id.pgm_btn_topay).performClick();
        waitFor(() -> "保证金支付成功，已转成冻结金额！".equals(ShadowToast.getTextOfLatestToast()));
        bidPlusOne(room);
        waitFor(() -> "藏家张三".equals(text(room, R.id.tvName)));
        assertTrue(text(room, R.id.tvLabelCurPrice).contains("20000"));
    }

    @Test
    public void liveBidRefusals() {
        // profile incomplete: the member is sent to fill it in
        login("13800000002");
        SpecialPerformanceActivity room = enterAndWait(101);
        // Member 13800000002 has an incomplete profile, so 加一手 sends it to
        // FillInfoReminderActivity and no confirmation dialog opens.
        room.findViewById(R.id.asf_btn_add).performClick();
        started(room, FillInfoReminderActivity.class);
        assertEquals(null, dialogView(R.id.pgp_btn_ok));

        // profile completed, but no deposit: the deposit is asked for; a balance of 100 cannot pay it
        Object[] done = new Object[1];
        // The profile is completed through the API, so the next bid reaches the deposit step
        // instead of the reminder.
        ApiManager.getInstance().submitSevenStrings("李四", "2", "10-20万", "金融", "经理", "0", "100万").subscribe(r -> done[0] = r, Throwable::printStackTrace);
        waitFor(() -> done[0] != null);
        bidPlusOne(room);
        waitFor(() -> dialogView(R.id.pgm_btn_topay) != null);
        dialogView(R.id.pgm_btn_topay).performClick();
        waitFor(() -> "余额不足，请先充值！".equals(ShadowToast.getTextOfLatestToast()));
        // With a balance of 100 the deposit cannot be paid, so RechargeActivity is started with
        // intent flag 36.
        assertEquals(36, started(room, RechargeActivity.class).getIntExtra("intent flag", -1));

        // banned by the host: bidding is refused
        waitFor(() -> hostSends("blockMsg", "禁言"));
        // After the ban toast, 出价 is refused with a toast and the price panel stays hidden.
        waitFor(() -> "您已被禁言！".equals(ShadowToast.getTextOfLatestToast()));
        room.findViewById(R.id.asp_btn_givenprice).performClick();
        assertEquals("您已被禁言，无法出价！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, room.findViewById(R.id.asf_ll_gpchoose).getVisibility());
    }
}
