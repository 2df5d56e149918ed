/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served). */
package cn.finalteam.loadingviewfinal;

public interface OnLoadMoreListener {

    void loadMore();
}
