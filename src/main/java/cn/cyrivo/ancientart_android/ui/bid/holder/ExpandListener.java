/*
 * Callback pair a row calls when a bid response is expanded or collapsed.
 */
package cn.cyrivo.ancientart_android.ui.bid.holder;

import cn.cyrivo.ancientart_android.model.MyBidResponse;

/**
 * 展开/收起监听器
 */
public interface ExpandListener {

  public void onExpand(MyBidResponse bean);

  public void onCollapse(MyBidResponse bean);
}
