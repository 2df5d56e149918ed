/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served). */
package cn.finalteam.loadingviewfinal;

import android.view.View;

public interface OnRefreshListener {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
