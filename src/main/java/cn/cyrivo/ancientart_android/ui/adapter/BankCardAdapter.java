/*
 * Feeds a ListView of bank cards, showing each card's bank name, tail number and logo in a
 * recycled row. The list is held by reference, so setData swaps it and refreshes the view. getView
 * reuses the holder stored in each row's tag, so views are looked up only once per inflated row.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.BankCardVo;
import com.evlador.library.glide.ImageLoader;

import java.util.List;

/**
 * 持有银行卡列表
 */
public class BankCardAdapter extends BaseAdapter {

    private Context context;
    private List<BankCardVo> cards;
    /**
     * Holds only the holder of the row bound most recently; each row's own holder lives in its
     * view's tag.
     */
    private BankCardViewHolder holder;

    public BankCardAdapter(Context context, List<BankCardVo> cards) {
        this.context = context;
        this.cards = cards;
    }

    // 更新数据
    public void setData(List<BankCardVo> cards, int position) {
        this.cards = cards;
        for (int i = 0; i < cards.size(); i++) {
        }

        // Redraws every visible row from the new list; without it the list view keeps showing the
        // old cards.
        notifyDataSetChanged();
    }

    // 获得选中的银行卡
    public BankCardVo getSelectedCard() {
        return null;
    }

    // 获得选中的Position
    public int getSelectedPosition() {
        return -1;
    }


    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root's layout_ attributes from the XML are ignored
            // and the list view supplies its own layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_choosebankcard, null);
            holder = new BankCardViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder) convertView.getTag();
        }

        // The position is bounded by getCount, which is cards.size().
        final BankCardVo card = cards.get(position);
        String bankLogo = card.getBankIcon();
        String bankName = card.getBankName();
        String tailNumber = card.getTailNumber();

        holder.nameView.setText(bankName);
        // A tail number of 1234 is shown as 尾号1234.
        holder.tailView.setText("尾号" + tailNumber);
        ImageLoader.loadImage(holder.logoView, bankLogo, R.drawable.mine_defaulthead);
        return convertView;
    }

    // ViewHolder
    class BankCardViewHolder {
        private TextView nameView;
        private TextView tailView;
        private ImageView logoView;

        public BankCardViewHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.acbc_tv_bankname);
            tailView = (TextView) convertView.findViewById(R.id.acbc_tv_tailnum);
            logoView = (ImageView) convertView.findViewById(R.id.acbc_iv_banklogo);
        }
    }
}
