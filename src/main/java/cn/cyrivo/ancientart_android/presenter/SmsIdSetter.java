/*
 * Action run for each id emitted by the sendSms stream, casting it to Long and saving it on the
 * presenter through setSmsId.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class SmsIdSetter implements Action1 {
    private final PhoneVerifyPresenter presenter;

    private SmsIdSetter(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PhoneVerifyPresenter presenter) {
        return new SmsIdSetter(presenter);
    }

    @Override
    public void call(Object smsId) {
        presenter.setSmsId((Long) smsId);
    }
}
