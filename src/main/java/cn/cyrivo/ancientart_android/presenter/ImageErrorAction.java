/*
 * RxJava action bound to one ImageView; each call passes that view and the argument, cast to
 * Throwable, to AuctionPresenter.setImageClickable.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.widget.ImageView;

import rx.functions.Action1;

final class ImageErrorAction implements Action1 {
    private final ImageView view;

    private ImageErrorAction(ImageView view) {
        this.view = view;
    }

    public static Action1 create(ImageView view) {
        return new ImageErrorAction(view);
    }

    @Override
    public void call(Object obj) {
        AuctionPresenter.setImageClickable(this.view, (Throwable) obj);
    }
}
