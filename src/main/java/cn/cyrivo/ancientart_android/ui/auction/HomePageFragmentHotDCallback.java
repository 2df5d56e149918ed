package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onMainHomeClicked on the captured fragment. Search clicks go
 * through HomePageFragmentHotCCallback, so keep the two apart.
 */
final class HomePageFragmentHotDCallback implements Action1 {
  private final HomePageFragmentHot arg$1;

  private HomePageFragmentHotDCallback(HomePageFragmentHot homePageFragmentHot) {
    this.arg$1 = homePageFragmentHot;
  }

  public static Action1 lambdaFactory$(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotDCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot arg$1) {
    return new HomePageFragmentHotDCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.onMainHomeClicked(obj);
  }
}
