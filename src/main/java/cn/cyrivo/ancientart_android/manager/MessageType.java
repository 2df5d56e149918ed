/*
 * Lists the kinds of message the app tells apart, each with a display label. fromKey maps a string
 * key to one of these constants. Lookup goes by key only and never reads the label; LEADER and
 * GIVE_PRICE share the same label.
 */
package cn.cyrivo.ancientart_android.manager;

public enum MessageType {
    SCREEN_START("场次开始"),
    SCREEN_END("场次结束"),
    LEADER("出价"),
    COUNTDOWN_START("倒计时开始"),
    COUNTDOWN_END("倒计时结束"),
    AUCTION_SUCCEED("拍品结束"),
    AUCTION_COLLECTION_DATE("竞拍成功"),
    NEXT_COLLECTION("下一件拍品"),
    MSG_VIP("普通消息"),
    SERVICE_IMAGE("图片消息"),
    SCREEN_WARN("@消息"),
    FORCE_QUITE("强制退出"),
    REFRESH("刷新"),
    PUBLIC_MESSAGE("公告"),
    BLOCK_MSG("禁言"),
    UN_BLOCK_MSG("解除禁言"),
    RED_PACKAGE("红包"),
    PC_IMAGE("主持人发送的图片"),
    MSG_ENTRUST("委托出价"),
    GIVE_PRICE("出价");

    /**
     * Set once by the constructor; fromKey never reads it.
     */
    String label;

    MessageType(String label) {
        this.label = label;
    }

    /**
     * Tests the key against each literal in turn with exact, case-sensitive matching and returns
     * null for any key it does not know. For example, "auctionEnd" gives SCREEN_END, but
     * "AuctionEnd" gives null, so callers must check for null.
     */
    public static MessageType fromKey(String key) {
        MessageType type = null;

        // Calling equals on the literal means a null key does not throw; it falls through every
        // branch and null is returned.
        if ("screenStart".equals(key)) {
            type = SCREEN_START;

        } else if ("auctionEnd".equals(key)) {
            type = SCREEN_END;

        } else if ("leader".equals(key)) {
            type = LEADER;

        } else if ("countDownStart".equals(key)) {
            type = COUNTDOWN_START;

        } else if ("countdownEnd".equals(key)) {
            type = COUNTDOWN_END;

        } else if ("auctionSucceed".equals(key)) {
            type = AUCTION_SUCCEED;

        } else if ("auctionCollectionDate".equals(key)) {
            type = AUCTION_COLLECTION_DATE;

        } else if ("nextCollection".equals(key)) {
            type = NEXT_COLLECTION;

        } else if ("msgWithVip".equals(key)) {
            type = MSG_VIP;

        } else if ("serviceimage".equals(key)) {
            type = SERVICE_IMAGE;

        } else if ("screenWarn".equals(key) ) {
            type = SCREEN_WARN;

        } else if ("forceQuit".equals(key) ) {
            type = FORCE_QUITE;

        } else if ("message".equals(key)) {
            type = PUBLIC_MESSAGE;

        } else if ("refreshScreen".equals(key)) {
            type = REFRESH;

        } else if ("blockMsg".equals(key)) {
            type = BLOCK_MSG;

        } else if ("unBlockMsg".equals(key)) {
            type = UN_BLOCK_MSG;

        } else if ("redpackage".equals(key)) {
            type = RED_PACKAGE;

        } else if ("PCImageExtra".equals(key)) {
            type = PC_IMAGE;

        } else if ("msgDipute".equals(key)) {
            type = MSG_ENTRUST;

        } else if ("giveprice".equals(key)) {
            type = GIVE_PRICE;

        }

        return type;
    }
}
