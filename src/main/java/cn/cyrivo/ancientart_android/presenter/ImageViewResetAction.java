/*
 * Argument-free RxJava action bound to one ImageView; each call passes that view to
 * AuctionPresenter.setImageUnclickable.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.widget.ImageView;

import rx.functions.Action0;

final class ImageViewResetAction implements Action0 {
    private final ImageView view;

    private ImageViewResetAction(ImageView view) {
        this.view = view;
    }

    public static Action0 create(ImageView view) {
        return new ImageViewResetAction(view);
    }

    @Override
    public void call() {
        AuctionPresenter.setImageUnclickable(this.view);
    }
}
