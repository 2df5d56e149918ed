/*
 * Checks feedback text on the client and sends it through ApiManager only if it passes.
 * AdviceGiveCallback then routes the reply to onAdviceGive, which hands it to the AdviceView;
 * every rejected input only produces a view message.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.view.MemberView.AdviceView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.AdviceGiveResponse;

public class AdvicePresenter extends BasePresenter<AdviceView> {

    public AdvicePresenter(AdviceView view) {
        super(view);
    }

    public void submitAdvice(final String memberId, final String content) {

        // TextUtils.isEmpty treats both null and "" as empty, so a null content never reaches the
        // length checks below.
        if (TextUtils.isEmpty(content)) {
            view.showMessage("用户反馈内容不能为空");
        } else if (content.length() <= 4) {
            view.showMessage("最少输入五个字哦！");
        } else if (content.length() > 200) {
            view.showMessage("最多输入两百个字哦！");
        } else {

            addSubscription(
                    ApiManager.getInstance().giveAdvice(memberId, content)
                            .subscribe(createSubscriber(AdviceGiveCallback.create(this)))
            );
        }
    }

    /**
     * Package-private so that only AdviceGiveCallback in this package drives it.
     */
    void onAdviceGive(final AdviceGiveResponse response) {
        view.showAdviceGiven(response);
    }
}
