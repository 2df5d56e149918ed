package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onSearchTracked on the captured fragment. openSearch is reached
 * through HomePageFragmentFCallback, so keep the two apart.
 */
final class HomePageFragmentGCallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentGCallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentGCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentGCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onSearchTracked(obj);
  }
}
