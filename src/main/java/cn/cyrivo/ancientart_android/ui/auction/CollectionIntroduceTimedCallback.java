package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Binds a CollectionIntroduceFragment$1 instance and two longs that are fixed when the callback is
 * built. Every emitted value goes out with those same two longs.
 */
final class CollectionIntroduceTimedCallback implements Action1 {
  private final CollectionIntroduceFragment$1 arg$1;
  private final long arg$2;
  private final long arg$3;

  private CollectionIntroduceTimedCallback(CollectionIntroduceFragment$1 collectionIntroduceFragment_1, long j, long j2) {
    this.arg$1 = collectionIntroduceFragment_1;
    this.arg$2 = j;
    this.arg$3 = j2;
  }

  public static Action1 lambdaFactory$(CollectionIntroduceFragment$1 collectionIntroduceFragment_1, long j, long j2) {
    return new CollectionIntroduceTimedCallback(collectionIntroduceFragment_1, j, j2);
  }

  private static Action1 createInternal(CollectionIntroduceFragment$1 arg$1, long arg$2, long arg$3) {
    return new CollectionIntroduceTimedCallback(arg$1, arg$2, arg$3);
  }

  @Override
  public void call(Object obj) {
    // The longs never change after construction, so different values need a new callback.
    CollectionIntroduceFragment$1.access$4400(this.arg$1, this.arg$2, this.arg$3, obj);
  }
}
