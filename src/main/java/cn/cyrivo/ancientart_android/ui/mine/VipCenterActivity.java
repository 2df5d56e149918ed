/*
 * Shows the member's grade, points progress, nickname and avatar. init fills the views from the
 * values cached in UserInfoXML, so the screen has content before any reply arrives. It then sets
 * the level badge from the cached grade and asks the presenter for fresh grade data with the
 * user's token. showGradeInfo writes the reply into the views and the badge. Unless the grade is
 * -1, it also stores the reply in the cache and broadcasts ACTION_VIP_UPDATE so other receivers
 * can refresh. The back control logs an event and then finishes the activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberGradeInfoResponse;
import cn.cyrivo.ancientart_android.presenter.MemberGradePresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.widget.RivHeadView;
import cn.cyrivo.ancientart_android.view.MemberView.GradeView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class VipCenterActivity extends BaseFuncActivity implements GradeView {

    private TextView levelText;
    private TextView processText;
    private TextView nicknameText;
    private ImageView avatarView;
    private RivHeadView headView;

    private UserInfoXML userInfo;

    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public MemberGradePresenter createPresenter() {
        return new MemberGradePresenter(this);
    }

    @Override public int getLayoutId() { return R.layout.activity_vipcenter; }

    @Override public void init() {
        levelText = findView(R.id.vc_tv_level);
        processText = findView(R.id.vc_tv_process);
        nicknameText = findView(R.id.vc_tv_nickname);
        avatarView = findView(R.id.vc_riv_headicon);
        headView = findView(R.id.rivHeadView);

        userInfo = UserInfoXML.getInstance(this);
        nicknameText.setText(userInfo.getNickName());
        ImageLoader.loadCircleImage(avatarView, userInfo.getPortraitUrl(), 70, R.drawable.mine_defaulthead);
        headView.setGrade(userInfo.getGrade(), 60);
        levelText.setText(String.valueOf(userInfo.getGrade()));
        // Progress reads as current points over the points needed for the next grade, e.g.
        // "120/500".
        processText.setText(userInfo.getIntegration() + "/" + userInfo.getIntegrationNext());

        ((MemberGradePresenter) presenter).setLevelBadge(userInfo.getGrade());
        ((MemberGradePresenter) presenter).loadMemberGrade(userInfo.getToken());
    }

    @Override public void initViews() {
        // doOnNext runs before subscribe, so the event is logged before closeOnBack finishes the
        // activity.
        clicks(findView(R.id.vip_back))
                .doOnNext(this::trackHomeClick)
                .subscribe(this::closeOnBack);
    }

    void trackHomeClick(Object o) {
        MobclickAgent.onEvent(this, "MAIN_HOME");
    }

    void closeOnBack(Object o) {
        finish();
    }

    @Override public void showGradeInfo(MemberGradeInfoResponse response) {
        int grade = response.getGrade();
        String integration = response.getIntegration();
        String nextIntegration = response.getRegionRight();

        // A grade of -1 is neither cached nor broadcast, so the stored values keep their last
        // state. The views below still display the -1 reply.
        if (grade != -1) {
            userInfo.setgrade(grade);
            userInfo.setIntegration(integration);
            userInfo.setIntegrationNext(nextIntegration);

            Intent intent = new Intent();
            intent.setAction(AppConfig.ACTION_VIP_UPDATE);
            sendBroadcast(intent);
        }

        levelText.setText(String.valueOf(grade));
        processText.setText(integration + "/" + nextIntegration);
        ((MemberGradePresenter) presenter).setLevelBadge(grade);
    }

    @Override public void showGradeLevel(int level) {
    }

    /**
     * Only the exact message "token失效" triggers the forced logout; anything else uses the base
     * error display.
     */
    @Override public void showError(ApiException e) {
        if ("token失效".equals(e.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        }
        else {
            super.showError(e);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
