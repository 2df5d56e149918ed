/*
 * Qiniu upload completion handler that fixes the overwrite flag and file at creation, then passes
 * them with Qiniu's key, ResponseInfo and JSON response to MyDataActivity.onUploadComplete.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import java.io.File;

import org.json.JSONObject;

final class MyDataUploadHandler implements com.qiniu.android.storage.UpCompletionHandler {
  private final MyDataActivity activity;

  /**
   * Fixed per instance, so each upload reports the flag and file it was started with.
   */
  private final boolean overwrite;

  private final File file;

  private MyDataUploadHandler(MyDataActivity activity, boolean overwrite, File file) {
    this.activity = activity;
    this.overwrite = overwrite;
    this.file = file;
  }

  public static com.qiniu.android.storage.UpCompletionHandler create(MyDataActivity activity, boolean overwrite, File file) {
    return new MyDataUploadHandler(activity, overwrite, file);
  }

  @Override
  public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
    activity.onUploadComplete(overwrite, file, key, info, response);
  }
}
