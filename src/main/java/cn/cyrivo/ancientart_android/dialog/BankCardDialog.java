/*
 * Bank picker. The BankVo list is copied into two parallel lists of names and ids, and the names
 * go to a ScrollerNumberPicker. The last recorded selection index chooses which name and id
 * confirm hands to the listener.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.BankVo;
import cn.cyrivo.ancientart_android.ui.widget.bankcardpicker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表选择器
 */
public class BankCardDialog extends BaseAnimDialog{

    /**
     * dialog confirm listener
     */
    private OnBankSelectedListener listener;

    /**
     * bankNames and bankIds share indices: entry i of each comes from the same BankVo.
     */
    private ArrayList<String> bankNames = new ArrayList<>();
    private ArrayList<String> bankIds = new ArrayList<>();
    /**
     * Also used as the picker's initial position, so the dialog opens on the first bank.
     */
    private int selectedIndex = 0;

    /**
     * The lists are filled here, before show, so they are ready when the picker is set up; data
     * must not be null.
     */
    protected BankCardDialog(Context context,List<BankVo> data) {
        super(context);
        populateBanks(data);
    }

    public static BankCardDialog createAndShow(Context context,List<BankVo> data,OnBankSelectedListener listener) {
        BankCardDialog dialog = new BankCardDialog(context,data);
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }


    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_bankcard, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        //find out views
        Button cancelButton = (Button) contentView.findViewById(R.id.cancle);
        Button commitButton = (Button) contentView.findViewById(R.id.filter);
        final ScrollerNumberPicker numberPicker = (ScrollerNumberPicker) contentView.findViewById(R.id.status);
        cancelButton.setOnClickListener(BankCardCancelClickListener.create(this));
        commitButton.setOnClickListener(BankCardConfirmClickListener.create(this));
        numberPicker.setData(bankNames);
        numberPicker.setDefault(selectedIndex);
        numberPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Blank or null text is ignored and leaves selectedIndex unchanged.
                if (text == null || text.equals(""))
                    return;
                if (selectedIndex != position) {
                    int mListize = Integer.valueOf(numberPicker.getListSize());
                    // A new position past the list size moves the picker back to its last item;
                    // with 5 banks, position 7 sets the default to 4.
                    if (position > mListize) {
                        numberPicker.setDefault(mListize - 1);
                    }
                }
                selectedIndex = position;


            }

            @Override
            public void onScrolled(int position, String text) {

            }
        });
    }

    final void onCancelClicked(View v) {
        dismiss();
    }

    final void onConfirmClicked(View v) {
        if (listener != null) {
            // Name and id are read at the same index from the parallel lists.
            listener.onBankSelected(bankNames.get(selectedIndex),bankIds.get(selectedIndex));
        }
        dismiss();
    }

    private void populateBanks(List<BankVo> data){
        for(int i = 0;i<data.size();i++){
            bankNames.add(data.get(i).getBankName());
            bankIds.add(data.get(i).getBankId());
        }
    }

    public interface OnBankSelectedListener {
        void onBankSelected(String bankName, String bankId);
    }
}
