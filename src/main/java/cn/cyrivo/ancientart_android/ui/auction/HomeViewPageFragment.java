/*
 * Hosts the auction preview as date tabs: a ViewPager with a MagicIndicator title strip above it.
 * initViews creates a title list starting with "今日热拍", wires the pager adapter and indicator, and
 * asks the presenter for the screening dates. showMainPage passes those dates to setupTabs, which
 * appends titles and fragment slots and fills TabAdapter's date slots; then the pager and
 * indicator are refreshed. Tapping the search container logs an analytics event and then opens
 * SearchActivity.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.adapter.TabAdapter;
import cn.cyrivo.ancientart_android.view.HomeView;

import com.evlador.library.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 此fragment用来装上拍预告 fragment
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeViewPageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeViewPageFragment extends BaseFuncFragment implements HomeView.BaseView {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String firstParam;
	private String secondParam;

	private MagicIndicator indicator;
	private ViewPager viewPager;

	private List<String> tabTitles;
	private List<Fragment> fragments;

	private TabAdapter tabAdapter;

	/**
	 * Holds the last response passed to showMainPage.
	 */
	private HomePagePreDateResponse preDataResponse;

	@Override
	public BasePresenter createPresenter() {

		return newPresenter();
	}

	/**
	 * Read by dispatchUri and set to null in onDetach.
	 */
	private ViewPageUriListener listener;


	public HomeViewPageFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param firstParam Parameter 1.
	 * @param secondParam Parameter 2.
	 * @return A new instance of fragment HomeViewPageFragment.
	 */
	public static HomeViewPageFragment newInstance(String firstParam, String secondParam) {
		HomeViewPageFragment fragment = new HomeViewPageFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, firstParam);
		args.putString(ARG_PARAM2, secondParam);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			firstParam = getArguments().getString(ARG_PARAM1);
			secondParam = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_view_page;
	}

	@Override
	public void initViews() {
		indicator = findView(R.id.magic_indicator);
		viewPager = findView(R.id.view_pager);
		// Title 0 is the today tab; setupTabs appends the remaining titles.
		tabTitles = new ArrayList<>(8);
		tabTitles.add(0,"今日热拍");
		fragments = new ArrayList<>(8);
		// The same list object is handed to TabAdapter; setupTabs adds one null entry to it per
		// tab.
		tabAdapter = new TabAdapter(getChildFragmentManager(),fragments);
		viewPager.setAdapter(tabAdapter);
		net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
		// The navigator reads tabTitles each time, so calling notifyDataSetChanged after setupTabs
		// makes the new titles appear.
		commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return tabTitles == null ? 0 : tabTitles.size();
			}

			@Override
			public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
				net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
				simplePagerTitleView.setNormalColor(Color.BLACK);
				simplePagerTitleView.setSelectedColor(Color.RED);
				simplePagerTitleView.setText(tabTitles.get(index));
				// Tapping a title selects the pager page with the same index.
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						viewPager.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
				net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
				indicator.setColors(Color.RED);
				return indicator;
			}
		});
		indicator.setNavigator(commonNavigator);
		// Pager scroll events are forwarded so that the indicator line and title colors follow
		// swipes.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				indicator.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				indicator.onPageScrollStateChanged(state);
			}
		});
		((MainPagePresenter) this.presenter).loadMainPage(1,1,"1","0");
	}

	@Override
	public void initData() {
		// doOnNext runs before the subscriber, so every tap logs the event before SearchActivity
		// starts.
		clicks(findView(R.id.fragment_ivbtn_search_container)).doOnNext(this::trackMainHome).subscribe(this::openSearch);
	}

	final void trackMainHome(Object variable) {
		MobclickAgent.onEvent(getActivity(),"MAIN_HOME");
	}


	void openSearch(Object empty) {
		ActivityNavigator.startActivity(getActivity(),SearchActivity.class);
	}




	/**
	 * Each call appends more tabs through setupTabs; tabTitles and fragments are not cleared
	 * first.
	 */
	@Override
	public void showMainPage(HomePagePreDateResponse preData) {
		preDataResponse = preData;
		setupTabs(preData.getData().getScreeningDate());
		indicator.getNavigator().notifyDataSetChanged();   // 重新调整模块请求数据后，强制刷新indicator
	}


	@Override
	public void showAdvertise(AdvertiseGetResponse infoList) {

	}

	@Override
	public void showNews(NewsResponse advertises) {

	}



	public MainPagePresenter newPresenter() {

		return new MainPagePresenter(this);
	}

	/**
	 * Builds tabs from the dates. Slot 0 is always today: the entry matching today goes there, and
	 * if no entry matches, one is created after the loop. Entries before today's match are put at
	 * i + 1 and entries after it at i. For example, [A, today, B] gives A at 1, today at 0 and B
	 * at 2. A date ending in "-07" gets the title "07日".
	 */
	private void setupTabs(List<ScreeningDate> list){
		if(list == null || list.isEmpty()) {
			return;
		}
		boolean flag = false;

		// Today is formatted as yyyy-MM-dd in the default time zone and compared as text with each
		// getScreenDate.
		Date curDate = new Date(Calendar.getInstance().getTimeInMillis());//获取当前时间
		@SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dateFormat.format(curDate);
		int size = list.size();
		// setTitle receives the date of the list's last entry, before any filtering.
		tabAdapter.setTitle(list.get(size - 1).getScreenDate());
		for(int i = 0; i < size; i++){
			// Null entries and empty dates get neither a title nor a slot.
			if(list.get(i) == null)
				continue;
			String screeningDate = list.get(i).getScreenDate();
			if(screeningDate == null || "".equals(screeningDate)){
				continue;
			}
			if(today.equals(screeningDate)){
				flag = true;
				tabAdapter.putScreeningDate(0,list.get(i));
				// Today's entry gets a fragment slot but no new title, because title 0 already
				// exists.
				fragments.add(null);
				continue;
			}
			String []time = screeningDate.split("-");
			if(time == null || time.length == 0)
				continue;
			// The eighth title is "更多" instead of a day; entries after it still add day titles.
			if(tabTitles.size() == 7){
				tabTitles.add("更多");
			} else {
				tabTitles.add(time[time.length - 1] + "日");
			}
			fragments.add(null);
			if(flag)
				tabAdapter.putScreeningDate(i,list.get(i));
			else
				tabAdapter.putScreeningDate(i + 1,list.get(i));
		}
		// No entry matched today, so a slot is added and slot 0 gets a ScreeningDate holding
		// today's date text.
		if(!flag){
			fragments.add(null);
			tabAdapter.putScreeningDate(0,new ScreeningDate(null,today));
		}
		// When the eighth title is "更多", slot 7 is given a ScreeningDate whose date text is "更多".
		if(tabTitles.size() == 8 && tabTitles.get(7) != null && !"".equals(tabTitles.get(7)) && "更多".equals(tabTitles.get(7))){
			tabAdapter.putScreeningDate(7,new ScreeningDate(null,"更多"));
		}
		// Only the pager adapter is refreshed here; showMainPage refreshes the indicator.
		tabAdapter.notifyDataSetChanged();
	}




	/**
	 * The URI is forwarded only while a listener is set.
	 */
	public void dispatchUri(Uri uri) {
		if (listener != null) {
			listener.onUriDispatched(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public interface ViewPageUriListener {
		void onUriDispatched(Uri uri);
	}
}
