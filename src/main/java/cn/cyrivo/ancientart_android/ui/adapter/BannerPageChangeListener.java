/*
 * Forwards each banner item click, with its position, to the adapter's onAdvertiseClick; create
 * builds a new listener tied to one adapter.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

final class BannerPageChangeListener implements OnItemClickListener {
    /**
     * Fixed at creation; every click on this listener goes to this adapter.
     */
    private final HomePagePreWpAdapter adapter;

    private BannerPageChangeListener(HomePagePreWpAdapter adapter) {
        this.adapter = adapter;
    }

    public static OnItemClickListener create(HomePagePreWpAdapter adapter) {
        return new BannerPageChangeListener(adapter);
    }

    @Override
    public void onItemClick(int position) {
        adapter.onAdvertiseClick(position);
    }
}
