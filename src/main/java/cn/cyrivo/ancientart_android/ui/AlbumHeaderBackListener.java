/*
 * Forwards taps on a HeaderLayout's right image button to confirmSelection on the AlbumActivity
 * passed to create, the only way to build this listener since its constructor is private.
 */
package cn.cyrivo.ancientart_android.ui;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class AlbumHeaderBackListener implements HeaderLayout.RightImageButtonClickListener {
    private final AlbumActivity target;

    private AlbumHeaderBackListener(AlbumActivity target) {
        this.target = target;
    }

    public static HeaderLayout.RightImageButtonClickListener create(AlbumActivity target) {
        return new AlbumHeaderBackListener(target);
    }

    @Override
    public void onClick() {
        this.target.confirmSelection();
    }
}
