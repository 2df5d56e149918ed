package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted item as is to forward6500. The FillInfo instance is fixed at creation.
 */
final class FillInfoHandler6500 implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoHandler6500(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoHandler6500(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoHandler6500(fillInfo);
  }

  @Override
  public void call(Object object) {
    fillInfo.submitInfo(object);
  }
}
