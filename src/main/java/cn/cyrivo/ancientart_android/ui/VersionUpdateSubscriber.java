/*
 * Forwards each emitted value, uncast, to the held dialog's onUpdateNowTracked. Create returns a
 * fresh instance on each call, and the final field keeps that dialog reachable as long as the
 * action is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class VersionUpdateSubscriber implements Action1 {
    private final VersionUpdateDialog dialog;

    private VersionUpdateSubscriber(VersionUpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(VersionUpdateDialog dialog) {
        return new VersionUpdateSubscriber(dialog);
    }

    private static Action1 newInstance(VersionUpdateDialog dialog) {
        return new VersionUpdateSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.onUpdateNowTracked(event);
    }
}
