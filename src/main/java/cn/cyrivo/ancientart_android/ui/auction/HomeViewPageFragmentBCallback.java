package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to trackMainHome on the captured fragment.
 * HomeViewPageFragmentCallback goes to openSearch instead, so keep the two apart.
 */
final class HomeViewPageFragmentBCallback implements Action1 {
  private final HomeViewPageFragment arg$1;

  private HomeViewPageFragmentBCallback(HomeViewPageFragment homeViewPageFragment) {
    this.arg$1 = homeViewPageFragment;
  }

  public static Action1 lambdaFactory$(HomeViewPageFragment homeViewPageFragment) {
    return new HomeViewPageFragmentBCallback(homeViewPageFragment);
  }

  private static Action1 createInternal(HomeViewPageFragment arg$1) {
    return new HomeViewPageFragmentBCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.trackMainHome(obj);
  }
}
