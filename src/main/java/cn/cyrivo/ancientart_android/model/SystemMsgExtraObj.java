/*
 * Recognizes system message kinds by checking a type string against a fixed list of names.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class SystemMsgExtraObj extends BaseModel {
    /**
     * The recognized kinds; a match must be exact, including case.
     */
    public static String[] msgExtraEnum = {
            "msgBidsuccess",
            "msgPreHighest",
            "msgConcern",
            "msgOrderPay",
            "msgOrderSend",
            "msgOrderCancle",
            "msgWithdraw",
            "msgRedpackage",
            "msgOther",
            "comment",
            "unBlockMsg",
            "overtime",
            "blockMsg",
            "warnMsg",
            "msgUpdateHomePage",
            "msgDipute",
            "msgInviteMemberRedPackage",
            "msgRecommendRedPackage",
            "orderDelay"};

    /**
     * Scans the list in order and stops at the first equal entry. A null or unknown string matches
     * nothing and gives false.
     */
    public static boolean isSystemMsg(String msgExtra) {
        boolean isExit = false;
        for (int i = 0; i < msgExtraEnum.length; i++) {
            if (msgExtraEnum[i].equals(msgExtra)) {
                isExit = true;
                break;
            } else {
                isExit = false;
            }
        }
        return isExit;
    }
}
