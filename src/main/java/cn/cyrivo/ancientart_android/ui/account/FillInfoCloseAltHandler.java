package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted item as is to onCloseAlt. The FillInfo instance is fixed at creation.
 */
final class FillInfoCloseAltHandler implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoCloseAltHandler(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoCloseAltHandler(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoCloseAltHandler(fillInfo);
  }

  @Override
  public void call(Object object) {
    fillInfo.onCloseAlt(object);
  }
}
