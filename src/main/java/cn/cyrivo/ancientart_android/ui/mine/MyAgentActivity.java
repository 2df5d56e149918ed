/*
 * Shows the member's assigned agent. init asks AgentDetailPresenter for the details, and the
 * presenter answers through showAgentDetail or showError. With launch extras the request uses the
 * agent id passed in them; without extras it uses the logged-in member id. showAgentDetail fills
 * the profile sections and keeps the agent's mobile number in agentPhone and in UserInfoXML.
 * Tapping the contact icon logs an analytics event and requests a permission through
 * PermissionGen, and only the success callback for request code 0 dials agentPhone, which only
 * showAgentDetail sets.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.presenter.AgentDetailPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.DensityUtil;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.StatusBarUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MyAgentActivity extends BaseFuncActivity implements MemberView.AgentDetailView {


    // UI references.
    private RelativeLayout sectionOneLayout;
    private LinearLayout sectionTwoLayout,sectionThreeLayout,sectionFourLayout;
    private ImageView headImage,sexImage;
    private TextView nicknameText,phoneText;
    private TextView nameText,levelText,wechatText,infoText;
    private ImageView contactImage;
    private UserInfoXML userInfo;
    private ImageView backImage;
    private String portraitUrl;
    //经纪人电话
    private String agentPhone;
    /**
     * Builds the extras that init reads. The id goes under the key "RegisterActivity", and init
     * reads that same key, so renaming it on one side only makes getLong fall back to 0 as the
     * agent id.
     */
    public static Bundle createArguments(long agentId){
        Bundle bundle = new Bundle();
        bundle.putLong("RegisterActivity",agentId );
        return bundle;
    }




    /**
     * Window features must be requested before any content is added to the window, so the no-title
     * request and the status bar colour are applied ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置窗口风格
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applyStatusBar(new StatusBarConfig(true, R.color.statusbar_bg));
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns a config with the flag off and colour 0; the visible status bar colour comes from
     * the config that onCreate applies directly.
     */
    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

    @Override
    public AgentDetailPresenter createPresenter() {
        return new AgentDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myagent;
    }

    @Override
    public void init() {
        sectionOneLayout = findView(R.id.myagent_rl_section1);
        sectionTwoLayout = findView(R.id.myagent_ll_section2);
        sectionThreeLayout = findView(R.id.myagent_ll_section3);
        sectionFourLayout = findView(R.id.myagent_ll_section4);
        headImage = findView(R.id.myagent_riv_head);
        sexImage = findView(R.id.myagent_riv_sextype);
        nicknameText = findView(R.id.myagent_tv_nickname);
        phoneText = findView(R.id.myagent_tv_phone);
        nameText = findView(R.id.myagent_tv_name);
        levelText = findView(R.id.myagent_tv_level);
        wechatText = findView(R.id.myagent_tv_wechat);
        infoText = findView(R.id.myagent_tv_info);
        contactImage = findView(R.id.myagent_iv_contact);
        backImage = findView(R.id.ivBack);

        // In each branch below, the argument that is not used is passed as 0, so the presenter
        // gets either a member id or an agent id.
        userInfo = UserInfoXML.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            //请求
            ((AgentDetailPresenter)presenter).loadAgentDetail(0,userInfo.getMemberId());

       } else {
            long agentId = bundle.getLong("RegisterActivity");
            ((AgentDetailPresenter) presenter).loadAgentDetail(agentId,0);

        }

        // 返回按钮顶部留出状态栏高度
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Adds the status bar height to the top padding so the back icon sits below the bar.
            // For example, at density 3 with a 72px status bar, the icon gets 30px on the left,
            // right and bottom and 102px on top.
            backImage.setPadding(DensityUtil.dp2px(this, 10.0F), DensityUtil.dp2px(this, 10.0F) + StatusBarUtil.getStatusBarHeight(this), DensityUtil
                    .dp2px(this, 10.0F), DensityUtil.dp2px(this, 10.0F));
        }
    }

    @Override
    public void initViews() {
        // Each click on the contact icon first logs its analytics event through doOnNext, then
        // reaches onCallClicked; the back icon likewise logs first and then finishes the activity.
        clicks(contactImage).doOnNext(this::onAboutUsClicked).subscribe(this::onCallClicked);
        clicks(backImage).doOnNext(this::onEditBankcardClicked).subscribe(this::onBackClicked);

   }

    final void onAboutUsClicked(Object value) {
        MobclickAgent.onEvent(this, "ABOUT_US_13000000000");
    }

    /**
     * Tapping only requests the permission; the call itself is placed in callAgent once
     * PermissionGen reports the grant.
     */
    final void onCallClicked(Object value) {
       requestPhonePermission();

    }

    final void onEditBankcardClicked(Object value) {
        MobclickAgent.onEvent(this, "EDIT_BANKCARD_TWO_GETCODE");
    }

    void onBackClicked(Object value){
        finish();
    }


    /**
     * A recommend agent id of 0 means no agent is assigned: only the nickname text changes and the
     * other sections keep their layout state. Any other id reveals sections two to four, turns
     * section one white, makes the contact icon clickable and fills every text field.
     */
    @Override
    public void showAgentDetail(RecommendAgentDetailResponse response) {
        if(response.getRecommendAgentDetailVo().getRecommendAgentId() == 0){
            nicknameText.setText("暂未分配经纪人");
        }else {
            sectionTwoLayout.setVisibility(View.VISIBLE);
            sectionThreeLayout.setVisibility(View.VISIBLE);
            sectionFourLayout.setVisibility(View.VISIBLE);
            sectionOneLayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
            contactImage.setClickable(true);
            nameText.setText(response.getRecommendAgentDetailVo().getName());
            levelText.setText(response.getRecommendAgentDetailVo().getGradeName());
            wechatText.setText(response.getRecommendAgentDetailVo().getWeixinNum());
            infoText.setText(response.getRecommendAgentDetailVo().getDescription());
            //存储经纪人号码
            agentPhone = response.getRecommendAgentDetailVo().getMobile();
            // The number is kept both in the field, which callAgent dials, and in the shared
            // UserInfoXML instance.
            UserInfoXML.getInstance(this).setAgentPhone(agentPhone);
            portraitUrl = response.getRecommendAgentDetailVo().getPortraitUrl();
            // An empty or null portrait URL skips loading, so the head image keeps whatever the
            // layout gave it.
            if (!TextUtils.isEmpty(portraitUrl)) {
                ImageLoader.loadCircleImage(headImage, portraitUrl, 30, R.drawable.mine_defaulthead);
            }
            // Only an exact match on "男" picks the male icon; any other value, null included,
            // shows the female icon.
            sexImage.setBackgroundResource(("男").equals(response.getRecommendAgentDetailVo().getSex())?
                    R.drawable.myagent_male: R.drawable.myagent_female);
            nicknameText.setText(response.getRecommendAgentDetailVo().getName());
            phoneText.setText(response.getRecommendAgentDetailVo().getMobile());
        }

    }

    @Override
    public void showError(ApiException error) {
        // Only an exact match on the token-expiry message forces a new login: a toast, the login
        // screen, then this screen closes. Every other error goes to the base class handler.
        if ("token失效".equals(error.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        } else {
            super.showError(error);
        }
    }

                /*
    * 动态申请权限
    * */
    private void requestPhonePermission() {
        // Request code 0 here must match the requestCode of both annotated callbacks below, or
        // neither of them is invoked for this request.
        PermissionGen.with(MyAgentActivity.this)
                .addRequestCode(0)
                .permissions(Manifest.permission.READ_PHONE_STATE)//获取的权限集合
                .request();
    }


    @PermissionSuccess(requestCode = 0)
    public void callAgent() {
        //打电话
        AppHelper.dialPhone(this,agentPhone);
    }

    /**
     * On denial nothing is dialled and no message is shown.
     */
    @PermissionFail(requestCode = 0)
    public void onPermissionDenied() {
    }

}
