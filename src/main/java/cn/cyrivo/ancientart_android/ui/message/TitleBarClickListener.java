/*
 * Click listener that passes the clicked view to scrollToTop on the MsgFragment given to
 * newInstance; that fragment reference is its only state.
 */
package cn.cyrivo.ancientart_android.ui.message;

import android.view.View;

final class TitleBarClickListener implements android.view.View.OnClickListener {

  private final MsgFragment fragment;

  private TitleBarClickListener(MsgFragment fragment){ this.fragment = fragment; }

  @Override public void onClick(View view) {
    this.fragment.scrollToTop(view);
  }

  public static android.view.View.OnClickListener newInstance(MsgFragment fragment) {

    return new TitleBarClickListener(fragment);
  }
}
