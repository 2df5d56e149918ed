/*
 * RxJava action bound to one ImageView; for each value it receives, it passes the view and the
 * value, cast to ClickRedPackOneResponse, to AuctionPresenter.setImageClickable.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.widget.ImageView;

import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;

import rx.functions.Action1;

final class RedPackImageAction implements Action1 {
    private final ImageView view;

    private RedPackImageAction(ImageView view) {
        this.view = view;
    }

    public static Action1 create(ImageView view) {
        return new RedPackImageAction(view);
    }

    @Override
    public void call(Object obj) {
        AuctionPresenter.setImageClickable(this.view, (ClickRedPackOneResponse) obj);
    }
}
