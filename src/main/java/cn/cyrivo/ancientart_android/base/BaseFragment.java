/*
 * Fragment counterpart of BaseActivity. onCreate runs initExtras, inflates getLayoutId with no
 * parent, then calls initViews and initData, and onCreateView just returns that pre-built view. It
 * shares the lazily created loading dialog, 500 ms throttled click streams bound to fragment
 * DESTROY, and analytics page start and end around onResume and onPause. Status bar tinting is
 * applied only when a subclass calls applyStatusBar.
 */
package cn.cyrivo.ancientart_android.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.utils.SystemBarTintManager;

import com.evlador.library.util.StatusBarConfig;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public abstract class BaseFragment extends RxFragment {

    private LoaderProgressDialog progressDialog;

    protected View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();

        // Inflated in onCreate, before onCreateView, so initViews and initData can use findView
        // even though the fragment has no container yet.
        contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);

        initViews();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the same View on every call; the layout is built once per fragment instance.
        return contentView;
    }

    /**
     * 布局id
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化viwes
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * rxIcon点击
     * @param target
     * @return
     */
    public Observable clicks(View target){
        // Same throttling as BaseActivity.clicks, but the stream ends at the fragment's DESTROY
        // event.
        return com.jakewharton.rxbinding.view.RxView.clicks(target).throttleFirst(500, TimeUnit.MILLISECONDS).compose(this.<Void>bindUntilEvent(com.trello.rxlifecycle.FragmentEvent.DESTROY));
    }

    public void showLoading3(){
        showProgress(this.getString(R.string.load_loading), false);
    }

    public void showLoadingMessage(String message){
        showProgress(message, false);
    }

    public void showProgress(String message, boolean canCancelByTouchOutside) {
        // As in BaseActivity, the message and cancel setting are fixed when the dialog is first
        // created from the hosting activity, so getActivity must be non-null here.
        if (progressDialog == null) {
            progressDialog = LoaderProgressDialog.show(getActivity());
            progressDialog.setCanceledOnTouchOutside(canCancelByTouchOutside);
            progressDialog.setTitleText(message);
        }
        if (!progressDialog.isShowing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Only hides the dialog; unlike BaseActivity, the field is not cleared.
        hideProgress();
        super.onDestroy();
    }

    /**
     * 控制沉浸式
     * @param transparency
     * @param color
     */
    public void applyStatusBar(boolean transparency, int color) {
        // Translucent status is toggled only on API 19 and up. A new SystemBarTintManager is made
        // on each call and not kept, and the navigation bar is not tinted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(transparency);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
        tintManager.setStatusBarTintEnabled(transparency);
        tintManager.setTintResource(color);
    }

    /**
     * 4.4以上才可以使用透明状态栏
     * API>=(4.4(KitKat) 对应版本API 19，5.0(L) 对应版本API 21，不同版本API可以对版本号参考Build.VERSON_CODES。)
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        // Acts on the hosting activity's window, so the change affects the whole activity, not
        // just this fragment.
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if(on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= (~bits);
        }
        win.setAttributes(winParams);
    }

    /**
     * 通用控制沉浸式
     * @return
     */
    public StatusBarConfig getStatusBarConfig() {
        // Default has tinting off; nothing in BaseFragment reads it.
        return new StatusBarConfig(false, R.color.statusbar_bg);
    }

    /**
     * 选择性实现
     */
    public void initExtras(){}

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    /**
     * 查找视图，返回泛型类型
     * @param resId
     * @param <V>
     * @return
     */
    protected <V extends View> V findView(int resId) {
        // Searches only contentView and uses the same unchecked cast as BaseActivity.findView.
        return (V) contentView.findViewById(resId);
    }
}
