package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Action1 that passes each emitted value to onPermissionClick on the fragment it was built with.
 * It keeps that fragment referenced for its whole lifetime.
 */
final class CollectionIntroduceDCallback implements Action1 { private final CollectionIntroduceFragment arg$1;

  private CollectionIntroduceDCallback(CollectionIntroduceFragment collectionIntroduceFragment) { this.arg$1 = collectionIntroduceFragment; }

  public static Action1 lambdaFactory$(CollectionIntroduceFragment collectionIntroduceFragment) { return new CollectionIntroduceDCallback(collectionIntroduceFragment); }

  private static Action1 createInternal(CollectionIntroduceFragment arg$1) { return new CollectionIntroduceDCallback(arg$1); }

  @Override
  public void call(Object obj) { this.arg$1.onPermissionClick(obj); } }
