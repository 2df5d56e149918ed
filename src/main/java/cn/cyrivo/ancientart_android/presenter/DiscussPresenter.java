/*
 * Loads discussion content for a deadline and hands it to the comment view. loadDiscuss registers
 * one request whose errors first reach handleDiscussError through DiscussErrorAction and then
 * reach the subscriber from createSubscriber. A successful response goes through
 * DiscussResponseAction to showDiscuss. No scheduler is set here.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.view.HomeView;
import com.evlador.library.callback.ApiException;

public class DiscussPresenter extends BasePresenter<HomeView.CommentView> {

    public DiscussPresenter(HomeView.CommentView view){
        super(view);
    }

    public void loadDiscuss(long deadLine){
        addSubscription(ApiRequestManager.getInstance().getDiscuss(deadLine)
                .doOnError(DiscussErrorAction.create(this))
                .subscribe(createSubscriber(DiscussResponseAction.create(this))));
    }

    void handleDiscussError(Throwable t){
        ApiException e = (ApiException)t;
        if(e.message.equals("")){
            view.onForceLogout();
        }
    }


    void showDiscuss(DiscussResponse response){
        view.showDiscuss(response);
    }
}
