/*
 * Shows the preview area as one tab per screening date, loaded through MainPagePresenter. init
 * wires a ViewPager to a MagicIndicator CommonNavigator and starts loadMainPage, and the presenter
 * answers through showMainPage or showError. showMainPage hands the screening dates to buildTabs,
 * which fills tabTitles and the adapter's placeholder fragment list in step. It then refreshes the
 * navigator and jumps to the tab index passed in the launch extras. A tap on the empty layout logs
 * an analytics event and repeats the same load.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.adapter.TabAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.view.HomeView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PreViewActivity extends BaseTitleBarActivity implements HomeView.BaseView {

  private ViewPager viewPager;

  private MagicIndicator indicator;

  private LinearLayout dataLayout;

  private LinearLayout emptyLayout;

  private TabAdapter tabAdapter;

  private List<String> tabTitles;

  private List<Fragment> fragments;

  /**
   * Tab to open once data arrives; it is read from the "TAP" extra and stays 0 when there are no
   * extras or Bundle.getInt finds no such key.
   */
  private int tabIndex = 0;

  //region createPresenter
  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }
  //endregion

  //region getLayoutId
  @Override
  public int getLayoutId() {
    return R.layout.activity_preview;
  }
  //endregion

  //region initTitleBar
  @Override protected void initTitleBar(HeaderLayout mHeaderLayout) {
    mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
    mHeaderLayout.setTitleWithBackButton("预展专区", this);
    mHeaderLayout.setBackgroundColor(getResources().getColor(R.color.headlayout_bg_red));
  }
  //endregion

  //region init
  @Override
  public void init() {
    indicator = findView(R.id.pre_indicator);
    viewPager = findView(R.id.pre_view_pager);
    dataLayout = findView(R.id.pre_data_layout);
    emptyLayout = findView(R.id.pre_empty_layout);
    Bundle extras = this.getIntent().getExtras();
    if (extras != null) {
      tabIndex = extras.getInt("TAP");
    }

    tabTitles = new ArrayList<>(7);
    fragments = new ArrayList<>(7);
    // The adapter gets this very list object, so the null placeholders that buildTabs appends
    // later reach it after notifyDataSetChanged.
    tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(tabAdapter);

    net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
    navigator.setSkimOver(false);

    // The navigator reads tabTitles live: getCount and getTitleView are asked again on
    // notifyDataSetChanged, which showMainPage calls after buildTabs has filled the list.
    navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return tabTitles == null ? 0 : tabTitles.size();
      }

      @Override
      public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(Color.RED);
        simplePagerTitleView.setText(tabTitles.get(position));
        // Tapping a title switches the pager, and the pager's listener below then moves the
        // indicator.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewPager.setCurrentItem(position);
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

    indicator.setNavigator(navigator);
    // Forwards every pager event to the indicator, so the red line and the title colors follow
    // swipes as well as taps.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        indicator.onPageSelected(position);
        Logger.log("GMSTEST", position + "");
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
      }
    });
    MainPagePresenter mainPagePresenter = (MainPagePresenter) presenter;
    // Same request as requestData, so the first load and a retry from the empty layout produce the
    // same tab data.
    mainPagePresenter.loadMainPage(1, 1, "1", "0");
  }
  //endregion

  //region initViews
  @Override
  public void initViews() {
    View emptyIamge = findView(R.id.pre_empty_layout);
    // Each tap on the empty layout first records the analytics event, then reloads.
    clicks(emptyIamge).doOnNext(this::trackHomeClick).subscribe(this::requestData);
  }

  void trackHomeClick(Object aVoid) {
    MobclickAgent.onEvent(this,"MAIN_HOME");
  }

  void requestData(Object aVoid) {
    ((MainPagePresenter) presenter).loadMainPage(1, 1, "1", "0");
  }
  //endregion

  //region HomeView.BaseView
  @Override public void showLoading() {}

  /**
   * Reached both on presenter failures and from buildTabs when no tab can be built; it swaps the
   * data area for the empty layout.
   */
  @Override public void showError(ApiException ex) {
    dataLayout.setVisibility(View.GONE);
    emptyLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {}

  @Override public void showMainPage(HomePagePreDateResponse response) {
    if (dataLayout.getVisibility() == View.GONE) {
      dataLayout.setVisibility(View.VISIBLE);
    }

    if (emptyLayout.getVisibility() == View.VISIBLE) {
      emptyLayout.setVisibility(View.GONE);
    }
    // buildTabs may itself call showError, and the navigator refresh and tab selection below still
    // run after it.
    buildTabs(response.getData().getScreeningDate());
    indicator.getNavigator().notifyDataSetChanged();
    indicator.onPageSelected(tabIndex);
    viewPager.setCurrentItem(tabIndex);
  }

  @Override public void showAdvertise(AdvertiseGetResponse response) {}

  @Override public void showNews(NewsResponse response) {}
  //endregion

  public MainPagePresenter newPresenter() {return new MainPagePresenter(this);}

  private void buildTabs(List<ScreeningDate> screeningDates) {
    // A null or empty list ends in the empty layout with no tabs added.
    if (screeningDates == null || screeningDates.isEmpty()) {
      showError(new ApiException(-1, "screeningDates为空"));
      return;
    }

    // Today is formatted as yyyy-MM-dd from the device clock and default time zone, so it only
    // matches screen dates written in that same pattern.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String format = sdf.format(Calendar.getInstance().getTimeInMillis());
    int size = screeningDates.size();
    // The adapter title comes from the last entry of the list, even when that entry is today and
    // gets no tab of its own.
    if (screeningDates.get(size - 1) != null) {
      tabAdapter.setTitle(screeningDates.get(size - 1).getScreenDate());
    }
    boolean remove = false;
    // Null entries and null or empty dates are skipped and get no tab.
    for (int ii = 0; ii < size; ii++) {
      if (screeningDates.get(ii) != null) {
        String date = screeningDates.get(ii).getScreenDate();
        if (date != null && !"".equals(date)) {
          // today's date gets no tab; later dates shift back by one
          if (format.equals(date)) {
            remove = true;
            continue;
          }
          // Only the last dash-separated part becomes the title: a date ending in -07 gives the
          // tab 07日.
          String[] dates = date.split("-");
          if (dates == null || dates.length == 0) {
            continue;
          }
          tabTitles.add(dates[dates.length - 1] + "日");
          // A null fragment is appended with each title, so both lists keep the same size and the
          // same index per tab.
          fragments.add(null);
          // The index counts only tabs actually added, so skipped entries leave no gap: if today
          // is first in the list, the second entry is stored at index 0.
          int index = tabTitles.size() - 1;
          tabAdapter.putScreeningDate(index, screeningDates.get(ii));
        }
      }
    }
    tabAdapter.notifyDataSetChanged();

    // Every entry was skipped, for example a list holding only today's date, so the empty layout
    // is shown.
    if (tabTitles == null || tabTitles.isEmpty()) {
      showError(new ApiException(-1, "没有预览数据"));
    }
  }
}
