/*
 * Shows a horizontally scrolling row of tab labels that follows a ViewPager. setViewPager needs a
 * pager that already has an adapter; it installs the inner listener on the pager and builds one
 * framed TextView per adapter page inside a single LinearLayout. While the pager scrolls,
 * scrollToChild keeps the strip following the swipe. When the page is selected or the scroll state
 * changes, updateTabs rebuilds every tab so the selected one gets its own color and background.
 * Styling setters only take effect at the next rebuild. An outside listener set through
 * setOnPageChangeListener gets each pager event after the strip has handled it.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.global.AppConfig;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private Context context;
    /**
     * Outside listener; the pager itself only holds pageListener, so other code hears pager events
     * through this field.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int tabCount;

    private int currentPosition = 0;
    /**
     * Index drawn with the selected color and background; it survives rebuilds because updateTabs
     * stores its argument here.
     */
    private int selectedPosition = 0;
    private float currentPositionOffset = 0f;

    /**
     * Drawable resource ids; both default to 0, which setBackgroundResource treats as no
     * background.
     */
    private int selectedBackgroundResource;
    private int unselectedBackgroundResource;

    /**
     * Last value passed to scrollTo, so repeated scroll events with the same target skip a
     * redundant scroll.
     */
    private int lastScrollX = 0;
    /**
     * Subtracted from a tab's left edge so the active tab sits about a quarter screen in from the
     * left, e.g. 270 px on a 1080 px wide screen.
     */
    private int scrollOffset = AppConfig.screenWidth/4;

    private final PageChangeListener pageListener = new PageChangeListener();

    /**
     * Width of each tab; a quarter of the screen by default, so four tabs fit. setTabItemNum
     * recomputes it.
     */
    private int tabWidth = AppConfig.screenWidth/4;
    private int selectedTextColor = Color.WHITE;
    private int unselectedTextColor = Color.BLACK;
    private int tabItemNum = 4;
    private int childPadding = 0;
    private int containerHeight = 100;
    /**
     * Passed to TextView.setTextSize(float), so the value is in scaled pixels.
     */
    private int childTextSize = 14;
    private boolean textBold = false;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setFillViewport(true);
        setWillNotDraw(false);

        this.init();
    }

    /**
     * HorizontalScrollView may hold only one direct child, so all tabs go into this one horizontal
     * container.
     */
    private void init() {
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tabsContainer.setLayoutParams(params);
        tabsContainer.setBackgroundColor(Color.WHITE);

        addView(tabsContainer);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // This replaces any listener already set on the pager, so callers must register theirs on
        // the strip instead.
        viewPager.setOnPageChangeListener(pageListener);
        updateTabs(selectedPosition);
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @SuppressLint("ResourceAsColor")
    public void updateTabs(int pstion) {
        selectedPosition = pstion;
        tabsContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            FrameLayout tabItemFrame = new FrameLayout(context);
            tabItemFrame.setLayoutParams(ll);
            tabItemFrame.setPadding(childPadding, 0, childPadding, 0);

            TextView tabItem = new TextView(context);
            tabItem.setGravity(Gravity.CENTER);

            // With no padding the label fills its frame. With padding it only wraps its text.
            if (childPadding == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                tabItem.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tabItem.setLayoutParams(params1);
            }

            String title = viewPager.getAdapter().getPageTitle(i).toString();

            // Bold is applied as a StyleSpan over the whole title rather than by changing the
            // TextView's typeface.
            if (textBold){
                SpannableString sp = new SpannableString(title);
                StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                sp.setSpan(styleSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tabItem.setText(sp);
            }else{
                tabItem.setText(title);
            }

            tabItem.setTextSize(childTextSize);

            // A one-pixel-wide gray view pinned to the frame's right edge acts as the divider
            // between tabs.
            TextView line = new TextView(context);
            FrameLayout.LayoutParams linell = new FrameLayout.LayoutParams(1, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
            line.setLayoutParams(linell);
            line.setGravity(Gravity.RIGHT);
            line.setBackgroundColor(Color.GRAY);

            tabItemFrame.addView(tabItem);
            tabItemFrame.addView(line);

            tabsContainer.getChildAt(i);
            if (selectedPosition == i) {
                tabItem.setTextColor(selectedTextColor);
                tabItem.setBackgroundResource(selectedBackgroundResource);
            } else {
                tabItem.setTextColor(unselectedTextColor);
                tabItem.setBackgroundResource(unselectedBackgroundResource);
            }

            addTab(i, tabItemFrame);
        }
        // Tab positions are only known after layout, so a one-shot listener scrolls to the pager's
        // current item once the rebuilt tabs are laid out. It removes itself first so it fires
        // once per rebuild.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                currentPosition = viewPager.getCurrentItem();
                scrollToChild(currentPosition, 0);
            }
        });
    }

    public int getChildTextSize() {
        return childTextSize;
    }

    public void setChildTextSize(int childTextSize) {
        this.childTextSize = childTextSize;
    }

    /**
     * The click only changes the pager's page; the pager then calls onPageSelected, which recolors
     * the tabs by rebuilding them.
     */
    private void addTab(final int position, View view) {
        view.setFocusable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tabWidth, containerHeight);
        tabsContainer.addView(view, position, params);
    }

    /**
     * The scroll target is the tab's left edge plus the swipe offset, minus scrollOffset. The
     * first tab at rest is left at 0. Example: tabs 270 px wide, position 2, offset 0,
     * scrollOffset 270 gives 540 - 270 = 270. HorizontalScrollView.scrollTo clamps targets outside
     * the scrollable range.
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }

        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }

        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    public int getChildPadding() {
        return childPadding;
    }

    public void setChildPadding(int childPadding) {
        this.childPadding = childPadding;
    }

    public int getSelectedBackgroundResource() {
        return selectedBackgroundResource;
    }
    public void setSelectedBackgroundResource(int selectedBackgroundResource) {
        this.selectedBackgroundResource = selectedBackgroundResource;
    }

    public int getUnselectedBackgroundResource() {
        return unselectedBackgroundResource;
    }

    public void setUnselectedBackgroundResource(int unselectedBackgroundResource) {
        this.unselectedBackgroundResource = unselectedBackgroundResource;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public int getUnselectedTextColor() {
        return unselectedTextColor;
    }

    public void setUnselectedTextColor(int unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

    public int getTabItemNum() {
        return tabItemNum;
    }

    /**
     * Tab width is the screen width divided by this count, e.g. 1080 / 3 = 360. A count of 0
     * throws ArithmeticException.
     */
    public void setTabItemNum(int tabItemNum) {
        this.tabItemNum = tabItemNum;
        tabWidth = AppConfig.screenWidth / tabItemNum;
    }

    public int getContainerHei() {
        return containerHeight;
    }

    public void setContainerHei(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public void setIfSetTextBold(boolean isTextBold) {
        this.textBold = isTextBold;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;

            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            updateTabs(selectedPosition);
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(viewPager.getCurrentItem(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabs(selectedPosition);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }
}
