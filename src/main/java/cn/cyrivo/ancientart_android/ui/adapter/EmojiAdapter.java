/*
 * Fills one page of an emoji grid: BACKSPACE_POSITION emoji cells followed by one delete cell in
 * the last slot. Page p starts at emoji index BACKSPACE_POSITION * p in the list from EmojiUtils.
 * Cells past the end of that list show no image, so the last page still has a full grid.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.Emoji;
import cn.cyrivo.ancientart_android.utils.EmojiUtils;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenBottomView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiAdapter extends BaseAdapter {

	private int pageIndex = 0;
	private List<Emoji> emojis = new ArrayList<Emoji>();
	private int selectedIndex = 0;

	private LayoutInflater inflater;


	private Context context;

	private Map<Integer, Emoji> emojiMap;

	private Resources resources;

	public EmojiAdapter(Context context, int pageIndex) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.pageIndex = pageIndex;
		resources = this.context.getResources();
		emojiMap = EmojiUtils.emojiMap;
		// Replaces the empty list from the field initializer with the list supplied by EmojiUtils.
		emojis = EmojiUtils.getEmojiList();
	}

	@Override
	public int getCount() {
		// Always a full page, emoji slots plus the delete slot, even when fewer emojis remain.
		return ScreenBottomView.BACKSPACE_POSITION + 1;
	}

	@Override
	public Object getItem(int i) {
		// The page offset plus the cell index; with 20 emoji cells per page, page 2 cell 3 reads
		// index 43, and an index past the list's end returns null.
		int index = ScreenBottomView.BACKSPACE_POSITION * pageIndex + i;
		return index < emojis.size() ? emojis.get(index) : null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder faceViewHolder = null;
		if (convertView == null) {
			faceViewHolder = new FaceViewHolder();
			convertView = inflater.inflate(R.layout.zf_chat_face, null, false);
			faceViewHolder.faceImage = (ImageView) convertView.findViewById(R.id.face_iv);
			convertView.setTag(faceViewHolder);
		} else {
			faceViewHolder = (FaceViewHolder) convertView.getTag();
		}
		// The last slot always shows the delete icon, with its background cleared.
		if (position == ScreenBottomView.BACKSPACE_POSITION) {
			faceViewHolder.faceImage.setImageResource(R.drawable.emotion_del_selector);
			faceViewHolder.faceImage.setBackgroundDrawable(null);
		} else {
			int index = ScreenBottomView.BACKSPACE_POSITION * pageIndex + position;
			if (index < emojis.size()) {
				faceViewHolder.faceImage.setImageResource(emojis.get(index).getRes());
			} else {
				// Clearing the image matters because a recycled cell could still show an emoji
				// from another page.
				faceViewHolder.faceImage.setImageDrawable(null);
			}
		}
		return convertView;
	}

	public static class FaceViewHolder {
		ImageView faceImage;
	}
}
