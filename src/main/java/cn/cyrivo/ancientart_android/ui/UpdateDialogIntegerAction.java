/*
 * Casts each emitted value to Integer and hands it to the held activity's updateProgress. Create
 * returns a new instance per call.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class UpdateDialogIntegerAction implements Action1 {
    private final VersionUpdateDialogActivity callback;

    private UpdateDialogIntegerAction(VersionUpdateDialogActivity callback) {
        this.callback = callback;
    }

    public static Action1 create(VersionUpdateDialogActivity callback) {
        return new UpdateDialogIntegerAction(callback);
    }

    private static Action1 newInstance(VersionUpdateDialogActivity callback) {
        return new UpdateDialogIntegerAction(callback);
    }

    @Override
    public void call(Object value) {
        // A value that is not an Integer fails here with ClassCastException before updateProgress
        // runs.
        this.callback.updateProgress((Integer) value);
    }
}
