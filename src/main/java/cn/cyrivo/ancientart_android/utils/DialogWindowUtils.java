/*
 * Positions and sizes a Dialog's window by editing its WindowManager.LayoutParams: gravity picks
 * the anchor edge or corner, and x and y are offsets from that anchor. Each method reads the
 * current attributes, changes fields and writes them back with setAttributes, so the window
 * applies them.
 */
package cn.cyrivo.ancientart_android.utils;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * 设置对话框的大小
 * 
 *
 */
public class DialogWindowUtils {

	/**
	 * 以屏幕的另一个角为起点，的得坐标
	 * 
	 * @param newxLocation
	 *            相对屏幕的start x位置
	 * @param newyLocation
	 *            相对屏幕的start y位置
	 */
	public final static void setDialogPosition(Dialog dialog, int location, int newxLocation, int newyLocation) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(location);
		lp.x = newxLocation;
		lp.y = newyLocation;
		window.setAttributes(lp);
	}


	/**
	 * 设置对话框的位置和宽高
	 * 
	 * @param w
	 * @param h
	 */
	public final static void setDialogBounds(Dialog dialog, int location, int xlocation, int ylocation, int w, int h) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(location);
		lp.x = xlocation;
		lp.y = ylocation;
		// Dims what lies behind the window by 0.4, on a scale from 0 for no dimming to 1 for
		// black.
		lp.dimAmount = 0.4f;
		lp.width = w;
		lp.height = h;
		window.setAttributes(lp);
	}
	
	/**
	 * 设置对话框的位置和宽高以及透明度百分比
	 * 
	 * @param w
	 * @param h
	 * @param a 0~1.0
	 */
	public final static void setDialogBoundsAlpha(Dialog dialog, int location, int xlocation, int ylocation, int w, int h, float a) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(location);
		lp.x = xlocation;
		lp.y = ylocation;
		lp.width = w;
		lp.height = h;
		// Alpha makes the whole window translucent, from 0 for invisible to 1 for opaque; unlike
		// setDialogBounds, this leaves the dim amount as it was.
		lp.alpha = a;
		window.setAttributes(lp);
	}
}
