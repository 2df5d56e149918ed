/*
 * Shows the comments of one collection in a ListView, or an empty layout when there are none.
 * newInstance stores the collection id in the arguments and initExtras reads it back. initViews
 * then asks DiscussPresenter to load comments for that id. Replies come to showDiscuss, which also
 * receives the data of each RefreshDiscussListEvent and the reload made whenever the fragment is
 * shown again.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.model.DiscussVo;
import cn.cyrivo.ancientart_android.model.event.RefreshDiscussListEvent;
import cn.cyrivo.ancientart_android.presenter.DiscussPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.CommentAdapter;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CollectionCommentFragment extends BaseFuncFragment implements HomeView.CommentView{

    private LinearLayout emptyLayout;

    private ListView commentListView;

    private CommentAdapter adapter = null;

    private UserInfoXML userInfo;

    private long collectionId = 0;

    private List<DiscussVo> comments = null;

    /**
     * The id travels in the arguments so initExtras can find it; a fragment made without arguments
     * has null from getArguments and initExtras throws.
     */
    public static CollectionCommentFragment newInstance(long collectionId) {
        CollectionCommentFragment collectionCommentFragment = new CollectionCommentFragment();

        Bundle b = new Bundle();
        b.putLong("collectionId", collectionId);
        collectionCommentFragment.setArguments(b);
        return collectionCommentFragment;
    }

    public DiscussPresenter newPresenter() {
        return new DiscussPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initExtras() {
        Bundle b =  getArguments();
        // getLong gives 0 when the key is absent.
        collectionId = b.getLong("collectionId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sanchaycomment;
    }

    @Override
    public void initViews() {
        emptyLayout = (LinearLayout) findView(R.id.fsc_ll_nodata);
        commentListView = (ListView) findView(R.id.fsc_lv_allcomment);
        comments = new ArrayList<DiscussVo>();
        userInfo = UserInfoXML.getInstance(getActivity());
        ((DiscussPresenter)presenter).loadDiscuss(collectionId);
    }

    @Override
    public void initData() {

    }
    /**
     * EventBus calls this for each RefreshDiscussListEvent posted while the fragment is
     * registered. event.data must hold a DiscussResponse or the cast throws.
     */
    @Subscribe
    public void refreshDiscussList(RefreshDiscussListEvent event) {
        showDiscuss((DiscussResponse)event.data);
    }

    @Override
    public void showDiscuss(DiscussResponse response) {
        // The response's list is reversed in place, so [a, b, c] is shown as c, b, a.
        comments = response.getDiscussVos();
        Collections.reverse(comments);
        // An empty list hides the ListView; an adapter from an earlier reply stays attached but
        // unseen.
        if (comments.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            commentListView.setVisibility(View.VISIBLE);

            // Each reply gets a new adapter, and setSelection(0) then scrolls back to the first
            // row.
            adapter = new CommentAdapter(getActivity(), comments);
            commentListView.setAdapter(adapter);
            commentListView.setSelection(0);
        }
    }

    @Override
    public void onForceLogout() {
        ToastUtil.showShort(R.string.force_logout);
        // The collection id is passed on into the login screen's arguments.
        ActivityNavigator.startActivity(getActivity(), LoginActivity.class, LoginActivity.createArguments(
                13, collectionId));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches the comments again each time the fragment becomes visible.
        if (!hidden) {
            ((DiscussPresenter)presenter).loadDiscuss(collectionId);
        }
    }
}
