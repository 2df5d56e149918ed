/*
 * Submits a member id with a username and password to MemberManager.bindAccount and reports the
 * outcome to a PromptView: an error message on failure, the response on success.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.view.MemberView.PromptView;

import com.evlador.library.callback.ApiException;

public class RestRequestPresenter extends BasePresenter<PromptView> {

    public RestRequestPresenter(PromptView view) {
        super(view);
    }

    public void submit(String memberId, String username, String password) {
        // The error hook runs via doOnError, ahead of the subscriber's own error handling.
        addSubscription(MemberManager.getInstance()
                .bindAccount(memberId, username, password)
                .doOnError(RestErrorHandler.create(this))
                .subscribe(createSubscriber(RestCallback.create(this))));
    }

    void handleError(Throwable throwable) {
        // Any Throwable other than ApiException makes this cast throw ClassCastException.
        ApiException error = (ApiException)throwable;
        view.showMessage(error.message);
    }

    void showResult(RestResponse response) {
        view.onRestResult(response);
    }

}
