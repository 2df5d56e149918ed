/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served): where the pulled header stands. */
package cn.finalteam.loadingviewfinal;

public class PtrIndicator {
    int currentPosY;
    int lastPosY;
    int offsetToRefresh;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    /** How far the header must be pulled for a release to start a refresh. */
    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPosY >= offsetToRefresh;
    }
}
