package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to HomePageFragmentPre.loadData with the captured
 * fragment. That fragment stays referenced while this callback is subscribed.
 */
final class HomePageFragmentPreCallback implements Action1 {
  private final HomePageFragmentPre fragment;

  private HomePageFragmentPreCallback(HomePageFragmentPre homePageFragmentPre) {
    this.fragment = homePageFragmentPre;
  }

  public static Action1 create(HomePageFragmentPre homePageFragmentPre) {
    return new HomePageFragmentPreCallback(homePageFragmentPre);
  }

  private static Action1 createInternal(HomePageFragmentPre fragment) {
    return new HomePageFragmentPreCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.loadData(obj);
  }
}
