/*
 * Adds an ApiException error callback and a no-argument onDone to BaseView.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.base.BaseView;

import com.evlador.library.callback.ApiException;

public interface NoticeView extends BaseView{
    void onError(ApiException e);

    void onDone();
}
