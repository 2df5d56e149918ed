package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to loadData with the captured fragment.
 * HomePageFragmentHotResetPageCallback uses resetPage, so the two must stay distinct.
 */
final class HomePageFragmentHotLoadDataCallback implements Action1 {
  private final HomePageFragmentHot fragment;

  private HomePageFragmentHotLoadDataCallback(HomePageFragmentHot homePageFragmentHot) {
    this.fragment = homePageFragmentHot;
  }

  public static Action1 create(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotLoadDataCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot fragment) {
    return new HomePageFragmentHotLoadDataCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.loadData(obj);
  }
}
