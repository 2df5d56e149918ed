/*
 * Relays each frame of a ValueAnimator to updateProgress on the ScreenHeaderView it was built
 * with, which copies the animated value into its progress bar; the header's startProgressAnimation
 * attaches it.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.animation.ValueAnimator;

/**
 * {@link ScreenHeaderView}的实现细节
 */
final class HeaderAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final ScreenHeaderView headerView;

  private HeaderAnimationUpdateListener(ScreenHeaderView headerView) {
    this.headerView = headerView;
  }

  public static ValueAnimator.AnimatorUpdateListener create(ScreenHeaderView headerView) {
    return new HeaderAnimationUpdateListener(headerView);
  }

  private static ValueAnimator.AnimatorUpdateListener createCopy(ScreenHeaderView headerView) {
    return new HeaderAnimationUpdateListener(headerView);
  }

  @java.lang.Override
  public void onAnimationUpdate(android.animation.ValueAnimator animation) {
    // Runs once per animation frame; updateProgress casts the animated value to Integer, so only
    // int-valued animators can use this listener.
    headerView.updateProgress(animation);
  }
}
