/*
 * Lists bank cards as swipeable rows that show the bank name, logo and a masked card number, and
 * reports a tap on a row's delete area to a CardActionListener. setCards replaces the card list
 * and rebinds every row. After the caller removes a card from that same list, onItemRemoved
 * animates the removal. Tapping the visible content of a row that is swiped open closes it
 * instead.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.BankCardVo;

import com.daimajia.swipe.SwipeLayout;
import com.evlador.library.glide.ImageLoader;

import java.util.List;

public class BankCardRecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BankCardVo> cards;
    private CardActionListener listener;

    public interface CardActionListener {
        void onCardDelete(BankCardVo bankCardVo, int position);
    }

    public BankCardRecycleViewAdapter(Context context, List<BankCardVo> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((CardViewHolder) holder, position);
    }

    public CardViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choosebankcard, parent, false);
        CardViewHolder viewHolder = new CardViewHolder(view);
        return viewHolder;
    }

    public void bindItemView(final CardViewHolder holder, final int position) {
        // vo is captured here, so the delete handler reports the card that was bound even if the
        // row's position has moved since.
        final BankCardVo vo = cards.get(position);
        holder.nameView.setText(vo.getBankName());
        holder.numberView.setText(maskCardNumber(vo.getTailNumber()));
        ImageLoader.loadImage(holder.logoView, vo.getBankIcon(), R.drawable.mine_defaulthead);

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an open swipe is closed; a tap on a closed row does nothing.
                if (holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    holder.swipeLayout.close();
                }
            }
        });
        // The delete handler is attached only if a listener was set before this bind.
        if (listener != null) {
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the card and the row's current adapter position.
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the row is no longer tied to an adapter item, for example
                    // while it is being removed, so the tap is ignored.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onCardDelete(vo, currentPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (cards != null && !cards.isEmpty()) {
            return cards.size();
        } else {
            return 0;
        }
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView logoView;
        public TextView nameView;
        public TextView numberView;
        public LinearLayout deleteView;
        public SwipeLayout swipeLayout;

        public CardViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.choose_bank_content);
            logoView = (ImageView) itemView.findViewById(R.id.choose_bank_banklogo);
            nameView = (TextView) itemView.findViewById(R.id.choose_bank_name);
            numberView = (TextView) itemView.findViewById(R.id.choose_bank_number);
            deleteView = (LinearLayout) itemView.findViewById(R.id.choose_bank_delete);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.choose_bank_swipe_layout);
        }
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only the tail is shown, after fixed asterisks: a tail of "1234" gives "**** **** ****
     * *1234". The length is never checked, and a null tail is appended as the text "null".
     */
    private String maskCardNumber(String tail) {
        String mask = "**** **** **** *" + tail;
        return mask;
    }

    /**
     * Keeps the given list itself, so later changes to that list show up at the next bind.
     */
    public void setCards(List<BankCardVo> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    /**
     * This only notifies RecyclerView. The card must already be gone from the list the adapter
     * holds, or the item counts will disagree.
     */
    public void onItemRemoved(int position) {
        notifyItemRemoved(position);
    }
}
