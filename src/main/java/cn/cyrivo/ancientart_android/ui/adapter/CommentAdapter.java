/*
 * Feeds a ListView with one row per DiscussVo comment, inflating adapter_commentlist and binding
 * its views through an xUtils-injected holder kept as the row's tag. Each row shows the member
 * name, time and content, plus a reply block that appears only when the comment has a reply.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.DiscussVo;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommentAdapter extends BaseAdapter
{
	private Context context;
	private List<DiscussVo> comments;
	/**
	 * Reassigned on every getView call from the current row's tag, so it only refers to the row
	 * being bound at that moment.
	 */
	private CommentViewHolder holder;

	public CommentAdapter(Context context, List<DiscussVo> comments)
	{
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount()
	{
		return comments.size();
	}

	@Override
	public Object getItem(int position)
	{
		return comments.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The list index doubles as the id, so an id follows the position rather than the comment.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		if (convertView == null)
		{

			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_commentlist, null);
			holder = new CommentViewHolder();
			// Fills the holder's annotated fields from views found in the inflated row; keeping it
			// as the tag lets recycled rows skip this lookup.
			x.view().inject(holder, convertView);
			convertView.setTag(holder);

		}
		else
		{
			holder = (CommentViewHolder) convertView.getTag();
		}

		String memberName = comments.get(position).getMemberName();
		String discussTime = comments.get(position).getDiscussTime();
		String discussContent = comments.get(position).getDiscussContent();
		String reply = comments.get(position).getReply();
		String replyTime = comments.get(position).getReplyTime();
		// A null reply hides the block. The explicit GONE matters because a recycled row may still
		// show the previous comment's reply.
		if (reply != null)
		{
			holder.replyLayout.setVisibility(View.VISIBLE);
			holder.replyContent.setText(reply);
			holder.replyDate.setText(replyTime);
		}
		else
		{
			holder.replyLayout.setVisibility(View.GONE);
		}

		// The comment content goes into the view with the bidmoney id.
		holder.bidMoney.setText(discussContent);
		holder.date.setText(discussTime);
		holder.nickname.setText(memberName);

		return convertView;
	}

	class CommentViewHolder
	{
		@ViewInject(R.id.acl_tv_nickname)
		private TextView nickname;

		@ViewInject(R.id.acl_tv_date)
		private TextView date;

		@ViewInject(R.id.acl_tv_bidmoney)
		private TextView bidMoney;

		@ViewInject(R.id.acl_tv_replycontent)
		private TextView replyContent;
		@ViewInject(R.id.acl_tv_replydate)
		private TextView replyDate;
		
		@ViewInject(R.id.acl_rl_reply)
		private RelativeLayout replyLayout;
	}

}
