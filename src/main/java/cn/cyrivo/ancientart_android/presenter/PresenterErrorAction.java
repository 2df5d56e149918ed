/*
 * Lets a RegisterPresenter's onRegisterError serve as an untyped RxJava Action1 by casting each
 * argument to Throwable before forwarding it.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

/**
 * 错误处理 {@link Action1#call} 的方法引用替代
 *
 * @see RegisterPresenter#onRegisterError
 */
final class PresenterErrorAction implements Action1{

    private final RegisterPresenter target;

    private PresenterErrorAction(RegisterPresenter target) {
        this.target = target;
    }

    /**
     * Returns a new wrapper on each call, bound to the given presenter.
     */
    public static Action1 create(RegisterPresenter target) {
        return new PresenterErrorAction(target);
    }

    @Override
    public void call(Object o) {
        target.onRegisterError((Throwable)o);
    }
}
