package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onRightTitleTracked on the captured fragment. Selecting the right
 * title goes through HomePageFragmentDCallback instead.
 */
final class HomePageFragmentCCallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentCCallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentCCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentCCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onRightTitleTracked(obj);
  }
}
