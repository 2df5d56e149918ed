package cn.cyrivo.ancientart_android.ui.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view group showing the items of an Adapter, one of them selected. It tells the click
 * listener about item clicks and the selection listener about selection changes.
 */
public abstract class TwoWayAdapterView<T extends Adapter> extends ViewGroup {
    public static final int INVALID_POSITION = -1;
    private OnItemClickListener itemClickListener;
    private ItemSelectedListener itemSelectedListener;
    private int selectedPosition = INVALID_POSITION;

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * Selects the item at position (INVALID_POSITION for none) and tells the listener if that
     * changed the selection.
     */
    public void setSelection(int position) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (itemSelectedListener == null) {
            return;
        }
        if (position == INVALID_POSITION) {
            itemSelectedListener.onNothingSelected(this);
        } else {
            itemSelectedListener.onItemSelected(this, getChildAt(position), position, getAdapter().getItemId(position));
        }
    }

    public boolean performItemClick(View view, int position, long id) {
        if (itemClickListener == null) {
            return false;
        }
        playSoundEffect(android.view.SoundEffectConstants.CLICK);
        itemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
    }

    public interface ItemSelectedListener {
        void onItemSelected(TwoWayAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TwoWayAdapterView<?> parent);
    }
}
