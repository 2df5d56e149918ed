package cn.cyrivo.ancientart_android.model;

/**
 * A chat-push message parsed for a notification; the same item as a message list row.
 */
public class MsgItemBean extends RMMsgItemBean {
}
