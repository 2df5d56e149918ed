/*
 * Bridges the banner library's page-click callback to BannerHeaderItem, keeping a fixed reference
 * to the one item it was created for.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * Passes the clicked banner page position straight to BannerHeaderItem.handleAdvertiseAt.
 */
final class BannerItemClickListener implements OnItemClickListener {
    private final BannerHeaderItem item;

    private BannerItemClickListener(BannerHeaderItem item) {
        this.item = item;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static OnItemClickListener create(BannerHeaderItem item) {
        return new BannerItemClickListener(item);
    }

    @Override public void onItemClick(int position) {
        item.handleAdvertiseAt(position);
    }
}
