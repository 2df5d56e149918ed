/*
 * Presenter for a LoginView.NicknameView whose constructor only hands the view to BasePresenter;
 * it also holds a phone string field.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.LoginView;

public class PhonePresenter extends BasePresenter<LoginView.NicknameView> {
    private String phone;

    public PhonePresenter(LoginView.NicknameView view) {
        super(view);
    }
}
