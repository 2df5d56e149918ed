/*
 * Two-step beginner guide. The first tap anywhere on the root layout hides the first button and
 * shows the second. The next tap stores isFirst = false in the "firstInSp" preferences and closes
 * the screen. Every tap logs an analytics event before it is handled.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

import com.evlador.library.util.StatusBarConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 新手导引
 */
public class LeadingDialogActivity extends BaseActivity {

    private Button firstButton;

    private Button secondButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setTranslucentStatus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_leadingpag;
    }

    @Override
    public void init() {
        firstButton = (Button) findView(R.id.leading_btn1);
        secondButton = (Button) findView(R.id.leading_btn2);
    }

    @Override
    public void initViews() {
        clicks(findView(R.id.pgp_rl_layoutall)).doOnNext(this::trackAllPage).subscribe(this::onNextClick);
    }

    final void trackAllPage(Object variable) {
        MobclickAgent.onEvent(this, "LEADING_PAGE_ALL");
    }

    /**
     * The current step is read from the first button's visibility, so no separate counter is kept.
     */
    void onNextClick(Object variable) {
        if (firstButton.getVisibility() == View.VISIBLE) {
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.VISIBLE);
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("firstInSp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirst", false);
            // commit writes the flag synchronously, before finish closes the screen.
            editor.commit();
            finish();
        }
    }
}
