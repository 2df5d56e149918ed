/*
 * Lets the signed-in member view and edit their profile (signature, name, nickname, job, sex and
 * head photo) and save it through MemberInfoPresenter. init asks the presenter for the profile and
 * an upload token. showInfo fills the views and keeps the response as the baseline that
 * isInfoChanged compares against. A photo taken with the camera or picked from the gallery is
 * stored in headFile. When the save dialog is confirmed, that file is compressed and uploaded
 * under photoKey, and the upload callback calls submitInfo; with no photo, submitInfo runs at
 * once. showInfoAltered then updates the local UserInfoXML cache and closes the screen, while
 * saveRequested decides whether cancelling the dialog closes it too.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.SelectPhotoDialog;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberInfoAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberInfoGetResponse;
import cn.cyrivo.ancientart_android.model.TokenResponse;
import cn.cyrivo.ancientart_android.presenter.MemberInfoPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.utils.ImageFileUtils;
import cn.cyrivo.ancientart_android.utils.UriUtils;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.FormatUtil;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class MyDataActivity extends BaseTitleBarActivity implements MemberView.MemberInfoView {

  //头像显示
  private ImageView headImage;
  //个人签名
  private EditText describeEdit;
  //个人姓名
  private EditText nameEdit;
  //个人昵称
  private EditText nicknameEdit;
  //个人职业
  private EditText professionEdit;
  //个人性别
  private RadioButton femaleRadio,maleRadio;
  //身份证
  private TextView idcnText;
  //设置或修改账户密码 提示
  private TextView setOrChangePwdText;

  private LinearLayout layoutAll;
  private RelativeLayout accountPwdLayout,loginPwdLayout,editDataLayout;
  private RadioGroup genderGroup;
  /**
   * View id of the checked sex radio button; only equality with femaleRadio's id matters, mapping
   * to "2" and anything else to "1".
   */
  private int sexId;

  /**
   * Storage key of the uploaded head photo; empty until uploadHeadFile assigns it, and reset to
   * empty when the upload fails, so non-empty means a new portrait URL should be sent.
   */
  private String photoKey="";
  /**
   * Local image chosen from the camera or gallery; null means no new photo, and a non-null value
   * makes isInfoChanged report a change and makes confirming upload it first.
   */
  private File headFile;
  /**
   * True when the save dialog was opened by the save button and false when opened by back;
   * cancelling the dialog finishes the activity only when false.
   */
  private boolean saveRequested =false;
  /**
   * Server profile kept as the comparison baseline; null until showInfo runs.
   */
  private MemberInfoGetResponse memberInfo;

  private UserInfoXML userInfo;



  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  /** @return The presenter that manages this view */
  public MemberInfoPresenter newPresenter() {
    return new MemberInfoPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mydata;
  }

  @Override
  protected void initTitleBar(HeaderLayout headerLayout) {
    headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
    headerLayout.setTitleWithBackButton("我的资料",this);
    headerLayout.setTitleWithRightText("我的资料", "保存", () -> onSaveClicked());

  }

  /**
   * Sets saveRequested before showing the dialog so cancelling it keeps the user on this screen to
   * continue editing.
   */
  final void onSaveClicked() {
    MobclickAgent.onEvent(this, "MYDATA_SAVE");
    boolean isChange=isInfoChanged();
    saveRequested=true;
    if (isChange) {
      showSaveDialog();
    }else{
      ToastUtil.showShort("个人资料没有改动！");
    }
  }

  @Override
  public void init() {
    layoutAll=(LinearLayout)findView(R.id.md_layoutall);
    headImage = (ImageView) findView(R.id.md_riv_head);
    describeEdit = (EditText) findView(R.id.md_edt_describe);
    nameEdit = (EditText) findView(R.id.md_edt_name);
    nicknameEdit = (EditText) findView(R.id.md_edt_nickname);
    professionEdit = (EditText) findView(R.id.md_edt_profession);

    femaleRadio = (RadioButton) findView(R.id.md_rb_female);
    maleRadio = (RadioButton) findView(R.id.md_rb_male);
    genderGroup= (RadioGroup) findView(R.id.md_rg_sextype);
    accountPwdLayout= (RelativeLayout) findView(R.id.md_rl_setaccountpwd);//账户密码或设置不同
    loginPwdLayout= (RelativeLayout) findView(R.id.md_rl_setloginpwd);
    editDataLayout=(RelativeLayout)findView(R.id.mc_ll_editdata);
    idcnText = (TextView) findView(R.id.md_tv_idcn);
    setOrChangePwdText = (TextView) findView(R.id.md_tv_setorchangepwd);
    //是否设置账户密码
    userInfo=UserInfoXML.getInstance(this);
    // The same cached flag chooses the target screen in onAccountPwdClicked, so the label and the
    // navigation stay consistent.
    if(userInfo.getIfSetAmountPassword()){
      setOrChangePwdText.setText(R.string.md_changeaccountpwd);
    }else{
      setOrChangePwdText.setText(R.string.md_setaccountpwd);
    }
    //初始化数据
    ((MemberInfoPresenter) presenter).loadMemberInfo(userInfo.getToken());
    ((MemberInfoPresenter) presenter).loadToken();
  }

  @Override
  public void initViews() {
    clicks(layoutAll).subscribe(this::onLayoutAllClick);
    // The doOnNext steps run in order for each click: analytics event, keyboard hidden, then the
    // photo source dialog.
    clicks(editDataLayout).doOnNext(this::onChooseHeadIconEvent).doOnNext(this::onHeadPhotoEdited).subscribe(this::onHeadPhotoChooseClicked);
    clicks(accountPwdLayout).doOnNext(this::onSetAccountPwdEvent).subscribe(this::onAccountPwdClicked);
    clicks(loginPwdLayout).doOnNext(this::onLoginPwdEvent).subscribe(this::onLoginPwdClicked);
  }

  final void onLayoutAllClick(Object o) {
    KeyboardUtil.hideKeyboard(this);
  }

  final void onChooseHeadIconEvent(Object o) {
    MobclickAgent.onEvent(this, "MYDATA_CHOOSE_HEADICON");
  }

  final void onHeadPhotoEdited(Object o) {
    KeyboardUtil.hideKeyboard(this);
  }

  final void onHeadPhotoChooseClicked(Object o) {
    SelectPhotoDialog.show(this, this::startPhotoIntent);
  }

  /**
   * Request codes 1 and 2 are matched in onActivityResult; the camera intent gives no output URI,
   * so the result comes back as a bitmap in the "data" extra read by saveCameraBitmap.
   */
  void startPhotoIntent(SelectPhotoDialog.PhotoSource sourceType) {
    if (sourceType == SelectPhotoDialog.PhotoSource.CAMERA) {
      Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      MyDataActivity.this.startActivityForResult(takePictureIntent, 1);
    }else {
      Intent intent1 = new Intent(Intent.ACTION_PICK);
      intent1.setDataAndType(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//相片类型
      startActivityForResult(intent1, 2);
    }
  }

  final void onSetAccountPwdEvent(Object o) {
    MobclickAgent.onEvent(this, "MYDATA_SET_ACCOUNT_PWD");
  }
  final void onAccountPwdClicked(Object o) {
    if (userInfo.getIfSetAmountPassword()) {
      ActivityNavigator.start(this, ChangeAccountPwdActivity.class);
    }else{
      ActivityNavigator.start(this, MineSetPayPwdActivity.class);
    }
  }

  void onLoginPwdEvent(Object o) {
    MobclickAgent.onEvent(this, "MYDATA_SET_LOGIN_PWD");
  }

  void onLoginPwdClicked(Object o) {
    ActivityNavigator.start(this, MineChangeLoginPwdActivity.class);
  }

  @Override
  public void showInfo(MemberInfoGetResponse response) {
    // Kept so later edits can be compared against the loaded values.
    memberInfo=response;
    describeEdit.setText(response.getSignature());
    professionEdit.setText(response.getJob());
    nameEdit.setText(response.getMemberName());
    nicknameEdit.setText(response.getNickname());
    idcnText.setText(FormatUtil.formatIdcn(response.getIdcn()));
    // An empty portrait URL leaves the layout's default image in place.
    if(!TextUtils.isEmpty(response.getPortraitUrl())){
      ImageLoader.loadCircleImage(headImage,response.getPortraitUrl(),50, R.drawable.mine_defaulthead);
    }
    //性别判断
    if(response.getSexType()==1){//sexType：1-男；2-女
      sexId=maleRadio.getId();
      femaleRadio.setChecked(false);
      maleRadio.setChecked(true);
    }else{
      sexId=femaleRadio.getId();
      femaleRadio.setChecked(true);
      maleRadio.setChecked(false);
    }
      // On the first call the listener is attached after the programmatic setChecked calls, which
      // is why sexId is assigned directly above.
      genderGroup.setOnCheckedChangeListener(this::onSexChecked);
  }
  //选择性别
  void onSexChecked(RadioGroup group, int checkedId) {
    sexId=checkedId;
  }

  /**
   * Stores the upload token in a shared static field rather than on this activity, where
   * uploadHeadFile later receives it.
   */
  @Override
  public void showToken(TokenResponse membersResponse) {
    // 获取七牛token
    AppConstants.uploadToken = membersResponse.getUptoken();
  }

  @Override
  public void showInfoAltered(MemberInfoAlterResponse response) {
    // The local profile cache is updated only after the server confirms the change. The portrait
    // URL is replaced only when a new head photo was uploaded.
    userInfo.setNickName(((MemberInfoPresenter) presenter).getNickname());
    userInfo.setJob(((MemberInfoPresenter) presenter).getJob());
    userInfo.setMemberName(((MemberInfoPresenter) presenter).getMemberName());
    userInfo.setSignature(((MemberInfoPresenter) presenter).getSignature());
    if(!TextUtils.isEmpty(photoKey)){
      userInfo.setPortraitUrl(AppConstants.userUrl+photoKey);
    }
    // Passes result code 14 back to the starting activity before closing.
    setResult(14);
    ToastUtil.showShort("保存成功");
    finish();
  }

  @Override
  public void showMessage(String message) {
    ToastUtil.showShort(message);
  }

  @Override
  public void showError(ApiException exception) {
    // Only this exact message forces a return to the login screen and closes this one; every other
    // error goes to the base class handling.
    if("token失效".equals(exception.message)){
      ToastUtil.showShort(R.string.force_logout);
      ActivityNavigator.start(this, LoginActivity.class);
      finish();
    }else {
      super.showError(exception);
    }
  }

  /**
   * setMemberInfo stores the values in the presenter before saveMemberInfo sends them;
   * showInfoAltered later reads them back through the presenter getters to update the cache.
   */
  private void submitInfo() {
    // A non-empty photoKey means an upload succeeded, so the new image URL is sent. Otherwise
    // the cached portrait URL is kept. Sex is sent as "2" for the female button and "1" for
    // anything else, matching sexType 1 = male, 2 = female.
    if(!TextUtils.isEmpty(photoKey)) {
      ((MemberInfoPresenter) presenter).setMemberInfo(userInfo.getToken(),
          AppConstants.userUrl + photoKey,
          nicknameEdit.getText().toString(), nameEdit.getText().toString(),
          sexId == femaleRadio.getId() ? "2" : "1", professionEdit.getText().toString(),
          describeEdit.getText().toString());
    }else{
      ((MemberInfoPresenter) presenter).setMemberInfo(userInfo.getToken(),userInfo.getPortraitUrl(),
          nicknameEdit.getText().toString(), nameEdit.getText().toString(),
          sexId == femaleRadio.getId() ? "2" : "1", professionEdit.getText().toString(),
          describeEdit.getText().toString());
    }
    ((MemberInfoPresenter) presenter).saveMemberInfo();
  }

  /**
   * The title bar back button goes through onBackPressed so it gets the same unsaved-change check.
   */
  @Override
  public void onClick() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    boolean isChange=isInfoChanged();
    // Cleared so that cancelling the dialog opened from here finishes the activity.
    saveRequested=false;
    if (isChange) {
      showSaveDialog();
    }else{
      finish();
    }
  }

  /**
   * Shared by save and back: confirm uploads or submits, and cancel's effect depends on
   * saveRequested.
   */
  public void showSaveDialog() { //保存修改信息
    final NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(this);
    dialog.withMessage((CharSequence) "是否保存修改？")
          .withConfirmText((CharSequence) "保存")
          .setConfirmClick(v -> onSaveDialogConfirm(dialog, v))
          .setCancelClick(v -> onSaveDialogCancel(dialog, v))
          .show();
  }
  final void onSaveDialogCancel(NiftyBuilderDialog dialog, View v) {
    dialog.dismiss();
    if(!saveRequested){
      finish();
    }
  }
  void onSaveDialogConfirm(NiftyBuilderDialog dialog, View v) {
    dialog.dismiss();
    // With a new photo the text fields are not submitted here; submitInfo runs from the upload
    // callback instead.
    if(headFile!=null) {//压缩头像
      uploadHeadFile(headFile, "data/userimage/", AppConstants.uploadToken, false);
    }else{
      submitInfo();
    }
  }

  private void uploadHeadFile(File file,  String keyHead, String uploadToken, boolean isBitmap){
    // The upload zone is the host of AppConstants.userUrl, and HTTPS is used only when that URL's
    // scheme is https.
    UploadManager uploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{Uri.parse(AppConstants.userUrl).getAuthority()})).useHttps("https".equals(Uri.parse(AppConstants.userUrl).getScheme())).build());
    Map<String, String> params = new HashMap<String, String>();
    params.put("x:foo", "fooval");
    UploadOptions uploadOptions = new UploadOptions(params, null, true, null, null);
    // The key is the prefix, the UUID as 32 hex characters without dashes, and the file name, e.g.
    // "data/userimage/" + 32 characters + "IMG_1.jpg"; it is set before the upload so submitInfo
    // and showInfoAltered can build the portrait URL from it.
    photoKey = keyHead + UUID.randomUUID().toString().replace("-", "") + file.getName();
    // The compressed copy is uploaded, and the completion callback passes through isBitmap and the
    // original file.
    uploadManager.put(ImageFileUtils.compressFile(new File(file.getPath())), photoKey,
        uploadToken, (key, info, res) -> onUploadComplete(isBitmap, file, key, info, res), uploadOptions);
  }

  final void onUploadComplete(boolean isBitmap, File file, String key, ResponseInfo info, JSONObject res) {
    if (isBitmap) {
      Intent intent = new Intent();
      intent.setAction("上传成功");
      if (info.isOK()) {
        Logger.log("上传图片成功了");
        intent.putExtra("flag", true);
        intent.putExtra("pictureUrl", AppConstants.userUrl + file.getName());
      } else {
        intent.putExtra("flag", false);
      }
    }else {
      // The text fields are submitted whether or not the upload succeeded. On failure the photo key
      // is cleared so the cached portrait URL is kept.
      if (info.isOK()) {
        ToastUtil.showShort("头像上传成功");
        submitInfo();
      }else{
        ToastUtil.showShort("头像上传失败");
        photoKey="";
        submitInfo();
      }
    }
  }

  @Override
  @SuppressLint("ShowToast")
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes come from startPhotoIntent: 1 is the camera, 2 the gallery.
    switch (requestCode) {
      case 1:     //相机返回
        // A cancelled or empty result leaves headFile and the preview unchanged.
        if (data != null && resultCode==RESULT_OK) {
          saveCameraBitmap(data);
          // saveCameraBitmap sets headFile to null on failure, so the preview is updated only when
          // the image was written.
          if (headFile != null) {
            ImageLoader.loadCircleImage(headImage,headFile.getAbsolutePath(),50, R.drawable.mine_defaulthead);
          }
        }
        break;
      case 2://获取图库图片
        if (data != null && resultCode==RESULT_OK) {
          String path="";
          Uri uri = data.getData();
          // If the path cannot be resolved, a toast is shown and the case exits, keeping any
          // previously chosen headFile.
          try {
            path= UriUtils.getPathFromUri(this, uri);
          } catch (Exception e) {
            ToastUtil.showShort("抱歉，无法获取该文件夹下的图片!");
            break;
          }
          headFile=new File(path);
          ImageLoader.loadCircleImage(headImage,headFile.getAbsolutePath(),50, R.drawable.mine_defaulthead);
        }
        break;
    }
  }

  //保存照相返回的图像
  private void saveCameraBitmap(Intent data){
    try {
      Bitmap bmp = null;
      ByteArrayOutputStream baos = null;
      byte[] buffer = null;
      FileOutputStream fos = null;
      BufferedOutputStream bos = null;
      OutputStream fOut = null;
      Bundle bundle = data.getExtras();
      // Without extras nothing is written and headFile keeps its earlier value.
      if (bundle != null) {
        bmp = (Bitmap) bundle.getParcelable("data");//解析返回的Bundle
        baos = new ByteArrayOutputStream();
        // The image is encoded as JPEG at quality 100 in memory and then written to a file named
        // by the presenter in external storage. On errors headFile is cleared.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        buffer = baos.toByteArray();
        // headFile is assigned before writing so the catch blocks below can reset it to null when
        // the write fails.
        headFile = new File(Environment.getExternalStorageDirectory(), ((MemberInfoPresenter) presenter).generateAvatarFileName());
        try {
          fos = new FileOutputStream(headFile);
          fOut = fos;
          bos = new BufferedOutputStream(fOut);
          bos.write(buffer);
        } catch (Exception error) {
          error.printStackTrace();
          headFile = null;
        } catch (OutOfMemoryError oe) {
          ToastUtil.showShort("内存不足!");
          headFile = null;
        } finally {
          // Streams are closed in finally; an exception thrown while closing reaches the outer
          // catch, which also clears headFile.
          if (baos != null) {
            baos.close();
          }
          if (bos != null) {
            bos.close();
          }
          if (fOut != null) {
            fos.close();
          }
        }
      }
    } catch (Exception e) {
      headFile = null;
    }
  }
  //判断是否保存
  private boolean isInfoChanged() {
    // Starts true, so a chosen headFile always counts as a change, and any exception in the
    // comparison, such as memberInfo still being null before showInfo, also leaves it true.
    boolean isChanged = true;
    if (headFile == null) {
      Logger.log("PersonData---Two",sexId == femaleRadio.getId() ? "2" : "1" +"");
      try {
        // Null server fields are compared as empty strings, e.g. a null job and an empty job field
        // count as unchanged; the sex check maps the female button to 2 and anything else to 1
        // before comparing with sexType.
        if (!professionEdit.getText().toString().equals(memberInfo.getJob() == null ? "" : memberInfo.getJob())
            || !nameEdit.getText().toString().equals(memberInfo.getMemberName() == null ? "" : memberInfo.getMemberName())
            || !nicknameEdit.getText().toString().equals(memberInfo.getNickname() == null ? "" : memberInfo.getNickname())
            || !describeEdit.getText().toString().equals(memberInfo.getSignature() == null ? "" : memberInfo.getSignature())
            || !TextUtils.isEmpty(photoKey)
            || memberInfo.getSexType() != (sexId != femaleRadio.getId() ? 1 : 2)) {
        } else {
          isChanged = false;
        }
      } catch (Exception e) {
      }
    }
    return isChanged;
  }

}
