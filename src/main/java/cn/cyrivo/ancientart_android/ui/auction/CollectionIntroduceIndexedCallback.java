package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Binds a CollectionIntroduceFragment$2 instance and an int fixed at construction. Each emitted
 * value goes to updateProgress, with that int passed first.
 */
final class CollectionIntroduceIndexedCallback implements Action1 {
  private final CollectionIntroduceFragment$2 arg$1;
  private final int arg$2;

  private CollectionIntroduceIndexedCallback(CollectionIntroduceFragment$2 collectionIntroduceFragment$2, int i) {
    this.arg$1 = collectionIntroduceFragment$2;
    this.arg$2 = i;
  }

  /**
   * Build one callback for each int value.
   */
  public static Action1 lambdaFactory$(CollectionIntroduceFragment$2 collectionIntroduceFragment$2, int i) {
    return new CollectionIntroduceIndexedCallback(collectionIntroduceFragment$2, i);
  }

  private static Action1 createInternal(CollectionIntroduceFragment$2 arg$1, int arg$2) {
    return new CollectionIntroduceIndexedCallback(arg$1, arg$2);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.updateProgress(this.arg$2, obj);
  }
}
