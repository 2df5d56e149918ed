/*
 * A collection detail screen built on BaseTitleBarActivity; it sets a left-aligned title with a
 * back button and supplies the detail layout, while init and initViews do nothing.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

public class SeckillDetialActivity extends BaseTitleBarActivity {

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("藏品详情", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckill_detail;
    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {

    }
}
