/*
 * Shows a bottom share sheet that sends a title, a text, an optional picture and a link to the
 * target the user picks. The public static show* methods build the text and link, and the private
 * show constructs the dialog and shows it. The constructor registers the QQ and WeChat handlers
 * with the Umeng SDK. On the first show, BaseAnimDialog calls createContentView and
 * initContentViews, which give each of the nine buttons a listener. The five social targets go
 * through postShare and socialService, while SMS and the two chooser entries use Android intents;
 * each logs a Umeng event first and dismisses the dialog afterwards.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.global.EventIds;
import cn.cyrivo.ancientart_android.model.ShareData;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * Share sheet for a collection, a screening, the app or a page of the H5 shop. WeChat, Moments,
 * QQ, Qzone and Weibo go through the Umeng social service; SMS and the two chat entries go to
 * the phone's own apps. The link is the share page of its kind ("collection", "screen", "app")
 * under AppConstants.WEB_BASE_URL, or the H5 page's own.
 */
public class ShareDialog extends BaseAnimDialog {
    /**
     * Context for the analytics events, the Umeng image, the intents and the result toasts.
     */
    private final Activity activity;
    private final String title;
    private final String content;
    private final String imageUrl;
    private final String targetUrl;
    /**
     * One instance per dialog, for AppConfig.UMENG_SHARE_PACKAGE. postShare sets its text and
     * image before each post, and getSocialService hands it out.
     */
    private final UMSocialService socialService = UMServiceFactory.getUMSocialService(AppConfig.UMENG_SHARE_PACKAGE);

    /**
     * Private, so dialogs come only from the static show* methods. title feeds the SMS and chooser
     * text, content feeds the Umeng text, and a null imageUrl means no picture.
     */
    private ShareDialog(Activity activity, String title, String content, String imageUrl, String targetUrl) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        // QQ and WeChat answer through the activity's onActivityResult, which finds these
        // handlers by request code through getSocialService().
        new UMQQSsoHandler(activity, AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY).addToSocialSDK();
        new UMWXHandler(activity, AppConstants.WECHAT_APP_ID, AppConstants.WECHAT_APP_SECRET).addToSocialSDK();
    }

    /**
     * Shows at once, so the view and its listeners exist by the time this returns.
     */
    private static ShareDialog show(Activity activity, String title, String content, String imageUrl, String targetUrl) {
        ShareDialog dialog = new ShareDialog(activity, title, content, imageUrl, targetUrl);
        dialog.show();
        return dialog;
    }

    /**
     * For example, type "collection" gives AppConstants.WEB_BASE_URL +
     * "/headerPage/share/collection.html"; type is inserted as given.
     */
    private static String pageUrl(String type) {
        return AppConstants.WEB_BASE_URL + "/headerPage/share/" + type + ".html";
    }

    /**
     * withPicture false shares the text and link only. The link names screeningId and
     * collectionId; the callers pass the screening a second time as linkScreeningId, which the
     * share page receives as "from".
     */
    public static ShareDialog showWithCollection(Activity activity, String type, String name, long screeningId, long collectionId,
                                                 String explain, boolean withPicture, String picUrl, long linkScreeningId) {
        // With type "collection", screeningId 12, collectionId 34 and linkScreeningId 12, the link
        // ends in "collection.html?screeningId=12&collectionId=34&from=12".
        return show(activity, name, explain, withPicture ? picUrl : null,
                pageUrl(type) + "?screeningId=" + screeningId + "&collectionId=" + collectionId + "&from=" + linkScreeningId);
    }

    public static ShareDialog showWithScreen(Activity activity, String type, String name, long screeningId, String picUrl,
                                             String about, int screenType) {
        // The picture is always passed, and screenType goes in as "type": screeningId 5 with
        // screenType 2 gives "?screeningId=5&type=2".
        return show(activity, name, about, picUrl, pageUrl(type) + "?screeningId=" + screeningId + "&type=" + screenType);
    }

    public static ShareDialog showSimple(Activity activity, String type) {
        // The app name is both title and text, there is no picture, and the link is the bare page
        // with no query string.
        return show(activity, activity.getString(R.string.app_name), activity.getString(R.string.app_name), null, pageUrl(type));
    }

    public static ShareDialog showFromData(Activity activity, String type, ShareData data) {
        // Title, text, picture and link all come from ShareData; the link is data.getUrl() as it
        // is, not a pageUrl link.
        return show(activity, data.getTitle(), data.getDesc(), data.getImgurl(), data.getUrl());
    }

    public UMSocialService getSocialService() {
        return socialService;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Inflated without a parent; BaseAnimDialog then sets the window to full width at the
        // bottom.
        return inflater.inflate(R.layout.widget_share_dialog, null);
    }

    @Override
    protected void initContentViews(View view) {
        // Runs before setContentView in BaseAnimDialog.onCreate. Each ID must exist in
        // widget_share_dialog, or findViewById returns null and setting the listener throws.
        view.findViewById(R.id.widget_share_wechat).setOnClickListener(ShareDialogListenerFive.create(this));
        view.findViewById(R.id.widget_share_wechat_circle).setOnClickListener(ShareDialogListenerFour.create(this));
        view.findViewById(R.id.widget_share_qq).setOnClickListener(ShareDialogListenerThree.create(this));
        view.findViewById(R.id.widget_share_qzone).setOnClickListener(ShareDialogListenerTwo.create(this));
        view.findViewById(R.id.widget_share_weibo).setOnClickListener(ShareDialogListenerSix.create(this));
        view.findViewById(R.id.widget_share_sms).setOnClickListener(ShareDialogListenerOne.create(this));
        view.findViewById(R.id.widget_share_friend).setOnClickListener(ShareDialogListenerNine.create(this));
        view.findViewById(R.id.widget_share_chat).setOnClickListener(ShareDialogListenerEight.create(this));
        view.findViewById(R.id.widget_share_close).setOnClickListener(ShareDialogListenerSeven.create(this));
    }

    /**
     * Logs the event and sets the text to content + " " + targetUrl, so "A vase" with link L
     * becomes "A vase L". It adds the picture only when one was given, then posts and dismisses.
     */
    private void postShare(SHARE_MEDIA platform, String eventId) {
        MobclickAgent.onEvent(activity, eventId);
        socialService.setShareContent(content + " " + targetUrl);
        // A null imageUrl, as from withPicture false or showSimple, skips the image, so only the
        // text and link are shared.
        if (imageUrl != null) {
            socialService.setShareMedia(new UMImage(activity, imageUrl));
        }
        // onStart does nothing. onComplete shows its toast on the activity, which stays alive
        // after the dialog below is dismissed.
        socialService.postShare(activity, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity) {
                // 200 is the SDK's success status.
                Toast.makeText(activity, status == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Dismisses as soon as the post starts, without waiting for onComplete.
        dismiss();
    }

    /** Hands the text and link to an app the user picks from the phone's share list. */
    private void shareByChooser(String eventId) {
        // The chooser text uses title, not content, so the description is left out; for showSimple
        // both are the app name.
        MobclickAgent.onEvent(activity, eventId);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + " " + targetUrl);
        // Lets the user pick any app that accepts text/plain.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
        dismiss();
    }

    /**
     * The five social buttons differ only in the Umeng platform and the event id they pass to
     * postShare.
     */
    final void onWechatClick(View view) {
        postShare(SHARE_MEDIA.WEIXIN, EventIds.SHARE_WECHAT);
    }

    final void onWechatCircleClick(View view) {
        postShare(SHARE_MEDIA.WEIXIN_CIRCLE, EventIds.SHARE_WECHAT_CIRCLE);
    }

    final void onQqClick(View view) {
        postShare(SHARE_MEDIA.QQ, EventIds.SHARE_QQ);
    }

    final void onQzoneClick(View view) {
        postShare(SHARE_MEDIA.QZONE, EventIds.SHARE_QZONE);
    }

    final void onWeiboClick(View view) {
        postShare(SHARE_MEDIA.SINA, EventIds.SHARE_WEIBO);
    }

    /**
     * "smsto:" with no number opens the SMS app with no recipient, and the body is title + " " +
     * targetUrl.
     */
    final void onSmsClick(View view) {
        MobclickAgent.onEvent(activity, EventIds.SHARE_SMS);
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", title + " " + targetUrl));
        dismiss();
    }

    final void onFriendShareClick(View view) {
        shareByChooser(EventIds.SHARE_ZHANGXIONG_FRIEND);
    }

    final void onChatShareClick(View view) {
        shareByChooser(EventIds.SHARE_ZHANGXIONG_CHAT);
    }

    /**
     * Logs the event and closes the dialog; nothing is shared.
     */
    final void onCloseClick(View view) {
        MobclickAgent.onEvent(activity, EventIds.SHARE_CLOSE);
        dismiss();
    }
}
