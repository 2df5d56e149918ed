/*
 * Represents one auction screening as a FlexibleAdapter sectionable list item under a
 * ScreeningStickyHeader2 header, holding its data and drawing it into recycler_instagram_item.
 * createViewHolder builds a ScreeningViewHolder, which finds the row views and sizes the image
 * from the screen width. bindViewHolder then fills those views, choosing the state text, the
 * colors and a time label from screeningState. A row click opens login, opens the pre-exhibit list
 * or calls netNewInit. netNewInit asks the server and, by its reply, opens the screening, login, a
 * pre-exhibit list, a web page, a permission dialog or the deposit rules. Items compare and hash
 * only by screeningId.
 */
package cn.cyrivo.ancientart_android.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.ScreeningStickyHeader2;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.DepositeRuleActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScreeningListVo extends AbstractSectionableItem<ScreeningListVo.ScreeningViewHolder, ScreeningStickyHeader2> implements Serializable {
    private long screeningId;
    private String screeningName;
    private String screenType = "神秘专场";
    private long startTime;
    private String pictureUrl = "";
    /**
     * The constructor does not set this field, so it stays empty until setScreenTheme is called;
     * tagScreeningId and iconUrl behave the same way.
     */
    private String screenTheme = "";
    private String onLookersNum = "0";
    private int screeningState;
    /**
     * The state codes 1, 2 and 3 are matched against screeningState in bindViewHolder; preview and
     * end are also passed to PreExhibitListActivity.buildArguments as its mode.
     */
    private static final int preview = 1;
    private static final int auction = 2;
    private static final int end = 3;
    /**
     * Only createViewHolder uses this field, to size the holder's views. It must be set through
     * setContext before holders are created, and while it is null the sizing is skipped.
     */
    private Context context;
    private String tagScreeningId = "";
    private String iconUrl = "";
    /**
     * bindViewHolder parses this as a long, so it must hold numeric text; any value above 0 shows
     * the stick icon.
     */
    private String sequence;
    /**
     * Only the value "2" is treated specially: it requires login before anything else happens on
     * click.
     */
    private String displayStyle;

    public String getSequence() {
        return sequence;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getScreeningId() {
        return screeningId;
    }

    public String getTagScreeningId() {
        return tagScreeningId;
    }

    public void setTagScreeningId(String tagScreeningId) {
        this.tagScreeningId = tagScreeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
    }

    public String getScreeningName() {
        return screeningName;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getScreenTheme() {
        return screenTheme;
    }

    public void setScreenTheme(String screenTheme) {
        this.screenTheme = screenTheme;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Null and empty both read as "0", so an item built with onLookersNum "" shows 0 watchers.
     */
    public String getOnLookersNum() {
        String onlookers = "0";
        if (!TextUtils.isEmpty(this.onLookersNum)) {
            onlookers = this.onLookersNum;
        }
        return onlookers;
    }

    public void setOnLookersNum(String onLookersNum) {
        this.onLookersNum = onLookersNum;
    }

    public int getScreeningState() {
        return screeningState;
    }

    public void setScreeningState(int screeningState) {
        this.screeningState = screeningState;
    }

    /**
     * Only the id is compared, so two items with the same screeningId but different names or
     * states are equal.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ScreeningListVo) {
            ScreeningListVo inItem = (ScreeningListVo) inObject;
            return this.screeningId == inItem.screeningId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does: id 5 gives 5, and id
        // 2^32 + 1 gives 1 ^ 1 = 0. It agrees with equals because it uses the id alone.
        return (int) (screeningId ^ (screeningId >>> 32));
    }

    @Override
    public void setHeader(ScreeningStickyHeader2 header) {
        super.setHeader(header);
    }

    public ScreeningListVo(long screeningId, String screeningName, String screenType, String pictureUrl, long startTime, String onLookersNum, int screeningState, String sequence, String displayStyle) {
        // The item starts with no header; setHeader attaches one later. The context is also left
        // null until setContext is called.
        super(null);
        this.screeningId = screeningId;
        this.screeningName = screeningName;
        this.screenType = screenType;
        this.pictureUrl = pictureUrl;
        this.startTime = startTime;
        this.onLookersNum = onLookersNum;
        this.screeningState = screeningState;
        this.sequence = sequence;
        this.displayStyle = displayStyle;
    }

    /**
     * These overrides fix the item as enabled, visible, not selectable, not draggable and not
     * swipeable; the matching setters ignore their argument.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setSelectable(boolean selectable) {

    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public void setDraggable(boolean draggable) {

    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public void setSwipeable(boolean swipeable) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_instagram_item;
    }

    @Override
    public ScreeningViewHolder createViewHolder(final FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // The holder gets this item's own context rather than the inflater's, so sizing depends on
        // setContext having been called.
        return new ScreeningViewHolder(this.context, inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ScreeningViewHolder holder, int position, List payloads) {
        // Resources, Glide and navigation all use the row view's own context, not the context
        // field.
        final Context finalContext = holder.itemView.getContext();

        // A random color from AppConfig.AD_BG_COLORS fills the image background until the picture arrives. It
        // may change on every rebind.
        Random random = new Random();
        int i = random.nextInt(AppConfig.AD_BG_COLORS.length);
        holder.mImage.setBackgroundColor(finalContext.getResources().getColor(AppConfig.AD_BG_COLORS[i]));

        // Cancels any earlier load still bound to this recycled ImageView before starting the new
        // one, so an old picture cannot land on this row.
        Glide.clear(holder.mImage);
        Glide.with(finalContext)
                .load(this.pictureUrl)
                .crossFade(500)
                .into(holder.mImage);
        holder.tvScreeningName.setText(screeningName);
        holder.tvScreenType.setText(screenType);
        holder.tvonLookersNum.setText(getOnLookersNum());
        holder.tvThemeName.setText(screenTheme);
        // For example, sequence "3" shows the stick icon, while "0" or "-1" hides it.
        if (Long.valueOf(sequence) > 0) {
            holder.ivStick.setVisibility(View.VISIBLE);
        } else {
            holder.ivStick.setVisibility(View.GONE);
        }

        // Each state sets its label, the badge background and a time label in its own ARGB color;
        // state 3 gets the "已拍" suffix and states 1 and 2 get "开拍". Any other state only blanks
        // the label, and the background and time text keep whatever the recycled holder last had.
        if (screeningState == preview) {
            holder.tvScreeningState.setText("预展中");
            holder.lyState.setBackgroundColor(finalContext.getResources().getColor(R.color.lyState1));
            setTvTimeType(holder.tvStartTime, DateUtils.formatMonthDayTime(startTime), "#aa1e896d", false);
        } else if (screeningState == auction) {
            holder.tvScreeningState.setText("竞拍中");
            holder.lyState.setBackgroundColor(finalContext.getResources().getColor(R.color.lyState2));
            setTvTimeType(holder.tvStartTime, DateUtils.formatMonthDayTime(startTime), "#aad81617", false);
        } else if (screeningState == end) {
            holder.tvScreeningState.setText("已结束");
            holder.lyState.setBackgroundColor(finalContext.getResources().getColor(R.color.lyState3));
            setTvTimeType(holder.tvStartTime, DateUtils.formatMonthDayTime(startTime), "#aa834e00", true);
        } else {
            holder.tvScreeningState.setText("");
        }

        // click on the item, throttled to one per 500 ms
        RxView.clicks(holder.layoutInstagram).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(ele -> {
            // Routing for a click: with displayStyle "2", a logged-out user goes to login. Any
            // other style sends a logged-out user to PreExhibitListActivity in preview mode. A
            // logged-in user goes through netNewInit in both cases.
            if (displayStyle.equals("2")) {
                if (!LoginChecker.isLoggedIn(finalContext)) {
                    ActivityNavigator.startActivity(finalContext, LoginActivity.class);
                } else {
                    netNewInit(finalContext);
                }
            } else {
                if (!LoginChecker.isLoggedIn(finalContext)) {
                    ActivityNavigator.startActivity(finalContext, PreExhibitListActivity.class,
                            PreExhibitListActivity.buildArguments(screeningId, preview));
                } else {
                    netNewInit(finalContext);
                }
            }

        });

    }

    /**
     * Colors characters 0–2, 5–7 and 10–15 of str with one color, then appends the suffix. str
     * must be at least 15 characters long, or setSpan throws. Because the spans are
     * exclusive-inclusive, text inserted at a span's end joins it, so when str is exactly 15
     * characters long the appended suffix takes the color too.
     */
    private void setTvTimeType(TextView view, String str, String color, boolean isEnd) {
        String str1 = str;
        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        builder3.append(str1);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor(color));
        builder3.setSpan(colorSpan3, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor(color));
        builder3.setSpan(colorSpan4, 5, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan5 = new ForegroundColorSpan(Color.parseColor(color));
        builder3.setSpan(colorSpan5, 10, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isEnd) {
            builder3.append("已拍");
        } else {
            builder3.append("开拍");
        }
        view.setText(builder3);
    }

    /**
     * Returns true when dateTime ("yyyy-MM-dd HH:mm:ss", local time zone) has already passed or
     * lies no more than 30 minutes ahead. A string that does not parse prints its stack trace and
     * gives false.
     */
    private boolean utilCompareTime(String dateTime) {
        Logger.debug("场次时间换" + dateTime);
        boolean isToBegin = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date offer_end_time = format.parse(dateTime);//预约的时间与现在的时间比较
            Date now = new Date();
            long diff = offer_end_time.getTime() - now.getTime();
            if (diff <= 0) {//小于等于0  已经结束了 返回true
                isToBegin = true;
            } else {
                // Splits the gap into whole days, leftover hours and leftover minutes. A gap of 20
                // minutes gives 0/0/20, which is true; a gap of 1 h 5 min gives hour 1, which is
                // false even though its minute part is 5.
                long day = diff / (24 * 60 * 60 * 1000);
                long hour = (diff / (60 * 60 * 1000) - day * 24);
                long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);//并且在分钟内的
                if (day == 0 && hour == 0 && min <= 30) {
                    isToBegin = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isToBegin;
    }

    /**
     * This asks the server whether the user may enter the screening. Code 0 opens it. Code 1
     * routes on errCode. A null result or any other code does nothing. A request error shows its
     * message.
     */
    public void netNewInit(final Context finalContext) {
        // A null context is only logged; the method carries on.
        if (finalContext==null){
            Logger.error("finalContext为空");
        }
        // The token sent with the check and the memberId used for the permission request both come
        // from this stored user info.
        final UserInfoXML spXml = UserInfoXML.getInstance(finalContext);
        // Unwraps the response to its data payload, so onSuccess receives
        // NewAuctionDetailCheckData, which may be null.
        ApiRequestManager.getInstance()
                .getNewAuctionDetailCheck(screeningId, spXml.getToken())
                .map(data -> data.getData())
                .subscribe(new ResultSubscriber<NewAuctionDetailCheckData>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccess(NewAuctionDetailCheckData data) {
                        if (data != null) {
                            if (data.getCode() == 0) {
                                //可进入
                                ActivityNavigator.startActivity(finalContext, SpecialPerformanceActivity.class,
                                        SpecialPerformanceActivity.buildArgs(screeningId));
                            } else if (data.getCode() == 1) {
                                // errCode values outside 1–6 do nothing.
                                switch (data.getErrCode()) {
                                    case 1:
                                        //没有登录
                                        ToastUtil.showShort(data.getMessage());
                                        ActivityNavigator.startActivity(finalContext, LoginActivity.class);
                                        // Clears the tracked activity stack after starting login,
                                        // then casts the caller to Activity and finishes it, so
                                        // this branch needs an Activity context.
                                        ActivityStack.getInstance().finishAll();
                                        ((Activity)finalContext).finish();
                                        break;
                                    case 2:
                                        ToastUtil.showShort(data.getMessage());
                                        break;
                                    case 3:
                                        //高拍认证
                                        LoaderProgressDialog loaderProgressDialog = LoaderProgressDialog.show(finalContext);
                                        loaderProgressDialog.setCanceledOnTouchOutside(false);
                                        loaderProgressDialog.setTitleText("");

                                        ApiRequestManager.getInstance()
                                                .getMillionPermission(spXml.getMemberId())
                                                .subscribe(new ResultSubscriber<MillionPermissionResponse>() {
                                                    @Override
                                                    public void onPrepare() {
                                                        if (!loaderProgressDialog.isShowing()) {
                                                            loaderProgressDialog.show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(ApiException e) {
                                                        if (loaderProgressDialog.isShowing()) {
                                                            loaderProgressDialog.dismiss();
                                                        }
                                                        // Shows the message from the outer check's data, not
                                                        // the request error's message.
                                                        ToastUtil.showShort(data.getMessage());
                                                    }

                                                    @Override
                                                    public void onSuccess(MillionPermissionResponse response) {
                                                        if (loaderProgressDialog.isShowing()) {
                                                            loaderProgressDialog.dismiss();
                                                        }
                                                        // The response code is a string. "-1" opens the
                                                        // member-check web page in WebActivity and "0" shows
                                                        // PermissionDialog with the server message; any
                                                        // other code only closes the dialog.
                                                        if ("-1".equals(response.getCode())) {
                                                            String url = "http://www.artauction.example/app/headerPage/checkMember.html";
                                                            WebPageParams webPageParams = new WebPageParams(url, "", false);
                                                            ActivityNavigator.startActivity(finalContext, WebActivity.class, WebActivity.createArguments(webPageParams));
                                                        } else if ("0".equals(response.getCode())) {
                                                            PermissionDialog.create(finalContext, response.getMessage());
                                                        }
                                                    }
                                                });
                                        break;
                                    // Opens the pre-exhibit list in preview mode (1); case 5 opens
                                    // the same list in end mode (3).
                                    case 4://跳转预展
                                        ActivityNavigator.startActivity(finalContext, PreExhibitListActivity.class,
                                                PreExhibitListActivity.buildArguments(screeningId, preview));
                                        break;
                                    case 5://场次已经结束
                                        ActivityNavigator.startActivity(finalContext, PreExhibitListActivity.class,
                                                PreExhibitListActivity.buildArguments(screeningId, end));
                                        break;
                                    case 6:
                                        //保证金规则
                                        ActivityNavigator.startActivity(finalContext, DepositeRuleActivity.class);
                                        break;
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Holds the row's views, found once by id, so that binding can set them without lookups.
     */
    static final class ScreeningViewHolder extends FlexibleViewHolder {

        public ImageView mImage;
        public TextView tvScreeningName;
        public TextView tvScreenType;
        public TextView tvStartTime;
        public TextView tvonLookersNum;
        public TextView tvThemeName;
        public TextView tvScreeningState;
        public RelativeLayout lyState;
        public RelativeLayout layoutInstagram;
        public ImageView ivStick;


        public ScreeningViewHolder(Context context, View view, FlexibleAdapter adapter) {
            super(view, adapter);
            mImage = (ImageView) view.findViewById(R.id.instagram_image);
            tvScreeningName = (TextView) view.findViewById(R.id.instagram_tv_title);
            tvScreenType = (TextView) view.findViewById(R.id.instagram_item_tv_special);
            tvThemeName = (TextView) view.findViewById(R.id.instagram_textview_theme);
            tvStartTime = (TextView) view.findViewById(R.id.tv_startTime);
            tvonLookersNum = (TextView) view.findViewById(R.id.instagram_layout_tv_tvonLookersNum);
            tvScreeningState = (TextView) view.findViewById(R.id.instagram_layout_tv_screeningState);
            lyState = (RelativeLayout) view.findViewById(R.id.instagram_ly_state);
            layoutInstagram = (RelativeLayout) view.findViewById(R.id.instagream_recycler_layout);
            ivStick = (ImageView) view.findViewById(R.id.iv_stick);
            //宽高设置
            if (context != null) {
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);

                int width = wm.getDefaultDisplay().getWidth();
                mImage.getLayoutParams().height = 2 * width / 3;
                tvThemeName.getLayoutParams().height = 2 * width / 3;
            }
        }

    }
}
