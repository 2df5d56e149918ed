/*
 * Holds the payload of a push notification as raw strings and turns it into a screen change.
 * launch checks whether MainActivity is running: if it is, handlePushMessage routes at once; if
 * not, the app is restarted from its launcher intent with the PushResponse packed into extras for
 * later handling. handlePushMessage switches on the message type and decides from the parsed
 * screen and collection ids, login state, titleType and screeningState. It either opens a screen
 * directly or calls netNewInit, which asks the server about the screening and may chain into
 * millionsCheck. Every start passes FLAG_ACTIVITY_NEW_TASK, which Android requires when the
 * context is not an Activity.
 */
package cn.cyrivo.ancientart_android.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.DepositeRuleActivity;
import cn.cyrivo.ancientart_android.ui.mine.OrderDetailActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.LoginChecker;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ActivityStateUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.evlador.library.ui.web.WebPageParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushEntity extends BaseModel implements Serializable {
    /**
     * Kept as the raw payload string; code reads it through getScreenId, which turns it into a
     * long or -1.
     */
    @SerializedName("screenId")
    public String screenId;
    /**
     * 拍品Id String
     */
    @SerializedName("collectionId")
    public String collectionId;
    /**
     * 标题 String
     */
    @SerializedName("title")
    public String title;
    /**
     * 消息内容 String
     */
    @SerializedName("msg")
    public String msg;
    /**
     * 链接URL String
     */
    @SerializedName("url")
    public String url;
    /**
     * 发送方用户Id String
     */
    @SerializedName("fromMemberId")
    public String fromMemberId;
    /**
     * 接收方用户Id String
     */
    @SerializedName("toMemberId")
    public String toMemberId;
    /**
     * 订单Id String
     */
    @SerializedName("orderId")
    public String orderId;
    /**
     * 拍卖详情里标题的标识
     */
    @SerializedName("titleType")
    public String titleType;
    /**
     * 拍卖详情里标识专辑进行状态1：进行中，2：已结束
     */
    @SerializedName("screeningState")
    public String screeningState;


    /**
     * Set to true only in netNewInit's errCode 4 branch for type 2; nothing else here changes it.
     */
    private boolean isMillions = false;

    /**
     * Parses screenId into a long, using -1 when the string is null, empty or not a valid long;
     * for example "305" gives 305 and "30a" gives -1, because the parse exception is swallowed and
     * the initial -1 is returned.
     */
    public long getScreenId() {
        long screenId = -1;
        try {
            if (!TextUtils.isEmpty(this.screenId)) {
                screenId = Long.parseLong(this.screenId);
            }
        } catch (Exception e) {

        }
        return screenId;
    }

    /**
     * Same rule as getScreenId, applied to collectionId: a missing or unparseable value comes back
     * as -1, and callers pass it on unchecked to the screens they open.
     */
    public long getCollectionId() {
        long collectionId = -1;
        try {
            if (!TextUtils.isEmpty(this.collectionId)) {
                collectionId = Long.parseLong(this.collectionId);
            }
        } catch (Exception e) {

        }
        return collectionId;
    }


    /**
     * Entry point for a tapped push. With MainActivity running, routing happens right away;
     * otherwise nothing is routed here and the data travels with the relaunch intent.
     */
    public void launch(Context context, PushResponse message) {
        if (ActivityStateUtil.isActivityRunning(context, MainActivity.class))   //判断mainActivity是否在运行，在，聚跳转
        {
            handlePushMessage(context, message);
        } else {
            // Fetches this package's launcher intent and sets NEW_TASK with RESET_TASK_IF_NEEDED,
            // so the app starts from its launcher entry even when called from a non-Activity
            // context.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("cn.cyrivo.ancientart_android");  //加上传递过来的值，重新启动mainacitivity
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//mainActivity不在，重启app
            Bundle mBundle = new Bundle();
            // The whole PushResponse is stored as a Serializable under "message", inside the
            // bundle extra "RECEIVABLES_BUNDLE". The started activity must read these two keys to
            // route the push, since launch does not call handlePushMessage on this path.
            mBundle.putSerializable("message", message);
            launchIntent.putExtra("RECEIVABLES_BUNDLE", mBundle);
            context.startActivity(launchIntent);

        }
    }

    /**
     * Routes on message.getType(), while the id fields come from this entity, not from the
     * message. Types 1 to 5 and 8 to 10 are handled; any other value does nothing, including the 0
     * that getType returns for a missing or non-numeric type.
     */
    public void handlePushMessage(final Context context, PushResponse message) {
        // Both ids are parsed once up front; a missing id is -1 and is passed through as is, for
        // example to SpecialPerformanceActivity.buildArgs.
        long screenId = getScreenId();
        long collectionId = getCollectionId();
        switch (message.getType()) {
            // Types 1, 4 and 5 share one target: the special performance screen for this screening
            // and collection.
            case 1:
            case 4:
            case 5:
                ActivityNavigator.startActivity(context, SpecialPerformanceActivity.class,
                        SpecialPerformanceActivity.buildArgs(screenId, collectionId), Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            // Order pushes pass the raw orderId string, so the -1 sentinel of the parsed ids does
            // not apply here.
            case 2:
                ActivityNavigator.startActivity(context, OrderDetailActivity.class,
                        OrderDetailActivity.createArguments(orderId), Intent.FLAG_ACTIVITY_NEW_TASK);
                Logger.log("hellosdfa", "sdf");
                break;
            // A non-empty url opens it in WebActivity, with an empty title and true as the third
            // WebPageParams argument. Without a url the push falls back to the same screen as
            // types 1, 4 and 5.
            case 3:
                //打开连接
                if (!TextUtils.isEmpty(url)) {
                    WebPageParams params = new WebPageParams(url, "", true);
                    ActivityNavigator.startActivity(context, WebActivity.class,
                            WebActivity.createArguments(params), Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    ActivityNavigator.startActivity(context, SpecialPerformanceActivity.class,
                            SpecialPerformanceActivity.buildArgs(screenId, collectionId), Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                break;
            case 8:
                //打开首页界面
                Logger.log("MyGetui", "helloGetui----8");
                // The foreground check only logs; MainActivity is started in either case.
                if (!AppHelper.isAppInForeground(context)) {
                    Logger.log("loting", "true");
                }
                ActivityNavigator.startActivity(context, MainActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            // Type 9. For titleType "2" or "4", a logged-out user goes to login and a logged-in
            // one goes through netNewInit with type 1. Any other titleType is routed on
            // screeningState: "1" opens the pre-exhibit list in mode 1 whether or not the user is
            // logged in. "2" opens login when logged out and the special performance screen when
            // logged in. Other screeningState values open nothing. Example: titleType "3",
            // screeningState "2", logged out gives a toast and then LoginActivity.
            case 9:
                //开拍提醒
                Logger.log("MyGetui", "helloGetui----9");
                if (titleType.equals("2")) {
                    //倒计时中
                    if (!LoginChecker.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        netNewInit(context, screenId, 1);
                    }

                } else if (titleType.equals("4")) {
                    //返回预展列表
                    if (!LoginChecker.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        netNewInit(context, screenId, 1);
                    }

                } else {
                    //开拍中
                    if (!LoginChecker.isLoggedIn(context)) {
                        // The toast is shown in every logged-out case of this branch, even when
                        // screeningState matches neither value and no screen opens.
                        ToastUtil.showShort(context, "您尚未登录，请登录");
                        if (screeningState.equals("1")) {
                            //进行中打预展

                            ActivityNavigator.startActivity(context, PreExhibitListActivity.class,
                                    PreExhibitListActivity.buildArguments(screenId, 1), Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else if (screeningState.equals("2")) {
                            //已结束。打登录
                            ActivityNavigator.startActivity(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    } else {
                        if (screeningState.equals("1")) {
                            //进行中打预展
                            ActivityNavigator.startActivity(context, PreExhibitListActivity.class,
                                    PreExhibitListActivity.buildArguments(screenId, 1), Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else if (screeningState.equals("2")) {
                            //已结束
                            ActivityNavigator.startActivity(context, SpecialPerformanceActivity.class,
                                    SpecialPerformanceActivity.buildArgs(screenId, collectionId), Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    }

                }
                break;
            // Type 10. For titleType "2" or "4", a logged-in user goes through netNewInit with
            // type 2. Any other titleType opens the collection detail directly, with -1 for the
            // other two createBundle arguments. Logged-out users go to login in all three
            // branches.
            case 10:
                //万元
                Logger.log("MyGetui", "helloGetui----10");
                if (titleType.equals("2")) {
                    //倒计时中
                    if (!LoginChecker.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        netNewInit(context, screenId, 2);
                        Logger.log("Millions", "------BBBBBBB-----");
                    }
                } else if (titleType.equals("4")) {
                    //返回预展列表
                    if (!LoginChecker.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        netNewInit(context, screenId, 2);
                        Logger.log("Millions", "------BBBBBBB-----");
                    }
                } else {
                    if (!LoginChecker.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // Long.valueOf boxes the parsed id, so a missing collection id still
                        // arrives as -1.
                        ActivityNavigator.startActivity(context, CollectionDetailActivity.class,
                                CollectionDetailActivity.createBundle(-1, Long.valueOf(collectionId), -1), Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Calls getMillionPermission for the stored member id and routes on the response code. "-1"
     * opens the real-name verification web page, "0" opens MainActivity with a bundle built from 1
     * and the server message, and "1" opens the collection detail. Any other code, and any error,
     * only logs.
     */
    private void millionsCheck(final Context context) {
        final UserInfoXML userInfoXML = UserInfoXML.getInstance(context);
        // Shows a loading dialog with an empty title that outside touches cannot cancel.
        final LoaderProgressDialog lpd = LoaderProgressDialog.show(context);
        lpd.setCanceledOnTouchOutside(false);
        lpd.setTitleText("");
        ApiRequestManager.getInstance().getMillionPermission(userInfoXML.getMemberId()).subscribe(new ResultSubscriber<MillionPermissionResponse>() {
            @Override
            public void onPrepare() {
                Logger.log("data=", "--------tetetet------prepare-----");
            }

            @Override
            public void onError(ApiException e) {
                Logger.log("data=", "--------tetetet-------error----");
            }

            @Override
            public void onSuccess(MillionPermissionResponse millionPermissionResponse) {

                Logger.log("data=", "--------tetetet-------success----");
                // Codes are compared as strings with the literal first, so a null code matches no
                // branch.
                if ("-1".equals(millionPermissionResponse.getCode())) {
                    //实名认证
                    WebPageParams params = new WebPageParams("http://www.auction.example/app/headerPage/checkMember.html", "", false);
                    ActivityNavigator.startActivity(context, WebActivity.class,
                            WebActivity.createArguments(params), Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("0".equals(millionPermissionResponse.getCode())) {
                    //未开始
                    ActivityNavigator.startActivity(context, MainActivity.class,
                            MainActivity.newMillionsBundle(1,
                                    millionPermissionResponse.getMessage()), Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("1".equals(millionPermissionResponse.getCode())) {
                    ActivityNavigator.startActivity(context, CollectionDetailActivity.class,
                            CollectionDetailActivity.createBundle(-1, Long.valueOf(collectionId), -1), Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }

        });
    }

    /**
     * 专拍接口
     *
     * @param context
     * @param screenId
     * @param type     1:开拍提醒  2：万元
     */
    private void netNewInit(Context context, long screenId, int type) {
        // The anonymous subscriber below reads these final copies of context, type and screenId.
        final Context finalContext = context;
        if (finalContext == null) {
            Logger.error("finalContext为空");
        }
        final int finalType = type;
        final long finalScreenId = screenId;
        UserInfoXML userInfoXML = UserInfoXML.getInstance(finalContext);
        // Requests the screening check for screenId with the stored token and keeps only the data
        // part of the reply. Routing happens in onSuccess; onError just toasts the exception
        // message.
        ApiRequestManager.getInstance().getNewAuctionDetailCheck(screenId, userInfoXML.getToken())
                .map(it -> it.getData())
                .subscribe(new ResultSubscriber<NewAuctionDetailCheckData>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccess(NewAuctionDetailCheckData newAuctionDetailCheckData) {
                        // A null data body, or a code other than 0 or 1, opens nothing.
                        if (newAuctionDetailCheckData != null) {
                            // Code 0: type 2 opens the collection detail, and any other type opens
                            // the special performance screen with the screen id alone, without a
                            // collection id.
                            if (newAuctionDetailCheckData.getCode() == 0) {
                                if (finalType == 2) {
                                    ActivityNavigator.startActivity(finalContext, CollectionDetailActivity.class,
                                            CollectionDetailActivity.createBundle(-1, Long.valueOf(collectionId), -1), Intent.FLAG_ACTIVITY_NEW_TASK);
                                } else {
                                    ActivityNavigator.startActivity(finalContext, SpecialPerformanceActivity.class,
                                            SpecialPerformanceActivity.buildArgs(finalScreenId), Intent.FLAG_ACTIVITY_NEW_TASK);
                                }

                            } else if (newAuctionDetailCheckData.getCode() == 1) {
                                // errCode 1 sends the user to login, finishes every stacked
                                // activity, then finishes the context too when it is an Activity.
                                switch (newAuctionDetailCheckData.getErrCode()) {
                                    case 1:

                                        ToastUtil.showShort(newAuctionDetailCheckData.getMessage());
                                        ActivityNavigator.startActivity(finalContext, LoginActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ActivityStack.getInstance().finishAll();
                                        if (finalContext instanceof Activity) {
                                            ((Activity) finalContext).finish();
                                        }
                                        break;
                                    // errCode 2 only toasts the server message and stays on the
                                    // current screen.
                                    case 2: //实名认证未通过
                                        ToastUtil.showShort(newAuctionDetailCheckData.getMessage());
                                        break;
                                    // errCode 3 shows a loading dialog here and then calls
                                    // millionsCheck, which shows a second dialog of its own before
                                    // its request.
                                    case 3:  //非万元专区客户
                                        Logger.log("data=", "--------tetetet------prepare----333-");
                                        final LoaderProgressDialog lpd = LoaderProgressDialog.show(finalContext);
                                        lpd.setCanceledOnTouchOutside(false);
                                        lpd.setTitleText("");
                                        millionsCheck(finalContext);
                                        break;
                                    // errCode 4: type 1 opens the pre-exhibit list in mode 1, and
                                    // type 2 sets isMillions and opens the collection detail.
                                    // Example: a type 10 push with titleType "2" from a logged-in
                                    // user, answered with code 1 and errCode 4, ends in
                                    // CollectionDetailActivity with createBundle(-1, collectionId,
                                    // -1).
                                    case 4: //万元专区中（跳转到倒计时界面）
                                        if (finalType == 1) {
                                            ActivityNavigator.startActivity(finalContext, PreExhibitListActivity.class,
                                                    PreExhibitListActivity.buildArguments(finalScreenId, 1), Intent.FLAG_ACTIVITY_NEW_TASK);
                                        } else if (finalType == 2) {
                                            //进入的是倒计时页
                                            isMillions = true;
                                            Logger.log("Millions", "------AAAAAAA-----");
                                            ActivityNavigator.startActivity(finalContext, CollectionDetailActivity.class,
                                                    CollectionDetailActivity.createBundle(-1, Long.valueOf(collectionId), -1), Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        break;
                                    // errCode 5 opens the pre-exhibit list in mode 3 for either
                                    // type.
                                    case 5:  //万元专区结束后进入预展
                                        ActivityNavigator.startActivity(finalContext, PreExhibitListActivity.class,
                                                PreExhibitListActivity.buildArguments(finalScreenId, 3), Intent.FLAG_ACTIVITY_NEW_TASK);
                                        break;
                                    // errCode 6 opens DepositeRuleActivity with no arguments.
                                    case 6: //用户信息不全
                                        ActivityNavigator.startActivity(finalContext, DepositeRuleActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK);
                                        break;
                                    // Any errCode not listed above does nothing.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Prints the eight payload strings, each quoted; titleType, screeningState and isMillions are
     * not included.
     */
    @Override
    public String toString() {
        return "PushEntity{" +
                "screenId='" + screenId + '\'' +
                ", collectionId='" + collectionId + '\'' +
                ", title='" + title + '\'' +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", fromMemberId='" + fromMemberId + '\'' +
                ", toMemberId='" + toMemberId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
