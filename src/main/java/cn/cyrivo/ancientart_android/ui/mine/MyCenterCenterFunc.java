/*
 * Stateless Func1 shared through one static instance; it maps each value through the static
 * MyCenterFragment.checkNetwork and returns that result.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

final class MyCenterCenterFunc implements Func1 {
  private static final MyCenterCenterFunc instance = new MyCenterCenterFunc();

  private MyCenterCenterFunc() {
  }

  @Override
  public Object call(Object value) {
    return MyCenterFragment.checkNetwork(value);
  }

  public static Func1 getInstance() {
    return MyCenterCenterFunc.instance;
  }
}
