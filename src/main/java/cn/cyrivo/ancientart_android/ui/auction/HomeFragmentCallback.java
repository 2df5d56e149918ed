package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Sends each emitted value to openSearch on the captured fragment. Values meant
 * for onHomeTracked go through HomeFragmentHomeTrackedCallback instead.
 */
final class HomeFragmentCallback implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentCallback(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  public static Action1 create(HomeFragment homeFragment) {
    return new HomeFragmentCallback(homeFragment);
  }

  private static Action1 createInternal(HomeFragment fragment) {
    return new HomeFragmentCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.openSearch(obj);
  }
}
