/*
 * Passes each emitted value, uncast, together with the wrapped activity to SearchActivity's static
 * accessOnSearchOrCancel, so all handling stays inside the activity.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class SearchResultAction implements Action1 {
    private final SearchActivity activity;

    private SearchResultAction(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public static Action1 create(SearchActivity searchActivity) {
        return new SearchResultAction(searchActivity);
    }

    @Override
    public void call(Object obj) {
        SearchActivity.accessOnSearchOrCancel(this.activity, obj);
    }
}
