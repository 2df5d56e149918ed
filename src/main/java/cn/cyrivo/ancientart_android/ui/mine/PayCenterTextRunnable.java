/*
 * Runnable binding PayCenterActivity to one String: run() calls the activity's payWithAlipaySdk
 * with that String, and because both fields are final every run uses the same String.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class PayCenterTextRunnable implements Runnable {
  private final PayCenterActivity activity;
  private final String text;

  private PayCenterTextRunnable(PayCenterActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static Runnable create(PayCenterActivity activity, String text) {
    return new PayCenterTextRunnable(activity, text);
  }

  @Override
  public void run() {
    activity.payWithAlipaySdk(text);
  }
}
