/*
 * Runnable that calls increaseBadge on the MsgFragment given to newInstance each time it runs, and
 * holds no other state.
 */
package cn.cyrivo.ancientart_android.ui.message;

final class RefreshRunnable implements Runnable {

  private final MsgFragment fragment;

  private RefreshRunnable(MsgFragment fragment){ this.fragment = fragment; }

  @Override public void run() {
    fragment.increaseBadge();
  }

  public static Runnable newInstance(MsgFragment fragment) {

    return new RefreshRunnable(fragment);
  }
}
