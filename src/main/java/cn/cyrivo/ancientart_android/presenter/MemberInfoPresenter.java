/*
 * Drives a member profile screen: fetches profile data and a token, keeps an editable copy of the
 * profile fields, checks the nickname and submits the edited copy. Callers must call setMemberInfo
 * before saveMemberInfo, because the save sends exactly the fields that call stored; until then
 * all are null and the nickname check rejects the save. Results come back through small callback
 * classes that call the package-private show methods, which only forward to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.model.MemberInfoAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberInfoGetResponse;
import cn.cyrivo.ancientart_android.model.TokenResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView.MemberInfoView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemberInfoPresenter extends BasePresenter<MemberInfoView> {

    /**
     * Edited profile state; written only by setMemberInfo and sent as it stands by saveMemberInfo.
     */
    private String token;
    private String portraitUrl;
    private String nickname;
    private String memberName;
    private String sex;
    private String job;
    private String signature;

    public MemberInfoPresenter(MemberInfoView view) {
        super(view);
    }

    public void loadMemberInfo(String token) {
        addSubscription(ApiManager.getInstance()
                .getMemberInfo(token)
                .subscribe(createSubscriber(MemberInfoCallback.create(this))));
    }

    void showMemberInfo(MemberInfoGetResponse response) {
        view.showInfo(response);
    }

    void showToken(TokenResponse response) {
        view.showToken(response);
    }

    /**
     * Uses the silent subscriber, unlike the other requests here, and passes no token.
     */
    public void loadToken() {
        addSubscription(ApiRequest.getToken()
                .subscribe(createSilentSubscriber(TokenCallback.create(this))));
    }

    public void saveMemberInfo() {
        // TextUtils.isEmpty treats both null and an empty string as empty, so a missing nickname
        // is rejected without any request.
        if(TextUtils.isEmpty(nickname)) {
            view.showMessage("昵称不能为空!");
        } else if(AppHelper.findHostKeyword(nickname) != null) {
            view.showMessage("您的昵称中含有“" + AppHelper.findHostKeyword(nickname) + "”敏感词汇");
        } else {
            // The token sent is the one stored by setMemberInfo; the token from loadToken goes to
            // the view and is not kept here.
            addSubscription(ApiManager.getInstance()
                    .alterMemberInfo(token, portraitUrl, nickname, memberName, sex, job, signature)
                    .subscribe(createSubscriber(MemberInfoAlterCallback.create(this))));
        }
    }

    void showSaveResult(MemberInfoAlterResponse response) {
        view.showInfoAltered(response);
    }

    public void setMemberInfo(String token, String portraitUrl, String nickname, String memberName, String sex, String job, String signature) {
        this.token = token;
        this.portraitUrl = portraitUrl;
        this.nickname = nickname;
        this.memberName = memberName;
        this.sex = sex;
        this.job = job;
        this.signature = signature;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSex() {
        return sex;
    }

    public String getJob() {
        return job;
    }

    public String getSignature() {
        return signature;
    }

    public String generateAvatarFileName() {
        // Formats in 24-hour form in the device's default time zone, e.g. 14:05:09 gives
        // 140509.jpg; calls in the same second, or at the same time on different days, return the
        // same name.
        Date date = new Date(System.currentTimeMillis());
        DateFormat df = new SimpleDateFormat("HHmmss");
        return df.format(date) + ".jpg";
    }
}
