/*
 * Passes each emitted item as is to selectMale. The FillInfo instance that receives it is fixed at
 * creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoSelectMaleHandler implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoSelectMaleHandler(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoSelectMaleHandler(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoSelectMaleHandler(fillInfo);
  }

  @Override
  public void call(Object object) {
    // No cast is applied, so selectMale gets the raw emitted object.
    fillInfo.selectMale(object);
  }
}
