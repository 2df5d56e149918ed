/*
 * Shows the lots of one screening, identified by screeningId, with its introduction text,
 * pull-to-refresh, taps through to a lot's detail, and a share action. buildArguments packs
 * screeningId and state for whoever launches the screen, and initExtras reads them back; state
 * then picks the title, the analytics event names and the adapter's mode. init and pull-to-refresh
 * both call loadExhibition. showExhibition stores the name, introduction, start time and picture
 * that sharing needs, then binds or updates the adapter. Sharing first asks for a runtime
 * permission whose success callback opens the dialog, and onActivityResult passes results on to
 * that dialog's SSO handler.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import cn.cyrivo.ancientart_android.model.ExhibitionVoResponse;
import cn.cyrivo.ancientart_android.presenter.ExhibitionPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.PreExhibitAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PreExhibitListActivity extends BaseTitleBarActivity implements HomeView.ExhibitionView {
    private ListView listView;
    private PtrClassicFrameLayout refreshLayout;
    private TextView tipText;
    private PreExhibitAdapter adapter;
    private ShareDialog shareDialog;
    /**
     * Stays 0 when the launching intent carries no "screeningId" extra.
     */
    private long screeningId = 0;
    /**
     * 1 selects the preview title and event names; any other value selects the auction-session
     * ones. It is also passed to the adapter and to the detail screen.
     */
    private int state = 0; // 1: 预展中
    private List<CollectionVO> collections = null;
    private String screeningName = "";  //专场名
    private String aboutScreen = "";   //专场简介
    private String startTime = "";
    private String picUrl = "";
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * The keys must match those read in initExtras.
     */
    public static Bundle buildArguments(long screeningId, int state){
        Bundle bundle = new Bundle();
        bundle.putLong("screeningId", screeningId);
        bundle.putInt("state", state);
        return bundle;
    }
    public ExhibitionPresenter newPresenter(){
        return new ExhibitionPresenter(this);
    }
    /**
     * 接收传递的参数
     */
    @Override
    public void initExtras() {
        screeningId = getIntent().getLongExtra("screeningId",0);
        state = this.getIntent().getIntExtra("state", 0);
    }


    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        // The two image buttons call onBackClick and onShareClick through method references.
        titleBar.setTitleWithImageButtons(state == 1 ? "预展列表" : "拍卖专场", R.drawable.back_icon, R.drawable.screen_share, this::onBackClick,
                this::onShareClick);
    }

    final void onBackClick(){
        finish();
    }
    final void onShareClick(){  //进行分享
        MobclickAgent.onEvent(this,state == 1 ? "PREEXHIBITION_LIST_SHARE" : "SP_LIST_SHARE");
        // screeningName stays empty until the first showExhibition, so tapping share before data
        // arrives only logs the event.
        if (!TextUtils.isEmpty(screeningName)){
            requestSharePermission();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preexhibit_list;
    }

    @Override
    public void init() {
        listView = (ListView) findView(R.id.apl_lv_allpreview);
        tipText = (TextView) findView(R.id.apl_tv_tip);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.pull_to_refresh);
        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);

        ((ExhibitionPresenter)presenter).loadExhibition(screeningId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initViews() {
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(PreExhibitListActivity.this,"PREEXHIBITION_LIST_HEADER_REFRESH");
                ((ExhibitionPresenter)presenter).loadExhibition(screeningId);
            }
        });
        listView.setOnItemClickListener(this::onItemClick);
    }
    final void onItemClick(AdapterView<?> adapterView, View view, int i, long l){
        /**头布局不触发**/
        if (i == 0){
            return;
        }
        MobclickAgent.onEvent(this,"PREEXHIBITION_LIST_LVITEM_SANCHAY_DETAIL");
        // The network check comes before the login check, so an offline user gets the toast
        // whether or not they are logged in.
        if (!App.isNetworkAvailable()) {
            ToastUtil.showShort(R.string.no_network);
            return;
        }

        // Row positions are shifted by one: tapping row 3 reads collections index 2.
        long collectionId = collections.get(i - 1).getCollectionId();  //减去头布局
        // A logged-out user is sent to the login screen, and the tapped lot is not opened
        // afterwards.
        if (!LoginChecker.isLoggedIn(this)) {
            ActivityNavigator.start(this, LoginActivity.class);
            return;
        }
        ActivityNavigator.start(this, CollectionDetailActivity.class, CollectionDetailActivity.createBundle(-1, collectionId,state));
    }

    @Override
    public void showError(ApiException exceptionEntity) {
        // The pull header is also closed on failure, so it does not stay in its refreshing state.
        super.showError(exceptionEntity);
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void showExhibition(ExhibitionVoResponse exhibition) {
        refreshLayout.onRefreshComplete();
        collections = exhibition.getCollectionVOs();
        aboutScreen =  exhibition.getAboutScreen();
        screeningName = exhibition.getScreeningName();
        startTime = exhibition.getStartTime();
        tipText.setText(aboutScreen);
        // The share picture is taken from the last lot; an empty result keeps the previous picUrl.
        if (collections.size()>0){
            picUrl = collections.get(collections.size()-1).getPicUrl();
        }
        // The adapter is created on the first load only; later loads push new data into it and
        // redraw.
        if(adapter == null){
            adapter = new PreExhibitAdapter(this, collections, state, startTime, aboutScreen);
            listView.setAdapter(adapter);
        }else{
            adapter.setData(collections, state, startTime, aboutScreen);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * 分享专场前申请权限
     */
    private void requestSharePermission() {
        // Request code 0 ties this request to the @PermissionSuccess and @PermissionFail methods
        // below, which run when READ_PHONE_STATE is granted or refused.
        PermissionGen.with(PreExhibitListActivity.this)
                .addRequestCode(0)
                .permissions(
                        Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    @PermissionSuccess(requestCode = 0)
    public void onSharePermissionGranted(){
        shareDialog = ShareDialog.showWithScreen(this, "screen", screeningName, screeningId,
                picUrl, aboutScreen, 11);
    }
    /**
     * If the permission is refused, no share dialog opens.
     */
    @PermissionFail(requestCode = 0)
    public void onSharePermissionDenied(){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only after a share dialog has been opened is the result forwarded, and only to the SSO
        // handler registered for this requestCode.
        if (shareDialog != null && shareDialog.getSocialService() != null) {
            UMSsoHandler ssoHandler = shareDialog.getSocialService().getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
}
