package cn.cyrivo.ancientart_android.ui.auction;

import android.widget.TextView;


import rx.functions.Action1;

/**
 * Captures both the fragment and a TextView, then hands them to the fragment's resetTextBackground
 * along with each emitted value.
 */
final class CollectionIntroduceViewCallback implements Action1 {
  private final CollectionIntroduceFragment arg$1;
  private final TextView arg$2;

  private CollectionIntroduceViewCallback(CollectionIntroduceFragment collectionIntroduceFragment, TextView textView) {
    this.arg$1 = collectionIntroduceFragment;
    this.arg$2 = textView;
  }

  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment, TextView textView) {
    return new CollectionIntroduceViewCallback(collectionIntroduceFragment, textView);
  }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1, TextView arg$2) {
    return new CollectionIntroduceViewCallback(arg$1, arg$2);
  }

  @Override
  public void call(Object obj) {
    // Arguments go in the order fragment, view, value. Keep that order in line with the accessor's
    // signature.
    this.arg$1.resetTextBackground(this.arg$2, obj);
  }
}
