/*
 * Loads a member's address list for an AddressListView. loadAddresses subscribes to the list
 * request through the base presenter's subscriber, and onAddressesLoaded hands a response on to
 * the view unchanged.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;
import cn.cyrivo.ancientart_android.view.MemberView.AddressListView;

public class AddressListPresenter extends BasePresenter<AddressListView> {
    public AddressListPresenter(AddressListView view) {
        super(view);
    }

    public void loadAddresses(String memberId) {
        addSubscription(ApiManager.getInstance().getMemberAddressList(memberId).subscribe(createSubscriber(MemberAddressListCallback.create(this))));
    }

    /**
     * Package-private, so only code in this package, such as the callback built in loadAddresses,
     * can call it.
     */
    void onAddressesLoaded(MemberAddressListResponse response) {
        this.view.showAddressList(response);
    }
}
