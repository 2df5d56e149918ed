/*
 * Collects a member's profile and submits it through LoginPresenter; replies come back through the
 * LoginView.RegisterView2 callbacks. Name and ID are typed in, and sex is chosen with two toggle
 * texts. Four more fields are filled from GMSProfessionSelectActivity: each row or its "next" text
 * launches it with a "type" from 1 to 4 under one request code. onActivityResult then routes the
 * returned "profession" string to a field by the returned type. The save button restyles as the
 * name changes, and a successful save opens FillInfoSuccessDialogActivity and closes this screen.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BaseActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.presenter.LoginPresenter;
import cn.cyrivo.ancientart_android.view.LoginView;

import rx.android.schedulers.AndroidSchedulers;

public class FillInfo extends BaseActivity
    implements LoginView.RegisterView2 {

  /**
   * All four pickers share this request code, so the returned "type" extra, not the code, decides
   * which field is filled.
   */
  public static final int REQUEST_PROFESSION = 15;

  /**
   * "1" means male and "2" female, matching selectMale and selectFemale; until one is tapped, the
   * default "2" is what gets submitted.
   */
  private String sex = "2";

  private TextView manText;
  private TextView womenText;
  private TextView backText;
  private TextView closeText;
  private EditText nameEdit;
  private EditText idEdit;
  private TextView saveText;
  private EditText incomeEdit;
  private EditText professionEdit;
  private EditText occupationEdit;
  private EditText treasureEdit;
  private LinearLayout professionLayout;
  private LinearLayout occupationLayout;
  private LinearLayout incomeLayout;
  private LinearLayout treasureLayout;
  private String idNumber;
  private TextView nextProfessionText;
  private TextView nextOccupationText;
  private TextView nextIncomeText;
  private TextView nextTreasureText;

  /**
   * Created with this activity as its view, so the presenter reports back through onSaveSuccess,
   * onSaveFailure and the loading callbacks.
   */
  private LoginPresenter presenter = new LoginPresenter(this);

  /**
   * requestWindowFeature must run before any content view is set, so both calls come ahead of
   * super.onCreate.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setTranslucentStatus(true);
    super.onCreate(savedInstanceState);
  }

  @Override public
  StatusBarConfig getStatusBarConfig() {
    return new StatusBarConfig(false, 0);
  }

  @Override public
  int getLayoutId() {
    return R.layout.fill_info;
  }

  @Override public
  void init() {
    professionLayout = (LinearLayout) findView(R.id.ly_profession_select);
    occupationLayout = (LinearLayout) findView(R.id.ly_occupation_select);
    incomeLayout = (LinearLayout) findView(R.id.ly_income_select);
    treasureLayout = (LinearLayout) findView(R.id.ly_treasure_select);

    professionEdit = (EditText) findView(R.id.ed_profession);
    occupationEdit = (EditText) findView(R.id.edt_occupation);
    incomeEdit = (EditText) findView(R.id.edt_income);
    treasureEdit = (EditText) findView(R.id.edt_treasure);
    nameEdit = (EditText) findView(R.id.edt_name);
    idEdit = (EditText) findView(R.id.edt_id);

    nextProfessionText = (TextView) findView(R.id.tv_next_profession);
    nextOccupationText = (TextView) findView(R.id.tv_next_occupation);
    nextIncomeText = (TextView) findView(R.id.tv_next_income);
    nextTreasureText = (TextView) findView(R.id.tv_next_treasure);

    manText = (TextView) findView(R.id.tv_man);
    womenText = (TextView) findView(R.id.tv_women);

    backText = (TextView) findView(R.id.tv_back);
    closeText = (TextView) findView(R.id.tv_close);
    saveText = (TextView) findView(R.id.tv_save_data);

    // The caret is hidden on the four fields whose text comes from the picker result.
    professionEdit.setCursorVisible(false);
    occupationEdit.setCursorVisible(false);
    incomeEdit.setCursorVisible(false);
    treasureEdit.setCursorVisible(false);
  }

  @Override public
  void initViews() {
    // All eight picker handlers share this one Bundle; each overwrites "type" just before
    // launching, so the value sent is always that of the latest tap, e.g. the income row puts 3.
    Bundle bundle = new Bundle();

    clicks(professionLayout).subscribe(o -> openProfessionTypeOne(bundle, o));
    clicks(nextProfessionText).subscribe(o -> openProfessionTypeOneAlt(bundle, o));
    clicks(occupationLayout).subscribe(o -> openProfessionTypeTwo(bundle, o));
    clicks(nextOccupationText).subscribe(o -> openProfessionTypeTwoAlt(bundle, o));
    clicks(incomeLayout).subscribe(o -> openProfessionTypeThree(bundle, o));
    clicks(nextIncomeText).subscribe(o -> openProfessionTypeThreeAlt(bundle, o));
    clicks(treasureLayout).subscribe(o -> openProfessionTypeFour(bundle, o));
    clicks(nextTreasureText).subscribe(o -> openProfessionTypeFourAlt(bundle, o));

    clicks(manText).subscribe(o -> selectMale(o));
    clicks(womenText).subscribe(o -> selectFemale(o));
    clicks(backText).subscribe(o -> onClose(o));
    clicks(closeText).subscribe(o -> onCloseAlt(o));
    clicks(saveText).subscribe(o -> submitInfo(o));

    // RxBinding's textChanges emits the current text on subscribe, so the save button gets its
    // first styling here, not just on later edits.
    RxTextView.textChanges(nameEdit)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(text -> updateSaveButton(text));
  }

  /**
   * Type 1 results land in professionEdit; the Alt variant below does the same for the "next"
   * text.
   */
  final void openProfessionTypeOne(Bundle bundle, Object o){
    int type = 1;
    bundle.putInt("type", type);

    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  final void openProfessionTypeOneAlt(Bundle bundle, Object o){
    int type = 1;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  /**
   * Type 2 results land in occupationEdit.
   */
  final void openProfessionTypeTwo(Bundle bundle, Object o){
    int type = 2;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  final void openProfessionTypeTwoAlt(Bundle bundle, Object o){
    int type = 2;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  /**
   * Type 3 results land in incomeEdit.
   */
  final void openProfessionTypeThree(Bundle bundle, Object o){
    int type = 3;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  final void openProfessionTypeThreeAlt(Bundle bundle, Object o){
    int type = 3;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  /**
   * Type 4 results land in treasureEdit.
   */
  final void openProfessionTypeFour(Bundle bundle, Object o) {
    int type = 4;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  void openProfessionTypeFourAlt(Bundle bundle, Object o) {
    int type = 4;
    bundle.putInt("type", type);
    ActivityNavigator.startForResult(this, GMSProfessionSelectActivity.class, bundle,
        REQUEST_PROFESSION);
  }

  /**
   * Moves the red highlight to the female text and the gray outline to the male one, then records
   * "2".
   */
  final void selectFemale(Object o){
    manText.setBackgroundResource(R.drawable.sex_background_round_stoke);
    manText.setTextColor(getResources().getColor(R.color.t_gray));
    womenText.setTextColor(getResources().getColor(R.color.white));
    womenText.setBackgroundResource(R.drawable.sex_background_round_red);
    sex = "2";
  }

  /**
   * Mirror of selectFemale: highlights the male text and records "1".
   */
  final void selectMale(Object o){
    manText.setBackgroundResource(R.drawable.sex_background_round_red);
    manText.setTextColor(getResources().getColor(R.color.white));
    womenText.setTextColor(getResources().getColor(R.color.t_gray));
    womenText.setBackgroundResource(R.drawable.sex_background_round_stoke);
    sex = "1";
  }

  final void onClose(Object o){
    finish();
  }

  void onCloseAlt(Object o){
    finish();
  }

  /**
   * Every text value is trimmed before sending; the member id is turned into a string by
   * concatenation. The order passed is name, member id, income, profession, occupation, sex,
   * treasure.
   */
  void submitInfo(Object o){
    idNumber = idEdit.getText().toString().trim();
    Logger.log("PersonData", ""+sex);
    presenter.submit(nameEdit.getText().toString().trim(),
        "" + UserInfoXML.getInstance(this).getMemberId(),
        incomeEdit.getText().toString().trim(),
        professionEdit.getText().toString().trim(),
        occupationEdit.getText().toString().trim(),
        sex, treasureEdit.getText()
                          .toString()
                          .trim());
  }

  @Override public
  void showLoading() {

  }

  /**
   * Ignores the emitted text and rereads nameEdit; because of the trim, a name of only spaces such
   * as "  " counts as empty and gives the gray, unclickable style.
   */
  void updateSaveButton(CharSequence charSequence){
    if(!TextUtils.isEmpty(nameEdit.getText().toString().trim() )){
      saveText.setClickable(true);
      saveText.setTextColor(ContextCompat.getColor(this,R.color.white));
      saveText.setBackgroundResource(R.drawable.register_next_bg_red);
    }else {
      saveText.setClickable(false);
      saveText.setTextColor(ContextCompat.getColor(this,R.color.t_black));
      saveText.setBackgroundResource(R.drawable.register_next_bg_gray);
    }
  }

  @Override public
  void showError(ApiException e) {

  }

  @Override public
  void hideLoading() {

  }

  /**
   * Only a response whose isSuccess is true moves on; otherwise the form stays open with nothing
   * shown.
   */
  @Override public
  void onSaveSuccess(RestResponse response) {
    if(response.isSuccess()) {
      ActivityNavigator.start(this, FillInfoSuccessDialogActivity.class);
      finish();
    }
  }

  /**
   * Shows the error message as a toast, then passes the error to showError.
   */
  @Override public
  void onSaveFailure(ApiException e) {
    ToastUtil.showShort(this, e.message);
    showError(e);
  }

  @Override public
  void finish() {
	super.finish();
  }


  /**
   * The result code is not checked: any result with data under REQUEST_PROFESSION fills a field. A
   * missing "type" reads as 0, matches no branch and changes nothing; type 3 with "X", for
   * example, puts "X" into incomeEdit.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      if (requestCode == REQUEST_PROFESSION) {
        String profession = data.getStringExtra("profession");
        int type = data.getIntExtra("type", 0);
        if (type == 1) {
          professionEdit.setText(profession);
        } else if (type == 2) {
          occupationEdit.setText(profession);
        } else if (type == 3) {
          incomeEdit.setText(profession);
        } else if (type == 4) {
          treasureEdit.setText(profession);
        }
      }
    }
  }

}
