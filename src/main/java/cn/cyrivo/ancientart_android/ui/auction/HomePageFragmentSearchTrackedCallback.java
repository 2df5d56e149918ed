package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onSearchTracked on the captured fragment. openSearch is reached
 * through HomePageFragmentOpenSearchCallback, so keep the two apart.
 */
final class HomePageFragmentSearchTrackedCallback implements Action1 {
  private final HomePageFragment fragment;

  private HomePageFragmentSearchTrackedCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentSearchTrackedCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentSearchTrackedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onSearchTracked(obj);
  }
}
