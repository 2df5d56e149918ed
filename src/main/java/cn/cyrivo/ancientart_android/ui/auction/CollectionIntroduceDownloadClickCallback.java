/*
 * Sends each emitted value, untyped, to onDownloadClick on the captured fragment;
 * CollectionIntroducePermissionClickCallback goes to onPermissionClick instead, so keep the two
 * apart.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class CollectionIntroduceDownloadClickCallback implements Action1 {
  /**
   * The fragment stays referenced for as long as this action is.
   */
  private final CollectionIntroduceFragment fragment;

  private CollectionIntroduceDownloadClickCallback(CollectionIntroduceFragment collectionIntroduceFragment) {
    this.fragment = collectionIntroduceFragment;
  }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment) {
    return new CollectionIntroduceDownloadClickCallback(collectionIntroduceFragment);
  }

  private static Action1 createInternal(CollectionIntroduceFragment fragment) {
    return new CollectionIntroduceDownloadClickCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onDownloadClick(obj);
  }
}
