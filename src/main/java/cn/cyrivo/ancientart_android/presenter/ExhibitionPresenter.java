/*
 * Loads one exhibition by id and shows it. loadExhibition subscribes with a createSubscriber whose
 * success callback, ExhibitionResponseAction, calls showExhibition. There is no doOnError hook, so
 * errors go only to that subscriber.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.ExhibitionVoResponse;
import cn.cyrivo.ancientart_android.view.HomeView;

public class ExhibitionPresenter extends BasePresenter<HomeView.ExhibitionView> {

    public ExhibitionPresenter(HomeView.ExhibitionView view){
        super(view);
    }


    public void loadExhibition(long exhibitionId){
        addSubscription(ApiRequestManager.getInstance().getExhibition(exhibitionId)
                .subscribe(createSubscriber(ExhibitionResponseAction.create(this))));
    }


    void showExhibition(ExhibitionVoResponse response){
        view.showExhibition(response);
    }
}
