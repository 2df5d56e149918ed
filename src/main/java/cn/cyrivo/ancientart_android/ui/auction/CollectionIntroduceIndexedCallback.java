package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * Binds a CollectionIntroduceFragment and an int (percent) fixed at construction. Each emitted
 * value shows that percent as the download progress.
 */
final class CollectionIntroduceIndexedCallback implements Action1 {
  private final CollectionIntroduceFragment arg$1;
  private final int arg$2;

  private CollectionIntroduceIndexedCallback(CollectionIntroduceFragment collectionIntroduceFragment$2, int i) {
    this.arg$1 = collectionIntroduceFragment$2;
    this.arg$2 = i;
  }

  /**
   * Build one callback for each int value.
   */
  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment$2, int i) {
    return new CollectionIntroduceIndexedCallback(collectionIntroduceFragment$2, i);
  }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1, int arg$2) {
    return new CollectionIntroduceIndexedCallback(arg$1, arg$2);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.progressText.setVisibility(View.VISIBLE);
    this.arg$1.progressText.setText("正在保存中 " + this.arg$2 + "%");
  }
}
