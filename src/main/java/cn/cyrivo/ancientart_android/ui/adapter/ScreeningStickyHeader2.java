/*
 * Supplies a sticky header item for a FlexibleAdapter RecyclerView of auction screenings. It
 * builds its holder from recycler_night_sticky_header. On bind it sets a title and up to three
 * clickable date chips, using the screening's start time and a shared list of screening dates. The
 * first date in that list is compared with today's formatted date, and the screening's sequence is
 * compared with "1", to choose the title text. That choice can also set notToday, which later
 * shifts the TAP value each chip passes to PreViewActivity. Headers count as the same item when
 * their screening ids match.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.ui.auction.PreViewActivity;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import com.evlador.library.util.ActivityNavigator;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Sticky header item for a screening; two headers are equal when their screening ids match.
 */
public class ScreeningStickyHeader2 extends eu.davidea.flexibleadapter.items.AbstractHeaderItem {

	/**
	 * Copied from the screening at construction and used by equals, so FlexibleAdapter treats
	 * headers for one screening as one item. The setter can change that identity later.
	 */
	private long screeningId;
	private ScreeningListVo screening;
	private Context context;
	/**
	 * Index 0 is checked against today, and indices 1 to 3 feed the three date chips.
	 */
	private List<ScreeningDate> screeningDates;
	
	/**
	 * Only ever set to true, in the branch where the first date is not today and the sequence is
	 * not "1". Once set it stays true for later binds of this item and raises each chip's TAP
	 * value by one.
	 */
	boolean notToday = false;
	
	@Override
	public int getLayoutRes() {
		return R.layout.recycler_night_sticky_header;
	}

	/**
	 * FlexibleAdapter calls these two overrides, and they delegate to the typed helpers below. The
	 * bind cast to HeaderViewHolder holds because this item always creates that holder type.
	 */
	@Override
	public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
		return createHeaderViewHolder(adapter, inflater, parent);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
		bindHeader(adapter, (HeaderViewHolder) holder, position, payloads);
	}

	/**
	 * screeningVo must be non-null because its id is read at once. The dates list is stored by
	 * reference, so later changes to it show on the next bind.
	 */
	public ScreeningStickyHeader2(Context context, ScreeningListVo screeningVo, List<ScreeningDate> screeningDates) {
		
		this.screeningId = screeningVo.getScreeningId();
		this.screening = screeningVo;
		this.context=context;
		this.screeningDates=screeningDates;
	}

	public long getScreeningId() {
		return screeningId;
	}

	public void setScreeningId(long screeningId) {
		this.screeningId = screeningId;
	}

	/**
	 * Equality uses the screening id alone; the other fields are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof ScreeningStickyHeader2) {

			ScreeningStickyHeader2 inItem = (ScreeningStickyHeader2) o;
			return this.getScreeningId() == inItem.getScreeningId();
		}
		return false;
	}

	public HeaderViewHolder createHeaderViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
			ViewGroup parent) {
		// Inflates against the parent to get layout params but does not attach, since RecyclerView
		// attaches holder views itself.
		return new HeaderViewHolder(inflater.inflate(
				getLayoutRes(), parent, false), adapter);
	}

	public void bindHeader(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {

		// The greeting from DateUtils is set on the title, then overwritten below by a slice of
		// itself.
		String dayGreeting = DateUtils.getDayGreeting(screening.getStartTime());
		 holder.title.setText(dayGreeting);
		 // All three chips start hidden, so an empty date list leaves none of them visible.
		 holder.date1.setVisibility(View.GONE);
		 holder.date2.setVisibility(View.GONE);
		 holder.date3.setVisibility(View.GONE);
		 
		// Keeps the text after the first 月 through the last 日 inclusive, so a greeting such as
		// "x3月15日y" becomes "15日". If 月 is missing, the slice starts at index 0.
		String replace = dayGreeting.substring(dayGreeting.indexOf("月")+1, dayGreeting.lastIndexOf("日")+1);
		holder.title.setText(replace);
			
		long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
		String format = new SimpleDateFormat("MM-dd").format(currentTimeMillis);

		// The equality checks below only succeed when getScreenDate uses the same text format that
		// DateUtils.formatDate produces here.
		String currentTime = DateUtils.formatDate(currentTimeMillis);
			
		String dateTime;
		String results;	
		// With no dates, the title stays as the sliced greeting in its existing colour and all
		// chips stay hidden.
		if(screeningDates.size()>0){
			
			dateTime = screeningDates.get(0).getScreenDate();
			// The conditions cover each combination of "first date is today" and "sequence is 1".
			// Each sets the lyState2 colour and the same chip layout, and only the not-today,
			// not-"1" case keeps the greeting instead of the fixed today title.
			if(TextUtils.equals(dateTime, currentTime)&&TextUtils.equals(screening.getSequence(), "1")){
				holder.title.setTextColor(context.getResources().getColor(R.color.lyState2));
				 holder.title.setText("今日拍场");
				int dateSize = screeningDates.size();
				SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
				
				results = formats.format(currentTimeMillis);					
				// Chips map to list indices 1 to 3, so a list of n entries shows n-1 chips, up to
				// three. Sizes 2, 3 and more than 3 show one, two and three chips.
				if(dateSize>3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.VISIBLE);
				}else if(dateSize ==3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize ==2){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize <2){
					 holder.date1.setVisibility(View.GONE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}
				// Index 0 is skipped and indices past 3 are ignored. A non-empty date string puts
				// its last two characters plus 日 on the matching chip, so a value ending in "-07"
				// shows "07日". Null or empty entries leave that chip's previous text.
				for(int i =0 ; i < dateSize;i++){
					if(screeningDates.get(i)!=null){
						String str = screeningDates.get(i).getScreenDate();
						if(str!=null&&!"".equals(str)){
							if(i==1){
								holder.date1.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==2){
								holder.date2.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==3){
								holder.date3.setText(str.substring(str.length()-2,str.length())+"日");
							}	
						}
					}
				
				}
			}else if(TextUtils.equals(dateTime, currentTime)&&!TextUtils.equals(screening.getSequence(), "1")){
				
				
				// Same output as the branch above; when the first date is today, the sequence does
				// not change what is shown.
				holder.title.setTextColor(context.getResources().getColor(R.color.lyState2));
				 holder.title.setText("今日拍场");
				int dateSize = screeningDates.size();
				SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
				
				results = formats.format(currentTimeMillis);					
				if(dateSize>3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.VISIBLE);
				}else if(dateSize ==3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize ==2){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize <2){
					 holder.date1.setVisibility(View.GONE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}
				for(int i =0 ; i < dateSize;i++){
					if(screeningDates.get(i)!=null){
						String str = screeningDates.get(i).getScreenDate();
						if(str!=null&&!"".equals(str)){
							if(i==1){
								holder.date1.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==2){
								holder.date2.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==3){
								holder.date3.setText(str.substring(str.length()-2,str.length())+"日");
							}	
						}
					}
				
				}	
			}else if(!TextUtils.equals(dateTime, currentTime)&&!TextUtils.equals(screening.getSequence(), "1")){
				holder.title.setTextColor(context.getResources().getColor(R.color.lyState2));
				// Marks this header so the chip click handlers add one to each TAP value.
				notToday=true;
				int dateSize = screeningDates.size();
				SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
				
				results = formats.format(currentTimeMillis);					
				if(dateSize>3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.VISIBLE);
				}else if(dateSize ==3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize ==2){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize <2){
					 holder.date1.setVisibility(View.GONE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}
				for(int i =0 ; i < dateSize;i++){
					if(screeningDates.get(i)!=null){
						String str = screeningDates.get(i).getScreenDate();
						if(str!=null&&!"".equals(str)){
							if(i==1){
								holder.date1.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==2){
								holder.date2.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==3){
								holder.date3.setText(str.substring(str.length()-2,str.length())+"日");
							}	
						}
					}
				
				}	
			}else if(!TextUtils.equals(dateTime, currentTime)&&TextUtils.equals(screening.getSequence(), "1")){
				// Shows the today title even though the first date differs from today, because the
				// sequence is "1".
				holder.title.setTextColor(context.getResources().getColor(R.color.lyState2));
				 holder.title.setText("今日拍场");
				int dateSize = screeningDates.size();
				SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
				
				results = formats.format(currentTimeMillis);					
				if(dateSize>3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.VISIBLE);
				}else if(dateSize ==3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize ==2){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize <2){
					 holder.date1.setVisibility(View.GONE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}
				for(int i =0 ; i < dateSize;i++){
					if(screeningDates.get(i)!=null){
						String str = screeningDates.get(i).getScreenDate();
						if(str!=null&&!"".equals(str)){
							if(i==1){
								holder.date1.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==2){
								holder.date2.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==3){
								holder.date3.setText(str.substring(str.length()-2,str.length())+"日");
							}	
						}
					}
				
				}	
			}else{
				holder.title.setTextColor(context.getResources().getColor(R.color.lyState2));
				 holder.title.setText("今日拍场");
				int dateSize = screeningDates.size();
				SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
				
				results = formats.format(currentTimeMillis);					
				if(dateSize>3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.VISIBLE);
				}else if(dateSize ==3){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.VISIBLE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize ==2){
					 holder.date1.setVisibility(View.VISIBLE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}else if(dateSize <2){
					 holder.date1.setVisibility(View.GONE);
					 holder.date2.setVisibility(View.GONE);
					 holder.date3.setVisibility(View.GONE);
				}
				for(int i =0 ; i < dateSize;i++){
					if(screeningDates.get(i)!=null){
						String str = screeningDates.get(i).getScreenDate();
						if(str!=null&&!"".equals(str)){
							if(i==1){
								holder.date1.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==2){
								holder.date2.setText(str.substring(str.length()-2,str.length())+"日");
							}
							if(i==3){
								holder.date3.setText(str.substring(str.length()-2,str.length())+"日");
							}	
						}
					}
				
				}	
			}		
		}
		
		// Listeners are attached on every bind, whether or not the chip is visible. Each opens
		// PreViewActivity with a TAP value read from notToday at click time. Normally date1 sends
		// 0, date2 sends 1 and date3 sends 2; once notToday is true they send 1, 2 and 3.
		holder.date1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				if(notToday){
					bundle.putInt("TAP",1);
				}else{
					bundle.putInt("TAP",0);
				}				 
		  	    ActivityNavigator.startActivity(context, PreViewActivity.class,  bundle);
				
			}
		});
		
		
		holder.date2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				if(notToday){
					bundle.putInt("TAP",2);
				}else{
					bundle.putInt("TAP",1);
				}
		  	    ActivityNavigator.startActivity(context, PreViewActivity.class,  bundle);
				
			}
		});
		
		
		holder.date3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				if(notToday){
					bundle.putInt("TAP",3);
				}else{
					bundle.putInt("TAP",2);
				}
		  	    ActivityNavigator.startActivity(context, PreViewActivity.class,  bundle);
				
			}
		});
	}
	
	@Override
	public String toString() {
		// The title part of the text is left blank.
		return "ScreeningStickyHeader[id=" + screeningId + ", title=]";
	}

	/**
	 * Holder for the header layout; the true flag passed to FlexibleViewHolder marks it as a
	 * sticky header view.
	 */
	static class HeaderViewHolder extends FlexibleViewHolder {
		private TextView title;
		private TextView date1;
		private TextView date2;
		private TextView date3;
		

		public HeaderViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter, true);
			title = (TextView) view.findViewById(R.id.recycler_instagram_header_item_name);
			date1 = (TextView) view.findViewById(R.id.date_1);
			date2 = (TextView) view.findViewById(R.id.date_2);
			date3 = (TextView) view.findViewById(R.id.date_3);
			// In a staggered grid the header spans every column instead of taking a single cell.
			if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
				((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
			}
		}
	}

}
