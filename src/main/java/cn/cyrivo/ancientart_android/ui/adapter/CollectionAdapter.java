/*
 * Lists collection items with a name, an era, a price and a thumbnail image. The adapter keeps its
 * own list, filled from the constructor's argument and changed through clear and addCollections,
 * so results can be appended or a new search can reset them. getView recycles rows through a
 * holder stored in each row's tag, injected by xUtils, and loads the picture through ImageLoader.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import com.evlador.library.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CollectionAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned copy: later changes to the list passed in are not seen here.
     */
    private List<CollectionVO> collections = new ArrayList<CollectionVO>();
    private CollectionViewHolder holder;

    public CollectionAdapter(Context context, List<CollectionVO> searchList) {
        this.context = context;
        // A null searchList makes addAll throw NullPointerException.
        this.collections.clear();
        this.collections.addAll(searchList);
    }
    /**
     * Neither clear nor addCollections refreshes the view, so call notifyDataSetChanged
     * afterwards.
     */
    public void clear(){
        this.collections.clear();
    }
    public void addCollections(List<CollectionVO> searchList){
        this.collections.addAll(searchList);
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_searchlist, null);
            holder = new CollectionViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectionViewHolder) convertView.getTag();
        }
        CollectionVO collection = collections.get(position);
        String name = collection.getCollectionName();
        String time = collection.getYears();
        // The price is parsed from its string form and truncated, so 1299.99 becomes 1299 and null
        // becomes 0.
        int price = collection.getCurrentPrice() == null ? 0 : (int) Double.parseDouble(""+collection.getCurrentPrice());
        String image = collection.getPicUrl();
        holder.nameView.setText(name);
        // Shows a currency sign, a space, then the whole-number price, such as the sign followed
        // by 1299.
        holder.priceView.setText("\u00a5"+" "+price);
        // A missing era is shown as a dash.
        if (time == null) {
            holder.yearsView.setText("-");
        } else {
            holder.yearsView.setText(time);
        }
        // 图片加载库加载图片
        ImageLoader.loadImageWithThumbnail(holder.imageView, image, R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);
        return convertView;
    }

    class CollectionViewHolder {
        @ViewInject(R.id.asl_tv_name)
        private TextView nameView;

        @ViewInject(R.id.asl_tv_times)
        private TextView yearsView;

        @ViewInject(R.id.asl_tv_size)
        private TextView sizeView;

        @ViewInject(R.id.asl_tv_price)
        private TextView priceView;

        @ViewInject(R.id.asl_iv_image)
        private ImageView imageView;
    }

}
