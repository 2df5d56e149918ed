/*
 * Drives the app's account screens under Robolectric against a fresh Backend that BackendRule
 * starts for each test. Each test builds screens itself with open, fills fields with type and
 * presses buttons with click, then follows navigation by taking intents from the application's
 * queue of started activities with awaitStart. Screens that return a result are built separately,
 * so their result is handed back by hand with receiveResult, using the intent kept in started.
 * Captchas and SMS codes are read back from the Backend, and outcomes are checked through field
 * errors, the latest toast, the stored token and the login preferences. await and click both idle
 * the main looper so that replies from background threads reach the screens.
 */
package cn.cyrivo.ancientart_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.FillInfo;
import cn.cyrivo.ancientart_android.ui.account.FillInfoAuctionNoticeDialogActivity;
import cn.cyrivo.ancientart_android.ui.account.FillInfoReminderActivity;
import cn.cyrivo.ancientart_android.ui.account.FillInfoSuccessDialogActivity;
import cn.cyrivo.ancientart_android.ui.account.FillUserInfoActivity;
import cn.cyrivo.ancientart_android.ui.account.FindPwdActivity;
import cn.cyrivo.ancientart_android.ui.account.FindPwdTwoActivity;
import cn.cyrivo.ancientart_android.ui.account.GMSProfessionSelectActivity;
import cn.cyrivo.ancientart_android.ui.account.GMSRegisterActivity;
import cn.cyrivo.ancientart_android.ui.account.GMSRegisterThreeActivity;
import cn.cyrivo.ancientart_android.ui.account.GMSRegisterTwoActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.account.ProtocolDialogActivity;
import cn.cyrivo.ancientart_android.ui.account.RegisterActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.SetActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.rong.imlib.RongIMClient;

/** Account jobs through the real screens and presenters against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Before each test the rule clears the UserInfoXML singleton, starts a Backend and points the
     * saved login URL, AppConstants.userUrl and ApiClient at it; after the test it stops the
     * Backend.
     */
    @Rule
    public BackendRule server = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test and again inside the social-login test to restore the storage
     * permissions it denies; the device id gives TelephonyManager a value to return.
     */
    @Before
    public void device() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("standin-device");
    }

    // ---- helpers ----

    /** Runs the main looper until the condition holds (Rx io threads answer in between), at most 8 s. */
    static void await(String what, BooleanSupplier done) {
        // The deadline is 8 s of wall time; each round runs the main looper's queued tasks before
        // checking, so a condition that already holds returns without any sleep.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The latest toast is often the app's own error text, so it is put in the failure
            // message.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            // A zero or negative wait means the throttle window has already passed; an interrupt
            // becomes an AssertionError, so callers need no throws clause.
            if (ms > 0) Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Holds the last intent awaitStart matched; register and the profile test pass it to
     * receiveResult as the request that a result answers.
     */
    private Intent started;

    /** Waits for the next activity the app starts and returns it when it is of that class. */
    private Intent awaitStart(Class<? extends Activity> cls) {
        // Each round drains the whole queue and drops intents of other classes, so an earlier
        // start such as MainActivity does not block the one sought; dropped starts are gone for
        // any later check.
        await("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    started = i;
                    return true;
                }
            }
            return false;
        });
        // The match is returned through the field because the lambda cannot assign a local
        // variable of this method.
        return started;
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks pass BaseActivity.clicks' 500 ms throttle, so a repeated click waits it out. */
    static void click(Activity a, int id) {
        // Idling first lets the effects of earlier input settle before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.findViewById(id);
        // The tag under the key R.id.login_btn_login holds the time of the test's last click on
        // this view; the id only serves as a tag key, so this works on any view. A click 200 ms
        // after the previous one sleeps 600 - 200 = 400 ms; one after 700 ms gets -100 and does
        // not sleep.
        Long last = (Long) v.getTag(R.id.login_btn_login);
        if (last != null) sleep(600 - (System.currentTimeMillis() - last));
        v.setTag(R.id.login_btn_login, System.currentTimeMillis());
        // A disabled or unclickable view fails here instead of the click doing nothing.
        assertTrue("clickable", v.isClickable() && v.isEnabled());
        // performClick returns true only when a click listener ran.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CharSequence error(Activity a, int id) {
        // Null while the field shows no error, which waits use as the signal that nothing has been
        // refused yet.
        return ((TextView) a.findViewById(id)).getError();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity; returns the login screen. */
    private LoginActivity login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.login_edt_phone, mobile);
        type(login, R.id.login_edt_pwd, password);
        click(login, R.id.login_btn_login);
        return login;
    }

    /** Registers a new mobile through the three registration steps; ends in Main. */
    private void register(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.login_btn_register);
        GMSRegisterActivity one = open(GMSRegisterActivity.class, awaitStart(GMSRegisterActivity.class));
        // The screen requests its image captcha on opening; waiting until the Backend has issued
        // one avoids typing null.
        await("captcha shown", () -> server.backend.lastCaptcha() != null);
        type(one, R.id.edit_mobile_register, mobile);
        type(one, R.id.edt_code_result, server.backend.lastCaptcha());
        click(one, R.id.tv_next_register);

        GMSRegisterTwoActivity two = open(GMSRegisterTwoActivity.class, awaitStart(GMSRegisterTwoActivity.class));
        assertEquals(mobile, ((TextView) two.findViewById(R.id.tv_mobile)).getText().toString());
        // No click follows: entering the SMS code is enough to reach step three, which awaitStart
        // expects next.
        type(two, R.id.checkcode_edit, server.backend.lastSmsCode(mobile));

        GMSRegisterThreeActivity three = open(GMSRegisterThreeActivity.class, awaitStart(GMSRegisterThreeActivity.class));
        type(three, R.id.edit_nick_register, "新会员");
        type(three, R.id.edit_psw_register, password);
        click(three, R.id.register_tv_readprotocol);
        ProtocolDialogActivity terms = open(ProtocolDialogActivity.class, awaitStart(ProtocolDialogActivity.class));
        ViewGroup agree = terms.findViewById(R.id.header_layout_rightview_container);
        assertTrue(agree.findViewById(R.id.header_layout_imagebuttonlayout).performClick());
        // The terms screen's result code and intent are delivered to step three by hand, with the
        // intent that started it as the request.
        shadowOf(three).receiveResult(started, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        assertTrue(((CheckBox) three.findViewById(R.id.register_cb_protocol)).isChecked());
        click(three, R.id.tv_complete_register);
        // Completing registration shows a popup; pressing its OK button leads to MainActivity.
        await("broker popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.pop_btn_ok).performClick());
        awaitStart(MainActivity.class);
    }

    // ---- register a new account ----

    @Test
    public void registerNewMobileLogsIn() {
        register("13912345678", "pass88");
        assertTrue(UserInfoXML.getInstance(app).getToken().length() > 0);
        assertEquals("13912345678", AppHelper.getLoginPreferences(app).getString("user_mobile", ""));

        // Logging in again with the same mobile and password shows that the registration reached
        // the Backend.
        login("13912345678", "pass88");
        awaitStart(MainActivity.class);
    }

    // ---- log in with mobile and password ----

    @Test
    public void loginRemembersCredentialsAndOpensMain() {
        LoginActivity login = login("13800000001", "abc123");
        awaitStart(MainActivity.class);
        // A successful login finishes the login screen as MainActivity starts.
        assertTrue(login.isFinishing());
        UserInfoXML user = UserInfoXML.getInstance(app);
        assertTrue(user.getToken().length() > 0);
        assertEquals("13800000001", AppHelper.getLoginPreferences(app).getString("user_mobile", ""));
        assertEquals("abc123", AppHelper.getLoginPreferences(app).getString("user_pwd", ""));

        // the next login screen shows the remembered credentials; flag 13 returns to the lot, 21 to the live room
        LoginActivity again = open(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtras(LoginActivity.createArguments(13, 1021)));
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.login_edt_phone)).getText().toString());
        assertEquals("abc123", ((EditText) again.findViewById(R.id.login_edt_pwd)).getText().toString());
        click(again, R.id.login_btn_login);
        // getLongExtra defaults to 0, so a missing extra fails against 1021 rather than passing.
        assertEquals(1021, awaitStart(CollectionDetailActivity.class).getLongExtra("collectionId", 0));

        LoginActivity live = open(LoginActivity.class, new Intent(app, LoginActivity.class)
                .putExtras(LoginActivity.createArguments(21, 101)));
        click(live, R.id.login_btn_login);
        awaitStart(SpecialPerformanceActivity.class);
    }

    @Test
    public void wrongPasswordAndUnknownMobileShowUnderTheFields() {
        // wrong1 has six characters and passes the local length rule, so this refusal comes from
        // the Backend.
        LoginActivity login = login("13800000001", "wrong1");
        await("password error", () -> error(login, R.id.login_edt_pwd) != null);
        assertEquals("密码错误!", error(login, R.id.login_edt_pwd).toString());
        // The token stays empty because BackendRule cleared the stored member before the test and
        // the login failed.
        assertEquals("", UserInfoXML.getInstance(app).getToken());

        type(login, R.id.login_edt_phone, "13911112222");
        click(login, R.id.login_btn_login);
        await("mobile error", () -> error(login, R.id.login_edt_phone) != null);
        assertEquals("该用户未注册!", error(login, R.id.login_edt_phone).toString());
        // Neither refusal may have started any activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ---- log out, or be forced out ----

    @Test
    public void logoutFromSettingsAndForcedLogoutOpenLogin() {
        login("13800000001", "abc123");
        awaitStart(MainActivity.class);
        SetActivity set = open(SetActivity.class, new Intent(app, SetActivity.class));
        click(set, R.id.set_btn_exit);
        // The latest dialog is the confirmation opened by the exit button; confirming it must
        // clear the token and start LoginActivity.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.widget_nifty_message)).getText().toString());
        assertTrue(confirm.findViewById(R.id.widget_nifty_confirm).performClick());
        awaitStart(LoginActivity.class);
        assertEquals("", UserInfoXML.getInstance(app).getToken());
        assertTrue(set.isFinishing());

        // RongIM reports this account signed in on another device: every screen sends the user to login
        LoginActivity login = login("13800000001", "abc123");
        awaitStart(MainActivity.class);
        // The connection status callback is called directly, as the messaging client would call
        // it; the expected toast is the app's force_logout string.
        login.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertEquals(app.getString(R.string.force_logout), toast());
        awaitStart(LoginActivity.class);

        // a token the server no longer knows ("token失效") sends the user to login from Mine
        UserInfoXML.getInstance(app).setToken("stale-token");
        // Cleared so the toast checked after opening Mine must come from this step and not from
        // the kick-off above, which showed the same text.
        ShadowToast.reset();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Opening the Mine tab sends a request with the stale token, which the Backend refuses.
        click(main, R.id.main_rl_mine);
        awaitStart(LoginActivity.class);
        assertEquals(app.getString(R.string.force_logout), toast());
    }

    // ---- reset a forgotten login password ----

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.login_btn_forget);
        FindPwdActivity one = open(FindPwdActivity.class, awaitStart(FindPwdActivity.class));
        await("captcha shown", () -> server.backend.lastCaptcha() != null);
        type(one, R.id.findpwd_edt_user, "13800000002");
        type(one, R.id.register_edt_check_image_code, server.backend.lastCaptcha());
        // Asking for a code needs both the mobile and the image captcha from the Backend.
        click(one, R.id.findpwd_btn_getcode);
        // Waits until the Backend has recorded an SMS code for this mobile, which is then typed
        // into the form.
        await("sms sent", () -> server.backend.lastSmsCode("13800000002") != null);
        type(one, R.id.findpwd_edt_checkcode, server.backend.lastSmsCode("13800000002"));
        click(one, R.id.findpwd_btn_commit);

        FindPwdTwoActivity two = open(FindPwdTwoActivity.class, awaitStart(FindPwdTwoActivity.class));
        type(two, R.id.afp2_edt_newpwd, "new456");
        type(two, R.id.afp2_edt_renewpwd, "new456");
        click(two, R.id.afp2_btn_commit);
        awaitStart(LoginActivity.class);
        assertEquals("登录密码设置成功", toast());

        // The old password must now be refused under its field, while the new one leads to
        // MainActivity.
        LoginActivity old = login("13800000002", "abc123");
        await("old password refused", () -> error(old, R.id.login_edt_pwd) != null);
        login("13800000002", "new456");
        awaitStart(MainActivity.class);
    }

    // ---- complete the member profile a bid asks for ----

    @Test
    public void bidAsksForTheProfileWhichIsCompletedAndSaved() {
        login("13800000002", "abc123");
        awaitStart(MainActivity.class);
        CollectionDetailActivity detail = open(CollectionDetailActivity.class,
                new Intent(app, CollectionDetailActivity.class).putExtras(CollectionDetailActivity.createBundle(11, 1021)));
        // Each round also takes one entry from the started-activity queue, so starts made while
        // the lot loads are dropped; the wait ends once the bid layout is shown.
        await("lot shown", () -> { shadowOf(app).getNextStartedActivity(); return detail.findViewById(R.id.llLayoutBid).isShown(); });
        click(detail, R.id.llLayoutBid);

        FillInfoReminderActivity reminder = open(FillInfoReminderActivity.class, awaitStart(FillInfoReminderActivity.class));
        click(reminder, R.id.tv_next);
        // Pressing next before the auction notice is agreed only shows this toast and starts
        // nothing that is checked.
        assertEquals("您未同意拍卖须知", toast());
        click(reminder, R.id.register_tv_readprotocol);
        FillInfoAuctionNoticeDialogActivity notice = open(FillInfoAuctionNoticeDialogActivity.class,
                awaitStart(FillInfoAuctionNoticeDialogActivity.class));
        click(notice, R.id.tv_read_agree);
        // The notice screen's result is delivered to the reminder by hand; the checkbox must then
        // be ticked.
        shadowOf(reminder).receiveResult(started, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertTrue(((CheckBox) reminder.findViewById(R.id.cb_auction_nitice)).isChecked());
        click(reminder, R.id.tv_next);

        FillInfo form = open(FillInfo.class, awaitStart(FillInfo.class));
        // The save button starts out not clickable, before name, gender and profession are filled
        // in.
        assertTrue(!form.findViewById(R.id.tv_save_data).isClickable());
        type(form, R.id.edt_name, "李四");
        click(form, R.id.tv_man);
        click(form, R.id.ly_profession_select);
        GMSProfessionSelectActivity picker = open(GMSProfessionSelectActivity.class, awaitStart(GMSProfessionSelectActivity.class));
        ListView list = picker.findViewById(R.id.lv_profession);
        // Clicks the child at position 4, the fifth visible row, with id 4; the picker's result is
        // forwarded below, and the profession field must then show the expected text.
        list.performItemClick(list.getChildAt(4), 4, 4);
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("金融", ((EditText) form.findViewById(R.id.ed_profession)).getText().toString());
        click(form, R.id.tv_save_data);
        awaitStart(FillInfoSuccessDialogActivity.class);

        // the server now holds the profile: the same bid no longer asks for it
        click(detail, R.id.llLayoutBid);
        sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertTrue(!FillInfoReminderActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    // ---- QQ and WeChat log-in (the sign-in services answer not installed / cancelled) ----

    @Test
    public void qqAndWeChatSignInNotInstalledOrCancelledLeaveLoginUsable() {
        // Without storage permission the QQ button only shows a toast, and the login button stays
        // enabled.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity denied = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(denied, R.id.login_qq);
        assertEquals("请在应用中进行存储权限的获取！", toast());
        assertTrue(denied.findViewById(R.id.login_btn_login).isEnabled());
        // Grants the permissions again so the rest of the test runs with them.
        device();

        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.login_qq);
        // With no sign-in apps installed, both buttons answer with a toast and leave the form
        // usable.
        assertEquals("您善未安装QQ客户端，请确认", toast());
        assertTrue(login.findViewById(R.id.login_btn_login).isEnabled());
        click(login, R.id.login_weixin);
        assertEquals("您善未安装微信客户端，请确认", toast());

        // Registering package infos makes the package manager report both apps installed, so the
        // buttons move on to the sign-in attempt itself.
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        click(login, R.id.login_qq);
        assertEquals("您取消了QQ授权登录！", toast());
        assertTrue(login.findViewById(R.id.login_btn_login).isEnabled());
        click(login, R.id.login_weixin);
        assertEquals("正在授权微信，请耐心等候！", toast());
        assertTrue(login.findViewById(R.id.login_btn_login).isEnabled());

        // WeChat's answer to a sign-in the user cancelled comes back through WXEntryActivity
        LoginActivity.setInputsEnabled(false);
        // Only create is run; onResp is then called directly with a cancelled SendAuth response.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("您取消了微信授权登录！", toast());
        assertTrue(login.findViewById(R.id.login_btn_login).isEnabled());
        assertTrue(entry.isFinishing());
    }

    // ---- bind a mobile to a new QQ account ----

    @Test
    public void bindMobileToNewQqAccountCreatesAndLogsIn() {
        Intent intent = new Intent(app, FillUserInfoActivity.class)
                .putExtras(FillUserInfoActivity.buildArguments("qq-open-1", "qq-token", "standin", "3", "", "QQ昵称"));
        FillUserInfoActivity fill = open(FillUserInfoActivity.class, intent);
        assertEquals("QQ昵称", ((EditText) fill.findViewById(R.id.afu_edt_nickname)).getText().toString());
        await("captcha shown", () -> server.backend.lastCaptcha() != null);
        type(fill, R.id.afu_edt_user, "13955556666");
        type(fill, R.id.afu_edt_psw, "bind77");
        type(fill, R.id.register_edt_check_image_code, server.backend.lastCaptcha());
        click(fill, R.id.afu_tv_getcode);
        await("sms sent", () -> server.backend.lastSmsCode("13955556666") != null);
        type(fill, R.id.afu_edt_checkcode, server.backend.lastSmsCode("13955556666"));
        ViewGroup right = fill.findViewById(R.id.header_layout_rightview_container);
        // The header's right button submits the form; the popup it leads to must be confirmed
        // before MainActivity starts.
        assertTrue(right.findViewById(R.id.header_layout_imagebuttonlayout).performClick());
        await("broker popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btn_ok).performClick());
        awaitStart(MainActivity.class);
        assertTrue(UserInfoXML.getInstance(app).getToken().length() > 0);

        login("13955556666", "bind77");
        awaitStart(MainActivity.class);
    }

    // ---- the Mine header is refreshed by token login ----

    @Test
    public void mineHeaderIsRefreshedByTokenLogin() {
        login("13800000001", "abc123");
        awaitStart(MainActivity.class);
        // Emptying the stored nickname means the nickname shown afterwards must have come from the
        // Backend.
        UserInfoXML.getInstance(app).setNickName("");
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        click(main, R.id.main_rl_mine);
        await("nickname from the server", () -> main.findViewById(R.id.mc_tv_nickname) != null
                && "藏家张三".equals(((TextView) main.findViewById(R.id.mc_tv_nickname)).getText().toString()));
        // The account line must show the mobile with its middle four digits masked.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.mc_tv_account)).getText().toString());
        assertEquals("VIP 3", ((TextView) main.findViewById(R.id.mc_iv_viplevel)).getText().toString());
    }

    // ---- one-page registration ----

    @Test
    public void onePageRegistrationCreatesTheAccount() {
        RegisterActivity reg = open(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        await("captcha shown", () -> server.backend.lastCaptcha() != null);
        type(reg, R.id.register_edt_user, "13977778888");
        type(reg, R.id.register_edt_check_image_code, server.backend.lastCaptcha());
        click(reg, R.id.register_btn_getcode);
        await("sms sent", () -> server.backend.lastSmsCode("13977778888") != null);
        type(reg, R.id.register_edt_name, "王五");
        type(reg, R.id.register_edt_nickname, "小王");
        type(reg, R.id.register_edt_pwd, "one111");
        type(reg, R.id.register_edt_repwd, "one111");
        type(reg, R.id.register_edt_checkcode, server.backend.lastSmsCode("13977778888"));
        ViewGroup right = reg.findViewById(R.id.header_layout_rightview_container);
        type(reg, R.id.register_edt_identity, "abcdef");   // not an ID number: refused under its field
        assertTrue(right.findViewById(R.id.header_layout_imagebuttonlayout).performClick());
        // The format check happens without a request, so the error is there right after the click.
        assertEquals("身份证号码应为18位或15位", error(reg, R.id.register_edt_identity).toString());
        // An 18-character number passes the format check, and submission goes on to the popup.
        type(reg, R.id.register_edt_identity, "110101199003071233");
        assertTrue(right.findViewById(R.id.header_layout_imagebuttonlayout).performClick());
        await("broker popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_btn_ok).performClick());
        awaitStart(MainActivity.class);

        login("13977778888", "one111");
        awaitStart(MainActivity.class);
    }

    // ---- the field checks of these screens ----

    @Test
    public void fieldChecksStopBadInput() {
        // The empty mobile is refused locally, so the error is present as soon as login returns.
        LoginActivity login = login("", "abc123");
        assertEquals("请输入手机号", error(login, R.id.login_edt_phone).toString());
        type(login, R.id.login_edt_phone, "13800000001");
        // Three characters are fewer than the six the password rule asks for.
        type(login, R.id.login_edt_pwd, "abc");
        click(login, R.id.login_btn_login);
        assertEquals("密码长度为6-16位", error(login, R.id.login_edt_pwd).toString());

        // reset password: a code of the wrong length, then a wrong code
        FindPwdActivity find = open(FindPwdActivity.class, new Intent(app, FindPwdActivity.class));
        await("captcha shown", () -> server.backend.lastCaptcha() != null);
        type(find, R.id.findpwd_edt_user, "13800000001");
        type(find, R.id.register_edt_check_image_code, server.backend.lastCaptcha());
        click(find, R.id.findpwd_btn_getcode);
        await("sms sent", () -> server.backend.lastSmsCode("13800000001") != null);
        // Three digits fall outside the four to six digits allowed, so no request is sent.
        type(find, R.id.findpwd_edt_checkcode, "123");
        click(find, R.id.findpwd_btn_commit);
        assertEquals("请输入4~6位的数字验证码", error(find, R.id.findpwd_edt_checkcode).toString());
        // Picks a six-digit code that must differ from the one the Backend sent: 111111 if it sent
        // 000000, otherwise 000000.
        type(find, R.id.findpwd_edt_checkcode, "000000".equals(server.backend.lastSmsCode("13800000001")) ? "111111" : "000000");
        click(find, R.id.findpwd_btn_commit);
        await("wrong code refused", () -> "验证码错误".equals(String.valueOf(error(find, R.id.findpwd_edt_checkcode))));

        // a wrong image captcha gets no SMS
        GMSRegisterActivity reg = open(GMSRegisterActivity.class, new Intent(app, GMSRegisterActivity.class));
        type(reg, R.id.edit_mobile_register, "13966660000");
        // A wrong image captcha must leave the Backend without any SMS code for this mobile.
        type(reg, R.id.edt_code_result, "999");
        click(reg, R.id.tv_next_register);
        await("captcha refused", () -> "图片验证码错误".equals(toast()));
        assertEquals(null, server.backend.lastSmsCode("13966660000"));

        // registration step 2: a wrong SMS code does not lead on
        ShadowToast.reset();
        GMSRegisterTwoActivity two = open(GMSRegisterTwoActivity.class, new Intent(app, GMSRegisterTwoActivity.class)
                .putExtra("phone", "13800000001").putExtra("imgCode", "7"));
        // The same wrong-code choice as above; typing alone triggers the check, with no click.
        type(two, R.id.checkcode_edit, "000000".equals(server.backend.lastSmsCode("13800000001")) ? "111111" : "000000");
        await("wrong code refused", () -> "验证码错误".equals(toast()));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // binding a mobile: empty mobile, then a short code
        FillUserInfoActivity fill = open(FillUserInfoActivity.class, new Intent(app, FillUserInfoActivity.class)
                .putExtras(FillUserInfoActivity.buildArguments("qq-open-2", "qq-token", "standin", "3", "", "")));
        // The header's right button submits; with an empty mobile the error appears on the mobile
        // field.
        ViewGroup submit = fill.findViewById(R.id.header_layout_rightview_container);
        assertTrue(submit.findViewById(R.id.header_layout_imagebuttonlayout).performClick());
        assertEquals("请输入手机号", error(fill, R.id.afu_edt_user).toString());
        type(fill, R.id.afu_edt_user, "13966660000");
        type(fill, R.id.afu_edt_checkcode, "12");
        assertTrue(submit.findViewById(R.id.header_layout_imagebuttonlayout).performClick());
        // The check of the two-digit code is expected to put its message on the mobile field.
        assertEquals("请入4~6位的数字验证码！", error(fill, R.id.afu_edt_user).toString());

        // new password and its repetition must agree
        FindPwdTwoActivity reset = open(FindPwdTwoActivity.class, new Intent(app, FindPwdTwoActivity.class)
                .putExtras(FindPwdTwoActivity.buildArguments(1, "13800000001")));
        type(reset, R.id.afp2_edt_newpwd, "new456");
        type(reset, R.id.afp2_edt_renewpwd, "new457");
        click(reset, R.id.afp2_btn_commit);
        // The mismatch shows under the repeat field and no activity is started.
        assertEquals("两次密码输入不一致，请重新输入！", error(reset, R.id.afp2_edt_renewpwd).toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
