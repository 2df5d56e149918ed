/*
 * Presenter bound to a HomeView whose two load overloads have empty bodies, so calling either one
 * does nothing.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.HomeView;

public class DetailPresenter extends BasePresenter<HomeView> {

    public DetailPresenter(HomeView detailView) {
        super(detailView);
    }

    public void load() {
    }

    public void load(String str) {
    }

}
