/*
 * Drives screens that no other screen opens, each under Robolectric against the local backend that
 * BackendRule supplies, by building an activity or dialog, clicking its views and checking what it
 * shows, starts or returns. Tests that need a member call logIn, which saves the login into
 * UserInfoXML so app code sees a logged-in member. The album test swaps in the Media content
 * provider, which answers image queries with the paths held in its static field. The click and
 * find helpers locate a shown view by its text and click its nearest clickable ancestor.
 */
package cn.cyrivo.ancientart_android.messages;

import static cn.cyrivo.ancientart_android.BackendRule.idle;
import static cn.cyrivo.ancientart_android.BackendRule.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.IdentityVerification.ReminderDialog;
import cn.cyrivo.ancientart_android.dialog.SelectIpDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.presenter.AgentPresenter;
import cn.cyrivo.ancientart_android.ui.AlbumActivity;
import cn.cyrivo.ancientart_android.ui.account.GMSFillProfession;
import cn.cyrivo.ancientart_android.ui.account.GMSFillUserInfoActivity;
import cn.cyrivo.ancientart_android.ui.seckill.SeckillActivity;
import cn.cyrivo.ancientart_android.ui.seckill.SeckillDetialActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView;
import com.evlador.library.app.App;

/** The dormant jobs nothing in the tree opens: flash-sale list, real-name dialogs, server address, album picker and stub screens. */
@RunWith(RobolectricTestRunner.class)
public class DormantScreensTest {
    /**
     * A fresh backend per test; the server-address test stops this one on purpose.
     */
    @Rule public BackendRule server = new BackendRule();
    /**
     * Gives each test a new directory that JUnit deletes afterwards; the album test puts its image
     * files there.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The Application Robolectric built from the manifest, used for preferences and for storing
     * the login.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void flashSaleListOpensTheDetailAndTheTags() throws Exception {
        // setup() runs create, start and resume, so the screen's list request is already under
        // way.
        SeckillActivity sale = Robolectric.buildActivity(SeckillActivity.class).setup().get();
        RecyclerView list = sale.findViewById(R.id.rl_seckill);
        // waitFor returns a boolean, so assertTrue turns a row that never binds into a failure.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("天然宝山南红玛瑙", ((TextView) sale.findViewById(R.id.tv_seckill_material)).getText().toString());
        // The first tile starts the detail screen; the test only checks which activity was asked
        // for.
        sale.findViewById(R.id.ly_beauty).performClick();
        assertEquals(SeckillDetialActivity.class.getName(), shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
        // This tile swaps in the second panel, whose flow layout the next assertions expect to
        // hold eight tag views.
        sale.findViewById(R.id.ly_tom).performClick();
        assertEquals(View.VISIBLE, sale.findViewById(R.id.ly_second).getVisibility());
        assertEquals(8, ((ViewGroup) sale.findViewById(R.id.id_flowlayout)).getChildCount());
        // Back returns from the tag panel to the main panel.
        sale.findViewById(R.id.ly_back).performClick();
        assertEquals(View.VISIBLE, sale.findViewById(R.id.ly_main).getVisibility());
    }

    @Test
    public void realNameDialogsSubmitTheIdentity() throws Exception {
        // Logs in member 2 so the dialogs' backend calls carry a valid session; the token is
        // reused as the presenter's order number.
        String token = logIn("13800000002");
        // Serves only as a host Activity for the dialogs.
        Activity screen = Robolectric.buildActivity(GMSFillProfession.class).setup().get();
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements BillView, records the name of every method the presenter
        // calls and returns null, so the test can check which callbacks fired.
        MemberView.BillView view = (MemberView.BillView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MemberView.BillView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
        AgentPresenter presenter = new AgentPresenter(view);
        presenter.setOrderNo(token);

        // Confirming the reminder opens the identity form, which then becomes the latest dialog.
        ReminderDialog.showDialog(presenter, screen);
        ShadowDialog.getLatestDialog().findViewById(R.id.reminder_btn_ok).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.infor_edt_name)).setText("李四");
        ((EditText) form.findViewById(R.id.infor_edt_idcn)).setText("110101199001011230");   // wrong check digit
        form.findViewById(R.id.infor_btn_ok).performClick();
        // A number with a bad check digit is refused and the form stays open.
        assertTrue(form.isShowing());
        ((EditText) form.findViewById(R.id.infor_edt_idcn)).setText("110101199001011237");
        form.findViewById(R.id.infor_btn_ok).performClick();
        // With a valid number the presenter reports success through showIsVerified.
        assertTrue(waitFor(() -> calls.contains("showIsVerified")));
        // On success the form is closed and showError was never called.
        assertTrue(!form.isShowing() && !calls.contains("showError"));
    }

    @Test
    public void serverAddressDialogSwitchesAndKeepsTheBaseUrl() throws Exception {
        // A second backend on its own URL; the finally block stops it even when an assertion
        // fails.
        Backend other = new Backend();
        String url = other.start();
        try {
            Activity screen = Robolectric.buildActivity(GMSFillProfession.class).setup().get();
            SelectIpDialog.create(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edtIp)).setText(url);
            // Confirming the dialog stores the typed URL under "user_url" in the login
            // preferences.
            dialog.findViewById(R.id.btnIp).performClick();
            assertEquals(url, AppHelper.getLoginPreferences(app).getString("user_url", ""));   // what LaunchActivity reads
            // With the rule's backend stopped, a successful login can only have reached the other
            // server; logIn returns null when no response arrives.
            server.backend.stop();
            assertNotNull("the app now talks to the other server", logIn("13800000001"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void albumPickerReturnsTheChosenImage() throws Exception {
        File dir = folder.newFolder("DCIM");
        File a = new File(dir, "a.jpg"), b = new File(dir, "b.png");
        // Both files are empty; only their paths matter to the provider.
        assertTrue(a.createNewFile() && b.createNewFile());
        // The provider reads this static array on every query, so it must be set before the album
        // screen queries.
        Media.paths = new String[]{a.getPath(), b.getPath()};
        // Registers Media under the media store's authority, so the screen's image query resolves
        // to it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Makes Environment report external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // The total label reads "2张" once both images were found.
        assertTrue(waitFor(() -> "2张".equals(((TextView) album.findViewById(R.id.id_total_count)).getText().toString())));
        album.findViewById(R.id.id_bottom_layout).performClick();   // the folder picker lists the folder
        ListView dirs = ShadowDialog.getLatestDialog().findViewById(R.id.id_list_dir);
        // Both files share one folder, so the picker lists exactly one row.
        assertTrue(waitFor(() -> dirs.getChildCount() == 1));
        dirs.performItemClick(dirs.getChildAt(0), 0, 0);
        GridView grid = album.findViewById(R.id.album_gridView);
        assertTrue(waitFor(() -> grid.getChildCount() == 2));
        // Selects one picture; the finish button is then found and clicked by its text.
        grid.getChildAt(0).findViewById(R.id.id_item_image).performClick();
        click(album.getWindow().getDecorView(), "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        ArrayList<String> chosen = shadowOf(album).getResultIntent().getStringArrayListExtra("album");
        assertEquals(1, chosen.size());
        // Either extension passes, so the check does not depend on the grid's order.
        assertTrue(chosen.get(0).endsWith(".jpg") || chosen.get(0).endsWith(".png"));
    }

    @Test
    public void fillUserInfoStubOpensTheProfessionStub() {
        GMSFillUserInfoActivity fill = Robolectric.buildActivity(GMSFillUserInfoActivity.class).setup().get();
        fill.findViewById(R.id.ed_profession).performClick();
        // Runs pending main-looper tasks so the click's start is recorded before it is read.
        idle();
        assertEquals(GMSFillProfession.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** The media store, holding the given pictures. */
    public static class Media extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; it persists between tests in the
         * same JVM.
         */
        static String[] paths = {};

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and order, returning a one-column DATA cursor
         * with a row per path; an empty array gives an empty cursor.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String p : paths) c.addRow(new Object[]{p});
            return c;
        }
        /**
         * The provider is read-only: every write does nothing and reports no rows.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * A one-element array lets the callback hand the response out of the lambda.
     */
    private String logIn(String mobile) throws Exception {
        MemberLoginResponse[] login = new MemberLoginResponse[1];
        // Errors are swallowed, so a failed login only shows up as waitFor returning false and
        // this method returning null.
        MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, mobile, "abc123").subscribe(r -> login[0] = r, e -> { });
        if (!waitFor(() -> login[0] != null)) return null;
        // Stores the login where app code reads it, so later screens act as this member.
        cn.cyrivo.ancientart_android.utils.UserInfoFiller.saveLoginInfo(UserInfoXML.getInstance(app), login[0].getMemberLoginVo());
        return login[0].getMemberLoginVo().getToken();
    }

    /** Clicks the clickable view holding the text, as a finger on it would. */
    private static void click(View root, String text) {
        // assertNotNull's message names the text that was not found.
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // Depth-first in child order; contentEquals compares characters regardless of the
        // CharSequence type, and isShown skips views hidden themselves or through an ancestor.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
