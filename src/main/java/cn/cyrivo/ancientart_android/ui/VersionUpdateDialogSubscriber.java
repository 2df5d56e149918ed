package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Forwards each event, uncast, to the held dialog's saveNoMoreTipAndFinish; each create
 * call gives a fresh instance bound to one dialog.
 */
final /* synthetic */ class VersionUpdateDialogSubscriber implements Action1 {
    private final VersionUpdateDialog dialog;

    private VersionUpdateDialogSubscriber(VersionUpdateDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(VersionUpdateDialog dialog) {
        return new VersionUpdateDialogSubscriber(dialog);
    }

    private static Action1 newInstance(VersionUpdateDialog dialog) {
        return new VersionUpdateDialogSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.saveNoMoreTipAndFinish(event);
    }
}
