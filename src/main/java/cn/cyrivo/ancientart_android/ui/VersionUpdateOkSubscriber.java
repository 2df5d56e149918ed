/*
 * Passes each emitted value, uncast, to the held dialog's onUpdateNowTrackedRetry. Every create
 * call builds a new instance bound to that dialog, which stays reachable through the final field
 * while the action is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class VersionUpdateOkSubscriber implements Action1 {
    private final VersionUpdateDialog dialog;

    private VersionUpdateOkSubscriber(VersionUpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(VersionUpdateDialog dialog) {
        return new VersionUpdateOkSubscriber(dialog);
    }

    private static Action1 newInstance(VersionUpdateDialog dialog) {
        return new VersionUpdateOkSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.onUpdateNowTrackedRetry(event);
    }
}
