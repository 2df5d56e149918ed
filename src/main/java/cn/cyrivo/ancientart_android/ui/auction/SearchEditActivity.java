/*
 * Activity shell that only supplies its layout, activity_search_edit. init and initViews have
 * empty bodies, and onCreate adds nothing beyond the base class.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.os.Bundle;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

public class SearchEditActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_search_edit;
    }

    @Override public void init() {

    }

    @Override public void initViews() {

    }
}
