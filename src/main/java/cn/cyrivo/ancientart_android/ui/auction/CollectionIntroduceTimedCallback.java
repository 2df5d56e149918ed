package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * Binds a CollectionIntroduceFragment and two longs (bytes so far, total) that are fixed when the callback is
 * built. Every emitted value shows the download progress from those same two longs.
 */
final class CollectionIntroduceTimedCallback implements Action1 {
  private final CollectionIntroduceFragment arg$1;
  private final long arg$2;
  private final long arg$3;

  private CollectionIntroduceTimedCallback(CollectionIntroduceFragment collectionIntroduceFragment_1, long j, long j2) {
    this.arg$1 = collectionIntroduceFragment_1;
    this.arg$2 = j;
    this.arg$3 = j2;
  }

  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment_1, long j, long j2) {
    return new CollectionIntroduceTimedCallback(collectionIntroduceFragment_1, j, j2);
  }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1, long arg$2, long arg$3) {
    return new CollectionIntroduceTimedCallback(arg$1, arg$2, arg$3);
  }

  @Override
  public void call(Object obj) {
    // The longs never change after construction, so different values need a new callback.
    this.arg$1.progressText.setVisibility(View.VISIBLE);
    this.arg$1.progressText.setText("正在保存中 " + (int) ((double) this.arg$2 * 100 / (double) this.arg$3) + "%");
  }
}
