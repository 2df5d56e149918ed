/*
 * Supplies the RxJava 1 pieces for API calls. networkTransformer and backgroundTransformer gate a
 * source Observable on a connectivity check, subscribe on the io scheduler and deliver on the
 * Android main thread; only networkTransformer also maps every error through mapError to a
 * com.evlador ApiException. responseFilter turns unsuccessful RestResponse objects into such
 * errors, and retryHandler resubscribes on code -106. The public factories return this package's
 * small Func1 and Transformer classes, which call back into the package-private static methods
 * here.
 */
package cn.cyrivo.ancientart_android.api;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.exception.NetworkException;
import cn.cyrivo.ancientart_android.api.exception.UserLogoutException;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxTransformers {
    /**
     * Common error handler
     */
    public static <T> Func1<Throwable, Observable<? extends T>> errorHandler() {
        return ErrorMapper.getInstance();
    }

    /**
     * Turns any failure into a com.evlador.library.callback.ApiException with a fixed code and a
     * localized message. An ApiException of that type passes through unchanged, and anything
     * unmatched gets code 65792.
     */
    static Observable mapError(Throwable throwable) {
        if (throwable instanceof UnknownHostException || throwable instanceof JsonParseException) {
            return Observable.error(new ApiException(65800, App.getResString(R.string.network_connect_error)));
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            return Observable.error(new ApiException(65796, App.getResString(R.string.network_connect_timeout)));
        } else if (throwable instanceof NetworkException) {
            // NetworkException is what requireLogin and requireSession emit when offline, so an
            // offline networkTransform call ends with code 65793.
            return Observable.error(new ApiException(65793, App.getContext().getString(R.string.no_network)));
        } else if (throwable instanceof UserLogoutException) {
            return Observable.error(new ApiException(999999, App.getResString(R.string.user_logout)));
        } else if (throwable instanceof ApiException) {
            // Passing it through keeps the server code and message that RestResponseFunc put on
            // it, including -106.
            return Observable.error(throwable);
        } else {
            return Observable.error(new ApiException(65792, App.getResString(R.string.network_exception)));
        }
    }

    static Observable flatMapTokenErrors(Observable observable) {
        return observable.flatMap(TokenErrorMapper.getInstance());
    }

    /**
     * Retry options for some errors
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> retryHandler() {
        return FlatMapper.getInstance();
    }

    // Error code -106 triggers a retry, any other error is passed on
    static Observable mapTokenError(Throwable throwable) {
        // In retryWhen, any item from the returned Observable, even null, resubscribes the source;
        // there is no attempt counter here, so each further -106 triggers another attempt.
        if (throwable instanceof ApiException && ((ApiException) throwable).code == -106) {
            return Observable.just(null);
        } else {
            return Observable.error(throwable);
        }
    }

    /**
     * Pass successful RestResponse objects on and turn failed ones into errors
     */
    public static RestResponseFunc responseFilter() {
        return new RestResponseFunc<>();
    }

    static Observable networkTransform(Observable observable) {
        // isNetworkAvailable reads the connection state when this method runs, that is when the
        // transformer is composed, not at each subscription, so a resubscribed chain reuses the
        // earlier answer. subscribeOn(io) runs the check and the source off the main thread, and
        // onErrorResumeNext sits before the last observeOn, so mapped errors also reach the
        // subscriber on the main thread.
        return isNetworkAvailable()
                .flatMap(SessionGuard.create(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(errorHandler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> networkTransformer() {
        return NetworkTransformer.getInstance();
    }

    /**
     * The Boolean comes from isNetworkAvailable via SessionGuard; false returns NetworkException
     * without ever subscribing to the source.
     */
    static Observable requireLogin(Observable observable, Boolean isLogin) {
        if (!isLogin.booleanValue()) {
            return Observable.error(new NetworkException());
        } else {
            return observable;
        }
    }

    static Observable backgroundTransform(Observable observable) {
        // Unlike networkTransform there is no onErrorResumeNext, so subscribers receive raw errors
        // such as NetworkException or SocketTimeoutException rather than a com.evlador
        // ApiException; connectivity is likewise read once at composition.
        return isNetworkAvailable()
                .flatMap(LoginGuard.create(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> backgroundTransformer() {
        return BackgroundTransformer.getInstance();
    }

    static Observable requireSession(Observable observable, Boolean isLogin) {
        if (!isLogin.booleanValue()) {
            return Observable.error(new NetworkException());
        } else {
            return observable;
        }
    }

    public static Observable<Boolean> isNetworkAvailable() {
        return Observable.just(Boolean.valueOf(App.isNetworkConnected()));
    }

    /**
     * Action1 for error callbacks whose call forwards to the public handleError, so a subclass can
     * override handleError to change the handling.
     */
    public static class ErrorAction<T extends Throwable> implements Action1<T> {

        @Override
        public void call(T t) {
            handleError(t);
        }

        public void handleError(T t) {
            if (t instanceof ApiException) {
                if (((ApiException) t).code == 999999) {
                }
            }
        }
    }

    private static class RestResponseFunc<E extends RestResponse> implements Func1<E, Observable<E>> {

        @Override
        public Observable<E> call(E e) {
            return filterResponse(e);
        }

        public Observable<E> filterResponse(E response) {
            if (response.isSuccess()) {
                return Observable.just(response);
            } else {
                // Server failures become a com.evlador ApiException carrying the server's own code
                // and message; mapError later passes these through unchanged.
                return Observable.error(new ApiException(response.getErrorCode(), response.getErrorMessage()));
            }
        }
    }
}
