/*
 * Base for presenters that drive a BaseView: it holds the view from construction, an Activity
 * between attach and detach, and a CompositeSubscription created on first use. Network subscribers
 * built here show and hide loading on the view and forward success to a SuccessCallback. On errors
 * they post an UnBindGeTuiAliasEvent for one exact message before showing the error. detach drops
 * the view and activity and unsubscribes everything collected so far.
 */
package cn.cyrivo.ancientart_android.base;

import android.app.Activity;

import cn.cyrivo.ancientart_android.model.event.UnBindGeTuiAliasEvent;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.util.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends BaseView> implements ActivityAware {
    protected Activity activity;
    protected CompositeSubscription subscriptions;
    protected T view;

    public BasePresenter(T view) {
        this.view = view;
    }

    @Override
    public void attach(Activity context) {
        activity = context;
    }

    /**
     * Does nothing when no subscription was ever added, because the composite is created only on
     * the first add.
     */
    protected void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * After unsubscribeAll the composite stays non-null and unsubscribed, so RxJava unsubscribes
     * any subscription added to it later right away.
     */
    protected void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    /**
     * network request 接受响应，带 HUD display
     *
     * @param callback 消息处理回调
     */
    protected <T> Subscriber<T> createSubscriber(final SuccessCallback<T> callback) {
        // Every hook uses view, so the request has to end before detach sets view to null.
        return new ResultSubscriber<T>() {
            @Override
            public void onPrepare() {
                view.showLoading();
                Logger.log("hello", "prepare");
            }


            @Override
            public void onError(final ApiException error) {
                view.hideLoading();
                Logger.log("hello", "error");
                if ("token失效".equals(error.message)) {
                    EventBus.getDefault().post(new UnBindGeTuiAliasEvent());
                }
                view.showError(error);
            }

            @Override
            public void onSuccess(T t) {
                view.hideLoading();
                Logger.log("hello", "success");
                callback.onSuccess(t);
            }
        };
    }

    /**
     * network request 接受响应，无 HUD display
     *
     * @param callback 消息处理回调
     */
    protected <T> Subscriber<T> createSilentSubscriber(final SuccessCallback<T> callback) {
        // Same error handling as createSubscriber, including the event for the matching message,
        // but it never calls showLoading or hideLoading.
        return new ResultSubscriber<T>() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onError(final ApiException error) {
                if ("token失效".equals(error.message)) {
                    EventBus.getDefault().post(new UnBindGeTuiAliasEvent());
                }
                view.showError(error);
            }

            @Override
            public void onSuccess(T t) {
                callback.onSuccess(t);
            }
        };
    }


    /**
     * Needs attach first; activity is null before attach and again after detach.
     */
    protected String getString(int resId) {
        return activity.getString(resId);
    }


    /**
     * the presenter is unable
     */
    @Override
    public void detach() {
        view = null;
        activity = null;
        unsubscribeAll();
    }

}
