package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Click listener that passes the clicked view to onErrorViewClick on the captured fragment.
 * That method must stay callable from this package.
 */
final class HomePageFragmentPreviewClickListener implements View.OnClickListener {
  private final HomePageFragmentPreview fragment;

  private HomePageFragmentPreviewClickListener(HomePageFragmentPreview homePageFragmentPreview) {
    this.fragment = homePageFragmentPreview;
  }

  public static View.OnClickListener create(HomePageFragmentPreview homePageFragmentPreview) {
    return new HomePageFragmentPreviewClickListener(homePageFragmentPreview);
  }

  private static View.OnClickListener createInternal(HomePageFragmentPreview fragment) {
    return new HomePageFragmentPreviewClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onErrorViewClick(view);
  }
}
