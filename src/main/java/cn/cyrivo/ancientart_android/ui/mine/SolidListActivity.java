/*
 * Lists the member's frozen-amount entries. init binds the list and the empty-state layout, then
 * asks the presenter for the details by member id. The reply arrives in showFreezeDetail, which
 * shows either the empty layout or a RechargeRecordAdapter2 over the entries. If showError reports
 * an expired token, the user is sent to login and this screen closes.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.FreezeAmountDetailResponse;
import cn.cyrivo.ancientart_android.presenter.FreezeAmountDetailPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.RechargeRecordAdapter2;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.view.MemberView.FreezeDetailView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;

/**
 * 冻结明细
 */
public class SolidListActivity extends BaseTitleBarActivity implements FreezeDetailView {

    private RechargeRecordAdapter2 adapter = null;

    private LinearLayout noDataLayout;
    private ListView listView;
    private UserInfoXML userInfo;

    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public FreezeAmountDetailPresenter createPresenter() {
        return new FreezeAmountDetailPresenter(this);
    }

    @Override protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        mHeaderLayout.setTitleWithBackButton("冻结明细", this);
    }

    @Override public int getLayoutId() { return R.layout.activity_solid_list; }

    @Override public void init() {
        listView = findView(R.id.asl_lv_allrecords);
        noDataLayout = findView(R.id.asl_ll_nodata);

        userInfo = UserInfoXML.getInstance(this);
        ((FreezeAmountDetailPresenter) presenter).loadFreezeDetail(userInfo.getMemberId());
    }

    @Override public void initViews() {
    }

    /**
     * Each reply builds a fresh adapter, so a repeated load replaces the rows rather than adding
     * to them. The list view's own visibility is not changed in either branch.
     */
    @Override public void showFreezeDetail(FreezeAmountDetailResponse response) {
        if (response.getFreezeDetailVos().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            adapter = new RechargeRecordAdapter2(this, response.getFreezeDetailVos());
            listView.setAdapter(adapter);
        }
    }

    @Override public void showError(ApiException e) {
        // Only the exact message "token失效" forces a logout and closes the screen; every other
        // error falls through to the base class handling.
        if ("token失效".equals(e.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        }
        else {
            super.showError(e);
        }
    }
}
