/*
 * Renders a chat conversation in a RecyclerView, placing each IM Message in a left-side or
 * right-side row depending on whether it belongs to the current user, whose mobile comes from
 * UserInfoXML. Every row goes through SuperHolder.bind, which hides the content views, decides
 * whether to show a timestamp relative to the previous item, then dispatches on the content class
 * to bindText, bindCp, bindVoice or bindImage; the left and right holders override these. Custom
 * CP payloads are Gson-parsed JSON whose model type is chosen by MessageType.fromKey on the extra
 * field. Appending or adding an item schedules a delayed smooth scroll to the last row on the main
 * thread, and clicks go to the hosting Context, which must implement ChatItemListener.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.MessageType;
import cn.cyrivo.ancientart_android.model.AuctionSuccess;
import cn.cyrivo.ancientart_android.model.CpMessageContent;
import cn.cyrivo.ancientart_android.model.CurrentHeaderVo;
import cn.cyrivo.ancientart_android.model.ImageMsgWithVip;
import cn.cyrivo.ancientart_android.model.MsgWithVipBean;
import cn.cyrivo.ancientart_android.model.RongMessage;
import cn.cyrivo.ancientart_android.model.TipMessageBean;
import cn.cyrivo.ancientart_android.model.VipGradleConfig;
import cn.cyrivo.ancientart_android.model.VoiceMessageModel;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import com.evlador.library.util.DensityUtil;
import cn.cyrivo.ancientart_android.utils.EmojiUtils;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.listview.adapter.RecyclerAdapter;
import com.evlador.library.util.Logger;
import com.google.gson.Gson;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapter built on the library RecyclerAdapter; the three overridden hooks below only forward to
 * the typed helpers of this class.
 */
public class ChatMsgAdapter extends RecyclerAdapter {

  @Override
  public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createItemHolder only returns holders built by createHolder, which
    // are all SuperHolder subclasses.
    bindMessage(((SuperHolder) holder), position);
  }

  @Override
  public void appendItem(Object item) {
    // Routes the untyped append through the Message overload so the delayed scroll also runs; a
    // non-Message item fails here with ClassCastException.
    appendItem((Message) item);
  }

  @SuppressLint("InflateParams") @Override
  public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Values returned by getDataViewType; createHolder tests only for leftViewType, so any other
   * value gets the right-side layout.
   */
  private final int leftViewType = 1;
  private final int rightViewType = 2;

  private Gson gson;

  /**
   * Captured in onAttachedToRecyclerView; createHolder and both scroll helpers dereference it, so
   * the adapter must be attached before rows are created or items are appended.
   */
  private RecyclerView recyclerView;

  private static final String EMPTY_TEXT_1 = "";

  private static final String EMPTY_TEXT_2 = "";

  private static final String EMPTY_TEXT_3 = "";

  /**
   * Static map from message id to a played flag: addMessage stores false, and tapping a received
   * voice bubble stores true. Because it is static, each constructor call replaces the map for
   * every adapter instance.
   */
  public static HashMap<Integer, Boolean> checkedStates;

  private ChatItemListener listener;

  /**
   * Default text color, resolved once from R.color.t_black and reused by the holders whenever a
   * row needs the normal color.
   */
  private int textColor;

  private UserInfoXML userInfoXML;

  /**
   * Passed unchanged to AppHelper when reading and writing the played state of voice messages; the
   * -1 default is overwritten by the constructor.
   */
  private long lastVoiceTime = -1;

  public ChatMsgAdapter(Context context, HashMap<Integer, Boolean> checkedStates,
      long lastVoiceTime) {
    super(context);
    textColor = context.getResources().getColor(R.color.t_black);
    this.checkedStates = checkedStates;
    // The context must implement ChatItemListener, otherwise construction fails with
    // ClassCastException; the holders still check listener for null before use.
    this.listener = (ChatItemListener) context;
    this.lastVoiceTime = lastVoiceTime;
    gson = new Gson();
    // Its mobile number is the identity used to decide which messages are the current user's own.
    userInfoXML = UserInfoXML.getInstance(context);
    //初始化表情包
    EmojiUtils.init(context);
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  /**
   * Adds the item through the base adapter first, so getTotalCount already includes it when the
   * scroll fires.
   */
  public void appendItem(Message item) {
    super.appendItem(item);
    Logger.log(getTotalCount() + "");
    //往RecyclerView末尾添加数据后滚动到底部
    Observable.just(null)
        .delay(300, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::scrollToBottom);
  }

  /**
   * The argument is the value emitted by the delayed Observable and is ignored; the target is the
   * last index, getTotalCount() - 1.
   */
  final void scrollToBottom(Object o) {
    recyclerView.smoothScrollToPosition(getTotalCount() - 1);
  }

  /**
   * Chooses the row side. A CP message whose extra is "leader" is parsed as CurrentHeaderVo and
   * goes right when its mobile equals the user's mobile, even if someone else sent it. Every other
   * message goes right only when its sender id equals that mobile; a null sender id goes left.
   */
  @Override public int getDataViewType(int isSelf, int position) {
    Message message = (Message) data.get(position);
    MessageContent content = message.getContent();
    if (content instanceof CpMessageContent) {
      CpMessageContent cpMessage = (CpMessageContent) content;
      if ("leader".equals(cpMessage.getExtra())) {
        CurrentHeaderVo leaderMsg =
            gson.fromJson(cpMessage.getContent(), CurrentHeaderVo.class);
        if (leaderMsg.getMobile().equals(userInfoXML.getMobile())) {
          return rightViewType;
        }
      }
    }
    //判断是否是自己发的消息
    String targetId = message.getSenderUserId();
    return (targetId != null && targetId.equals(userInfoXML.getMobile())) ? rightViewType
        : leftViewType;
  }

  /**
   * Inflates without a parent, so the root layout params from XML are not applied. Each call
   * points focusLayout at the new row's root layout and registers another scroll-changed listener
   * on the RecyclerView's view tree; when a scroll happens, those listeners act on whatever
   * focusLayout holds then, which is the most recently created row.
   */
  @SuppressLint("InflateParams") public SuperHolder createHolder(ViewGroup parent, int viewType) {
    SuperHolder holder;
    if (viewType == leftViewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_chat_left, null);
      focusLayout = (RelativeLayout) view.findViewById(R.id.acm_rl_left);
      recyclerView.getViewTreeObserver()
          .addOnScrollChangedListener(this::requestFocusOnLayout);
      holder = new LeftViewHolder(view);
    } else {
      View view = LayoutInflater.from(context).inflate(R.layout.item_chat_right, null);
      focusLayout = (RelativeLayout) view.findViewById(R.id.acm_rl_right);
      recyclerView.getViewTreeObserver()
          .addOnScrollChangedListener(this::requestFocusOnLayoutAgain);
      holder = new RightViewHolder(view);
    }
    return holder;
  }

  /**
   * Root layout of the most recently created row; shared by both focus methods and reassigned on
   * every createHolder call.
   */
  private RelativeLayout focusLayout;

  /**
   * Makes the layout focusable, including in touch mode, before requesting focus, because
   * requestFocus has no effect on a view that cannot take focus.
   */
  final void requestFocusOnLayout() {
    Logger.log("chatroom", "right ");
    focusLayout.setFocusable(true);
    focusLayout.setFocusableInTouchMode(true);
    focusLayout.requestFocus();
  }

  /**
   * Same steps as requestFocusOnLayout; this one is registered for right-side rows.
   */
  final void requestFocusOnLayoutAgain() {
    Logger.log("chatroom", "right ");
    focusLayout.setFocusable(true);
    focusLayout.setFocusableInTouchMode(true);
    focusLayout.requestFocus();
  }

  public void bindMessage(SuperHolder holder, int position) {
    // Reads the item again from data at the adapter position, so the holder binds whatever
    // currently occupies that slot.
    holder.bind((Message) data.get(position), position);
  }

  /**
   * Registers the message as unplayed in checkedStates before adding it, then appends it as a
   * one-element list through addItems and scrolls to the bottom 100 ms later on the main thread.
   */
  public void addMessage(Message message) {
    checkedStates.put(message.getMessageId(), false);
    List<Message> messages = new ArrayList<>();
    messages.add(message);
    addItems(messages);
    //刷新数据后滚动到底部
    Observable.just(null)
        .delay(100, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::scrollToBottomDelayed);
  }

  /**
   * Same as scrollToBottom; kept separate only for the shorter delay used by addMessage.
   */
  final void scrollToBottomDelayed(Object o) {
    recyclerView.smoothScrollToPosition(getTotalCount() - 1);
  }

  /**
   * Returns null for null input; otherwise EmojiUtils, initialized in the constructor, replaces
   * emoji tokens before wrapping the text.
   */
  public Spannable toSpannable(String text) {
    return text == null ? null : new SpannableString(EmojiUtils.parseEmoji(text));
  }

  /**
   * Base holder for both layouts. It looks up every shared view once, and a layout without one of
   * these ids leaves that field null.
   */
  public class SuperHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public EditText contentText;
    public ImageView contentImage;
    private TextView timeText;
    public ImageView emojiImage;
    public TextView gpText;
    public TextView levelText;
    public ImageView voiceImage;
    public TextView lengthText;
    public ImageView portraitImage;
    public RelativeLayout voiceLayout;
    public TextView voiceBackground;
    public ImageView voiceIcon;

    public SuperHolder(View itemView) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.acm_tv_name);
      contentText = (EditText) itemView.findViewById(R.id.acm_tv_content);
      gpText = (TextView) itemView.findViewById(R.id.acm_tv_gp);
      levelText = (TextView) itemView.findViewById(R.id.acm_tv_level);
      contentImage = (ImageView) itemView.findViewById(R.id.acm_iv_content);
      emojiImage = (ImageView) itemView.findViewById(R.id.acm_iv_diyemoj);
      voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
      voiceBackground = (TextView) itemView.findViewById(R.id.voice_background);
      lengthText = (TextView) itemView.findViewById(R.id.acm_tv_length);
      // Uses the same id as voiceImage, so voiceImage and voiceIcon reference the same view.
      voiceIcon = (ImageView) itemView.findViewById(R.id.iv_voice);
      portraitImage = (ImageView) itemView.findViewById(R.id.acm_iv_icon);
      voiceLayout = (RelativeLayout) itemView.findViewById(R.id.voice_relativeLayout);
      timeText = (TextView) itemView.findViewById(R.id.acm_tv_time);
    }

    /**
     * Rows are recycled, so all optional content views are hidden first and each bind method
     * re-shows only what its message needs. A content type not listed below leaves the row with
     * just the name, portrait and time from earlier bindings.
     */
    public void bind(Message message, int position) {

      contentText.setVisibility(View.GONE);
      gpText.setVisibility(View.GONE);
      contentImage.setVisibility(View.GONE);
      emojiImage.setVisibility(View.GONE);
      voiceLayout.setVisibility(View.GONE);
      bindTime(message.getSentTime(), position);

      MessageContent messageContent = message.getContent();
      // Any exception thrown in a bind method, such as a null user info or a Gson parse failure,
      // is swallowed here, and the row keeps whatever was set before the throw.
      try {
        if (messageContent instanceof TextMessage) {
          bindText((TextMessage) messageContent);
        } else if (messageContent instanceof CpMessageContent) {
          bindCp((CpMessageContent) messageContent);
        } else if (messageContent instanceof VoiceMessage) {
          bindVoice((VoiceMessage) messageContent, message);
        } else if (messageContent instanceof ImageMessage) {
          bindImage((ImageMessage) messageContent);
        }
      } catch (Exception e) {
      }
    }

    /**
     * Default bind methods do nothing; LeftViewHolder and RightViewHolder override all four.
     */
    public void bindImage(ImageMessage imageMessage) {
    }

    public void bindVoice(VoiceMessage voiceMessage, Message message) {
    }

    public void bindCp(CpMessageContent cpMessageContent) {
    }

    public void bindText(TextMessage textMessage) {
    }

    /**
     * 设置会员等级颜色
     */
    public void setLevelColor(String grade, TextView textView) {
      // A null or empty grade counts as "0"; a non-numeric grade throws NumberFormatException from
      // parseInt. The badge background must be a GradientDrawable or the cast throws.
      grade = TextUtils.isEmpty(grade) ? "0" : grade;
      GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
      // Only the fill color of the existing background drawable is changed, so the badge keeps its
      // shape from the layout.
      gradientDrawable.setColor(VipGradleConfig.getVipColor(Integer.parseInt(grade)));
    }

    /**
     * 为图片消息的contentImage添加监听器
     *
     * @param url          当前聊天图片的url
     */
    public void setContentImageClick(final String url) {

      // Setting a new listener on each bind replaces the one from the row's previous message, so a
      // recycled row opens the current image.
      contentImage.setOnClickListener(view -> handleTextClick(url, view));
    }

    final void handleTextClick(String url, View view) {
      // Reports the image URL through onTextClick with isTip false.
      if (listener != null) {listener.onTextClick(false, url);}
    }

    /**
     * 拍卖师header
     */
    public void setLeaderHeader(TextView gpText, ImageView icon, TextView nameText,
        TextView levelText, CurrentHeaderVo msg) {
      // Fills the header for an auctioneer (leader) message: the formatted price goes in gpText,
      // which is made visible because bind hid it.
      gpText.setVisibility(View.VISIBLE);
      // Appending "" turns the formatted price into the String passed to setText.
      gpText.setText(NumberFormatUtils.formatPrice(msg.getPrice()) + "");

      nameText.setTextColor(textColor);
      nameText.setText(msg.getMember());
      levelText.setText("VIP " + msg.getGrade());
      // Loads the portrait as a 50-size circle, with the default head drawable as placeholder.
      ImageLoader.loadCircleImage(icon, msg.getUserPortrait(), 50, R.drawable.mine_defaulthead);
    }

    /**
     * Shows a timestamp on the first item and on any item separated from the previous one by two
     * minutes or more. Example: previous at 10:00:00 and this at 10:01:59 gives diff 119000 ms, so
     * days 0, hours 0, minutes 1, and the time is hidden; at 10:02:00 minutes is 2 and it is
     * shown.
     */
    public void bindTime(long sendTime, int position) {
      //第一条消息默认可见
      if (position == 0) {
        timeText.setVisibility(View.VISIBLE);
        String time = formatTime(sendTime);
        timeText.setText(time);
      } else {
        // Compares with the item directly above in data, so inserting or removing items changes
        // which rows show a time until they are rebound.
        Message preMessage = (Message) data.get(position - 1);
        Date preDate = new Date(preMessage.getSentTime());
        Date currentDate = new Date(sendTime);
        long diff = currentDate.getTime() - preDate.getTime();
        // Integer division truncates toward zero; a small negative diff from out-of-order items
        // also gives 0 days, 0 hours and under 2 minutes, so the time is hidden.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes =
            (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        //判断时间间隔，隐藏timeText
        if (days == 0 && hours == 0 && minutes < 2) {
          timeText.setVisibility(View.GONE);
        } else {
          timeText.setVisibility(View.VISIBLE);
          String time = formatTime(sendTime);
          timeText.setText(time);
        }
      }
    }

    /**
     * Picks one of two SimpleDateFormat patterns depending on whether at least a full 24 hours lie
     * between the message and now (daysDiff > 0), not on calendar days: a message sent 23 hours
     * ago still gets the second pattern.
     */
    @SuppressLint("SimpleDateFormat") private String formatTime(long sendTime) {
      Date date = new Date(sendTime);
      Date now = new Date();
      long difference = now.getTime() - date.getTime();
      long daysDiff = difference / (1000 * 60 * 60 * 24);
      SimpleDateFormat sdf =
          daysDiff > 0 ? new SimpleDateFormat("") : new SimpleDateFormat("");
      return sdf.format(date);
    }

    /**
     * Sets the bubble width in raw pixels from the voice duration in seconds. Up to 2 s it is 180.
     * Up to 60 s it grows linearly: with a 1080 px screen and 70 dp equal to 210 px, (720 - 210) /
     * 60 = 8 by integer division, so 30 s gives 8 * 30 + 180 = 420.
     */
    public void setupVoiceBubble(Message message, VoiceMessage voiceMessage, TextView bgText,
        ImageView icon, boolean isRight, TextView redDot) {
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) bgText.getLayoutParams();

      WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      // Screen width in pixels, of which two thirds, minus the 70 dp margin, is the space the
      // bubble may grow into.
      int width = display.getWidth();

      Logger.log("voice" + " " + "extra=" + voiceMessage.getExtra() +
          "  voice duration=" + voiceMessage.getDuration());
      if (voiceMessage.getDuration() <= 2) {
        layoutParams.width = 180;
        bgText.setLayoutParams(layoutParams);
      } else if (voiceMessage.getDuration() <= 60) {
        layoutParams.width = (width * 2 / 3 - DensityUtil.dp2px(context, 70.0F))
            / 60 * voiceMessage.getDuration() + 180;
        bgText.setLayoutParams(layoutParams);
      } else if (voiceMessage.getDuration() > 60) {
        // Durations over 60 s get new params 48 px wide and matching the parent's height, which
        // also drops any alignment rules the old params carried.
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(48, ViewGroup.LayoutParams.MATCH_PARENT);
        bgText.setLayoutParams(params);
      }
      // Re-set on every bind so the click acts on the message now in this row.
      bgText.setOnClickListener(view -> handleVoiceClick(message, icon, isRight, redDot, view));
    }

    /**
     * Tells the listener first, passing isRight. For a received bubble it also records the message
     * as played in AppHelper (keyed by sent time), marks it true in checkedStates and hides the
     * red dot. The right side passes a null redDot, which is not reached because isRight is true
     * there.
     */
    final void handleVoiceClick(Message message, ImageView icon, boolean isRight,
        TextView redDot, View view) {
      if (listener != null) {listener.onVoiceClick(message, icon, isRight);}
      if (!isRight) {
        AppHelper.setVoiceMsgState(context, message.getSentTime(), true, lastVoiceTime);
        checkedStates.put(message.getMessageId(), true);
        redDot.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Holder for rows sent by the current user, using item_chat_right.
   */
  public class RightViewHolder extends SuperHolder {

    public RightViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Shows the image from its remote URI, which is also the click target; the image message's
     * extra is treated as the VIP grade. A null user info or portrait URI throws, and bind
     * swallows the exception after the image is already shown.
     */
    @Override public void bindImage(ImageMessage imageMessage) {

      contentImage.setVisibility(View.VISIBLE);

      Logger.log(imageMessage.getRemoteUri().toString() + "");
      ImageLoader.loadImageWithThumbnail(contentImage, imageMessage.getRemoteUri().toString(),
          R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
      UserInfo userInfo = imageMessage.getUserInfo();
      String nickname = userInfo.getName();
      String headImg = userInfo.getPortraitUri().toString();
      //获取会员等级
      String grade = imageMessage.getExtra();

      //设置图像的点击事件
      setContentImageClick(imageMessage.getRemoteUri().toString());
      nameText.setText(nickname);
      levelText.setText("VIP " + grade);
      setLevelColor(grade, levelText);
      ImageLoader.loadCircleImage(portraitImage, headImg, 50, R.drawable.mine_defaulthead);
    }

    /**
     * Sets the name from the user info, falling back to the user id if getName throws; if that
     * also throws, nameText keeps the text from the row's earlier binding.
     */
    @Override public void bindText(TextMessage textMessage) {
      String nickname = "", content, grade;
      // 默认是自己名字
      try {
        nickname = textMessage.getUserInfo().getName();
        nameText.setText(nickname);
      } catch (Exception e) {
        try {
          nickname = textMessage.getUserInfo().getUserId();
          nameText.setText(nickname);
        } catch (Exception e1) {
        }
      }
      //  设置图像
      Uri headUri = textMessage.getUserInfo() == null ? null : textMessage.getUserInfo().getPortraitUri();

      // A missing portrait is passed as "" so the loader falls back to the default head drawable.
      ImageLoader.loadCircleImage(portraitImage, headUri == null ? "" : headUri.toString(), 50,
          R.drawable.mine_defaulthead);

      content = textMessage.getContent();
      grade = textMessage.getExtra();

      // Content is shown as a single emoji image only when it is wrapped in square brackets and
      // AppHelper maps it to a nonzero resource; a null content throws on startsWith and bind
      // stops there.
      int emoji = AppHelper.emojiToResource(content);
      //表情包
      if (content.startsWith("[") && content.endsWith("]") && emoji != 0) {
        emojiImage.setImageResource(emoji);
        emojiImage.setVisibility(View.VISIBLE);
      } else if (grade != null && grade.equals("redpackage")) {
        // 红包
        contentImage.setVisibility(View.VISIBLE);
      } else {

        Spannable span = toSpannable(content);
        contentText.setVisibility(View.VISIBLE);
        contentText.setTextColor(textColor);
        contentText.setText(span);
      }
    }

    /**
     * Dispatches on MessageType.fromKey of the extra. grade stays null for types with no case
     * here, so the setLevelColor after the switch then falls back to grade "0".
     */
    @Override public void bindCp(CpMessageContent cpMessageContent) {
      String content = cpMessageContent.getContent();
      Logger.log("setCpMessageContent", content);
      String nickname, headImg, grade = null;

      switch (MessageType.fromKey(cpMessageContent.getExtra())) {
        case LEADER:
          CurrentHeaderVo currentHeaderVo =
              gson.fromJson(cpMessageContent.getContent(), CurrentHeaderVo.class);
          grade = String.valueOf(currentHeaderVo.getGrade());
          setLeaderHeader(gpText, portraitImage, nameText, levelText, currentHeaderVo);
          break;
        case MSG_VIP:
          // Parse or field errors in this case are caught locally, so setLevelColor after the
          // switch still runs.
          try {
            MsgWithVipBean msgWithVipBean = gson.fromJson(content, MsgWithVipBean.class);

            content = msgWithVipBean.getMsg();
            nickname = msgWithVipBean.getUserName();
            headImg = msgWithVipBean.getUserPortrait();
            grade = String.valueOf(msgWithVipBean.getGrade());

            Spannable span = toSpannable(content);
            int emoji = AppHelper.emojiToResource(content);
            //是否是表情
            if (content.startsWith("[") && content.endsWith("]") && emoji != 0) {
              // Bracketed content mapped to a nonzero emoji resource is shown as an image in place
              // of text, with the same rule as bindText.
              emojiImage.setImageResource(emoji);
              emojiImage.setVisibility(View.VISIBLE);
            } else {
              contentText.setVisibility(View.VISIBLE);
              contentText.setTextColor(textColor);
              contentText.setText(span);
            }
            nameText.setText(nickname);
            levelText.setText("VIP " + grade);
            portraitImage.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImage(portraitImage, headImg, 50, R.drawable.mine_defaulthead);
          } catch (Exception e) {
          }
          break;
        case SERVICE_IMAGE:
          // 客服图片
          try {
            // Customer-service image: the URL, sender name, portrait and grade all come from the
            // parsed ImageMsgWithVip.
            ImageMsgWithVip imageMsgWithVip = gson.fromJson(content, ImageMsgWithVip.class);
            String imgurl = imageMsgWithVip.getImageurl();
            setContentImageClick(imgurl);
            nickname = imageMsgWithVip.getUserName();
            headImg = imageMsgWithVip.getUserPortrait();
            grade = String.valueOf(imageMsgWithVip.getGrade());

            nameText.setText(nickname);
            levelText.setText("VIP " + grade);
            // Colors the badge from the bean's color string; the setLevelColor call after the
            // switch runs next with grade and sets the color again.
            setLevelColor(imageMsgWithVip.getGradleColor(), levelText);
            ImageLoader.loadCircleImage(portraitImage, headImg, 50, R.drawable.mine_defaulthead);

            contentImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithThumbnail(contentImage, imgurl,
                R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
          } catch (Exception e) {
          }
          break;
        // A bid message: its text goes in gpText, not contentText. This case has no try block, so
        // a parse error propagates to bind's catch and the setLevelColor after the switch is
        // skipped.
        case GIVE_PRICE:
          MsgWithVipBean msg = gson.fromJson(content, MsgWithVipBean.class);
          content = msg.getMsg();
          nickname = msg.getUserName();
          headImg = msg.getUserPortrait();
          grade = String.valueOf(msg.getGrade());

          gpText.setVisibility(View.VISIBLE);
          gpText.setText(content);
          nameText.setText(nickname);
          levelText.setText("VIP " + grade);
          ImageLoader.loadCircleImage(portraitImage, headImg, 50, R.drawable.mine_defaulthead);
          gpText.setVisibility(View.VISIBLE);
          break;
      }
      // Colors the level badge from grade; this runs for every case that finishes without
      // throwing.
      setLevelColor(grade, levelText);
    }

    /**
     * Right-side voice row. The bubble gets no red dot, since the user's own voices need no played
     * marker.
     */
    @Override public void bindVoice(VoiceMessage voiceMessage, Message message) {
      voiceLayout.setVisibility(View.VISIBLE);
      setupVoiceBubble(message, voiceMessage, voiceBackground, voiceIcon, true, null);

      UserInfo userInfo = voiceMessage.getUserInfo();
      String nickname = userInfo.getName();
      nameText.setText(nickname);
      // Duration in seconds followed by two apostrophes.
      lengthText.setText(voiceMessage.getDuration() + "\'\'");
      Logger.log(message.getMessageId() + "" + voiceMessage.getExtra());
      String userinfo = voiceMessage.getExtra();
      String grade;
      // The extra is either JSON containing a "grade" field, parsed as VoiceMessageModel, or the
      // grade string itself; a null extra throws and bind swallows it.
      if (userinfo.contains("grade")) {
        grade = gson.fromJson(userinfo, VoiceMessageModel.class).getGrade();
        levelText.setText("VIP " + grade);
      } else {
        grade = userinfo;
        levelText.setText("VIP " + grade);
      }

      ImageLoader.loadCircleImage(portraitImage, userInfo.getPortraitUri().toString(), 50,
          R.drawable.mine_defaulthead);
      setLevelColor(grade, levelText);
    }
  }

  /**
   * Holder for rows from other senders, using item_chat_left, with a red-package image and an
   * unplayed-voice red dot that the right layout lacks.
   */
  public class LeftViewHolder extends SuperHolder {
    public ImageView redPackageImage;

    public TextView redDot;

    public LeftViewHolder(View itemView) {
      super(itemView);
      redPackageImage = (ImageView) itemView.findViewById(R.id.acm_iv_redpackage);
      redDot = (TextView) itemView.findViewById(R.id.acm_tv_reddot);
    }

    @Override public void bind(Message message, int position) {
      // Hidden here because SuperHolder.bind only resets the views the two layouts share.
      redPackageImage.setVisibility(View.GONE);
      super.bind(message, position);
    }

    /**
     * For PC_IMAGE the remote URI string may itself hold RongMessage JSON giving the real image
     * URL, name and portrait. When parsing fails the raw URI is the image and the sender is shown
     * with a blank red name.
     */
    @Override public void bindImage(ImageMessage imageMessage) {

      contentImage.setVisibility(View.VISIBLE);

      if (MessageType.PC_IMAGE == MessageType.fromKey(imageMessage.getExtra())) {
        RongMessage rongMessage;
        try {
          rongMessage = gson.fromJson(imageMessage.getRemoteUri().toString(), RongMessage.class);
        } catch (Exception e) {
          e.printStackTrace();
          rongMessage = null;
        }

        String url;
        if (null == rongMessage) {
          url = imageMessage.getRemoteUri().toString();
          nameText.setText("");
          nameText.setTextColor(Color.RED);
          ImageLoader.loadCircleImage(portraitImage, "", 50, R.drawable.mine_defaulthead);
        } else {
          url = rongMessage.getSendImg();
          nameText.setText(rongMessage.getUserName());
          nameText.setTextColor(
              "".equals(rongMessage.getUserName()) ? Color.RED : Color.BLACK);

          ImageLoader.loadCircleImage(portraitImage, rongMessage.getUserPortrait(), 50,
              R.drawable.mine_defaulthead);
        }

        // The click target is the raw remote URI string even when the shown image came from the
        // parsed sendImg.
        setContentImageClick(imageMessage.getRemoteUri().toString());
        levelText.setVisibility(View.GONE);
        portraitImage.setVisibility(View.VISIBLE);
        contentImage.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithThumbnail(contentImage, url,
            R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
      } else {
        // Regular images display the thumbnail URI and open the remote URI when tapped; the extra
        // is the VIP grade.
        try {
          String grade = imageMessage.getExtra();
          ImageLoader.loadImageWithThumbnail(contentImage, imageMessage.getThumUri().toString(),
              R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
          //设置图像的点击事件
          setContentImageClick(imageMessage.getRemoteUri().toString());
          UserInfo userInfo = imageMessage.getUserInfo();
          String nickname = userInfo.getName();
          String headImg = userInfo.getPortraitUri().toString();

          nameText.setText(nickname);
          nameText.setTextColor(textColor);
          ImageLoader.loadCircleImage(portraitImage, headImg, 50, R.drawable.mine_defaulthead);

          levelText.setText("VIP " + grade);

          setLevelColor(grade, levelText);
        } catch (Exception e) {
        }
      }
    }

    @Override public void bindVoice(VoiceMessage voiceMessage, Message message) {

      // Reads the played state from AppHelper using the sent time and lastVoiceTime; the red dot
      // stays visible until the voice has been played.
      boolean isCheck = AppHelper.getVoiceMsgState(context, message.getSentTime(), lastVoiceTime);
      redDot.setVisibility(isCheck ? View.GONE : View.VISIBLE);

      voiceLayout.setVisibility(View.VISIBLE);

      setupVoiceBubble(message, voiceMessage, voiceBackground, voiceIcon, false, redDot);

      UserInfo userInfo = voiceMessage.getUserInfo();
      String nickname = userInfo.getName();
      nameText.setText(nickname);
      nameText.setTextColor(textColor);
      lengthText.setText(voiceMessage.getDuration() + "\'\'");
      Logger.log(message.getMessageId() + "" + voiceMessage.getExtra());
      String grade;
      String userinfo = voiceMessage.getExtra();
      // Same two extra formats as the right-side bindVoice: JSON with a grade field, or the bare
      // grade.
      if (userinfo.contains("grade")) {
        grade = gson.fromJson(userinfo, VoiceMessageModel.class).getGrade();
        levelText.setText("VIP " + grade);
      } else {
        grade = voiceMessage.getExtra();
        levelText.setText("VIP " + grade);
      }
      setLevelColor(grade, levelText);

      ImageLoader.loadCircleImage(portraitImage, userInfo.getPortraitUri().toString(), 50,
          R.drawable.mine_defaulthead);
    }

    /**
     * Left-side CP rows, handling more types than the right side: leader header, VIP chat, service
     * image, auction results, next lot and screen warnings.
     */
    @Override public void bindCp(CpMessageContent cpMessageContent) {
      String content = cpMessageContent.getContent();
      String nickname, headImg, grade = null;

      switch (MessageType.fromKey(cpMessageContent.getExtra())) {
        case LEADER:
          //拍卖师信息
          CurrentHeaderVo currentHeaderVo =
              gson.fromJson(cpMessageContent.getContent(), CurrentHeaderVo.class);
          // Made visible explicitly because the system-message cases below hide the level badge on
          // recycled rows.
          levelText.setVisibility(View.VISIBLE);
          grade = String.valueOf(currentHeaderVo.getGrade());
          setLeaderHeader(gpText, portraitImage, nameText, levelText, currentHeaderVo);
          break;
        case MSG_VIP:
          MsgWithVipBean msgWithVipBean = gson.fromJson(content, MsgWithVipBean.class);

          content = msgWithVipBean.getMsg();
          nickname = msgWithVipBean.getUserName();
          headImg = msgWithVipBean.getUserPortrait();
          grade = String.valueOf(msgWithVipBean.getGrade());

          Spannable span = toSpannable(content);
          int emoji = AppHelper.emojiToResource(content);
          if (content.startsWith("[") && content.endsWith("]") && emoji != 0) {
            emojiImage.setImageResource(emoji);
            emojiImage.setVisibility(View.VISIBLE);
          } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(span);

            // The text color comes from the bean's font color through Color.parseColor, which
            // throws on a string it cannot parse; MSG_VIP has no try block here, so bind's catch
            // would end the binding.
            String COLOR = TextUtils.isEmpty(msgWithVipBean.getFontColor()) ?
                "" : msgWithVipBean.getFontColor();
            contentText.setTextColor(Color.parseColor(COLOR));
          }
          nameText.setText(nickname);
          nameText.setTextColor(textColor);
          levelText.setText("VIP " + grade);
          levelText.setVisibility(View.VISIBLE);

          ImageLoader.loadCircleImage(portraitImage, headImg, 50, R.drawable.mine_defaulthead);
          break;
        case SERVICE_IMAGE:
          // 客服
          Logger.log("" + content);

          try {
            ImageMsgWithVip imageMsgWithVip = gson.fromJson(content, ImageMsgWithVip.class);

            String imageurl = imageMsgWithVip.getImageurl();
            nickname = imageMsgWithVip.getUserName();
            headImg = imageMsgWithVip.getUserPortrait();
            grade = String.valueOf(imageMsgWithVip.getGrade());

            // A service image without a sender name is drawn as a system message: blank red name,
            // hidden level badge and default portrait.
            if (nickname == null) {
              nameText.setText("");
              nameText.setTextColor(Color.RED);
              levelText.setVisibility(View.GONE);
              ImageLoader.loadCircleImage(portraitImage, "", 50, R.drawable.mine_defaulthead);

              contentImage.setVisibility(View.VISIBLE);
              ImageLoader.loadImageWithThumbnail(contentImage, imageurl,
                  R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
            } else {
              nameText.setText(nickname);
              nameText.setTextColor(textColor);
              Logger.log("cpmessage: " + grade);
              levelText.setText("VIP " + grade);
              ImageLoader.loadCircleImage(portraitImage, headImg, 50,
                  R.drawable.sanchaydetail_defaulticon);

              contentImage.setVisibility(View.VISIBLE);
              ImageLoader.loadImageWithThumbnail(contentImage, imageurl,
                  R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
            }
            setContentImageClick(imageurl);
          } catch (Exception e) {
          }
          break;
        // Auction success content is shown as raw text without JSON parsing, with the
        // system-message styling.
        case AUCTION_SUCCEED:

          contentText.setVisibility(View.VISIBLE);
          contentText.setTextColor(textColor);
          contentText.setText(content);
          levelText.setVisibility(View.GONE);
          nameText.setText("");
          nameText.setTextColor(Color.RED);
          ImageLoader.loadCircleImage(portraitImage, "", 50, R.drawable.mine_defaulthead);
          break;
        case NEXT_COLLECTION:

          try {
            // Next-lot notices are JSON; only their message field is shown, in red.
            AuctionSuccess auctionSuccess = gson.fromJson(content, AuctionSuccess.class);
            contentText.setVisibility(View.VISIBLE);
            contentText.setTextColor(Color.RED);
            contentText.setText(auctionSuccess.getMessage());
            nameText.setTextColor(Color.RED);
            nameText.setText("");
            levelText.setVisibility(View.GONE);
            ImageLoader.loadCircleImage(portraitImage, "", 50, R.drawable.mine_defaulthead);
          } catch (Exception e) {
          }
          break;
        case SCREEN_WARN:

          // A warning is two-level JSON: the TipMessageBean's content may itself be a RongMessage,
          // whose msg and portrait are used; otherwise the content is shown as is.
          TipMessageBean tipMessageBean = gson.fromJson(content, TipMessageBean.class);
          RongMessage msg = null;
          try {
            msg = gson.fromJson(tipMessageBean.getContent(), RongMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
          }

          String alerm = null == msg ? tipMessageBean.getContent() : msg.getMsg();
          nameText.setText("");
          nameText.setTextColor(Color.RED);
          levelText.setVisibility(View.GONE);
          portraitImage.setVisibility(View.VISIBLE);
          ImageLoader.loadCircleImage(portraitImage,
              null == msg || msg.getUserPortrait() == null ? "" : msg.getUserPortrait(),
              50, R.drawable.mine_defaulthead);
          // The warning text uses the warn color only when the tip's mobile equals the current
          // user's mobile; a null mobile in the tip throws.
          contentText.setTextColor(tipMessageBean.getMobile().equals(userInfoXML.getMobile()) ?
              context.getResources().getColor(R.color.t_asp_warn) : textColor);
          contentText.setVisibility(View.VISIBLE);
          contentText.setText(alerm);
          break;
      }
      // Runs after every case that completes; system cases leave grade null, which setLevelColor
      // treats as "0".
      setLevelColor(grade, levelText);
    }

    /**
     * Text from others may be RongMessage JSON carrying name, portrait and text, or plain text;
     * when Gson throws, msg is null and the message's own user info and raw content are used.
     */
    @Override public void bindText(TextMessage textMessage) {
      String nickname = "", headImg = "", grade = "", content;

      RongMessage msg;
      try {
        msg = gson.fromJson(textMessage.getContent(), RongMessage.class);
      } catch (Exception e) {
        e.printStackTrace();
        msg = null;
      }

      if (null == msg) {
        // A plain-text message without user info is shown as a system line: blank name, default
        // portrait.
        if (textMessage.getUserInfo() == null) {
          nickname = "";
          headImg = "";
          nameText.setTextColor(Color.RED);
        } else {
          UserInfo userInfo = textMessage.getUserInfo();
          nickname = userInfo.getName();
          headImg = userInfo.getPortraitUri().toString();
        }
        content = textMessage.getContent();
      } else {
        nickname = msg.getUserName();
        headImg = msg.getUserPortrait();
        content = msg.getMsg();
      }

      nameText.setText(nickname == null ? "" : nickname);
      // An empty name is drawn red and any other value black; a null nickname was already shown as
      // "", but "".equals(null) is false, so it is drawn black.
      nameText.setTextColor(
          "".equals(nickname) ? Color.RED : Color.BLACK);
      levelText.setVisibility(View.GONE);
      ImageLoader.loadCircleImage(portraitImage, headImg == null ? "" : headImg, 50,
          R.drawable.mine_defaulthead);

      // The extra is reused as the red-package key instead of a grade, and the level badge is
      // hidden for every left-side text row.
      grade = textMessage.getExtra();

      //判断是否是表情包
      int emoji = AppHelper.emojiToResource(content);

      //表情包
      if (content.startsWith("[") && content.endsWith("]") && emoji != 0) {
        emojiImage.setImageResource(emoji);
        emojiImage.setVisibility(View.VISIBLE);
      } else if (grade != null && MessageType.RED_PACKAGE == MessageType.fromKey(grade)) {

        redPackageImage.setVisibility(View.VISIBLE);
        redPackageImage.setOnClickListener(view -> handleImageClick(content, view));
      } else {
        Spannable span = toSpannable(content);
        //设置消息
        contentText.setVisibility(View.VISIBLE);
        contentText.setTextColor(textColor);
        contentText.setText(span);
      }
    }

    /**
     * Forwards to onImageClick with the red-package image view and the string captured when the
     * row was bound.
     */
    final void handleImageClick(String url, View view) {
      if (listener != null) {listener.onImageClick(redPackageImage, url);}
    }
  }

  /**
   * Implemented by the hosting Context, which the constructor casts to this type.
   */
  public interface ChatItemListener {

    /**
     * The third argument receives isRight, true when the bubble belongs to the current user.
     */
    void onVoiceClick(Message message, ImageView imageView, boolean isCheck);

    void onImageClick(ImageView imageView, String url);

    /**
     * Image taps in this adapter call it with isTip false and the image URL as text.
     */
    void onTextClick(boolean isTip, String text);
  }
}
