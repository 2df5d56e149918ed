/*
 * Response pairing a click result code with its message.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class ClickRedPackOneResponse extends RestResponse {

    /**
     * A boxed Integer that is null until set, so unboxing it into an int throws
     * NullPointerException; compare with null first.
     */
    private Integer clickCode;
    private String codeMsg;

    public Integer getClickCode() {
        return clickCode;
    }

    public void setClickCode(Integer clickCode) {
        this.clickCode = clickCode;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }
}
