package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted item as is to forward6300. The FillInfo instance is fixed at creation.
 */
final class FillInfoHandler6300 implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoHandler6300(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoHandler6300(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoHandler6300(fillInfo);
  }

  @Override
  public void call(Object object) {
    fillInfo.onCloseAlt(object);
  }
}
