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
     * RegisterView, BindView and NicknameView each declare showMemberLogin, showRecommendAgent and
     * showId on their own. They share no parent beyond LoginView, so a signature change must be
     * repeated in each.
     */
    interface RegisterView extends LoginView {
        void showMemberLogin(MemberLoginVo memberLoginVo);

        void showRecommendAgent(RecommendAgentVo recommendAgentVo);

        void showId(Long id);

        void onError(ApiException apiException);

        void showMessage(String message);

        void showCode(String message);
    }

    interface RegisterView2 extends LoginView {
        void showResponse(RestResponse response);

        void onError(ApiException apiException);
    }

    interface PhoneVerifyView extends LoginView {
        void showId(Long id);

        void onError(ApiException apiException);

        void showIdAgain(Long id);

        void showMessage(String message);

        void showCode(String message);
    }

    /**
     * PasswordView and RegisterView2 declare the same methods yet are distinct types, so an
     * implementation of one cannot be passed as the other.
     */
    interface PasswordView extends LoginView {
        void showResponse(RestResponse response);

        void onError(ApiException apiException);
    }

    interface PasswordResetView extends LoginView {
        void onError(ApiException apiException);

        void showMessage(String message);

        void showCode(String message);

        void showDetail(String message);
    }

    /**
     * onError and onFailure are separate callbacks here, and an implementer must handle both.
     */
    interface BindView extends LoginView {
        void showMemberLogin(MemberLoginVo memberLoginVo);

        void showRecommendAgent(RecommendAgentVo recommendAgentVo);

        void showId(Long id);

        void showText(String message);

        void onError(ApiException apiException);

        void onFailure(ApiException apiException);
    }

    interface NicknameView extends LoginView {
        void showResponse(RestResponse response);

        void showConfirmCode(ConfirmCodeResponse confirmCodeResponse);

        void showMemberLogin(MemberLoginVo memberLoginVo);

        void showRecommendAgent(RecommendAgentVo recommendAgentVo);

        void showId(Long id);

        void onError(ApiException apiException);

        void showMessage(String message);

        void onFailure(ApiException apiException);

        void showCode(String message);

        void onDetailError(ApiException apiException);

        void showDetail(String message);

        void onExtraError(ApiException apiException);

        void showExtra(String message);

        void showFirst(String message);

        void showSecond(String message);

        void showThird(String message);

        void showFourth(String message);

        void showFifth(String message);

        void showSixth(String message);

    }

    interface AgentView extends LoginView {
        void showMemberLogin(MemberLoginVo memberLoginVo);

        void showQqLogin(MemberOauthQqResponse qqResponse);

        void showCheckData(NewAuctionDetailCheckData checkData);

        void onError(ApiException apiException);

        void onFailure(ApiException apiException);
    }
}
