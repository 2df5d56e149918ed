package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to HomePageFragment.showPreFragment with the captured fragment.
 * Each factory call builds a new callback bound to that fragment.
 */
final class HomePageFragmentCallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentCallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.showPreFragment(obj);
  }
}
