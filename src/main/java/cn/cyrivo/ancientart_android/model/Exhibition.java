/*
 * Builds one row of a FlexibleAdapter list for a screening, grouped under a ScreeningStickyHeader.
 * createViewHolder inflates the row and sizes its image from the screen width when a context was
 * given through setContext. bindViewHolder then fills the row: a random placeholder color, the
 * picture of the last CollectionVO, the name, and a state label, color and time that depend on
 * state. Tapping the row clears voice message state for the screening and opens
 * PreExhibitListActivity. Identity for equals and hashCode rests on screeningId alone.
 */
package cn.cyrivo.ancientart_android.model;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.ui.adapter.ScreeningStickyHeader;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.bumptech.glide.Glide;
import com.evlador.library.util.ActivityNavigator;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Random;

public class Exhibition extends AbstractSectionableItem<Exhibition.ExhibitionViewHolder, ScreeningStickyHeader> {

    // 预展状态
    private final int preview = 1;
    /**
     * bindViewHolder tests state against the same values 1, 2 and 3 as literals.
     */
    private final int auction = 2;
    private final int end = 3;
    /**
     * Used only by createViewHolder to size the image; if setContext is never called, the holder
     * gets null and skips the resizing.
     */
    private Context context;

    private String screeningName;
    private String aboutScreen;
    private List<CollectionVO> collectionVOs;
    private long screeningId;
    private String startTime;
    /**
     * Picks the label and colors in bindViewHolder: 1, 2 and 3 each have a branch, any other value
     * only blanks the state text.
     */
    private int state;
    private int quantity;

    /**
     * Starts with no header; one is attached later through setHeader.
     */
    public Exhibition() {
        super(null);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public long getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
    }

    public String getScreeningName() {
        return screeningName;
    }

    public void setScreeningName(String screeningName) {
        this.screeningName = screeningName;
    }

    public String getAboutScreen() {
        return aboutScreen;
    }

    public void setAboutScreen(String aboutScreen) {
        this.aboutScreen = aboutScreen;
    }

    public List<CollectionVO> getCollectionVOs() {
        return collectionVOs;
    }

    public void setCollectionVOs(List<CollectionVO> collectionVOs) {
        this.collectionVOs = collectionVOs;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Two items with the same screeningId are equal even if their names, state or collections
     * differ.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof Exhibition) {
            Exhibition inItem = (Exhibition) inObject;
            return this.screeningId == inItem.screeningId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for screeningId
        // 0x100000002 the shift gives 1, the xor 0x100000003, and the int cast 3.
        return (int) (screeningId ^ (screeningId >>> 32));
    }

    @Override
    public void setHeader(ScreeningStickyHeader header) {
        super.setHeader(header);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * This setter and the other flag setters below ignore their argument, so enabled stays true
     * and hidden, selectable, draggable and swipeable stay false.
     */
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
    public ExhibitionViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // Passes the field context, not the inflater's, so the image sizing in the holder depends
        // on setContext having been called.
        return new ExhibitionViewHolder(context, inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ExhibitionViewHolder holder,
                               int position, List payloads) {
        // This local shadows the field, so the resources and the click listener below use the row
        // view's context even when setContext was never called.
        Context context = holder.itemView.getContext();
        // Picks a new random placeholder color from AppConfig.AD_BG_COLORS on every bind, so
        // the color can change when a row is rebound.
        int randColorIndex = new Random().nextInt(AppConfig.AD_BG_COLORS.length);
        holder.mImage.setBackgroundColor(context.getResources().getColor(AppConfig.AD_BG_COLORS[randColorIndex]));
        // Cancels any load still pending on this reused ImageView before the new one starts, so a
        // late image from an earlier item does not land in this row.
        Glide.clear(holder.mImage);
        // Shows the last CollectionVO's picture; a screening without collections shows none.
        Glide.with(context)
                .load(collectionVOs == null || collectionVOs.isEmpty() ? null : collectionVOs.get(collectionVOs.size()-1).getPicUrl())
                .crossFade(500)
                .into(holder.mImage);
        holder.tvScreeningName.setText(screeningName);
        // Rows are recycled, so these fields are reset on each bind rather than left from the
        // previous item.
        holder.tvScreenType.setText("");
        holder.tvScreenType.setVisibility(View.GONE);
        holder.tvonLookersNum.setText("围观人数");
        holder.tvThemeName.setText("");

        // The else branch only blanks the label; the lyState background and the time text keep
        // whatever an earlier bind set.
        if (state == 1) {
            holder.tvScreeningState.setText("预展中");
            holder.lyState.setBackgroundColor(context.getResources().getColor(R.color.lyState1));
            setTvTimeType(holder.tvStartTime, DateUtils.formatDateTimeString(startTime), "#aa1e896d");
        } else if (state == 2) {
            holder.tvScreeningState.setText("竞拍中");
            holder.lyState.setBackgroundColor(context.getResources().getColor(R.color.lyState2));
            setTvTimeType(holder.tvStartTime, DateUtils.formatDateTimeString(startTime), "#aad81617");
        } else if (state == 3) {
            holder.tvScreeningState.setText("已结束");
            holder.lyState.setBackgroundColor(context.getResources().getColor(R.color.lyState3));
            setTvTimeType(holder.tvStartTime, DateUtils.formatDateTimeString(startTime), "#aa834e00");
        } else {
            holder.tvScreeningState.setText("");

        }

        // A new listener is set on each bind, so a recycled row always opens the screeningId of
        // the item bound last; voice state is cleared before navigation.
        holder.layoutInstagram.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          //首先清空音频信息
                                                          AppHelper.clearVoiceMsgState(context, screeningId);
                                                          ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(screeningId, 3));
                                                      }
                                                  }
        );
    }

    /**
     * Colors the characters at [0,2), [5,7) and [10,15) of timeType with the #AARRGGBB color, then
     * appends "已拍". timeType must be at least 15 chars, or setSpan throws. Because the spans are
     * EXCLUSIVE_INCLUSIVE, a 15-char timeType has its last span stretch over the appended "已拍"; a
     * longer one does not.
     */
    private void setTvTimeType(TextView tvTimeTypeView, String timeType, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(timeType);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 5, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 10, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append("已拍");
        tvTimeTypeView.setText(builder);
    }

    /**
     * Looks up each row view once by id so binds can reuse the references.
     */
    static final class ExhibitionViewHolder extends FlexibleViewHolder {

        public ImageView mImage;
        public TextView tvScreeningName, tvScreenType, tvThemeName, tvStartTime, tvonLookersNum, tvScreeningState,tvLast;
        public RelativeLayout lyState,layoutInstagram;

        public ExhibitionViewHolder(Context context, View view, FlexibleAdapter adapter) {
            super(view, adapter);
            mImage = (ImageView) view.findViewById(R.id.instagram_image);
            tvScreeningName = (TextView) view.findViewById(R.id.instagram_tv_title);
            tvScreenType = (TextView) view.findViewById(R.id.instagram_item_tv_special);
            tvThemeName = (TextView) view.findViewById(R.id.instagram_textview_theme);
            tvStartTime = (TextView) view.findViewById(R.id.tv_startTime);
            tvonLookersNum = (TextView) view.findViewById(R.id.instagram_layout_tv_tvonLookersNum);
            tvScreeningState = (TextView) view.findViewById(R.id.instagram_layout_tv_screeningState);
            lyState = (RelativeLayout) view.findViewById(R.id.instagram_ly_state);
            // Starts hidden; bindViewHolder changes its background color but not its visibility.
            lyState.setVisibility(View.INVISIBLE);
            layoutInstagram = (RelativeLayout) view.findViewById(R.id.instagream_recycler_layout);
            if (context != null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                int screenWidth = display.getWidth();
                // Image and theme text are both set to two-thirds of the screen width, for example
                // 720 px tall on a 1080 px wide screen.
                mImage.getLayoutParams().height = screenWidth*2/3;
                tvThemeName.getLayoutParams().height = screenWidth*2/3;

            }

        }

    }
}
