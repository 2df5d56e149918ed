/*
 * Robolectric tests that drive the collection detail screen against the backend served through the
 * BackendRule field, using login, waitFor, findText and started from DiscoverAuctionsTest. Each
 * test logs a member in first. It then opens the screen through open, which blocks until the lot's
 * introduction is shown. Taps go through the real click listeners, and any screen they start is
 * read back with started and built from the captured intent to check what it shows. Assertions
 * poll with waitFor because the screen's data arrives asynchronously.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.findText;
import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.login;
import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.started;
import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.ui.mine.MyConcernActivity;

/** Collection detail jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionDetailTest {
    /**
     * JUnit applies this rule around each test method, so it must be a public instance field;
     * login and every screen load here talk to the backend it serves.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Builds the detail activity and runs it through setup() to the resumed state, with
     * createBundle(-1, collectionId) as extras. It then fails the test unless, within waitFor's
     * limit, one of two introduction texts appears under the fragment container. Callers can
     * therefore read the lot's fields right after it returns.
     */
    private static CollectionDetailActivity open(long collectionId) {
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class,
                new Intent().putExtras(CollectionDetailActivity.createBundle(-1, collectionId))).setup().get();
        assertTrue(waitFor(() -> findText(detail.findViewById(R.id.fragment_container), "纸本设色，山水立轴。") != null
                || findText(detail.findViewById(R.id.fragment_container), "纸本水墨，竹石图。") != null));
        return detail;
    }

    /**
     * Depth-first, pre-order search for the first shown view that has a click listener, so an
     * outer clickable container wins over its clickable children; returns null when there is none.
     */
    private static View clickable(View root) {
        if (root.isShown() && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * has that id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheLotItsBidsPicturesAndBidRecords() {
        login("13800000001");
        CollectionDetailActivity detail = open(1011);
        assertEquals("王翚山水立轴", text(detail, R.id.tvCollectionName));
        assertEquals("去现场", text(detail, R.id.tvBid));
        // The bid row is polled rather than read at once, because it may fill in later than the
        // introduction that open waits for.
        assertTrue(waitFor(() -> "王五".equals(text(detail, R.id.abr_tv_nickname))));
        assertEquals("出价记录 (1) :", text(detail, R.id.acs_tv_pricecount));

        // The price record row asks to start BidRecordActivity; that intent is then used to build
        // the record screen, whose list must hold exactly the one record counted above.
        detail.findViewById(R.id.asd_layout_pricerecord).performClick();
        Intent records = started(detail);
        assertEquals(BidRecordActivity.class.getName(), records.getComponent().getClassName());
        Activity recordList = Robolectric.buildActivity(BidRecordActivity.class, records).setup().get();
        assertEquals(1, ((ListView) recordList.findViewById(R.id.bid_lv)).getAdapter().getCount());

        // a tap on the picture carousel shows the pictures full screen
        clickable(detail.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content).getView()).performClick();
        // started pops the next queued start request, so the BidRecordActivity intent taken
        // earlier is no longer in the queue and this call gets the carousel's request.
        Intent large = started(detail);
        assertEquals(LargePictureActivity.class.getName(), large.getComponent().getClassName());
        Activity pictures = Robolectric.buildActivity(LargePictureActivity.class, large).setup().get();
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void theIntroductionComesBackWhenTheScreenIsRecreated() {
        login("13800000001");
        // The controller is kept, not just the activity, so the same screen can be recreated;
        // controller.get() is called again after recreate because recreate puts a new activity
        // instance behind it.
        ActivityController<CollectionDetailActivity> controller = Robolectric.buildActivity(CollectionDetailActivity.class,
                new Intent().putExtras(CollectionDetailActivity.createBundle(-1, 1011))).setup();
        assertTrue(waitFor(() -> findText(controller.get().findViewById(R.id.fragment_container), "纸本设色，山水立轴。") != null));
        // recreate saves state, destroys the activity and builds a new one; the second wait checks
        // that the introduction is shown again in the new instance.
        controller.recreate();
        assertTrue(waitFor(() -> findText(controller.get().findViewById(R.id.fragment_container), "纸本设色，山水立轴。") != null));
    }

    @Test
    public void likeAndFollowShowInTheCountAndInMyFollows() {
        login("13800000001");
        CollectionDetailActivity detail = open(1012);
        // Lot 1012 starts at 3 likes, so one tap must raise the shown count to 4 once the backend
        // answers.
        assertEquals("赞(3)", text(detail, R.id.tvPraise));
        detail.findViewById(R.id.llPraise).performClick();
        assertTrue(waitFor(() -> "赞(4)".equals(text(detail, R.id.tvPraise))));
        // The follow tap is not waited on here; the poll on the follows list below is what
        // confirms that it reached the backend.
        detail.findViewById(R.id.llConcern).performClick();

        MyConcernActivity follows = Robolectric.buildActivity(MyConcernActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.acl_lv_concern);
        // Waiting until the followed lot's name is shown also makes sure row 0 has a bound view
        // holder, which the unfollow tap below needs.
        assertTrue(waitFor(() -> findText(list, "郑板桥墨竹") != null));
        // unfollow from the list
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dl_tv).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, follows.findViewById(R.id.fc_ll_nodata).getVisibility());
    }

    @Test
    public void aCommentSentAppearsInTheList() {
        login("13800000001");
        CollectionDetailActivity detail = open(1011);
        // The comment tab swaps what the fragment container shows; an existing comment must load
        // before a new one is sent, so the list is known to be on screen.
        detail.findViewById(R.id.tvTabComment).performClick();
        assertTrue(waitFor(() -> findText(detail.findViewById(R.id.fragment_container), "笔墨精到，品相很好。") != null));
        ((EditText) detail.findViewById(R.id.edtComment)).setText("设色清雅，值得收藏");
        // Sending must both add the text to the list and empty the input field; the field is
        // checked only after the wait, once the send has finished.
        detail.findViewById(R.id.tvSendComment).performClick();
        assertTrue(waitFor(() -> findText(detail.findViewById(R.id.fragment_container), "设色清雅，值得收藏") != null));
        assertEquals("", text(detail, R.id.edtComment));
    }

    @Test
    public void shareOpensTheSheetAndAnswersNotShared() {
        login("13800000001");
        // READ_PHONE_STATE is granted before the screen opens, so the share path runs with that
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CollectionDetailActivity detail = open(1011);
        detail.findViewById(R.id.tvShare).performClick();
        // The share sheet is found by polling the type of ShadowDialog's latest dialog; the toast
        // after the WeChat tap is read straight away, without a wait.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_share_wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
