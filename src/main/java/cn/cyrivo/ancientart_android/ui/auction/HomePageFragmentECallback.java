package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onLeftTitleTracked on the captured fragment. The right title has
 * its own callbacks, HomePageFragmentCCallback and HomePageFragmentDCallback.
 */
final class HomePageFragmentECallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentECallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentECallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentECallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onLeftTitleTracked(obj);
  }
}
