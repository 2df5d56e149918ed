package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Sends each emitted value to onHomeTracked on the captured fragment. HomeFragmentCallback goes
 * to openSearch instead.
 */
final class HomeFragmentHomeTrackedCallback implements Action1 {
  private final HomeFragment fragment;

  private HomeFragmentHomeTrackedCallback(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  public static Action1 create(HomeFragment homeFragment) {
    return new HomeFragmentHomeTrackedCallback(homeFragment);
  }

  private static Action1 createInternal(HomeFragment fragment) {
    return new HomeFragmentHomeTrackedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onHomeTracked(obj);
  }
}
