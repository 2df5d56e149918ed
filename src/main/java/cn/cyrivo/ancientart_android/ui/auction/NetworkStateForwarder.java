package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.auction.widge.ProviderNetwork;

/**
 * Passes each network connectivity change to updateNetworkState. It holds the activity for as long
 * as it stays registered.
 */
final class NetworkStateForwarder implements ProviderNetwork.NetworkStateListener {
  private final SpecialPerformanceActivity activity;

  private NetworkStateForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static ProviderNetwork.NetworkStateListener of(SpecialPerformanceActivity activity) {
    return new NetworkStateForwarder(activity);
  }

  private static ProviderNetwork.NetworkStateListener create(SpecialPerformanceActivity activity) {
    return new NetworkStateForwarder(activity);
  }

  @Override
  public void onNetworkStateChanged(boolean p0) {
    activity.updateNetworkState(p0);
  }
}
