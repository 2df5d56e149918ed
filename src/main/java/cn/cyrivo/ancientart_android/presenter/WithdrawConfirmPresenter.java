package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.NoticeView;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import com.evlador.library.callback.ApiException;

/**
 * Encrypts the entered password and submits it with either the order ids or an order id.
 */
public class WithdrawConfirmPresenter extends BasePresenter<NoticeView> {

    private double price;
    private String balance;
    private String token;
    private long orderId;
    private String encryptKey;
    private String orderIds;
    /**
     * Stays -1 until setParams runs, so a submit before that takes the order id path.
     */
    private int kind;

    public WithdrawConfirmPresenter(NoticeView view) {
        super(view);
        this.price = 0.0d;
        this.orderId = 0L;
        this.orderIds = "";
        this.balance = "";
        this.kind = -1;
    }

    public void submit(String rawUserInput) {
        // The input is encrypted with encryptKey before either request, so setEncryptKey must be
        // called first.
        String ciphertext = AppHelper.encryptPassword(rawUserInput, encryptKey);
        // Kind 44 submits the order ids, every other kind the order id
        if (this.kind == 44) {
            addSubscription(ApiManager.getInstance().submitPassword(token, orderIds, ciphertext).doOnError(WithdrawErrorConsumer.create(this)).subscribe(createSubscriber(WithdrawConsumer.create(this))));
        } else {
            // orderId is sent as a decimal string, so 1024 becomes "1024". With the default of 0
            // it sends "0".
            addSubscription(ApiManager.getInstance().submitPassword(token, String.valueOf(orderId), ciphertext).doOnError(SubmitErrorConsumer.create(this)).subscribe(createSubscriber(SubmitConsumer.create(this))));
        }
    }

    /**
     * Both error handlers expect an ApiException. Any other Throwable fails the cast.
     */
    void handleWithdrawError(Throwable throwable) {
        view.onError((ApiException) throwable);
    }

    void onWithdrawDone(RestResponse restResponse) {
        view.onDone();
    }

    void handleSubmitError(Throwable throwable) {
        view.onError((ApiException) throwable);
    }

    /**
     * Both paths end in view.onDone, and the response body is not read.
     */
    void onSubmitDone(RestResponse restResponse) {
        view.onDone();
    }

    /**
     * Call before submit, because kind decides which identifier submit sends.
     */
    public void setParams(double price, long orderId, String balance, String orderIds, int kind) {
        this.price = price;
        this.orderId = orderId;
        this.balance = balance;
        this.orderIds = orderIds;
        this.kind = kind;
    }

    public String getBalance() {
        return balance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

}
