/*
 * A panel built from a layout that offers two actions on an auction screen: opening the
 * pre-exhibit list for the current screening, and reloading the auction in the hosting
 * SpecialPerformanceActivity. The three-argument constructor, which the two-argument one delegates
 * to, inflates the panel and loads its animations. bindClickListeners must then be called with the
 * auction data before taps do anything. Both actions close the panel through toggle, which
 * switches between VISIBLE and GONE and starts the matching animation.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AuctionDetailVo;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import com.evlador.library.util.ActivityNavigator;

public class MoreWindowView extends LinearLayout {
	private LinearLayout refreshLayout;
	private LinearLayout moreLayout;
	private LinearLayout moreWindowLayout;
	/**
	 * Kept so the click handlers can start activities and check which activity hosts the panel.
	 */
	private Context context;
	Animation pushBottomOutAnimation;
	Animation showAnimation;
	Animation hideAnimation;
	Animation fadeOutAnimation;

	public MoreWindowView(Context context) {
		super(context);
		this.context = context;
	}

	public MoreWindowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MoreWindowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the layout's children become children of this view, so the
		// findViewById calls below search inside it.
		layoutInflater.inflate(R.layout.ly_more_window, this, true);
		refreshLayout = (LinearLayout) findViewById(R.id.ly_refresh);
		moreLayout = (LinearLayout) findViewById(R.id.ly_more);
		moreWindowLayout = (LinearLayout) findViewById(R.id.ly_more_window);
		pushBottomOutAnimation = AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_out);
		showAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_show);
		hideAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_show);
		fadeOutAnimation = AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_fade_out);
		// This sets the fade-out to 300 ms, whatever duration the resource itself declares.
		fadeOutAnimation.setDuration(300);
	}

	public void bindClickListeners(AuctionDetailVo auctionDetail) {
		// The lambda captures auctionDetail, so calling this again with a new object replaces both
		// the listener and the data it uses.
		moreLayout.setOnClickListener(view -> openPreExhibitList(auctionDetail, view));
		refreshLayout.setOnClickListener(this::onSpecialPerformanceClick);
	}

	final void openPreExhibitList(AuctionDetailVo auctionDetail, View view) {
		moreWindowLayout.startAnimation(hideAnimation);
		moreWindowLayout
				.startAnimation(fadeOutAnimation);
		toggle();
		// The screening id and state are read only after toggle has run, so a null auctionDetail
		// throws with the panel already switched.
		ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(auctionDetail.getScreeningId(), auctionDetail.getScreenState()));
	}

	final void onSpecialPerformanceClick(View view) {
		// The reload only runs when the panel sits in a SpecialPerformanceActivity. In any other
		// host the tap does nothing and the panel stays as it is.
		if (context instanceof SpecialPerformanceActivity) {
			((SpecialPerformanceActivity) context).reloadAuction();
			toggle();
		}
	}

	public void toggle() {
		// For example, when the panel is showing, this call hides it with GONE. The next call
		// makes it VISIBLE again and starts showAnimation.
		if (this.getVisibility() == View.VISIBLE) {
			moreWindowLayout.startAnimation(hideAnimation);
			moreWindowLayout
					.startAnimation(fadeOutAnimation);
			this.setVisibility(View.GONE);
		} else {
			this.setVisibility(View.VISIBLE);
			moreWindowLayout.startAnimation(showAnimation);
		}
	}
}
