/*
 * Shows the profession layout only; init and initViews are empty, so the screen has no behaviour
 * of its own.
 */
package cn.cyrivo.ancientart_android.ui.account;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

public class GMSFillProfession extends BaseActivity {
    /**
     * get the resource layout id
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_profession;
    }

    @Override
    public void init() {

    }

    @Override
    public void initViews() {

    }
}
