/*
 * Adapts a ScreenBottomView to AdapterView.OnItemClickListener, so every item click in an
 * adapter-backed list goes to onFaceItemClick on the view given at creation.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.widget.AdapterView;

/**
 * {@link ScreenBottomView}的实现细节
 */
final class BottomItemClickListener implements AdapterView.OnItemClickListener {
  private final ScreenBottomView bottomView;

  private BottomItemClickListener(ScreenBottomView bottomView) {
    this.bottomView = bottomView;
  }

  public static AdapterView.OnItemClickListener create(ScreenBottomView bottomView) {
    return new BottomItemClickListener(bottomView);
  }

  private static AdapterView.OnItemClickListener createCopy(ScreenBottomView bottomView) {
    return new BottomItemClickListener(bottomView);
  }

  @java.lang.Override
  public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
    // All four arguments pass through untouched, so position and id keep the meaning the attached
    // adapter gives them.
    bottomView.onFaceItemClick(parent, view, position, id);
  }
}
