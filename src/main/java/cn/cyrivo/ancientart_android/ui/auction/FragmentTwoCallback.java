package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to FragmentTwo's loadFirstPage with the captured fragment. That
 * fragment stays referenced while this callback lives.
 */
final class FragmentTwoCallback implements Action1 {
  private final FragmentTwo arg$1;

  private FragmentTwoCallback(FragmentTwo fragmentTwo) {
    this.arg$1 = fragmentTwo;
  }

  public static Action1 lambdaFactory$(FragmentTwo fragmentTwo) {
    return new FragmentTwoCallback(fragmentTwo);
  }

  private static Action1 createInternal(FragmentTwo arg$1) {
    return new FragmentTwoCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.loadFirstPage(obj);
  }
}
