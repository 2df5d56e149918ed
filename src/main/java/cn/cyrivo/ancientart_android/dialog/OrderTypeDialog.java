/*
 * Lets the user pick one order status from a scrolling picker and returns its label and numeric
 * code. The constructor fills two lists side by side, labels for display and values as code
 * strings, and selectedIndex indexes both. The picker's select callback updates that index, and
 * the filter button reads it to build the result.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.widget.bankcardpicker.ScrollerNumberPicker;

import java.util.ArrayList;

public class OrderTypeDialog extends BaseAnimDialog  {
    private OrderTypeListener listener;
    /**
     * labels and values stay in step by index, so any new option must be added to both in the same
     * position.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<String> values = new ArrayList<>();
    /**
     * Starts at 0, the "全部订单" option with code 0.
     */
    private int selectedIndex = 0;

    protected OrderTypeDialog(Context context) {
        super(context);
        // The lists are filled here so the picker receives them later in initContentViews.
        fillOptions();
    }

    public static OrderTypeDialog createAndShow(Context context, OrderTypeListener orderTypeListener) {
        OrderTypeDialog dialog = new OrderTypeDialog(context);
        dialog.listener = orderTypeListener;
        dialog.show();
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_order_type, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        Button cancelButton = (Button) contentView.findViewById(R.id.cancle);
        Button filterBtn = (Button) contentView.findViewById(R.id.filter);
        final ScrollerNumberPicker status = (ScrollerNumberPicker) contentView.findViewById(R.id.status);
        status.setData(labels);
        status.setDefault(selectedIndex);
        status.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void onSelect(int id, String text) {
                // Null or empty text is ignored and leaves the index unchanged.
                if (text != null && !text.equals("")) {
                    if (selectedIndex != id) {
                        int listSize = 0;
                        listSize = Integer.valueOf(status.getListSize());
                        // 选中项超出列表范围时回退到最后一项
                        if (id > listSize) {
                            status.setDefault(listSize - 1);
                        }
                    }
                    selectedIndex = id;
                }
            }

            @Override
            public void onScrolled(int id, String text) {
            }
        });
        cancelButton.setOnClickListener(OrderTypeDialogListenerOne.create(this));
        filterBtn.setOnClickListener(OrderTypeDialogListenerTwo.create(this));
    }

    /**
     * The listener is optional; the dialog closes either way.
     */
    final void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Index 2, for example, sends ("待发货", 2), the code string parsed to an int; the dialog closes
     * with or without a listener.
     */
    final void onFilterClick(View v) {
        if (listener != null) {
            listener.onConfirm(labels.get(selectedIndex), Integer.parseInt(values.get(selectedIndex)));
        }
        dismiss();
    }

    private void fillOptions() {
        labels.add("全部订单"); values.add("0");
        labels.add("待付款"); values.add("1");
        labels.add("待发货"); values.add("2");
        labels.add("待收货"); values.add("3");
        labels.add("售后处理中"); values.add("4");
        labels.add("订单完成"); values.add("5");
    }

    public interface OrderTypeListener {
        void onCancel();

        void onConfirm(String label, int value);
    }

}
