/*
 * Implements the photo dialog's selection listener by handing the chosen PhotoSource straight to
 * MyDataActivity.startPhotoIntent; the activity, not this class, decides what each source means.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.dialog.SelectPhotoDialog;

final class MyDataPhotoCallback implements SelectPhotoDialog.PhotoSelectListener {
  private final MyDataActivity activity;

  private MyDataPhotoCallback(MyDataActivity activity) {
    this.activity = activity;
  }

  public static SelectPhotoDialog.PhotoSelectListener create(MyDataActivity activity) {
    return new MyDataPhotoCallback(activity);
  }

  @Override
  public void onPhotoSelected(SelectPhotoDialog.PhotoSource source) {
    activity.startPhotoIntent(source);
  }
}
