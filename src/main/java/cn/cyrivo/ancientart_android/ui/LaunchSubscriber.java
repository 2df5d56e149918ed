/*
 * Casts each emitted value to Boolean and passes it to the held activity's goToNextScreen. Create
 * returns a new instance on each call.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class LaunchSubscriber implements Action1 {
    private final LaunchActivity activity;

    private LaunchSubscriber(LaunchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LaunchActivity activity) {
        return new LaunchSubscriber(activity);
    }

    private static Action1 newInstance(LaunchActivity activity) {
        return new LaunchSubscriber(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Boolean throws ClassCastException here, before the activity is
        // reached.
        this.activity.goToNextScreen((Boolean) value);
    }
}
