/*
 * Routes page-change events of the cycling picture pager into the activity's picture-click
 * handler. The activity then reacts through a single method, and only the activity reference is
 * kept here.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;
import cn.cyrivo.ancientart_android.ui.widget.ad.CycleViewPager;

/**
 * Page-change listener for CycleViewPager. It passes the item, the index and the view unchanged to
 * the activity's onPictureClick.
 */
final class CollectionDetailPageChangeAction implements CycleViewPager.OnPageChangeListener {
    private final CollectionDetailActivity activity;

    private CollectionDetailPageChangeAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static CycleViewPager.OnPageChangeListener create(CollectionDetailActivity activity) {
        return new CollectionDetailPageChangeAction(activity);
    }

    private static CycleViewPager.OnPageChangeListener newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailPageChangeAction(activity);
    }

    @Override
    public void onPageChanged(AdItem adItem, int i, View view) {
        this.activity.onPictureClick(adItem, i, view);
    }
}
