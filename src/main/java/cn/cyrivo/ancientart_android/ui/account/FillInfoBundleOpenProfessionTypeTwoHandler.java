/*
 * Pairs each emitted item with the Bundle stored at creation and forwards both to
 * openProfessionTypeTwo. The same Bundle reference is reused on every call, so changes made to it
 * between emissions are seen by later calls.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;

import rx.functions.Action1;

final class FillInfoBundleOpenProfessionTypeTwoHandler implements Action1 {
  private final FillInfo fillInfo;

  private final Bundle bundle;

  private FillInfoBundleOpenProfessionTypeTwoHandler(FillInfo fillInfo, Bundle bundle) {
    this.fillInfo = fillInfo;
    this.bundle = bundle;
  }

  public static Action1 create(FillInfo fillInfo, Bundle bundle) {
    return new FillInfoBundleOpenProfessionTypeTwoHandler(fillInfo, bundle);
  }

  private static Action1 createDefault(FillInfo fillInfo, Bundle bundle) {
    return new FillInfoBundleOpenProfessionTypeTwoHandler(fillInfo, bundle);
  }

  @Override
  public void call(Object object) {
    // The item goes through as a plain Object, after the Bundle.
    fillInfo.openProfessionTypeTwo(bundle, object);
  }
}
