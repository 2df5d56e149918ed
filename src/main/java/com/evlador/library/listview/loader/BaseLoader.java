/*
 * Keeps a page counter next to the subclass's fetchPage and turns each fetched list into either a
 * result or a no-data error. loadFirstPage resets page to 1 before fetching and sets it to 2 after
 * any result; loadNextPage advances it only for a non-empty list. Both run the fetch on the io
 * scheduler and deliver on the Android main thread, where callers update views.
 */
package com.evlador.library.listview.loader;

import android.content.Context;

import com.evlador.library.util.NetworkUtil;
import com.evlador.library.callback.ApiException;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseLoader<T> implements Loader<T> {

	private int total = 0;
	/**
	 * 1 before the first page; it becomes 2 once a first page returns, then rises by one after
	 * each non-empty next page.
	 */
	public int page = 1;

	public Observable<List<T>> loadFirstPage(Context context) {
		page = 1;
		return fetchPage(context)
				.flatMap(new Func1<List<T>, Observable<List<T>>>() {

					@Override
					public Observable<List<T>> call(List<T> t) {
						return handlePage(t);
					}

					public Observable<List<T>> handlePage(List<T> t) {
						Observable<List<T>> re;
						page = 2;
						// A null or empty first page becomes a NO_DATA error, which the controller
						// shows as the empty view.
						if (t != null && t.size() > 0) {
							setTotal(t.size());
							re = Observable.just(t);
						} else {
							re = Observable.error(new ApiException(
									NetworkUtil.NO_DATA, "暂无数据"));
						}
						return re;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Observable<List<T>> loadNextPage(Context context) {
		return fetchPage(context)
				.flatMap(new Func1<List<T>, Observable<List<T>>>() {

					@Override
					public Observable<List<T>> call(List<T> t) {
						return handlePage(t);
					}

					public Observable<List<T>> handlePage(List<T> t) {
						Observable<List<T>> re;
						if (t.size() == 0) {
							re = Observable.error(new ApiException(
									NetworkUtil.NO_DATA, "暂无数据"));
						} else {
							// total is set to this page's size, not to a running sum.
							page++;
							setTotal(t.size());
							re = Observable.just(t);
						}
						return re;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	protected abstract Observable<List<T>> fetchPage(Context context);
}
