package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Event object carrying one public isHidden flag, set by its single constructor.
 */
public class H5ToHiddenTabEvent extends BaseModel {

    public boolean isHidden = false;

    public H5ToHiddenTabEvent(boolean isHidden) {
        this.isHidden = isHidden;
    }

}
