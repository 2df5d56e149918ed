/*
 * Drives the Mine account screens under Robolectric against the test backend. Each test logs in
 * one of the seeded mobiles through the shared helpers in MineMoneyJobsTest, works a screen by
 * typing and clicking, and waits on the main looper for the result. It then checks the screen, the
 * locally stored member data and what the server now holds. Server state is read back in three
 * ways: through the app's own ApiClient calls, through the backend's records of SMS codes and
 * captchas, and by reflection for stored feedback.
 */
package cn.cyrivo.ancientart_android.mine;

import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.await;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.login;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.rightButton;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.start;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.text;
import static cn.cyrivo.ancientart_android.mine.MineMoneyJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberInfoGetResponse;
import cn.cyrivo.ancientart_android.ui.mine.ChangeAccountPwdActivity;
import cn.cyrivo.ancientart_android.ui.mine.FeedbackActivity;
import cn.cyrivo.ancientart_android.ui.mine.ForgetPayPwdOneActivity;
import cn.cyrivo.ancientart_android.ui.mine.ForgetPayPwdTwoActivity;
import cn.cyrivo.ancientart_android.ui.mine.MineChangeLoginPwdActivity;
import cn.cyrivo.ancientart_android.ui.mine.MineSetPayPwdActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyAgentActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyDataActivity;
import cn.cyrivo.ancientart_android.ui.mine.RecommendationIncomeActivity;
import cn.cyrivo.ancientart_android.ui.mine.SetActivity;
import cn.cyrivo.ancientart_android.ui.mine.VipCenterActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;

/** Mine jobs (profile, passwords, broker, VIP, referral, settings and feedback), run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {
    /**
     * JUnit applies this rule around every test. The tests reach the server only through its url
     * and backend fields.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Before
    public void grant() {
        // Robolectric's application reports a permission as granted only after it is granted here.
        // Doing it before each test lets screens that check READ_PHONE_STATE see it allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void profileAndAvatarAreSavedAndShown() throws Exception {
        login("13800000001");
        cn.cyrivo.ancientart_android.global.AppConstants.uploadToken = "";   // static: a former test may have set it
        // start builds the screen through its full lifecycle and idles the main looper, so the
        // load request has already been sent.
        Activity data = start(MyDataActivity.class, null);
        // The seeded nickname of 13800000001 appearing in the field shows that the member info has
        // loaded. Typing earlier would be overwritten when it arrives.
        await(() -> "藏家张三".equals(text(data, R.id.md_edt_nickname)));
        await(() -> !cn.cyrivo.ancientart_android.global.AppConstants.uploadToken.isEmpty());   // the screen's own Qiniu token request
        type(data, R.id.md_edt_nickname, "藏家新名");
        // Opens the avatar picker dialog. The next line picks the camera entry from it.
        data.findViewById(R.id.mc_ll_editdata).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pw_btn_camera).performClick();
        // The screen starts the camera for a result. The shadow hands back that intent so the
        // reply can be matched to it.
        Intent camera = shadowOf(data).getNextStartedActivityForResult().intent;
        // An 8×8 bitmap in the "data" extra is the shape of a camera thumbnail result without an
        // output file.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(data).receiveResult(camera, Activity.RESULT_OK, photo);
        rightButton(data).performClick();
        // Saving asks for confirmation in a dialog. Nothing is sent until its confirm button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_nifty_confirm).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // 14 is the result code the screen sets for its caller after a successful save.
        assertEquals(14, shadowOf(data).getResultCode());

        UserInfoXML user = UserInfoXML.getInstance(data);
        assertEquals("藏家新名", user.getNickName());
        // The portrait URL stored locally must point under the server's own upload path, not at
        // the camera file.
        assertTrue(user.getPortraitUrl().startsWith(server.url + "data/userimage/"));
        // Reads the member back through the app's API with a blocking call, to check the server
        // kept both the nickname and the picture URL.
        MemberInfoGetResponse info = ApiClient.getService().getMemberInfo(user.getToken()).toBlocking().first();
        assertEquals("藏家新名", info.getNickname());
        assertEquals(user.getPortraitUrl(), info.getPortraitUrl());
        try (InputStream in = new URL(info.getPortraitUrl()).openStream()) {
            byte[] picture = in.readAllBytes();   // the uploaded JPEG is served where Mine loads it from
            assertEquals((byte) 0xFF, picture[0]);
            assertEquals((byte) 0xD8, picture[1]);
        }
    }

    @Test
    public void loginPasswordIsChanged() {
        login("13800000001");
        Activity change = start(MineChangeLoginPwdActivity.class, null);
        type(change, R.id.acp_edt_oldpwd, "abc123");
        type(change, R.id.acp_edt_newpwd, "xyz789");
        type(change, R.id.acp_edt_renewpwd, "xyz789");
        change.findViewById(R.id.acp_btn_commit).performClick();
        await(() -> "密码修改成功，请记住新密码！".equals(ShadowToast.getTextOfLatestToast()));
        Object[] r = {null};   // the app's password login sends the password encrypted with the mobile
        // Both the success and the error handler write into the same slot, so the wait ends on
        // either outcome. The assert then tells them apart.
        MemberManager.getInstance().memberLogin("test", "13800000001", AppHelper.encryptPassword("xyz789", "13800000001")).subscribe(x -> r[0] = x, e -> r[0] = e);
        await(() -> r[0] != null);
        assertFalse(r[0] instanceof Throwable);
    }

    @Test
    public void payPasswordIsSetChangedAndReset() throws Exception {
        login("13800000002");
        Activity set = start(MineSetPayPwdActivity.class, null);
        // The captcha has to be fetched first so the backend records a code. Only then can a
        // correct one be typed.
        type(set, R.id.register_edt_check_image_code, captcha(set));
        set.findViewById(R.id.ascp_btn_getcode).performClick();
        // The SMS code request is asynchronous. The wait ends once the backend has recorded a code
        // for this mobile.
        await(() -> server.backend.lastSmsCode("13800000002") != null);
        type(set, R.id.ascp_edt_checkcode, server.backend.lastSmsCode("13800000002"));
        type(set, R.id.ascp_edt_pwd, "112233");
        type(set, R.id.ascp_edt_repwd, "112233");
        set.findViewById(R.id.ascp_btn_commit).performClick();
        // On a successful save the screen finishes itself, which is the only sign of success this
        // step checks.
        await(set::isFinishing);
        assertTrue(UserInfoXML.getInstance(set).getIfSetAmountPassword());

        Activity change = start(ChangeAccountPwdActivity.class, null);
        // 112233 is the pay password set in the previous step, so the server accepts it as the old
        // one.
        type(change, R.id.acpp_edt_oldpwd, "112233");
        type(change, R.id.acpp_edt_newpwd, "445566");
        type(change, R.id.acpp_edt_renewpwd, "445566");
        change.findViewById(R.id.acpp_btn_commit).performClick();
        await(() -> "成功修改支付密码！".equals(ShadowToast.getTextOfLatestToast()));

        Activity forgetOne = start(ForgetPayPwdOneActivity.class, null);
        type(forgetOne, R.id.register_edt_check_image_code, captcha(forgetOne));
        // The code from the first step is still recorded for this mobile. Keeping it lets the wait
        // below recognise the newly sent one.
        String before = server.backend.lastSmsCode("13800000002");
        forgetOne.findViewById(R.id.afp1_btn_getcode).performClick();
        await(() -> !server.backend.lastSmsCode("13800000002").equals(before));
        type(forgetOne, R.id.afp1_edt_checkcode, server.backend.lastSmsCode("13800000002"));
        forgetOne.findViewById(R.id.afp1_btn_commit).performClick();
        await(forgetOne::isFinishing);
        // Step one finishes and starts step two with an intent carrying its extras. The second
        // screen is built from that same intent so it receives them.
        Intent two = shadowOf(forgetOne).getNextStartedActivity();
        Activity forgetTwo = start(ForgetPayPwdTwoActivity.class, null, two);
        type(forgetTwo, R.id.afp2_edt_newpwd, "778899");
        type(forgetTwo, R.id.afp2_edt_renewpwd, "778899");
        forgetTwo.findViewById(R.id.afp2_btn_commit).performClick();
        await(() -> "支付密码设置成功!".equals(ShadowToast.getTextOfLatestToast()));

        // the reset password is now the one the server checks
        Activity again = start(ChangeAccountPwdActivity.class, null);
        // 445566 was the password before the reset to 778899, so the server must now refuse it.
        type(again, R.id.acpp_edt_oldpwd, "445566");
        type(again, R.id.acpp_edt_newpwd, "123123");
        type(again, R.id.acpp_edt_renewpwd, "123123");
        again.findViewById(R.id.acpp_btn_commit).performClick();
        // The refusal appears in the screen's tip view, not as a toast.
        await(() -> "支付密码错误".equals(text(again, R.id.acpp_tv_errortip)));
    }

    @Test
    public void brokerIsShownAndCalled() {
        login("13800000001");
        Activity agent = start(MyAgentActivity.class, null);
        // The phone number showing means the broker data has arrived. The name is set at the same
        // time, so it is asserted without waiting.
        await(() -> "13900000000".equals(text(agent, R.id.myagent_tv_phone)));
        assertEquals("赵经纪", text(agent, R.id.myagent_tv_name));
        agent.findViewById(R.id.myagent_iv_contact).performClick();
        // peek leaves the intent in place, so the following get still returns it.
        await(() -> shadowOf(agent).peekNextStartedActivity() != null);
        Intent dial = shadowOf(agent).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());

        // Logging in again replaces the stored token, so the next screen loads 13800000002, who
        // has no broker.
        login("13800000002");
        Activity none = start(MyAgentActivity.class, null);
        await(() -> "暂未分配经纪人".equals(text(none, R.id.myagent_tv_nickname)));
    }

    @Test
    public void vipGradeAndReferralIncomeShow() {
        login("13800000001");
        Activity vip = start(VipCenterActivity.class, null);
        // The wait ends once any intent with ACTION_VIP_UPDATE has been broadcast in the app.
        // Level and progress are read straight after, so they must be on screen by then.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AppConfig.ACTION_VIP_UPDATE.equals(i.getAction())));
        assertEquals("3", text(vip, R.id.vc_tv_level));
        assertEquals("1200/3000", text(vip, R.id.vc_tv_process));   // points / the next grade's points

        Activity income = start(RecommendationIncomeActivity.class, null);
        // "2人" shows two referred members. It appears only once the server's answer is in.
        await(() -> "2人".equals(text(income, R.id.tv_recommend_num)));
        ListView orders = income.findViewById(R.id.lv_recommend);
        assertTrue(orders.getAdapter().getCount() > 0);
    }

    @Test
    public void settingsSwitchSoundClearCacheOpenPagesAndFeedbackIsStored() throws Exception {
        login("13800000001");
        Activity set = start(SetActivity.class, null);
        // The starting value is read first, so the test holds whichever way the sound setting
        // begins. One click must flip it.
        boolean sound = AppHelper.isSoundEnabled(set);
        set.findViewById(R.id.swtich_sound).performClick();
        assertEquals(!sound, AppHelper.isSoundEnabled(set));

        java.io.File junk = new java.io.File(set.getCacheDir(), "junk");
        // A 4096-byte file in the cache directory gives clearing something to remove. The size
        // label must then drop to "0B".
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        set.findViewById(R.id.set_rl_clearCache).performClick();
        await(() -> "0B".equals(text(set, R.id.tv_cache)));

        set.findViewById(R.id.check_update).performClick();
        // The update check goes to the server, which answers that no newer version exists.
        await(() -> "已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        set.findViewById(R.id.set_rl_commonqs).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        set.findViewById(R.id.set_rl_abooutus).performClick();
        Intent about = shadowOf(set).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        // Reading the first byte checks that the asset the about page uses exists and is not
        // empty.
        try (InputStream page = set.getAssets().open("aboutMe.html")) {
            assertTrue(page.read() > 0);
        }

        set.findViewById(R.id.set_rl_userfeedback).performClick();
        // The feedback screen is built from the intent the settings screen started, so it gets
        // whatever extras that screen set.
        Activity feedback = start(FeedbackActivity.class, null, shadowOf(set).getNextStartedActivity());
        type(feedback, R.id.afb_edt_content, "希望增加玉器专场");
        rightButton(feedback).performClick();
        await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The backend offers no way to read feedback, so the stored record is taken straight from
        // its store.
        assertEquals("希望增加玉器专场", storedAdvice().get(0).get("feedBack").getAsString());
    }

    /** Fetches the image captcha the screen shows (as its image loader does) and reads its code. */
    private String captcha(Activity screen) throws Exception {
        // Fetching the image makes the backend create and remember a captcha. The bytes themselves
        // are thrown away.
        try (InputStream in = new URL(AppHelper.getRandomImageUrl(screen)).openStream()) {
            in.readAllBytes();
        }
        return server.backend.lastCaptcha();
    }

    /** The feedback the stand-in stored (its store has no read path in the API). */
    @SuppressWarnings("unchecked")
    private List<com.google.gson.JsonObject> storedAdvice() throws Exception {
        // Reads the private field db of backend.Backend and calls its private all(String).
        // Renaming either breaks this helper at run time.
        java.lang.reflect.Field db = backend.Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server.backend);
        java.lang.reflect.Method all = store.getClass().getDeclaredMethod("all", String.class);
        all.setAccessible(true);
        // The cast is unchecked. It holds only while the store returns Gson JsonObjects for the
        // "advice" table.
        return (List<com.google.gson.JsonObject>) all.invoke(store, "advice");
    }
}
