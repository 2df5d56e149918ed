/*
 * Captures a PayCenterActivity and a String when created and, when run, passes that same String to
 * the activity's handleText, so the call can be deferred to whatever executes this Runnable.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class PayCenterTextDelegateRunnable implements Runnable {
  private final PayCenterActivity activity;
  private final String text;

  private PayCenterTextDelegateRunnable(PayCenterActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static Runnable create(PayCenterActivity activity, String text) {
    return new PayCenterTextDelegateRunnable(activity, text);
  }

  @Override
  public void run() {
    activity.handleText(text);
  }
}
