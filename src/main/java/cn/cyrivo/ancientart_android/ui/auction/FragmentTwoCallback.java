package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to FragmentTwo's loadFirstPage with the captured fragment. That
 * fragment stays referenced while this callback lives.
 */
final class FragmentTwoCallback implements Action1 {
  private final FragmentTwo fragment;

  private FragmentTwoCallback(FragmentTwo fragmentTwo) {
    this.fragment = fragmentTwo;
  }

  public static Action1 create(FragmentTwo fragmentTwo) {
    return new FragmentTwoCallback(fragmentTwo);
  }

  private static Action1 createInternal(FragmentTwo fragment) {
    return new FragmentTwoCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.loadFirstPage(obj);
  }
}
