package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Extra of a voice message.
 */
public class VoiceMessageModel extends BaseModel {
    private String grade;

    public String getGrade() {
        return grade;
    }
}
