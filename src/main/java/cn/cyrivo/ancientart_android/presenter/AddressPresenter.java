/*
 * Drives an AddressView through three requests: listing addresses, deleting one and setting the
 * default, each for the user id stored with setUserId. Each request's success callback calls a
 * package-private method here, and that method forwards the response to the view. Delete and
 * set-default results reach the view with the ids last stored by setAddressId and
 * setDefaultAddressId, not with the ids sent. Callers must therefore store those ids before the
 * result arrives.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAddressDeleteResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;
import cn.cyrivo.ancientart_android.view.MemberView.AddressView;

public class AddressPresenter extends BasePresenter<AddressView> {
    /**
     * Starts at -1 and changes only through setAddressId; this is the id the view receives with a
     * delete result.
     */
    private int addressId;
    private String userId;
    /**
     * Starts at 0 until setDefaultAddressId runs; this is the id passed to the view with a
     * set-default result.
     */
    private int defaultAddressId;

    public AddressPresenter(AddressView view) {
        super(view);
        this.addressId = -1;
    }

    /**
     * setUserId must run first, or the request carries a null user id.
     */
    public void loadAddressList() {
        addSubscription(ApiManager.getInstance().getMemberAddressListAlt(this.userId).subscribe(createSubscriber(AddressListAction.create(this))));
    }

    void onAddressListLoaded(MemberAddressListResponse response) {
        this.view.showAddressList(response);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The long id is turned into its decimal text, so 42 is sent as "42"; the view still receives
     * the stored addressId field.
     */
    public void deleteAddress(long addressId) {
        addSubscription(ApiManager.getInstance().deleteMemberAddress(this.userId, addressId + "").subscribe(createSubscriber(AddressDeleteAction.create(this))));
    }

    void onAddressDeleted(MemberAddressDeleteResponse response) {
        this.view.showAddressDeleted(response, this.addressId);
    }

    /**
     * The string is passed unchanged to the set-default request, and the result comes back through
     * AddressSetDefaultAction.
     */
    public void searchAddresses(String addressId) {
        addSubscription(ApiManager.getInstance().setDefaultMemberAddress(this.userId, addressId).subscribe(createSubscriber(AddressSetDefaultAction.create(this))));
    }

    void onDefaultAddressSet(MemberAddressSetDefaultResponse response) {
        this.view.showDefaultAddressSet(response, this.defaultAddressId);
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setDefaultAddressId(int defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
    }
}
