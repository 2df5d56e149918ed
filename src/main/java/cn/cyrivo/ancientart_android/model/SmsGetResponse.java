/*
 * A response carrying an SMS id as a long; the no-argument constructor leaves the id at 0 until it
 * is set.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class SmsGetResponse extends RestResponse {
    private long smsId;

    public SmsGetResponse() {

    }

    public SmsGetResponse(long smsId) {
        this.smsId = smsId;
    }

    public long getSmsId() {
        return smsId;
    }

    public void setSmsId(long smsId) {
        this.smsId = smsId;
    }
}
