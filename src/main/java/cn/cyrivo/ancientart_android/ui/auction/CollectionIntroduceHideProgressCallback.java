/*
 * Reads progressText straight off the captured fragment rather than calling a method, so that
 * field must stay visible to this package.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * On each emitted value, hides the captured fragment's download progress.
 */
final class CollectionIntroduceHideProgressCallback implements Action1 {
  private final CollectionIntroduceFragment fragment;

  private CollectionIntroduceHideProgressCallback(CollectionIntroduceFragment collectionIntroduceFragment$2) {
    this.fragment = collectionIntroduceFragment$2;
  }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment$2) {
    return new CollectionIntroduceHideProgressCallback(collectionIntroduceFragment$2);
  }

  private static Action1 createInternal(CollectionIntroduceFragment fragment) {
    return new CollectionIntroduceHideProgressCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    // The value is ignored; progressText must already be set when the first value arrives, and
    // GONE frees its layout space, unlike INVISIBLE.
    this.fragment.progressText.setVisibility(View.GONE);
  }
}
