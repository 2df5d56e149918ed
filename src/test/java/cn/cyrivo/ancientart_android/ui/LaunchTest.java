/*
 * Robolectric tests for start-up against the BackendRule backend: the launch route to Home or the
 * guide, Home's content and error view, the storage-permission gate, the update dialog and
 * download, and the reminders shown to a logged-in member. Waiting uses the rule's idle and
 * waitFor, and the rule's url and backend fields set where the app connects and what it is served.
 * follow() builds whichever activity the previous one started. started() runs MainActivity until
 * it launches a given reminder. deadServer() yields an address with nothing listening, which
 * forces network failures.
 */
package cn.cyrivo.ancientart_android.ui;

import static cn.cyrivo.ancientart_android.BackendRule.idle;
import static cn.cyrivo.ancientart_android.BackendRule.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.update.ApkStorage;
import cn.cyrivo.ancientart_android.ui.auction.HomePageFragmentHot;
import cn.cyrivo.ancientart_android.ui.message.MsgFragment;
import cn.cyrivo.ancientart_android.ui.mine.MyCenterFragment;
import cn.cyrivo.ancientart_android.ui.seckill.GmsShopActivity;

import com.evlador.library.app.App;

/** Launch to Home, the first-run guide, the update prompt, the order and coupon reminders. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The tests read its url field and seed data through its backend field.
     */
    @Rule
    public BackendRule server = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() throws Exception {
        // Storage is granted before every test so MainActivity can show Home.
        // homeShowsOnceStorageIsAllowed denies it again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void launchReachesTheBackendThroughItsSettingAndLandsOnHome() throws Exception {
        // With the first-run flag cleared, the launch goes to MainActivity instead of the guide.
        notFirstRun();
        // the app must take the backend from its own "user_url" setting, not from what was set before
        AppConstants.userUrl = "";
        // With ApiClient pointed at a dead address, Home can load only if the app takes the
        // address from its setting.
        ApiClient.resetService(deadServer());
        MainActivity main = (MainActivity) follow(launch());

        // More than one item means Home's list loaded beyond a single entry.
        assertTrue(waitFor(() -> homeCount(main) > 1));
        assertEquals(server.url, AppConstants.userUrl);
        // today's screenings (live and preview) are listed, the ended one is not
        String texts = texts(main.findViewById(R.id.recycler_view));
        assertTrue(texts, texts.contains("今日书画专场") && texts.contains("今晚瓷器专场"));
        assertFalse(texts, texts.contains("往期杂项专场"));
        // the first banner (type 1) opens its lot
        ViewGroup banner = main.findViewById(R.id.fragment_cycle_viewpager_content1);
        // The banner's first page fills in asynchronously, so the test waits for it before
        // tapping.
        assertTrue(waitFor(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0));
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The started screen gets the tapped banner's lot id as a long extra.
        assertEquals(1021, shadowOf(main).getNextStartedActivity().getLongExtra("collectionId", 0));

        // tabs: Msg and Mine; Mall opens the shop for result 914, back is Home
        main.findViewById(R.id.main_rl_msg).performClick();
        idle();
        assertEquals(MsgFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        main.findViewById(R.id.main_rl_mine).performClick();
        idle();
        assertEquals(MyCenterFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        // logged out is not "logged in on another device": Mine's token login does not force a logout
        long until = System.currentTimeMillis() + 1500;
        // Waits up to 1.5 s of real time for any forced finish. The next line asserts that none
        // happened.
        waitFor(() -> main.isFinishing() || System.currentTimeMillis() > until);
        assertFalse(main.isFinishing());
        main.findViewById(R.id.main_rl_concern).performClick();
        idle();
        // The Mall tab starts the shop for a result, with request code 914.
        ShadowActivity.IntentForResult shop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(914, shop.requestCode);
        Activity mall = Robolectric.buildActivity(GmsShopActivity.class, shop.intent).setup().get();
        // The shop's WebView is the first child of web_layout.
        WebView page = (WebView) ((ViewGroup) mall.findViewById(R.id.web_layout)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://"));   // the shop page is not sent in the clear
        mall.finish();
        // Relaying a cancel result is what brings MainActivity back to the Home fragment.
        shadowOf(main).receiveResult(shop.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(HomePageFragmentHot.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void homeShowsTheErrorViewAndRetriesOnTap() {
        // Home's first request goes to a dead address, so the error view appears.
        ApiClient.resetService(deadServer());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = main.findViewById(R.id.error_hot_view);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        // The working backend is restored before the tap, so the retry succeeds.
        ApiClient.resetService(server.url);
        error.performClick();
        assertTrue(waitFor(() -> homeCount(main) > 1 && error.getVisibility() == View.GONE));
        assertTrue(texts(main.findViewById(R.id.recycler_view)).contains("今日书画专场"));
    }

    @Test
    public void homeShowsOnceStorageIsAllowed() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // While storage is denied, no fragment is added to the container.
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric shows no permission dialog, so the grant is passed in with request code 8.
        main.onRequestPermissionsResult(8, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(HomePageFragmentHot.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }

    @Test
    public void firstRunShowsTheGuideThenHome() throws Exception {
        // The first-run flag is not set here, so the launch leads to the guide.
        Activity guide = follow(launch());
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The guide is moved to page index 2.
        pager.setCurrentItem(2, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every laid-out page with a click listener is tapped, which includes the last page's
            // entry button.
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        }
        assertEquals(MainActivity.class, follow(guide).getClass());
        // Finishing the guide stores false under "isFirst", so later launches skip it.
        assertFalse(app.getSharedPreferences("initdata", Context.MODE_PRIVATE).getBoolean("isFirst", true));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAndDownloads() throws Exception {
        notFirstRun();
        server.backend.seed("version", "{\"version\":\"2.0\",\"versionCode\":\"2\",\"downloadUrl\":\"{base}download/app.apk\",\"detail\":\"修复若干问题\",\"forced\":\"false\"}");
        follow(launch());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("修复若干问题"));
        // the settings' prompt reads the same stored answer
        VersionUpdateDialog prompt = Robolectric.buildActivity(VersionUpdateDialog.class).setup().get();
        assertEquals("发现新版本(2.0)", ((TextView) prompt.findViewById(R.id.avd_tv_title)).getText().toString());

        // The static path is cleared, so the wait below can only pass on a new download.
        ApkStorage.apkPath = null;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> ApkStorage.apkPath != null));
        assertTrue(new File(ApkStorage.apkPath).length() > 0);
        // at 100 % UpdateAppReceiver hands the package to the installer
        Intent[] install = new Intent[1];
        // The assignment inside the lambda keeps the last intent taken. Intents other than
        // ACTION_VIEW are consumed and skipped until the installer intent appears.
        assertTrue(waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void aMemberWithAnUnpaidOrderIsReminded() throws Exception {
        login("13800000001");
        OrderReminderDialog reminder = (OrderReminderDialog) started(OrderReminderDialog.class);
        ListView orders = reminder.findViewById(R.id.lv_order_reminder);
        assertTrue(waitFor(() -> texts(orders).contains("端砚")));
        // won 60 h ago: in the 99 % band (24 to 72 h), 12 h of it left
        assertTrue(texts(orders), texts(orders).contains("您有99折订单：1单") && !texts(orders).contains("98折"));
        assertEquals(View.VISIBLE, reminder.findViewById(R.id.rl_order_reminder).getVisibility());
    }

    @Test
    public void newCouponsAreShownAndSaved() throws Exception {
        login("13800000001");
        CouponsReminderDialog dialog = (CouponsReminderDialog) started(CouponsReminderDialog.class);
        ListView list = dialog.findViewById(R.id.lv_order_reminder);
        assertTrue(waitFor(() -> texts(list).contains("新人券")));
        // The coupon flag in UserInfoXML turns false once the coupons have been saved.
        assertTrue(waitFor(() -> !UserInfoXML.getInstance(app).getCoupons()));
        // saved on the server: the next start offers none
        assertEquals(null, started(CouponsReminderDialog.class));
    }

    /** Starts MainActivity (a logged-in member) and builds the reminder of this type it starts, if any. */
    private Activity started(Class<? extends Activity> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs for at most five seconds of real time and idles each round. Intents started for
        // other screens are taken and dropped.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        return null;
    }

    /** The base URL of a backend stand-in that has stopped. */
    private static String deadServer() {
        // The backend is started only to get an address and then stopped, so requests to that
        // address fail.
        Backend gone = new Backend();
        String url = gone.start();
        gone.stop();
        return url;
    }

    private void notFirstRun() {
        // commit() writes synchronously, so the flag is in place before the launch reads it.
        app.getSharedPreferences("initdata", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
    }

    private void login(String mobile) {
        MemberLoginVo[] vo = new MemberLoginVo[1];
        // The password goes through AppHelper.encryptPassword with the mobile number, and errors
        // are dropped, so a failed login shows up as the failed wait below.
        MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, mobile, AppHelper.encryptPassword("abc123", mobile))
                .subscribe(r -> vo[0] = r.getMemberLoginVo(), e -> { });
        assertTrue(waitFor(() -> vo[0] != null));
        UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(app), vo[0]);
    }

    private Activity launch() {
        // The launcher intent comes from the package manager, so the test starts the same entry
        // the app's launcher would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /** Waits for the activity to start the next one and builds it. */
    private Activity follow(Activity from) throws ClassNotFoundException {
        // Peeks first so that the intent is taken only once one has actually been started.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        // Idles after setup, so that work posted during creation has run by the time the caller
        // uses the activity.
        idle();
        return activity;
    }

    private static int homeCount(Activity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Returns 0 while the list is missing or has no adapter.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Any TextView, including subclasses such as buttons, adds its text and a newline.
        // Children are visited depth first.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
