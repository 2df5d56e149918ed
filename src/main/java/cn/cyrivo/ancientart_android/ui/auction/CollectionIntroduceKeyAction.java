/*
 * Key listener that passes each key event to the fragment's onKey and returns its result
 * unchanged. On Android a true result marks the event as consumed, so the fragment alone decides
 * whether other handlers see the key.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.KeyEvent;
import android.view.View;

final class CollectionIntroduceKeyAction implements View.OnKeyListener {
    private final CollectionIntroduceFragment fragment;

    private CollectionIntroduceKeyAction(CollectionIntroduceFragment collectionIntroduceFragment) {
        this.fragment = collectionIntroduceFragment;
    }

    public static View.OnKeyListener create(CollectionIntroduceFragment collectionIntroduceFragment) {
        return new CollectionIntroduceKeyAction(collectionIntroduceFragment);
    }

    private static View.OnKeyListener newInstance(CollectionIntroduceFragment collectionIntroduceFragment) {
        return new CollectionIntroduceKeyAction(collectionIntroduceFragment);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        return this.fragment.onKey(view, i, keyEvent);
    }
}
