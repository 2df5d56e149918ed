/*
 * Maps the select-photo dialog's source choice onto the performance activity, using its permission
 * request or its photoHelper.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.SelectPhotoDialog;

/**
 * Camera asks for the camera permission (the camera opens once granted); photo opens the gallery.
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
        // Only CAMERA and PHOTO have cases; any other source does nothing, and a null source
        // throws NullPointerException from the enum switch.
        switch (source) {
            case CAMERA:
                activity.requestCameraPermission();
                break;
            case PHOTO:
                activity.photoHelper.openGallery();
                break;
        }
    }
}
