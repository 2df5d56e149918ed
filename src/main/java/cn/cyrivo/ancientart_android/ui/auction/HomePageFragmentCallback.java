package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to HomePageFragment.showPreFragment with the captured fragment.
 * Each factory call builds a new callback bound to that fragment.
 */
final class HomePageFragmentCallback implements Action1 {
  private final HomePageFragment fragment;

  private HomePageFragmentCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.showPreFragment(obj);
  }
}
