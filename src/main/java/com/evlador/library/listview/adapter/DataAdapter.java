package com.evlador.library.listview.adapter;

import java.util.List;

/**
 * <p/>
 * <p/>
 * 数据适配器.
 * <p/>
 *
 * 主要作用是数据展示，以及listview的对各种状态的展示
 */
public interface DataAdapter<T> {

    /**
     * Notify data has changed.
     */
    void notifyDataSetChanged();

    /**
     * 设置所有数据.
     *
     * @param items the items
     */
    void setItems(List<T> items);

    /**
     * Add items.
     * 增加一组数据
     * @param items the items
     */
    void addItems(List<T> items);

    /**
     * Remove item.
     * 删除 具体某个位置的数据
     * @param pos the pos
     */
    void removeItem(int pos);

    /**
     * Sets item.
     * 更新具体某个位置数据
     * @param pos  the pos
     * @param item the item
     */
    void setItem(int pos, T item);

    /**
     * Add item.
     * 增加具体某个位置数据
     * @param pos  the pos
     * @param item the item
     */
    void addItem(int pos, T item);

    /**
     * Remove range.
     * 删除 范围内的数据
     * @param pos the pos
     * @param len the len
     */
    void removeRange(int pos, int len);

    /**
     * Clear items.
     * 清除所有数据
     */
    void clearItems();

    /**
     * Show no more.
     * 显示 没有更多
     */
    void showNoMore();

    /**
     * Show loading.
     * 显示 正在加载
     */
    void showLoading();

    /**
     * Hide load more.
     * 隐藏 正在加载显示
     */
    void hideLoadMore();

    /**
     * Show load error.
     * 显示加载错误
     * @param errorCode the error code
     */
    void showLoadError(int errorCode);

    /**
     * Gets total count.
     *
     * @return the total count
     */
    int getTotalCount();

    /**
     * Gets data count.
     *
     * @return the data count
     */
    int getDataCount();
}
