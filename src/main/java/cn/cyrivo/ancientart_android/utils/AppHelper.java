/*
 * Static helpers for an Android app. They cover foreground and process checks, flags and login
 * fields kept in SharedPreferences, date, money and size formatting, MD5 hashing, confirm dialogs,
 * short sound playback, copying from assets, and a small users.xml file. The dialog helpers hand
 * their buttons to the small listener classes in this package, and those call back into the
 * package-private methods here. One piece of state is shared: the static soundPool, which
 * loadSound replaces on every call and which playSound plays through. Every users.xml method
 * resolves its file through getUsersXmlFile, which first moves a copy found in the external
 * storage root into the app's files directory.
 */
package cn.cyrivo.ancientart_android.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AncientArtApplication;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.ui.widget.mydialog.NetworkFailDialog;
import com.evlador.library.config.ApiConfig;
import com.evlador.library.storage.PreferenceUtil;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class AppHelper {
    /**
     * Holds the pool built by the latest loadSound call. The next loadSound call releases it, and
     * playSound plays through this field rather than through the pool passed in as a parameter.
     */
    private static SoundPool soundPool = null;

    public static boolean isSdCardMounted() {
        // Only an exact MEDIA_MOUNTED state counts, so storage mounted read-only gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    // 判断程序是否在前台运行
    public static boolean isAppInForeground(Context context) {

        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is requested. The app counts as foreground only when that
        // task's top activity has this app's package name.
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager
                .getRunningTasks(1);
        // An empty task list gives false instead of failing on get(0).
        if (appProcesses.size() > 0) {
            ActivityManager.RunningTaskInfo runningTaskInfo = appProcesses.get(0);
            String topActivityPackageName = runningTaskInfo.topActivity.getPackageName();
            if (packageName.equals(topActivityPackageName)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }
    /**
     * 判断当前应用程序处于前台还是后台
     */
    public static boolean isAppProcessRunning(Context context){
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if(appProcesses.size()==0){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process matches only when both conditions hold: foreground importance and a
            // process name equal to this exact string. The first match returns true; otherwise the
            // loop falls through to false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals("cn.cyrivo.ancientart_android.ui.activity.performance")) {
                return true;
            }
        }
        return false;
    }
    /**
     * True while the app has a live activity (ActivityStack holds the ones that are open).
     */
    public static boolean isAppRunning(Context context) {
        // The context is not consulted. The result depends only on whether ActivityStack reports a
        // current activity.
        return ActivityStack.getInstance().currentActivity() != null;
    }
    //播放音效设置
    public static void setSoundEnabled(Context context,boolean sound){
        // The flag is stored in the file SoundSwith under the key isSound. commit() writes
        // synchronously, so an isSoundEnabled call right after this sees the new value. Until
        // false is saved, isSoundEnabled reads true.
        SharedPreferences preferences = context.getSharedPreferences("SoundSwith", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isSound", sound);
        editor.commit();
    }
    public static boolean isSoundEnabled(Context context){
        SharedPreferences preferences = context.getSharedPreferences("SoundSwith", Context.MODE_PRIVATE);
        return preferences.getBoolean("isSound", true);
    }
    public static void setDialogShown(Context context,boolean isShow){
        // Same pattern as the sound flag, using the file dialogIsShow and the key isShow. Until a
        // value is saved, it reads true.
        SharedPreferences preferences = context.getSharedPreferences("dialogIsShow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isShow", isShow);
        editor.commit();
    }
    public static boolean isDialogShown(Context context){
        SharedPreferences preferences = context.getSharedPreferences("dialogIsShow", Context.MODE_PRIVATE);
        return preferences.getBoolean("isShow", true);
    }
    public static void setOrderDialogShown(Context context,boolean isShow){
        // Same pattern with the file orderDialogIsShow and the key isOrderShow. An unset flag
        // reads as true.
        SharedPreferences preferences = context.getSharedPreferences("orderDialogIsShow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOrderShow", isShow);
        editor.commit();
    }
    public static boolean isOrderDialogShown(Context context){
        SharedPreferences preferences = context.getSharedPreferences("orderDialogIsShow", Context.MODE_PRIVATE);
        return preferences.getBoolean("isOrderShow", true);
    }
    /**
     * 未申请权限或审核未完成dialog
     */
    public static void showNoPermissionDialog(Context activity){
        // The cancel button, labelled to go and apply, goes through CheckMemberClickListener to
        // openMemberCheckPage. The confirm button, labelled as already applied, goes through
        // DismissClickListener and only closes the dialog.
        final NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(activity);
        dialog.withMessage((CharSequence) "您尚未申请百万场权限或审核还未完成").withCancelText((CharSequence) "去申请").withConfirmText((CharSequence) "已申请")
                .setCancelClick(CheckMemberClickListener.create(dialog,activity))
                .setConfirmClick(DismissClickListener.create(dialog))
                .show();
    }
    /**
     * Reached from CheckMemberClickListener.onClick. It closes the dialog before starting
     * WebActivity with a fixed page address, so the dialog does not stay on screen behind the new
     * page.
     */
    static void openMemberCheckPage(NiftyBuilderDialog dialog, Context context, View v) {
        dialog.dismiss();
        ActivityNavigator.start(context, WebActivity.class, WebActivity.createArguments(
            new WebPageParams("http://www.auction-site.example/app/headerPage/checkMember.html", "", false)));
    }
    /**
     * 取消dialog
     */
    static void dismissDialog(NiftyBuilderDialog dialog, View v) {
        // Reached from DismissClickListener.onClick.
        dialog.dismiss();//点击退出
    }
    /**
     * 检测网络是否可用
     * 如果不可用弹出dialog提示
     */
    public static boolean checkNetworkAvailable(Context context,Activity activity){
        // When the network is up, it returns true and shows nothing. Otherwise it shows
        // NetworkFailDialog and returns false at once, without waiting for the user. The dialog's
        // button then dismisses the dialog and finishes the given activity through
        // NetworkFailClickListener.
        boolean mNetState = NetworkUtil.isNetworkAvailable(context);
        if (!mNetState) {
            final NetworkFailDialog networkFailDialog = NetworkFailDialog.getInstance(context);
            networkFailDialog.setButtonClick(NetworkFailClickListener.create(networkFailDialog,activity)).show();
            return false;
        }
        return true;
    }
    /**
     * 网络连接失败退出当前Activity
     */
    static void finishActivityOnDismiss(NetworkFailDialog networkFailDialog, Activity activity, View v) {
        // Reached from NetworkFailClickListener.onClick, with the activity that was passed to
        // checkNetworkAvailable.
        networkFailDialog.dismiss();//点击退出
        activity.finish();//退出此Activity
    }
    /**
     * 格式化时间
     */
    public static String formatDateTimeWithPattern(String date,String formatStr){
        try {
            // The input must match yyyy-MM-dd HH:mm:ss. It is re-rendered with the Android
            // DateFormat pattern in formatStr; for example, the pattern MM-dd keeps only the month
            // and day. On a ParseException the trace is printed and the input string is returned
            // unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(simpleDateFormat.parse(date));
            date= (String) DateFormat.format(formatStr,cal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String formatTimestampDate(String timestamp) { //将时间戳转换为日期
        // The text is read as milliseconds since the epoch and formatted in the default time zone.
        // Non-numeric text throws NumberFormatException, which is not caught here.
        Date date = new Date(Long.valueOf(timestamp));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    public static String formatDate(long timestamp) { //将时间戳转换为日期
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    /**
     * 通过日期格式到月和日
     */
    public static String toMonthDay(long timestamp){
        // The timestamp is first rendered as yyyy-MM-dd, then reparsed by the String overload, so
        // both overloads share one formatting path.
        return toMonthDay(formatDate(timestamp));
    }
    public static String toMonthDay(String date){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date fullDate = simpleDateFormat.parse(date);
            // Leading zeros are kept, so the third month's fifth day prints as 03月05日. Text that
            // does not parse as yyyy-MM-dd is returned as given.
            date = new SimpleDateFormat("MM月dd日").format(fullDate);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String formatDateTime(long time) { //将时间戳转换为日期时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat.format(Object) accepts a Number as epoch milliseconds, so the long can
        // be passed directly.
        return sdf.format(time);
    }
    /**
     * 将时间戳转化为月日 时分
     */
    public static String formatMonthDayTime(String time) {
        // Parses the string exactly as formatTimestampDate does. The output carries no year.
        Date date = new Date(Long.valueOf(time));
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }
    /**
     * 截串日期
     */
    public static String toShortDate(String date){
        String resultsDate="";
        // Input must be longer than six characters; shorter or empty input yields "". For text
        // shaped like yyyy-MM-dd, the first five characters (year and dash) are dropped, leaving
        // MM-dd. A null argument throws at equals.
        if(!date.equals("")&&date.length()>6){
            resultsDate=date.substring(5,date.length());
        }
        return resultsDate;
    }
    /**
     *格式化交易金额
     */
    public static String formatTenThousand(String amountMoney){
        // The text must parse as an int. Dividing by 10000 gives the amount in units of ten
        // thousand, shown with two decimals. For example, "123456" gives 12.3456, which prints as
        // 12.35.
        int money=Integer.parseInt(amountMoney);
        float moneyFloat = money/10000.0F;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(moneyFloat);
    }
    /**
     * 计算列表总页数
     */
    public static int getPageCount(int amountSum){
        // Pages hold ten items, and a partial page counts as a whole one. For example, 25 gives 3,
        // 20 gives 2, and 0 gives 0.
        return amountSum%10==0?amountSum/10:amountSum/10+1;
    }
    public static void dialPhone(Context context,String phoneNumber){
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }
    /**
     * 密码加密
     */
    public static String encryptPassword(String pwd,String mobile){
        Log.i("md5加密","mobile="+mobile);
        // The result is md5(md5(pwd) + mobile), with each step as lowercase hex. The mobile is
        // added after the first hash, so one password yields a different result for each mobile.
        String temp=pwd;
        temp=md5(temp);
        temp=temp+mobile;
        temp=md5(temp);
        return temp;
    }
    public static String md5(String string) {
        byte[] hash;
        try {
            // Every Java platform must provide MD5 and UTF-8, so the two checked exceptions are
            // rethrown unchecked instead of being declared.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // The mask maps a signed byte to 0 to 255, so negative bytes do not print as ffffffxx.
            // Integer.toHexString drops leading zeros, so values below 0x10 get a '0' first. For
            // example, byte 0x0A becomes "0a", which keeps the output at 32 characters.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
    /**
     * 组装支付宝请求参数
     */
    public static String buildAlipayOrderInfo(String productName,String productDetail,String money,String chargeCode) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + "PARTNER_ID" + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + "seller@shop.example" + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + chargeCode + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + productName + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + productDetail + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + money + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + "http://www.auction-site.example/app/api/order/alipay/callBack" + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        // The result is a single string of key="value" pairs joined by &, in fixed order. The
        // caller's order code, name, detail and amount are placed between the quotes exactly as
        // given.
        return orderInfo;
    }
    /**
     * 显示退出对话框
     */
    public static void showExitDialog(Context activity){
        // Cancel only dismisses the dialog. Confirm dismisses it and then calls
        // ActivityStack.finishAll(). No cancel label is set here.
        final NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(activity);
        dialog.withMessage((CharSequence) "是否退出系统");
        dialog.withConfirmText((CharSequence) "确定");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//点击退出
            }
        }).setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityStack.getInstance().finishAll();
            }
        })
                .show();
    }
    /**
     * 记住登录信息
     */
    public static void saveLoginPassword(Context context,String password){
        // All login fields share the loginUser file, under the keys user_pwd, user_mobile,
        // user_url and user_ipStyle. getLoginPreferences returns that same file for reading them
        // back.
        SharedPreferences preferences = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_pwd", password);
        editor.commit();
    }
    public static void saveLoginMobile(Context context,String mobile){
        SharedPreferences preferences = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_mobile", mobile);
        editor.commit();
    }
    public static void saveLoginUrl(Context context,String url){
        SharedPreferences preferences = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_url", url);
        editor.commit();
    }
    /**
     * 保存字符串值
     */
    public static void saveLoginIpStyle(Context context){
        SharedPreferences preferences = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Copies whatever AppConstants.userIpStyle holds at the moment of the call, so that static
        // field must be set beforehand.
        editor.putString("user_ipStyle", AppConstants.userIpStyle);
        editor.commit();
    }
    public static SharedPreferences getLoginPreferences(Context context){
        return context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
    }
    /**
     * 语音播放状态保存
     */
    public static boolean getVoiceMsgState(Context context,long audioMsgId,long userId){
        // Each user id has its own preferences file, named VoiceMsgState plus the id. The message
        // id in decimal text is the key, and an id never saved reads as false.
        SharedPreferences preferences = context.getSharedPreferences("VoiceMsgState"+userId, Context.MODE_PRIVATE);
        return preferences.getBoolean(audioMsgId+"", false);
    }
    public static void setVoiceMsgState(Context context,long audioMsgId,boolean state,long userId){
        SharedPreferences preferences = context.getSharedPreferences("VoiceMsgState"+userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(audioMsgId+"", state);
        editor.commit();
    }
    public static void clearVoiceMsgState(Context context,long userId){
        SharedPreferences preferences = context.getSharedPreferences("VoiceMsgState"+userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clears every saved state in that one user's file. Other users' files are not touched.
        editor.clear().commit();
    }
    /**
     * The volume is a ratio: current music-stream volume divided by the maximum, so 6 out of 15
     * gives 0.4 for both channels. The sample id returned by load() and this ratio are handed to
     * SoundLoadListener, because playback must wait until loading completes.
     */
    public static SoundPool loadSound(Context context, int soundId) {
        // 获取AudioManager引用，用于获取系统音量等数值
        AudioManager audioMananger = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        float streamVolumeMax = audioMananger.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量
        float streamVolumeCurrent = audioMananger.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 当前的音量除以最大的音量即得到音量在总量中的比例
        float streamVolume = streamVolumeCurrent / streamVolumeMax;
        // Only one pool exists at a time. The old pool is released, freeing its loaded samples,
        // before the field is replaced.
        if(soundPool!=null){
            soundPool.release();
        }
        // maxStreams is 1, so this pool plays at most one sound at a time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        int soundId1 = soundPool.load(context, soundId, 1);
        soundPool.setOnLoadCompleteListener(SoundLoadListener.create(context, soundId1, streamVolume));
        return soundPool;
    }
    /**
     * Playback happens only while isSoundEnabled is true. It uses the static pool field with the
     * sample id and volume captured in loadSound. Loop 0 plays the sound once, and rate 1 plays it
     * at normal speed.
     */
    static void playSound(Context context, int soundId1, float streamVolume, SoundPool soundPool, int sampleId, int status) {
        if(AppHelper.isSoundEnabled(context)){
            // 使用当前保存的SoundPool播放
            AppHelper.soundPool.play(soundId1, streamVolume, streamVolume, 1, 0, 1);
        }
    }
    //获取版本号
    public static String getAppVersionName(Context context){
        // If the package lookup throws, the trace is printed, info stays null, and "" is returned.
        String versionName = "";
        PackageInfo info = null;
        PackageManager mPackageManager = context.getPackageManager();
        try {
            info = mPackageManager.getPackageInfo(context.getPackageName() , 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(info != null){
            versionName = info.versionName;
        }
        return versionName;
    }
    /**
     * 获取手机型号
     */
    public static String getPhoneModel(){
        return android.os.Build.MODEL;
    }

    /**
     * 获取Android 版本
     */
    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }
    //检查字符串是否包含关键字
    public static String findHostKeyword(String string){
        // Checks in a fixed, case-sensitive order and returns the first keyword found, or null if
        // none matches. For example, text holding both 管理员 and gms returns gms, and "Gms" matches
        // nothing.
        String keyWord=null;
        if(string.indexOf("古美术")!=-1){
            keyWord="古美术";
        }else if(string.indexOf("gms")!=-1){
            keyWord="gms";
        }else if(string.indexOf("GMS")!=-1){
            keyWord="GMS";
        }else if(string.indexOf("主持人")!=-1){
            keyWord="主持人";
        }else if(string.indexOf("管理员")!=-1){
            keyWord="管理员";
        }
        return keyWord;
    }
    /**
     * @explain 获取文件或者文件夹大小
     */
    public static long getFileOrDirSize(File f){
        // Sums the lengths of the files under a directory by recursion; directories themselves add
        // nothing. A path that does not exist gives 0.
        long size = 0;
        if (f.exists()) {
            if (f.isDirectory()) {
                File flist[] = f.listFiles();
                for (int i = 0; i < flist.length; i++) {
                    size = size + getFileOrDirSize(flist[i]);
                }
            } else {
                size = f.length();
            }
        }
        return size;
    }

    /**
     * 格式化字节数
     * @return 如1.0GB 12.2GB 11.6MB 10.0KB
     */
    public static String formatFileSize(long size){
        // Here b holds 2^30, mb holds 2^20, and gb starts as the raw size. Rounding up means
        // 1073741823 bytes already shows as 1.0GB. The float text drops trailing zeros, so
        // 1610612736 gives 1.5GB and 3000000 gives 2.87MB. Division by 1024 always ends in a
        // finite decimal, so the exact divide cannot throw. The KB count is truncated: 1500 gives
        // 1.0KB and 500 gives 0.0KB.
        String sizeStr="";
        BigDecimal mb=new BigDecimal(1024*1024);
        BigDecimal b =new BigDecimal(1024*1024*1024);
        BigDecimal gb=new BigDecimal(size);
        gb = gb.divide(b, 2, BigDecimal.ROUND_UP);
        float gCount=gb.floatValue();
        if(gCount>=1){
            sizeStr=gCount+"GB";
            return sizeStr;
        }
        BigDecimal mb1=new BigDecimal(size);
        mb1 = mb1.divide(mb, 2, BigDecimal.ROUND_UP);
        float mCount=mb1.floatValue();
        if(mCount>=1){
            sizeStr=mCount+"MB";
            return sizeStr;
        }
        BigDecimal kb=new BigDecimal(1024);
        BigDecimal kb1 = new BigDecimal(size);
        kb1 = kb1.divide(kb);
        float kCount=kb1.intValue();
        sizeStr=kCount+"KB";
        return sizeStr;
    }
    /**
     * 是否超过 10分钟
     */
    public static long getElapsedSince10Min(int is10Min){
        // Reads the stored millisecond value under is10Min, passing the current time as the
        // default. When that default comes back, the result is 0. Passing 1 also stores now,
        // restarting the interval; any other value only reads. The result is now minus the stored
        // time in milliseconds.
        long currentTimes=System.currentTimeMillis();
        String is10MinMan=(String) PreferenceUtil.get("is10Min",""+currentTimes);
        long times=Long.parseLong(is10MinMan);
        if(is10Min==1){
            PreferenceUtil.put(AncientArtApplication.getInstance(),"is10Min", currentTimes+"");
        }
        return currentTimes-times;
    }
    /**
     * 是否超过十分钟
     */
    public static boolean isTenMinutesPassed() {
        long time = getElapsedSince10Min(0);
        // Only reads, because it passes 0. Integer division floors the minutes, so 10 min 59 s
        // gives 10, which is not above 10; true starts at 11 whole minutes.
        long tMin = time/1000/60;
        if (tMin > 10)
            return true;
        return false;
    }
    /**
     * 加载图片
     */
    public static Bitmap loadAssetBitmap(Context context, String str){
        Bitmap bitmap=null;
        AssetManager am=context.getResources().getAssets();
        InputStream in = null;
        // Any exception while opening or decoding is swallowed and null is returned. decodeStream
        // also returns null for data it cannot decode.
        try {
            in = am.open(str);
            bitmap= BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        } finally {
            closeQuietly(in);
        }
        return bitmap;
    }
    /**
     * Safe to call with null. Streams already closed inside a try are closed again here, which has
     * no effect for a closed Closeable. An IOException from close is printed, not thrown.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
     //从assets 文件夹中复制文件或目录到指定路径
    public static void copyAssetDir(Context context,String oldPath, String newPath) {
        try {
            // list() returns an empty array for a plain file, and that is how files are told apart
            // from directories. Each recursive call has its own catch, so a failure on one entry
            // is printed and logged while its siblings still get copied.
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
                if (fileNames.length > 0) {//如果是目录
                    File file = new File(newPath);
                    // Creates newPath together with any missing parents before its children are
                    // copied into it.
                    file.mkdirs();//递归创建文件夹
                    for (String fileName : fileNames) {
                        copyAssetDir(context,oldPath + "/" + fileName, newPath + "/" + fileName);
                    }
                } else {//如果是文件
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = context.getAssets().open(oldPath);
                        fos = new FileOutputStream(new File(newPath));
                        byte[] buffer = new byte[1024];
                        int byteCount=0;
                        // Only byteCount bytes are written each time, so the last partial chunk of
                        // the 1 KB buffer is written exactly.
                        while((byteCount=is.read(buffer))!=-1) {//循环从输入流读取 buffer字节
                            fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                        }
                        fos.flush();//刷新缓冲区
                        is.close();
                        fos.close();
                    } finally {
                        closeQuietly(is);
                        closeQuietly(fos);
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("捕获失败");
        }
    }
    /**
     * Reads one byte at a time until -1 and returns everything read. The input stream is not
     * closed here; the caller still owns it.
     */
    public static byte[] readStreamBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            out.write(b);
        }
        byte[] buffer = out.toByteArray();
        out.close();
        return buffer;
    }
    /**
     * Unlike copyAssetDir, an IOException here propagates to the caller. Both streams are still
     * closed in finally.
     */
    public static void copyAsset(Context context, String assetPath, String localPath) throws IOException
    {
        OutputStream myOutput = new FileOutputStream(localPath);
        InputStream inAssetStream = null;
        try {
            inAssetStream = context.getAssets().open(assetPath);
            byte[] buffer = new byte[1024];
            int tag = 0;
            // 读取数据写到输出流
            while ((tag = inAssetStream.read(buffer)) > 0) {
                myOutput.write(buffer, 0, tag);
            }

            myOutput.flush();
            inAssetStream.close();
            myOutput.close();
        } finally {
            closeQuietly(inAssetStream);
            closeQuietly(myOutput);
        }
    }
    /**
     * emoji 表情
     */
    public static int emojiToResource(String emoj){
        // Requires an exact match on the bracketed tag, such as "[赞]". Unknown tags, including
        // those without brackets, return 0. A null argument throws at the switch.
        int emojResource=0;
        switch (emoj){
            case "[开心]":
                emojResource= R.drawable.diy_emoj_kaixin;
                break;
            case "[抱拳]":
                emojResource= R.drawable.diy_emoj_baoquan;
                break;
            case "[超开心]":
                emojResource= R.drawable.diy_emoj_chaokaixin;
                break;
            case "[发射爱心]":
                emojResource= R.drawable.diy_emoj_fasheaixin;
                break;
            case "[恭喜]":
                emojResource= R.drawable.diy_emoj_gongxi;
                break;
            case "[害羞]":
                emojResource= R.drawable.diy_emoj_haixiu;
                break;
            case "[欢迎]":
                emojResource= R.drawable.diy_emoj_huanying;
                break;
            case "[哭泣伤心]":
                emojResource= R.drawable.diy_emoj_kuqishangxin;
                break;
            case "[快来出价]":
                emojResource= R.drawable.diy_emoj_kuailaichujia;
                break;
            case "[期待]":
                emojResource= R.drawable.diy_emoj_qidai;
                break;
            case "[晚上好]":
                emojResource= R.drawable.diy_emoj_wanshanghao;
                break;
            case "[无奈]":
                emojResource= R.drawable.diy_emoj_wunai;
                break;
            case "[再见]":
                emojResource= R.drawable.diy_emoj_zaijian;
                break;
            case "[赞]":
                emojResource= R.drawable.diy_emoj_zan;
                break;
        }
        return emojResource;
    }

    public static String resourceToEmoji(int emojResource){
        String emoj;
        switch (emojResource){
            case R.drawable.diy_emoj_kaixin:
                emoj="[开心]";
                break;
            case R.drawable.diy_emoj_baoquan:
                emoj="[抱拳]";
                break;
            case R.drawable.diy_emoj_chaokaixin:
                emoj="[超开心]";
                break;
            case R.drawable.diy_emoj_fasheaixin:
                emoj="[发射爱心]";
                break;
            case R.drawable.diy_emoj_gongxi:
                emoj="[恭喜]";
                break;
            case R.drawable.diy_emoj_haixiu:
                emoj="[害羞]";
                break;
            case R.drawable.diy_emoj_huanying:
                emoj="[欢迎]";
                break;
            case R.drawable.diy_emoj_kuqishangxin:
                emoj="[哭泣伤心]";
                break;
            case R.drawable.diy_emoj_kuailaichujia:
                emoj="[快来出价]";
                break;
            case R.drawable.diy_emoj_qidai:
                emoj="[期待]";
                break;
            case R.drawable.diy_emoj_wanshanghao:
                emoj="[晚上好]";
                break;
            case R.drawable.diy_emoj_wunai:
                emoj="[无奈]";
                break;
            case R.drawable.diy_emoj_zaijian:
                emoj="[再见]";
                break;
            case R.drawable.diy_emoj_zan:
                emoj="[赞]";
                break;
            // Any id outside the fourteen cases, including the 0 that emojiToResource returns for
            // unknown tags, maps to "[?>]". Each of the fourteen known ids round-trips back to its
            // own tag.
            default:
                emoj="[?>]";
                break;
        }

        return emoj;
    }
    /**
     * 根据mchCode随机返回一个图片
     */
    public static String getRandomImageUrl(Context context){
       // The base URL is joined directly to "api/v2...", so it must end with a slash. The
       // telephony device id is sent as the mchCode parameter.
       return ApiConfig.getBaseUrl()+"api/v2/rand/randImag?mchCode="+getDeviceId2(context);
    }
    /**
     * 生成端口号
     */
    public static int randomPort(){
        Random rand = new Random();
        // nextInt(2000) gives 0 to 1999. In Java the sign of a remainder follows the dividend, and
        // these values are below 2999, so % -2999 leaves them unchanged. The port therefore falls
        // in 5000 to 6999; for example, 1234 gives 6234.
        int port=(rand.nextInt(2000))%(-2999)+5000;
        return port;
    }
    public static String getDeviceId2(Context context){
        // getDeviceId needs the phone-state permission. Without it, the call throws
        // SecurityException.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return	tm.getDeviceId();
    }
    /**
     * 把输入的字符串写到应用私有存储
     */
    public static void saveUsersXml(String mobile,String password) {
        // Resolves the file through getUsersXmlFile first, so any external copy is moved in and
        // then overwritten. Writes one users/user element holding mobile and psw text. Any
        // exception is printed and swallowed, so the caller gets no sign of failure.
        File file = null;
        FileOutputStream fileOutput = null;
        try {
            // 获得存储文件
            file = getUsersXmlFile();
            // 获得文件输出流
            fileOutput = new FileOutputStream(file);
            // 获得xml序列化工具
            XmlSerializer xmlSerializer = Xml.newSerializer();
            // 设置xml序列化输出地点(文件)
            xmlSerializer.setOutput(fileOutput, "utf-8");
            // 准备打开xml
            xmlSerializer.startDocument("utf-8", true);
            // 开始文件
            xmlSerializer.startTag(null, "users");
            // 写入元素节点
            xmlSerializer.startTag(null, "user");
            // 开始标签
            xmlSerializer.startTag(null, "mobile");
            xmlSerializer.text(mobile);
            xmlSerializer.endTag(null, "mobile");

            xmlSerializer.startTag(null, "psw");
            xmlSerializer.text(password);
            xmlSerializer.endTag(null, "psw");
            xmlSerializer.endTag(null, "user");
            xmlSerializer.endTag(null, "users");
            xmlSerializer.endDocument();
            fileOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutput);
        }
    }
    /**
     * 读取xml的值
     */
    public static String readUsersXmlValue(String key){
        // Returns "" when the file is missing or unreadable, or when no tag matches. The parser
        // walks every event; on each start tag named key, nextText reads its text, so if the tag
        // repeats, the last one wins. For example, after saveUsersXml(m, p), reading "psw" gives
        // p.
        String result = "";
        FileInputStream fileInput = null;
        try {
            File file = null;
            // 获得存储文件
            file = getUsersXmlFile();
            fileInput = new FileInputStream(file);
            // 获得xml解析器
            XmlPullParser xmlPullParser = Xml.newPullParser();
            // 绑定输入源
            xmlPullParser.setInput(fileInput, "utf-8");
            // 获得事件类型
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // 获得标签的名字
                String tagName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (key.equals(tagName)) {
                            result= xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (key.equals(tagName)) {

                        }
                        break;
                }
                // 获得下一个事件类型
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileInput);
        }
        return result;
    }
    /**
     * 判断users.xml是否存在
     */
    public static boolean usersXmlExists(){
        // Goes through getUsersXmlFile, so an external copy is moved in first and then counts as
        // existing.
        File file = getUsersXmlFile();
        if(file.exists()){
            return true;
        }else{
            return false;
        }
    }
    /**
     * The files-directory copy is preferred. The external-root copy is used only when the internal
     * one is absent. In that case its bytes are copied in, and the external file is deleted only
     * after the write succeeds. On an IOException the trace is printed and the internal path is
     * returned anyway. When both files exist, the external one is left alone.
     */
    private static File getUsersXmlFile() {
        File file = new File(AncientArtApplication.getInstance().getFilesDir(), "users.xml");
        File legacyFile = new File(Environment.getExternalStorageDirectory(), "users.xml");
        if (!file.exists() && legacyFile.exists()) {
            try {
                InputStream in = new FileInputStream(legacyFile);
                byte[] data = readStreamBytes(in);
                in.close();
                OutputStream out = new FileOutputStream(file);
                out.write(data);
                out.close();
                legacyFile.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
