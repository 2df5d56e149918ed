/*
 * Shows the pull-to-refresh state as PtrFrameLayout calls the PtrUIHandler methods. Reset and
 * prepare show the pull prompt, begin shows the spinner, and complete shows the done text and
 * stores the current time. The time goes into a private SharedPreferences file under the key set
 * by setLastUpdateTimeRelateObject. Until that key is set, nothing is stored and the time line
 * stays hidden. A stamp written at completion only appears after the next reset or key change.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.PtrIndicator;
import cn.finalteam.loadingviewfinal.PtrUIHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pull-to-refresh header: tells the user to pull, to let go or that the list is loading, and when
 * the screen it was tied to (setLastUpdateTimeRelateObject) last refreshed.
 */
public class RefreshHead extends LinearLayout implements PtrUIHandler {
    private static final String PREFS = "widget_refresh_head";
    private final TextView titleView;
    private final TextView timeView;
    private final ProgressBar progressBar;
    private String timeKey;

    public RefreshHead(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_refresh_head, this);
        titleView = (TextView) findViewById(R.id.widget_refresh_title);
        timeView = (TextView) findViewById(R.id.widget_refresh_time);
        progressBar = (ProgressBar) findViewById(R.id.widget_refresh_progress);
        // This puts the view in its idle state at once. Passing null works because onUIReset never
        // touches the frame.
        onUIReset(null);
    }

    /**
     * The last update time is kept per class of the given object, so every screen of one kind
     * shares it.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // A null object throws NullPointerException here.
        timeKey = object.getClass().getName();
        showLastUpdateTime();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showLastUpdateTime() {
        // Zero means no stamp has been stored yet. The text is still formatted from zero, but the
        // view is hidden.
        long time = timeKey == null ? 0 : prefs().getLong(timeKey, 0);
        timeView.setVisibility(time == 0 ? GONE : VISIBLE);
        timeView.setText("上次更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleView.setText("下拉刷新");
        showLastUpdateTime();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(VISIBLE);
        titleView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleView.setText("刷新完成");
        // A refresh that finishes before a key is set leaves no record.
        if (timeKey != null) {
            prefs().edit().putLong(timeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The title switches between the release and pull texts only while the finger is down in
        // the prepare state, as the drag crosses the refresh offset.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            titleView.setText(indicator.isOverOffsetToRefresh() ? "松开刷新" : "下拉刷新");
        }
    }
}
