/*
 * Defines a RongCloud IM message type under the tag "app:custom", flagged as persisted and
 * counted, which carries two strings, content and extra. encode() and the byte[] constructor move
 * them to and from a UTF-8 JSON object. writeToParcel, the Parcel constructor and CREATOR move
 * them across Android parcels.
 */
package cn.cyrivo.ancientart_android.model;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom message
 */
@MessageTag(value = "app:custom", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CpMessageContent extends MessageContent {


	public static final Creator<CpMessageContent> CREATOR = new Creator<CpMessageContent>() {

		@Override
		public CpMessageContent createFromParcel(Parcel source) {
			return new CpMessageContent(source);
		}

		@Override
		public CpMessageContent[] newArray(int size) {
			return new CpMessageContent[size];
		}
	};
	private String content;

	protected String extra;

	/**
	 * A key absent from the JSON leaves its field null, and a JSONException is swallowed, so
	 * malformed input yields an object whose unset fields stay null.
	 */
	public CpMessageContent(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
		}

		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("content")) {
				content = jsonObj.optString("content");
			}

			if (jsonObj.has("extra")) {
				setExtra((String) jsonObj.get("extra"));
			}

		} catch (JSONException e) {
		}
	}

	/**
	 * Reads content and then extra, the same order writeToParcel writes them; changing either side
	 * alone would swap the two values.
	 */
	public CpMessageContent(Parcel in) {
		content = ParcelUtils.readFromParcel(in);
		extra = ParcelUtils.readFromParcel(in);
	}

	public String getContent() {
		return content != null ? content : "";
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, content);
		ParcelUtils.writeToParcel(dest, extra);
	}

	/**
	 * Android's org.json removes a key whose value is null, so a null field is left out of the
	 * JSON and comes back null through the byte[] constructor.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("content", content);
			jsonObj.put("extra", extra);
		} catch (JSONException e) {
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
}
