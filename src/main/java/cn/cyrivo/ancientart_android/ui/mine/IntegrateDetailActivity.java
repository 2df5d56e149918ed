/*
 * Shows the points-detail screen. It only sets a left-aligned title with a back button and its
 * layout, and init and initViews are empty, so everything shown comes from the layout.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

public class IntegrateDetailActivity extends BaseTitleBarActivity {



    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        titleBar.setSecondTitleWithBackButton("积分明细", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integrate_detail;
    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {

    }
}
