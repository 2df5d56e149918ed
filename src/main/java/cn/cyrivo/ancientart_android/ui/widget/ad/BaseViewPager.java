/*
 * A ViewPager whose paging by swipe can be switched off; while scrollable is false it never
 * intercepts touch events, so they go on to the child views.
 */
package cn.cyrivo.ancientart_android.ui.widget.ad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {
	// Whether scrolling is allowed
	private boolean scrollable = true;

	public BaseViewPager(Context context) {
		super(context);
	}

	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Set whether scrolling is allowed
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With scrollable true this keeps the stock ViewPager behavior.
		if (scrollable)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}
}
