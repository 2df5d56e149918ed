package cn.cyrivo.ancientart_android.manager;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ToastUtil;

import rx.functions.Action1;

/**
 * This Action1 holds an ApiException. For each value it receives, it toasts the held exception's
 * message, as RMBaseActivity.onJoinFailed does.
 */
final class ActivityAction implements Action1 {
    private final ApiException activity;

    private ActivityAction(ApiException activity) {
        this.activity = activity;
    }

    /**
     * This is the factory callers use, since the constructor is private.
     */
    public static Action1 create(ApiException activity) {
        return new ActivityAction(activity);
    }

    private static Action1 newAction(ApiException activity) {
        return new ActivityAction(activity);
    }

    /**
     * The argument is a raw Object and is forwarded without a cast.
     */
    @Override
    public void call(Object apiException) {
        ToastUtil.show(activity.message);
    }
}
