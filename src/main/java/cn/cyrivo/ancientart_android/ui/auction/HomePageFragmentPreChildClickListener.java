package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Click listener that passes the clicked view to onEmptyClick on the captured child
 * fragment. That method must stay callable from this package.
 */
final class HomePageFragmentPreChildClickListener implements View.OnClickListener {
  private final HomePageFragmentPreChild arg$1;

  private HomePageFragmentPreChildClickListener(HomePageFragmentPreChild homePageFragmentPreChild) {
    this.arg$1 = homePageFragmentPreChild;
  }

  public static View.OnClickListener lambdaFactory$(HomePageFragmentPreChild homePageFragmentPreChild) {
    return new HomePageFragmentPreChildClickListener(homePageFragmentPreChild);
  }

  private static View.OnClickListener createInternal(HomePageFragmentPreChild arg$1) {
    return new HomePageFragmentPreChildClickListener(arg$1);
  }

  @Override
  public void onClick(View view) {
    this.arg$1.onEmptyClick(view);
  }
}
