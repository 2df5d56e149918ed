/*
 * Represents one row of the bid list: the item's name, state text, prices, picture, time and
 * unread count. Nested lists hold bid collections, detail records and child MyBidResponse rows, so
 * a row can contain sub-rows of the same type. The type field takes ONELIST or TWOLIST to mark the
 * row's level, and expand keeps a per-row open or closed flag. Most fields are public and also
 * have accessors that touch the same state.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import java.util.List;

public class MyBidResponse extends BaseModel {

    /**
     * ONELIST (0) is the default for type, so a row counts as first-level unless setType changes
     * it. TWOLIST (1) is the only other value declared here.
     */
    public static final int ONELIST = 0;
    public static final int TWOLIST = 1;
    public List<BidCollectionVos> bidCollectionVos;
    /**
     * 逻辑键
     */
    public String bitDate;
    public String colectionName;

    /**
     * 竞拍进行中，竞拍已结束
     */
    public String colletionState;

    /**
     * 竞拍拍中
     * 不可竞拍
     * 流拍等待重拍
     * 已竞拍到
     * 竞拍未成功
     */
    public String collectionStateDecrs;

    /**
     * 逻辑键，藏品id
     */
    public String screenCollectionId;

    /**
     * 最新出价 - 我的出价 or 当前出价
     */
    public String lastBidPrice;

    /**
     * 图片地址，拍品图片
     */
    public String getColectionPicUrl;

    /**
     * 竞拍时间
     */
    public String bidTimeValue;

    /**
     * 起拍价
     */
    public String startPrice;

    /**
     * 未读次数
     */
    public String unreadCnt;

    /**
     * 是否读取过
     */
    public boolean readed;

    /**
     * 约定竞拍id
     */
    public String lastBidId;

    /**
     * 是否需要爆出约定竞拍列表
     */
    public List<ExUsrBidDetailVos> exUsrBidDetailVosList;
    /**
     * 约定竞拍信息
     */
    public List<ExUsrBidDetailVos> exUsrBidDetialVos;

    /**
     * 约定竞拍
     */
    public List<MyBidResponse> myBidResponses;
    /**
     * Defaults to ONELIST, so rows created without a type read as 0.
     */
    public int type = ONELIST;

    /**
     * Public, with accessors named isBand() and setBand. Writing the field directly and calling
     * setBand change the same value.
     */
    public boolean isBand;

    /**
     * Starts false and, unlike most fields, is private, so only isExpand and setExpand reach it.
     */
    private boolean expand = false;

    /**
     * Static accessors return the compile-time constants, giving 0 and 1.
     */
    public static int getONELIST() {
        return ONELIST;
    }

    public static int getTWOLIST() {
        return TWOLIST;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Returns exUsrBidDetialVos, which is a separate list from exUsrBidDetailVosList even though
     * both hold ExUsrBidDetailVos. Reading one never reflects writes to the other.
     */
    public List<ExUsrBidDetailVos> getExUsrBidDetialVos() {
        return exUsrBidDetialVos;
    }

    public void setExUsrBidDetialVos(List<ExUsrBidDetailVos> exUsrBidDetialVos) {
        this.exUsrBidDetialVos = exUsrBidDetialVos;
    }

    public boolean isBand() {
        return isBand;
    }

    public void setBand(boolean isBand) {
        this.isBand = isBand;
    }

    /**
     * Accessor for the second list of ExUsrBidDetailVos; it is kept apart from exUsrBidDetialVos.
     */
    public List<ExUsrBidDetailVos> getExUsrBidDetailVosList() {
        return exUsrBidDetailVosList;
    }

    public void setExUsrBidDetailVosList(List<ExUsrBidDetailVos> exUsrBidDetailVosList) {
        this.exUsrBidDetailVosList = exUsrBidDetailVosList;
    }

    /**
     * Child rows are themselves MyBidResponse objects, so code walking them must recurse or handle
     * depth.
     */
    public List<MyBidResponse> getMyBidResponses() {
        return myBidResponses;
    }

    public void setMyBidResponses(List<MyBidResponse> myBidResponses) {
        this.myBidResponses = myBidResponses;
    }

    public String getUnreadCnt() {
        return unreadCnt;
    }

    public void setUnreadCnt(String unreadCnt) {
        this.unreadCnt = unreadCnt;
    }

    public String getColectionName() {
        return colectionName;
    }

    public void setColectionName(String colectionName) {
        this.colectionName = colectionName;
    }

    public String getColletionState() {
        return colletionState;
    }

    public void setColletionState(String colletionState) {
        this.colletionState = colletionState;
    }

    public String getCollectionStateDecrs() {
        return collectionStateDecrs;
    }

    public void setCollectionStateDecrs(String collectionStateDecrs) {
        this.collectionStateDecrs = collectionStateDecrs;
    }

    /**
     * The getter and setter names repeat the leading "get" of the field getColectionPicUrl, which
     * gives getGetColectionPicUrl.
     */
    public String getGetColectionPicUrl() {
        return getColectionPicUrl;
    }

    public void setGetColectionPicUrl(String getColectionPicUrl) {
        this.getColectionPicUrl = getColectionPicUrl;
    }

    public String getLastBidPrice() {
        return lastBidPrice;
    }

    public void setLastBidPrice(String lastBidPrice) {
        this.lastBidPrice = lastBidPrice;
    }

    public String getScreenCollectionId() {
        return screenCollectionId;
    }

    public void setScreenCollectionId(String screenCollectionId) {
        this.screenCollectionId = screenCollectionId;
    }

    public String getBidTimeValue() {
        return bidTimeValue;
    }

    public void setBidTimeValue(String bidTimeValue) {
        this.bidTimeValue = bidTimeValue;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getLastBidId() {
        return lastBidId;
    }

    public void setLastBidId(String lastBidId) {
        this.lastBidId = lastBidId;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getBitDate() {
        return bitDate;
    }

    public void setBitDate(String bitDate) {
        this.bitDate = bitDate;
    }

    public List<BidCollectionVos> getBidCollectionVos() {
        return bidCollectionVos;
    }

    public void setBidCollectionVos(List<BidCollectionVos> bidCollectionVos) {
        this.bidCollectionVos = bidCollectionVos;
    }

    /**
     * A non-static inner class holding one other bidder's record with id, name, time and price as
     * strings. It is a distinct type from ExUsrBidDetailVos, the element type of the two detail
     * lists, and creating one needs an enclosing MyBidResponse.
     */
    public class ExUsrBidDetialVo {
        public String id;
        public String exceedUsrName;
        /**
         * 竞拍时间
         */
        public String bitTiem;

        /**
         * 竞拍价格
         */
        public String bitPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExceedUsrName() {
            return exceedUsrName;
        }

        public void setExceedUsrName(String exceedUsrName) {
            this.exceedUsrName = exceedUsrName;
        }

        public String getBitTiem() {
            return bitTiem;
        }

        public void setBitTiem(String bitTiem) {
            this.bitTiem = bitTiem;
        }

        public String getBitPrice() {
            return bitPrice;
        }

        public void setBitPrice(String bitPrice) {
            this.bitPrice = bitPrice;
        }
    }
}
