/*
 * Shows a paginated list of either account income and expense details or one kind of red-packet
 * records, loaded through AmountsPresenter, which calls back showAmountsDetail or
 * showRedPacketAmounts. The "type" intent extra chooses the title, the request and the callback
 * path: zero or above means details, and -8, -3, -9 or -11 means a red-packet kind, sent to the
 * server as its absolute value. Pull-to-refresh resets the paging state and reloads, while
 * load-more fetches the next batch. Details page by the id of the last shown record, which is
 * stored on the presenter; red packets page by the page counter. showError rolls the page counter
 * back and sends the user to login when the token has expired.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AmountsDetailVo;
import cn.cyrivo.ancientart_android.model.AmountsRedPacketData;
import cn.cyrivo.ancientart_android.view.MemberView.AmountsView;
import cn.cyrivo.ancientart_android.presenter.AmountsPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.RechargeRecordAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseTitleBarActivity implements AmountsView {
    private ListViewFinal listView;
    private PtrClassicFrameLayout refreshLayout;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    private List<AmountsDetailVo> detailList = new ArrayList<AmountsDetailVo>();//收支明细
    private List<AmountsRedPacketData> redPacketList = new ArrayList<AmountsRedPacketData>();//红包明细

    private RechargeRecordAdapter adapter = null;
    /**
     * Absolute value of type as text, so -11 becomes "11" and 3 becomes "3"; red-packet requests
     * parse it back to an int.
     */
    private String typeString ="0";
    private int type = 0;//区分收支明细和红包收支等
    private int pageSize = 10;
    /**
     * One-based page counter, used only by red-packet requests; onLoadMore raises it before the
     * request and showError lowers it again on failure.
     */
    private int page = 1;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The key matches the one initExtras reads from the intent extras, so the bundle must travel
     * as those extras.
     */
    public static Bundle createArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    @Override
    public void initExtras() {
        type = getIntent().getIntExtra("type", 0);
        // Math.abs lets the negative red-packet kinds reach the presenter as positive codes, e.g.
        // -9 gives "9" and then Integer.valueOf gives 9.
        typeString = String.valueOf(Math.abs(type));
    }

    public AmountsPresenter buildPresenter() {
        return new AmountsPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        String title = "";
        // Every non-negative type shares one title; a negative type other than -8, -3, -9 or -11
        // leaves the title empty.
        if (type >= 0) {
            title = "账户明细";
        } else if (type == -8) {
            title = "注册红包明细";
        } else if (type == -3) {
            title = "现场红包明细";
        }else if (type == -9) {
            title = "推荐人成交红包明细";
        } else if (type == -11) {
            title = "红包消费明细";
        }
        headerLayout.setTitleWithBackButton(title, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void init() {
        listView = (ListViewFinal) findView(R.id.rr_lv_allrecords);
        noDataLayout = (LinearLayout) findView(R.id.rr_ll_nodata);
        noDataText = (TextView) findView(R.id.rr_tv_nodata);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.recharge_record_refresh);

        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);
        
        // The token is set on the presenter before any load below, since every request goes
        // through that presenter.
        UserInfoXML info = UserInfoXML.getInstance(this);
        ((AmountsPresenter) presenter).setUserId(info.getToken());
        // A negative type outside the four listed kinds issues no request here.
        if (type >= 0) {
            noDataText.setText("暂无收支明细");
            ((AmountsPresenter) presenter).loadFilteredAmounts(typeString);
        } else if (type == -8) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        } else if (type == -3) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        } else if (type == -9) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        } else if (type == -11) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        }

        // The adapter gets both lists; the callbacks later swap in new references through
        // setDetailData or setRedPacketData.
        adapter = new RechargeRecordAdapter(this, redPacketList, detailList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                RechargeRecordActivity.this.onLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                RechargeRecordActivity.this.onRefresh();
            }
        });
    }

    @Override
    public void showAmountsDetail(List<AmountsDetailVo> detailVos) {
        // An empty detailList marks a first load or a refresh, because onRefresh clears it;
        // otherwise the batch is appended. After an empty first batch the list stays empty, so the
        // next batch also takes this branch.
        if (detailList.size() == 0) {
            if (detailVos.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                // The returned list is used as is rather than copied, so later addAll calls and
                // the clear in onRefresh act on it. The id of its last record is then stored as
                // the cursor for the next loadFilteredAmounts.
                detailList = detailVos;
                adapter.setDetailData(detailList);
                adapter.notifyDataSetChanged();
                ((AmountsPresenter) presenter).setLastId(detailList.get(detailList.size() - 1).getId());
            }
            refreshLayout.onRefreshComplete();
        } else {
            // Stops the footer's loading state before the batch is handled, so it also ends when
            // the batch is empty.
            listView.onLoadMoreComplete();
            try {
                // Unlike the red-packet path, an empty batch here only shows the toast and leaves
                // load-more enabled. Any exception while appending shows the same toast.
                if (detailVos.size() != 0) {
                    detailList.addAll(detailVos);
                    adapter.setDetailData(detailList);
                    adapter.notifyDataSetChanged();
                    ((AmountsPresenter) presenter).setLastId(detailList.get(detailList.size() - 1).getId());
                } else {
                    ToastUtil.showShort("没有更多收支记录");
                }
            } catch (Exception e) {
                ToastUtil.showShort("没有更多收支记录");
            }
        }
    }

    @Override
    public void showRedPacketAmounts(List<AmountsRedPacketData> amountsRedPackets) {
        // Page 1 means the initial load or a refresh; any higher page is an append.
        if (page == 1) {
            // The old red packets are cleared first, so an empty first page shows the no-data view
            // with nothing left in the list.
            redPacketList.clear();
            if (amountsRedPackets.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                redPacketList = amountsRedPackets;
                adapter.setRedPacketData(redPacketList);
                adapter.notifyDataSetChanged();
            }
            refreshLayout.onRefreshComplete();
            // Turns load-more back on, because an earlier empty page may have switched it off at
            // the end of the list.
            listView.setHasLoadMore(true);
        } else {
            listView.onLoadMoreComplete();
            try {
                if (amountsRedPackets.size() != 0) {
                    redPacketList.addAll(amountsRedPackets);
                    adapter.setRedPacketData(redPacketList);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page marks the end, so the footer stops asking for more.
                    listView.setHasLoadMore(false);
                    ToastUtil.showShort("没有更多收支记录");
                }
            } catch (Exception e) {
                ToastUtil.showShort("没有更多收支记录");
            }
        }
    }

    @Override
    public void showError(ApiException ex) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        listView.onLoadMoreComplete();
        // Undoes the increment from onLoadMore so that a retry asks for the same page. For
        // example, if page 3 fails the counter returns to 2 and the next load-more requests 3
        // again. Detail lists and page 1 are left alone.
        if (type < 0 && page > 1) {
            page--;
        }
        // Only this exact text forces the jump to login. Other errors, and a missing message, go
        // to the base handler.
        if ("token失效".equals(ex.message)) {
            com.evlador.library.util.ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        }else {
            super.showError(ex);
        }
    }

    /**
     * Resets both paging schemes before reloading: lastId 0 restarts the detail cursor, and page 1
     * plus the cleared detailList make the callbacks take their first-page branch. The red-packet
     * list is cleared later, by showRedPacketAmounts when page is 1.
     */
    public void onRefresh() {
        MobclickAgent.onEvent(this, "RECHARGE_RECORD_HEADER_REFRESH");
        ((AmountsPresenter) presenter).setLastId(0L);
        page = 1;
        detailList.clear();
        if (type >= 0) {
            ((AmountsPresenter) presenter).loadFilteredAmounts(typeString);
        } else if (type == -8) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        } else if (type == -3) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        } else if (type == -9) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        } else if (type == -11) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, page);
        }
    }

    /**
     * Details repeat the same call, relying on the lastId cursor the callback stored; red packets
     * pre-increment page, so the request after page 1 asks for 2.
     */
    public void onLoadMore() {
        MobclickAgent.onEvent(this, "RECHARGE_RECORD_FOOTER_REFRESH");
        if (type >= 0) {
            ((AmountsPresenter) presenter).loadFilteredAmounts(typeString);
        } else if (type == -8) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, ++page);
        } else if (type == -3) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, ++page);
        } else if (type == -9) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, ++page);
        } else if (type == -11) {
            ((AmountsPresenter) presenter).loadRedPackets(Integer.valueOf(typeString), pageSize, ++page);
        }
    }
}
