package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to openSearch on the captured fragment. Tracking goes to
 * onSearchTracked through HomePageFragmentSearchTrackedCallback, so keep the two apart.
 */
final class HomePageFragmentOpenSearchCallback implements Action1 {
  private final HomePageFragment fragment;

  private HomePageFragmentOpenSearchCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentOpenSearchCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentOpenSearchCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.openSearch(obj);
  }
}
