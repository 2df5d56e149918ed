/*
 * Turns a swipe-to-refresh gesture into a call to the child fragment's reload. SwipeRefreshLayout
 * calls onRefresh with no arguments, so the fragment captured at creation is the only context that
 * reload receives, and one listener is needed per fragment.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v4.widget.SwipeRefreshLayout;


final class HomePageFragmentPreChildRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final HomePageFragmentPreChild fragment;

  private HomePageFragmentPreChildRefreshListener(HomePageFragmentPreChild homePageFragmentPreChild) {
    this.fragment = homePageFragmentPreChild;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(HomePageFragmentPreChild homePageFragmentPreChild) {
    return new HomePageFragmentPreChildRefreshListener(homePageFragmentPreChild);
  }

  private static SwipeRefreshLayout.OnRefreshListener createInternal(HomePageFragmentPreChild fragment) {
    return new HomePageFragmentPreChildRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    this.fragment.reload();
  }
}
