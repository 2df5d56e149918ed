/*
 * News screen with two pages in a ViewPager, FragmentOne and FragmentTwo, reached by swiping or by
 * the left and right tab layouts. init finds the views, attaches the page listener and then builds
 * the adapter, and initViews wires the tab clicks to setCurrentItem. Each page selection goes
 * through PageChangeListener, which swaps the tab backgrounds and text colours so the tab for the
 * current page is drawn as selected.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsTabActivity extends BaseTitleBarActivity{
    private LinearLayout leftLayout;
    private LinearLayout midLayout;
    private LinearLayout rightLayout;
    private TextView leftText,rightText;
    private TextView midText;
    private ViewPager viewPager;
    private List<RxFragment> fragments;
    private int currentIndex=1;
    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        titleBar.setTitleWithBackButton("资讯", this);
        //修改actionbar的颜色
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.headlayout_bg_red));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_tab;
    }

    @Override
    public void init() {
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        viewPager = (ViewPager) findViewById(R.id.vp_client_data);
        // The listener is attached before the adapter is set, so selection changes from swipes and
        // tab clicks alike reach it.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        initViewPager();
    }

    @Override
    public void initViews() {
        clicks(leftLayout)
                .subscribe(this::onLeftClick);
        clicks(rightLayout)
                .subscribe(this::onRightClick);
    }
    final void onLeftClick(Object o){
        // setCurrentItem fires onPageSelected when the page actually changes, and that callback
        // restyles the tabs.
        viewPager.setCurrentItem(0);
    }
    void onRightClick(Object o){
        viewPager.setCurrentItem(2);
    }

    private void initViewPager(){
        fragments = new ArrayList<>();
        fragments.add(new FragmentOne());
        fragments.add(new FragmentTwo());
        MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPageAdapter);
        // With a limit of 2, both pages stay alive while the other is shown, so switching does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
    }




    /**
     * Serves fragments from a fixed list in order: getItem hands back the stored instance instead
     * of creating one, and the page count follows the list size.
     */
    public class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<RxFragment> fragments;


        public MyPageAdapter(FragmentManager fm,List<RxFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public RxFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Position 0 gets the filled left background, white left text and red right text;
            // position 1 is the mirror image, and any other position leaves the tabs as they are.
            if(position == 0){
                leftLayout.setBackgroundResource(R.drawable.left_circle);
                rightLayout.setBackgroundResource(R.drawable.right_circle_nomal);
                leftText.setTextColor(getResources().getColor(R.color.white));
                rightText.setTextColor(getResources().getColor(R.color.t_red_news_tab));
            }else if(position ==1){
                leftLayout.setBackgroundResource(R.drawable.left_circle_nomal);
                rightLayout.setBackgroundResource(R.drawable.right_circle);
                leftText.setTextColor(getResources().getColor(R.color.t_red_news_tab));
                rightText.setTextColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
