package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to HomeViewPageFragment.openSearch with the captured
 * fragment. trackMainHome is reached through HomeViewPageFragmentTrackMainHomeCallback instead.
 */
final class HomeViewPageFragmentCallback implements Action1 {
  private final HomeViewPageFragment fragment;

  private HomeViewPageFragmentCallback(HomeViewPageFragment homeViewPageFragment) {
    this.fragment = homeViewPageFragment;
  }

  public static Action1 create(HomeViewPageFragment homeViewPageFragment) {
    return new HomeViewPageFragmentCallback(homeViewPageFragment);
  }

  private static Action1 createInternal(HomeViewPageFragment fragment) {
    return new HomeViewPageFragmentCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.openSearch(obj);
  }
}
