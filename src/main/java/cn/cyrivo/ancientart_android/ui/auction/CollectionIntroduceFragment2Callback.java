package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to the static CollectionIntroduceFragment$2.access$5200, together with
 * the captured CollectionIntroduceFragment$2 instance.
 */
final class CollectionIntroduceFragment2Callback implements Action1 {
  private final CollectionIntroduceFragment$2 arg$1;

  private CollectionIntroduceFragment2Callback(CollectionIntroduceFragment$2 collectionIntroduceFragment$2) {
    this.arg$1 = collectionIntroduceFragment$2;
  }

  /**
   * Builds a new callback on every call, so no instance is shared between owners.
   */
  public static Action1 lambdaFactory$(CollectionIntroduceFragment$2 collectionIntroduceFragment$2) {
    return new CollectionIntroduceFragment2Callback(collectionIntroduceFragment$2);
  }

  private static Action1 createInternal(CollectionIntroduceFragment$2 arg$1) {
    return new CollectionIntroduceFragment2Callback(arg$1);
  }

  @Override
  public void call(Object obj) {
    CollectionIntroduceFragment$2.access$5200(this.arg$1, obj);
  }
}
