/*
 * Gives a named string constant for each tracked UI action, such as button taps, list refreshes,
 * dialog choices and share targets, grouped by the screen path in the comment above each one.
 * Fields of an interface are implicitly public static final, so callers use them as EventIds.NAME,
 * or by name alone in a class that implements the interface. Most values spell out their own
 * constant name, so a reported event ID can be traced back by text search. The two ABOUT_US
 * entries are the exception: their values differ from their names, so a search has to use the
 * value.
 */
package cn.cyrivo.ancientart_android.global;

/**
 * 各按钮对应的统计事件ID
 */
public interface EventIds {
    /**
     * The three ABC_ entries are the only ones with no screen-path comment, and each value equals
     * its constant name.
     */
    String ABC_CHOOSE_PRO_CITY = "ABC_CHOOSE_PRO_CITY";
    String ABC_CHOOSE_BANK = "ABC_CHOOSE_BANK";
    String ABC_COMMIT_BANK = "ABC_COMMIT_BANK";

    //我的-银行卡-添加新银行卡
    String MYBANKCARD_ADD_NEW = "MYBANKCARD_ADD_NEW";

    //我的钱包-充值
    String RECHARGE_COMMIT = "RECHARGE_COMMIT";

    //我的钱包-设置银行密码-获取验证码
    String SET_ACCOUNTPWD_GET_CODE = "SET_ACCOUNTPWD_GET_CODE";

    //我的钱包-设置银行密码-提交
    String SET_ACCOUNTPWD_COMMIT = "SET_ACCOUNTPWD_COMMIT";

    //我的钱包-提现-选择银行卡
    String WITHDRAW_CHOOSE_BANKCARD = "WITHDRAW_CHOOSE_BANKCARD";

    //我的钱包-提现-添加银行卡
    String WITHDRAW_ADD_BANKCARD = "WITHDRAW_ADD_BANKCARD";

    //我的钱包-提现-提现
    String WITHDRAW_COMMIT = "WITHDRAW_COMMIT";

    //我的钱包-提现-忘记密码
    String WITHDRAW_FORGET_PAYPWD = "WITHDRAW_FORGET_PAYPWD";

    //我的钱包-提现-全部
    String WITHDRAW_ALL = "WITHDRAW_ALL";

    //我的-设置-常见问题
    String SET_COMMON_QUESTION = "SET_COMMON_QUESTION";

    //我的-设置-意见反馈
    String SET_USER_FEEDBACK = "SET_USER_FEEDBACK";

    //我的-设置-关于我们
    String SET_ABOUT_US = "SET_ABOUT_US";

    //我的-设置-修改密码
    String SET_CHANGE_PWD = "SET_CHANGE_PWD";

    //我的-设置-退出账号
    String SET_EXIT_ACCOUNT = "SET_EXIT_ACCOUNT";

    //中标弹框-立即支付
    String BID_SUCCESS_PAYNOW = "BID_SUCCESS_PAYNOW";

    //中标弹框-推迟支付
    String BID_SUCCESS_PAYLATER= "BID_SUCCESS_PAYLATER";

    //出到多少价格弹框-取消
    String GIVEPRICE_DIALOG_CANCLE = "GIVEPRICE_DIALOG_CANCLE";

    //出到多少价格弹框-出价
    String GIVEPRICE_DIALOG_GIVE = "GIVEPRICE_DIALOG_GIVE";

    //引导页-全部功能
    String LEADING_PAGE_ALL = "LEADING_PAGE_ALL";

    //领取红包弹框-看清单
    String REDPACKAGE_DIALOG_SEE_PRLIST = "REDPACKAGE_DIALOG_SEE_PRLIST";

    //领取红包弹框-取消-第一步
    String REDPACKAGE_DIALOG_CANCLE_STEP1 = "REDPACKAGE_DIALOG_CANCLE_STEP1";

    //领取红包弹框-取消-第二步
    String REDPACKAGE_DIALOG_CANCLE_STEP2 = "REDPACKAGE_DIALOG_CANCLE_STEP2";

    //散拍详情-出价记录
    String SANCHAY_DETAIL_BIDRECORD = "SANCHAY_DETAIL_BIDRECORD";

    //关于我们-客服电话
    String ABOUT_US_SERVICE_PHONE = "ABOUT_US_10000000000";

    //完善资料-获取验证码
    String FILL_USERINFO_GETCODE = "FILL_USERINFO_GETCODE";

    //找回密码-提交
    String FIND_PWD_COMMIT = "FIND_PWD_COMMIT";

    //找回密码-获取验证码
    String FIND_PWD_GETCODE = "FIND_PWD_GETCODE";

    //找回密码-提交-第二步
    String FIND_PWD_TWO_COMMIT = "FIND_PWD_TWO_COMMIT";

    //登陆界面-提交登录
    String LOGIN_COMMIT = "LOGIN_COMMIT";

    //登陆界面-忘记密码
    String LOGIN_FORGET_PWD = "LOGIN_FORGET_PWD";

    //登陆界面-注册
    String LOGIN_REGISTER = "LOGIN_REGISTER";

    //登陆界面-返回按钮
    String LOGIN_BACK = "LOGIN_BACK";

    //登陆界面-QQ授权登陆
    String LOGIN_QQ_AUTH = "LOGIN_QQ_AUTH";

    //登陆界面-微信授权登陆
    String LOGIN_WEIXIN_AUTH = "LOGIN_WEIXIN_AUTH";

    //我的-选择优惠券
    String MY_REDPAKET = "MY_REDPAKET";

    //底部切换-主页
    String MAIN_HOME = "MAIN_HOME";

    //底部切换-关注
    String MAIN_CONCERN = "MAIN_CONCERN";

    //底部切换-消息
    String MAIN_MSG = "MAIN_MSG";

    //底部切换-我的
    String MAIN_MYCENTER = "MAIN_MYCENTER";

    //确认订单-确认支付
    String MCOMMIT_ORDER_2PAY = "MCOMMIT_ORDER_2PAY";

    //确认订单-提示信息隐藏
    String MCOMMIT_ORDER_HIDETIP="MCOMMIT_ORDER_HIDETIP";

    //支付中心-支付宝支付
    String PAYCENTER_ALIPAY = "PAYCENTER_ALIPAY";

    //支付中心-银联支付
    String PAYCENTER_UNION = "PAYCENTER_UNION";

    //支付中心-微信支付
    String PAYCENTER_WEIXIN = "PAYCENTER_WEIXIN";

    //支付方式选择弹框-余额支付等
    String PAY_DIALOG_BALANCE = "PAY_DIALOG_BALANCE";

    //支付方式选择弹框-其他方式支付
    String PAY_DIALOG_OTHER_METHOD = "PAY_DIALOG_OTHER_METHOD";

    //提示类弹框-取消
    String PROTOCOL_DIALOG_CANCLE = "PROTOCOL_DIALOG_CANCLE";

    //提示类弹框-确定
    String PROTOCOL_DIALOG_OK = "PROTOCOL_DIALOG_OK";

    //注册-提交注册
    String REGISTER_COMMIT = "REGISTER_COMMIT";

    //注册-获取验证码
    String REGISTER_GETCODE = "REGISTER_GETCODE";

    //散拍详情-简介
    String SANCHAY_DETAIL_INTRO = "SANCHAY_DETAIL_INTRO";

    //散拍详情-拍卖规则
    String SANCHAY_DETAIL_AUCTION_RULE = "SANCHAY_DETAIL_AUCTION_RULE";

    //散拍详情-口碑评论
    String SANCHAY_DETAIL_COMMENT = "SANCHAY_DETAIL_COMMENT";

    //散拍详情-商品分享
    String SANCHAY_DETAIL_SHARE = "SANCHAY_DETAIL_SHARE";

    //散拍详情-关注
    String SANCHAY_DETAIL_CONCERN = "SANCHAY_DETAIL_CONCERN";

    //散拍详情-点赞
    String SANCHAY_DETAIL_PRAISE = "SANCHAY_DETAIL_PRAISE";

    //散拍详情-出价按钮
    String SANCHAY_DETAIL_COMMIT_ORDER = "SANCHAY_DETAIL_COMMIT_ORDER";

    //散拍聊天-发送消息-文字消息
    String SP_SEND_NORMALMSG = "SP_SEND_NORMALMSG";

    //散拍聊天-发送消息-出价
    String SP_GIVEPRICE = "SP_GIVEPRICE";

    //散拍聊天-发送消息-其它
    String SP_SEND_OTHERMSG = "SP_SEND_OTHERMSG";

    //散拍聊天-出价框-随机
    String SP_GIVEPRICE_RANDOM = "SP_GIVEPRICE_RANDOM";

    //散拍聊天-出价框-增加一档
    String SP_GIVEPRICE_ADD="SP_GIVEPRICE_ADD";

    //散拍聊天-出价框-异议
    String SP_GIVEPRICE_DISPUTE="SP_GIVEPRICE_DISPUTE";

    //散拍聊天-发送消息-图片消息
    String SP_SEND_IAMGEMSG = "SP_SEND_IAMGEMSG";

    //散拍聊天-发送消息-语音
    String SP_SEND_VOICE = "SP_SEND_VOICE";

    //散拍聊天-发送消息-展开消息区域
    String SP_EXPAND_MSGAREA = "SP_EXPAND_MSGAREA";

    //散拍聊天-发送消息-发送表情
    String SP_SEND_EMOJMSG = "SP_SEND_EMOJMSG";

    //散拍聊天-发送消息-点击指针式消息
    String SP_CLICKTO_POINTMSG = "SP_CLICKTO_POINTMSG";

    //选择地址-管理地址
    String CHOOSE_ADDR_2MANAGER = "CHOOSE_ADDR_2MANAGER";

    //确认订单-支付
    String COMMIT_ORDER_2PAY = "COMMIT_ORDER_2PAY";

    //确认订单-隐藏提示
    String COMMIT_ORDER_HIDE_TIPMSG="COMMIT_ORDER_HIDE_TIPMSG";

    //确认订单-选择地址项
    String COMMIT_ORDER_CHOOSE_ADDR = "COMMIT_ORDER_CHOOSE_ADDR";

    //确认订单-联系客服
    String COMMIT_ORDER_CONTACT_SERVICE = "COMMIT_ORDER_CONTACT_SERVICE";

    //确认订单-散拍详情
    String COMMIT_ORDER_SANCHAY_DETAIL = "COMMIT_ORDER_SANCHAY_DETAIL";

    //确认订单-申请延期付款
    String COMMIT_ORDER_APPLY_DELAYPAY = "COMMIT_ORDER_APPLY_DELAYPAY";

    //完善资料-提交
    String FILL_USERINFO_COMMIT = "FILL_USERINFO_COMMIT";

    //关于我们-部门电话
    String ABOUT_US_DEPT_PHONE = "ABOUT_US_10000000001";

    //分享到qq空间
    String SHARE_QZONE = "SHARE_QZONE";

    //分享到qq好友
    String SHARE_QQ = "SHARE_QQ";

    //分享到好友
    String SHARE_ZHANGXIONG_FRIEND = "SHARE_ZHANGXIONG_FRIEND";

    //分享到聊天
    String SHARE_ZHANGXIONG_CHAT = "SHARE_ZHANGXIONG_CHAT";

    //分享到微博
    String SHARE_WEIBO = "SHARE_WEIBO";

    //关闭分享
    String SHARE_CLOSE = "SHARE_CLOSE";

    //订单列表-刷新
    String SINGLE_ORDERLIST_LV_HEADER_REFRESH = "SINGLE_ORDERLIST_LV_HEADER_REFRESH";

    //订单列表-加载更多
    String SINGLE_ORDERLIST_LV_FOOTER_REFRESH = "SINGLE_ORDERLIST_LV_FOOTER_REFRESH";

    //订单列表-进入详情
    String SINGLE_ORDERLIST_LVITEM = "SINGLE_ORDERLIST_LVITEM";

    //图片查看-双击
    String LARGE_PICTURE_CLICK_TWICE = "LARGE_PICTURE_CLICK_TWICE";

    //图片查看-滑动到某项
    String LARGE_PICTURE_ITEM_SELECTED = "LARGE_PICTURE_ITEM_SELECTED";

    //主页-查看更多散拍
    String SP_SEE_SANCHAY_LIST = "SP_SEE_SANCHAY_LIST";

    //散拍聊天-聊天界面点击查看大图
    String SP_CHATLV_IMAGE_MSG = "SP_CHATLV_IMAGE_MSG";

    //散拍聊天-聊天界面点击查看大图
    String SP_CHATLV_IMAGE_RMSG="SP_CHATLV_IMAGE_RMSG";

    //散拍聊天-聊天界面-点击认筹令
    String SP_CHATLV_RP_MSG = "SP_CHATLV_RP_MSG";

    //散拍聊天-聊天界面-点击语音
    String SP_CHATLV_VOICE_MSG = "SP_CHATLV_VOICE_MSG";

    //选择地址-地址列表项
    String CHOOSE_ADDR_LVITEM="CHOOSE_ADDR_LVITEM";

    //确认订单-商品列表项-ToSanchay详情
    String MCOMMIT_ORDER_LVITEM_2SANCHAY_DETAIL = "MCOMMIT_ORDER_LVITEM_2SANCHAY_DETAIL";

    //确认订单-收货地址选择
    String MCOMMIT_ORDER_LV_CHOOSE_ADDR = "MCOMMIT_ORDER_LV_CHOOSE_ADDR";

    //确认订单-选择自提
    String MCOMMIT_ORDER_CHOOSE_SELFFETCH="MCOMMIT_ORDER_CHOOSE_SELFFETCH";

    //确认订单-选择配送
    String MCOMMIT_ORDER_CHOOSE_DELIVER="MCOMMIT_ORDER_CHOOSE_DELIVER";

    //确认订单-联系客服
    String MCOMMIT_ORDER_CONTACT_SERVICE ="MCOMMIT_ORDER_CONTACT_SERVICE";

    //预展列表-刷新
    String PREEXHIBITION_LIST_HEADER_REFRESH="PREEXHIBITION_LIST_HEADER_REFRESH";

    //预展列表-项-进入详情
    String PREEXHIBITION_LIST_LVITEM_SANCHAY_DETAIL="PREEXHIBITION_LIST_LVITEM_SANCHAY_DETAIL";

    //搜索-搜索列表项点击-预展
    String SEARCH_LVITEM_SANCHAY_DETAIL = "SEARCH_LVITEM_SANCHAY_DETAIL";

    //确认订单-收货地址选择
    String MCOMMIT_ORDER_LV_CHOOSE_ADDR_2="MCOMMIT_ORDER_LV_CHOOSE_ADDR";

    //搜索-取消
    String SEARCH_CANCLE = "SEARCH_CANCLE";

    //搜索-历史记录
    String SEARCH_HISTORY = "SEARCH_HISTORY";

    //版本更新弹框-立即更新
    String VERSION_UPDATE_DIALOG_UPDATENOW = "VERSION_UPDATE_DIALOG_UPDATENOW";

    //版本更新弹框-后台下载
    String VERSION_UPDATE_DIALOG_LOAD_BACKGROUND = "VERSION_UPDATE_DIALOG_LOAD_BACKGROUND";

    //版本更新弹框-取消
    String VERSION_UPDATE_DIALOG_CANCLE = "VERSION_UPDATE_DIALOG_CANCLE";

    //地址管理-项-编辑地址
    String ADDR_MANAGE_LVITEM_EDITADDR = "ADDR_MANAGE_LVITEM_EDITADDR";

    //地址管理-项-设置默认
    String ADDR_MANAGE_LVITEM_SETDEFAULT = "ADDR_MANAGE_LVITEM_SETDEFAULT";

    //地址管理-项-删除
    String ADDR_MANAGE_LVITEM_DELETE = "ADDR_MANAGE_LVITEM_DELETE";

    //藏品订单-筛选
    String ALL_ORDER_FILTER = "ALL_ORDER_FILTER";

    //藏品订单-项
    String ALL_ORDER_LVITEM = "ALL_ORDER_LVITEM";

    //藏品订单-刷新
    String ALL_ORDER_LV_HEADER_REFRESH = "ALL_ORDER_LV_HEADER_REFRESH";

    //藏品订单-加载
    String ALL_ORDER_LV_FOOTER_REFRESH = "ALL_ORDER_LV_FOOTER_REFRESH";

    //选择银行卡-项
    String CHHOSE_BANKCARD_LVITEM = "CHHOSE_BANKCARD_LVITEM";

    //编辑地址-保存
    String EDIT_ADDR_SAVE = "EDIT_ADDR_SAVE";

    //我的银行卡-项-删除
    String MYBANKCARD_LVITEM_DELETE = "MYBANKCARD_LVITEM_DELETE";

    //我的银行卡-项
    String MYBANKCARD_LVITEM = "MYBANKCARD_LVITEM";

    //我的资料-保存
    String MYDATA_SAVE = "MYDATA_SAVE";

    //支付订单列表-刷新-项-进入详情
    String PAY_ORDER_LIST_LVITEM_2DETAIL = "PAY_ORDER_LIST_LVITEM_2DETAIL";

    //支付订单列表-刷新-项-追加拍品
    String PAY_ORDER_LIST_LVITEM_ADD = "PAY_ORDER_LIST_LVITEM_ADD";

    //支付订单列表-刷新
    String PAY_ORDER_LIST_HEADER_REFRESH = "PAY_ORDER_LIST_HEADER_REFRESH";

    //支付订单列表-增加
    String PAY_ORDER_LIST_FOOTER_REFRESH = "PAY_ORDER_LIST_FOOTER_REFRESH";

    //充值记录-刷新
    String RECHARGE_RECORD_HEADER_REFRESH = "RECHARGE_RECORD_HEADER_REFRESH";

    //充值记录-增加
    String RECHARGE_RECORD_FOOTER_REFRESH = "RECHARGE_RECORD_FOOTER_REFRESH";

    //藏品订单-分享得优惠券-短信
    String SHARE_SMS="SHARE_SMS";

    //藏品订单-分享得优惠券-微信朋友圈
    String SHARE_WECHAT_CIRCLE="SHARE_WECHAT_CIRCLE";

    //藏品订单-分享得优惠券-微信
    String SHARE_WECHAT="SHARE_WECHAT";

    //银元-充值记录
    String AB_RECHARGE_RECORD="AB_RECHARGE_RECORD";

    //搜索-列表项-查看详情
    String SEARCH_LVITEM_SEE_DETAIL="SEARCH_LVITEM_SEE_DETAIL";

    //搜索-列表项-左箭头
    String SEARCH_LVITEM_LEFT_ARROW="SEARCH_LVITEM_LEFT_ARROW";

    //搜索-列表项-右箭头
    String SEARCH_LVITEM_RIGHT_ARROW="SEARCH_LVITEM_RIGHT_ARROW";

    //搜索-列表-刷新
    String SEARCH_LV_HEADER_REFRESH="SEARCH_LV_HEADER_REFRESH";

    //搜索-列表-增加
    String SEARCH_FOOTER_REFRESH="SEARCH_FOOTER_REFRESH";

    //预展列表-分享
    String PREEXHIBITION_LIST_SHARE="PREEXHIBITION_LIST_SHARE";

    //散拍列表-分享
    String SP_LIST_SHARE="SP_LIST_SHARE";

    //我的模块功能 - 银元余额-银元充值
    String AB_RECHARGE = "AB_RECHARGE";

    //我的模块功能 - 银元余额-银元提现
    String AB_WITHDRAW = "AB_WITHDRAW";

    //地址管理-新增地址
    String ADDR_MANAGE_CREATE_NEW = "ADDR_MANAGE_CREATE_NEW";

    //申请延期付款-提交
    String APPLY_DELAY_PAY_COMMIT = "APPLY_DELAY_PAY_COMMIT";

    //修改账号密码-忘记
    String CHANGE_ACCOUNT_PWD_FORGET = "CHANGE_ACCOUNT_PWD_FORGET";

    //修改账号密码-提交
    String CHANGE_ACCOUNT_PWD_COMMIT = "CHANGE_ACCOUNT_PWD_COMMIT";

    //修改登录密码-提交
    String CHANGE_PWD_COMMIT = "CHANGE_PWD_COMMIT";

    //创建地址-保存
    String CREATE_ADDR_COMMIT = "CREATE_ADDR_COMMIT";

    //创建地址-设置默认地址
    String CREATE_ADDR_SETDEFAULT = "CREATE_ADDR_SETDEFAULT";

    //编辑银行卡-第二部获取验证码
    String EDIT_BANKCARD_TWO_GETCODE = "EDIT_BANKCARD_TWO_GETCODE";

    //编辑银行卡-第二部-提交
    String EDIT_BANKCARD_TWO_COMMIT = "EDIT_BANKCARD_TWO_COMMIT";

    //忘记支付密码第一步-获取验证码
    String FORGET_PAYPWD_ONE_GETCODE = "FORGET_PAYPWD_ONE_GETCODE";

    //忘记支付密码第一步-提交
    String FORGET_PAYPWD_ONE_COMMIT = "FORGET_PAYPWD_ONE_COMMIT";

    //忘记支付密码第二步-提交
    String FORGET_PAYPWD_TWO_COMMIT = "FORGET_PAYPWD_TWO_COMMIT";

    //我的资料-选择头像
    String MYDATA_CHOOSE_HEADICON = "MYDATA_CHOOSE_HEADICON";

    //我的资料-设置支付密码
    String MYDATA_SET_ACCOUNT_PWD = "MYDATA_SET_ACCOUNT_PWD";

    //我的资料-修改登录密码
    String MYDATA_SET_LOGIN_PWD = "MYDATA_SET_LOGIN_PWD";

    //藏品订单列表-项-确认收货
    String ORDER_DETAIL_CINFIRM_RECEIVE = "ORDER_DETAIL_CINFIRM_RECEIVE";

    //藏品订单列表-项-联系客服
    String ORDER_DETAIL_CONTACT_SERVICE = "ORDER_DETAIL_CONTACT_SERVICE";

    //藏品订单列表-项-散拍详情
    String ORDER_DETAIL_SANCHAY_DETAIL = "ORDER_DETAIL_SANCHAY_DETAIL";

    //支付订单列表-立即合并全部
    String PAY_ORDER_LIST_MERGEALL = "PAY_ORDER_LIST_MERGEALL";

    //支付订单列表-提交订单
    String PAY_ORDER_LIST_COMMIT = "PAY_ORDER_LIST_COMMIT";

    //意见反馈-提交
    String FEEDBACK_COMMIT = "FEEDBACK_COMMIT";

}
