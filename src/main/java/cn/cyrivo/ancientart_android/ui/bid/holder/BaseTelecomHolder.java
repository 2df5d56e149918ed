/*
 * Common RecyclerView view-holder base that both the trunk and leaf holders extend.
 */
package cn.cyrivo.ancientart_android.ui.bid.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseTelecomHolder extends RecyclerView.ViewHolder {

    public BaseTelecomHolder(View view) {
        super(view);
    }

}
