package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to HomeViewPageFragment.openSearch with the captured
 * fragment. trackMainHome is reached through HomeViewPageFragmentBCallback instead.
 */
final class HomeViewPageFragmentCallback implements Action1 {
  private final HomeViewPageFragment arg$1;

  private HomeViewPageFragmentCallback(HomeViewPageFragment homeViewPageFragment) {
    this.arg$1 = homeViewPageFragment;
  }

  public static Action1 lambdaFactory$(HomeViewPageFragment homeViewPageFragment) {
    return new HomeViewPageFragmentCallback(homeViewPageFragment);
  }

  private static Action1 createInternal(HomeViewPageFragment arg$1) {
    return new HomeViewPageFragmentCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.openSearch(obj);
  }
}
