package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Rx callback that passes each emitted value unchanged to the fragment's trackShareEvent. It keeps the
 * fragment reachable while it is held.
 */
final class CollectionIntroduceRefreshAction implements Action1 {
    private final CollectionIntroduceFragment fragment;

    private CollectionIntroduceRefreshAction(CollectionIntroduceFragment collectionIntroduceFragment) {
        this.fragment = collectionIntroduceFragment;
    }

    public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment) {
        return new CollectionIntroduceRefreshAction(collectionIntroduceFragment);
    }

    private static Action1 newInstance(CollectionIntroduceFragment collectionIntroduceFragment) {
        return new CollectionIntroduceRefreshAction(collectionIntroduceFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.trackShareEvent(obj);
    }
}
