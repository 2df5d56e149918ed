/*
 * Lets each face cell carry its own position and view holder, so a tap is passed to
 * FacePageDiyAdapter.onFaceClick along with the clicked view. Other classes obtain instances only
 * through create.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

final class DiyFaceClickListener implements View.OnClickListener {
    private final FacePageDiyAdapter adapter;
    private final int position;
    /**
     * The holder and position are captured together; if the holder is later bound to another
     * position, this listener keeps the old position until it is replaced.
     */
    private final FacePageDiyAdapter.FaceViewHolder holder;

    private DiyFaceClickListener(FacePageDiyAdapter faceAdapter, int i,  FacePageDiyAdapter.FaceViewHolder holder) {
        this.adapter = faceAdapter;
        this.position=i;
        this.holder=holder;
    }

    /**
     * Only factory reachable from other classes; the constructor is private.
     */
    public static View.OnClickListener create(FacePageDiyAdapter faceAdapter, int i, FacePageDiyAdapter.FaceViewHolder holder) {
        return new DiyFaceClickListener(faceAdapter, i, holder);
    }
    private static View.OnClickListener of(FacePageDiyAdapter faceAdapter, int i, FacePageDiyAdapter.FaceViewHolder holder) {
        return new DiyFaceClickListener(faceAdapter, i, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onFaceClick(position, holder, v);
    }
}
