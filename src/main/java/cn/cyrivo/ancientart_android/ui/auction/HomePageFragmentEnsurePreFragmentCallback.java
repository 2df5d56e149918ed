/*
 * Sends each emitted value, untyped, to ensurePreFragment on the captured HomePageFragment,
 * alongside the other HomePageFragment callbacks, each bound to one method.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class HomePageFragmentEnsurePreFragmentCallback implements Action1 {
  /**
   * The fragment stays referenced for as long as this action is.
   */
  private final HomePageFragment fragment;

  private HomePageFragmentEnsurePreFragmentCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentEnsurePreFragmentCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentEnsurePreFragmentCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.ensurePreFragment(obj);
  }
}
