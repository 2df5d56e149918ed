/*
 * Pages a JazzyViewPager through a list of prebuilt views, one view per page, with each page's key
 * object being the view itself. The ViewGroup overloads defer to PagerAdapter, which routes them
 * to the View overloads. Adding, removing and registering pages therefore all happen in the View
 * variants here.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrivo.ancientart_android.ui.widget.emoj.JazzyViewPager;

import java.util.List;

public class FacePageAdapter extends PagerAdapter {

    /**
     * 界面列表
     */
    private List<View> pages;

    private JazzyViewPager jazzyViewPager;

    public FacePageAdapter(List<View> pages, JazzyViewPager jazzyViewPager) {
        this.pages = pages;
        this.jazzyViewPager = jazzyViewPager;
    }

    /**
     * Refills the existing list in place, so the caller's original list object changes; the pager
     * is not notified here.
     */
    public void replacePages(List<View> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
    }


    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        // The empty check lets a page that is still attached be destroyed after replacePages
        // emptied the list, where pages.get would throw.
        if (pages.size() != 0) {
            ((ViewPager) arg0).removeView(pages.get(arg1));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(View container) {
        super.finishUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default reports every page as unchanged, so notifyDataSetChanged after
        // replacePages does not reload pages already attached.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pages.get(arg1), 0);
        // Each page view is added to the pager and registered with the JazzyViewPager under its
        // position, then returned as the page's key object.
        jazzyViewPager.setObjectForPosition(pages.get(arg1), arg1);
        return pages.get(arg1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity works because instantiateItem returns the page view itself as its object.
        return arg0 == arg1;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(View container) {
        super.startUpdate(container);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }


}
