package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to resetPage with the captured fragment.
 * HomePageFragmentHotLoadDataCallback uses loadData, so they are not interchangeable.
 */
final class HomePageFragmentHotResetPageCallback implements Action1 {
  private final HomePageFragmentHot fragment;

  private HomePageFragmentHotResetPageCallback(HomePageFragmentHot homePageFragmentHot) {
    this.fragment = homePageFragmentHot;
  }

  public static Action1 create(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotResetPageCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot fragment) {
    return new HomePageFragmentHotResetPageCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.resetPage(obj);
  }
}
