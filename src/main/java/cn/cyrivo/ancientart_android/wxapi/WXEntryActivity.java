/*
 * Handles the result of a WeChat authorization or share that comes back to the app, and turns a
 * successful login authorization into an app session. onCreate passes the launching intent to the
 * WeChat API, which calls back onResp. On success, requestAccessToken exchanges the returned code
 * for an access token and openid, and onTokenReceived forwards them to loginToServer. The server's
 * answer then either opens FillUserInfoActivity or saves the login and opens MainActivity.
 * LoginActivity's inputs are locked while this runs and are unlocked again on cancel or when
 * either request fails.
 */
package cn.cyrivo.ancientart_android.wxapi;

import android.os.Bundle;

import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberOauthBindVo;
import cn.cyrivo.ancientart_android.model.MemberOauthWeiXinResponse;
import cn.cyrivo.ancientart_android.model.QuickLoginGson;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.FillUserInfoActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

public class WXEntryActivity extends RxFragmentActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; handleIntent uses it to parse the intent and dispatch to this
     * activity's onReq or onResp.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.log("进入微信入口");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
        // This activity is the IWXAPIEventHandler, so a response carried by the intent arrives in
        // onResp below.
        wxApi.handleIntent(getIntent(), this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.log("onReq");
    }

    /**
     * Branches first on errCode and then on the response type. SendAuth responses drive the login
     * flow, and SendMessageToWX responses only close the activity. Any other errCode skips the
     * switch and reaches the final finish() with no message.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.log("onResp");

        switch (baseResp.errCode) {

            case BaseResp.ErrCode.ERR_USER_CANCEL: // -2 取消微信授权获得用户信息
                Logger.log("BaseResp.ErrCode.ERR_USER_CANCEL");
                // Only a cancelled login authorization unlocks LoginActivity's inputs and shows a
                // toast; a cancelled share gets no handling here.
                if (baseResp instanceof SendAuth.Resp) {
                    try {
                        LoginActivity.setInputsEnabled(true);
                        ToastUtil.showShort("您取消了微信授权登录！");
                    } catch (Exception e) {
                    }
                } else if (baseResp instanceof SendMessageToWX.Resp) {
                }
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED: // -4 微信授权被拒绝
                Logger.log("BaseResp.ErrCode.ERR_USER_CANCEL");
                if (baseResp instanceof SendAuth.Resp) {
                    // A denied authorization only shows the response's code in a toast;
                    // LoginActivity's inputs keep whatever state they had.
                    ToastUtil.showShort("onRMError code="
                            + ((SendAuth.Resp) baseResp).code);
                }
                break;

            case BaseResp.ErrCode.ERR_OK: // 0 成功 授权成功或分享成功
                Logger.log("成功");
                if (baseResp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    // 授权成功后锁定不允许可编辑
                    LoginActivity.setInputsEnabled(false);
                    // Starts the asynchronous exchange; its callbacks run after onResp returns and
                    // carry the login chain forward.
                    requestAccessToken(code);
                } else if (baseResp instanceof SendMessageToWX.Resp) {
                    finish();
                }
                break;
        }

        // Every path through the switch reaches this finish(), so the activity closes right after
        // dispatch even while the token request started above is still running; later navigation
        // is started from the callbacks via WXEntryActivity.this.
        finish();
    }

    /**
     * 获取access_token
     *
     * @param code
     */
    private void requestAccessToken(String code) {
        // Sends the app id, secret and authorization code through ApiManager.quickLogin. A
        // QuickLoginGson carrying the access token and openid goes to onTokenReceived, while a
        // failure re-enables LoginActivity's inputs and shows the error message.
        ApiManager.getInstance().quickLogin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET", code).subscribe(
                new ResultSubscriber<QuickLoginGson>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(QuickLoginGson quickLoginGson) {
                        onTokenReceived(quickLoginGson);
                    }

                    @Override
                    public void onError(ApiException e) {
                        try {
                            LoginActivity.setInputsEnabled(true);
                            ToastUtil.showShort(e.message);
                        } catch (Exception ex) {
                        }
                    }
                }
        );
    }

    /**
     * 微信授权登录内部服务器
     *
     * @param accessToken
     * @param openid
     * @param loginChannel
     */
    private void loginToServer(String accessToken, String openid, String loginChannel) {
        Logger.log("微信授权登录访问内部服务器");

        // Sends the openid and access token with the login channel to the app's own server. The
        // same openid and access token are captured by the callbacks and reused as
        // FillUserInfoActivity arguments when registration is needed.
        ApiManager.getInstance().oauthWeiXin(openid, accessToken, loginChannel).subscribe(
                new ResultSubscriber<MemberOauthWeiXinResponse>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(MemberOauthWeiXinResponse o) {
                        handleLoginResponse(o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Every failure shows the message and re-enables the login inputs. For
                        // 20003, the fill-in page gets an empty image URL and nickname, because an
                        // error carries no MemberOauthBindVo.
                        ToastUtil.showShort(e.message);
                        LoginActivity.setInputsEnabled(true);

                        // 该微信号没有注册过，去注册页面
                        if(e.code == 20003) {
                            ActivityNavigator.go(WXEntryActivity.this, FillUserInfoActivity.class, FillUserInfoActivity.buildArguments(openid, accessToken,
                                    App.LOGIN_CHANNEL, "2", "", ""));
                            WXEntryActivity.this.finish();
                        }
                    }

                    private void handleLoginResponse(MemberOauthWeiXinResponse loginResponse) {
                        // registerOrLogin selects the next screen. Cases 1 and 3 both open
                        // FillUserInfoActivity prefilled with the bound avatar URL and nickname,
                        // and case 2 logs an existing member in. Any other value matches no case,
                        // so no navigation happens.
                        switch (loginResponse.getRegisterOrLogin()) {
                            case 1:

                                // 去填充用户信息页面
                                MemberOauthBindVo memberOauthBindVo = loginResponse.getMemberOauthBindVo();
                                ActivityNavigator.go(WXEntryActivity.this, FillUserInfoActivity.class, FillUserInfoActivity.buildArguments(openid, accessToken,
                                        App.LOGIN_CHANNEL, "2", memberOauthBindVo.getImgUrl(), memberOauthBindVo.getNickName()));
                                WXEntryActivity.this.finish();
                                break;

                            case 2:

                                // 去主页面
                                MemberLoginVo loginData = loginResponse.getMemberLoginVo();
                                // 保存用户数据
                                UserInfoXML userInfoXML = UserInfoXML.getInstance(WXEntryActivity.this);
                                // The member's login fields are persisted into UserInfoXML before
                                // the push alias is bound and MainActivity is opened.
                                UserInfoFiller.saveLoginInfo(userInfoXML, loginData);
                                // The password hash is stored apart from saveLoginInfo;
                                // getMemberLoginVo() here returns the object already held in
                                // loginData.
                                userInfoXML.setPasswordMD5(loginResponse.getMemberLoginVo().getPasssword());
                                // 绑定推送别名
                                GeTuiPushReceiver.bindAlias2(WXEntryActivity.this, loginData.getMemberId());
                                // 去主页面
                                goToMainActivity();
                                WXEntryActivity.this.finish();
                                break;

                            case 3:
                                // 去填充用户信息页面
                                MemberOauthBindVo memberOauthBindVo1 = loginResponse.getMemberOauthBindVo();

                                ActivityNavigator.go(WXEntryActivity.this, FillUserInfoActivity.class, FillUserInfoActivity.buildArguments(openid, accessToken,
                                        App.LOGIN_CHANNEL, "2", memberOauthBindVo1.getImgUrl(), memberOauthBindVo1.getNickName()));
                                WXEntryActivity.this.finish();
                                break;
                        }
                    }
                }
        );
    }

    /**
     * 获取access_token的返回值
     * @param quickLoginGson
     */
    private void onTokenReceived(QuickLoginGson quickLoginGson) {
        // Only the access token and openid from the exchange are passed on; the login channel
        // always comes from App.LOGIN_CHANNEL.
        loginToServer(quickLoginGson.getAccess_token(),
                quickLoginGson.getOpenid(),
                App.LOGIN_CHANNEL);
    }

    private void goToMainActivity() {
        ActivityNavigator.go(this, MainActivity.class);
        // MainActivity is launched before ActivityStack.finishAll(), so the new screen is already
        // requested when the tracked activities are closed.
        ActivityStack.getInstance().finishAll();
        finish();
    }
}
