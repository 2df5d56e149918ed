package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to loadData with the captured fragment.
 * HomePageFragmentHotCallback uses resetPage, so the two must stay distinct.
 */
final class HomePageFragmentHotOtherCallback implements Action1 {
  private final HomePageFragmentHot arg$1;

  private HomePageFragmentHotOtherCallback(HomePageFragmentHot homePageFragmentHot) {
    this.arg$1 = homePageFragmentHot;
  }

  public static Action1 lambdaFactory$(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotOtherCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot arg$1) {
    return new HomePageFragmentHotOtherCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.loadData(obj);
  }
}
