/*
 * Shows a bid response's date in a header row and makes a tap on the row toggle that response's
 * expanded state, reporting each change through an ExpandListener.
 */
package cn.cyrivo.ancientart_android.ui.bid.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.MyBidResponse;

public class TrunkHolder extends BaseTelecomHolder {

    private Context context;
    private View rootView;

    public TrunkHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.rootView = view;
    }

    public void bind(final MyBidResponse bean, final int position, final ExpandListener expandListener) {
        ((TextView)rootView.findViewById(R.id.trunk_1)).setText(bean.bitDate);
        // The listener is called before the flag flips, so onExpand sees isExpand() still false
        // and onCollapse sees it still true; with a null listener a tap does nothing, not even
        // toggle.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandListener != null) {
                    if (bean.isExpand()) {
                        expandListener.onCollapse(bean);
                        bean.setExpand(false);
                    } else {
                        expandListener.onExpand(bean);
                        bean.setExpand(true);
                    }
                }
            }
        });

    }

    /**
     * Runs the same toggle as a user tap, once bind has set the click listener.
     */
    public void triggerClick() {
        rootView.performClick();
    }

}
