package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Holds no state, so every create call returns this one shared instance. Values go to the
 * static logMessage.
 */
final class CollectionIntroduceStaticCallback implements Action1 {
  private static final CollectionIntroduceStaticCallback instance = new CollectionIntroduceStaticCallback();

  private CollectionIntroduceStaticCallback() {
  }

  public static Action1 create() {
    return instance;
  }

  @Override
  public void call(Object obj) {
    CollectionIntroduceFragment.logMessage(obj);
  }
}
