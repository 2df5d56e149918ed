package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Forwards each emitted progress value to the held callback.
 */
final /* synthetic */ class UpdateDialogIntegerAction implements Action1 {
    private final VersionUpdateDialogActivity$1 callback;

    private UpdateDialogIntegerAction(VersionUpdateDialogActivity$1 callback) {
        this.callback = callback;
    }

    public static Action1 lambdaFactory$(VersionUpdateDialogActivity$1 callback) {
        return new UpdateDialogIntegerAction(callback);
    }

    private static Action1 create(VersionUpdateDialogActivity$1 callback) {
        return new UpdateDialogIntegerAction(callback);
    }

    @Override
    public void call(Object value) {
        // Any non-Integer element throws ClassCastException here; null passes the cast.
        this.callback.updateProgress((Integer) value);
    }
}
