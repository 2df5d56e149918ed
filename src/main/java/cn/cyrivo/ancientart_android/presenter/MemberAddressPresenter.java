/*
 * Runs three independent address requests for the edit screen: add, alter and set default. Each
 * method builds an ApiManager request, subscribes with a subscriber made from its matching
 * callback, and registers the subscription through addSubscription. That callback calls the paired
 * package-private method, which hands the response to AddressEditView. Apart from the view, the
 * presenter keeps no state, so these calls need no set order.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.view.MemberView.AddressEditView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAddressAddResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;

public class MemberAddressPresenter extends BasePresenter<AddressEditView> {

    public MemberAddressPresenter(AddressEditView view) {
        super(view);
    }

    public void addMemberAddress(
            final String memberId, final String person, final String phone, final String address) {
        // ApiManager receives address ahead of phone, the reverse of this method's parameter
        // order. Keep that mapping when changing either signature.
        addSubscription(ApiManager.getInstance().addMemberAddress(
                memberId, person, address, phone)
                .subscribe(createSubscriber(MemberAddressAddCallback.create(this))));
    }

    void onAddMemberAddress(final MemberAddressAddResponse response) {
        view.showAddressAdded(response);
    }

    public void alterMemberAddress(
            final String id, final String person, final String phone,
            final String address, final String isDefault) {
        // isDefault is passed through unchanged as a string, and this method does no validation of
        // it.
        addSubscription(ApiManager.getInstance().alterMemberAddress(
                id, person, phone, address, isDefault)
                .subscribe(createSubscriber(MemberAddressAlterCallback.create(this))));
    }

    void onAlterMemberAddress(final MemberAddressAlterResponse response) {
        view.showAddressAltered(response);
    }

    public void setDefaultMemberAddress(final String id, final String isDefault) {
        // The same isDefault string form is used as in alterMemberAddress. Only
        // MemberAddressSetDefaultCallback routes the reply.
        addSubscription(ApiManager.getInstance().setDefaultMemberAddress(
                id, isDefault)
                .subscribe(createSubscriber(MemberAddressSetDefaultCallback.create(this))));
    }

    void onSetDefaultMemberAddress(final MemberAddressSetDefaultResponse response) {
        view.showAddressDefaultSet(response);
    }
}
