/*
 * Robolectric tests of the discover and auction screens against the backend served through
 * BackendRule, plus the helpers that the other test classes import statically. login signs in
 * through ApiClient and saves the result in the UserInfoXML singleton. waitFor pumps the main
 * looper until a condition holds, started takes the next activity a screen asked for, and findText
 * and tapCard find and click views by their text. A typical test builds an activity, waits for its
 * asynchronous load, taps a view, then checks the captured intent or the screen built from it.
 * Login state lives in that singleton, so a test sets it before building the screens that read it.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.dialog.TurnToPreDialog;
import cn.cyrivo.ancientart_android.ui.FestivalHomePageActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.mine.AccountBalanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.DepositeRuleActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;

/** Discover-auction jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAuctionsTest {
    /**
     * JUnit applies this rule around each test method; its url field is the base address under
     * which the backend serves pages and uploaded files.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /** Logs in through the app's own service and keeps the answer as the login screen does. */
    static String login(String mobile) {
        UserInfoXML user = UserInfoXML.getInstance(RuntimeEnvironment.getApplication());
        // toBlocking().first() waits on the calling thread for the first answer, so the session is
        // saved before login returns, and an error from the service is thrown here; the uuid and
        // password are fixed for every member.
        UserInfoFiller.saveLoginInfo(user, ApiClient.getService().login("uuid", mobile, "abc123").toBlocking().first().getMemberLoginVo());
        return user.getToken();
    }

    /** Idles the main looper while the Rx io threads and the backend work, until done or 10 s. */
    static boolean waitFor(BooleanSupplier done) {
        // Each round idles the main looper for 100 ms of its clock, which runs any posted tasks
        // that come due. It then checks the condition, and sleeps 50 ms of real time so background
        // threads can deliver results. At the 10-second wall-clock deadline it returns false
        // rather than throwing, so callers must assert on the result. The condition is first
        // checked only after one idle.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * If no start request arrives in time, this returns null; each call consumes one intent, so
     * repeated calls return successive starts.
     */
    static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the entry check of a card for screening id on a fresh host screen. */
    private Activity check(long screeningId) {
        // DepositeRuleActivity serves only as a host Activity; the intent that the check starts is
        // read back from this host.
        Activity host = Robolectric.buildActivity(DepositeRuleActivity.class).setup().get();
        // The card gets the given screening id plus fixed values in its other fields; netNewInit
        // runs its entry check with host as the context that starts the next screen.
        new ScreeningListVo(screeningId, "", "", "", 0, "0", 2, "0", "1").netNewInit(host);
        return host;
    }

    @Test
    public void entryCheckAnswersDriveEachBranch() throws Exception {
        // logged out (a stale token): the login screen
        UserInfoXML.getInstance(RuntimeEnvironment.getApplication()).setToken("stale");
        Activity host = check(101);
        assertEquals(LoginActivity.class.getName(), started(host).getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // code 0: the live room
        String token = login("13800000001");
        assertEquals(SpecialPerformanceActivity.class.getName(), started(check(101)).getComponent().getClassName());
        // errCode 4 (preview) and 5 (ended): the lot list in its state
        Intent preview = started(check(103));
        assertEquals(PreExhibitListActivity.class.getName(), preview.getComponent().getClassName());
        // The state extra must be 1 for the preview screening and 3 for the ended one; getIntExtra
        // returns the default 0 when the extra is absent, so a missing extra fails.
        assertEquals(1, preview.getIntExtra("state", 0));
        assertEquals(3, started(check(105)).getIntExtra("state", 0));
        // errCode 6: the deposit rules, once the deposit is moved back to the balance
        String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(("2017" + token).getBytes("UTF-8"))));
        // The call blocks, so the backend has applied the change before check(104) runs again.
        ApiClient.getService().updateAgentInfo("2000", sign, token).toBlocking().first();
        Intent rules = started(check(104));
        assertEquals(DepositeRuleActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page is built from the captured intent, and its deposit button must then start
        // AccountBalanceActivity.
        Activity rulesPage = Robolectric.buildActivity(DepositeRuleActivity.class, rules).setup().get();
        rulesPage.findViewById(R.id.btn_deposite_in).performClick();
        assertEquals(AccountBalanceActivity.class.getName(), started(rulesPage).getComponent().getClassName());

        // errCode 3, high-tier check "-1": the member check page
        login("13800000002");
        // With a second member logged in, the same screening 104 gets a different answer and leads
        // to WebActivity.
        Intent web = started(check(104));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // errCode 2: a toast only
        host = check(101);
        // The toast is polled because the check answers asynchronously; host is kept so that
        // getNextStartedActivity can then show that no screen was started from it.
        assertTrue(waitFor(() -> "请先完善会员资料".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // errCode 3, high-tier check "0": the permission dialog offering the broker's number
        login("13800000003");
        // The OK button lookup shows the permission dialog's own layout was inflated, not just
        // some dialog of that type.
        check(104);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.pgp_btn_ok));
    }

    /** The first shown view under root whose text is text, or null. */
    static View findText(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text still matches. A
        // view counts only if isShown() is true, meaning it and all its ancestors are visible and
        // attached.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the card of a screening (the row around its title). */
    static void tapCard(View title, int cardId) {
        // Climbs the parent chain to the nearest ancestor whose id is cardId; the title must lie
        // inside such a view, or the climb runs past the top of the view tree and throws.
        View card = title;
        while (card.getId() != cardId) card = (View) card.getParent();
        card.performClick();
    }

    @Test
    public void previewZoneShowsOneTabPerUpcomingDateAndTheFestivalGrid() {
        PreViewActivity preview = Robolectric.buildActivity(PreViewActivity.class).setup().get();
        ViewPager pager = preview.findViewById(R.id.pre_view_pager);
        // Two pages in the pager means one page for each upcoming date the backend returns.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 2));
        // a normal date: the preview list; logged out, a card opens the lot list straight away
        assertTrue(waitFor(() -> findText(pager, "明日玉器专场") != null));
        tapCard(findText(pager, "明日玉器专场"), R.id.instagream_recycler_layout);
        assertEquals(PreExhibitListActivity.class.getName(), started(preview).getComponent().getClassName());
        // The login comes after the first tap, so the festival card below takes the logged-in path
        // through the entry check.
        login("13800000001");

        // the festival date: its notice and the grid of its screenings
        pager.setCurrentItem(1);
        // Moving to the festival page must show a TurnToPreDialog; Optional.get throws
        // NoSuchElementException if none is among the shown dialogs.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TurnToPreDialog).findFirst().get();
        notice.findViewById(R.id.widget_turn_pre_know).performClick();
        assertFalse(notice.isShowing());
        assertTrue(waitFor(() -> findText(pager, "微拍节专场") != null));
        // logged in, a card runs the entry check: in preview, the lot list
        ((View) findText(pager, "微拍节专场").getParent()).findViewById(R.id.instagram_image).performClick();
        assertEquals(PreExhibitListActivity.class.getName(), started(preview).getComponent().getClassName());
    }

    @Test
    public void festivalPageHasOneTabPerScreeningType() {
        // The date is now plus 2940 minutes (49 hours), formatted in the default time zone;
        // depending on the hour, that is two or three calendar days ahead, e.g. 10:00 becomes
        // 11:00 two days later, while 23:30 becomes 00:30 three days later.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 2940 * 60_000L);
        Activity festival = Robolectric.buildActivity(FestivalHomePageActivity.class,
                new Intent().putExtras(FestivalHomePageActivity.newArguments(date))).setup().get();
        TabLayout tabs = festival.findViewById(R.id.tl_tab_time);
        // The tab count and the festival screening are checked in one poll, so the test does not
        // depend on which of them shows up first.
        assertTrue(waitFor(() -> tabs.getTabCount() == 1 && findText(festival.findViewById(R.id.rlList), "微拍节专场") != null));
        assertEquals("微拍", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void lotListShowsTheScreeningAndOpensALot() {
        login("13800000001");
        // buildArguments(102, 1) opens screening 102, whose list must fill with exactly three lots
        // before the tip text is read.
        Activity list = Robolectric.buildActivity(PreExhibitListActivity.class,
                new Intent().putExtras(PreExhibitListActivity.buildArguments(102, 1))).setup().get();
        ListView lots = list.findViewById(R.id.apl_lv_allpreview);
        assertTrue(waitFor(() -> lots.getAdapter() != null && lots.getAdapter().getCount() == 3));
        assertEquals("清代官窑瓷器两件。", ((TextView) list.findViewById(R.id.apl_tv_tip)).getText().toString());
        // The third row, at position and id 2, must open the detail screen with collectionId 1022.
        lots.performItemClick(null, 2, 2);
        Intent detail = started(list);
        assertEquals(CollectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1022, detail.getLongExtra("collectionId", 0));
    }

    @Test
    public void searchListsMatchingLotsAndOpensOne() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.as_edt_search)).setText("墨竹");
        Button go = search.findViewById(R.id.as_btn_canclesearch);
        // The button's label changes after the text is set, so the tap waits until it reads the
        // search label.
        assertTrue(waitFor(() -> "搜索".contentEquals(go.getText())));
        go.performClick();
        ListView results = search.findViewById(R.id.as_lv_content);
        assertTrue(waitFor(() -> results.getAdapter() != null && findText(results, "郑板桥墨竹") != null));
        results.performItemClick(null, 0, 0);
        assertEquals(CollectionDetailActivity.class.getName(), started(search).getComponent().getClassName());

        ((EditText) search.findViewById(R.id.as_edt_search)).setText("无此拍品");
        long later = System.currentTimeMillis() + 600;   // the button takes one tap per 500 ms
        waitFor(() -> System.currentTimeMillis() > later);
        // A query that matches nothing must give a toast and leave the list with no data rows.
        go.performClick();
        assertTrue(waitFor(() -> "没有您搜索的藏品".equals(ShadowToast.getTextOfLatestToast())));
        // ListView.getCount includes header and footer views, so they are subtracted to count only
        // data rows.
        assertEquals(0, results.getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount());
    }

    @Test
    public void newsTabsListArticlesAndOpenOneInAWebPage() {
        Activity news = Robolectric.buildActivity(NewsTabActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(news.getWindow().getDecorView(), "春季拍卖会圆满落幕") != null));
        tapCard(findText(news.getWindow().getDecorView(), "明清书画市场观察"), R.id.ly_news_normal);
        Intent article = started(news);
        // The article's url is the backend's base url plus page/news2.html, and NewsActivity must
        // load that same address into its WebView.
        assertEquals(server.url + "page/news2.html", article.getStringExtra("url"));
        Activity page = Robolectric.buildActivity(NewsActivity.class, article).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view_layout)).getChildAt(0);
        assertEquals(server.url + "page/news2.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Native graphics mode provides real bitmap pixels, which reading a QR code from a picture
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lifeServicesReadTheQrCodeInAPicture() throws Exception {
        // a picture holding a QR code of a web address, stored on the backend stand-in
        String target = server.url + "page/found.html";
        // ZXing encodes the target address into a 200×200 matrix; each set module becomes a black
        // pixel (0) and each clear one white (0xFFFFFF), and the image is then encoded as PNG in
        // memory.
        BitMatrix m = new QRCodeWriter().encode(target, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        // The PNG is posted to the base url as a hand-built multipart body with boundary b: first
        // a key field naming it qr.png, then a file field holding the bytes. ISO-8859-1 writes the
        // header characters as single bytes, and the backend must answer 200.
        HttpURLConnection upload = (HttpURLConnection) new URL(server.url).openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = upload.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\nqr.png\r\n--b\r\nContent-Disposition: form-data; name=\"file\"\r\n\r\n".getBytes("ISO-8859-1"));
            out.write(png.toByteArray());
            out.write("\r\n--b--\r\n".getBytes("ISO-8859-1"));
        }
        assertEquals(200, upload.getResponseCode());

        GmsLifeServiceActivity life = Robolectric.buildActivity(GmsLifeServiceActivity.class).setup().get();
        life.onQrImageSelected(server.url + "qr.png");   // a long press on that picture in the page
        // The long-press menu is polled until it offers the QR option; tapping its first item must
        // make the page's WebView load the decoded address.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "识别图中二维码") != null));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog)).performItemClick(null, 0, 0);
        WebView web = (WebView) ((ViewGroup) life.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(target, shadowOf(web).getLastLoadedUrl());
    }
}
