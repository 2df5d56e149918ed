package cn.cyrivo.ancientart_android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.ActivityData;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.bumptech.glide.Glide;

/**
 * Notice of a festival on the preview page: the festival's picture, a "don't show again" box and
 * an OK button. Tapping the picture or OK closes it; the box decides whether the preview page
 * shows it again (AppHelper.isDialogShown).
 */
public class TurnToPreDialog extends Dialog {

    private TurnToPreDialog(Activity activity, ActivityData data) {
        super(activity, R.style.widget_dialog);
        setContentView(R.layout.widget_turn_to_pre_dialog);
        ImageView bannerView = (ImageView) findViewById(R.id.widget_turn_pre_banner);
        Glide.with(activity).load(data.getIconSpot()).into(bannerView);
        bannerView.setOnClickListener(TurnToPreDialogListenerTwo.create(this));
        ((CheckBox) findViewById(R.id.widget_turn_pre_check)).setOnCheckedChangeListener(TurnToPreCheckedListener.create(this));
        findViewById(R.id.widget_turn_pre_know).setOnClickListener(TurnToPreDialogListenerOne.create(this));
    }

    public static TurnToPreDialog show(Activity activity, ActivityData data) {
        TurnToPreDialog dialog = new TurnToPreDialog(activity, data);
        dialog.show();
        return dialog;
    }

    final void onCheckChanged(CompoundButton button, boolean checked) {
        AppHelper.setDialogShown(getContext(), !checked);
    }

    final void onKnowClick(View view) {
        dismiss();
    }

    final void onBannerClick(View view) {
        dismiss();
    }
}
