/*
 * Hands each emitted value, uncast, to clearSearchText on the activity given to create, and holds
 * that activity for as long as it is subscribed.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class SearchQueryAction implements Action1 {
    private final SearchActivity activity;

    private SearchQueryAction(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public static Action1 create(SearchActivity searchActivity) {
        return new SearchQueryAction(searchActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.clearSearchText(obj);
    }
}
