/*
 * Hides the fragment's progressText whenever the subscribed observable emits, and ignores the
 * emitted value. The Indexed and Timed callbacks make the same label visible, so whichever of them
 * runs last decides whether it shows.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * On each emitted value, hides the captured fragment's download progress.
 */
final class CollectionIntroduceOwnerCallback implements Action1 {
  private final CollectionIntroduceFragment fragment;

  private CollectionIntroduceOwnerCallback(CollectionIntroduceFragment collectionIntroduceFragment_1) {
    this.fragment = collectionIntroduceFragment_1;
  }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment_1) {
    return new CollectionIntroduceOwnerCallback(collectionIntroduceFragment_1);
  }

  private static Action1 createInternal(CollectionIntroduceFragment fragment) {
    return new CollectionIntroduceOwnerCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    // GONE rather than INVISIBLE, so the hidden label gives up its layout space.
    this.fragment.progressText.setVisibility(View.GONE);
  }
}
