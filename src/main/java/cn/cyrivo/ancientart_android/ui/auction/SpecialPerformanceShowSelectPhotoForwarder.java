/*
 * Opens the photo-selection dialog for the activity whenever the bound stream emits. The emitted
 * value itself is never read.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.SelectPhotoDialog;

import rx.functions.Action1;

/**
 * Rx callback that shows the SelectPhotoDialog on each emitted value, keeping the activity
 * reachable while subscribed.
 */
final class SpecialPerformanceShowSelectPhotoForwarder implements Action1 {
  private final SpecialPerformanceActivity activity;

  private SpecialPerformanceShowSelectPhotoForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static Action1 of(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceShowSelectPhotoForwarder(activity);
  }

  private static Action1 create(SpecialPerformanceActivity activity) {
    return new SpecialPerformanceShowSelectPhotoForwarder(activity);
  }

  @Override
  public void call(Object p0) {
    // Each emission builds a new selection listener with of(activity), so the dialog reports back
    // to this activity.
    SelectPhotoDialog.show(activity, SpecialPerformancePhotoSelectListener.of(activity));
  }
}
