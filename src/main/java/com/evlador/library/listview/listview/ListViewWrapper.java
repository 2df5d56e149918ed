package com.evlador.library.listview.listview;

import android.content.Context;
import android.view.View;

import com.evlador.library.listview.adapter.DataAdapter;

import rx.Observable;

/**
 * A list widget as ListViewController drives it: it shows the adapter, reports the user's
 * gestures as states (0 pull to refresh, 1 reached the end) and may offer its own refresh spinner.
 */
public interface ListViewWrapper<T> {

    void init(Context context, DataAdapter<T> adapter);

    Observable<Integer> getStateObservable();

    View getView();

    boolean canRefresh();

    void startRefresh();

    void stopRefresh();
}
