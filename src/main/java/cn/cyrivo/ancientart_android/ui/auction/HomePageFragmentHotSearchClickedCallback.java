package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onSearchClicked on the captured fragment. Main home clicks go
 * through HomePageFragmentHotMainHomeClickedCallback, so keep the two apart.
 */
final class HomePageFragmentHotSearchClickedCallback implements Action1 {
  private final HomePageFragmentHot fragment;

  private HomePageFragmentHotSearchClickedCallback(HomePageFragmentHot homePageFragmentHot) {
    this.fragment = homePageFragmentHot;
  }

  public static Action1 create(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotSearchClickedCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot fragment) {
    return new HomePageFragmentHotSearchClickedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onSearchClicked(obj);
  }
}
