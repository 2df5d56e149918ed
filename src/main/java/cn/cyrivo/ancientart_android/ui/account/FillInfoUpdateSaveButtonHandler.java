/*
 * Casts each emitted item to CharSequence and passes it to updateSaveButton. The FillInfo instance
 * that receives it is fixed at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoUpdateSaveButtonHandler implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoUpdateSaveButtonHandler(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoUpdateSaveButtonHandler(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoUpdateSaveButtonHandler(fillInfo);
  }

  @Override
  public void call(Object object) {
    // An item that is not a CharSequence throws ClassCastException here, before updateSaveButton
    // runs, while null passes the cast.
    fillInfo.updateSaveButton((CharSequence) object);
  }
}
