/*
 * Shows a rules page whose one button opens AccountBalanceActivity and closes this page; a state
 * extra is read at start-up.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.util.ActivityNavigator;

/*
 * 展示专场存入现金声明条款页面
 */
public class DepositeRuleActivity extends BaseTitleBarActivity {

    private Button depositButton;
    private int state;

    public static Bundle buildStateBundle(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        return bundle;
    }

    @Override
    public void initExtras() {
        // Read before the base initExtras runs; it is 0 when the caller did not use
        // buildStateBundle.
        state = getIntent().getIntExtra("state", 0);
        super.initExtras();
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("专场相关规则", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposite_rule;
    }

    @Override
    public void init() {
        depositButton = findView(R.id.btn_deposite_in);
    }

    @Override
    public void initViews() {
        clicks(depositButton)
                .subscribe(this::onDepositClick);
    }

    // 存入现金
    void onDepositClick(Object ignore) {
        ActivityNavigator.start(DepositeRuleActivity.this, AccountBalanceActivity.class);
        // Finishing here means back from the balance screen does not return to the rules page.
        DepositeRuleActivity.this.finish();
    }
}
