/*
 * Forwards each emitted value, uncast, to the held dialog's showProgressAndDownload. Each create
 * call yields a separate instance tied to that dialog, and the final field keeps the dialog
 * reachable while the action is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class VersionUpdateCancelSubscriber implements Action1 {
    private final VersionUpdateDialog dialog;

    private VersionUpdateCancelSubscriber(VersionUpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(VersionUpdateDialog dialog) {
        return new VersionUpdateCancelSubscriber(dialog);
    }

    private static Action1 newInstance(VersionUpdateDialog dialog) {
        return new VersionUpdateCancelSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.showProgressAndDownload(event);
    }
}
