package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Passes each emitted item as is to submitInfo. The FillInfo instance is fixed at creation.
 */
final class FillInfoSubmitInfoHandler implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoSubmitInfoHandler(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoSubmitInfoHandler(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoSubmitInfoHandler(fillInfo);
  }

  @Override
  public void call(Object object) {
    fillInfo.submitInfo(object);
  }
}
