/*
 * Fires two requests and caches their results in the VERSION_INFO SharedPreferences file. The
 * update check stores whether a newer version exists, along with its details. The red-deduction
 * request stores the server's red packet usage text. Both requests run on a new thread and deliver
 * their results to the Android main thread, where the preferences are written. A separate path
 * caches a VIP grade color response as JSON under a file name kept in PreferenceUtil and fetches
 * again only when that name changes. getVersionCode supplies the installed version code that the
 * update check sends.
 */
package cn.cyrivo.ancientart_android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.model.DataResponse;
import cn.cyrivo.ancientart_android.model.RedDeductionResponse;
import cn.cyrivo.ancientart_android.model.VersionCheckResponse;
import cn.cyrivo.ancientart_android.model.VersionNewVo;
import cn.cyrivo.ancientart_android.model.VipGradleColorResponse;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.storage.PreferenceUtil;
import com.evlador.library.util.Logger;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionManager {

    /**
     * 检查应用升级
     */
    public static void checkAppUpdate(Context context) {
        // The installed version code is sent as a decimal string; for example, code 12 becomes
        // "12".
        ApiRequest.checkVersion(getVersionCode(context) + "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<VersionCheckResponse>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(VersionCheckResponse data) {
                        saveVersionInfo(data);
                    }

                    // Errors are dropped, so a failed check leaves the previously saved version
                    // flags untouched.
                    @Override
                    public void onError(ApiException ex) {
                    }

                    public void saveVersionInfo(VersionCheckResponse data) {

                        VersionNewVo versionNewVo = data.getVersionNewVo();
                        String hasVersion = data.getHasNewVersion();
                        // This is the same VERSION_INFO file that the red-deduction result is
                        // written to below.
                        SharedPreferences sp = context.getSharedPreferences("VERSION_INFO",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Read from noMoreTipVersion with a default of "0" when absent; this class
                        // only reads the key and never writes it.
                        String noMoreTipVersion = sp.getString("noMoreTipVersion", "0");
                        // hasNewVersion arrives as a string, and only the exact text "true"
                        // counts; "TRUE", null or any other value is treated as no update.
                        if ("true".equals(hasVersion)) {
                            editor.putBoolean("hasNewVersion", true);
                            // Boolean.valueOf returns true only for "true" in any letter case;
                            // null or any other text gives false.
                            editor.putBoolean("isForce", Boolean.valueOf(versionNewVo.getForced()));
                            editor.putString("versionNum", versionNewVo.getVersionCode());
                            editor.putString("apkUrl", versionNewVo.getDownloadUrl());
                            editor.putString("description", versionNewVo.getDetail());
                            editor.putString("versionName", versionNewVo.getVersion());
                            // 判断本地版本是否等于新版本的版本号，不等于时将no more tip 变为false
                            if (!noMoreTipVersion.equals(versionNewVo.getVersionCode())) {
                                editor.putBoolean("isNoMoreTip", false);
                            }
                        } else {
                            // Only hasNewVersion is rewritten here; older version details stay in
                            // the file but are no longer flagged.
                            editor.putBoolean("hasNewVersion", false);
                        }

                        // commit writes synchronously, on the main thread where observeOn delivers
                        // this callback.
                        editor.commit();
                    }
                });
        // Receives the mapped RedDeductionResponse; any error, including a failed cast in the
        // mapper, only logs "onError".
        Subscriber<RedDeductionResponse> redDeductionSubscriber = new Subscriber<RedDeductionResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log("onError");
            }

            @Override
            public void onNext(RedDeductionResponse data) {
                saveRedDeduction(data);
            }

            public void saveRedDeduction(RedDeductionResponse redDeductionResponse) {

                // A null result or an empty usage string keeps the last saved redDeduction value.
                if (redDeductionResponse == null) {
                    return;
                }
                if (redDeductionResponse.getRedPacketUsage().isEmpty()) {
                    return;
                }
                SharedPreferences sp = context.getSharedPreferences("VERSION_INFO",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("redDeduction", redDeductionResponse.getRedPacketUsage());
                editor.commit();
            }
        };
        // map comes after observeOn, so the cast from DataResponse to RedDeductionResponse runs on
        // the main thread.
        ApiRequest.getRedDeductions()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(RedDeductionMapper.getInstance())
                .subscribe(redDeductionSubscriber);

    }

    /**
     * Casts the generic data payload; if the payload is not a RedDeductionResponse, the
     * ClassCastException thrown inside map reaches the subscriber's onError.
     */
    static RedDeductionResponse toRedDeduction(DataResponse response) {
        return (RedDeductionResponse) response.getData();
    }

    /**
     * Fetches again only for a non-empty name that differs from the one stored under
     * GRADLE_FILE_NAME; for example, stored "a" with new "a" does nothing, while new "b" triggers
     * a fetch.
     */
    private static void refreshGradleColor(String gradleFileName) {
        if (TextUtils.isEmpty(gradleFileName)) return;
        String oldFileName = (String) PreferenceUtil.get("GRADLE_FILE_NAME", "");
        if (TextUtils.equals(gradleFileName, oldFileName)) return;
        fetchGradleColor(gradleFileName);
    }

    private static void fetchGradleColor(final String fileName) {
        // The new name is saved before the request, so a failed fetch still counts as refreshed
        // and the next call with the same name is skipped.
        PreferenceUtil.put("GRADLE_FILE_NAME", fileName);
        ApiRequest.getVipGradeColor().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<VipGradleColorResponse>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(VipGradleColorResponse data) {

                        saveGradleColor(data);
                    }

                    @Override
                    public void onError(ApiException ex) {

                    }

                    public void saveGradleColor(VipGradleColorResponse vipGradleColorResponse) {
                        // The whole response is serialized with Gson and stored using the file
                        // name itself as the preference key.
                        String json = new Gson().toJson(vipGradleColorResponse).toString().trim();
                        if (!TextUtils.isEmpty(json)) {
                            PreferenceUtil.put(fileName, json);
                        }
                    }
                });
    }

    /**
     * Reads the versionCode of this app's own package from PackageManager using flags 0.
     */
    public static int getVersionCode(Context context)//获取版本号(内部识别号)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int version = pi.versionCode;
        String verName = pi.versionName;
        return version;
    }

}
