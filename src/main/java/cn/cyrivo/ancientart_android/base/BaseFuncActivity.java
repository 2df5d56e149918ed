/*
 * Adds a presenter and EventBus to BaseActivity. onCreate registers for events and creates and
 * attaches the presenter before the base onCreate runs, so init and initViews can use it;
 * onDestroy detaches and unregisters after the base teardown. The BaseView loading and error
 * callbacks go to the inherited progress dialog and a toast. An UnBindGeTuiAliasEvent unbinds the
 * push alias for the stored member.
 */
package cn.cyrivo.ancientart_android.base;

import android.os.Bundle;

import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.event.UnBindGeTuiAliasEvent;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 有具体的presenter和他的子view的activity，用此类
 * @param <T>
 */
public abstract class BaseFuncActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Null when createPresenter is not overridden; every use here checks for null.
     */
    public T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        presenter=createPresenter();
        if (presenter!=null){
            presenter.attach(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 选择性实现
     */
    public T createPresenter(){
        return null;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detach();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(ApiException e) {
        hideProgress();
        ToastUtil.showShort(e.message);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * 解绑个推离线推送发送的别名
     * @param event
     */
    @Subscribe
    public void unBindGeTuiAlias(UnBindGeTuiAliasEvent event){
        UserInfoXML userInfoXML = UserInfoXML.getInstance(this);
        GeTuiPushReceiver.unbindAlias(this,userInfoXML.getMemberId());
    }
}
