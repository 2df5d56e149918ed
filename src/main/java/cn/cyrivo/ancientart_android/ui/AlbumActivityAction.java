/*
 * Hands each value it receives, without a cast, to the held activity's showAlbumDialog. Each
 * create call returns a new instance, and the final field keeps that activity reachable while the
 * action is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class AlbumActivityAction implements Action1 {
    private final AlbumActivity activity;

    private AlbumActivityAction(AlbumActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AlbumActivity activity) {
        return new AlbumActivityAction(activity);
    }

    private static Action1 newInstance(AlbumActivity activity) {
        return new AlbumActivityAction(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.showAlbumDialog(event);
    }
}
