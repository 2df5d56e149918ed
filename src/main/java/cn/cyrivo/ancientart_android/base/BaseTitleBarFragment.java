/*
 * Wraps a fragment's content view in a shared base layout with a header bar. The content fills the
 * rlContent container, the header is inflated from getTitleBarLayout, and subclasses configure it
 * in initTitleBar.
 */
package cn.cyrivo.ancientart_android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

/**
 * 带 TitleBar 的功能 Fragment
 */
public abstract class BaseTitleBarFragment<T extends BasePresenter> extends BaseFuncFragment<T> {

    protected abstract void initTitleBar(HeaderLayout headerLayout);

    public int getTitleBarLayout() {
        return R.layout.common_header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so layout params from the root element of activity_base are
        // not applied here.
        ViewGroup contentInitView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.activity_base, null);
        HeaderLayout headerLayout = (HeaderLayout) contentInitView.findViewById(R.id.titleBar);
        RelativeLayout rlContent = (RelativeLayout) contentInitView.findViewById(R.id.rlContent);
        rlContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The header is inflated before initTitleBar so the subclass finds its views; override
        // getTitleBarLayout to use a different header layout.
        headerLayout.inflateHeader(getActivity(), getTitleBarLayout());
        initTitleBar(headerLayout);
        return contentInitView;
    }
}
