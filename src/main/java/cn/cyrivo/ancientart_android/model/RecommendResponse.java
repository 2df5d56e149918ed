/*
 * Recommendation reply whose payload arrives as a JSON string in object. That string is parsed on
 * demand into RecommendData, which holds a list of RecommendOrderList rows.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 *  推荐红包页请求实体类
 */
public class RecommendResponse extends RestResponse{

    // 推荐数据的JSON字符串
    public String object;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    /**
     * Builds a new Gson and parses object on every call, so repeated calls return separate
     * objects; a null object string yields null.
     */
    public RecommendData getRecommendResponse() {
        RecommendData bean = new Gson().fromJson(getObject(),RecommendData.class);
        return bean;
    }

    /**
     * All amounts and counts are kept as strings, exactly as sent.
     */
    public class RecommendData{
        public String totalMoney;   //总金额
        public String applyMoney;   //写的红包
        public String memberId; //用户id
        public String scoreMoney;   //平台币
        public String recommendNum; //推荐人数
        public String recommendMoney;   //返利金额

        //红包详细列表
        public ArrayList<RecommendOrderList> recommendOrder;
    }

    public class RecommendOrderList{
        public String memberName;   //用户名
        public String orderTime;    //奖励时间
        public String orderNo;  //拍品单号
        public String rewardMoney;  //奖励红包
        public String rewardId; //用户id
        public boolean sendMoney;   //是否发放
    }
}
