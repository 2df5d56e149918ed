/*
 * Describes one bank card by its own id, the owning member and bank ids, the bank's name and icon,
 * and the tail number. It can be built empty and filled by setters, or filled in one call through
 * the six-argument constructor.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class BankCardVo extends BaseModel {

    private long bankCardId;
    private long memberId;
    private long bankId;
    private String bankName;
    private String bankIcon;
    /**
     * Kept as a String, so leading zeros in the tail number are preserved.
     */
    private String tailNumber;


    /**
     * Leaves the ids at 0 and the strings null until setters run.
     */
    public BankCardVo() {
    }

    /**
     * Argument order is bankCardId, memberId, bankId, then the three strings; the three longs
     * share a type, so swapping them still compiles.
     */
    public BankCardVo(long bankCardId, long memberId, long bankId, String bankName, String bankIcon, String tailNumber) {
        this.bankCardId = bankCardId;
        this.memberId = memberId;
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankIcon = bankIcon;
        this.tailNumber = tailNumber;
    }

    public long getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getBankId() {
        return bankId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }
}
