/*
 * Callback contract with two hooks: one receives a SwipeRefreshLayout, a RecyclerView and an int
 * offset when scrolling is reported, the other receives a Menu to prepare.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public interface ListActionCallback {
    void onRefreshScrolled(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int dYpos);
    void prepareMenu(Menu menu);
}
