/*
 * Sends seven caller-supplied strings to the API through ApiManager and reports the outcome to a
 * LoginView.RegisterView2. submit registers the request with addSubscription; a response reaches
 * showResult and an error reaches showError, and each forwards to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.view.LoginView;
import com.evlador.library.callback.ApiException;

public class LoginPresenter extends BasePresenter<LoginView.RegisterView2> {
    public LoginPresenter(LoginView.RegisterView2 view) {
        super(view);
    }

    /**
     * The seven values go to the API in the order received. A result goes to onSaveSuccess and an
     * error to onSaveFailure.
     */
    public void submit(String from, String to, String data, String date, String location, String participants, String phone) {
        // doOnError only adds a side effect, so the error still continues to the subscriber built
        // by createSubscriber.
        addSubscription(ApiManager.getInstance().submitSevenStrings(from, to, data, date, location, participants, phone)
                .doOnError(this::showError)
                .subscribe(createSubscriber(this::showResult)));
    }

    private void showResult(RestResponse restResponse) {
        view.onSaveSuccess(restResponse);
    }

    private void showError(Throwable throwable) {
        view.onSaveFailure((ApiException) throwable);
    }
}
