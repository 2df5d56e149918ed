/*
 * Loads a page of red packets for a collection and shows them. The token, collection id and page
 * size go to the request as given. The result reaches showRedPacketList through
 * RedPacketListResponseAction, and errors go only to the subscriber.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.RedPacketListResponse;
import cn.cyrivo.ancientart_android.view.HomeView;

public class RedPacketListPresenter extends BasePresenter<HomeView.RedPackagesListView> {

    public RedPacketListPresenter(HomeView.RedPackagesListView view){
        super(view);
    }

    public void loadRedPacketList(String token,long collectionId,int pageSize){
        addSubscription(ApiRequestManager.getInstance().getRedPacketList(token,collectionId,pageSize)
                .subscribe(createSubscriber(RedPacketListResponseAction.create(this))));
    }

    void showRedPacketList(RedPacketListResponse response){
        view.showRedPacketList(response);
    }
}
