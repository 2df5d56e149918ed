/*
 * Shows a full-screen, three-page intro pager; a tap on the last page records that the intro has
 * been seen and opens MainActivity. Each page inflates the same view_guide layout with a different
 * background image. Page animation is delegated to a PageTransformer from the presenter package.
 * The tap passes through an Observable observed on the main thread. finishGuide then writes
 * isFirst = false into the "initdata" preferences before navigating and finishing.
 */
package cn.cyrivo.ancientart_android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.presenter.PageTransformer;
import cn.cyrivo.ancientart_android.ui.adapter.GuideAdapter;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.StatusBarConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuideActivity extends BaseFuncActivity implements ViewPager.PageTransformer{

    private ViewPager viewPager;
    private PageTransformer transformer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and the fullscreen flag are set before super.onCreate, since window
        // features must be requested before content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void init() {
        viewPager = findView(R.id.viewPager);
        transformer = new PageTransformer();
        setupPages(viewPager);
        // The activity itself acts as the transformer and forwards each call to the
        // PageTransformer created above; false keeps the normal drawing order.
        viewPager.setPageTransformer(false,this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false,0);
    }

    @Override
    public void transformPage(View page, float position) {
        transformer.transformPage(page,position);
    }

    private void setupPages(ViewPager viewPager) {
        LayoutInflater inflater = LayoutInflater.from(this);

        List<View> pages = new ArrayList<>();
        // Each inflate call creates a new view, so the three pages are separate instances of one
        // layout; with a null parent, the pager supplies their layout params.
        pages.add(inflater.inflate(R.layout.view_guide, null));
        pages.add(inflater.inflate(R.layout.view_guide, null));
        pages.add(inflater.inflate(R.layout.view_guide, null));

        pages.get(0).findViewById(R.id.guide_image).setBackground(getResources().getDrawable(R.drawable.leading1));
        pages.get(1).findViewById(R.id.guide_image).setBackground(getResources().getDrawable(R.drawable.leading2));
        pages.get(2).findViewById(R.id.guide_image).setBackground(getResources().getDrawable(R.drawable.leading3));

        viewPager.setAdapter(new GuideAdapter(this, pages));

        // Only the last page responds to clicks, and its index comes from the list size, so adding
        // pages keeps the handler on the final one.
        pages.get(pages.size() - 1).setOnClickListener(this::onGuideClick);
    }

    /**
     * 引导页面点击进入主页面
     */
    final void onGuideClick(View view) {
        // Observable.just(null) emits a single item. observeOn delivers it on the main thread, so
        // finishGuide runs there.
        Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishGuide);
    }

    final void finishGuide(Object object) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("initdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isFirst", false);
        // commit writes synchronously, so the flag is stored before MainActivity opens.
        edit.commit();
        ActivityNavigator.open(this, MainActivity.class);
        // Finishing takes the guide off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }
}
