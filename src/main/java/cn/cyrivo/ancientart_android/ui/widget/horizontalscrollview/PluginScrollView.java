/*
 * Builds a horizontally scrolling row of numbered square tabs that drive a ViewPager and mark both
 * the selected page and a separately tracked bid tab. The constructors only store references, so
 * initView must run before any tab method: it inflates the layout, finds the scroll view and
 * button container, and builds the tabs. Each tab is a LinearLayout wrapper around a
 * non-clickable, non-focusable Button, so taps land on the wrapper, which moves the ViewPager.
 * currentSelected and bidButton are child indices into the container, shared by every styling
 * method.
 */
package cn.cyrivo.ancientart_android.ui.widget.horizontalscrollview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.AppConfig;

import java.util.List;

/**
 * Description:
 * 自定义适用本项目的横向滑动tabView
 */

public class PluginScrollView extends RelativeLayout {

    private String TAG="PluginScrollView";

    private MyHorizontalScrollView scrollView;
    private LinearLayout buttonContainer;
    private ViewPager viewPager;
    private Context context;

    private List<Fragment> testList;

    // 当前选中
    private int currentSelected = 0;
    //竞拍中的按钮
    private int bidButton = 0;
    // 是否要在竞拍中按钮内显示竞拍中文字
    private boolean showBid=true;
    //是否是第一次初始化时自动滚动到tab10
    private boolean needInitScroll=true;

    //tab宽
    private int singleButtonWidth = 90;
    //tab默认宽
    private int tabWidth=0;
    //tab默认数量
    private int tabNum=10;

    public static boolean enabled = true;

    public PluginScrollView(Context context) {
        super(context);
        this.context=context;
    }

    public PluginScrollView(Context context, ViewPager viewPager,
                            List<Fragment> testList) {
        super(context);
        this.context=context;
        this.viewPager = viewPager;
        this.testList = testList;
    }
   
    public PluginScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public int getCurrentSelectedButton(){
        return currentSelected;
    }

    public void setCurrentSelectedButton(int currentSelected){
        this.currentSelected=currentSelected;
    }

    //切换竞拍中tab标识
    public void switchBidButton(int newBidButton){
        // Moves the bid marker: the old bid tab gets its 1-based number back (index 4 shows "5"),
        // and the new one is blanked when showBid is on; the same index does nothing.
        if(bidButton!=newBidButton){
            Button oldBtn = getButton(bidButton);
            oldBtn.setText(""+(bidButton+1));

            Button newBtn = getButton(newBidButton);
            if(showBid){
                newBtn.setText("");
            }
            bidButton=newBidButton;
        }

    }

    public int getTabWidth() {
        return tabWidth;
    }

    public void setTabWidth(int tabWidth) {
        this.tabWidth = tabWidth;
    }

    public int getTabNum() {
        return tabNum;
    }

    public void setTabNum(int tabNum) {
        this.tabNum = tabNum;
    }

    public PluginScrollView(Context context, ViewPager viewPager) {
        this(context, viewPager, null);
    }

    public void initView(){
        // One tenth of the screen width, so the default ten tabs fill the screen exactly; e.g. a
        // 1080 px screen gives 108 px square tabs. This overwrites any value passed to setTabWidth
        // earlier.
        tabWidth= AppConfig.screenWidth/10;
        View view = View.inflate(context,R.layout.activity_tab_scrollview_plugin, this);
        scrollView = (MyHorizontalScrollView)view. findViewById(R.id.my_horizontal_scrollview);
        scrollView.setHorizontalScrollBarEnabled( false);
        scrollView.setOnComputeScrollListener(new MyHorizontalScrollView.OnComputeScrollListener() {
            @Override
            public void onComputeScroll(View view) {
            }
        });

        buttonContainer = (LinearLayout)view.findViewById(R.id.layout);

        buildTabs();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After each layout pass, records the first tab's laid-out width; singleButtonWidth keeps
        // its default of 90 until a tab exists.
        super.onLayout(changed, l, t, r, b);
        if (null != buttonContainer) {
            View view = buttonContainer.getChildAt(0);
            if (null != view) {
                this.setSingleButtonWidth(view.getWidth());
            }
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Rebuilding resets the selection to the first tab and then reselects the bid tab.
     */
    public void setTestList(List<Fragment> testList) {
        this.testList = testList;
        buildTabs();
    }
    
    public List<Fragment> getTestList(){
        return this.testList;
    }

    private void buildTabs(){
        // Reset to 0 before rebuilding, so selectButton(bidButton) below compares against the
        // fresh first tab.
        currentSelected=0;

        buttonContainer.removeAllViews();
        for (int i = 0; i < tabNum; i++) {
            LinearLayout layoutb = new LinearLayout(context);
            int padding = (int) getResources().getDimension(
                    R.dimen.asp_plugin_pad);
            layoutb.setPadding(padding, padding, padding, padding);
            Button button = new Button(context);
            button.setTextSize(13);
            button.setPadding(0,0,0,0);
            button.setClickable(false);
            button.setFocusable(false);
            button.setBackgroundResource(R.drawable.asp_num_unchoose);
            button.setText(""+(i+1));
            button.setTextColor(getResources().getColor(R.color.t_red));


            // 设置布局--2个
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    tabWidth, tabWidth);
            RelativeLayout.LayoutParams buttonlayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            button.setLayoutParams(buttonlayoutParams);
            layoutb.setLayoutParams(layoutParams);
            
            layoutb.addView(button);

            // Copied into a final local so each listener captures its own index; tapping tab i
            // smoothly opens page i, which needs setViewPager to have been called.
            final int position=i;
            layoutb.setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position,true);
                }
            });

            buttonContainer.addView(layoutb);
        }
        // With bidButton 0 this only paints tab 0 as chosen; otherwise it unselects tab 0, selects
        // the bid tab and scrolls to it.
        selectButton(bidButton);
    }

    public int getTestListSize(){
        return testList==null?0:testList.size();
    }

    public void selectButton(int index){
        // Reselecting the current tab only reapplies the chosen colors; it doesn't scroll or
        // change the selected state.
        if(index== currentSelected){
            getButton(index).setTextColor(getResources().getColor(R.color.t_white));
            getButton(index).setBackgroundResource(R.drawable.asp_num_choose);
        }else{
            // A currentSelected of -1, set through setCurrentSelectedButton, means there is no
            // previous tab to restyle.
            if (currentSelected != -1) {
                if (index == bidButton && showBid) {
                    getButton(index).setText("");
                }
                getButton(currentSelected).setSelected(false);
                getButton(currentSelected).setBackgroundResource(R.drawable.asp_num_unchoose);
                getButton(currentSelected).setTextColor(getResources().getColor(R.color.t_red));
            }

            getButton(index).setSelected(true);
            getButton(index).setBackgroundResource(R.drawable.asp_num_choose);
            getButton(index).setTextColor(getResources().getColor(R.color.t_white));
            currentSelected = index;
            scrollToButton(index);
        }
    }

    private void scrollToButton(int index) {
        // Once per view, a first scroll to index 10 or later jumps by screenWidth/10 per tab, e.g.
        // index 12 on a 1080 px screen scrolls by 108 * 12 = 1296 px.
        if(needInitScroll &&index>=10){
            needInitScroll=false;
            Log.i(TAG,"isInit"+index);
            int tabW= AppConfig.screenWidth/10;
            Log.i(TAG,""+tabW);
            scrollView.smoothScrollBy(tabW*index,0);
        }

        int displayX = scrollView.getScrollX();
        int displayMaxX = displayX + this.getWidth();
        Log.i(TAG,"displayX="+displayX+"  displayMaxX="+displayMaxX);

        // The tab's left edge is the summed width of all tabs before it; with 108 px tabs, index 3
        // spans 324 to 432.
        int icoScrollX=0;
        for(int i=0;i<index;i++){
            icoScrollX=icoScrollX+buttonContainer.getChildAt(i).getWidth();
        }
        int icoScrollMaxX=icoScrollX+buttonContainer.getChildAt(index).getWidth();
        Log.i(TAG,"icoScrollX="+icoScrollX+"   icoScrollMaxX="+icoScrollMaxX);

        // A tab cut off on the left scrolls left by the gap plus tabNum px; one cut off on the
        // right scrolls right just enough to show its right edge; a fully visible tab doesn't
        // move.
        if(icoScrollX<displayX){
            scrollView.smoothScrollBy(icoScrollX-displayX-tabNum, 0);
        }else if(icoScrollMaxX>displayMaxX){
            scrollView.smoothScrollBy(icoScrollMaxX-displayMaxX, 0);
        }
    }

    private Button getButton(int index){
        // Returns the Button inside the wrapper at index, or null when that child isn't a
        // LinearLayout or, since getChildAt returns null out of range, when no tab has that index.
        View view = buttonContainer.getChildAt(index);
        if(view instanceof LinearLayout){
            return (Button)((LinearLayout)view).getChildAt(0);
        }else{
            return null;
        }
    }

    public int getSingleButtonWidth() {
        return singleButtonWidth;
    }

    public void setSingleButtonWidth(int singleButtonWidth) {
        this.singleButtonWidth = singleButtonWidth;
    }

    public int getBidButton() {
        return bidButton;
    }

    /**
     * Unlike switchBidButton, this doesn't restore the old bid tab's number; it only blanks the
     * new one when showBid is on, so a tab at that index must already exist.
     */
    public void setBidButton(int bidButton) {
        this.bidButton = bidButton;
        Button oldBtn = getButton(this.bidButton);
        if(showBid){
            oldBtn.setText("");
        }

    }

    public boolean isShowBid() {
        return showBid;
    }

    public void setIfShowBid(boolean showBid){
        this.showBid=showBid;
    }

}
