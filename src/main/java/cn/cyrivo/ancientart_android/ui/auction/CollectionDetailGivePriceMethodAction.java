/*
 * Links the choice of price method to the activity step that opens the price dialog. No state is
 * kept besides the activity reference, so one instance can serve any number of selections.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.ChooseGivePriceMethodDialog;
import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * Listener for ChooseGivePriceMethodDialog. It passes the selected PriceMode unchanged to the
 * activity's showGivePriceDialog.
 */
final class CollectionDetailGivePriceMethodAction implements ChooseGivePriceMethodDialog.OnMethodSelectedListener {
    private final CollectionDetailActivity activity;

    private CollectionDetailGivePriceMethodAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static ChooseGivePriceMethodDialog.OnMethodSelectedListener create(CollectionDetailActivity activity) {
        return new CollectionDetailGivePriceMethodAction(activity);
    }

    private static ChooseGivePriceMethodDialog.OnMethodSelectedListener newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailGivePriceMethodAction(activity);
    }

    @Override
    public void onMethodSelected(GivePriceDialog.PriceMode fixedPrice) {
        this.activity.showGivePriceDialog(fixedPrice);
    }
}
