/*
 * Read-only version record: name, code, download URL, detail text and the forced flag, all
 * strings, so versionCode needs parsing before any numeric comparison and forced needs a text
 * comparison.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 版本信息; forced is "true"/"false".
 */
public class VersionNewVo extends BaseModel {
    private String version;
    private String versionCode;
    private String downloadUrl;
    private String detail;
    private String forced;

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDetail() {
        return detail;
    }

    public String getForced() {
        return forced;
    }
}
