/*
 * Lists profession names as single-choice rows. The row at setSelectedPosition gets a visible
 * marker and black text, and all other rows get a hidden marker and gray text.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ProfessionAdapter extends BaseAdapter{
    private Context context;
    private List<String> items;
    private ProfessionHolder holder;
    /**
     * -1 matches no row, so nothing is marked until a position is set.
     */
    private int selectedPosition = -1;
    public ProfessionAdapter(Context context, List<String> items){
        this.items=items;
        this.context=context;
    }
    /**
     * Neither setter calls notifyDataSetChanged; the caller refreshes the list after changing the
     * items or the selection.
     */
    public void setItems(List<String> items){
        this.items=items;
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_profession,null);
            holder=new ProfessionHolder();
            x.view().inject(holder,convertView);
            convertView.setTag(holder);
        }else{
            holder=(ProfessionHolder) convertView.getTag();
        }
        // Names are trimmed before display.
        holder.nameView.setText(items.get(position).toString().trim());
        // Both branches set visibility and color, so a recycled row is reset whether or not it was
        // selected before; INVISIBLE keeps the marker's space so text stays aligned across rows.
        if(selectedPosition == position ){
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.t_black));
        }else{
            holder.selectedMark.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.t_gray));
        }
        return convertView;
    }
    class ProfessionHolder{
        @ViewInject(R.id.tv_profesion)                      private TextView nameView;
        @ViewInject(R.id.tv_prefession_select)              private TextView selectedMark;
    }
}
