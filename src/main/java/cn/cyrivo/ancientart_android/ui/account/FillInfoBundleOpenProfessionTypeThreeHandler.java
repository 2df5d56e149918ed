/*
 * Passes the Bundle captured at creation, with each emitted item, to openProfessionTypeThree. The
 * Bundle is stored by reference and reused on every call, so changes made to it between emissions
 * carry into later calls.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;

import rx.functions.Action1;

final class FillInfoBundleOpenProfessionTypeThreeHandler implements Action1 {
  private final FillInfo fillInfo;

  private final Bundle bundle;

  private FillInfoBundleOpenProfessionTypeThreeHandler(FillInfo fillInfo, Bundle bundle) {
    this.fillInfo = fillInfo;
    this.bundle = bundle;
  }

  public static Action1 create(FillInfo fillInfo, Bundle bundle) {
    return new FillInfoBundleOpenProfessionTypeThreeHandler(fillInfo, bundle);
  }

  private static Action1 createDefault(FillInfo fillInfo, Bundle bundle) {
    return new FillInfoBundleOpenProfessionTypeThreeHandler(fillInfo, bundle);
  }

  @Override
  public void call(Object object) {
    // The emitted item is forwarded uncast, after the Bundle.
    fillInfo.openProfessionTypeThree(bundle, object);
  }
}
