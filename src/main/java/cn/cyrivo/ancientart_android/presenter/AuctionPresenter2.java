/*
 * Presenter tied to an EmptyView; it adds nothing to BasePresenter beyond passing the view to the
 * superclass.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.EmptyView;

public class AuctionPresenter2 extends BasePresenter<EmptyView> {
    public AuctionPresenter2(EmptyView view) {
        super(view);
    }
}
