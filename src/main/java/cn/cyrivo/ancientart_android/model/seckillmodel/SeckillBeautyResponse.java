/*
 * Response model with seven string fields and plain getters and setters; since the fields are also
 * public, callers can use either. With no SerializedName annotations, Gson maps each JSON key to
 * the field of exactly the same name, so renaming a field changes which key it reads.
 */
package cn.cyrivo.ancientart_android.model.seckillmodel;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class SeckillBeautyResponse extends RestResponse {

    public String tvSeckillMaterial;//材料
    public String tvSeckillCategory;//分类
    public String tvBeautyIntro; //介绍
    /**
     * Both prices are kept as text, so no parsing or rounding happens here; a key absent from the
     * JSON leaves its field null.
     */
    public String tvDisuntPrice;//优惠价
    public String tvOrianlPrice; //原价
    public String tvSeckillStart; //开始时间
    /**
     * Filled from the JSON key imgSeckillBeauty and left null when that key is absent.
     */
    public String imgSeckillBeauty;

    public String getTvSeckillMaterial() {
        return tvSeckillMaterial;
    }

    public void setTvSeckillMaterial(String tvSeckillMaterial) {
        this.tvSeckillMaterial = tvSeckillMaterial;
    }

    public String getTvSeckillCategory() {
        return tvSeckillCategory;
    }

    public void setTvSeckillCategory(String tvSeckillCategory) {
        this.tvSeckillCategory = tvSeckillCategory;
    }

    public String getTvBeautyIntro() {
        return tvBeautyIntro;
    }

    public void setTvBeautyIntro(String tvBeautyIntro) {
        this.tvBeautyIntro = tvBeautyIntro;
    }

    public String getTvDisuntPrice() {
        return tvDisuntPrice;
    }

    public void setTvDisuntPrice(String tvDisuntPrice) {
        this.tvDisuntPrice = tvDisuntPrice;
    }

    public String getTvOrianlPrice() {
        return tvOrianlPrice;
    }

    public void setTvOrianlPrice(String tvOrianlPrice) {
        this.tvOrianlPrice = tvOrianlPrice;
    }

    public String getTvSeckillStart() {
        return tvSeckillStart;
    }

    public void setTvSeckillStart(String tvSeckillStart) {
        this.tvSeckillStart = tvSeckillStart;
    }

    public String getImgSeckillBeauty() {
        return imgSeckillBeauty;
    }

    public void setImgSeckillBeauty(String imgSeckillBeauty) {
        this.imgSeckillBeauty = imgSeckillBeauty;
    }
}
