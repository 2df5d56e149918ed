/*
 * Routes a tapped message, given by title and content extras, to a screen. If AppHelper reports
 * the app is not running, both extras go to LaunchActivity unparsed; otherwise dispatchMessage
 * matches the exact title text. Bid and @-mention titles parse ids from the JSON content and call
 * openCollectionDetail, which queries the auction detail and then opens SpecialPerformanceActivity
 * or CollectionDetailActivity above MainActivity; other titles open MainActivity directly.
 * warnPending and warnId carry @-mention data from dispatchMessage into the asynchronous callback.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.MsgWith2IdBean;
import cn.cyrivo.ancientart_android.model.MsgWithAreaIdBean;
import cn.cyrivo.ancientart_android.ui.LaunchActivity;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.google.gson.Gson;

public class MsgListReceiver extends BroadcastReceiver {
    /**
     * Kept so the asynchronous callback in openCollectionDetail can build intents and toasts after
     * onReceive has returned.
     */
    private Context context;
    private String title = "古美术";
    private String content = "主持人回复了你";
    /**
     * Set only by the @-mention branch; handleDetail resets them to false and "-1" once the detail
     * response arrives.
     */
    private boolean warnPending = false;
    private String warnId = "-1";
    private Gson gson;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        gson = new Gson();
        Logger.log("监听到广播啦！！！！！！！！");
        // These replace the field defaults on every broadcast and become null when an extra is
        // absent.
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        Logger.log("PushNotificationReceiver：：content=" + content + ""
                + "   title=" + title);
        // A not-running app gets a new task, which starting an activity from a receiver context
        // requires, and LaunchActivity receives the raw title and content.
        boolean running = AppHelper.isAppRunning(context);
        if (!running) {
            Intent intent2 = new Intent(context, LaunchActivity.class);
            intent2.putExtra("title", title);
            intent2.putExtra("content", content);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else {

            dispatchMessage(title);
        }
    }

    @SuppressLint("NewApi")
    private void dispatchMessage(String title) {
        // Titles are compared with exact strings, so any other title, null included, reaches the
        // last branch and opens MainActivity with openmsg true.
        if ("委托出价".equals(title)) {

            MsgWith2IdBean msgBean = gson.fromJson(content, MsgWith2IdBean.class);

            openCollectionDetail(msgBean.getAreaId(), msgBean.getCollectionId());

        } else if ("主持人@了你".equals(title)) {
            String warnData = content;
            Logger.log("warnData=="+warnData);
            // This bean holds ids as strings: Long.parseLong turns "15" into 15 and throws
            // NumberFormatException for non-numeric text.
            MsgWithAreaIdBean msgWithWarnIdBean = gson.fromJson(warnData, MsgWithAreaIdBean.class);
            // Both fields are set before openCollectionDetail, because handleDetail reads them
            // only when the response arrives.
            warnPending = true;
            warnId = msgWithWarnIdBean.getWarnId();
            openCollectionDetail(Long.parseLong(msgWithWarnIdBean.getAreaId()), Long.parseLong(msgWithWarnIdBean.getCollectionId()));

        } else if ("关注通知".equals(title)) {

            String msg = content;
            MsgWith2IdBean msgWithAreaIdBean = gson.fromJson(msg, MsgWith2IdBean.class);

            // No status check here: the detail opens directly, stacked above a new-task
            // MainActivity.
            Intent detailIntent = new Intent(context, CollectionDetailActivity.class);
            detailIntent.putExtra("collectionId", msgWithAreaIdBean.getCollectionId());
            Intent homeIntent = new Intent(context, MainActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // startActivities launches the array in order, so index 0 sits at the bottom of the
            // back stack and Back from the detail returns to MainActivity.
            Intent[] intents = new Intent[2];
            intents[0] = homeIntent;
            intents[1] = detailIntent;
            context.startActivities(intents);

        } else if ("专场开拍".equals(title)) {

            Intent homeIntent = new Intent(context, MainActivity.class);
            // openmsg is false for this title and true for unknown titles, letting MainActivity
            // tell them apart.
            homeIntent.putExtra("openmsg", false);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(homeIntent);

        } else {
            Intent homeIntent = new Intent(context, MainActivity.class);
            homeIntent.putExtra("openmsg", true);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(homeIntent);
        }
    }

    private void openCollectionDetail(final long areaId, final long collectionId) {
        // 检测详情状态
        UserInfoXML userInfoXML = UserInfoXML.getInstance(context);
        // The query uses the stored token; onError only shows a network-error toast and opens
        // nothing.
        ApiRequestManager.getInstance().getAuctionDetail(areaId, collectionId, userInfoXML.getToken()).subscribe(new ResultSubscriber() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onSuccess(Object o) {
                handleDetail((AuctionDetailResponse) o);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showShort(context, R.string.network_exception);
            }

            public void handleDetail(AuctionDetailResponse response) {
                // The pending @ data is copied to locals and the fields reset first, so the next
                // message starts from false and "-1" whichever branch runs below.
                boolean isWarnPending = warnPending;
                String warnId1 = warnId;
                warnId = "-1";
                warnPending = false;
                // Intents and the start calls use ActivityStack's current activity rather than the
                // receiver context, so an activity must be in front when the response arrives.
                Intent homeIntent = new Intent(ActivityStack.getInstance().currentActivity(), MainActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // A screening on auction opens the live room; otherwise the collection detail opens.
                if (response.isSuccess() && response.getScreenState() == 2) {  // 拍卖中
                    // E.g. an @ message with area "3", collection "8" and warnId "12" on screen
                    // state 2 opens this screen with screenId 3, collectionId 8 and warnId "12".
                    Intent intent1 = new Intent(ActivityStack.getInstance().currentActivity(),
                            SpecialPerformanceActivity.class);
                    intent1.putExtra("screenId", areaId);
                    intent1.putExtra("collectionId", collectionId);
                    // warnId is attached only for @ messages; bid messages open the room without
                    // it.
                    if (isWarnPending) {
                        intent1.putExtra("warnId", warnId1);
                    }

                    Intent[] intents2 = new Intent[2];
                    intents2[0] = homeIntent;
                    intents2[1] = intent1;
                    ActivityStack.getInstance().currentActivity().startActivities(intents2);
                } else {
                    // A failed check toasts the server's message; a successful response in another
                    // screen state shows no toast.
                    if (!response.isSuccess()) ToastUtil.showShort(response.getErrorMessage());

                    // For non-"@" messages, the collection detail opens. An "@" message shows
                    // only the toast of a failed check.
                    if (!isWarnPending) {
                        Intent detailIntent = new Intent(MsgListReceiver.this.context, CollectionDetailActivity.class);
                        detailIntent.putExtra("collectionId", collectionId);
                        Intent[] intents2 = new Intent[2];
                        intents2[0] = homeIntent;
                        intents2[1] = detailIntent;
                        context.startActivities(intents2);
                    }

                }

            }
        });

    }
}
