/*
 * Click listener that binds one MsgFragment to one NiftyBuilderDialog, so each click calls
 * onDialogConfirm on that fragment with the dialog and the clicked view.
 */
package cn.cyrivo.ancientart_android.ui.message;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class FragmentDialogClickListener implements android.view.View.OnClickListener {

  private final MsgFragment fragment;

  private final NiftyBuilderDialog dialog;

  private FragmentDialogClickListener(MsgFragment fragment, NiftyBuilderDialog dialog){ this.fragment = fragment; this.dialog = dialog; }

  @Override public void onClick(View view) {
    // Both targets are set by the private constructor and never change, so the listener keeps the
    // fragment reachable while it is attached.
    this.fragment.onDialogConfirm(dialog, view);
  }

  public static android.view.View.OnClickListener newInstance(MsgFragment fragment,
      NiftyBuilderDialog dialog) {

    return new FragmentDialogClickListener(fragment, dialog);
  }
}
