/*
 * Casts each emitted value to CharSequence and passes it with the wrapped activity to
 * accessUpdateSearchButton. A value of any other non-null type makes call throw
 * ClassCastException.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

final class SearchTextAction implements Action1 {
    private final SearchActivity activity;

    private SearchTextAction(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public static Action1 create(SearchActivity searchActivity) {
        return new SearchTextAction(searchActivity);
    }

    @Override
    public void call(Object obj) {
        SearchActivity.accessUpdateSearchButton(this.activity, (CharSequence) obj);
    }
}
