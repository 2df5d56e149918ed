package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action bound to one LargePictureActivity at construction; each emitted value goes unchanged,
 * with no type or null check, to saveCurrentPhoto.
 */
final class LargePictureCallAction implements Action1 {
    private final LargePictureActivity activity;

    public static Action1 create(LargePictureActivity largePictureActivity) {
        return new LargePictureCallAction(largePictureActivity);
    }

    private static Action1 newInstance(LargePictureActivity largePictureActivity) {
        return new LargePictureCallAction(largePictureActivity);
    }

    private LargePictureCallAction(LargePictureActivity largePictureActivity) {
        this.activity = largePictureActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.saveCurrentPhoto(obj);
    }
}
