/*
 * Pager adapter over a caller-owned fragment list whose null slots are filled lazily. A null slot
 * met in getItem is replaced by a fragment built from the ScreeningDate registered for that
 * position and the title set earlier. So putScreeningDate, and setTitle where a title is wanted,
 * must come before the pager first asks for that page.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.ui.auction.HomePageFragmentPreWp;
import cn.cyrivo.ancientart_android.ui.auction.HomePageFragmentPreview;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private String pageTitle;
    private SparseArray<ScreeningDate> screeningDates;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        screeningDates = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // The new fragment is stored back into the list, so each null slot is built at most once.
        if (fragments.get(position) == null) {
            fragments.set(position, createFragment(position));
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null || fragments.isEmpty() ? 0 : fragments.size();
    }

    /**
     * 设置当前拍场的标题
     */
    public void setTitle(String title) {
        pageTitle = title;
    }

    public void putScreeningDate(int position, ScreeningDate date) {
        screeningDates.put(position, date);
    }

    private Fragment createFragment(int position) {
        // A date without activity data gets a preview fragment carrying the current title, and one
        // with activity data gets HomePageFragmentPreWp instead. A later setTitle does not reach
        // fragments that were already made.
        Fragment fragment = screeningDates.get(position).getActivityData() == null ?
                HomePageFragmentPreview.newInstance(screeningDates.get(position).getScreenDate(), pageTitle) :
                new HomePageFragmentPreWp(screeningDates.get(position).getScreenDate(), true);
        return fragment;
    }
}
