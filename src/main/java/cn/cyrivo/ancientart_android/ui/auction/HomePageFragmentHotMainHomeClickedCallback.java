package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to onMainHomeClicked on the captured fragment. Search clicks go
 * through HomePageFragmentHotSearchClickedCallback, so keep the two apart.
 */
final class HomePageFragmentHotMainHomeClickedCallback implements Action1 {
  private final HomePageFragmentHot fragment;

  private HomePageFragmentHotMainHomeClickedCallback(HomePageFragmentHot homePageFragmentHot) {
    this.fragment = homePageFragmentHot;
  }

  public static Action1 create(HomePageFragmentHot homePageFragmentHot) {
    return new HomePageFragmentHotMainHomeClickedCallback(homePageFragmentHot);
  }

  private static Action1 createInternal(HomePageFragmentHot fragment) {
    return new HomePageFragmentHotMainHomeClickedCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.onMainHomeClicked(obj);
  }
}
