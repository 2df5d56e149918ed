/*
 * Collects free-text feedback and sends it, with the stored login token, through AdvicePresenter
 * when the right image button in the title bar is tapped. The presenter reports back through
 * showAdviceGiven, which clears the text and closes the screen, or through showMessage or
 * showError. In showError, a token-expired message sends the user to LoginActivity instead of
 * using the base error handling.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AdviceGiveResponse;
import cn.cyrivo.ancientart_android.view.MemberView.AdviceView;
import cn.cyrivo.ancientart_android.presenter.AdvicePresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.auction.EmojiInputFilter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/*
* 提交发送意见的功能界面
 */
public class FeedbackActivity extends BaseTitleBarActivity implements AdviceView {


    private EditText contentEdit;
    private LinearLayout layoutAll;
    private UserInfoXML userInfo;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public AdvicePresenter newPresenter() {
        return new AdvicePresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithImageButtons("用户反馈", R.drawable.back_icon, R.drawable.icon_yes,
                this::onBackClick,
                this::onSubmitClick);
    }

    void onBackClick() {
        finish();
    }

    //提交请求友盟统计
    void onSubmitClick() {
        // The text is sent exactly as typed, with no trimming or empty check here.
        MobclickAgent.onEvent(FeedbackActivity.this, "FEEDBACK_COMMIT");
        ((AdvicePresenter) presenter).submitAdvice(userInfo.getToken(), contentEdit.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        contentEdit = findView(R.id.afb_edt_content);
        layoutAll = findView(R.id.ll_layoutall);
        // setFilters replaces any filters already on the field, such as a length limit from the
        // layout, with the emoji filter alone.
        contentEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // Must be set here because onSubmitClick reads its token.
        userInfo = UserInfoXML.getInstance(this);

    }

    //软件盘弹出和隐藏
    void hideKeyboard(Object ignore) {
        KeyboardUtil.hideSoftInput(this);
    }

    @Override
    public void initViews() {
        //软件盘弹出和隐藏
        clicks(layoutAll)
                .subscribe(this::hideKeyboard);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);

    }

    @Override
    public void showAdviceGiven(AdviceGiveResponse adviceGiveResponse) {
        contentEdit.setText("");
        ToastUtil.showShort("提交成功！");
        FeedbackActivity.this.finish();
    }

    //错误提示信息,若是token失效则跳转至登陆界面
    @Override
    public void showError(ApiException apiException) {
        // Matched on the exact message text; on a match only the toast and the login screen
        // follow, and the base handler is skipped.
        if ("token失效".equals(apiException.message)) {
            ToastUtil.showShortRes(R.string.force_logout);
            ActivityNavigator.start(this, LoginActivity.class);
        } else {
            super.showError(apiException);
        }
    }
}
