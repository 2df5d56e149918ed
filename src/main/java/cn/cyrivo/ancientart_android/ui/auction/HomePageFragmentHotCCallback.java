package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onSearchClicked on the captured fragment. Main home clicks go
 * through HomePageFragmentHotDCallback, so keep the two apart.
 */
final class HomePageFragmentHotCCallback implements Action1 {
  private final HomePageFragmentHot arg$1;

  private HomePageFragmentHotCCallback(HomePageFragmentHot homePageFragmentHot) {
    this.arg$1 = homePageFragmentHot;
  }

  public static Action1 lambdaFactory$(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotCCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot arg$1) {
    return new HomePageFragmentHotCCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onSearchClicked(obj);
  }
}
