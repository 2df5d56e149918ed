package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onDownloadClick on the captured fragment.
 */
final class CollectionIntroduceBCallback implements Action1 {
  private final CollectionIntroduceFragment arg$1;

  private CollectionIntroduceBCallback(CollectionIntroduceFragment collectionIntroduceFragment) {
    this.arg$1 = collectionIntroduceFragment;
  }

  /**
   * Builds a new callback on every call, so each subscription keeps its own fragment reference.
   */
  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment) {
    return new CollectionIntroduceBCallback(collectionIntroduceFragment);
  }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1) {
    return new CollectionIntroduceBCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onDownloadClick(obj);
  }
}
