/*
 * Wraps a MobileRegisterPresenter as an untyped RxJava Action1 whose call casts its argument to
 * Throwable and forwards it to handleError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

/**
 * 错误处理 {@link Action1#call} 的方法引用替代
 */
final class ErrorAction implements Action1 {

    private final MobileRegisterPresenter target;

    private ErrorAction(MobileRegisterPresenter target) {
        this.target = target;
    }

    /**
     * Each call builds a new wrapper bound to the given presenter.
     */
    public static Action1 create(MobileRegisterPresenter target) {
        return new ErrorAction(target);
    }

    @Override
    public void call(Object o) {
        target.handleError((Throwable) o);
    }
}
