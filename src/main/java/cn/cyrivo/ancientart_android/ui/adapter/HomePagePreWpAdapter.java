/*
 * Feeds a RecyclerView home list of auction screenings, with an optional ad banner header, and
 * sends taps on screenings or ads to the right screen after a server access check. The
 * constructor's hasBanner flag fixes the row layout. With the flag set, position 0 is a banner, 1
 * is a hot title, up to six screenings follow and then a footer. Without it, only screenings and
 * the footer appear. The row-kind tests, getItemCount, getItemViewType and onBindViewHolder must
 * agree on that layout. A screening tap goes through checkScreening and an ad tap through
 * handleAdvertise and checkDomainAccess, which share the domainId and collectionId fields.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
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
import cn.cyrivo.ancientart_android.model.AdvertiseVo;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.ui.FestivalHomePageActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Row kinds come from position alone, not from the data. The body rows show at most the first six
 * screenings, however long the list is.
 */
public class HomePagePreWpAdapter extends RecyclerView.Adapter {
    private static final int TYPE_BODY = 1;
    private static final int TYPE_HOT = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * Body row i reads screenings index i, or i - 2 when a banner is shown. With hasBanner set,
     * position 5 reads index 3.
     */
    private List<ScreeningListVo> screenings = new ArrayList<>();
    private Context context;
    /**
     * These three values equal TYPE_BODY, TYPE_HOT and TYPE_FOOTER, and they are the ones
     * getItemViewType returns and onCreateViewHolder compares against. Any change must keep both
     * methods in step.
     */
    private final int bodyType = 1;
    private final int hotType = 2;
    private final int footerType = 3;
    private static final int TYPE_BANNER = 4;
    /**
     * Set once in the constructor. It decides whether positions 0 and 1 are the banner and hot
     * rows, and whether screening indices are shifted by two.
     */
    private boolean hasBanner=false;
    /**
     * banners and advertises are matched by index: banner page n shows banners[n]'s link, and a
     * tap on page n handles advertises[n].
     */
    private List<AdItem> banners=new ArrayList<>();
    private List<AdvertiseVo> advertises=new ArrayList<>();
    private String festivalName;
    /**
     * Both ids start at -1 and are reset to -1 when parsing fails. handleAdvertise writes them and
     * checkDomainAccess reads them, including later inside its response callback.
     */
    private long domainId=-1;
    private long collectionId=-1;

    /**
     * The list is kept by reference, so later changes to it show up on the next bind or count.
     */
    public HomePagePreWpAdapter(Context context, List<ScreeningListVo> screenings, String festivalName, boolean hasBanner) {
        this.screenings = screenings;
        this.context = context;
        this.festivalName = festivalName;
        this.hasBanner = hasBanner;
    }

    /**
     * Only the reference is swapped here. Nothing is notified, so rows already on screen keep
     * their old content until the RecyclerView is told the data changed.
     */
    public void setScreenings(List<ScreeningListVo> screenings) {
        this.screenings = screenings;
    }

    /**
     * 设置广告数据
     */
    public void setBannerData(List<AdItem> banners,List<AdvertiseVo> advertises){

        // Both lists are stored as given. They should have the same length and order, since a
        // banner tap indexes advertises with the banner page number.
        this.banners=banners;
        this.advertises=advertises;
    }

    //判断当前item是否是Banner
    public boolean isBannerPosition(int position) {
        // True for position 0 even without a banner. Callers add the hasBanner check themselves,
        // as onBindViewHolder and getItemViewType do.
        return position == 0;
    }

    //判断当前item是否是Hot
    public boolean isHotPosition(int position) {
        // The hot title row exists only with a banner. Without one, no position is hot, so
        // onCreateViewHolder's last branch is never reached for a real row.
        if (hasBanner){
            return position == 1;
        }else {
            return false;
        }
    }

    //判断当前item是否是Body
    public boolean isBodyPosition(int position) {
        if (hasBanner){
            // With a banner, positions 2 to 7 are body rows, six in all. Without one, positions 0
            // to 5 are. Either way this matches the six-row cap in getItemCount.
            return position > 1 && position < 8;
        }
        return position < 6;
    }

    //判断当前item是否是Footer
    public boolean isFooterPosition(int position) {
        if (hasBanner){
            return (position == 8);
        }
        // The footer sits right after the sixth body row: position 8 with a banner, 6 without.
        // getItemCount only reaches that position when there are at least six screenings.
        return (position == 6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than body, footer or banner builds a HotViewHolder. The layouts are
        // inflated with a null parent, so their root layout params come from the RecyclerView's
        // defaults, not from the XML.
        return viewType == bodyType ? new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_wp_body, null)) :
                viewType==footerType? new LookMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycle_wp_footer, null)):
                        viewType==TYPE_BANNER ? new BannerHeardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_instagram_header_item,null)):
                                new HotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_wp_hottitle, null));


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The hot row falls through every branch and gets no binding, since its holder has no
        // views to fill. Without a banner, position 0 skips the first branch and is bound as a
        // body row.
        if (hasBanner && isBannerPosition(position)){
            setupBanner((BannerHeardHolder) holder);
        }else if (isFooterPosition(position)){
                ((LookMoreHolder) holder).footerText.setOnClickListener(view -> onFooterClick(view));
        }else if (isBodyPosition(position)) {
            // The same screenings element is fetched again for each field, always with the banner
            // offset of two subtracted when hasBanner is set.
            ImageLoader.loadImage(((BodyViewHolder) holder).image, screenings.get(hasBanner?position - 2:position).getPictureUrl(), R.drawable.homepage_default);
            ((BodyViewHolder) holder).titleText.setText(screenings.get(hasBanner?position - 2:position).getScreeningName());
            ((BodyViewHolder) holder).onlookersText.setText(screenings.get(hasBanner?position - 2:position).getOnLookersNum());
            ((BodyViewHolder) holder).specialText.setText(screenings.get(hasBanner?position - 2:position).getScreenTheme());
            // A sequence above zero shows the stick icon. Otherwise it is hidden explicitly,
            // because a recycled holder may still show it from an earlier row.
            if(Long.valueOf(screenings.get(hasBanner?position - 2:position).getSequence()) > 0){
                ((BodyViewHolder) holder).stickIcon.setVisibility(View.VISIBLE);
            }else{
                ((BodyViewHolder) holder).stickIcon.setVisibility(View.GONE);
            }

            // Only states 1, 2 and 3 change the state background and the start-time text.
            int screeningState =  screenings.get(hasBanner?position - 2:position).getScreeningState();

            if(screeningState == 1){
                /**
                 * 时间包含状态
                 */
                ((BodyViewHolder) holder).stateLayout.setBackgroundColor(context.getResources().getColor(R.color.lyState1));
                // Each state passes its own span color string. Only state 3 passes true, which
                // appends "已拍" instead of "开拍" after the formatted start time.
                setStateText(((BodyViewHolder) holder).startTimeText, DateUtils.formatMonthDayTime(
                        screenings.get(hasBanner?position - 2:position).getStartTime()),"#aa1e896d",false);
            }else if(screeningState == 2){
                ((BodyViewHolder) holder).stateLayout.setBackgroundColor(context.getResources().getColor(R.color.lyState2));
                setStateText(((BodyViewHolder) holder).startTimeText, DateUtils.formatMonthDayTime(
                        screenings.get(hasBanner?position - 2:position).getStartTime()),"#aad81617",false);

            }else if(screeningState == 3){
                ((BodyViewHolder) holder).stateLayout.setBackgroundColor(context.getResources().getColor(R.color.lyState3));
                setStateText(((BodyViewHolder) holder).startTimeText, DateUtils.formatMonthDayTime(
                        screenings.get(hasBanner?position - 2:position).getStartTime()),"#aa834e00",true);
            }

            ((BodyViewHolder) holder).image.setOnClickListener(view -> onBodyClick(position, view));
        }
    }

    /**
     * Opens the festival home page, passing the festivalName given to the constructor.
     */
    final void onFooterClick(View view) {
        ActivityNavigator.startActivity(context, FestivalHomePageActivity.class, FestivalHomePageActivity.newArguments(festivalName));
    }

    /**
     * position is the adapter position captured when the row was bound, so it is mapped to a
     * screening index with the same banner offset as in onBindViewHolder.
     */
    final void onBodyClick(int position, View view) {
        if (!LoginChecker.isLoggedIn(context)) {
            ToastUtil.showShort("您尚未登录，请先登录！");
            ActivityNavigator.startActivity(context, LoginActivity.class);
        } else {
            // Only a logged-in user reaches the server check. Others get a toast and the login
            // screen, with no request sent.
            checkScreening(screenings.get(hasBanner?position - 2:position).getScreeningId());
        }
    }

    /**
     * Asks the server whether the current user may enter screening screeningId, then picks a
     * screen from the reply's code and errCode.
     */
    private void checkScreening(final long screeningId) {
        final UserInfoXML userInfoXML=UserInfoXML.getInstance(context);
        // The user's saved token goes with the request, and the response is unwrapped to its data
        // before the subscriber sees it. A request failure arrives in onError and is only shown as
        // a toast.
        ApiRequestManager.getInstance().getNewAuctionDetailCheck(screeningId,userInfoXML.getToken()).map(response -> response.getData())
                .subscribe(new ResultSubscriber<NewAuctionDetailCheckData>(){

                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(NewAuctionDetailCheckData data) {
                        handleCheckResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    public void handleCheckResult(NewAuctionDetailCheckData data) {
                        // A null data does nothing. Any code other than 0 or 1, or an errCode
                        // outside 1 to 5, also leaves the user on the current screen.
                        if (data!=null){
                            switch (data.getCode()){
                                case 0:
                                    // Code 0 means access is allowed, and the special performance
                                    // screen opens for this screening.
                                    ActivityNavigator.startActivity(context, SpecialPerformanceActivity.class,SpecialPerformanceActivity.buildArgs(screeningId));
                                    break;
                                case 1:
                                    // Under code 1, errCode picks the reaction: 1 forces a new
                                    // login, 2 only shows the message, 3 runs a permission query,
                                    // and 4 and 5 open the pre-exhibit list with mode 1 or 3.
                                    switch (data.getErrCode()){
                                        case 1:
                                            ToastUtil.showShort(data.getMessage());
                                            ActivityNavigator.startActivity(context, LoginActivity.class);
                                            // This clears the activity stack and closes the host.
                                            // The cast needs context to be an Activity, or a
                                            // ClassCastException is thrown here.
                                            ActivityStack.getInstance().finishAll();
                                            ((Activity)context).finish();
                                            // 向下执行，再次提示消息
                                        case 2:
                                            ToastUtil.showShort(data.getMessage());
                                            break;
                                        case 3:
                                            // The loading dialog cannot be dismissed by an outside
                                            // touch. The callbacks below dismiss it only if it is
                                            // still showing, so a second dismiss is avoided.
                                            final LoaderProgressDialog dialog=LoaderProgressDialog.show(context);
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setTitleText("");
                                            // The permission query is keyed by the stored member
                                            // id, not the token used for the access check.
                                            ApiRequestManager.getInstance().getMillionPermission(userInfoXML.getMemberId())
                                                    .subscribe(new ResultSubscriber<MillionPermissionResponse>(){
                                                        @Override
                                                        public void onSuccess(MillionPermissionResponse response) {
                                                            handlePermissionResponse(response);
                                                        }

                                                        @Override
                                                        public void onPrepare() {
                                                            // onPrepare only shows the dialog when show() has
                                                            // not already made it visible, so it is never shown
                                                            // twice.
                                                            if (!dialog.isShowing()){
                                                                dialog.show();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(ApiException e) {
                                                            if (dialog.isShowing()){
                                                                dialog.dismiss();
                                                            }
                                                            // The toast text comes from the outer access-check
                                                            // data, not from the exception.
                                                            ToastUtil.showShort(data.getMessage());
                                                        }

                                                        public void handlePermissionResponse(MillionPermissionResponse response){
                                                            if (dialog.isShowing()){
                                                                dialog.dismiss();
                                                            }
                                                            // The code is compared as a string. "-1" opens a web
                                                            // page in WebActivity, "0" shows PermissionDialog
                                                            // with the server message, and any other code just
                                                            // closes the loading dialog.
                                                            if ("-1".equals(response.getCode())){//需要认证
                                                                WebPageParams params=new WebPageParams("http://www.auction.example/site/headerPage/checkMember.html", "", false);
                                                                ActivityNavigator.startActivity(context, WebActivity.class, WebActivity.createArguments(params));
                                                            }else if ("0".equals(response.getCode())){
                                                                PermissionDialog.create(context,response.getMessage());

                                                            }
                                                        }
                                                    });
                                            break;
                                        case 4:
                                            // The second argument to buildArguments is the only
                                            // difference from case 5 (1 here, 3 there). Its
                                            // meaning lives in PreExhibitListActivity.
                                            ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(screeningId,1));
                                            break;
                                        case 5:
                                            ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(screeningId,3));
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Colors three fixed character ranges of content, [0,2), [5,7) and [10,15), then appends a
     * two-character label. content must be at least 15 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private void setStateText(TextView textView, String content, String color,boolean isAuctioned) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a span's end take its color. That matters
        // for the last span only if content is exactly 15 characters, when the appended label
        // would join it.
        spannableStringBuilder.setSpan(foregroundColorSpan,0,2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(color));
        spannableStringBuilder.setSpan(foregroundColorSpan1,5,7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(color));
        spannableStringBuilder.setSpan(foregroundColorSpan2,10,15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The label is appended after all spans are set, so it is colored only through the
        // inclusive end rule above.
        if (isAuctioned){
            spannableStringBuilder.append("已拍");
        }else {
            spannableStringBuilder.append("开拍");
        }

        textView.setText(spannableStringBuilder);
    }

    @Override
    public int getItemCount() {

        // With fewer than six screenings there is no footer. With a banner, three screenings give
        // 5 rows: banner, hot and three bodies. Without one, four screenings give 4 body rows.
        if (screenings.size()<6){//数据不足时
            return hasBanner?screenings.size()+2:screenings.size();
        }else {
            // Six or more screenings are capped at six body rows plus a footer: 9 rows with banner
            // and hot, 7 without. An empty list gives 2 rows with a banner, or 0 rows without.
            return hasBanner?9:7;
        }



    }

    @Override
    public int getItemViewType(int position) {
        // Hot is tested first, then footer, then banner. Everything else, including position 0
        // when there is no banner, is a body row.
        return isHotPosition(position) ? hotType :( isFooterPosition(position) ? footerType : (hasBanner && isBannerPosition(position)? TYPE_BANNER : bodyType));
    }


    /**
     * Looks up every view of a screening card once per holder, so onBindViewHolder only sets
     * content on them.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout stateLayout;
        public TextView specialText;
        public TextView startTimeText;
        public TextView onlookersText;
        public TextView titleText;
        public ImageView stickIcon;//是否置顶

        public BodyViewHolder(View itemView) {
            super(itemView);
            image = ((ImageView) itemView.findViewById(R.id.instagram_image));
            titleText = ((TextView) itemView.findViewById(R.id.instagram_tv_title));
            onlookersText = ((TextView) itemView.findViewById(R.id.instagram_layout_tv_tvonLookersNum));
            specialText = ((TextView) itemView.findViewById(R.id.instagram_item_tv_special));
            startTimeText = ((TextView) itemView.findViewById(R.id.tv_startTime));
            stateLayout = ((RelativeLayout) itemView.findViewById(R.id.instagram_ly_state));
            stickIcon = ((ImageView)itemView.findViewById(R.id.iv_stick));

        }
    }


    /**
     * Holds the auto-scrolling ad banner for position 0. It sizes the banner from the screen width
     * when the holder is created.
     */
    public class BannerHeardHolder extends RecyclerView.ViewHolder{

        public ConvenientBanner banner;

        public BannerHeardHolder(View itemView) {
            super(itemView);
            banner= ((ConvenientBanner) itemView.findViewById(R.id.fragment_cycle_viewpager_content1));
            // This reads the adapter's outer context, not the parent's, so the adapter's context
            // must reach a window service.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = wm.getDefaultDisplay();
            int width1 = defaultDisplay.getWidth();
            // The banner height is half the display width in pixels. On a 1080-pixel-wide screen
            // it is 540.
            banner.getLayoutParams().height=width1/2;
            // Under a staggered grid the banner spans all columns. Under other layout managers the
            // params are left alone.
            if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            }
        }
    }


    /**
     * Holds the footer's text, which onBindViewHolder wires to onFooterClick.
     */
    public class LookMoreHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public LookMoreHolder(View itemView) {
            super(itemView);
            footerText = (TextView) itemView.findViewById(R.id.tv_footer);

        }
    }

    /**
     * The hot title row is static layout, so the holder keeps no view references.
     */
    public class HotViewHolder extends RecyclerView.ViewHolder {


        public HotViewHolder(View itemView) {
            super(itemView);

        }
    }



    /**
     * A background color is picked at random from AppConfig.AD_BG_COLORS on every bind, so the
     * banner color can change when the header is rebound.
     */
    private void setupBanner(BannerHeardHolder holder){
        int i = new Random().nextInt(AppConfig.AD_BG_COLORS.length);
        holder.banner.setBackgroundColor(context.getResources().getColor(AppConfig.AD_BG_COLORS[i]));
        // One page per banner, each page given that banner's link. An empty banners list gives a
        // banner with no pages.
        final List<String> urls=new ArrayList<>();
        for (int j = 0; j < banners.size(); j++) {
            urls.add(banners.get(j).getLink());
        }
        // The page index from the banner is passed unchanged to onAdvertiseClick, which indexes
        // advertises with it.
        holder.banner.setOnItemClickListener(position -> onAdvertiseClick(position));//设置点击监听
        // The page holder is built from BannerImageHolder, and the two drawables are the
        // indicator's unselected and selected dots.
        holder.banner.setPages(new CBViewHolderCreator() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, urls).setPageIndicator(new int[]{R.drawable.point_non, R.drawable.point_selected});//设置指示器
        // Turning starts only when not already running, so rebinding the header does not restart
        // the 5000 ms page timer.
        if (!holder.banner.isTurning()) {//开始轮播播放
            holder.banner.startTurning(5000L);
        }
    }



    /**
     * position must be valid for advertises, or get throws IndexOutOfBoundsException outside
     * handleAdvertise's try blocks.
     */
    final void onAdvertiseClick(int position){
        handleAdvertise(advertises.get(position));
    }


    /**
     * Parses the ad's ids into fields, then acts on advertiseType: "1" opens an item detail, "2"
     * checks screening access, "3" opens a web page. Any other type does nothing.
     */
    private void handleAdvertise(AdvertiseVo advertise){
        String advertiseType=advertise.getAdvertiseType();
        // If parsing fails, the id is set back to -1.
        try {
            // Both ids are parsed on every click, whatever the type. A null or non-numeric value
            // falls back to -1 through the catch.
            collectionId=Long.parseLong(advertise.getCollectionId());
        } catch (Exception e) {
            //设置collectionId失败
            collectionId=-1;
        }
        try {
            domainId=Long.parseLong(advertise.getDomainId());
        } catch (Exception e) {
            //设置domainId失败
            domainId=-1;
        }
        // Any exception thrown while starting the chosen screen is caught and ignored, so a failed
        // ad tap has no visible effect.
        try {
            if ("1".equals(advertiseType)){//拍品
                Intent intent=new Intent(context, CollectionDetailActivity.class);
                // The extra is named "collectionId", but its value is domainId, not the
                // collectionId field.
                intent.putExtra("collectionId",domainId);
                context.startActivity(intent);
            }else if ("2".equals(advertiseType)){//专场
                // Type "2" needs a login. Without one the user gets a toast and the login screen,
                // and no request is sent.
                if (!LoginChecker.isLoggedIn(context)) {
                    ToastUtil.showShort(context, "您尚未登录，请登录");
                    ActivityNavigator.startActivity(context, LoginActivity.class);
                } else {
                    checkDomainAccess();
                }

            }else if ("3".equals(advertiseType)){//h5
                Logger.log(advertise.getHtmlUrl());
                // The ad's own htmlUrl is loaded, and the third WebPageParams argument is true
                // here, unlike the false used for the fixed verification page.
                WebPageParams params = new WebPageParams(advertise.getHtmlUrl(),"",true);
                ActivityNavigator.startActivity(context, WebActivity.class,WebActivity.createArguments(params));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Runs the same access check as checkScreening, but for the ad's domainId. It has the same
     * errCode handling, and only code 0 opens the target differently.
     */
    private void checkDomainAccess(){
        final UserInfoXML userInfoXML=UserInfoXML.getInstance(context);
        // domainId is read when the request is built, but the case-0 intent reads both fields
        // again when the response arrives. Another ad tap in between would change the ids sent on.
        ApiRequestManager.getInstance().getNewAuctionDetailCheck(domainId,userInfoXML.getToken()).map(response -> response.getData())
                .subscribe(new ResultSubscriber<NewAuctionDetailCheckData>(){

                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(NewAuctionDetailCheckData data) {
                        handleCheckResult(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    public void handleCheckResult(NewAuctionDetailCheckData data) {
                        if (data!=null){
                            switch (data.getCode()){
                                case 0:
                                    // Unlike checkScreening, the special performance screen gets
                                    // raw extras: collectionId, and domainId under the key
                                    // "screenId".
                                    Intent intent=new Intent(context, SpecialPerformanceActivity.class);
                                    intent.putExtra("collectionId",collectionId);
                                    intent.putExtra("screenId",domainId);
                                    context.startActivity(intent);
                                    break;
                                case 1:
                                    switch (data.getErrCode()){
                                        case 1:
                                            ToastUtil.showShort(data.getMessage());
                                            ActivityNavigator.startActivity(context, LoginActivity.class);
                                            ActivityStack.getInstance().finishAll();
                                            ((Activity)context).finish();
                                            // 向下执行，再次提示消息
                                        case 2:
                                            ToastUtil.showShort(data.getMessage());
                                            break;
                                        case 3:
                                            // As in checkScreening, the dialog blocks outside
                                            // touches, and each callback dismisses it only while
                                            // it is showing.
                                            final LoaderProgressDialog dialog=LoaderProgressDialog.show(context);
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setTitleText("");
                                            ApiRequestManager.getInstance().getMillionPermission(userInfoXML.getMemberId())
                                                    .subscribe(new ResultSubscriber<MillionPermissionResponse>(){
                                                        @Override
                                                        public void onSuccess(MillionPermissionResponse response) {
                                                            handlePermissionResponse(response);
                                                        }

                                                        @Override
                                                        public void onPrepare() {
                                                            if (!dialog.isShowing()){
                                                                dialog.show();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(ApiException e) {
                                                            if (dialog.isShowing()){
                                                                dialog.dismiss();
                                                            }
                                                            // The message comes from the access-check data
                                                            // captured by this callback, not from the permission
                                                            // error.
                                                            ToastUtil.showShort(data.getMessage());
                                                        }
                                                        public void handlePermissionResponse(MillionPermissionResponse response){
                                                            if (dialog.isShowing()){
                                                                dialog.dismiss();
                                                            }
                                                            if ("-1".equals(response.getCode())){//需要认证
                                                                WebPageParams params=new WebPageParams("http://www.auction.example/site/headerPage/checkMember.html", "", false);
                                                                ActivityNavigator.startActivity(context, WebActivity.class, WebActivity.createArguments(params));
                                                            }else if ("0".equals(response.getCode())){
                                                                PermissionDialog.create(context,response.getMessage());
                                                            }
                                                        }
                                                    });
                                            break;
                                        case 4:
                                            // The pre-exhibit list opens for domainId, with mode 1
                                            // here and 3 under errCode 5, as in checkScreening.
                                            ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(domainId,1));
                                            break;
                                        case 5:
                                            ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(domainId,3));
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                });
    }
}
