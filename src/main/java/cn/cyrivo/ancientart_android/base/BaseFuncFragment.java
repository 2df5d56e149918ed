/*
 * Fragment twin of BaseFuncActivity. onCreate registers with EventBus and creates the presenter
 * before BaseFragment.onCreate, so initViews and initData see it, and onDestroy detaches and
 * unregisters after the base teardown. Errors only hide the dialog and log the message instead of
 * showing a toast.
 */
package cn.cyrivo.ancientart_android.base;

import android.os.Bundle;

import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.event.UnBindGeTuiAliasEvent;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment的基类
 * 泛型编程
 */
public abstract class BaseFuncFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    protected T presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //实现view的activity或者fragment需要注册eventbus接收器
        EventBus.getDefault().register(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The presenter is attached to the hosting activity, not to this fragment.
            presenter.attach(getActivity());
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * 选择性实现
     */
    public T createPresenter(){
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter!=null)
            presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(ApiException e) {
        hideProgress();
        Logger.debug(""+e.message);
    }


    @Override
    public void showLoading() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }


    @Subscribe
    public void unBindGeTuiAlias(UnBindGeTuiAliasEvent event){
        // Uses the hosting activity both for the stored user info and for the unbind call, so
        // getActivity must be non-null when the event arrives.
        UserInfoXML userInfoXML= UserInfoXML.getInstance(getActivity());
        GeTuiPushReceiver.unbindAlias(getActivity(),userInfoXML.getMemberId());
    }

}
