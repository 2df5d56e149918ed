/*
 * Loads one page of collections and passes it to the page view. pageNo, pageSize and state go to
 * the request unchanged, and the result returns through PageCollectionResponseAction to
 * showPageCollection. With no doOnError hook, errors reach only the subscriber.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.PageCollectionResponse;
import cn.cyrivo.ancientart_android.view.HomeView;

public class PageCollectionPresenter extends BasePresenter<HomeView.PageCollectionView> {

    public PageCollectionPresenter(HomeView.PageCollectionView view){
        super(view);
    }

    public void loadPageCollection(int pageNo,int pageSize,String state){
        addSubscription(ApiRequestManager.getInstance().getPageCollection(pageNo,pageSize,state)
                .subscribe(createSubscriber(PageCollectionResponseAction.create(this))));
    }

    void showPageCollection(PageCollectionResponse response){
        view.showPageCollection(response);
    }



}
