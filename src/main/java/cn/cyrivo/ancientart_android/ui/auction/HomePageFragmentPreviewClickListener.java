package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Click listener that passes the clicked view to onErrorViewClick on the captured fragment.
 * That method must stay callable from this package.
 */
final class HomePageFragmentPreviewClickListener implements View.OnClickListener {
  private final HomePageFragmentPreview arg$1;

  private HomePageFragmentPreviewClickListener(HomePageFragmentPreview homePageFragmentPreview) {
    this.arg$1 = homePageFragmentPreview;
  }

  public static View.OnClickListener lambdaFactory$(HomePageFragmentPreview homePageFragmentPreview) {
    return new HomePageFragmentPreviewClickListener(homePageFragmentPreview);
  }

  private static View.OnClickListener createInternal(HomePageFragmentPreview arg$1) {
    return new HomePageFragmentPreviewClickListener(arg$1);
  }

  @Override
  public void onClick(View view) {
    this.arg$1.onErrorViewClick(view);
  }
}
