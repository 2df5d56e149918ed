package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to ensurePreFragment on the captured fragment. The fragment stays
 * referenced for as long as this callback is subscribed.
 */
final class HomePageFragmentBCallback implements Action1 {
  private final HomePageFragment arg$1;

  private HomePageFragmentBCallback(HomePageFragment homePageFragment) {
    this.arg$1 = homePageFragment;
  }

  public static Action1 lambdaFactory$(HomePageFragment homePageFragment) {
    return new HomePageFragmentBCallback(homePageFragment);
  }

  private static Action1 createInternal(HomePageFragment arg$1) {
    return new HomePageFragmentBCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.ensurePreFragment(obj);
  }
}
