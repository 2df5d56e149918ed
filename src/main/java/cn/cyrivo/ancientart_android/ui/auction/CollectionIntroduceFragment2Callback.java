package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * On each emitted value, hides the captured fragment's download progress.
 */
final class CollectionIntroduceFragment2Callback implements Action1 {
  private final CollectionIntroduceFragment arg$1;

  private CollectionIntroduceFragment2Callback(CollectionIntroduceFragment collectionIntroduceFragment$2) {
    this.arg$1 = collectionIntroduceFragment$2;
  }

  /**
   * Builds a new callback on every call, so no instance is shared between owners.
   */
  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment$2) {
    return new CollectionIntroduceFragment2Callback(collectionIntroduceFragment$2);
  }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1) {
    return new CollectionIntroduceFragment2Callback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.progressText.setVisibility(View.GONE);
  }
}
