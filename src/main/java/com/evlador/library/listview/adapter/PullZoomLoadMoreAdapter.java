/*
 * Adds a load-more footer to a RecyclerAdapter and maps the footer-state calls of DataAdapter onto
 * it. The footer holder is inflated once in the constructor and registered with view type 17, so
 * the same holder instance is returned whenever that type is created. LoadMoreHolder keeps a small
 * state: 0 initial, 1 loading, 2 error or end, 3 hidden, and idle stays true until loading is
 * first shown. Attach and detach callbacks stop and restart the spinner, so it runs only while the
 * footer is on screen and loading.
 */
package com.evlador.library.listview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlador.library.R;

public abstract class PullZoomLoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerAdapter<T, VH> {

    private LoadMoreHolder loadMoreHolder;

    public PullZoomLoadMoreAdapter(Context context) {
        super(context);
        loadMoreHolder = new LoadMoreHolder(LayoutInflater.from(context).inflate(
                R.layout.footer_loadmore, null));
        // As a footer it takes the positions after all headers and data rows.
        addFooter(17, (VH) loadMoreHolder);
    }

    @Override
    public void showLoading() {
        if (loadMoreHolder != null) {
            loadMoreHolder.showLoading();
        }
    }

    @Override
    public void showNoMore() {
        if (loadMoreHolder != null) {
            loadMoreHolder.showNoMore();
        }
    }

    @Override
    public void hideLoadMore() {
        if (loadMoreHolder != null) {
            loadMoreHolder.hideLoadMore();
        }
    }

    @Override
    public void showLoadError(int errorCode) {
        if (loadMoreHolder != null) {
            loadMoreHolder.showLoadError(errorCode);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow((VH) holder);
        if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).setDetached(false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((VH) holder);
        if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).setDetached(true);
        }
    }




    public static class LoadMoreHolder extends RecyclerView.ViewHolder {

        private ViewGroup container;
        private ImageView icon;
        private TextView text;
        private Animation rotateAnimation;

        protected int state = 0;
        protected boolean idle = true;
        /**
         * True after an error or end state; it keeps the spinner from restarting when the footer
         * is reattached.
         */
        private boolean hasError;

        public LoadMoreHolder(View itemView) {
            super(itemView);

            this.container = (ViewGroup) itemView;
            icon = (ImageView) container.findViewById(R.id.img_more);
            text = (TextView) container.findViewById(R.id.tv_more);
            rotateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rotate);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            state = 0;
            // Stops any animation and hides the children, so a footer that has never loaded takes
            // up space but shows nothing.
            setDetached(true);
            setChildrenVisible(false);
        }

        /**
         * INVISIBLE, not GONE, so the footer keeps its height.
         */
        public void setChildrenVisible(boolean isVisible) {
            for (int i = 0; i < container.getChildCount(); ++i) {
                container.getChildAt(i).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        public void showLoading() {
            idle = false;
            // Reconfigures only when not already loading, so repeated calls don't reset the text
            // or the animation.
            if (state != 1) {
                state = 1;
                hasError = false;
                setChildrenVisible(true);
                container.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                icon.setAnimation(rotateAnimation);
                text.setText(text.getContext().getString(R.string.load_more_ing));
            }
        }


        /**
         * The text is shown and the icon removed explicitly, so this also works from the hidden
         * state 3, where the children are invisible.
         */
        public void showLoadError(int errorCode) {
            state = 2;
            text.setText(String.format(text.getContext().getString(R.string.load_more_error),errorCode));
            icon.clearAnimation();
            icon.setVisibility(View.GONE);
            hasError = true;

            container.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
        }

        public void showNoMore() {
            state = 2;
            text.setText(text.getContext().getString(R.string.load_more_over));
            icon.clearAnimation();
            icon.setVisibility(View.GONE);
            hasError = true;

            container.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
        }


        // reset hasError
        public void hideLoadMore() {
            // Does nothing before loading has ever been shown, or when the footer is already
            // hidden. Example: after showNoMore (state 2), this calls showLoading, which resets
            // the text and icon and sets state 1. The state then becomes 3 and the children are
            // hidden, so the next showLoading finds state 3 and reconfigures the footer again.
            if (state != 3 && !idle) {
                hasError = false;
                showLoading();
                state = 3;
                setChildrenVisible(false);
            }
        }

        public void setDetached(boolean isDetached) {
            // Only a visible icon is touched: detaching stops the spin, and attaching restarts it
            // only while loading, that is, with no error and not idle.
            if (icon.getVisibility() == View.VISIBLE) {
                if (isDetached) {
                    icon.clearAnimation();
                } else {
                    // attach
                    if (!(hasError || idle)) {
                        icon.startAnimation(rotateAnimation);
                    }
                }
            }
        }
    }
}
