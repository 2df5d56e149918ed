/*
 * Checks a delay-application reason on the client and sends the request only when the reason
 * passes. It reports either a failure message or completion to a FinishView.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.DelayApplyResponse;
import cn.cyrivo.ancientart_android.view.MemberView.FinishView;

public class DelayApplyPresenter extends BasePresenter<FinishView> {
    public DelayApplyPresenter(FinishView view) {
        super(view);
    }

    public void submitDelayApply(String orderId, String desc) {
        // Length counts UTF-16 chars: "" gets the empty-reason message, 1 to 4 chars get the
        // minimum-length message and over 200 get the maximum one. So only 5 to 200 are sent, and
        // a null desc throws here.
        if (desc.equals("")) {
            this.view.showFailure("申请理由不能为空!");
        } else if (desc.length() <= 4) {
            this.view.showFailure("最少输入五个字哦！");
        } else if (desc.length() > 200) {
            this.view.showFailure("最多输入两百个字哦！");
        } else {
            // doOnError shows the failure message before the error goes on to the subscriber made
            // by createSubscriber.
            addSubscription(ApiManager.getInstance().applyDelay(orderId, desc).doOnError(DelayApplyErrorAction.create(this)).subscribe(createSubscriber(DelayApplyAction.create(this))));
        }
    }

    void onApplyError(Throwable throwable) {
        this.view.showFailure("提交失败！");
    }

    void onApplySuccess(DelayApplyResponse response) {
        this.view.onFinish();
    }
}
