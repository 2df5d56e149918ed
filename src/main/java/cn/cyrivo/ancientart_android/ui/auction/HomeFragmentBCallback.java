package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Sends each emitted value to onHomeTracked on the captured fragment. HomeFragmentCallback goes
 * to openSearch instead.
 */
final class HomeFragmentBCallback implements Action1 {
  private final HomeFragment arg$1;

  private HomeFragmentBCallback(HomeFragment homeFragment) {
    this.arg$1 = homeFragment;
  }

  public static Action1 lambdaFactory$(HomeFragment homeFragment) {
    return new HomeFragmentBCallback(homeFragment);
  }

  private static Action1 createInternal(HomeFragment arg$1) {
    return new HomeFragmentBCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onHomeTracked(obj);
  }
}
