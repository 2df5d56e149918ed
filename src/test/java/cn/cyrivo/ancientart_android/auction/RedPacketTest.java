package cn.cyrivo.ancientart_android.auction;

import static cn.cyrivo.ancientart_android.auction.LiveRoomTest.login;
import static cn.cyrivo.ancientart_android.auction.LiveRoomTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.ui.auction.RedPackageDialogActivity;
import cn.cyrivo.ancientart_android.ui.auction.RedPackagesListActivity;
import com.evlador.library.app.App;

/** Outside the live room: the red-packet screen opened from a message, and the list of who got what. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    @Rule
    public BackendRule server = new BackendRule();

    static <T extends Activity> T open(Class<T> type, android.os.Bundle args) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(args)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void grabsFromAMessageAndSeesTheList() {
        // a member without a portrait got one first: the list shows the default head for them
        String other = LotBidTest.await(MemberManager.getInstance().memberLogin(App.CLIENT_TYPE, "13800000003", "abc123")).getMemberLoginVo().getToken();
        LotBidTest.await(ApiRequest.getRedPacket(1, other, 1));
        login("13800000001");
        // a screening packet (status 1): open it, then see who got what
        RedPackageDialogActivity packet = open(RedPackageDialogActivity.class, RedPackageDialogActivity.buildArgs(1, 1, 1));
        packet.findViewById(R.id.prp_ll_firststep).performClick();
        waitFor(() -> "20.00".equals(text(packet, R.id.prp_tv_money)));
        assertEquals("恭喜！本次抢到", text(packet, R.id.prp_tv_tip));
        packet.findViewById(R.id.prp_btn_rplist).performClick();
        Intent next = shadowOf(packet).getNextStartedActivity();
        assertEquals(RedPackagesListActivity.class.getName(), next.getComponent().getClassName());
        RedPackagesListActivity list = Robolectric.buildActivity(RedPackagesListActivity.class, next).setup().get();
        waitFor(() -> text(list, R.id.arp_tv_state).length() > 0);
        assertEquals("领取2/5个 (总金额：100.00)", text(list, R.id.arp_tv_state));
        assertEquals("20.00", text(list, R.id.arp_tv_money));

        // an invite/recommend packet (status 4) skips the check and pays its fixed amount
        RedPackageDialogActivity recommend = open(RedPackageDialogActivity.class, RedPackageDialogActivity.buildArgs(4, 1, 0));
        recommend.findViewById(R.id.prp_ll_firststep).performClick();
        waitFor(() -> "8.00".equals(text(recommend, R.id.prp_tv_money)));

        // a packet already gone (status 2) shows the miss at once
        RedPackageDialogActivity missed = open(RedPackageDialogActivity.class, RedPackageDialogActivity.buildArgs(2, 1, 1));
        assertEquals("很遗憾！没抢到", text(missed, R.id.prp_tv_tip));
    }
}
