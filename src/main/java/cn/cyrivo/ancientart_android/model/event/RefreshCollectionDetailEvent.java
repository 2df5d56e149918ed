/*
 * Hands a collection id to Event; GeTuiPushReceiver posts it for type 5 pushes.
 */
package cn.cyrivo.ancientart_android.model.event;

/**
 * 用于刷新拍品详情
 */

public class RefreshCollectionDetailEvent extends Event {
    public RefreshCollectionDetailEvent(long collectionId) {
        super(collectionId);
    }
}
