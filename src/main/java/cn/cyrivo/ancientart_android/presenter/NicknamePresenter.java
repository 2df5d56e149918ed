/*
 * Holds a nickname form's nickname, signature and agreement flag, which the view sets and reads
 * back. checkBeforeSubmit checks them before submit and reports only the first failure, so an
 * empty nickname is reported ahead of a missing agreement.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.LoginView;

public class NicknamePresenter extends BasePresenter<LoginView.NicknameView> {
   private boolean agreed;
   private String nickname;
   private String signature;

   public NicknamePresenter(LoginView.NicknameView view) {
      super(view);
   }

   public void checkBeforeSubmit() {
      if(TextUtils.isEmpty(this.nickname)) {
         // If both checks pass, nothing is reported, and signature is not checked at all.
         this.view.showNicknameError("请输入昵称！");
      } else if(!this.agreed) {
         this.view.onNoticeMessage("请先阅读用户协议！");
      }

   }

   public String getNickname() {
      return this.nickname;
   }

   public String getSignature() {
      return this.signature;
   }

   public boolean isAgreed() {
      return this.agreed;
   }

   public void setAgreed(boolean agreed) {
      this.agreed = agreed;
   }

   public void setNickname(String nickname) {
      this.nickname = nickname;
   }

   public void setSignature(String signature) {
      this.signature = signature;
   }
}
