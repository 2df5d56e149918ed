/*
 * A stateless function that casts its input to Integer and returns what
 * VersionUpdateDialog.isProgressStep gives for it. A non-Integer input throws ClassCastException,
 * and one shared instance serves all callers.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Func1;

final /* synthetic */ class VersionUpdateDialogFunc implements Func1 {
    private static final VersionUpdateDialogFunc instance = new VersionUpdateDialogFunc();

    private VersionUpdateDialogFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return VersionUpdateDialog.isProgressStep((Integer) value);
    }
}
