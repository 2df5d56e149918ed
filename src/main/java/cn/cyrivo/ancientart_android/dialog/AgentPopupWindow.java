/*
 * Shows a full-screen popup with one recommended agent's portrait, name and mobile number, and
 * reports the user's choice through AgentPopupListener. The static show method builds the window,
 * inflates and wires the views, fills them from the agent, stores the listener, and only then
 * displays the window centered on the anchor. A tap on the portrait goes through
 * AgentChooseListener to onAgentConfirm, and a tap on the OK text goes through
 * AgentPopupCancelListener to onCloseClick. Each of these dismisses the window first and then
 * calls the listener if one is set.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlador.library.app.App;
import com.evlador.library.glide.ImageLoader;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;

public class AgentPopupWindow extends PopupWindow {
	private TextView phoneText;
	private TextView nameText;
	private TextView okButton;
	private ImageView headImage;
	private AgentPopupListener listener;
	/**
	 * initView must run before bindAgent, because bindAgent writes into the view fields that
	 * initView assigns. Reversing the two calls throws a NullPointerException.
	 */
	public static AgentPopupWindow show(View anchor, RecommendAgentVo agent, AgentPopupListener listener) {
		AgentPopupWindow agentPopupWindow = new AgentPopupWindow();
		agentPopupWindow.initView(anchor.getContext());
		agentPopupWindow.bindAgent(anchor.getContext(), agent);
		agentPopupWindow.listener = listener;
		agentPopupWindow.showAtLocation(anchor, Gravity.CENTER,0,0);
		return agentPopupWindow;
	}

	/**
	 * The popup fills the whole parent and is focusable, and its background is painted
	 * transparent, so the inflated layout supplies all the visible styling.
	 */
	public AgentPopupWindow() {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		drawable.getPaint().setColor(App.getInstance().getResources().getColor(android.R.color.transparent));
		this.setBackgroundDrawable(drawable);
	}

	private void initView(Context context) {
		View view=View.inflate(context,R.layout.popwindow_myagent,null);
		view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.slide_right_in));
		RelativeLayout relativeLayout= (RelativeLayout) view.findViewById(R.id.pgm_rl_layoutall);
		relativeLayout.startAnimation(AnimationUtils.loadAnimation(context,R.anim.push_bottom_in));
		headImage = (ImageView) view.findViewById(R.id.myagent_riv_head);
		nameText = (TextView) view.findViewById(R.id.pop_agentname);
		phoneText = (TextView) view.findViewById(R.id.pop_agentphone);
		okButton = (TextView) view.findViewById(R.id.pop_btn_ok);
		okButton.setOnClickListener(AgentPopupCancelListener.create(this));
		this.setContentView(view);
	}

	void onCloseClick(View view) {
		dismiss();
		if (listener != null) {
			listener.onClose();
		}
	}

	private void bindAgent(Context context, RecommendAgentVo agent) {
		String portraitUrl = agent.getPortraitUrl();
		// A null or empty portrait URL skips loading, so the head image keeps whatever the layout
		// gives it.
		if (!TextUtils.isEmpty(portraitUrl)) {
            ImageLoader.loadCircleImage(headImage, portraitUrl, 50, R.drawable.mine_defaulthead);
		}
		nameText.setText(agent.getName());
		phoneText.setText(agent.getMobile());
		headImage.setOnClickListener(AgentChooseListener.create(this, agent));
	}

	void onAgentConfirm(RecommendAgentVo agent, View view) {
		dismiss();
		if (listener != null) {
			listener.onAgentSelected(agent.getRecommendAgentId());
		}
	}

	/**
	 * Exactly one callback runs per tap on the two wired views, and the window is already
	 * dismissed when it does. Dismissal by any other means does not pass through these methods.
	 */
	public interface AgentPopupListener {
		void onClose();

		void onAgentSelected(long agentId);
	}
}
