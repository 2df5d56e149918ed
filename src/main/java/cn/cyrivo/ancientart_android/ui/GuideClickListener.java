/*
 * A click listener that forwards the clicked View to the held activity's onGuideClick. Create
 * returns a new listener on each call, so each listener stays tied to the activity it was made
 * with.
 */
package cn.cyrivo.ancientart_android.ui;

import android.view.View;


final /* synthetic */ class GuideClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GuideActivity activity) {
        return new GuideClickListener(activity);
    }

    private static View.OnClickListener newInstance(GuideActivity activity) {
        return new GuideClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onGuideClick(view);
    }
}
