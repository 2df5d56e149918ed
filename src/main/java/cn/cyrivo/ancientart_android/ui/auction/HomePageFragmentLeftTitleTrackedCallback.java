package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onLeftTitleTracked on the captured fragment. The right title has
 * its own callbacks, HomePageFragmentRightTitleTrackedCallback and HomePageFragmentRightTitleSelectedCallback.
 */
final class HomePageFragmentLeftTitleTrackedCallback implements Action1 {
  private final HomePageFragment fragment;

  private HomePageFragmentLeftTitleTrackedCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentLeftTitleTrackedCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentLeftTitleTrackedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onLeftTitleTracked(obj);
  }
}
