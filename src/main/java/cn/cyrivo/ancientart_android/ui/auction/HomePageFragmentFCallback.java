package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to openSearch on the captured fragment. Tracking goes to
 * onSearchTracked through HomePageFragmentGCallback, so keep the two apart.
 */
final class HomePageFragmentFCallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentFCallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentFCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentFCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.openSearch(obj);
  }
}
