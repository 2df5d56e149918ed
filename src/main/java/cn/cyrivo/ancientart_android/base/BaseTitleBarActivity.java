/*
 * Wraps each subclass layout in activity_base. The setContentView override, called from
 * BaseActivity.onCreate, puts the subclass view into the rlContent panel, inflates the header from
 * getTitleBarLayout and lets initTitleBar configure it. It then sets the wrapper as the real
 * content. The LeftImageButtonClickListener callback finishes the activity.
 */
package cn.cyrivo.ancientart_android.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

/**
 * 将有自定义标题栏的Activity简化，都是继承BaseTitleBarActivity类
 * 实现里面的初始化方法就可以了
 */
public abstract class BaseTitleBarActivity<T extends BasePresenter> extends BaseFuncActivity<T> implements HeaderLayout.LeftImageButtonClickListener {

    @Override
    public void setContentView(View view) {
        ViewGroup container = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        // header layout
        HeaderLayout contentTitle = (HeaderLayout) container.findViewById(R.id.titleBar);
        // content panel
        RelativeLayout mContentContainer = (RelativeLayout) container.findViewById(R.id.rlContent);
        // main panel，添加activity中的内容
        mContentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentTitle.inflateHeader(this,getTitleBarLayout());
        initTitleBar(contentTitle);
        // getContentView and findView still point at the inner subclass view, not at this wrapper
        // or the title bar.
        super.setContentView(container);
    }

    @Override
    public void onClick() {
        finish();
    }

    /**
     * 选择性实现
     */
    public int getTitleBarLayout(){
        return R.layout.common_header;
    }

    /**
     * 初始化头部属性等
     */
    protected abstract void initTitleBar(HeaderLayout headerLayout);

}
