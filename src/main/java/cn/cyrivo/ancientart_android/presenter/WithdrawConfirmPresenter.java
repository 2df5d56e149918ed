package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.NoticeView;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import com.evlador.library.callback.ApiException;

/**
 * Encrypts the entered password and submits it with either a code or a record id.
 */
public class WithdrawConfirmPresenter extends BasePresenter<NoticeView> {

    private double amount;
    private String balance;
    private String memberId;
    private long recordId;
    private String encryptKey;
    private String code;
    /**
     * Stays -1 until setParams runs, so a submit before that takes the record id path.
     */
    private int kind;

    public WithdrawConfirmPresenter(NoticeView view) {
        super(view);
        this.amount = 0.0d;
        this.recordId = 0L;
        this.code = "";
        this.balance = "";
        this.kind = -1;
    }

    public void submit(String rawUserInput) {
        // The input is encrypted with encryptKey before either request, so setEncryptKey must be
        // called first.
        String ciphertext = AppHelper.encryptPassword(rawUserInput, encryptKey);
        // Kind 44 submits the code, every other kind the record id
        if (this.kind == 44) {
            addSubscription(ApiManager.getInstance().submitPassword(memberId, code, ciphertext).doOnError(WithdrawErrorConsumer.create(this)).subscribe(createSubscriber(WithdrawConsumer.create(this))));
        } else {
            // recordId is sent as a decimal string, so 1024 becomes "1024". With the default of 0
            // it sends "0".
            addSubscription(ApiManager.getInstance().submitPassword(memberId, String.valueOf(recordId), ciphertext).doOnError(SubmitErrorConsumer.create(this)).subscribe(createSubscriber(SubmitConsumer.create(this))));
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
    public void setParams(double amount, long recordId, String balance, String code, int kind) {
        this.amount = amount;
        this.recordId = recordId;
        this.balance = balance;
        this.code = code;
        this.kind = kind;
    }

    public String getBalance() {
        return balance;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

}
