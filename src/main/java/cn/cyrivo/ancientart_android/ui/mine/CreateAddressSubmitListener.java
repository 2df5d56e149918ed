/*
 * Receives the province, city and district chosen in an AddressDialog and passes all three, in
 * that order, to CreateAddressActivity.setProvinceCityText.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.dialog.AddressDialog;

final class CreateAddressSubmitListener
        implements AddressDialog.OnAddressSelectedListener {
    private final CreateAddressActivity activity;

    private CreateAddressSubmitListener(CreateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(String province, String city, String district) {
        activity.setProvinceCityText(province, city, district);
    }

    public static AddressDialog.OnAddressSelectedListener create(CreateAddressActivity activity) {
        return new CreateAddressSubmitListener(activity);
    }
}
