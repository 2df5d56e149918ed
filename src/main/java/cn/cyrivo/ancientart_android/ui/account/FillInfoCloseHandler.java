/*
 * Passes each emitted item as is to onClose. The FillInfo instance that receives it is fixed at
 * creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoCloseHandler implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoCloseHandler(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoCloseHandler(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoCloseHandler(fillInfo);
  }

  @Override
  public void call(Object object) {
    // No cast is applied, so onClose receives the item in whatever type was emitted.
    fillInfo.onClose(object);
  }
}
