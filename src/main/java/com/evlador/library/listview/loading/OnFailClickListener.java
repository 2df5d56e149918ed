package com.evlador.library.listview.loading;

/**
 * Tap on a LoadingView's error state; errorCode is the code that state shows.
 */
public interface OnFailClickListener {
    void onFailClick(int errorCode);
}
