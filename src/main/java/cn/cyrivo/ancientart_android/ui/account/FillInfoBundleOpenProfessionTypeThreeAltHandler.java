/*
 * Combines the Bundle stored at creation with each emitted item and passes both to
 * openProfessionTypeThreeAlt. All calls receive that one Bundle reference, so a change made to it
 * after creation is seen by every later call.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;

import rx.functions.Action1;

final class FillInfoBundleOpenProfessionTypeThreeAltHandler implements Action1 {
  private final FillInfo fillInfo;

  private final Bundle bundle;

  private FillInfoBundleOpenProfessionTypeThreeAltHandler(FillInfo fillInfo, Bundle bundle) {
    this.fillInfo = fillInfo;
    this.bundle = bundle;
  }

  public static Action1 create(FillInfo fillInfo, Bundle bundle) {
    return new FillInfoBundleOpenProfessionTypeThreeAltHandler(fillInfo, bundle);
  }

  private static Action1 createDefault(FillInfo fillInfo, Bundle bundle) {
    return new FillInfoBundleOpenProfessionTypeThreeAltHandler(fillInfo, bundle);
  }

  @Override
  public void call(Object object) {
    // The item reaches the method untyped, as the second argument.
    fillInfo.openProfessionTypeThreeAlt(bundle, object);
  }
}
