/*
 * Adapts the wheel to a list of strings and two callbacks. The changing listener added in the
 * constructor turns each step of the current item into onScrolled with that item's text.
 * onScrollingFinished reports the settled item through onSelect. data must hold the same strings
 * as the adapter, which setData ensures by building one from the other.
 */
package cn.cyrivo.ancientart_android.ui.widget.bankcardpicker;

import android.content.Context;
import android.util.AttributeSet;

import cn.cyrivo.ancientart_android.ui.widget.addrpicker.ArrayWheelAdapter;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items. While it is dragged the listener hears onScrolled for each item passed,
 * and onSelect for the item it settles on.
 */
public class ScrollerNumberPicker extends WheelView {
    private List<String> data = new ArrayList<>();
    private OnSelectListener listener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        addChangingListener((wheel, oldValue, newValue) -> {
            if (listener != null) {
                listener.onScrolled(newValue, data.get(newValue));
            }
        });
    }

    public void setData(ArrayList<String> data) {
        // The list itself is kept, while the adapter gets an array copy, so later changes to the
        // list do not reach the wheel.
        this.data = data;
        setViewAdapter(new ArrayWheelAdapter<>(getContext(), data.toArray(new String[0])));
    }

    public void setDefault(int index) {
        setCurrentItem(index);
    }

    public int getListSize() {
        return data.size();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollingFinished() {
        if (listener != null && getCurrentItem() < data.size()) {
            listener.onSelect(getCurrentItem(), data.get(getCurrentItem()));
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, String text);

        void onScrolled(int position, String text);
    }
}
