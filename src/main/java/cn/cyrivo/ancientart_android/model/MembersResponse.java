/*
 * Maps a response whose JSON "data" object holds a member's points total, member id and list of
 * points records. The outer class only stores the Data reference. Data carries the values, each
 * bound to its JSON key by @SerializedName, and its list elements are Members objects.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembersResponse extends RestResponse {

    @SerializedName("data")
    public Data data;


    public MembersResponse(Data data) {
        // Delegates to the empty constructor before storing data, so base-class setup runs first.
        this();
        this.data = data;
    }
    public MembersResponse() {
     
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so building one in code needs an enclosing instance, as in
     * response.new Data(...). Its integralList field is public as well as reachable through the
     * accessors, and both routes share the same list reference.
     */
    public class Data {

        public Data() {
        }

        public Data(int integral, String memberId, List<Members> integralList) {
            this.integral = integral;
            this.memberId = memberId;
            this.integralList = integralList;
        }

        /**
         *积分
         */
        @SerializedName("integral")
        private int integral;
        /**
         *会员账号
         */
        @SerializedName("memberId")
        private String memberId;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public List<Members> getIntegralList() {
            return integralList;
        }

        public void setIntegralList(List<Members> integralList) {
            this.integralList = integralList;
        }

        /**
         *积分列表
         */
        @SerializedName("integralList")
        public List<Members> integralList;
    }

}
