/*
 * Builds the overlay in code as a centred spinner above a text line inside a full-size frame,
 * hidden at first. The three show methods share one private show that sets the spinner, the text
 * and the error flag together, and hide clears the flag. A tap does something only in the error
 * state: it switches back to loading and hands the stored code to the listener, so the owner can
 * retry.
 */
package com.evlador.library.listview.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlador.library.R;

/**
 * Full-size overlay over a content view with three states: loading (spinner), empty (text) and
 * error (text with the code; a tap calls the OnFailClickListener). hide removes the overlay from
 * sight.
 */
public class LoadingView {

    private final FrameLayout root;
    private final ProgressBar progress;
    private final TextView text;
    private OnFailClickListener onFailClickListener;
    private int errorCode;
    private boolean error;

    public LoadingView(Context context) {
        root = new FrameLayout(context);
        // Being clickable, the frame takes touches itself, so the content under a visible overlay
        // can't be tapped.
        root.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        box.addView(progress);
        box.addView(text);
        root.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to loading first clears the error flag, so a second tap before the
                // retry reports back does not call the listener again.
                if (error && onFailClickListener != null) {
                    showLoading();
                    onFailClickListener.onFailClick(errorCode);
                }
            }
        });
        root.setVisibility(View.GONE);
    }

    /** Adds the overlay on top of the container's children, filling it. */
    public void attachTo(ViewGroup container) {
        container.addView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    public void setOnFailClickListener(OnFailClickListener listener) {
        this.onFailClickListener = listener;
    }

    public void showLoading() {
        show(true, R.string.loading_view_loading, false);
    }

    public void showEmpty() {
        show(false, R.string.loading_view_empty, false);
    }

    public void showError(int errorCode) {
        // Stored before show, which formats the error text with it.
        this.errorCode = errorCode;
        show(false, R.string.loading_view_error, true);
    }

    public void hide() {
        error = false;
        root.setVisibility(View.GONE);
    }

    private void show(boolean spinning, int textId, boolean isError) {
        error = isError;
        progress.setVisibility(spinning ? View.VISIBLE : View.GONE);
        // Only the error string gets the code as a format argument; for example, showError(404)
        // fills 404 into that text.
        text.setText(isError ? root.getContext().getString(textId, errorCode) : root.getContext().getString(textId));
        root.setVisibility(View.VISIBLE);
    }
}
