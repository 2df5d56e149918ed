/*
 * Receives the province, city and district picked in the address dialog and passes them to the
 * add-bank-card activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class AddressSelectListener implements cn.cyrivo.ancientart_android.dialog.AddressDialog.OnAddressSelectedListener {
    private final AddBankcardActivity activity;

    private AddressSelectListener(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static cn.cyrivo.ancientart_android.dialog.AddressDialog.OnAddressSelectedListener create(AddBankcardActivity activity) {
        return new AddressSelectListener(activity);
    }

    private static cn.cyrivo.ancientart_android.dialog.AddressDialog.OnAddressSelectedListener obtain(AddBankcardActivity activity) {
        return new AddressSelectListener(activity);
    }

    @Override
    public void onAddressSelected(String province, String city, String district) {
        // The presenter gets the three parts separately, but the label shows them joined with no
        // separator: "A", "B" and "C" display as "ABC".
        activity.presenter.setRegion(province, city, district); activity.tvProvinceCity.setText(province + city + district);
    }
}
