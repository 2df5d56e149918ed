/*
 * Writes a fixed percentage into the fragment's progressText whenever the subscribed observable
 * emits, and ignores the emitted value itself. The percent is captured when the callback is built,
 * so progress that changes needs a new instance for each step.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


import rx.functions.Action1;

/**
 * Binds a CollectionIntroduceFragment and an int (percent) fixed at construction. Each emitted
 * value shows that percent as the download progress.
 */
final class CollectionIntroduceIndexedCallback implements Action1 {
  private final CollectionIntroduceFragment fragment;
  private final int percent;

  private CollectionIntroduceIndexedCallback(CollectionIntroduceFragment collectionIntroduceFragment$2, int i) {
    this.fragment = collectionIntroduceFragment$2;
    this.percent = i;
  }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment$2, int i) {
    return new CollectionIntroduceIndexedCallback(collectionIntroduceFragment$2, i);
  }

  private static Action1 createInternal(CollectionIntroduceFragment fragment, int percent) {
    return new CollectionIntroduceIndexedCallback(fragment, percent);
  }

  @Override
  public void call(Object obj) {
    // The label is made visible before its text is set, so a label that
    // CollectionIntroduceOwnerCallback hid earlier shows again.
    this.fragment.progressText.setVisibility(View.VISIBLE);
    this.fragment.progressText.setText("正在保存中 " + this.percent + "%");
  }
}
