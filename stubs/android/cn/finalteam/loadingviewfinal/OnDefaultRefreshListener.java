/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served): pulls only when the content is at its top. */
package cn.finalteam.loadingviewfinal;

import android.view.View;

public abstract class OnDefaultRefreshListener implements OnRefreshListener {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }
}
