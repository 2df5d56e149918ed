package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onRightTitleTracked on the captured fragment. Selecting the right
 * title goes through HomePageFragmentRightTitleSelectedCallback instead.
 */
final class HomePageFragmentRightTitleTrackedCallback implements Action1 {
  private final HomePageFragment fragment;

  private HomePageFragmentRightTitleTrackedCallback(HomePageFragment homePageFragment) {
    this.fragment = homePageFragment;
  }

  public static Action1 create(HomePageFragment homePageFragment) {
    return new HomePageFragmentRightTitleTrackedCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment fragment) {
    return new HomePageFragmentRightTitleTrackedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onRightTitleTracked(obj);
  }
}
