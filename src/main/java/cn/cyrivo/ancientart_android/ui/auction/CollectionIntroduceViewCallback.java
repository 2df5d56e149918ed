/*
 * Forwards each emission to the fragment's resetTextBackground, together with a TextView chosen at
 * construction. Building one callback per TextView lets a single fragment method update whichever
 * view that subscription belongs to.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.widget.TextView;


import rx.functions.Action1;

/**
 * Captures both the fragment and a TextView, then hands them to the fragment's resetTextBackground
 * along with each emitted value.
 */
final class CollectionIntroduceViewCallback implements Action1 {
  private final CollectionIntroduceFragment fragment;
  private final TextView textView;

  private CollectionIntroduceViewCallback(CollectionIntroduceFragment collectionIntroduceFragment, TextView textView) {
    this.fragment = collectionIntroduceFragment;
    this.textView = textView;
  }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment, TextView textView) {
    return new CollectionIntroduceViewCallback(collectionIntroduceFragment, textView);
  }

  private static Action1 createInternal(CollectionIntroduceFragment fragment, TextView textView) {
    return new CollectionIntroduceViewCallback(fragment, textView);
  }

  @Override
  public void call(Object obj) {
    // The emitted value is passed on unchanged; its type and how it is handled are left to
    // resetTextBackground.
    this.fragment.resetTextBackground(this.textView, obj);
  }
}
