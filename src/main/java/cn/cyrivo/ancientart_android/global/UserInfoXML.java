/*
 * Stores the signed-in user's profile, account figures, tokens and notification switches in one
 * private SharedPreferences file, one key per value. getInstance creates the single instance on
 * first use, opening the file with that call's context, and on every call fetches a new Editor
 * into the shared static editor. The instance can only be obtained through getInstance, so the
 * editor is always set before a setter runs. Each setter writes one key and commits at once, and
 * each getter reads the file directly, returning a default when the key is absent.
 */
package cn.cyrivo.ancientart_android.global;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class UserInfoXML extends BaseModel {


    /**
     * Built once, so contexts passed to later getInstance calls are not used to open the file.
     */
    private static UserInfoXML mPreferenceUtils;/*user information<sp>handler*/
    private static SharedPreferences mSharedPreferences;/*user information<sp>*/
    /**
     * Replaced with a new Editor on every getInstance call; all setters write through whichever
     * editor was fetched last.
     */
    private static SharedPreferences.Editor editor;
    /**
     * File name, opened with MODE_PRIVATE; each field below is a key inside it.
     */
    private String PREFERENCE_NAME = "USER_INFO";                            //user information key

    private String MEMBER_ID = "memberId";
    private String MEMBER_NAME = "memberName";
    private String NICK_NAME = "nickname";                          //昵称
    private String SEX_TYPE = "";                              //性别
    private String PORTRAIT_URL = "portraitUrl";                         //用户头像
    private String MOBILE = "mobile";
    private String SIGNATURE = "signature";                         //个性签名
    private String BALANCE = "balance";
    private String AMOUNT_PASSWORD = "amountPassWord";
    private String FREEZE_AMOUNT = "freezeAmount";
    private String GRADE = "grade";
    private String INTEGRATION = "integration";
    private String INTEGRATION_NEXT = "integrationNext";
    private String JOB = "job";                                //职业
    private String IF_SET_AMOUNT_PASSWORD = "ifSetamountPassWord";
    private String TOKEN = "token";                         //用户token
    private String DEVICE_ID = "deviceId";
    private String PASSWORD = "password";                        //用户密码
    private String PASSWORD_MD5 = "passwordMd5";                     //用户密码MD5
    private String RY_TOKEN = "ry_token";                     //RY token
    private String All_AMOUNT = "AllAmounts";                     //个人总收益
    private String IF_RONG_ONLINE = "ifRongOnline";
    private String GETUI_CID = "getui_cid";                     //getui_cid
    private String REDPACKETAMOUNT="redpacket_amo";              //红包暂存款
    private String AGENTPHONE="agent_phone";              //经纪人电话
    private String ORDER_REMINDER="order_reminder";              //订单状态变化提醒开关
    private String COUPONS_MSG="coupons_msg";

    /**
     * Sets the static preferences field, so the file opened by the first instance serves every
     * later caller.
     */
    private UserInfoXML(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the singleton, creating it on first use; the editor is refreshed on every call, even
     * when the instance already exists.
     */
    public static UserInfoXML getInstance(Context context) {

        if (mPreferenceUtils == null) {
            mPreferenceUtils = new UserInfoXML(context);
        }
        editor = mSharedPreferences.edit();
        return mPreferenceUtils;
    }

    /**
     * Returns the shared editor after making sure it is set; anything written through it directly
     * needs its own commit or apply to be saved.
     */
    public static SharedPreferences.Editor getSharedEditor(Context context) {
        getInstance(context);
        return editor;
    }

    /**
     * 订单状态变化提醒开关
     * @param ifChecked 是否选中
     */
    public void setOrderReminder(boolean ifChecked) {
        // commit writes synchronously, and its boolean result is ignored in this setter and in all
        // the others.
        editor.putBoolean(ORDER_REMINDER, ifChecked);
        editor.commit();
    }

    public Boolean getOrderReminder() {
        // Defaults to true, so order-status reminders count as on until one is stored as false.
        return mSharedPreferences.getBoolean(ORDER_REMINDER, true);
    }

    /**
     * 优惠消息提醒开关
     * @param ifChecked 是否选中
     */
    public void setCoupons(boolean ifChecked) {
        editor.putBoolean(COUPONS_MSG, ifChecked);
        editor.commit();
    }

    public boolean getCoupons() {
        // Defaults to true, the same as the order reminder switch.
        return mSharedPreferences.getBoolean(COUPONS_MSG, true);
    }

    //用户ID
    public long getMemberId() {
        // Returns 0 when no member ID has been stored.
        return mSharedPreferences.getLong(MEMBER_ID, 0);
    }

    public void setMemberId(long memberId) {
        editor.putLong(MEMBER_ID, memberId);
        editor.commit();
    }


    //用户名
    public String getMemberName() {
        // Most string getters return an empty string when the key is missing.
        return mSharedPreferences.getString(MEMBER_NAME, "");
    }

    public void setMemberName(String memberName) {
        editor.putString(MEMBER_NAME, memberName);
        editor.commit();
    }
    //设备ID
    public String getDeviceID() {
        return mSharedPreferences.getString(DEVICE_ID, "");
    }

    public void setDeviceID(String deviceID) {
        editor.putString(DEVICE_ID, deviceID);
        editor.commit();
    }

    //密码
    public String getPassword() {
        return mSharedPreferences.getString(PASSWORD, "");
    }

    public void setPassword(String password) {
        // Stored exactly as passed in, like every other value here.
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    //密码MD5
    public void setPasswordMD5(String password) {
        editor.putString(PASSWORD_MD5, password);
        editor.commit();
    }

    public String getPasswordMD5() {
        return mSharedPreferences.getString(PASSWORD_MD5, "");
    }


    //昵称
    public String getNickName() {
        return mSharedPreferences.getString(NICK_NAME, "");
    }

    public void setNickName(String nickName) {
        editor.putString(NICK_NAME, nickName);
        editor.commit();
    }

    //性别
    public String getSexType() {
        return mSharedPreferences.getString(SEX_TYPE, "");
    }

    public void setSexType(String sexType) {
        editor.putString(SEX_TYPE, sexType);
        editor.commit();
    }

    //头像
    public String getPortraitUrl() {
        return mSharedPreferences.getString(PORTRAIT_URL, "");
    }

    public void setPortraitUrl(String portraitUrl) {
        editor.putString(PORTRAIT_URL, portraitUrl);
        editor.commit();
    }

    //手机号
    public String getMobile() {
        return mSharedPreferences.getString(MOBILE, "");
    }

    public void setMobile(String mobile) {
        editor.putString(MOBILE, mobile);
        editor.commit();
    }

    //个性签名
    public String getSignature() {
        return mSharedPreferences.getString(SIGNATURE, "");
    }

    public void setSignature(String signature) {
        editor.putString(SIGNATURE, signature);
        editor.commit();
    }

    //账户余额
    public String getBalance() {
        // Money values such as balance, frozen amount, red packet amount and total are kept as
        // strings, unchanged from what the caller passed.
        return mSharedPreferences.getString(BALANCE, "");
    }

    public void setBalance(String balance) {
        editor.putString(BALANCE, balance);
        editor.commit();
    }

    //提现密码
    public String getAmountPassword() {
        return mSharedPreferences.getString(AMOUNT_PASSWORD, "");
    }

    public void setAmountPassword(String amountPassword) {
        editor.putString(AMOUNT_PASSWORD, amountPassword);
        editor.commit();
    }

    //冻结金额
    public String getFreezeAmount() {
        return mSharedPreferences.getString(FREEZE_AMOUNT, "");
    }

    public void setFreezeAmount(String freezeAmount) {
        editor.putString(FREEZE_AMOUNT, freezeAmount);
        editor.commit();
    }

    //用户等级
    public int getGrade() {
        // Returns 0 when no grade has been stored.
        return mSharedPreferences.getInt(GRADE, 0);
    }

    public void setgrade(int grade) {
        editor.putInt(GRADE, grade);
        editor.commit();
    }

    //当前积分
    public String getIntegration() {
        // Defaults to "0" rather than the empty string most other string getters use.
        return mSharedPreferences.getString(INTEGRATION, "0");
    }

    public void setIntegration(String integration) {
        editor.putString(INTEGRATION, integration);
        editor.commit();
    }

    //下一等级要达到积分
    public String getIntegrationNext() {
        // Uses the same "0" default as getIntegration, so before anything is saved both return
        // "0".
        return mSharedPreferences.getString(INTEGRATION_NEXT, "0");
    }

    public void setIntegrationNext(String integrationNext) {
        editor.putString(INTEGRATION_NEXT, integrationNext);
        editor.commit();
    }

    //职业
    public String getJob() {
        return mSharedPreferences.getString(JOB, "");
    }

    public void setJob(String job) {
        editor.putString(JOB, job);
        editor.commit();
    }

    //是否设置提现密码
    public Boolean getIfSetAmountPassword() {
        // Returns false when the key is absent.
        return mSharedPreferences.getBoolean(IF_SET_AMOUNT_PASSWORD, false);
    }

    /**
     * Takes a Boolean; passing null throws NullPointerException when it is unboxed for putBoolean.
     */
    public void setIfSetAmountPassword(Boolean ifSet) {
        editor.putBoolean(IF_SET_AMOUNT_PASSWORD, ifSet);
        editor.commit();
    }


    //TOKEN
    public String getToken() {
        // Returns an empty string when no token has been saved.
        return mSharedPreferences.getString(TOKEN, "");
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    //RY token
    public String getRY_TOKEN() {
        // Held under its own key, separate from the token read by getToken.
        return mSharedPreferences.getString(RY_TOKEN, "");
    }

    public void setRY_TOKEN(String token) {
        editor.putString(RY_TOKEN, token);
        editor.commit();
    }

    public void setRedPacketAmount(String u_RedPacketAmount) {
        editor.putString(REDPACKETAMOUNT, u_RedPacketAmount);
        editor.commit();
    }

    public String getRedPacketAmount() {
        return mSharedPreferences.getString(REDPACKETAMOUNT, "");
    }

    public String getAllAmount() {
        return mSharedPreferences.getString(All_AMOUNT, "");
    }

    public void setAllAmount(String u_SetAmount) {
        editor.putString(All_AMOUNT, u_SetAmount);
        editor.commit();
    }


    public String getAgentPhone() {
        return mSharedPreferences.getString(AGENTPHONE, "");
    }

    //经纪人电话
    public void setAgentPhone(String phoneNumber) {
        editor.putString(AGENTPHONE, phoneNumber);
        editor.commit();
    }

    //是否登录了融云服务器
    public Boolean getIfRongOnline() {
        // Returns false until a value is stored.
        return mSharedPreferences.getBoolean(IF_RONG_ONLINE, false);
    }

    public void setIfRongOnline(Boolean ifOnline) {
        // A null argument throws NullPointerException on unboxing, the same as in
        // setIfSetAmountPassword.
        editor.putBoolean(IF_RONG_ONLINE,ifOnline);
        editor.commit();
    }


    public String getGetuiCid() {
        // Returns an empty string until setGetuiCid has stored a value.
        return mSharedPreferences.getString(GETUI_CID, "");
    }

    //getuicid
    public void setGetuiCid(String getui) {
        editor.putString(GETUI_CID, getui);
        editor.commit();
    }





}
