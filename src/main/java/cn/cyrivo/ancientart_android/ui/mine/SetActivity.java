/*
 * Settings screen with a sound toggle, cache size and clearing, web pages for FAQ and about-us,
 * feedback, logout and a version check. Each row's clicks go through the base class's clicks
 * observable: doOnNext first logs a Umeng analytics event, then the subscriber acts. The cached
 * version state is read from the "VERSION_INFO" shared preferences, both for the new-version tip
 * and for the update dialog. Logout signs out of the IM and push services and clears the stored
 * user data, then opens login and finishes the activity stack.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.VersionManager;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.ui.VersionUpdateDialog;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.update.UpdateConfig;

import com.evlador.library.cache.CacheManager;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SetActivity extends BaseTitleBarActivity{
	private TextView version, cacheText, newVersionTip;
	private ShSwitchView soundSwitch;

	@Override
	protected void initTitleBar(HeaderLayout headerLayout) {
		headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
		headerLayout.setTitleWithLeftImage("设置", R.drawable.back_icon, this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_set;
	}

	@Override
	public void initViews() {
		// Each toggle saves the sound preference through AppHelper and shows a toast naming the
		// new state.
		soundSwitch.setOnSwitchStateChangeListener(this::applySoundSetting);

		clicks((View) findView(R.id.set_rl_commonqs)).doOnNext(this::onCommonQuestionClick)
				.subscribe(this::openCommonQuestion);
		clicks((View) findView(R.id.set_rl_abooutus)).doOnNext(this::onAboutUsClick)
				.subscribe(this::openAboutUs);
		clicks((View) findView(R.id.set_rl_userfeedback)).doOnNext(this::onFeedbackClick)
				.subscribe(this::openFeedback);
		clicks((View) findView(R.id.set_btn_exit)).doOnNext(this::onExitClick)
				.subscribe(this::confirmExit);
		clicks((View) findView(R.id.set_rl_clearCache)).doOnNext(this::trackAboutUs)
				.subscribe(this::onClearCacheClick);

		clicks((View) findView(R.id.check_update)).doOnNext(this::trackAboutUsOnce)
				.subscribe(this::checkVersionUpdate);
	}

	@Override
	public void init() {
		soundSwitch = findView(R.id.swtich_sound);
		version = findView(R.id.version_num);
		cacheText = findView(R.id.tv_cache);
		newVersionTip = (TextView) findViewById(R.id.tv_new_version_tip);
		cacheText.setText(CacheManager.getInstance().getCacheSize());
		version.setText(AppHelper.getAppVersionName(this));
		//声音设置状态初始化
		soundSwitch.setOn(AppHelper.isSoundEnabled(this));
		//version update check
		SharedPreferences sharedPreferences = getSharedPreferences("VERSION_INFO", MODE_PRIVATE);
		boolean hasNewVersion = sharedPreferences.getBoolean("hasNewVersion", false);
		// INVISIBLE rather than GONE keeps the tip's space in the layout, so the row does not
		// shift when the tip appears.
		if (hasNewVersion) {
			newVersionTip.setVisibility(View.VISIBLE);
		} else {
			newVersionTip.setVisibility(View.INVISIBLE);
		}
	}

	void applySoundSetting(boolean enabled) {
		AppHelper.setSoundEnabled(this, enabled);
		if (enabled) {
			ToastUtil.showShort("拍卖声音已开启");
		}else {
			ToastUtil.showShort("拍卖声音已关闭");
		}
	}

	final void onCommonQuestionClick(Object v) {
		MobclickAgent.onEvent(this, "SET_COMMON_QUESTION");
	}

	final void openCommonQuestion(Object v) {
		ActivityNavigator.startActivity(this, WebActivity.class, WebActivity.createArguments(
				new WebPageParams(AppConstants.WEB_BASE_URL + "/headerPage/Mine/FAQ.html",
						"常见问题", true)));
	}

	final void onAboutUsClick(Object v) {
		MobclickAgent.onEvent(this, "SET_ABOUT_US");
	}

	final void openAboutUs(Object v) {
		ActivityNavigator.startActivity(this, WebActivity.class, WebActivity.createArguments(
				new WebPageParams("file:///android_asset/aboutMe.html", "", true)));
	}

	final void onFeedbackClick(Object v) {
		MobclickAgent.onEvent(this, "SET_USER_FEEDBACK");
	}

	final void openFeedback(Object v) {
		ActivityNavigator.startActivity(this, FeedbackActivity.class);
	}

	final void onExitClick(Object v) {
		MobclickAgent.onEvent(this, "SET_EXIT_ACCOUNT");
	}

	final void confirmExit(Object v) {

		showLogoutDialog();

	}

	final void trackAboutUs(Object v) {
		MobclickAgent.onEvent(this, "SET_ABOUT_US");
	}

	/**
	 * The cache is cleared on the calling thread. A single item is then delayed 1000 ms and
	 * observed on the main thread, where refreshCacheSize re-reads the size and checkUpdate hides
	 * the loading that showLoading2 showed.
	 */
	final void onClearCacheClick(Object v) {
		showLoading2();
		CacheManager.getInstance().clearCache();
		Observable.just(null).delay(1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(this::refreshCacheSize).subscribe(this::checkUpdate);
	}

	final void refreshCacheSize(Object v) {
		cacheText.setText(CacheManager.getInstance().getCacheSize());
	}

	/**
	 * Despite its name, this only ends the loading that onClearCacheClick began.
	 */
	final void checkUpdate(Object v) {
		hideProgress();
	}

	void trackAboutUsOnce(Object v) {
		MobclickAgent.onEvent(this, "SET_ABOUT_US");
	}

	void checkVersionUpdate(Object v) {
		showVersionInfo();
	}

	/**
	 * Cancel only dismisses the dialog; confirm dismisses it and then runs the logout sequence.
	 */
	public void showLogoutDialog() {
		NiftyBuilderDialog builderDialog = NiftyBuilderDialog.getInstance(this);
		builderDialog.withMessage((CharSequence) "确定退出登录？").withConfirmText((CharSequence) "确定")
				.setCancelClick(view -> dismissDialog(builderDialog, view))
				.setConfirmClick(view -> onLogoutConfirmed(builderDialog, view))
				.show();
	}

	static void dismissDialog(NiftyBuilderDialog builderDialog, View v) {
		builderDialog.dismiss();
	}

	final void onLogoutConfirmed(NiftyBuilderDialog builderDialog, View v) {
		builderDialog.dismiss();
		logout2();
	}

	/**
	 * The member id for unbinding the push alias is read before the user preference editor is
	 * cleared. Login is started before finishAll and finish close the current screens.
	 */
	private void logout2() {
		//融云注销登陆
		RongIMClient.getInstance().logout();
		//个推注销登陆
		GeTuiPushReceiver.unbindAlias(this, UserInfoXML.getInstance(this).getMemberId());//解绑别名
		//xml清除
		UserInfoXML.getSharedEditor(this).clear().commit();
		ActivityNavigator.startActivity(this, LoginActivity.class);
		ActivityStack.getInstance().finishAll();
		finish();
	}





	/**
	 * The values come from the cached "VERSION_INFO" preferences. When hasNewVersion is true,
	 * versionNum must hold an integer string, because Integer.valueOf parses it before the dialog
	 * is shown.
	 */
	private void showVersionInfo() {
		SharedPreferences preferences = getSharedPreferences("VERSION_INFO", MODE_PRIVATE);
		String apkUrl = preferences.getString("apkUrl", "");
		String versionName = preferences.getString("versionName", "");
		String versionNum = preferences.getString("versionNum", "");
		boolean isForce = preferences.getBoolean("isForce", false);
		String description = preferences.getString("description", "");
		boolean hasNewVersion = preferences.getBoolean("hasNewVersion", false);
		if (hasNewVersion) {
			showUpdateDialog(apkUrl, versionName, Integer.valueOf(versionNum), isForce, description);
		}else {
			ToastUtil.showShort(SetActivity.this, "已经是最新版本！");
		}
	}

	private void requestUpdate() {
		Observable.just("update").map(new Func1<String, Void>() {

			@Override
			public Void call(String s) {
				VersionManager.checkAppUpdate(SetActivity.this);
				return null;
			}
		}).subscribe(new Action1<Void>() {

			@Override
			public void call(Void aVoid) {
				hideProgress();
				SharedPreferences preferences = getSharedPreferences("VERSION_INFO", MODE_PRIVATE);
				boolean hasNewVersion = preferences.getBoolean("hasNewVersion", false);
				if (hasNewVersion) {
					Bundle b = new Bundle();
					b.putBoolean("isNoMoreTip", false);
					ActivityNavigator.startActivity(SetActivity.this, VersionUpdateDialog.class, b);
				} else {
					ToastUtil.showShort(SetActivity.this, "已经是最新版本！");
					Logger.debug("已经是最新版本！");
				}
			}
		});
	}

	/**
	 * Passes the cached version details to UpdateConfig with request code 1001; isForce becomes
	 * the dialog's forceUpdate flag.
	 */
	private void showUpdateDialog(String apkUrl, String version, int versionCode, boolean isForce, String description) {
             UpdateConfig.with(this)
                    .requestCode(1001)
                    .versionName(version)
                    .versionCode(versionCode)
                    .apkUrl(apkUrl)
                    .description(description)
                    .forceUpdate(isForce)
                    .show();
    }


}
