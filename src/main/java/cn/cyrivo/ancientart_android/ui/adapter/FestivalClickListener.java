/*
 * Pairs a page number with an index inside that page at creation and reports both, with the
 * clicked view, to FestivalHomePageAdapter.onScreeningClick.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

final class FestivalClickListener implements View.OnClickListener {
    private final int page;
    private final FestivalHomePageAdapter adapter;
    private final int index;

    /**
     * The first int becomes the page and the second the index, so callers must keep that order or
     * taps are reported to the wrong cell.
     */
    private FestivalClickListener(FestivalHomePageAdapter faceAdapter, int i, int i1) {
        this.adapter= faceAdapter;
        this.page = i;
        this.index = i1;
    }

    /**
     * Only factory reachable from other classes; the constructor is private.
     */
    public static View.OnClickListener create(FestivalHomePageAdapter faceAdapter, int i, int i1) {
        return new FestivalClickListener(faceAdapter, i, i1);
    }
    private static View.OnClickListener of(FestivalHomePageAdapter faceAdapter, int i, int i1) {
        return new FestivalClickListener(faceAdapter, i, i1);
    }


    @Override
    public void onClick(View v) {
        adapter.onScreeningClick(page, index, v);
    }
}
