/*
 * Lists the entries of a red packet, one row per RedPacketDetail, each with an avatar, nickname,
 * time and amount. The style passed in picks how the best-luck entry is marked. Style 1 shows a
 * tag beside the normal amount, while style 2 swaps the normal amount for a separate best-amount
 * view. Views are found once per inflated row by xUtils injection and reused through the row tag.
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
import cn.cyrivo.ancientart_android.model.RedPacketDetail;

import com.evlador.library.glide.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RedPacketAdapter extends BaseAdapter
{
	private Context context;
	private List<RedPacketDetail> redPackets;
	private RedPacketViewHolder holder ;
	/**
	 * Only 1 and 2 change the amount and tag views. Any other value leaves them as the layout or a
	 * recycled row left them.
	 */
	private int style = 1;
	
	public RedPacketAdapter(Context context, List<RedPacketDetail> redPackets, int style)
	{
		super();
		this.context = context;
		this.redPackets = redPackets;
		this.style = style;
	}

	@Override
	public int getCount()
	{
		return redPackets.size();
	}

	@Override
	public Object getItem(int position)
	{
		return redPackets.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_redpackage, null);
			holder = new RedPacketViewHolder();
			x.view().inject(holder, convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RedPacketViewHolder) convertView.getTag();
		}
		String nickname = redPackets.get(position).getNickName();//昵称
		double goldmoney = redPackets.get(position).getAmount();//金额
		// Gives at least one integer digit and exactly two decimals, so 0.5 becomes "0.50" and
		// 3.14159 becomes "3.14".
		DecimalFormat df = new DecimalFormat("#########0.00");
		String gxGoldMoney;
		try {
			gxGoldMoney = df.format(goldmoney);
		} catch (Exception e) {
			// Falls back to the plain double text if formatting throws.
			gxGoldMoney = goldmoney+"";
		}
		
		String portraitUrl= redPackets.get(position).getPortraitUrl();//头像
		boolean best = redPackets.get(position).isBest();//是否手气最佳
		String createDate = redPackets.get(position).getCreateDate();//时间
		
		if(best){
			// In style 1 a best entry leaves gayMoneyBest untouched, and in style 2 it leaves
			// bestTag untouched. The non-best branch below hides both views for either style.
			switch (style) {
			case 1:
				holder.bestTag.setVisibility(View.VISIBLE);
				holder.gayMoney.setText(gxGoldMoney);
				break;
			case 2:
				holder.gayMoneyBest.setVisibility(View.VISIBLE);
				holder.gayMoneyBest.setText(gxGoldMoney);
				holder.gayMoney.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}else{
			switch (style) {
			case 1:
				holder.bestTag.setVisibility(View.GONE);
				holder.gayMoneyBest.setVisibility(View.GONE);
				holder.gayMoney.setText(gxGoldMoney);
				break;
			case 2:
				holder.bestTag.setVisibility(View.GONE);
				holder.gayMoneyBest.setVisibility(View.GONE);
				// Restores the normal amount, which a style 2 best entry may have hidden earlier
				// on this recycled view.
				holder.gayMoney.setVisibility(View.VISIBLE);
				holder.gayMoney.setText(gxGoldMoney);
				break;

			default:
				break;
			}
		}
		
		
		
		

		// Concatenation turns a null value into the text "null" instead of failing.
		holder.time.setText(createDate + "");
		holder.nickname.setText(nickname + "");	
		// Loads the portrait URL into the avatar view, with mine_defaulthead as the fallback
		// drawable.
		ImageLoader.loadImage(holder.portrait, portraitUrl, R.drawable.mine_defaulthead, 50);//设置图像
		return convertView;
	}

	class RedPacketViewHolder
	{

		@ViewInject(R.id.arp_riv_head)
		private ImageView portrait;

		@ViewInject(R.id.arp_tv_nickname)
		private TextView nickname;

		@ViewInject(R.id.arp_tv_time)
		private TextView time;

		@ViewInject(R.id.arp_gaymoney)
		private TextView gayMoney;
		
		@ViewInject(R.id.arp_gaymoney_best)
		private TextView gayMoneyBest;

		@ViewInject(R.id.arp_tv_best)
		private TextView bestTag;

	}

}
