/*
 * Shows festival screenings as cards in a RecyclerView and turns a tap on a card's picture into a
 * server-side access check. bindItem fills each card from screeningList and hooks the picture's
 * click to onScreeningClick. onScreeningClick sends logged-out users to LoginActivity and
 * otherwise calls checkAuctionPermission. The code returned by that request picks what happens
 * next: the screening screen, a forced re-login, a toast, a second membership request, or a
 * pre-exhibit list. Every step uses the same context, which must be an Activity for the forced
 * re-login branch.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FestivalHomePageAdapter extends RecyclerView.Adapter {
    /**
     * State codes matched against getScreeningState() in bindItem; any other value leaves the
     * card's state background and time text untouched.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * Used for colour resources and for every navigation; the errCode 1 branch casts it to
     * Activity, so any other kind of Context throws ClassCastException there.
     */
    private Context context;
    /**
     * The constructor replaces this initial list with the caller's list object, so the adapter and
     * the caller share one list.
     */
    private List<ScreeningListVo> screeningList = new ArrayList<>();

    public FestivalHomePageAdapter(Context c, List<ScreeningListVo> list) {
        this.context = c;
        screeningList = list;
    }

    /**
     * 更新数据
    */
    public void updateScreenings(List<ScreeningListVo> list) {
        // Changes the content of the list object handed to the constructor, so a caller still
        // holding that list sees the new entries too.
        screeningList.clear();
        screeningList.addAll(list);
    }

    @Override
    public int getItemCount() {
        return screeningList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((FestivalViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the fragment_recycler_wp_body layout.
        return inflateViewHolder(parent, viewType);
    }

    public FestivalViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new FestivalViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_recycler_wp_body, null));
    }

    public void bindItem(final FestivalViewHolder mHolder, final int position) {

        // homepage_default is passed to the loader as the fallback drawable for this card's
        // picture.
        ImageLoader.loadImage(mHolder.pictureView, screeningList.get(position).getPictureUrl(),
                R.drawable.homepage_default);
        mHolder.titleView.setText(screeningList.get(position).getScreeningName());
        mHolder.onLookersView.setText(screeningList.get(position).getOnLookersNum());
        mHolder.themeView.setText(screeningList.get(position).getScreenTheme());

        // Read once so the switch and the click listener both use the state as it was at bind
        // time.
        final int screeningState = screeningList.get(position).getScreeningState();

        /* 是否为置顶专场 */
        if (Long.valueOf(screeningList.get(position).getSequence()) > 0) {
            // A positive sequence marks a pinned screening; the else branch must hide the icon
            // again, because a recycled holder may still show it from an earlier row.
            mHolder.stickIcon.setVisibility(View.VISIBLE);
        } else {
            mHolder.stickIcon.setVisibility(View.GONE);
        }

        // States 1 and 2 append 开拍 after the start time and state 3 appends 已拍, each with its own
        // background colour and semi-transparent ARGB text colour; any other state keeps the
        // background and text a recycled holder had before.
        switch (screeningState) {
            case typeOne:
                mHolder.stateLayout.setBackgroundColor(context.getResources().getColor(
                        R.color.lyState1));
                setStatusText(mHolder.timeView, DateUtils.formatMonthDayTime(screeningList.get(position).getStartTime()), "#aa1e896d", false);
                break;
            case typeTwo:
                mHolder.stateLayout.setBackgroundColor(context.getResources().getColor(
                        R.color.lyState2));
                setStatusText(mHolder.timeView, DateUtils.formatMonthDayTime(screeningList.get(position).getStartTime()), "#aad81617", false);
                break;
            case typeThree:
                mHolder.stateLayout.setBackgroundColor(context.getResources().getColor(
                        R.color.lyState3));
                setStatusText(mHolder.timeView, DateUtils.formatMonthDayTime(screeningList.get(position).getStartTime()), "#aa834e00", true);
                break;
            default:
                break;
        }

        // The lambda captures this bind's position and state; setting a new listener on each bind
        // keeps a recycled holder from acting for its old row.
        mHolder.pictureView.setOnClickListener(v -> onScreeningClick(position, screeningState, v));
    }

    /**
     * Logged-out users get a toast and LoginActivity, and no request is sent; otherwise the
     * screening id at this position goes to checkAuctionPermission.
     */
    final void onScreeningClick(final int position, final int screeningState, View v) {
        if (!LoginChecker.isLoggedIn(context)) {
            ToastUtil.showShort("您尚未登录，请先登录！");
            ActivityNavigator.startActivity(context, LoginActivity.class);
            return;
        }
        checkAuctionPermission(screeningList.get(position).getScreeningId(), screeningState);
    }

    /**
     * Returns true when the start is less than an hour away and its minute part is at most 30: 20
     * minutes ahead gives time 1,200,000 ms, day 0, hour 0, min 20, so true, while 45 minutes
     * ahead gives min 45, so false. Long division truncates toward zero, so a start up to just
     * under an hour in the past also gives day 0, hour 0 and a negative min, and returns true. An
     * unparsable string returns false.
     */
    private boolean isStartingSoon(String timeStamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = formatter.parse(timeStamp);
            Date now = new Date();
            long time = date.getTime() - now.getTime();
            // Splits the difference into whole days, then the hours and minutes left over after
            // the larger units are removed.
            long day = time / (24 * 60 * 60 * 1000);
            long hour = (time / (60 * 60 * 1000) - day * 24);
            long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
            return day == 0 && hour == 0 && min <= 30;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Colours characters 0-1, 5-6 and 10-14 of text in the given ARGB colour, then appends 已拍 when
     * isdown is true or 开拍 otherwise. text must be at least 15 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private void setStatusText(TextView textView, String text, String color, boolean isdown) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);//first one

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));//set first one color
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join that span; if text is
        // exactly 15 characters, the suffix appended at index 15 takes the last span's colour.
        builder.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor(color));
        builder.setSpan(span2, 5, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor(color));
        builder.setSpan(span3, 10, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        if (isdown) {
            builder.append("已拍");
        } else {
            builder.append("开拍");
        }

        textView.setText(builder);
    }

    /**
     * Static so it can serve as the method reference in the map step; the unwrapped payload may be
     * null, and handleCheckData checks for that.
     */
    static NewAuctionDetailCheckData extractCheckData(NewAuctionDetailCheckResponse response) {
        return response.getData();
    }

    /**
     * Looks up each child view once per inflated item, so bindItem only sets values.
     */
    class FestivalViewHolder extends RecyclerView.ViewHolder {
        public ImageView pictureView;
        public TextView titleView;
        public TextView onLookersView;
        public TextView themeView;
        public TextView timeView;
        public RelativeLayout stateLayout;
        public ImageView stickIcon;

        public FestivalViewHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView
                    .findViewById(R.id.instagram_image);
            titleView = (TextView) itemView.findViewById(R.id.instagram_tv_title);
            onLookersView = (TextView) itemView
                    .findViewById(R.id.instagram_layout_tv_tvonLookersNum);
            themeView = (TextView) itemView.findViewById(R.id.instagram_item_tv_special);
            timeView = (TextView) itemView.findViewById(R.id.tv_startTime);
            stateLayout = (RelativeLayout) itemView.findViewById(R.id.instagram_ly_state);
            stickIcon = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }

    /**
     * Sends the screening id with the stored login token. A code of 0 opens
     * SpecialPerformanceActivity for this id, and a code of 1 branches on errCode. A null payload
     * or any other code does nothing.
     */
    private void checkAuctionPermission(final long auctionId, final int screeningState) {
        final UserInfoXML userinfo = UserInfoXML.getInstance(context);
        ApiRequestManager.getInstance().getNewAuctionDetailCheck(auctionId, userinfo.getToken())
                .map(FestivalHomePageAdapter::extractCheckData)
                .subscribe(new ResultSubscriber<NewAuctionDetailCheckData>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(NewAuctionDetailCheckData data) {
                        handleCheckData(data);
                    }

                    // A failed request only shows the exception's message; no screen is opened.
                    @Override
                    public void onError(ApiException exception) {
                        ToastUtil.showShort(exception.getMessage());
                    }

                    public void handleCheckData(NewAuctionDetailCheckData f_data) {

                        if (f_data != null) {
                            if (f_data.getCode() == 0) {
                                ActivityNavigator.startActivity(context, SpecialPerformanceActivity.class, SpecialPerformanceActivity.buildArgs(auctionId));
                            } else if (f_data.getCode() == 1) {
                                switch (f_data.getErrCode()) {
                                    // errCode 1 shows the server message and opens LoginActivity,
                                    // then finishes every activity held by ActivityStack and the
                                    // calling Activity.
                                    case 1:

                                        ToastUtil.showShort(f_data.getMessage());
                                        ActivityNavigator.startActivity(context, LoginActivity.class);
                                        ActivityStack.getInstance().finishAll();
                                        ((Activity) context).finish();
                                        break;
                                    // errCode 2 only shows the server message.
                                    case 2:

                                        ToastUtil.showShort(f_data.getMessage());
                                        break;
                                    // errCode 3 sends a second request for the member's permission
                                    // and shows a loading dialog that a touch outside it cannot
                                    // close.
                                    case 3:
                                        //校验百万会员资格
                                        final LoaderProgressDialog dialog = LoaderProgressDialog.show(context);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setTitleText("");

                                        ApiRequestManager.getInstance().getMillionPermission(userinfo.getMemberId()).subscribe(new ResultSubscriber<MillionPermissionResponse>() {
                                            @Override
                                            public void onPrepare() {
                                                // Calls show() only when the dialog is not already
                                                // showing, so it is not shown twice.
                                                if (!dialog.isShowing()) {
                                                    dialog.show();
                                                }
                                            }

                                            @Override
                                            public void onSuccess(MillionPermissionResponse result) {
                                                handleMillionPermission(result);
                                            }

                                            @Override
                                            public void onError(ApiException exception) {
                                                // Closes the dialog, then shows the message from the
                                                // first check's payload rather than the exception's
                                                // message.
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                                ToastUtil.showShort(f_data.getMessage());
                                            }

                                            // Closes the dialog before any navigation. Code -1
                                            // opens a fixed membership-check page in WebActivity,
                                            // code 0 shows the server message in PermissionDialog,
                                            // and any other code only closes the dialog.
                                            public void handleMillionPermission(MillionPermissionResponse data) {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }

                                                if ("-1".equals(data.getCode())) {
                                                    WebPageParams mWebPageParams = new WebPageParams("http://www.auction-app.example/app/headerPage/checkMember.html", "", false);
                                                    ActivityNavigator.startActivity(context, WebActivity.class, WebActivity.createArguments(mWebPageParams));
                                                } else if ("0".equals(data.getCode())) {
                                                    PermissionDialog.create(context, data.getMessage());
                                                }
                                            }
                                        });
                                        break;
                                    // errCodes 4 and 5 both open PreExhibitListActivity for this
                                    // auction, with 1 and 3 as the second argument; any other
                                    // errCode does nothing.
                                    case 4:

                                        //跳转到拍前预览
                                        ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(auctionId, 1));
                                        break;
                                    case 5:
                                        //跳转到拍前预览
                                        ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(auctionId, 3));
                                        break;
                                }
                            }
                        }
                    }
                });

    }
}
