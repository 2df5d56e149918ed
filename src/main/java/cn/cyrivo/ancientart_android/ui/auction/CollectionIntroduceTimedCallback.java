package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * Binds a CollectionIntroduceFragment and two longs (bytes so far, total) that are fixed when the callback is
 * built. Every emitted value shows the download progress from those same two longs.
 */
final class CollectionIntroduceTimedCallback implements Action1 {
  private final CollectionIntroduceFragment fragment;
  private final long soFarBytes;
  private final long totalBytes;

  private CollectionIntroduceTimedCallback(CollectionIntroduceFragment collectionIntroduceFragment_1, long j, long j2) {
    this.fragment = collectionIntroduceFragment_1;
    this.soFarBytes = j;
    this.totalBytes = j2;
  }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment_1, long j, long j2) {
    return new CollectionIntroduceTimedCallback(collectionIntroduceFragment_1, j, j2);
  }

  private static Action1 createInternal(CollectionIntroduceFragment fragment, long soFarBytes, long totalBytes) {
    return new CollectionIntroduceTimedCallback(fragment, soFarBytes, totalBytes);
  }

  @Override
  public void call(Object obj) {
    // The longs never change after construction, so different values need a new callback.
    this.fragment.progressText.setVisibility(View.VISIBLE);
    this.fragment.progressText.setText("正在保存中 " + (int) ((double) this.soFarBytes * 100 / (double) this.totalBytes) + "%");
  }
}
