package cn.cyrivo.ancientart_android.global;

/**
 * save any constant variable or method which will be used in multiple modules/business logic
 */
public class AppConstants {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * QQ空间
     */
    public static final String QZONE_PACKAGE = "com.qzone";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WEIBO_PACKAGE = "com.sina.weibo";


    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";
    public static final String QQ_APP_ID = "";
    public static final String QQ_APP_KEY = "";
    public static final String QZONE_APP_ID = "";
    public static final String QZONE_APP_KEY = "";
    public static final String WEIBO_APP_KEY = "";
    public static final String WEIBO_APP_SECRET = "";
    public static final String WEIBO_REDIRECT_URL = "";
    public static final String ORDER_APP_ID = "";
    public static final String ORDER_APP_KEY = "";
    public static final String ORDER_APP_SECRET = "";
    public static final String ORDER_SIGN_TYPE = "";
    public static final int INVALID_VALUE = -1;
    public static final int DEFAULT_TYPE = 2;
    public static final String DEFAULT_TEXT = "";
    public static String SESSION_ID = "";
    public static String CHANNEL = "";
    public static String EXTRA_INFO = "";
    public static final String ORDER_API_URL = "http://order-api.example:39618/gms/api/order/";
    public static String BASE_URL = "http://192.168.1.124";
    public static String DEFAULT_CODE = "00";
    /**
     * The base-URL setting: the backend address every API call goes to. LaunchActivity reads it
     * from the "user_url" login preference and ApiClient.resetService applies it; empty until set.
     */
    public static String userUrl = "";
    /** Which preset server the base URL was chosen from ("user_ipStyle" login preference). */
    public static String userIpStyle = "";
    /** Root of the H5 pages (FAQ and the like), a placeholder host like the other H5 addresses. */
    public static String WEB_BASE_URL = "http://www.artauction.example/app";
    /** Upload token for the image store, kept from the last members/upload-token response. */
    public static String uploadToken = "";


}
