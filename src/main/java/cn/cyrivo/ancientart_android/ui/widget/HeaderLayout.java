/*
 * A title bar built from a layout supplied at run time. inflateHeader() inflates and adds that
 * layout, then caches its child views, and every other method relies on those cached views, so it
 * must run first. setTitleMode() clears the three button containers and inflates left and/or right
 * button views into them. The setTitleWith… methods then fill in title text, images and listeners
 * on whichever buttons exist, skipping a side that was never added. Taps on the buttons and titles
 * go through handlers in this class that forward to four no-argument listener interfaces, each of
 * which may be null.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import com.evlador.library.util.DensityUtil;

/**
 * 顶部标题栏
 */
public class HeaderLayout extends LinearLayout {

    /**
     * Set in inflateHeader() and reused by addLeftButton() and addRightButton(); null until then.
     */
    private LayoutInflater inflater;
    private View titleView;
    /**
     * Public and looked up by findViews(); their click handlers are attached only in
     * addRightButton().
     */
    public TextView rightTitleView;
    public TextView leftTitleView;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private LinearLayout twoTitleContainer;
    public RelativeLayout allLayout;
    private RelativeLayout twoTitleLayout;
    private TextView subtitleView;
    private TextView secondSubtitleView;
    /**
     * Overwritten by each addLeftButton() call and null until TITLE_LEFT or TITLE_LEFT_RIGHT is
     * applied; the setTitleWith… methods test these for null to skip the left side.
     */
    private View leftButtonLayout;
    private ImageView leftImageButton;
    private TextView leftTextButton;
    /**
     * Set by addRightButton() for TITLE_RIGHT, TITLE_LEFT_RIGHT or TWO_TITLE; in TWO_TITLE they
     * point into twoTitleContainer rather than rightContainer.
     */
    private View rightButtonLayout;
    private ImageView rightImageButton;
    private TextView rightTextButton;
    /**
     * Read at click time, so a listener may be set before or after its button is added; null means
     * the tap does nothing.
     */
    private LeftImageButtonClickListener leftImageButtonListener;
    private RightImageButtonClickListener rightImageButtonListener;
    private RightTitleClickListener rightTitleListener;
    private LeftTitleClickListener leftTitleListener;


    /**
     * Unlike the other two constructors, this one does not pass through the three-argument form.
     * None of the constructors inflates the header; that is left to inflateHeader().
     */
    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public HeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载titleview
     *
     * @param context 上下文
     * @param layoutresId 布局文件
     */
    public void inflateHeader(Context context, int layoutresId) {
        this.inflater = LayoutInflater.from(context);
        // Passing this as the parent with attachToRoot false resolves the root's layout_
        // attributes against this LinearLayout, and addView() then attaches the view explicitly.
        this.titleView = inflater.inflate(layoutresId, this, false);
        // Each call adds another title view; titleView and the cached children refer only to the
        // latest one.
        this.addView(titleView);
        findViews();
    }

    /**
     * 获取titleview上的控件
     */
    public void findViews() {
        // All lookups are scoped to titleView. If the supplied layout lacks one of these ids, that
        // field stays null and later calls on it throw NullPointerException.
        twoTitleLayout = (RelativeLayout) titleView
                .findViewById(R.id.header_rlayout_towTitle);
        leftContainer = (LinearLayout) titleView
                .findViewById(R.id.header_layout_leftview_container);
        rightContainer = (LinearLayout)titleView
                .findViewById(R.id.header_layout_rightview_container);
        twoTitleContainer = (LinearLayout)titleView
                .findViewById(R.id.header_layout_twoTitle_container);
        allLayout = (RelativeLayout)titleView.findViewById(R.id.header_ly_all);
        subtitleView = (TextView) titleView
                .findViewById(R.id.header_htv_subtitle);
        secondSubtitleView = (TextView) titleView
                .findViewById(R.id.header_second_subtitle);
        rightTitleView = (TextView) titleView
                .findViewById(R.id.header_tv_rightTitle);
        leftTitleView = (TextView) titleView
                .findViewById(R.id.header_tv_leftTitle);
    }

    /**
     * 获取TitleView
     *
     */
    public View getTitleView() {
        return titleView;
    }

    /**
     * 设置显示模式
     *
     * @param titleMode {@link TitleMode}
     */
    public void setTitleMode(TitleMode titleMode) {
        // titleMode must not be null, because a switch on a null enum throws NullPointerException.
        allLayout.setVisibility(View.VISIBLE);
        // Every mode clears all three containers first, so repeated calls replace buttons rather
        // than stacking them.
        switch (titleMode) {
            case ONLY_TITLE:
                removeAllButtons();
                break;
            case TITLE_LEFT:
                removeAllButtons();
                addLeftButton();
                break;
            case TITLE_RIGHT:
                removeAllButtons();
                addRightButton(rightContainer);
                break;
            case TITLE_LEFT_RIGHT:
                removeAllButtons();
                addLeftButton();
                addRightButton(rightContainer);
                break;
            case TWO_TITLE:
                removeAllButtons();
                // TWO_TITLE puts the right button in twoTitleContainer and leaves rightContainer
                // empty.
                addRightButton(twoTitleContainer);
                break;
            // Only this mode hides allLayout; every other mode shows it again.
            case NO_TITLE:
                removeAllButtons();
                hideLayout(allLayout);
                break;
            default:
                break;
        }
    }

    private void hideLayout(RelativeLayout allLayout) {
        allLayout.setVisibility(View.GONE);
    }

    /**
     * 移除所有的已添加的按钮
     */
    private void removeAllButtons() {
        // Only the views are removed; the cached left and right button fields keep pointing at the
        // removed views until a later add replaces them.
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
        twoTitleContainer.removeAllViews();
    }

    private void addLeftButton() {
        // With a null root, the button layout's own layout_ attributes are not applied, and
        // addView() gives it the container's default layout params.
        View view = inflater.inflate(R.layout.common_header_button, null);
        leftContainer.addView(view);
        // Ids are looked up only within the new button view, so the same ids in the right button
        // do not clash.
        leftButtonLayout = view
                .findViewById(R.id.header_layout_imagebuttonlayout);
        leftImageButton = (ImageView) view
                .findViewById(R.id.header_ib_imagebutton);
        leftTextButton = (TextView) view
                .findViewById(R.id.header_ib_textview);
        // The whole button layout receives the tap, not just the image.
        leftButtonLayout.setOnClickListener(this::onLeftImageButtonClick);
    }

    /**
     * Forwards a tap on the left button layout to leftImageButtonListener, and does nothing when
     * none is set.
     */
    final void onLeftImageButtonClick(View v) {
        if (leftImageButtonListener != null) {
            leftImageButtonListener.onClick();
        }
    }

    private void addRightButton(LinearLayout container) {
        View view = inflater.inflate(R.layout.common_header_rightbutton, null);
        container.addView(view);
        rightButtonLayout = view
                .findViewById(R.id.header_layout_imagebuttonlayout);
        rightImageButton = (ImageView) view
                .findViewById(R.id.header_ib_imagebutton);
        rightTextButton = (TextView) view
                .findViewById(R.id.header_ib_textview);
        // The text is shown here, and setTitleWithRightText() hides the image, so the right side
        // can act as a text button.
        rightTextButton.setVisibility(View.VISIBLE);
        rightButtonLayout.setOnClickListener(this::onRightImageButtonClick);
        // The title click handlers are wired only here, so taps on the two titles reach their
        // listeners only in modes that add a right button: TITLE_RIGHT, TITLE_LEFT_RIGHT and
        // TWO_TITLE.
        rightTitleView.setOnClickListener(this::onRightTitleClick);
        leftTitleView.setOnClickListener(this::onLeftTitleClick);
    }

    final void onRightImageButtonClick(View v) {
        if (rightImageButtonListener != null) {
            rightImageButtonListener.onClick();
        }
    }

    final void onRightTitleClick(View v) {
        if (rightTitleListener != null) {
            rightTitleListener.onClick();
        }
    }

    private void onLeftTitleClick(View v) {
        if (leftTitleListener != null) {
            leftTitleListener.onClick();
        }
    }

    /**
     * 设置标题内容
     *
     * @param title 标题内容
     */
    public void setDefaultTitle(CharSequence title) {
        // A null title hides the view. A non-null title only sets the text and does not make the
        // view visible again, so after setDefaultTitle(null) a later title stays hidden.
        if (title != null)
            subtitleView.setText(title);
        else
            subtitleView.setVisibility(View.GONE);
    }

    /**
     * 设置标题内容
     *
     * @param lefttitle 标题内容
     */
    public void setTitles(CharSequence lefttitle,CharSequence righttitle) {
        // The two-title row is shown even when the titles themselves end up hidden.
        twoTitleLayout.setVisibility(View.VISIBLE);
        // Both titles must be non-null to be set. If either is null, both views are hidden; for
        // example, setTitles("A", null) shows neither.
        if (lefttitle != null && righttitle!= null) {
            leftTitleView.setText(lefttitle);
            rightTitleView.setText(righttitle);
        } else {
            leftTitleView.setVisibility(View.GONE);
            rightTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置第二行的标题内容
     *
     * @param title 标题内容
     */
    public void setSecondTitle(CharSequence title) {
        if (title != null)
            secondSubtitleView.setText(title);
        else
            secondSubtitleView.setVisibility(View.GONE);
    }

    /**
     * 设置左边只有返回Button的标题
     *
     * @param title 标题内容
     * @param listener 左边按钮的点击事件监听器
     */
    public void setTitleWithBackButton(CharSequence title,
                                       LeftImageButtonClickListener listener) {
        // Uses the back_icon drawable, which only appears if a left button exists from TITLE_LEFT
        // or TITLE_LEFT_RIGHT.
        setTitleWithLeftImage(title, R.drawable.back_icon, listener);
    }

    /**
     * 设置左边只有返回Button的标题
     *
     * @param title 标题内容
     * @param listener 左边按钮的点击事件监听器
     */
    public void setSecondTitleWithBackButton(CharSequence title,
                                       LeftImageButtonClickListener listener) {
        // Like setTitleWithBackButton, but writes into the second subtitle line.
        setSecondTitleWithLeftImage(title, R.drawable.back_icon, listener);
    }

    /**
     * 设置右边为文字的按钮，而左边为标题的按钮
     *
     * @param title 标题内容
     * @param rightText 右边按钮显示的文字内容
     * @param rightListener 右边按钮的点击事件监听器
     */
    public void setTitleWithRightText(CharSequence title,
                                      String rightText, RightImageButtonClickListener rightListener) {
        setDefaultTitle(title);
        rightContainer.setVisibility(View.VISIBLE);
        // rightTextButton and rightImageButton are assigned together in addRightButton(), so
        // checking one guards both; without a right button, only the title and the container
        // visibility change.
        if (rightTextButton != null) {
            // Fixes the text button height at 40dp, converted to pixels for the current screen.
            rightTextButton.setHeight(DensityUtil.dp2px(getContext(), 40.0F));
            rightImageButton.setVisibility(View.GONE);
            rightTextButton.setText(rightText);
            setOnRightImageButtonClickListener(rightListener);
        }
    }

    /**
     * 两边都是图片
     *
     * @param title 标题内容
     * @param leftImgId 左边按钮图片的资源id
     * @param rightImgId 右边按钮图片的资源id
     * @param leftListener 左边按钮的点击事件监听器
     * @param rightListener 右边按钮的点击事件监听器
     */
    public void setTitleWithImageButtons(CharSequence title, int leftImgId,
                                         int rightImgId, LeftImageButtonClickListener leftListener,
                                         RightImageButtonClickListener rightListener) {
        setDefaultTitle(title);
        rightContainer.setVisibility(View.VISIBLE);
        // Each side is updated only if its button was added by setTitleMode(), so a missing side
        // silently keeps no listener.
        if (rightTextButton != null) {
            rightImageButton.setImageResource(rightImgId);
            setOnRightImageButtonClickListener(rightListener);
        }
        if (leftImageButton != null) {
            leftImageButton.setImageResource(leftImgId);
            setOnLeftImageButtonClickListener(leftListener);
        }
    }

    /**
     * 两个标题
     */
    public void setTwoTitlesWithButtons(CharSequence leftTitle, CharSequence rightTitle, int rightImgId,
                                        LeftTitleClickListener leftTitleClickListener,
                                        RightTitleClickListener rightTitleClickListener,
                                        RightImageButtonClickListener rightImageListener) {
        setTitles(leftTitle, rightTitle);
        twoTitleContainer.setVisibility(View.VISIBLE);
        // All three listeners are registered only when a right button exists and rightImgId is
        // positive. With rightImgId 0, the titles are set but no listener is stored, unless the
        // caller uses the setters directly.
        if (rightImageButton != null && rightImgId > 0) {
            // The image is applied as a background with a minimum 30dp square, not through
            // setImageResource() as in the other methods.
            rightImageButton.setMinimumWidth(DensityUtil.dp2px(getContext(), 30.0F));
            rightImageButton.setMinimumHeight(DensityUtil.dp2px(getContext(), 30.0F));
            rightImageButton.setBackgroundResource(rightImgId);
            setOnRightImageButtonClickListener(rightImageListener);
            setOnRightTitleClickListener(rightTitleClickListener);
            setOnLeftTitleClickListener(leftTitleClickListener);
        }
    }


    /**
     * 自定义左边的图片
     *
     * @param title 标题内容
     * @param imgId 左边按钮图片的资源id
     */
    public void setTitleWithLeftImage(CharSequence title, int imgId,
                                      LeftImageButtonClickListener listener) {
        setDefaultTitle(title);
        twoTitleContainer.setVisibility(View.VISIBLE);
        // Resource ids are positive, so an imgId of 0 or less skips both the image and the
        // listener.
        if (leftImageButton != null && imgId > 0) {
            leftImageButton.setImageResource(imgId);
            setOnLeftImageButtonClickListener(listener);
        }
        // INVISIBLE hides the right container but keeps its space in the layout, unlike GONE.
        rightContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 自定义左边的图片
     *
     * @param title 标题内容
     * @param imgId 左边按钮图片的资源id
     */
    public void setSecondTitleWithLeftImage(CharSequence title, int imgId,
                                      LeftImageButtonClickListener listener) {
        setSecondTitle(title);
        // Unlike setTitleWithLeftImage(), this leaves the visibility of twoTitleContainer
        // unchanged.
        if (leftImageButton != null && imgId > 0) {
            leftImageButton.setImageResource(imgId);
            setOnLeftImageButtonClickListener(listener);
        }
        rightContainer.setVisibility(View.INVISIBLE);
    }


    /**
     * 设置标题栏模式
     *
     */
    public enum TitleMode {
        ONLY_TITLE, TITLE_LEFT, TITLE_RIGHT, TITLE_LEFT_RIGHT, TWO_TITLE ,NO_TITLE;
    }

    /**
     * 右边的按钮点击事件
     */
    public interface RightImageButtonClickListener {
        /**
         * Called with no arguments from onRightImageButtonClick(); the tapped view is not passed
         * on.
         */
        void onClick();
    }
    /**
     * 右边的标题点击事件
     */
    public interface RightTitleClickListener {
        void onClick();
    }
    /**
     * 左边的标题点击事件
     */
    public interface LeftTitleClickListener {
        void onClick();
    }

    /**
     * 左边的按钮点击事件
     */
    public interface LeftImageButtonClickListener {
        void onClick();
    }

    /**
     * 设置右边的按钮点击事件
     *
     * @param listener 右边的按钮点击事件
     */
    public void setOnRightImageButtonClickListener(
            RightImageButtonClickListener listener) {
        // Replaces any previous listener; passing null makes the tap do nothing.
        rightImageButtonListener = listener;
    }

    /**
     * 设置右边的Title点击事件
     *
     * @param listener 右边的Title点击事件
     */
    public void setOnRightTitleClickListener(
            RightTitleClickListener listener) {
        rightTitleListener = listener;
    }

    /**
     * 设置左边的Title点击事件
     *
     * @param listener 左边的Title点击事件
     */
    public void setOnLeftTitleClickListener(
            LeftTitleClickListener listener) {
        leftTitleListener = listener;
    }
    /**
     * 设置左边的按钮点击事件
     *
     * @param listener 左边的按钮点击事件
     */
    public void setOnLeftImageButtonClickListener(
            LeftImageButtonClickListener listener) {
        leftImageButtonListener = listener;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Requires inflateHeader() first, because titleView is dereferenced; the colour goes to
        // both the inflated title view and this container.
        titleView.setBackgroundColor(color);
        super.setBackgroundColor(color);
    }

    /**
     * 设置标题颜色
     *
     * @param color 颜色值
     */
    public void setTitleTextColor(int color) {
        // Only the main subtitle is recoloured; the second subtitle and the two titles keep their
        // colours.
        subtitleView.setTextColor(color);
    }
}
