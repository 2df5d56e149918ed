package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Sends each emitted value to openSearch on the captured fragment. Values meant
 * for onHomeTracked go through HomeFragmentBCallback instead.
 */
final class HomeFragmentCallback implements Action1 {
  private final HomeFragment arg$1;

  private HomeFragmentCallback(HomeFragment homeFragment) {
    this.arg$1 = homeFragment;
  }

  public static Action1 lambdaFactory$(HomeFragment homeFragment) {
    return new HomeFragmentCallback(homeFragment);
  }

  private static Action1 createInternal(HomeFragment arg$1) {
    return new HomeFragmentCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.openSearch(obj);
  }
}
