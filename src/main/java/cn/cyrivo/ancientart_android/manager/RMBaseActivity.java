package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ToastUtil;

import rx.Observable;

public abstract class RMBaseActivity<T extends BasePresenter> extends BaseFuncActivity<T> implements MessageListener, ChatRoomManager.JoinRoomCallback, ChatRoomManager.QuitRoomCallback {
    /**
     * Leaving the chat room failed, but the activity closes anyway.
     */
    @Override
    public void onQuitFailed() {
        finish();
    }

    @Override
    public void onJoinFailed(ApiException e) {
        // Routed through bindToLifecycle so the toast is tied to this activity's lifecycle rather
        // than shown directly.
        Observable.just(null).compose(this.bindToLifecycle())
                .subscribe(o -> ToastUtil.show(e.message));
    }
}
