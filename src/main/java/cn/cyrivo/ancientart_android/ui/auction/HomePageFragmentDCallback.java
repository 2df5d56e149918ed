package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onRightTitleSelected on the captured fragment. Tracking of the
 * right title goes through HomePageFragmentCCallback instead.
 */
final class HomePageFragmentDCallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentDCallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentDCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentDCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onRightTitleSelected(obj);
  }
}
