package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * On each emitted value, hides the captured fragment's download progress.
 */
final class CollectionIntroduceOwnerCallback implements Action1 {
  private final CollectionIntroduceFragment arg$1;

  private CollectionIntroduceOwnerCallback(CollectionIntroduceFragment collectionIntroduceFragment_1) {
    this.arg$1 = collectionIntroduceFragment_1;
  }

  /**
   * Builds a new callback bound to the given instance on every call.
   */
  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment_1) {
    return new CollectionIntroduceOwnerCallback(collectionIntroduceFragment_1);
  }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1) {
    return new CollectionIntroduceOwnerCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.progressText.setVisibility(View.GONE);
  }
}
