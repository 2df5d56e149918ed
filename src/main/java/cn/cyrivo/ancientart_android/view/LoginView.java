/*
 * Nested screen contracts for login, registration, phone verification, password reset, binding,
 * nickname and agent screens, each extending LoginView directly. Besides errors they receive model
 * objects, raw RestResponse objects, Long ids or plain message strings, and which case applies is
 * told only by the method a presenter calls.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BaseView;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;

import com.evlador.library.callback.ApiException;

/**
 * Contracts a login-flow presenter calls on its screen, one nested interface per screen. Errors
 * arrive as com.evlador.library.callback.ApiException, the type RxTransformers produces.
 */
public interface LoginView extends BaseView {
    /**
     * RegisterView, BindView and NicknameView each declare their login, agent and SMS-id callbacks
     * on their own. They share no parent beyond LoginView, so a signature change must be repeated
     * in each.
     */
    interface RegisterView extends LoginView {
        void onLoginSuccess(MemberLoginVo memberLoginVo);

        void showRecommendAgentDialog(RecommendAgentVo recommendAgentVo);

        void startCountDown(Long id);

        void onError(ApiException apiException);

        void showUserError(String message);

        void showUserNameError(String message);
    }

    interface RegisterView2 extends LoginView {
        /**
         * Success and failure arrive through separate methods, with the raw RestResponse on
         * success.
         */
        void onSaveSuccess(RestResponse response);

        void onSaveFailure(ApiException apiException);
    }

    interface PhoneVerifyView extends LoginView {
        /**
         * Same startCountDown(Long) signature as in RegisterView, so a class implementing both
         * interfaces has one shared method for the two.
         */
        void startCountDown(Long id);

        void onError(ApiException apiException);

        void navigateToReset(Long id);

        void showUserError(String message);

        void showCheckCodeError(String message);
    }

    interface PasswordView extends LoginView {
        void showResponse(RestResponse response);

        void onError(ApiException apiException);
    }

    interface PasswordResetView extends LoginView {
        /**
         * Field-specific validation errors arrive as plain strings, apart from server errors
         * passed to onError.
         */
        void onError(ApiException apiException);

        void showNewPasswordError(String message);

        void showConfirmPasswordError(String message);

        void onResetSuccess(String message);
    }

    interface BindView extends LoginView {
        void showMemberLogin(MemberLoginVo memberLoginVo);

        void showRecommendAgent(RecommendAgentVo recommendAgentVo);

        void showId(Long id);

        void showText(String message);

        /**
         * onError and onFailure both take ApiException; only the method called distinguishes them
         * for the implementer.
         */
        void onError(ApiException apiException);

        void onFailure(ApiException apiException);
    }

    interface NicknameView extends LoginView {
        void onRestSuccess(RestResponse response);

        void onConfirmCodeSuccess(ConfirmCodeResponse confirmCodeResponse);

        void onLoginSuccess(MemberLoginVo memberLoginVo);

        void onRecommendAgent(RecommendAgentVo recommendAgentVo);

        void onCodeSent(Long id);

        /**
         * Several callbacks take ApiException and many take a bare String message; only the method
         * name separates each case, so presenter and screen must agree on which is used when.
         */
        void onRegisterError(ApiException apiException);

        void onRegisterResult(ApiException apiException);

        void onShowError(ApiException apiException);

        void onUnusedError(ApiException apiException);

        void showUserError(String message);

        void showPwdError(String message);

        void showNicknameError(String message);

        void showNameError(String message);

        void showCheckCodeError(String message);

        void showIdentityError(String message);

        void showErrorTip(String message);

        void showServerError(String message);

        void onNoticeMessage(String message);

        void onEmptyMessage(String message);

    }

    interface AgentView extends LoginView {
        void onLoginSuccess(MemberLoginVo memberLoginVo);

        void onQqResponse(MemberOauthQqResponse qqResponse);

        /**
         * Receives NewAuctionDetailCheckData, the same type
         * CollectionDetailView.onAuctionCheckResult receives.
         */
        void onCheckDataLoaded(NewAuctionDetailCheckData checkData);

        void onLoginError(ApiException apiException);

        /**
         * A missing QQ account arrives through its own ApiException callback, separate from
         * onLoginError.
         */
        void onQqAccountMissing(ApiException apiException);
    }
}
