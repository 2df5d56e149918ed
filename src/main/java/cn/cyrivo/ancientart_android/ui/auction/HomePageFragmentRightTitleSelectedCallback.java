package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onRightTitleSelected on the captured fragment. Tracking of the
 * right title goes through HomePageFragmentRightTitleTrackedCallback instead.
 */
final class HomePageFragmentRightTitleSelectedCallback implements Action1 {
  private final HomePageFragment fragment;

  private HomePageFragmentRightTitleSelectedCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentRightTitleSelectedCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentRightTitleSelectedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onRightTitleSelected(obj);
  }
}
