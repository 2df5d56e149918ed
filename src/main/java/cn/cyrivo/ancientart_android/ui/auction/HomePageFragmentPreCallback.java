package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to HomePageFragmentPre.loadData with the captured
 * fragment. That fragment stays referenced while this callback is subscribed.
 */
final class HomePageFragmentPreCallback implements Action1 {
  private final HomePageFragmentPre arg$1;

  private HomePageFragmentPreCallback(HomePageFragmentPre homePageFragmentPre) {
    this.arg$1 = homePageFragmentPre;
  }

  public static Action1 lambdaFactory$(HomePageFragmentPre homePageFragmentPre) {
    return new HomePageFragmentPreCallback(homePageFragmentPre);
  }

  private static Action1 createInternal(HomePageFragmentPre arg$1) {
    return new HomePageFragmentPreCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.loadData(obj);
  }
}
