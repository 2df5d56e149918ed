/*
 * Shows the user's recommendation income and count, and a paged list of recommended orders from
 * RecommendPresenter, always queried by the "user_mobile" login preference. init starts the first
 * request; the presenter answers through showRecommend, which fills the totals and builds the
 * adapter, or through appendRecommend and refreshRecommend, which reuse orderList and that
 * adapter. Because of that, showRecommend must run before the other two, which would otherwise
 * find orderList and adapter null. The order list keeps a null entry at index 0, ahead of the real
 * orders.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.model.RecommendResponse;
import cn.cyrivo.ancientart_android.view.MemberView.RecommendView;
import cn.cyrivo.ancientart_android.presenter.RecommendPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.RecommendOrderAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;

import java.math.BigDecimal;
import java.util.List;

public class RecommendationIncomeActivity extends BaseTitleBarActivity implements RecommendView {
    /**
     * Page size for refresh and load-more; the first request in init and the end-of-list checks
     * use the literal 10 instead.
     */
    private static int pageSize = 10;
    private int page = 1;
    private TextView incomeText;
    private TextView numText;
    private PtrClassicFrameLayout refreshLayout;
    private ListViewFinal listView;
    private List<RecommendResponse.RecommendOrderList> orderList;
    private RecommendOrderAdapter adapter;
    private LinearLayout emptyLayout;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public RecommendPresenter buildPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("推荐提成评价与奖励", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommendation;
    }

    @Override
    public void init() {
        ((RecommendPresenter) presenter).loadNewest(AppHelper.getLoginPreferences(this).getString("user_mobile", ""), 1, 10);
        incomeText = (TextView) findView(R.id.tv_recommend_income);
        numText = (TextView) findView(R.id.tv_recommend_num);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.pull_to_refresh);
        listView = (ListViewFinal) findView(R.id.lv_recommend);

        RefreshHead head = new RefreshHead(this);
        head.setLastUpdateTimeRelateObject(this);
        refreshLayout.addPtrUIHandler(head);
        listView.setNoLoadMoreHideView(false);

    }

    @Override
    public void initViews() {

        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1 and turns load-more back on, since an earlier short
                // page may have switched it off.
                page = 1;
                ((RecommendPresenter) presenter).loadRecommend(AppHelper.getLoginPreferences(RecommendationIncomeActivity.this).getString("user_mobile", ""), 1, pageSize);
                listView.setHasLoadMore(true);
            }
        });

        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page rises before the request, and no code in this class lowers it if the
                // request fails.
                page++;
                ((RecommendPresenter) presenter).loadHottest(AppHelper.getLoginPreferences(RecommendationIncomeActivity.this).getString("user_mobile", ""), page, pageSize);
            }
        });
    }

    @Override
    public void showRecommend(RecommendResponse recommend) {
        RecommendResponse.RecommendData recommendData = recommend.getRecommendResponse();
        String applyMoney = recommendData.applyMoney;
        // The money value is rounded half up to two decimals for display, e.g. 12.5 is shown as
        // "12.50元".
        BigDecimal bg = new BigDecimal(recommendData.recommendMoney);
        incomeText.setText(bg.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        numText.setText(recommendData.recommendNum+"人");
        orderList = recommend.getRecommendResponse().recommendOrder;
        // The response's own list is changed in place: a null goes in at index 0, so each real
        // order sits one position later in the adapter.
        orderList.add(0, null);
        adapter = new RecommendOrderAdapter(this, orderList);
        listView.setAdapter(adapter);
    }

    @Override
    public void appendRecommend(RecommendResponse recommend) {
        // Only pages after the first are appended. A batch of fewer than 10 orders marks the end
        // of the list and turns load-more off.
        if (page != 1) {
            orderList.addAll(recommend.getRecommendResponse().recommendOrder);
            adapter.notifyDataSetChanged();
        }
        if (recommend.getRecommendResponse().recommendOrder.size() < 10)
            listView.setHasLoadMore(false);
        listView.onLoadMoreComplete();
    }

    @Override
    public void refreshRecommend(RecommendResponse recommend) {
        orderList.clear();
        orderList.addAll(recommend.getRecommendResponse().recommendOrder);
        orderList.add(0, null);
        adapter.notifyDataSetChanged();
        page = 1;
        // The size counted here includes the leading null, so 9 orders give size 10 and load-more
        // stays on, while 8 orders give 9 and turn it off.
        if (orderList.size() < 10) {
            listView.setHasLoadMore(false);
        }
        refreshLayout.onRefreshComplete();
    }
}
