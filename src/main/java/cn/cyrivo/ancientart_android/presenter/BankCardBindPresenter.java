/*
 * Collects bank card binding details from a form and submits them. The view's setters fill the
 * region, bank id, branch, card number, holder name and token fields. loadBankList fetches banks
 * for selection and returns them through BankListConsumer to onBankList. submitBind checks the
 * fields in a fixed order and reports only the first failure to the view. When every check passes,
 * it sends the bind request: the result reaches onBindSuccess via MemberCardBindAction, and any
 * error reaches onBindError via BindErrorConsumer.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.BankListResponse;
import cn.cyrivo.ancientart_android.model.MemberCardBindResponse;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;

public class BankCardBindPresenter extends BasePresenter<MemberView.BankCardView> {
   private String bankCity;
   private String token;
   private String bankDistrict;
   private String bankId;
   private String bankProvince;
   private String branchName;
   private String cardNumber;
   private String holderName;

   public BankCardBindPresenter(MemberView.BankCardView view) {
      super(view);
   }

   void onBankList(BankListResponse response) {
      this.view.showBankList(response);
   }

   /**
    * Assumes every error is an ApiException, as the cast requires.
    */
   void onBindError(Throwable error) {
      this.view.onError((ApiException)error);
   }

   void onBindSuccess(MemberCardBindResponse response) {
      this.view.showCardBound(response);
   }

   public void loadBankList() {
      this.addSubscription(ApiManager.getInstance().getBankList().subscribe(this.createSubscriber(BankListConsumer.create(this))));
   }

   public void setBankId(String bankId) {
      this.bankId = bankId;
   }

   public void setToken(String token) {
      this.token = token;
   }

   public void setBranchName(String branchName) {
      this.branchName = branchName;
   }

   public void setCardNumber(String cardNumber) {
      this.cardNumber = cardNumber;
   }

   public void setHolderName(String holderName) {
      this.holderName = holderName;
   }

   public void setRegion(String province, String city, String district) {
      this.bankProvince = province;
      this.bankCity = city;
      this.bankDistrict = district;
   }

   public void submitBind(Context context, String displayNumber) {
      // Group the card number in blocks of four for the confirmation dialog
      StringBuffer groupedNumber = new StringBuffer(displayNumber);

      // Inserts a space before every fifth original index. Each insert shifts later text right,
      // which yields groups of four. For example, 1234567890123456 gets spaces at buffer positions
      // 4, 9 and 14 and reads 1234 5678 9012 3456.
      for(int index = 0; index < displayNumber.length(); ++index) {
         if((index + 1) % 5 == 0) {
            groupedNumber.insert(index, " ");
         }
      }

      // The region error fires only when province, city and district are all empty; one filled
      // value is enough to pass this check.
      if(TextUtils.isEmpty(this.bankProvince) && TextUtils.isEmpty(this.bankCity) && TextUtils.isEmpty(this.bankDistrict)) {
         this.view.showProvinceCityError("请选择省市区！");
      } else if(TextUtils.isEmpty(this.bankId)) {
         this.view.showBankError("请选择银行");
      } else if(TextUtils.isEmpty(this.branchName)) {
         this.view.showBankAddressError("支行不能为空!");
      } else if(this.branchName.length() < 4) {
         this.view.showBankAddressError("支行不能少于4个字。");
      } else if(TextUtils.isEmpty(this.cardNumber)) {
         this.view.showCardNumberError("卡号不能为空!");
      } else if(!ValidatorUtils.isValidCardNumber(this.cardNumber)) {
         PermissionDialog.create(context, "").setMessage("您当前输入的卡号为：<h4><font color='#ff0000'>" + groupedNumber + "</font></h4>请确认输入的卡号是否正确，如有疑问请联系经纪人处理");
      } else if(TextUtils.isEmpty(this.holderName)) {
         this.view.showUserNameError("持卡人不能为空!");
      } else {
         // Only the hashed card number is sent. doOnError hands the error to onBindError before
         // the subscriber sees it, and token is not checked above.
         this.addSubscription(ApiManager.getInstance().bindMemberCard(this.token, this.bankProvince, this.bankCity, this.bankDistrict, this.bankId, this.branchName, HashUtils.hash(this.cardNumber), this.holderName).doOnError(BindErrorConsumer.create(this)).subscribe(this.createSubscriber(MemberCardBindAction.create(this))));
      }
   }
}
