/*
 * One row of the account's money history. Every value except id is kept as the server's text, so
 * title, amounts and date are shown as sent.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 资金明细 row; id is the paging cursor for the next page.
 */
public class AmountsDetailVo extends BaseModel {
    private long id;
    private String title;
    private String amounts;
    private String date;
    private String detailType;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmounts() {
        return amounts;
    }

    public String getDate() {
        return date;
    }

    public String getDetailType() {
        return detailType;
    }
}
