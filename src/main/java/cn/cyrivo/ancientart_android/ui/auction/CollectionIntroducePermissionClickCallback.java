/*
 * Sends each emitted value, untyped, to onPermissionClick on the captured fragment; downloads go
 * through CollectionIntroduceDownloadClickCallback and onDownloadClick instead.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * The fragment stays referenced for as long as this action is, and create builds a new one on each
 * call.
 */
final class CollectionIntroducePermissionClickCallback implements Action1 { private final CollectionIntroduceFragment fragment;

  private CollectionIntroducePermissionClickCallback(CollectionIntroduceFragment collectionIntroduceFragment) { this.fragment = collectionIntroduceFragment; }

  public static Action1 create(CollectionIntroduceFragment collectionIntroduceFragment) { return new CollectionIntroducePermissionClickCallback(collectionIntroduceFragment); }

  private static Action1 createInternal(CollectionIntroduceFragment fragment) { return new CollectionIntroducePermissionClickCallback(fragment); }

  @Override
  public void call(Object obj) { this.fragment.onPermissionClick(obj); } }
