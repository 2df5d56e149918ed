/*
 * Carries share content (title, description, image URL and link) mapped from the JSON keys title,
 * desc, imgurl and url. toString joins the four with newlines, printing null for any field that is
 * missing.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ShareData extends BaseModel {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("imgurl")
    public String imgurl;
    @SerializedName("url")
    public String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return title + "\n" + desc + "\n" + imgurl + "\n" + url;
    }
}
