package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to trackMainHome on the captured fragment.
 * HomeViewPageFragmentCallback goes to openSearch instead, so keep the two apart.
 */
final class HomeViewPageFragmentTrackMainHomeCallback implements Action1 {
  private final HomeViewPageFragment fragment;

  private HomeViewPageFragmentTrackMainHomeCallback(HomeViewPageFragment homeViewPageFragment) {
    this.fragment = homeViewPageFragment;
  }

  public static Action1 create(HomeViewPageFragment homeViewPageFragment) {
    return new HomeViewPageFragmentTrackMainHomeCallback(homeViewPageFragment);
  }

  private static Action1 createInternal(HomeViewPageFragment fragment) {
    return new HomeViewPageFragmentTrackMainHomeCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.trackMainHome(obj);
  }
}
