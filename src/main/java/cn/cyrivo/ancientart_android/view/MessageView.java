/*
 * Contract for the message-detail screen, nested in MessageView and so inheriting BaseView. It has
 * typed callbacks for the message list, deletion, order info, a red packet and an auction check.
 * It also has a message string, two ApiException channels and a no-argument onFinish.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.base.BaseView;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.DeleteResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;
import cn.cyrivo.ancientart_android.model.ReadResponse;

import com.evlador.library.callback.ApiException;

public interface MessageView extends BaseView {
    interface MessageDetailView extends MessageView{
        void showMessageList(RMMsgListResponse response);
        void showDeleted(DeleteResponse response);
        void showOrderInfo(OrderInforResponse order);
        void showRedPackOne(ClickRedPackOneResponse response);
        void showAuctionCheck(NewAuctionDetailCheckData response);

        /**
         * Pairs the read response with an int position, like the address callbacks in MemberView.
         */
        void showRead(ReadResponse response,int position);

        void showMessage(String message);


        void onError4(ApiException e);

        void onFailure(ApiException e);

        void onFinish();
    }
}
