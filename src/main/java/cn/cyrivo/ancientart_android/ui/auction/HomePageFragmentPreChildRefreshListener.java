package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v4.widget.SwipeRefreshLayout;


/**
 * Swipe-to-refresh listener that calls reload on the captured child fragment. It never stops the
 * spinner, because SwipeRefreshLayout keeps showing it until setRefreshing(false) is called.
 */
final class HomePageFragmentPreChildRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final HomePageFragmentPreChild arg$1;

  private HomePageFragmentPreChildRefreshListener(HomePageFragmentPreChild homePageFragmentPreChild) {
    this.arg$1 = homePageFragmentPreChild;
  }

  public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(HomePageFragmentPreChild homePageFragmentPreChild) {
    return new HomePageFragmentPreChildRefreshListener(homePageFragmentPreChild);
  }

  private static SwipeRefreshLayout.OnRefreshListener createInternal(HomePageFragmentPreChild arg$1) {
    return new HomePageFragmentPreChildRefreshListener(arg$1);
  }

  @Override
  public void onRefresh() {
    this.arg$1.reload();
  }
}
