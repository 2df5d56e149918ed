/*
 * Response carrying one boolean result in data. The field is false until set and is public, so it
 * can be read without isData.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class ConfirmCodeResponse extends RestResponse {
    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
