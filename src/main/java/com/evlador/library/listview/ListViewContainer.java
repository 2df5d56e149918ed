/*
 * Lets a controller expose the view to embed and edits to the item list, by position or as a
 * whole.
 */
package com.evlador.library.listview;

import android.view.View;

import java.util.List;

public interface ListViewContainer<T> {
    View getView();

    void setItems(List<T> items);

    void addItems(List<T> items);

    void removeItem(int pos);

    void setItem(int pos, T item);

    void addItem(int pos, T item);

    void removeRange(int pos, int len);

    void clear();
}
