/*
 * Shows a list of bid records in a ListView under a title bar with a back button. buildArguments
 * packs the list into a Bundle under "showlist", initExtras reads it back from the launching
 * intent, and init hands it to a BidRecordListAdapter.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.os.Bundle;
import android.widget.ListView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.model.BidDetailVo;
import cn.cyrivo.ancientart_android.ui.adapter.BidRecordListAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import java.io.Serializable;
import java.util.List;

public class BidRecordActivity extends BaseTitleBarActivity {
    private ListView bidListView;
    private List<BidDetailVo> bidList = null;

    /**
     * The cast needs a list type that is Serializable, such as ArrayList; any other list type
     * makes it throw ClassCastException.
     */
    public static Bundle buildArguments(List<BidDetailVo> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("showlist", (Serializable) list);
        return bundle;
    }

    @Override
    public void initExtras() {
        bidList = (List<BidDetailVo>) getIntent().getSerializableExtra("showlist");
        if(bidList==null){
        }
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("出价记录", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bidecord;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void init() {
        // The adapter is built from bidList, so this relies on initExtras having filled it first.
        bidListView = (ListView) findView(R.id.bid_lv);
        bidListView.setAdapter(new BidRecordListAdapter(this,bidList));
    }
}
