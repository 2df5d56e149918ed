package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to FragmentOne's loadFirstPage with the captured fragment. That
 * fragment stays referenced while this callback lives.
 */
final class FragmentOneCallback implements Action1 {
  private final FragmentOne fragment;

  private FragmentOneCallback(FragmentOne fragmentOne) {
    this.fragment = fragmentOne;
  }

  public static Action1 create(FragmentOne fragmentOne) {
    return new FragmentOneCallback(fragmentOne);
  }

  private static Action1 createInternal(FragmentOne fragment) {
    return new FragmentOneCallback(fragment);
  }

  @Override
  public void call(Object obj) {
    this.fragment.loadFirstPage(obj);
  }
}
