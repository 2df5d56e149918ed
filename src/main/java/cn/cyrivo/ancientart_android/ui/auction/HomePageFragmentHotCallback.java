package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to resetPage with the captured fragment.
 * HomePageFragmentHotOtherCallback uses loadData, so they are not interchangeable.
 */
final class HomePageFragmentHotCallback implements Action1 {
  private final HomePageFragmentHot arg$1;

  private HomePageFragmentHotCallback(HomePageFragmentHot homePageFragmentHot) {
    this.arg$1 = homePageFragmentHot;
  }

  public static Action1 lambdaFactory$(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot arg$1) {
    return new HomePageFragmentHotCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.resetPage(obj);
  }
}
