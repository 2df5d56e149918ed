package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.SelectPhotoDialog;

/**
 * Forwards the chosen photo source to a static handler, passing the activity explicitly because
 * that handler takes it.
 */
final class SpecialPerformancePhotoSelectListener implements SelectPhotoDialog.PhotoSelectListener {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformancePhotoSelectListener(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static SelectPhotoDialog.PhotoSelectListener of(SpecialPerformanceActivity activity) {
        return new SpecialPerformancePhotoSelectListener(activity);
    }

    @Override
    public void onPhotoSelected(SelectPhotoDialog.PhotoSource source) {
        SpecialPerformanceActivity.onPhotoSourceSelected(activity, source);
    }
}
