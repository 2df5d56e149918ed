/*
 * Shows the auction rules from the fragment_auctionrule layout. initViews and initData add
 * nothing, and newInstance creates the fragment without arguments.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFragment;

public class CollectionRulesFragment extends BaseFragment{

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auctionrule;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    public static CollectionRulesFragment newInstance() {
        CollectionRulesFragment f = new CollectionRulesFragment();
        return f;
    }
}
