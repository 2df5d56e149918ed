/*
 * Shows a list of drawable resource ids as tappable face images and turns a tap into an emoji
 * string. bindFace sets the drawable and wires the image's click to onFaceClick. onFaceClick
 * converts the tapped id with AppHelper.resourceToEmoji and hands the result to
 * FaceSelectListener.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FacePageDiyAdapter extends RecyclerView.Adapter {
    private List<Integer> faceIds = new ArrayList<>();
    private FaceSelectListener listener;
    private Context context;

    public interface FaceSelectListener {
        public void onFaceSelected(String emoji);
    }

    public FacePageDiyAdapter(Context context, FaceSelectListener listener, List<Integer> ids) {
        // The given list replaces the empty default and is used as is; setFaceIds likewise swaps
        // it without notifying, so the caller must refresh the adapter.
        this.faceIds = ids;
        this.context = context;
        this.listener = listener;
    }

    public void setFaceIds(List<Integer> faceIds) {
        this.faceIds = faceIds;
    }

    @Override
    public int getItemCount() {
        return faceIds.size();
    }

    public FaceViewHolder createFaceViewHolder(final ViewGroup parent, final int viewType) {
        // Inflating with a null parent drops the item root's layout_ attributes, and RecyclerView
        // gives the item its default layout params instead.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diyface, null);
        return new FaceViewHolder(root);
    }


    public void bindFace(final FaceViewHolder holder, final int position) {
        holder.faceImage.setImageResource(faceIds.get(position));
        // The click reads faceIds at the bind-time position.
        holder.faceImage.setOnClickListener(view -> onFaceClick(position, holder, view));
    }

    final void onFaceClick(int position, FaceViewHolder holder, View view) {
        Logger.debug("click:  " + faceIds.get(position) + "drawable: " + holder.faceImage.getDrawable());
        // The listener is called without a null check, so the constructor must be given one.
        listener.onFaceSelected(AppHelper.resourceToEmoji(faceIds.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createFaceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindFace((FaceViewHolder) holder, position);
    }

    class FaceViewHolder extends RecyclerView.ViewHolder {
        public ImageView faceImage;

        public FaceViewHolder(View view) {
            super(view);
            faceImage = (ImageView) view.findViewById(R.id.item_iv);
        }
    }
}
