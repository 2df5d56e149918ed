package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoHandler5200 implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoHandler5200(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoHandler5200(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoHandler5200(fillInfo);
  }

  @Override
  public void call(Object object) {
    // The emitted item must be a CharSequence, or this cast throws before updateSaveButton is
    // reached.
    fillInfo.updateSaveButton((CharSequence) object);
  }
}
