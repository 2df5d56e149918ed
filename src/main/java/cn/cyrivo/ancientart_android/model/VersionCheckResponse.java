/*
 * Reports whether a newer app version exists, together with its details and a grade name. The flag
 * is kept as the strings "true" and "false".
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class VersionCheckResponse extends RestResponse {
    private String gradeName;
    private String hasNewVersion;
    private VersionNewVo versionNewVo;

    /**
     * Without version details the flag starts as "false"; the other constructor sets "true"
     * together with the version object.
     */
    public VersionCheckResponse() {
        hasNewVersion = "false";
    }

    public VersionCheckResponse(VersionNewVo versionNewVo) {
        hasNewVersion = "true";
        this.versionNewVo = versionNewVo;
    }

    /**
     * gradeName has no setter in this class.
     */
    public String getGradeName() {
        return gradeName;
    }

    public String getHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(String hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public VersionNewVo getVersionNewVo() {
        return versionNewVo;
    }

    public void setVersionNewVo(VersionNewVo versionNewVo) {
        this.versionNewVo = versionNewVo;
    }

}
