/*
 * Bottom input bar for an auction chat screen that switches between a bid-choice panel, a text
 * input panel, an emoji panel and an extra-message panel according to an auction state code. The
 * three-argument constructor inflates the layout and finds the child views. initListeners must
 * then be called to wire the listeners and build the system and custom emoji pickers.
 * setAuctionState is the central switch: it records the state and tip text, then runs one show
 * method, and each show method sets panel visibility and button enablement. Clicks on the bid,
 * keyboard and text box views come back through onClick, and the bid and keyboard clicks feed new
 * states into setAuctionState.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.Emoji;
import cn.cyrivo.ancientart_android.ui.adapter.EmojiAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.FacePageAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.FacePageDiyAdapter;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.widget.emoj.CirclePageIndicator;
import cn.cyrivo.ancientart_android.ui.widget.emoj.JazzyViewPager;
import cn.cyrivo.ancientart_android.utils.EmojiUtils;

import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the bid button, the back-to-keyboard button and the message
 * box, all dispatched by view id in onClick.
 */
public class ScreenBottomView extends LinearLayout implements View.OnClickListener{

    private Context context;

    //切换系统表情与自定义表情的图标
    private ImageView diyButton,emojButton;

    //分别是1.输入价格选择l panl.
    // 2.发送其其他消息的c panel.
    //3.输入消息的panel
    //4.发送消息按钮
    public LinearLayout choosePanel, otherMsgPanel;
    public RelativeLayout inputPanel, sendPanel;

    //panel里面的 其他消息菜单（图片、语音、骰子，红包）
    public Button toKeyboardButton, addButton, disputeButton, randomButton, imageButton, voiceButton;

    //输入消息后，发送按钮。
    public Button sendButton;

    //gridview显示添加其他消息
    public Button otherMsgButton;
    //输入消息的编辑框
    public EditText msgEditText;
    //告诉下一手价格按钮
    public Button givePriceButton;
    //点击系统表情按钮
    public ImageButton faceButton;

    //输入系统表情的详表区
    private LinearLayout faceLayout;
    //系统表情gridview列表
    private JazzyViewPager facePager;
    //使用rv显示自定义的表情
    private RecyclerView diyEmojRecycler;
    /**
     * Read only once, when initDiyEmojList builds the custom emoji adapter, so
     * setDiyEmojClickListener has to be called before initListeners to have any effect.
     */
    private FacePageDiyAdapter.FaceSelectListener diyEmojListener;

    /**
     * Last code passed to setAuctionState; for STATE_RELEASE_SHUT_UP it is overwritten at once by
     * the recursive call with the restored state.
     */
    public int state = STATE_AUCTION_UNSTART;

    public final static int HIGHLIGHT_NONE = -1;
    public final static int HIGHLIGHT_IMAGE = 1;
    public final static int HIGHLIGHT_VOICE = 2;
    public final static int PANEL_FACE = 1;
    public final static int PANEL_OTHER_MSG = 2;


    public final static int STATE_AUCTION_UNSTART = 1;//专场尚未开拍
    public final static int STATE_AUCTION_ING = 2;//拍卖中
    public final static int STATE_COLLECTION_END = 3;//藏品拍卖结束
    public final static int STATE_AUCTION_END = 4;//专场已结束
    public final static int STATE_SHUT_UP = 5;//禁言
    public final static int STATE_RELEASE_SHUT_UP = 6;//解除禁言
    public final static int STATE_GIVE_PRICE = 7;//出价
    public final static int STATE_NORMAL = 8;//正常输入

    public static final String DEFAULT_TIP = "";
    public static final String MSG_MUTED = "您已被禁言，无法出价！";
    public static final String MSG_COLLECTION_ENDED = "当前藏品已结束拍卖，等待下一件开拍！";
    public static final String MSG_SESSION_ENDED = "专场已结束，敬请关注其他专场！";
    public static final String MSG_SESSION_NOT_STARTED = "专场尚未开拍，请到藏品详情页出价！";

    /**
     * An empty tip means a bid is allowed; any other value is shown as a toast when the bid button
     * is tapped. setAuctionState sets it to DEFAULT_TIP only for STATE_AUCTION_ING,
     * STATE_GIVE_PRICE and STATE_NORMAL.
     */
    public String tipMessage = DEFAULT_TIP;
    public final static int FACE_PAGE_COUNT = 6;
    public final static int PANEL_INPUT = 3;

    private List<View> facePages;
    private FacePageAdapter facePageAdapter;
    /**
     * Bottom slide animations shared by the input, bid-choice and extra-message panels.
     */
    Animation slideInAnim, slideOutAnim;
    /**
     * True while the paged system emoji are shown and false while the custom emoji grid is shown;
     * the two icon click handlers use it to skip switching to the side that is already shown.
     */
    private boolean showingFacePages = true;
    /**
     * One timestamp shared by the bid and keyboard buttons, so a tap on either also resets the
     * debounce window for the other.
     */
    private long lastClickTime;
    /**
     * Index of the emoji page last selected in the pager, used by onFaceItemClick to work out
     * which emoji a grid position stands for.
     */
    private int currentPage = 0;
    private CirclePageIndicator pageIndicator;
    /**
     * -1 means no collection is set, and the bid button will then not open the collection detail
     * screen.
     */
    private long collectionId = -1;
    /**
     * Window token used only by hideKeyboard; while it is null the soft keyboard is never hidden
     * from this view.
     */
    private IBinder inputToken;
    /**
     * Grid position that acts as delete rather than an emoji; it is also used as the number of
     * emoji per page when an index is computed.
     */
    public static int BACKSPACE_POSITION = 23;

    /**
     * Stores the listener only; it must run before initListeners, because the adapter receives the
     * listener when it is created.
     */
    public void setDiyEmojClickListener(FacePageDiyAdapter.FaceSelectListener listener){
        diyEmojListener = listener;
    }

    public ScreenBottomView(Context context) {
        super(context);
    }



    public ScreenBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as parent and attached, so the views found below are
     * children of this LinearLayout. No listeners are set here.
     */
    public ScreenBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        View rootView = LayoutInflater.from(context).inflate(R.layout.provider_sp_buttom, this, true);
        diyButton = (ImageView) rootView.findViewById(R.id.iv_diy);
        emojButton = (ImageView)rootView.findViewById(R.id.iv_emoj);
        choosePanel = (LinearLayout) rootView.findViewById(R.id.asf_ll_gpchoose);
        inputPanel = (RelativeLayout) rootView.findViewById(R.id.asp_rl_edtmsg);
        otherMsgPanel = (LinearLayout) rootView.findViewById(R.id.asf_ll_othermsg);
        sendPanel = (RelativeLayout) rootView.findViewById(R.id.asp_rl_sendmsg);
        toKeyboardButton = (Button) rootView.findViewById(R.id.asf_btn_2keyboard);
        addButton = (Button) rootView.findViewById(R.id.asf_btn_add);
        disputeButton = (Button) rootView.findViewById(R.id.asf_btn_dipute);
        randomButton = (Button) rootView.findViewById(R.id.asf_btn_random);
        imageButton = (Button) rootView.findViewById(R.id.asf_btn_image);
        voiceButton = (Button) rootView.findViewById(R.id.asf_btn_voice);
        msgEditText = (EditText) rootView.findViewById(R.id.asp_edt_msg);
        givePriceButton = (Button) rootView.findViewById(R.id.asp_btn_givenprice);
        sendButton = (Button) rootView.findViewById(R.id.asp_btn_send);
        otherMsgButton = (Button) rootView.findViewById(R.id.asp_btn_othermsg);
        faceButton = (ImageButton) rootView.findViewById(R.id.asp_ib_face);
        faceLayout = (LinearLayout) rootView.findViewById(R.id.asf_ll_face);
        facePager = (JazzyViewPager) rootView.findViewById(R.id.asp_jvp_face);
        diyEmojRecycler = (RecyclerView) rootView.findViewById(R.id.rv_emoj);

        // Loaded once and reused; starting the same Animation object on different panels restarts
        // it each time.
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);

    }


    /**
     * Must run after construction and before any emoji toggling, because pageIndicator is only
     * assigned inside initFacePages and setFacePagesShown uses it. It also re-enables
     * otherMsgButton.
     */
    public void initListeners() {
        otherMsgButton.setEnabled(true);
        toKeyboardButton.setOnClickListener(this);
        msgEditText.setOnClickListener(this);
        givePriceButton.setOnClickListener(this);
        // Whenever the message box gains or loses focus, the emoji, extra-message and bid-choice
        // panels are hidden and the input panel is shown; the focus flag is not checked.
        msgEditText.setOnFocusChangeListener((v, hasFocus) -> showInputPanel(v, hasFocus));
        msgEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the extra-message button in place of send. At 120 characters or
                // more a toast warns the user, send is shown and otherMsgButton is left as it was.
                // Otherwise send replaces the extra-message button.
                if (msgEditText.getText().length() == 0) {
                    sendButton.setVisibility(View.GONE);
                    otherMsgButton.setVisibility(View.VISIBLE);
                } else if (msgEditText.getText().length() >= 120) {//超过120个字符时提示
                    ToastUtil.showShort("您的字数已超过120字");
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    otherMsgButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emoji in the typed or pasted text are replaced with rendered spans. The watcher
                // removes itself first, because setText would otherwise call afterTextChanged
                // again for its own change and loop.
                if (EmojiUtils.containsEmoji(s.toString())) {
                    int selectionStartPos = msgEditText.getSelectionStart();
                    int selectionEndPos = msgEditText.getSelectionEnd();
                    msgEditText.removeTextChangedListener(this);

                    SpannableString spannableString = EmojiUtils.parseEmoji(s.toString());
                    msgEditText.setText(spannableString);
                    // The watcher is added back before the selection is restored. The cursor
                    // positions are taken before setText, which moves the cursor.
                    msgEditText.addTextChangedListener(this);

                    //解决粘贴表情时光标问题
                    msgEditText.setSelection(selectionStartPos, selectionEndPos);
                }
            }
        });

        // The two icons switch the picker between the custom emoji grid and the system emoji
        // pager.
        diyButton.setOnClickListener(v -> onDiyButtonClick(v));
        emojButton.setOnClickListener(v -> onEmojButtonClick(v));
        // Builds the system emoji pages before the custom list, and this is where pageIndicator is
        // assigned.
        initFacePages();
        initDiyEmojList();


    }

    /**
    * 隐藏其它的 panel 和选择价格的 choosePanel，然后显示输入消息的 inputPanel
    * */
    final void showInputPanel(View rootView,boolean isAccept) {
        // Both arguments are ignored; the same panel reset runs whether focus was gained or lost.
        faceLayout.setVisibility(View.GONE);

        faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));

        otherMsgPanel.setVisibility(View.GONE);
        choosePanel.setVisibility(View.GONE);
        inputPanel.setVisibility(View.VISIBLE);

    }

    //切换到自定义表情
    final void onDiyButtonClick(View view) {
        // Switching only when the system pages are shown avoids redoing the colour and visibility
        // changes for a repeat tap.
        if (showingFacePages) {
            setFacePagesShown(false);
        }
    }

    //切换到系统表情
    final void onEmojButtonClick(View view) {
        if (!showingFacePages) {
            setFacePagesShown(true);
        }
    }

    /**通过图标切换使用系统表情还是自定义的表情*/
    private void setFacePagesShown(boolean shown){
        // The selected icon gets a white background and the other one gray; the pager and its
        // indicator are shown or hidden together, opposite to the custom emoji RecyclerView.
        showingFacePages = shown;
        if(showingFacePages){//显示表情
            emojButton.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            diyButton.setBackgroundColor(context.getResources().getColor(R.color.bg_spedt_gray));
            diyEmojRecycler.setVisibility(View.GONE);
            //显示page
            pageIndicator.setVisibility(View.VISIBLE);
            facePager.setVisibility(View.VISIBLE);
        }else{//显示diy表情
            //隐藏page
            diyEmojRecycler.setVisibility(View.VISIBLE);
            diyButton.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            emojButton.setBackgroundColor(context.getResources().getColor(R.color.bg_spedt_gray));
            pageIndicator.setVisibility(View.GONE);
            facePager.setVisibility(View.GONE);
        }

    }



    /**
     * Expected to be the window token of the focused input view; hideKeyboard passes it to the
     * input method manager.
     */
    public void setIbBinder(IBinder token){
        this.inputToken = token;
    }

    /**
     * result is only read for STATE_RELEASE_SHUT_UP, where it names the state to return to. Every
     * other case ignores it.
     */
    public void setAuctionState(int state,int result){
        this.state = state;
        switch (state) {
            //下一手出价模块初始化，根据大状态显示拍卖文字
            case STATE_AUCTION_UNSTART:
                tipMessage = MSG_SESSION_NOT_STARTED;
                Logger.log("STATE_AUCTION_UNSTART");
                showUnstartState();
                break;
            //处于拍卖状态，显示是否能出价等状态
            case STATE_AUCTION_ING:
                Logger.log("STATE_AUCTION_ING");
                tipMessage = DEFAULT_TIP;
                showGivePriceState();
                break;
            //藏品拍卖结束
            case STATE_COLLECTION_END:
                Logger.log("STATE_COLLECTION_END");
                tipMessage = MSG_COLLECTION_ENDED;
                showUnstartState();
                break;
            //拍卖结束
            case 4:
                Logger.log("STATE_AUCTION_END");
                tipMessage = MSG_SESSION_ENDED;
                showUnstartState();
                break;
            //禁言
            case 5:
                Logger.log("STATE_SHUT_UP");
                tipMessage = MSG_MUTED;
                showShutUpState();
                break;
            //从禁言状态回复
            case 6:
                // Re-enables the buttons that showShutUpState disabled, then applies result as a
                // new state. For example, result 2 runs the STATE_AUCTION_ING branch, which resets
                // the tip and opens the bid panel.
                Logger.log("STATE_RELASE_SHUT_UP state=" + result);
                otherMsgButton.setEnabled(true);
                faceButton.setEnabled(true);
                setAuctionState(result,result);
                break;
            //将状态设置为出价
            case 7:
                Logger.log("STATE_GIVE_PRICE");
                tipMessage = DEFAULT_TIP;
                showGivePriceState();
                break;
            case 8:
                tipMessage = DEFAULT_TIP;
                showNormalState();
                break;
        }

    }

    /**
     * 禁言状态
     */
    private void showShutUpState() {
        // Resets the input panel first and then disables on top of it, because resetInputPanel
        // turns the message box back on and the disabled state has to win.
        resetInputPanel();

        otherMsgButton.setEnabled(false);
        faceButton.setEnabled(false);
        msgEditText.setEnabled(false);
        msgEditText.setHint("您已被禁言！");
        givePriceButton.setBackgroundResource(R.drawable.asp_auction_grayicon);
        otherMsgButton.setBackgroundResource(R.drawable.minecard_add_gray);
    }

    /**
     * 当前不能出价，出价按钮置灰
     */
    private void showUnstartState() {
        // Leaves the enabled state of otherMsgButton and faceButton unchanged, so after a mute
        // they stay disabled until STATE_RELEASE_SHUT_UP or STATE_NORMAL runs.
        resetInputPanel();
        givePriceButton.setBackgroundResource(R.drawable.asp_auction_grayicon);
    }

    /**
     * 可以出价，各个入口都重新启用
     */

   private void showNormalState(){
       // Used by the keyboard button through state 8; it is the one show method that re-enables
       // the message box, the extra-message button and the emoji button together.
       Logger.log("showNormalColumnEnableAll");
       resetInputPanel();
       otherMsgButton.setEnabled(true);
       faceButton.setEnabled(true);
       msgEditText.setEnabled(true);
       givePriceButton.setBackgroundResource(R.drawable.asp_auction_icon);
   }

    //显示出价选择面板
    private void showGivePriceState() {
        // The input panel slides out and the bid-choice panel slides in in its place. The
        // extra-message and emoji panels are also hidden, so only the bid choices remain visible.
        inputPanel.startAnimation(slideOutAnim);
        otherMsgPanel.setVisibility(View.GONE);
        inputPanel.setVisibility(View.GONE);
        choosePanel.startAnimation(slideInAnim);
        choosePanel.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.GONE);

        faceLayout.setVisibility(View.GONE);
        faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));
        hideKeyboard();
    }

   // 隐藏键盘
    private void hideKeyboard(){
        // Without a token from setIbBinder there is nothing to hide, and the call does nothing.
        if(inputToken!=null){
            InputMethodManager imm=(InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    //重置为输入消息的面板，并重新启用出价按钮和编辑框
    private void resetInputPanel() {
        // Clears the image and voice highlight so both labels are gray before the input panel is
        // shown again.
        setHighlight(HIGHLIGHT_NONE);
        otherMsgPanel.setVisibility(View.GONE);
        choosePanel.setVisibility(View.GONE);
        faceLayout.setVisibility(View.GONE);
        faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));
        inputPanel.setVisibility(View.VISIBLE);

        // Puts back the normal add-button icon that showShutUpState replaced with a gray one.
        otherMsgButton.setBackgroundResource(R.drawable.minecard_add);
        givePriceButton.setClickable(true);
        givePriceButton.setEnabled(true);
        msgEditText.setEnabled(true);

        msgEditText.setHint("");
    }



        //将画面设置到编辑信息
    public void showMsgInput() {

        // Unlike resetInputPanel, this leaves the bid-choice panel and the input panel visibility
        // as they are and only hides the extra-message and emoji panels.
        this.otherMsgPanel.setVisibility(View.GONE);
        this.imageButton.setTextColor(Color.GRAY);
        this.voiceButton.setTextColor(Color.GRAY);
        this.msgEditText.setVisibility(View.VISIBLE);
        this.faceLayout.setVisibility(View.GONE);

        this.faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));

    }

    /**
     * Codes other than the three HIGHLIGHT values leave both label colours unchanged.
     */
    public void setHighlight(int highCode){
        switch (highCode) {
            case HIGHLIGHT_NONE:
                this.imageButton.setTextColor(Color.GRAY);
                this.voiceButton.setTextColor(Color.GRAY);
                break;
            case HIGHLIGHT_IMAGE:
                this.imageButton.setTextColor(Color.RED);
                this.voiceButton.setTextColor(Color.GRAY);
                break;
            case HIGHLIGHT_VOICE:
                this.imageButton.setTextColor(Color.GRAY);
                this.voiceButton.setTextColor(Color.RED);
                break;
        }
    }

    /**
     * EmojiUtils.init is called before the pages are built, because each page's adapter and the
     * later index lookup in onFaceItemClick read from EmojiUtils.
     */
    private void initFacePages(){
        //系统表情
        EmojiUtils.init(context);


        facePages = new ArrayList<>();
        // Builds FACE_PAGE_COUNT, that is 6, grid pages; each EmojiAdapter gets its page number to
        // pick its share of emoji.
        for (int i = 0; i < FACE_PAGE_COUNT; i++) {
            facePages.add(createFacePage(i));
        }
        facePageAdapter = new FacePageAdapter(facePages, facePager);
        facePager.setAdapter(facePageAdapter);
        facePager.setCurrentItem(currentPage);

        facePager.setTransitionEffect(TransitionEffects.transitionEffects[7]);

        // The indicator is bound to the pager and page changes are listened to on the indicator,
        // so currentPage follows swipes.
        pageIndicator = (CirclePageIndicator) findViewById(R.id.asp_cpi_indicator);
        pageIndicator.setViewPager(facePager);

        faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));

        // Only onPageSelected matters: it stores the page index for the emoji index calculation.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Fourteen custom emoji drawables, in this order, become the adapter positions handed to the
     * selection listener.
     */
    private void initDiyEmojList(){
        //自定义表情
        List<Integer> resList = new ArrayList<>();
        resList.add(R.drawable.diy_emoj_baoquan);
        resList.add(R.drawable.diy_emoj_chaokaixin);
        resList.add(R.drawable.diy_emoj_fasheaixin);
        resList.add(R.drawable.diy_emoj_gongxi);
        resList.add(R.drawable.diy_emoj_haixiu);
        resList.add(R.drawable.diy_emoj_huanying);
        resList.add(R.drawable.diy_emoj_kaixin);
        resList.add(R.drawable.diy_emoj_kuailaichujia);
        resList.add(R.drawable.diy_emoj_kuqishangxin);
        resList.add(R.drawable.diy_emoj_qidai);
        resList.add(R.drawable.diy_emoj_wanshanghao);
        resList.add(R.drawable.diy_emoj_wunai);
        resList.add(R.drawable.diy_emoj_zaijian);
        resList.add(R.drawable.diy_emoj_zan);
        FacePageDiyAdapter diyAdapter = new FacePageDiyAdapter(context,diyEmojListener,resList);
        diyEmojRecycler.setAdapter(diyAdapter);
        // A span of 2 with horizontal orientation lays the items out in two rows that scroll
        // sideways, so 14 items fill seven columns.
        GridLayoutManager manager = new GridLayoutManager(context,2);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        diyEmojRecycler.setLayoutManager(manager);

    }
    //切换表情面板和输入消息的面板
    public void toggleFacePanel() {
        // In both branches the input panel stays visible and the bid-choice and extra-message
        // panels are hidden; only the emoji area and the face button icon flip, with a keyboard
        // icon while the emoji area is open.
        if (faceLayout.getVisibility() == View.VISIBLE) {
            faceLayout.setVisibility(View.GONE);
            faceButton.setBackground(context.getResources().
                    getDrawable(R.drawable.as_comment_face));
            otherMsgPanel.setVisibility(View.GONE);
            choosePanel.setVisibility(View.GONE);

            inputPanel.setVisibility(View.VISIBLE);
        } else {
            otherMsgPanel.setVisibility(View.GONE);
            choosePanel.setVisibility(View.GONE);

            inputPanel.setVisibility(View.VISIBLE);
            faceLayout.setVisibility(View.VISIBLE);
            faceButton.setBackground(context.getResources().
                    getDrawable(R.drawable.asp_keyboard_icon));
        }
    }

    //切换发送其他消息的panel
    public void toggleOtherMsgPanel(Button button) {
        // The emoji area is always closed first, so the emoji panel and the extra-message panel
        // are never open at the same time.
        faceLayout.setVisibility(View.GONE);
        faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));
        if (otherMsgPanel.getVisibility() == View.VISIBLE) {
            otherMsgPanel.startAnimation(slideOutAnim);
            otherMsgPanel.setVisibility(View.GONE);
            showMsgInput();
            // Closing the panel hides the button passed in, the one the caller used to open it;
            // opening the panel does not change that button.
            button.setVisibility(View.GONE);
            msgEditText.setVisibility(View.VISIBLE);
        } else {
            choosePanel.setVisibility(View.GONE);
            otherMsgPanel.setVisibility(View.VISIBLE);
            inputPanel.setVisibility(View.VISIBLE);
            msgEditText.setVisibility(View.VISIBLE);
            otherMsgPanel.startAnimation(slideInAnim);
        }
    }

    //每行8个表情的一页
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private GridView createFacePage(int iPage) {
        // Transparent selector, background and cache colour hint keep pressed or scrolled cells
        // from being tinted.
        final int faceBgColor = Color.TRANSPARENT;

        GridView view = new GridView(context);
        // Eight emoji per row.
        view.setNumColumns(8);
        view.setSelector(new ColorDrawable(faceBgColor));
        view.setBackgroundColor(faceBgColor);
        view.setCacheColorHint(faceBgColor);
        view.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        view.setGravity(Gravity.CENTER);

        EmojiAdapter adapter = new EmojiAdapter(context, iPage);
        view.setAdapter(adapter);
        // The touch listener below eats move events, and the item click listener handles taps.
        view.setOnTouchListener(createFaceTouchListener());
        view.setOnItemClickListener(this::onFaceItemClick);

        return view;
    }

    //选择的表情
    final void onFaceItemClick(AdapterView<?> parent, View view, int position, long id){
        // The delete cell sends a DEL key down and up pair straight to the message box, which
        // removes one character before the cursor the way the soft keyboard's delete key does.
        if(position==BACKSPACE_POSITION){//当选择到删除时
            //删除
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL);
            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_DEL);
            msgEditText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
            msgEditText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
        }else{
            // The emoji index is page times BACKSPACE_POSITION plus the grid position. For
            // example, page 2, position 5 gives 2 × 23 + 5 = 51 in EmojiUtils.getEmojiList().
            int pageIndex = currentPage;
            int facePerPage = BACKSPACE_POSITION;//一页中最多可显示的表情数量
            try{
                // A position past the end of the list throws, and the empty catch below turns that
                // tap into no change.
                Emoji emoji = EmojiUtils.getEmojiList().get(pageIndex*facePerPage+position);
                if("".equals(msgEditText.getText().toString())){
                    // Character.toChars gives one char for a code point in the basic plane and a
                    // surrogate pair above it. Each char is inserted at the cursor in turn, and
                    // the text watcher then turns the result into an emoji span.
                    char[] array = Character.toChars(emoji.getCode());
                    for(char ch:array){
                        Logger.log(emoji.getCode()+"");
                        msgEditText.getText().insert(msgEditText.getSelectionStart(), Character.toString(ch));
                    }
                }else{
                    char[] array = Character.toChars(emoji.getCode());
                    for(char ch:array){
                        Logger.log(emoji.getCode()+"");
                        msgEditText.getText().insert(msgEditText.getSelectionStart(), Character.toString(ch));
                    }
                }
            }catch (Exception e){
                //获取的非表情
            }
        }

    }

    /**
     * Returns a listener that consumes only ACTION_MOVE events. Down and up events are not
     * consumed, so taps still reach onFaceItemClick while the grid itself does not scroll.
     */
    private View.OnTouchListener createFaceTouchListener() {
        return ScreenBottomView::isMoveEvent;
    }

    /**
     * Returning true marks the move event as handled for the grid's own touch processing.
     */
    static boolean isMoveEvent(View v, MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_MOVE;
    }



    /**
     * Same panel reset as showInputPanel, run when the message box is tapped while it already has
     * focus and no focus change fires.
     */
    private void onMsgEditClick() {

        faceLayout.setVisibility(View.GONE);
        faceButton.setBackground(context.getResources().
                getDrawable(R.drawable.as_comment_face));

        otherMsgPanel.setVisibility(View.GONE);
        choosePanel.setVisibility(View.GONE);

        inputPanel.setVisibility(View.VISIBLE);

    }


    /**
     * With an empty tip, a tap opens the bid choices through state 7. Otherwise the tip is shown
     * as a toast and, before the session starts, the collection detail screen is opened if a
     * collection id was set.
     */
    private void onGivePriceClick() {
        Logger.log("btnGivePrice.click"+tipMessage);
        if (tipMessage.equals(DEFAULT_TIP)) {
            Logger.log("btnGivePrice.click");
            // Taps within 500 ms of the last accepted bid or keyboard tap are dropped, so one
            // double tap does not run the bid panel animations twice.
            if(System.currentTimeMillis()-lastClickTime>500){
                lastClickTime = System.currentTimeMillis();
                //将状态设置为出价
                setAuctionState(7,7);
            }

        } else {
            ToastUtil.showShort(tipMessage);
            // Only the not-started tip leads to the detail screen; muted, collection-ended and
            // session-ended tips only show the toast.
            if (tipMessage.equals(MSG_SESSION_NOT_STARTED)) {
                //跳到对应的藏品详情
                if (collectionId != -1) {
                    Intent it = new Intent(context, CollectionDetailActivity.class);
                    it.putExtra("collectionId", collectionId);
                    it.putExtra("inType", 21);
                    context.startActivity(it);
                }
            }
        }

    }

    /**
     * Uses a 300 ms window on the same lastClickTime as the bid button, then returns to normal
     * typing through state 8.
     */
    private void onKeyboardClick() {
        if(System.currentTimeMillis()-lastClickTime>300){
            lastClickTime = System.currentTimeMillis();
            setAuctionState(8,8);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.asp_btn_givenprice:
                onGivePriceClick();
                break;
            case R.id.asp_edt_msg:
                onMsgEditClick();
                break;
            case R.id.asf_btn_2keyboard:
                onKeyboardClick();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the id that onGivePriceClick passes to the collection detail screen; until it is set
     * the id stays at -1 and no screen is opened.
     */
    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }


}
