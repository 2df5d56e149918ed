/*
 * Response holding an entrust result code.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class CollectionEntrustResponse extends RestResponse {

    private int entrustResult;

    public CollectionEntrustResponse() {
        // Sets the default result to 1, so an instance built without arguments reports 1 until a
        // setter runs.
        this.entrustResult = 1;
    }

    public CollectionEntrustResponse(int entrustResult) {
        // Runs the no-argument constructor first, then overwrites its default with the given
        // value.
        this();
        this.entrustResult = entrustResult;
    }

    public int getEntrustResult() {
        return entrustResult;
    }

    public void setEntrustResult(int entrustResult) {
        this.entrustResult = entrustResult;
    }
}
