/*
 * Lists collection items, each row showing the name, the years text, a formatted current price and
 * a thumbnail image. Rows are recycled through an xUtils-injected holder stored as the row's tag.
 * setCollections only swaps the backing list, so the caller has to call notifyDataSetChanged
 * before the list view shows the change.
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
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import com.evlador.library.glide.ImageLoader;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CollectionAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Overwritten on every getView call; it only refers to the holder of the row bound last.
     */
    private CollectionViewHolder holder;
    private List<CollectionVO> collections;
    
    public CollectionAdapter2(Context context, List<CollectionVO> collections) {
        this.context = context;
        this.collections = collections;
    }

    /**
     * Does not notify observers, so getCount and the drawn rows stay stale until
     * notifyDataSetChanged is called.
     */
    public void setCollections(List<CollectionVO> collections){
        this.collections = collections;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_concernlist, null);
            holder = new CollectionViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else {
            // A recycled row keeps its injected holder in its tag, so no new lookup or injection
            // is done here.
            holder = (CollectionViewHolder) convertView.getTag();
        }
        CollectionVO collection = collections.get(position);
        String name = collection.getCollectionName();
        String date = collection.getYears();
        String picturepath = collection.getPicUrl();
        holder.nameView.setText(name);
        // The current price is converted with String.valueOf before formatWholeCurrency, so
        // whatever numeric value the model holds is formatted from its text form.
        String currentPrice = NumberFormatUtils.formatWholeCurrency(String.valueOf(collection.getCurrentPrice()));
        holder.priceView.setText(currentPrice);
        holder.yearsView.setText(date);
        // Starts a new image load on every bind, including for recycled rows; both drawable
        // arguments are the default head image.
        ImageLoader.loadImageWithThumbnail(holder.pictureView, picturepath,R.drawable.mine_defaulthead,R.drawable.mine_defaulthead);

        return convertView;
    }

    class CollectionViewHolder {

        @ViewInject(R.id.acl_tv_name) private TextView nameView;
        @ViewInject(R.id.acl_tv_times) private TextView yearsView;
        @ViewInject(R.id.acl_tv_currprice) private TextView priceView;
        @ViewInject(R.id.acl_iv_iamge) private ImageView pictureView;
    }
}
