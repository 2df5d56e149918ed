/*
 * Loads account amount records and red packet records for an AmountsView. Each loader sends one
 * request and maps the response to a list with a static method, wrapped in a Func1 singleton. A
 * SuccessCallback then passes the list to a show method that updates the view. The three amount
 * loaders share userId from setUserId and the paging cursor lastId from setLastId, while
 * loadRedPackets takes its cursor and page size as arguments.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.AmountsDetailUpListResponse;
import cn.cyrivo.ancientart_android.model.AmountsRedPacketDetailResponse;
import cn.cyrivo.ancientart_android.view.MemberView.AmountsView;

import java.util.List;

public class AmountsPresenter extends BasePresenter<AmountsView> {
    private String userId;
    /**
     * Starts at 0, so until setLastId is called the amount loaders send "0" as the cursor.
     */
    private long lastId = 0;

    public AmountsPresenter(AmountsView view) {
        super(view);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The argument, despite its name, is sent second; the stored userId field goes first.
     */
    public void loadFilteredAmounts(String userId) {
        addSubscription(ApiManager.getInstance().getAmountsDetailUp(this.userId, userId, String.valueOf(this.lastId)).map(AmountsDetailListMapper.instance()).subscribe(createSubscriber(AmountsListAction.create(this))));
    }

    static List mapFilteredAmounts(AmountsDetailUpListResponse response) {
        return response.getAmountsVoList();
    }

    void showFilteredAmounts(List list) {
        this.view.showAmountsDetail(list);
    }

    /**
     * Sends the same cursor text as the other amount loaders, but the list comes back through
     * AmountsVoListMapper and AmountsVoListAction.
     */
    public void loadDownAmounts(String memberId) {
        addSubscription(ApiManager.getInstance().getFrozenAmountsDetail(this.userId, memberId, String.valueOf(this.lastId)).map(AmountsVoListMapper.instance()).subscribe(createSubscriber(AmountsVoListAction.create(this))));
    }

    static List mapDownAmounts(AmountsDetailUpListResponse response) {
        return response.getAmountsVoList();
    }

    void showDownAmounts(List list) {
        this.view.showAmountsDetail(list);
    }

    public void loadRedPackets(int orderState, int lastId, int amountPageSize) {
        // the service expects a non-negative state
        orderState = Math.abs(orderState);
        addSubscription(ApiManager.getInstance().getRedPacketDetail(this.userId, orderState, lastId, amountPageSize).map(RedPacketMapper.instance()).subscribe(createSubscriber(RedPacketAction.create(this))));
    }

    static List mapRedPackets(AmountsRedPacketDetailResponse response) {
        return response.getData();
    }

    void showRedPackets(List list) {
        this.view.showRedPacketAmounts(list);
    }

    public void loadAmounts() {
        addSubscription(ApiManager.getInstance().getAmountsDetailUpAlt(this.userId, String.valueOf(this.lastId)).map(AmountsMapper.instance()).subscribe(createSubscriber(AmountsAction.create(this))));
    }

    static List mapAmounts(AmountsDetailUpListResponse response) {
        return response.getAmountsVoList();
    }

    void showAmounts(List list) {
        this.view.showAmountsDetail(list);
    }

    public void setLastId(long id) {
        this.lastId = id;
    }
}
