package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to FragmentOne's loadFirstPage with the captured fragment. That
 * fragment stays referenced while this callback lives.
 */
final class FragmentOneCallback implements Action1 {
  private final FragmentOne arg$1;

  private FragmentOneCallback(FragmentOne fragmentOne) {
    this.arg$1 = fragmentOne;
  }

  public static Action1 lambdaFactory$(FragmentOne fragmentOne) {
    return new FragmentOneCallback(fragmentOne);
  }

  private static Action1 createInternal(FragmentOne arg$1) {
    return new FragmentOneCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.loadFirstPage(obj);
  }
}
