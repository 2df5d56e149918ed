/*
 * Ties one agent to a click. Every tap hands that same agent, together with the clicked view, to
 * the popup's onAgentConfirm, and AgentPopupWindow attaches this listener to the portrait image.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

import cn.cyrivo.ancientart_android.model.RecommendAgentVo;

final class AgentChooseListener implements View.OnClickListener {
	private final AgentPopupWindow popupWindow;
	private final RecommendAgentVo agent;

	private AgentChooseListener(AgentPopupWindow popupWindow, RecommendAgentVo agent) {
		this.popupWindow = popupWindow;
		this.agent = agent;
	}

	@Override
	public void onClick(View view) {
		popupWindow.onAgentConfirm(agent, view);
	}

	public static View.OnClickListener create(AgentPopupWindow popupWindow, RecommendAgentVo agent) {
		return new AgentChooseListener(popupWindow, agent);
	}
}
