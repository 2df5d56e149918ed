package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RongLoginRecordResponse;

/**
 * Passes the Rong login record result on; nothing is done with it.
 */
final class RecordConsumer implements SuccessCallback {
    /**
     * Holds no presenter, so one shared instance is enough.
     */
    private static final RecordConsumer INSTANCE = new RecordConsumer();

    private RecordConsumer() {}

    public static SuccessCallback instance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast still throws if the payload is not a RongLoginRecordResponse.
        UserPresenter.onRecordLoaded((RongLoginRecordResponse) object);
    }
}
