package cn.cyrivo.ancientart_android.ui.widget.ad;

import cn.cyrivo.ancientart_android.model.AdvertiseVo;

/**
 * Advertising tag object
 */
public class AdItem {
	/**
	 * Strings default to empty, so the getters return null only after a setter has been given
	 * null.
	 */
	private String title = "", link = "", desc = "";
	private AdvertiseVo advertise;

	public AdItem() {
	}

	/**
	 * The url is kept as the click link.
	 */
	public AdItem(String url) {
		link = url;
	}

	/**
	 * Get banner title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set banner title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Get the address opened on click
	 */
	public String getLink() {
		return link;
	}

	/**
	 * Set the address opened on click
	 */
	public void setLink(String link) {
		this.link = link;
	}

	public AdvertiseVo getAdvertise() {
		return advertise;
	}

	public void setAdvertise(AdvertiseVo advertise) {
		this.advertise = advertise;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
