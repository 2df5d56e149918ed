/*
 * Groups the message-related server calls: each method forwards its arguments to a static
 * ApiRequest method and returns that Observable as is. The calls delete a message, mark a message
 * read, load login records by service id and page through a member's message list.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.model.DeleteResponse;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;
import cn.cyrivo.ancientart_android.model.ReadResponse;
import cn.cyrivo.ancientart_android.model.RongLoginRecordResponse;

import rx.Observable;

public class MessageManager {

    private static MessageManager instance;

    /**
     * Creates the instance under the class lock when none is held, and returns the held one on
     * later calls.
     */
    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                instance = new MessageManager();
            }
        }

        return instance;
    }

    public Observable<DeleteResponse> deleteMessage(String messageId) {
        return ApiRequest.deleteItem(messageId);
    }

    public Observable<ReadResponse> markRead(String messageId) {
        return ApiRequest.markRead(messageId);
    }

    public Observable<RongLoginRecordResponse> getRongLoginRecord(long serviceId, int currentPage) {
        return ApiRequest.getRongLoginRecord(serviceId, currentPage);
    }

    /**
     * currentPage comes before pageSize, both as ints.
     */
    public Observable<RMMsgListResponse> getMsgList(String memberId, int currentPage, int pageSize) {
        return ApiRequest.getRmMessageList(memberId, currentPage, pageSize);
    }

}
