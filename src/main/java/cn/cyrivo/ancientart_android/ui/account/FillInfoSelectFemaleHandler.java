/*
 * Passes each emitted item as is to selectFemale. The FillInfo instance that receives it is fixed
 * at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoSelectFemaleHandler implements Action1 {
  private final FillInfo fillInfo;

  private FillInfoSelectFemaleHandler(FillInfo fillInfo) {
    this.fillInfo = fillInfo;
  }

  public static Action1 create(FillInfo fillInfo) {
    return new FillInfoSelectFemaleHandler(fillInfo);
  }

  private static Action1 createDefault(FillInfo fillInfo) {
    return new FillInfoSelectFemaleHandler(fillInfo);
  }

  @Override
  public void call(Object object) {
    // The item is forwarded without a cast, so any emitted type reaches selectFemale.
    fillInfo.selectFemale(object);
  }
}
