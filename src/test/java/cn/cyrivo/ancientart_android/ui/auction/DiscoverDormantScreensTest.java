/*
 * Each test builds one screen directly, or hosts HomePageFragment in a bare FragmentActivity. It
 * then waits for the screen's asynchronous load with waitFor and checks the views, the intents or
 * the state restored after recreation. The home preview tests share one path: a tap on the
 * fragment's right title opens its preview part, whose date tabs and child lists are then
 * inspected. Only the points test logs a member in; the rest run logged out.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.findText;
import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.login;
import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.started;
import static cn.cyrivo.ancientart_android.ui.auction.DiscoverAuctionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.cyrivo.ancientart_android.BackendRule;
import cn.cyrivo.ancientart_android.R;
import com.evlador.library.storage.PreferenceUtil;
import cn.cyrivo.ancientart_android.ui.mine.IntegrateDetailActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyIntegrateActivity;

/** Dormant screens (nothing in the app opens these screens), started directly. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverDormantScreensTest {
    /**
     * JUnit applies this rule around each test method; the screens here load their data from the
     * backend it serves.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void pointsShowTheMembersTotalAndOpenTheDetails() {
        login("13800000001");
        Activity points = Robolectric.buildActivity(MyIntegrateActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tv_integrate_amount);
        assertTrue(waitFor(() -> "1200".contentEquals(total.getText())));
        points.findViewById(R.id.ly_integrate_details).performClick();
        Intent details = started(points);
        assertEquals(IntegrateDetailActivity.class.getName(), details.getComponent().getClassName());
        // Building the details screen from the captured intent checks only that it sets up without
        // throwing.
        Robolectric.buildActivity(IntegrateDetailActivity.class, details).setup();
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void pastScreeningsListTheEndedOnes() {
        Activity history = Robolectric.buildActivity(HistoryAreaActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(history.findViewById(R.id.recycler_view), "往期杂项专场") != null));
        // one whose lots were all withdrawn is listed too
        assertTrue(waitFor(() -> findText(history.findViewById(R.id.recycler_view), "往期空专场") != null));
    }

    @Test
    public void buddhismChannelListsScreenings() {
        Activity channel = Robolectric.buildActivity(BuddhismActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(channel.findViewById(R.id.buddhism_recycle_view), "今日书画专场") != null));
        assertEquals(View.GONE, channel.findViewById(R.id.buddhism_empty_layout).getVisibility());
    }

    @Test
    public void olderHomePreviewShowsItsListBelowTheDateTabs() {
        // commitNow adds the fragment synchronously, so its view exists before the right-title
        // tap.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment home = new HomePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.getView().findViewById(R.id.fragment_tv_rightTitle).performClick();
        // the first date tab's screenings are laid out below the tabs
        assertTrue(waitFor(() -> host.findViewById(R.id.homepage_pre_fagment) != null
                && ((ViewGroup) host.findViewById(R.id.homepage_pre_fagment).findViewById(R.id.recycler_view)).getChildCount() > 0));
    }

    @Test
    public void olderHomePreviewRefreshedAfterTenMinutesLoadsTheFirstTabsDate() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment home = new HomePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waits until the fragment has stored its is10Min timestamp, then sets it back 11 minutes
        // (660000 ms), so the next open counts as more than ten minutes old.
        assertTrue(waitFor(() -> !"".equals(PreferenceUtil.get("is10Min", ""))));
        PreferenceUtil.put("is10Min", String.valueOf(System.currentTimeMillis() - 11 * 60 * 1000));
        home.getView().findViewById(R.id.fragment_tv_rightTitle).performClick();
        // The one-element array lets the lambda hand back the fragment it finds. anyMatch stops at
        // the first child of any HomePageFragmentPre, and that child is cast to
        // HomePageFragmentPreChild.
        HomePageFragmentPreChild[] child = new HomePageFragmentPreChild[1];
        assertTrue(waitFor(() -> home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomePageFragmentPre)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).anyMatch(f -> (child[0] = (HomePageFragmentPreChild) f) != null)));
        // After the direct reload, the wait accepts any of three screenings, so the list is known
        // to be filled before the absence check below.
        child[0].reload();
        ViewGroup list = child[0].getRecyclerView();
        assertTrue(waitFor(() -> findText(list, "今日书画专场") != null || findText(list, "今晚瓷器专场") != null || findText(list, "明日玉器专场") != null));
        // the first tab is tomorrow's; today's entry has no tab
        assertEquals(null, findText(list, "今日书画专场"));
    }

    @Test
    public void olderHomePreviewsFestivalTabComesBackWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomePageFragment home = new HomePageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.getView().findViewById(R.id.fragment_tv_rightTitle).performClick();
        // tags and tabs are parallel arrays, so index i of one belongs to index i of the other.
        // The poll keeps the last index whose tag is visible, takes it as the festival tab, and
        // stops once one is found.
        int[] tags = {R.id.homepagepre_date_tag_1, R.id.homepagepre_date_tag_2, R.id.homepagepre_date_tag_3, R.id.homepagepre_date_tag_4, R.id.homepagepre_date_tag_5};
        int[] tabs = {R.id.rl_homepagepre_time_1, R.id.rl_homepagepre_time_2, R.id.rl_homepagepre_time_3, R.id.rl_homepagepre_time_4, R.id.rl_homepagepre_time_5};
        int[] festival = {-1};
        assertTrue(waitFor(() -> {
            for (int i = 0; i < tags.length; i++) {
                View tag = controller.get().findViewById(tags[i]);
                if (tag != null && tag.getVisibility() == View.VISIBLE) festival[0] = i;
            }
            return festival[0] >= 0;
        }));
        // Tapping that tab must show rl_wp, and the view must be found again in the new activity
        // after recreate.
        controller.get().findViewById(tabs[festival[0]]).performClick();
        assertTrue(waitFor(() -> controller.get().findViewById(R.id.rl_wp) != null));
        controller.recreate();
        assertTrue(waitFor(() -> controller.get().findViewById(R.id.rl_wp) != null));
    }

    @Test
    public void headlineNewsListOpensAnArticle() {
        Activity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView list = news.findViewById(R.id.lv_news);
        assertTrue(waitFor(() -> findText(list, "如何鉴别官窑瓷器") != null));
        // The third row, at position and id 2, must start a screen whose url extra is
        // page/news3.html under the backend's base url.
        list.performItemClick(null, 2, 2);
        assertEquals(server.url + "page/news3.html", started(news).getStringExtra("url"));
    }
}
