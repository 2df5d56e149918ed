package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Click listener that passes the clicked view to onEmptyClick on the captured child
 * fragment. That method must stay callable from this package.
 */
final class HomePageFragmentPreChildClickListener implements View.OnClickListener {
  private final HomePageFragmentPreChild fragment;

  private HomePageFragmentPreChildClickListener(HomePageFragmentPreChild homePageFragmentPreChild) {
    this.fragment = homePageFragmentPreChild;
  }

  public static View.OnClickListener create(HomePageFragmentPreChild homePageFragmentPreChild) {
    return new HomePageFragmentPreChildClickListener(homePageFragmentPreChild);
  }

  private static View.OnClickListener createInternal(HomePageFragmentPreChild fragment) {
    return new HomePageFragmentPreChildClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onEmptyClick(view);
  }
}
