package cn.cyrivo.ancientart_android.ui.widget.ad;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Picture pager as a fragment: a CyclePagerView filling the fragment. Looping, auto scroll and
 * interval are set first and take effect with setData; start() switches auto scroll on.
 */
public class CycleViewPager extends Fragment {
    private CyclePagerView pagerView;
    private boolean looping, autoScroll, playing;
    private int interval = 5000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pagerView = new CyclePagerView(getActivity());
        // CyclePagerView adds its content at a fixed size; here it fills the fragment.
        pagerView.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return pagerView;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void start() {
        playing = autoScroll;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * In looping mode views holds one extra page at each end (see CyclePagerView).
     */
    public void setData(List<ImageView> views, List<AdItem> items, OnPageChangeListener listener) {
        pagerView.setTime(interval);
        // setWheel always switches cycle mode on, so the looping choice is set after it.
        pagerView.setWheel(playing);
        pagerView.setCycle(looping);
        pagerView.setData(views, items, listener::onPageChanged);
    }

    public interface OnPageChangeListener {
        void onPageChanged(AdItem item, int position, View view);
    }
}
