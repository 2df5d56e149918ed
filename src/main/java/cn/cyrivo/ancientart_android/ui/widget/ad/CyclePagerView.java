/*
 * Ad carousel: a pager of caller-supplied ImageViews with a row of indicator dots. setData copies
 * the views, builds one dot per real page and sets the adapter, so setCycle or setWheel must come
 * first. In cycle mode the list is expected to hold an extra copy at each end; onPageSelected maps
 * those edge pages back to real ones, and the jump happens when scrolling settles. In wheel mode
 * autoScrollTask and the WheelHandler pass messages back and forth, advancing one page per
 * interval and sharing currentIndex, dragging and lastScrollTime with the page listener.
 */
package cn.cyrivo.ancientart_android.ui.widget.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CyclePagerView extends LinearLayout implements ViewPager.OnPageChangeListener {

	private BaseViewPager viewPager, secondaryViewPager;
	private FrameLayout contentLayout;
	private LinearLayout indicatorLayout;

	private Context context;
	private List<AdItem> items;
	private OnItemClickListener itemClickListener;
	/**
	 * The adapter adds these exact views to the pager, so each must have no other parent when it
	 * is instantiated.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Milliseconds between automatic advances.
	 */
	private int interval = 5000;
	/**
	 * Adapter position of the shown page, after the edge wrap in cycle mode.
	 */
	private int currentIndex = 0;
	private boolean dragging = false, cycle = false, wheel = false;
	/**
	 * Time of the last advance or settled scroll; autoScrollTask uses it to skip a tick right
	 * after the user scrolled.
	 */
	private long lastScrollTime = 0;
	private ImagePagerAdapter adapter;
	private ImageView[] indicators;
	private WheelHandler handler;
	private int MSG_NEXT = 100, MSG_RESUME = 101;

	public CyclePagerView(Context context) {
		super(context);
		init(context);
	}

	public CyclePagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CyclePagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CyclePagerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context);
	}

	/**
	 * The one-argument constructor has already added the standard content, so the given layout's
	 * views are appended after it as extra children.
	 */
	public static CyclePagerView inflate2(Context context, @LayoutRes int resourceId) {
		CyclePagerView view = new CyclePagerView(context);
		ViewGroup viewGroup = view;
		inflate(context, resourceId, viewGroup);
		return view;
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.view_cycle_viewpager_contet, null);
		viewPager = (BaseViewPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		contentLayout = (FrameLayout) view.findViewById(R.id.layout_viewager_content);
		handler = new WheelHandler(this.context) {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Example: 5 views (3 real plus 2 copies) with currentIndex 3 give next 4, the
				// trailing copy; onPageSelected turns that into 1, and the settle jumps there.
				if (msg.what == MSG_NEXT && imageViews.size() != 0) {
					if (!dragging) {
						int end = imageViews.size() + 1;
						int next = (currentIndex + 1) % imageViews.size();
						viewPager.setCurrentItem(next, true);
						if (next == end) {
							viewPager.setCurrentItem(1, false);
						}
					}
					// Rescheduling happens even while dragging, so the loop keeps running;
					// removing first leaves only one pending task.
					lastScrollTime = System.currentTimeMillis();
					handler.removeCallbacks(autoScrollTask);
					handler.postDelayed(autoScrollTask, interval);
				}
				else if (msg.what == MSG_RESUME && imageViews.size() != 0) {
					// Waits a full interval again without moving.
					handler.removeCallbacks(autoScrollTask);
					handler.postDelayed(autoScrollTask, interval);
				}
			}
		};
		// Content fills this view.
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setData(List<ImageView> views, List<AdItem> tags, OnItemClickListener listener) {
		setData(views, tags, listener, 0);
	}

	/**
	 * The tags list is kept by reference, while the views are copied into imageViews; an empty
	 * views list only hides the content.
	 */
	public void setData(List<ImageView> views, List<AdItem> tags, OnItemClickListener listener, int position) {
		itemClickListener = listener;
		items = tags;
		imageViews.clear();
		if (views.size() == 0) {
			contentLayout.setVisibility(View.GONE);
		}
		else {
			contentLayout.setVisibility(View.VISIBLE);
			for (ImageView imageView : views) {
				imageViews.add(imageView);
			}

			int indicatorSize = views.size();
			indicators = new ImageView[indicatorSize];
			// In cycle mode the two edge copies get no dot, so views must hold at least two
			// entries.
			if (cycle) {
				indicatorSize = indicatorSize - 2;
				indicators = new ImageView[indicatorSize];
			}

			indicatorLayout.removeAllViews();
			for (int i = 0; i < indicators.length; i++) {
				try {
					View indicatorLayoutView = LayoutInflater.from(context).inflate(R.layout.view_cycle_viewpager_indicator, null);
					indicators[i] = (ImageView) indicatorLayoutView.findViewById(R.id.image_indicator);
					indicatorLayout.addView(indicatorLayoutView);
				} catch (Exception e) {
				}
			}

			adapter = new ImagePagerAdapter();
			// Highlights the first dot before any page is selected.
			setIndicator(0);
			viewPager.setOffscreenPageLimit(3);
			viewPager.setOnPageChangeListener(this);
			viewPager.setAdapter(adapter);

			// The bound is checked against all views, copies included; a position out of range
			// falls back to 0.
			if (position < 0 || position >= views.size())
				position = 0;
			// Steps past the leading copy.
			if (cycle)
				viewPager.setCurrentItem(position + 1);
			else
				viewPager.setCurrentItem(position);
		}
	}

	/**
	 * These params take effect only if the dot row's parent is a RelativeLayout; they pin it
	 * bottom center.
	 */
	public void adjustIndicatorLayout() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	public interface OnItemClickListener {
		public void onItemClick(AdItem item, int position, View view);
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = createView(container, position);
			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged rebuild every page.
			return POSITION_NONE;
		}

		/**
		 * The stored ImageView itself is added to the container, so it must have no other parent.
		 * A click reports items[currentIndex - 1] in cycle mode, else items[currentIndex].
		 */
		public View createView(ViewGroup container, int position) {
			ImageView currentImageView = imageViews.get(position);
			if (itemClickListener != null) {
				currentImageView.setOnClickListener((new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Errors from the lookup or the listener are swallowed, and with an empty
						// items list a click does nothing.
						try {
							if (items.size() != 0)
								itemClickListener.onItemClick(items.get(cycle ? currentIndex - 1 : currentIndex), currentIndex, v);
						} catch (Exception e) {

						}
					}
				}));
			}
			container.addView(currentImageView);
			return currentImageView;
		}
	}

	// Set the height to fill the parent node
	public void matchParentHeight() {
		// Needs layout params to be set already, as after the view has been added to a parent.
		getLayoutParams().height = LayoutParams.MATCH_PARENT;
		notifyDataChanged();
	}

	public void setTime(int time) {
		// Read when the next tick is scheduled.
		interval = time;
	}

	public void setScrollable(boolean scrollable) {
		viewPager.setScrollable(scrollable);
	}

	public boolean isWheel() {
		return wheel;
	}

	public void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Always turns cycle on, even for false. Each call with true posts another task, but the next
	 * tick's removeCallbacks folds them into one.
	 */
	public void setWheel(boolean wheel) {
		this.wheel = wheel;
		cycle = true;
		if (wheel) {
			handler.postDelayed(autoScrollTask, interval);
		}
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public boolean isCycle() {
		return cycle;
	}

	public void hideContent() {
		contentLayout.setVisibility(GONE);
	}

	final Runnable autoScrollTask = new Runnable() {
		@Override
		public void run() {

			 // The context must be an Activity; once it is finishing or wheel is off nothing
			 // reposts, so the loop ends.
			 if (context == null || ((Activity) context).isFinishing()) 
			 return;
			 if (!wheel) 
			 return;
			 // Example: interval 5000 and a scroll settled 3000 ms ago gives 3000 < 4500, so
			 // MSG_RESUME waits another interval instead of advancing.
			 if ((System.currentTimeMillis() - lastScrollTime) > interval - 500) {
			 handler.sendEmptyMessage(MSG_NEXT);
			 }else {
				 handler.sendEmptyMessage(MSG_RESUME);
			 }
		}
	};

	/**
	 * Get viewpager
	 * 
	 * @return the viewpager
	 */
	public BaseViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 1 is dragging, 0 idle; on idle it jumps without animation to currentIndex, which
		// onPageSelected may have remapped, completing the wrap.
		if (state == 1) {
			dragging = true;
		} else {
			if (state == 0) {
				if (secondaryViewPager != null)
					secondaryViewPager.setScrollable(true);
				lastScrollTime = System.currentTimeMillis();
				viewPager.setCurrentItem(currentIndex, false);
			}

			dragging = false;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Example with 5 views: position 0 gives currentIndex 3 and dot 2, position 4 gives
		// currentIndex 1 and dot 0, position 2 gives dot 1.
		int lastIndex = imageViews.size() - 1;
		currentIndex = position;
		// In cycle mode, wrap the edge pages around
		if (cycle) {
			if (position == 0) {
				lastIndex -= 1;
				currentIndex = lastIndex;
			} else if (position == lastIndex) {
				currentIndex = 1;
			}
			position = currentIndex - 1;
		}
		setIndicator(position);
	}

	/**
	 * In cycle mode this is the adapter position, one past the real page index.
	 */
	public int getCurrentPostion() {
		return currentIndex;
	}

	/**
	 * Set indicator
	 */
	private void setIndicator(int selectedPosition) {
		// Resets every dot, then highlights one; an index past the array leaves them all plain.
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(R.drawable.icon_point);
		}
		try {
			if (indicators.length > selectedPosition)
				indicators[selectedPosition].setBackgroundResource(R.drawable.icon_point_pre);
		} catch (Exception e) {
		}

	}

	/**
	 * Disable scrolling
	 */
	public void disableScroll(BaseViewPager viewPager) {
		// Acts on the pager passed in, not on this view's own pager.
		if (viewPager != null)
			viewPager.setScrollable(false);
	}

}
