/*
 * Supplies list pages as observables, the first and the next, plus a total count.
 */
package com.evlador.library.listview.loader;

import android.content.Context;

import java.util.List;

import rx.Observable;

public interface Loader<T> {

	Observable<List<T>> loadFirstPage(Context context);

	Observable<List<T>> loadNextPage(Context context);

	int getTotal();
}
