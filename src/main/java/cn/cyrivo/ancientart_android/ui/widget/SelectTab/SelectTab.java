/*
 * Shows a row of six date tabs inflated from a layout, marks one tab as selected with a visible
 * indicator and red text, and reports the selected tab's name to a listener. setup must run first:
 * it stores the context and callback, inflates and adds the layout, collects the views into lists
 * in tab order, and wires one click listener per tab. setTabNames then labels the tabs from the
 * name strings and marks the first tab. Each select method, reached through its click listener,
 * resets all tabs, highlights its own and passes the matching name to the callback.
 */
package cn.cyrivo.ancientart_android.ui.widget.SelectTab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.auction.HomePageFragmentPre;

import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectTab extends LinearLayout
{
    /**
     * The context, the callback and all views stay null until setup runs; every method other than
     * the constructors and getters depends on them.
     */
    private Context context;

    private DateSelectListener callback;

    private LayoutInflater inflater;

    /**
     * findViews builds these lists in tab order, so index i is tab i + 1; dateTagViews holds five
     * entries and the other view lists hold six.
     */
    private List<RelativeLayout> timeTabs = new ArrayList<>();

    private List<TextView> timeTexts = new ArrayList<>();

    private List<ImageView> dateTagViews = new ArrayList<>();

    private List<TextView> indicators = new ArrayList<>();

    /**
     * Holds the list last passed to setTabNames itself, not a copy; the select methods read names
     * from it by tab index.
     */
    private List<String> tabNames = new ArrayList<>();

    private RelativeLayout timeTab1;
    private RelativeLayout timeTab2;
    private RelativeLayout timeTab3;
    private RelativeLayout timeTab4;
    private RelativeLayout timeTab5;
    private RelativeLayout timeTab6;

    private TextView timeText1;
    private TextView timeText2;
    private TextView timeText3;
    private TextView timeText4;
    private TextView timeText5;
    private TextView timeText6;
    private TextView indicator1;
    private TextView indicator2;
    private TextView indicator3;
    private TextView indicator4;
    private TextView indicator5;
    private TextView indicator6;
    private ImageView dateTag1;
    private ImageView dateTag2;
    private ImageView dateTag3;
    private ImageView dateTag4;
    private ImageView dateTag5;


    private View rootView;

    public SelectTab(Context context)
    {
        super(context);
    }

    public SelectTab(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public SelectTab(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setTabNames(List<String> list)
    {
        // Empties the previously stored list before replacing it, so a caller still holding that
        // list sees it emptied; passing the same list again leaves it intact.
        if (tabNames != list)
            tabNames.clear();
        tabNames = list;
        // An empty list changes no labels and selects nothing.
        if (list.size() > 0)
        {
            // setup must have run, because before it timeTexts is empty and even a short list
            // would fall through to the other branch.
            if (list.size() < timeTexts.size())
            {
                for (int i = 0; i < list.size(); i++)
                {
                    // Characters 8 and 9 of each name become the label, with the day suffix
                    // appended, so every name needs at least ten characters or substring throws.
                    // Tabs past the list's length keep their current text.
                    timeTexts.get(i).setText(list.get(i).substring(8, 10) + "日");

                    Logger.log("dataSuccess", list.get(i).substring(8, 10) + "日");
                }
                // The first tab is shown as selected without resetting the others and without
                // calling the callback.
                indicators.get(0).setVisibility(View.VISIBLE);
                timeTexts.get(0).setTextColor(context.getResources().getColor(R.color.t_red));
            } else
            {
                // With six or more names only the first five become labels and the sixth tab reads
                // "更多"; e.g. nine names still label just five tabs.
                for (int i = 0; i < timeTexts.size() - 1; i++)
                {
                    timeTexts.get(i).setText(list.get(i).substring(8, 10) + "日");
                    Logger.log("dataSuccess", list.get(i).substring(8, 10) + "日");
                }
                timeTexts.get(timeTexts.size() - 1).setText("更多");
                indicators.get(0).setVisibility(View.VISIBLE);
                timeTexts.get(0).setTextColor(context.getResources().getColor(R.color.t_red));
            }

        }
    }

    public void setup(HomePageFragmentPre callback)
    {
        // HomePageFragmentPre serves both as the source of the activity context and as the
        // DateSelectListener that receives selections.
        this.context = callback.getActivity();
        this.callback = callback;
        inflater = LayoutInflater.from(callback.getActivity());
        // The inflated row becomes a child of this layout; calling setup a second time would add
        // another row and append its views to the same lists.
        rootView = inflater.inflate(R.layout.select_tab_linear_layoutt, null);
        this.addView(rootView);

        // findViews must run before bindClicks, whose call to resetTabs walks the collected lists.
        findViews();
        bindClicks();
    }

    /**
     * These getters return the internal lists themselves, so changes made by callers alter this
     * tab's own state.
     */
    public List<ImageView> getImageViews()
    {
        return dateTagViews;
    }

    public List<TextView> getTextViews()
    {
        return timeTexts;
    }

    public List<RelativeLayout> getRelativeLayouts()
    {
        return timeTabs;
    }

    private void findViews()
    {

        timeTab1 = (RelativeLayout) rootView.findViewById(R.id.rl_homepagepre_time_1);
        timeTab2 = (RelativeLayout) rootView.findViewById(R.id.rl_homepagepre_time_2);
        timeTab3 = (RelativeLayout) rootView.findViewById(R.id.rl_homepagepre_time_3);
        timeTab4 = (RelativeLayout) rootView.findViewById(R.id.rl_homepagepre_time_4);
        timeTab5 = (RelativeLayout) rootView.findViewById(R.id.rl_homepagepre_time_5);
        timeTab6 = (RelativeLayout) rootView.findViewById(R.id.rl_homepagepre_time_6);

        dateTag1 = (ImageView) rootView.findViewById(R.id.homepagepre_date_tag_1);
        dateTag2 = (ImageView) rootView.findViewById(R.id.homepagepre_date_tag_2);
        dateTag3 = (ImageView) rootView.findViewById(R.id.homepagepre_date_tag_3);
        dateTag4 = (ImageView) rootView.findViewById(R.id.homepagepre_date_tag_4);
        dateTag5 = (ImageView) rootView.findViewById(R.id.homepagepre_date_tag_5);

        indicator1 = (TextView) rootView.findViewById(R.id.homepagepre_div_1);
        indicator2 = (TextView) rootView.findViewById(R.id.homepagepre_div_2);
        indicator3 = (TextView) rootView.findViewById(R.id.homepagepre_div_3);
        indicator4 = (TextView) rootView.findViewById(R.id.homepagepre_div_4);
        indicator5 = (TextView) rootView.findViewById(R.id.homepagepre_div_5);
        indicator6 = (TextView) rootView.findViewById(R.id.homepagepre_div_6);

        indicators.add(indicator1);
        indicators.add(indicator2);
        indicators.add(indicator3);
        indicators.add(indicator4);
        indicators.add(indicator5);
        indicators.add(indicator6);

        dateTagViews.add(dateTag1);
        dateTagViews.add(dateTag2);
        dateTagViews.add(dateTag3);
        dateTagViews.add(dateTag4);
        dateTagViews.add(dateTag5);

        timeTabs.add(timeTab1);
        timeTabs.add(timeTab2);
        timeTabs.add(timeTab3);
        timeTabs.add(timeTab4);
        timeTabs.add(timeTab5);
        timeTabs.add(timeTab6);

        timeText1 = (TextView) rootView.findViewById(R.id.homepagepre_time_1);
        timeText2 = (TextView) rootView.findViewById(R.id.homepagepre_time_2);
        timeText3 = (TextView) rootView.findViewById(R.id.homepagepre_time_3);
        timeText4 = (TextView) rootView.findViewById(R.id.homepagepre_time_4);
        timeText5 = (TextView) rootView.findViewById(R.id.homepagepre_time_5);
        timeText6 = (TextView) rootView.findViewById(R.id.homepagepre_time_6);

        timeTexts.add(timeText1);
        timeTexts.add(timeText2);
        timeTexts.add(timeText3);
        timeTexts.add(timeText4);
        timeTexts.add(timeText5);
        timeTexts.add(timeText6);

    }

    private void resetTabs()
    {
        // Clears the selection by hiding every indicator and painting every label in the normal
        // colour; each select method calls this before marking its own tab.
        for (int i = 0; i < indicators.size(); i++)
            indicators.get(i).setVisibility(View.INVISIBLE);

        for (int i = 0; i < timeTexts.size(); i++)
            timeTexts.get(i).setTextColor(context.getResources().getColor(R.color.t_liblack));
    }

    private void bindClicks()
    {
        Log.d("ccccc", "clicked");
        // All tabs start unselected until setTabNames or a click marks one.
        resetTabs();
        // Each tab container gets its own listener, which calls back into the matching select
        // method.
        rootView.findViewById(R.id.rl_homepagepre_time_1).setOnClickListener(FirstTabClickListener.of(this));
        rootView.findViewById(R.id.rl_homepagepre_time_2).setOnClickListener(SecondTabClickListener.of(this));
        rootView.findViewById(R.id.rl_homepagepre_time_3).setOnClickListener(ThirdTabClickListener.of(this));
        rootView.findViewById(R.id.rl_homepagepre_time_4).setOnClickListener(FourthTabClickListener.of(this));
        rootView.findViewById(R.id.rl_homepagepre_time_5).setOnClickListener(FifthTabClickListener.of(this));
        rootView.findViewById(R.id.rl_homepagepre_time_6).setOnClickListener(SixthTabClickListener.of(this));
    }

    final void selectFirstTab(View v)
    {
        // Clicks on a tab that has no name behind it are ignored; with three names, tabs four to
        // six do nothing.
        if (tabNames.size() >= 1)
        {
            resetTabs();
            indicators.get(0).setVisibility(View.VISIBLE);
            // timeText1 is the same view as timeTexts.get(0), so setTabNames and this method
            // colour the same label.
            timeText1.setTextColor(context.getResources().getColor(R.color.t_red));
            callback.onDateSelected(tabNames.get(0));
        }
    }

    final void selectSecondTab(View v)
    {
        if (tabNames.size() >= 2)
        {
            resetTabs();
            indicators.get(1).setVisibility(View.VISIBLE);
            timeText2.setTextColor(context.getResources().getColor(R.color.t_red));
            callback.onDateSelected(tabNames.get(1));
        }
    }

    final void selectThirdTab(View v)
    {
        if (tabNames.size() >= 3)
        {
            resetTabs();
            indicators.get(2).setVisibility(View.VISIBLE);
            timeText3.setTextColor(context.getResources().getColor(R.color.t_red));
            callback.onDateSelected(tabNames.get(2));
        }
    }

    final void selectFourthTab(View v)
    {
        if (tabNames.size() >= 4)
        {
            resetTabs();
            indicators.get(3).setVisibility(View.VISIBLE);
            timeText4.setTextColor(context.getResources().getColor(R.color.t_red));
            callback.onDateSelected(tabNames.get(3));
        }
    }

    final void selectFifthTab(View v)
    {
        if (tabNames.size() >= 5)
        {
            resetTabs();
            indicators.get(4).setVisibility(View.VISIBLE);
            timeText5.setTextColor(context.getResources().getColor(R.color.t_red));
            callback.onDateSelected(tabNames.get(4));
        }
    }

    final void selectSixthTab(View v)
    {
        if (tabNames.size() >= 6)
        {
            resetTabs();
            indicators.get(5).setVisibility(View.VISIBLE);
            timeText6.setTextColor(context.getResources().getColor(R.color.t_red));
            // The sixth tab reports the fixed text "更多" rather than a stored name, and it reacts
            // only when at least six names are set.
            callback.onDateSelected("更多");
        }
    }
}
