/*
 * Wraps one AdapterView or ScrollView between an inflated header and footer to give
 * pull-down-to-refresh and pull-up-to-load. The header sits above the visible area with a negative
 * top margin equal to its height. Changing that single margin slides the whole column, so it
 * reveals the header when raised toward 0 and the footer when lowered toward -(header + footer).
 * onInterceptTouchEvent claims a vertical drag once canPull finds the list at its top or bottom.
 * onTouchEvent then moves the margin with damping, updates the label state, and on release either
 * starts a refresh or snaps back. While a refresh is running, new pulls are refused until the
 * caller calls refreshComplete, resetHeader or resetFooter.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

public class PullToRefreshView extends LinearLayout {

    private static final String TAG = "PullToRefreshView";

    private Context context;
    /**
     * Raw screen Y of the previous event. Raw coordinates stay steady even though this layout
     * moves its content under the finger.
     */
    private int lastMotionY;
    /**
     * Set on ACTION_DOWN and cleared only after a release is handled, so a refresh started by
     * letting go sees it still true.
     */
    private boolean touchDown;
    private boolean touchLocked;

    private ScrollView scrollView;
    private AdapterView<?> adapterView;
    private boolean pullUpEnabled = true;
    private boolean pullDownEnabled = true;

    private ProgressBar headerProgress;
    private View headerView;
    private OnHeaderRefreshListener headerRefreshListener;
    private TextView headerText;
    private TextView lastUpdatedText;
    /**
     * Starts at 0, which matches none of the state constants, until the first pull sets it.
     */
    private int headerState;
    private static final int STATE_PULL_TO_REFRESH = 0x02;
    private static final int STATE_RELEASE_TO_REFRESH = 0x03;
    private static final int STATE_REFRESHING = 0x04;
    private RotateAnimation flipAnimation;
    private RotateAnimation reverseFlipAnimation;
    /**
     * Measured once at construction; it is the base of every margin threshold below.
     */
    private int headerHeight;

    private ProgressBar footerProgress;
    private OnFooterRefreshListener footerRefreshListener;
    private int footerHeight;
    private int footerState;
    private View footerView;
    private static final int PULL_FROM_END = 0x00;
    private static final int PULL_FROM_START = 0x01;
    /**
     * Set by canPull for the current gesture and read by onTouchEvent and applyPullOffset.
     */
    private int pullDirection;
    private TextView footerText;

    private LayoutInflater inflater;

    public PullToRefreshView(Context context) {
        super(context);
        init();
        // init runs before this field is set, which is why init uses getContext() instead.
        this.context = context;
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        this.context = context;
    }

    public void setPullDownEnabled(boolean enable) {
        this.pullDownEnabled = enable;
    }

    public void setPullUpEnabled(boolean enable) {
        this.pullUpEnabled = enable;
    }

    private void init() {
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 1f, RotateAnimation.RELATIVE_TO_SELF, 1f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);
        reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 1f, RotateAnimation.RELATIVE_TO_SELF, 1f);
        reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        reverseFlipAnimation.setDuration(250);
        reverseFlipAnimation.setFillAfter(true);

        // Header is added here in the constructor, before XML children are inflated, so it becomes
        // child 0.
        inflater = LayoutInflater.from(getContext());
        addHeaderView();
    }

    private void addHeaderView() {
        // Inflated with this as parent only to get its layout params, and not attached. It is
        // measured by hand because it has not been laid out yet. The negative top margin hides it
        // above the top edge.
        headerView = inflater.inflate(R.layout.refresh_header, this, false);
        headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        lastUpdatedText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, headerHeight);
        params.topMargin = -headerHeight;
        addView(headerView, params);
    }

    /**
     * Appended in onFinishInflate, after the XML children, with no negative margin. It stays below
     * the content until the header margin pushes the column up.
     */
    private void addFooterView() {
        footerView = inflater.inflate(R.layout.refresh_footer, this, false);
        footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, footerHeight);
        addView(footerView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addFooterView();
        findScrollableChild();
    }

    /**
     * Needs at least header, content and footer. The scan skips the last child, which is the
     * footer, and records any AdapterView or ScrollView it finds; if several of one kind exist,
     * the later one wins.
     */
    private void findScrollableChild() {
        int cnt = getChildCount();
        if (cnt < 3) {
            throw new IllegalArgumentException(
                    "this layout must contain 3 child views,"
                            + "and AdapterView or ScrollView must in the second position!");
        }

        for (int i = 0; i < cnt - 1; i++) {
            View childView = getChildAt(i);
            if (childView instanceof AdapterView<?>) {
                adapterView = (AdapterView<?>) childView;
            }

            if (childView instanceof ScrollView) {
                scrollView = (ScrollView) childView;
            }
        }

        if (adapterView == null && scrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }

    /**
     * Measures a view that has no parent measurements yet. Width comes from a zero (unspecified)
     * parent spec. Height is exact when the layout height is positive, e.g. 80 px gives EXACTLY
     * 80. WRAP_CONTENT or MATCH_PARENT gives UNSPECIFIED, so the view reports its natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                touchDown = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - lastMotionY;

                if ((deltaY > 5 && pullDownEnabled) || (deltaY < -5 && pullUpEnabled)) {
                    if (canPull(deltaY)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the soft keyboard on every touch event this view handles.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getApplicationWindowToken(), InputMethodManager
                .HIDE_NOT_ALWAYS);
        if (touchLocked)
            return true;

        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int topMargin = getHeaderTopMargin();
                // For a pull-down, a margin of 0 or more means the header is fully visible.
                if (pullDirection == PULL_FROM_START) {
                    if (topMargin >= 0) {
                        startHeaderRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullDirection == PULL_FROM_END) {
                    // For a pull-up, the margin must reach the full footer height past the
                    // header's rest position, e.g. header 100 and footer 80 need -180 or lower.
                    if (Math.abs(topMargin) >= headerHeight + footerHeight) {
                        startFooterRefresh();
                    } else {
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                touchDown = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - lastMotionY;
                if (pullDirection == PULL_FROM_START) {
                    updateHeaderState(deltaY);
                } else if (pullDirection == PULL_FROM_END) {
                    updateFooterState(deltaY);
                }
                // Updated on every move so each delta is only the travel since the last event.
                lastMotionY = y;
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Decides whether the content is at an edge, and records pullDirection as a side effect. It
     * refuses while either side is refreshing. Downward pulls on an AdapterView are allowed when
     * it is empty, when its first item is flush with the top, or when the first item is within 8
     * px of the top padding. Upward pulls need the last adapter item visible with its bottom
     * inside this layout.
     */
    private boolean canPull(int deltaY) {
        if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING)
            return false;
        if (adapterView != null) {
            if (deltaY > 0) {
                View child = adapterView.getChildAt(0);
                if (child == null) {
                    pullDirection = PULL_FROM_START;
                    return true;
                }
                if (adapterView.getFirstVisiblePosition() == 0 && child.getTop() == 0) {
                    pullDirection = PULL_FROM_START;
                    return true;
                }
                int firstTop = child.getTop();
                int childPadding = adapterView.getPaddingTop();
                if (adapterView.getFirstVisiblePosition() == 0
                        && Math.abs(firstTop - childPadding) <= 8) {
                    pullDirection = PULL_FROM_START;
                    return true;
                }

            } else if (deltaY < 0) {
                // An AdapterView with no children cannot be pulled up.
                View lastChild = adapterView.getChildAt(adapterView.getChildCount() - 1);
                if (lastChild == null)
                    return false;
                if (lastChild.getBottom() <= getHeight()
                        && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
                    pullDirection = PULL_FROM_END;
                    return true;
                }
            }
        }

        if (scrollView != null) {
            // The ScrollView check runs even when an AdapterView was found, so it can still accept
            // a pull the adapter branch refused.
            View child = scrollView.getChildAt(0);
            if (deltaY > 0 && scrollView.getScrollY() == 0) {
                pullDirection = PULL_FROM_START;
                return true;
            } else if (deltaY < 0
                    && child.getMeasuredHeight() <= getHeight()
                    + scrollView.getScrollY()) {
                pullDirection = PULL_FROM_END;
                return true;
            }
        }

        return false;
    }

    /**
     * Switches to the release label once, when the margin crosses 0. It shows the pull label while
     * the margin is between -headerHeight and 0. At or below -headerHeight the state is left
     * alone.
     */
    private void updateHeaderState(int deltaY) {
        int topMargin = applyPullOffset(deltaY);
        if (topMargin >= 0 && headerState != STATE_RELEASE_TO_REFRESH) {
            headerText.setText(R.string.pull_to_refresh_release_label);
            headerState = STATE_RELEASE_TO_REFRESH;
            return;
        } else if (topMargin < 0 && topMargin > -headerHeight) {
            headerText.setText(R.string.pull_to_refresh_pull_label);
            headerState = STATE_PULL_TO_REFRESH;
            return;
        }
    }

    /**
     * Same idea as the header, with the threshold at header plus footer height measured from the
     * top margin.
     */
    private void updateFooterState(int deltaY) {
        int margin = applyPullOffset(deltaY);
        if (Math.abs(margin) >= headerHeight + footerHeight && footerState != STATE_RELEASE_TO_REFRESH) {
            footerText.setText(R.string.pull_to_refresh_footer_release_label);
            footerState = STATE_RELEASE_TO_REFRESH;
        } else if (Math.abs(margin) < headerHeight + footerHeight) {
            footerText.setText(R.string.pull_to_refresh_footer_pull_label);
            footerState = STATE_PULL_TO_REFRESH;
        }
    }

    /**
     * Moves the margin by 30% of finger travel, e.g. 20 px gives 6 px; the int cast drops the
     * fraction. A move back past the rest position is ignored: a downward move during a pull-up
     * once the margin's size is at most headerHeight, or an upward move during a pull-down once it
     * is at least headerHeight. The test uses the margin before the step, so the last step can
     * pass -headerHeight slightly, e.g. -98 with delta -10 becomes -101.
     */
    private int applyPullOffset(int deltaY) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        float realTopMargin = lp.topMargin + (deltaY * 0.3f);
        if ((deltaY > 0 && pullDirection == PULL_FROM_END && Math.abs(lp.topMargin) <= headerHeight)
                || (deltaY < 0 && pullDirection == PULL_FROM_START && Math.abs(lp.topMargin) >= headerHeight)) {
            return lp.topMargin;
        }
        lp.topMargin = (int) realTopMargin;

        headerView.setLayoutParams(lp);
        invalidate();
        return lp.topMargin;
    }

    /**
     * Puts the header fully in view at margin 0 and marks it refreshing, which blocks further
     * pulls. When this runs from a release, touchDown is still true, so the listener fires 500 ms
     * later. A call from code outside a gesture fires it at once, still posted to the UI thread.
     */
    public void startHeaderRefresh() {
        headerState = STATE_REFRESHING;
        setHeaderTopMargin(0);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText(R.string.pull_to_refresh_refreshing_label);
        int delayTime = 0;
        if (touchDown) {
            delayTime = 500;
        }
        if (headerRefreshListener != null) {
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    headerRefreshListener.onHeaderRefresh(PullToRefreshView.this);
                }
            }, delayTime);
        }
    }


    /**
     * The footer is fully shown when the header margin equals minus the sum of both heights.
     */
    public void startFooterRefresh() {
        footerState = STATE_REFRESHING;
        setHeaderTopMargin(-(headerHeight + footerHeight));
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
        int delayTime = 0;
        if (touchDown) {
            delayTime = 500;
        }
        if (footerRefreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    footerRefreshListener.onFooterRefresh(PullToRefreshView.this);
                }
            }, delayTime);
        }
    }


    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    /**
     * Hides the header again and returns to the pull state, which lets canPull accept new
     * gestures.
     */
    public void resetHeader() {
        setHeaderTopMargin(-headerHeight);
        headerText.setText(R.string.pull_to_refresh_pull_label);
        headerProgress.setVisibility(View.GONE);
        headerState = STATE_PULL_TO_REFRESH;
    }

    public void refreshComplete(CharSequence lastRefreshTime) {
        setLastUpdated(lastRefreshTime);
        resetHeader();
    }

    /**
     * The footer is hidden by moving the header margin back, because the header margin is what
     * positions the footer.
     */
    public void resetFooter() {
        setHeaderTopMargin(-headerHeight);
        footerText.setText(R.string.pull_to_refresh_footer_pull_label);
        footerProgress.setVisibility(View.GONE);
        footerState = STATE_PULL_TO_REFRESH;
    }

    /**
     * When showLabel is false, the footer keeps whatever text it had.
     */
    public void resetFooterWithLabel(boolean showLabel) {
        setHeaderTopMargin(-headerHeight);
        if (showLabel) {
            footerText.setText(R.string.pull_to_refresh_footer_pull_label);
        }
        footerProgress.setVisibility(View.GONE);
        footerState = STATE_PULL_TO_REFRESH;
    }

    /**
     * A null value hides the last-updated line instead of showing empty text.
     */
    public void setLastUpdated(CharSequence lastUpdated) {
        if (lastUpdated != null) {
            lastUpdatedText.setVisibility(View.VISIBLE);
            lastUpdatedText.setText(lastUpdated);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        return params.topMargin;
    }

    public void setOnHeaderRefreshListener(
            OnHeaderRefreshListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(
            OnFooterRefreshListener footerRefreshListener) {
        this.footerRefreshListener = footerRefreshListener;
    }


    /**
     * Called through postDelayed, so it runs on the UI thread. The view stays refreshing until
     * refreshComplete or resetHeader is called.
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    /**
     * Called on the UI thread; resetFooter or resetFooterWithLabel must follow to allow further
     * pulls.
     */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
