/*
 * Tests push, web and network handling by feeding the app broadcasts, JavaScript bridge calls and
 * EventBus events, then checking notifications, started activities, loaded URLs and toasts. Most
 * tests log member 1 in first through logIn, which stores the login in UserInfoXML. waitForStart
 * takes a supplier of the next started intent, so it can watch the application's queue or one
 * activity's. findWebView searches a view tree for the WebView, from which the tests fetch the
 * bridge object registered under the name "android".
 */
package cn.cyrivo.ancientart_android.messages;

import static cn.cyrivo.ancientart_android.BackendRule.idle;
import static cn.cyrivo.ancientart_android.BackendRule.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.model.event.JavaScripEvent;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.receiver.NotificationReceiver;
import cn.cyrivo.ancientart_android.ui.LaunchActivity;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.auction.widge.ProviderNetwork;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.seckill.SeckillWebFragmentNew;
import cn.cyrivo.ancientart_android.ui.web.JsInteration;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.web.WebNotitleActivity;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import com.evlador.library.app.App;
import com.evlador.library.ui.web.WebPageParams;
import com.igexin.sdk.PushManager;
import org.greenrobot.eventbus.EventBus;

/** Push, web pages and their JS bridge, network-loss alerts and the flash-sale H5 page. */
@RunWith(RobolectricTestRunner.class)
public class PushAndWebTest {
    @Rule public BackendRule server = new BackendRule();

    /**
     * The Application Robolectric built from the manifest; broadcasts, preferences and
     * notifications go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void getuiPayloadNotifiesAndItsTapOpensTheTarget() throws Exception {
        logIn();
        // commit() writes synchronously, so the launch screen below already sees isFirst as false.
        app.getSharedPreferences("initdata", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        String page = server.url + "page/notice.html";
        // Action 10001 carries a JSON payload as bytes; its android block's title and msg become
        // the notification's title and text.
        app.sendBroadcast(new Intent(app, GeTuiPushReceiver.class).putExtra("action", 10001)
                .putExtra("payload", ("{\"type\":\"3\",\"android\":{\"title\":\"系统公告\",\"msg\":\"春拍预展开始\",\"url\":\"" + page + "\"}}")
                        .getBytes(StandardCharsets.UTF_8)));
        // Runs the pending broadcast delivery on the main looper.
        idle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("系统公告", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("春拍预展开始", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification broadcasts to NotificationReceiver.
        assertEquals(NotificationReceiver.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        n.contentIntent.send();   // the app is not running: the tap relaunches it with the push in RECEIVABLES_BUNDLE
        // The method reference lets the helper drain the application's started-activity queue.
        Intent launch = waitForStart(shadowOf(app)::getNextStartedActivity, LaunchActivity.class);
        assertNotNull(launch.getBundleExtra("RECEIVABLES_BUNDLE"));
        // Building LaunchActivity with the forwarded intent makes it open the pushed page in
        // WebActivity.
        Activity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Intent web = waitForStart(() -> shadowOf(splash).getNextStartedActivity(), WebActivity.class);
        assertEquals(page, ((WebPageParams) web.getSerializableExtra("WebConfig")).url);

        // the client id broadcast stores the id and binds the member as this device's alias
        app.sendBroadcast(new Intent(app, GeTuiPushReceiver.class).putExtra("action", 10002).putExtra("clientid", "cid-42"));
        idle();
        assertEquals("cid-42", UserInfoXML.getInstance(app).getGetuiCid());
        // Member 1's alias is the string "1"; a successful unbind is the check that it was bound.
        assertTrue(PushManager.getInstance().unBindAlias(app, "1", true));
    }

    @Test
    public void webPageBridgeCallsReachTheApp() throws Exception {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MainActivity must exist because toHiddenTab acts on its menu bar.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String page = server.url + "page/seckill.html";
        WebNotitleActivity web = Robolectric.buildActivity(WebNotitleActivity.class, new Intent(app, WebNotitleActivity.class)
                .putExtras(WebNotitleActivity.createArguments(new WebPageParams(page, "", false)))).setup().get();
        // Searches the whole window, wherever the layout places the WebView.
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        JsInteration js = (JsInteration) shadowOf(view).getJavascriptInterface("android");

        assertEquals(1, js.getEnv());
        // The change is posted to the main looper, so idle() runs it before the check.
        js.toHiddenTab(true);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.main_ll_menu).getVisibility());
        js.toHiddenTab(false);
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ll_menu).getVisibility());

        // Pay opens checkout with the order id as mutiOrderId and marks it as coming from H5.
        js.pay("7");
        Intent checkout = waitForStart(() -> shadowOf(web).getNextStartedActivity(), CommitOrderActivity.class);
        assertEquals("7", checkout.getStringExtra("mutiOrderId"));
        assertTrue(checkout.getBooleanExtra("isFromH5", false));

        // The args field is itself a JSON string inside the JSON, hence the double escaping; the
        // bridge keeps the parsed title in shareData.
        js.share("{\"method\":\"share\",\"args\":\"{\\\"title\\\":\\\"紫砂壶秒杀\\\",\\\"url\\\":\\\"" + page + "\\\"}\"}");
        assertEquals("紫砂壶秒杀", js.shareData.getTitle());

        // Logging in from the page starts LoginActivity and finishes the web screen.
        js.login();
        waitForStart(() -> shadowOf(web).getNextStartedActivity(), LoginActivity.class);
        assertTrue(web.isFinishing());
    }

    @Test
    public void flashSalePageGetsTheTokenAndThePayResult() throws Exception {
        logIn();
        // A bare FragmentActivity hosts the fragment with no other app screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeckillWebFragmentNew sale = new SeckillWebFragmentNew();
        Bundle args = new Bundle();
        args.putString("url", server.url + "page/seckill.html");
        sale.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sale).commitNow();
        WebView view = findWebView(sale.getView());
        JsInteration js = (JsInteration) shadowOf(view).getJavascriptInterface("android");

        String token = UserInfoXML.getInstance(app).getToken();
        // The token reaches the page both by the bridge's return value and by a javascript: URL
        // the fragment loads.
        assertEquals(token, js.getUserToken());
        assertTrue(waitFor(() -> ("javascript:transfer.onUserToken('" + token + "')").equals(shadowOf(view).getLastLoadedUrl())));
        js.pay("9");
        assertEquals(CommitOrderActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new JavaScripEvent(1));   // what the checkout posts back for an H5 order
        // The fragment answers the event by calling the page's onPay with the event's value.
        assertTrue(waitFor(() -> "javascript:transfer.onPay(1)".equals(shadowOf(view).getLastLoadedUrl())));
    }

    @Test
    public void networkLossIsAnnounced() throws Exception {
        // The web screen is built for the network change to reach while it is open.
        Robolectric.buildActivity(WebNotitleActivity.class, new Intent(app, WebNotitleActivity.class)
                .putExtras(WebNotitleActivity.createArguments(new WebPageParams(server.url, "", false)))).setup();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean[] connected = {true};
        // The callback records each reported state, starting from true so the first report must
        // change it.
        new ProviderNetwork().startNetworkMonitor(app, ok -> connected[0] = ok);
        // Wi-Fi is cut and CONNECTIVITY_ACTION broadcast, which must produce the toast and a false
        // report.
        setNetwork(cm, false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> "网络断开了,请检查网络。".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(connected[0]);
        setNetwork(cm, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the broadcast delivery before checking that the monitor reported the network back.
        idle();
        assertTrue(connected[0]);
    }

    // ---- helpers ----

    private void logIn() throws Exception {
        MemberLoginResponse[] login = new MemberLoginResponse[1];
        MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, "13800000001", "abc123").subscribe(r -> login[0] = r);
        assertTrue(waitFor(() -> login[0] != null));
        UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(app), login[0].getMemberLoginVo());
    }

    /**
     * Wi-Fi follows the flag while mobile data always stays disconnected, so connectivity depends
     * on Wi-Fi alone.
     */
    private static void setNetwork(ConnectivityManager cm, boolean up) {
        NetworkInfo.DetailedState state = up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Depth-first, returning the first WebView found, or null when the tree holds none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Each poll drains the supplier, discarding intents of other classes, until one of the wanted
     * class appears; the failure message names that class.
     */
    private static Intent waitForStart(java.util.function.Supplier<Intent> next, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        assertTrue(type.getSimpleName() + " started", waitFor(() -> {
            for (Intent i; (i = next.get()) != null; ) {
                // The assignment stores the intent; the comparison is only there to return true
                // from inside the loop.
                if (type.getName().equals(i.getComponent().getClassName())) return (found[0] = i) != null;
            }
            return false;
        }));
        return found[0];
    }
}
