/*
 * Keeps one shared RongIMClient chat-room session. connect or connectAndJoin posts the client
 * through an RxJava chain to the main thread, where a Rong connect callback retries failures and
 * on success calls joinRoom. onReceived labels each incoming message as offline or history against
 * syncTime, lets the MessageListener intercept it, and posts dispatchMessage to the main thread.
 * The send methods address a CHATROOM Message to the room id, and quitRoom leaves only while the
 * client is connected. The singleton's failure counters, syncTime and listener are shared by every
 * caller.
 */
package cn.cyrivo.ancientart_android.manager;

import android.net.Uri;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.presenter.AuctionPresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.CpMessageContent;
import cn.cyrivo.ancientart_android.model.MsgWithVipBean;
import cn.cyrivo.ancientart_android.model.MyMessageBase;

import com.google.gson.Gson;

import com.evlador.library.callback.ApiException;
import com.evlador.library.app.App;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单例类，封装了与融云聊天室交互的行为：连接、加入/退出聊天室、收发消息。
 */
public class ChatRoomManager implements RongIMClient.OnReceiveMessageListener{
    /**
     * Receives the join outcome. onJoinFailed also carries connect and bad-token give-ups and
     * later connection status changes, with code 999999 only for a kick and -1 otherwise.
     */
    public interface JoinRoomCallback {
        public void onJoined();

        public void onJoinFailed(ApiException exception);
    }

    /**
     * Told the result of quitChatRoom. Neither method runs when quitRoom finds the client null or
     * not connected.
     */
    public interface QuitRoomCallback {
        public void onQuitted();

        public void onQuitFailed();
    }

    /**
     * Given the Message from a send's result callback, or from onSuccess for an image send.
     */
    public interface MessageSentCallback {
        public void onSent(Message message);
    }

    private static ChatRoomManager instance = null;
    /**
     * One client, taken at class load, serves every join, send and quit; the Observable chains
     * emit this same object.
     */
    private static RongIMClient client = RongIMClient.getInstance();

    /**
     * Consecutive connect errors on both the connect and connectAndJoin paths, since they share
     * this field. It resets at 15 and on each successful connect.
     */
    private int connectFailures = 0;
    /**
     * Counts token rejections. It is reset when connectWithClient gives up on a bad token.
     */
    private int tokenFailures = 0;

    /**
     * Server-clock moment of the last successful connect that had a callback. While it is null,
     * onReceived treats no message as history.
     */
    private Date syncTime;
    /**
     * Replaced on every connect or connectAndJoin call, so the latest caller's listener gets all
     * dispatched messages.
     */
    private MessageListener listener;

    public static ChatRoomManager getInstance(){
        if (instance == null){
            synchronized (ChatRoomManager.class){
                if (instance == null){
                    instance = new ChatRoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * A roomID of -1 fails at once only when a callback exists; with a null callback the connect
     * goes ahead and joins room "-1". The client is emitted on the io scheduler and observed on
     * the main thread, so connectWithClient starts the Rong connect from the main thread. Errors
     * in this chain go to IgnoreErrorAction.
     */
    public void connect(final String token, final long roomID, final JoinRoomCallback callback, final MessageListener listener) {
        if (roomID == -1 && callback != null) {
            callback.onJoinFailed(new ApiException(-1, "没有获取到聊天室ID"));
            return;
        }
        // Set before connecting so the listener is in place when joinRoom registers onReceived.
        this.listener = listener;
        // 连接服务器
        Observable.just(client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectRoomAction.create(this, token, roomID, callback, listener),
                        IgnoreErrorAction.getInstance());
    }

    /**
     * Reached from ConnectRoomAction on the main thread. Each retry goes back through connect with
     * the same token, room and listener, which re-posts the whole chain.
     */
    void connectWithClient(final String token, final long roomID,
                           final JoinRoomCallback callback, final MessageListener listener,  RongIMClient client){
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                Logger.log("融云连接成功！");
                connectFailures = 0;
                // 加入聊天室
                joinRoom(roomID, callback);

                // syncTime is only recorded when a callback is given.
                if (callback != null) {
                    // 记录同步时间 用于区分历史消息和实时消息
                    syncTime = new Date();
                    // getDeltaTime is local time minus server time, so subtracting it puts
                    // syncTime on the server clock that getSentTime uses. For example, local
                    // 10:00:05 with a delta of 5000 ms gives 10:00:00.
                    syncTime.setTime(syncTime.getTime() - RongIMClient.getInstance().getDeltaTime());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Only the 15th consecutive failure stops retrying and reports. Every other count
                // re-posts the whole connect through connect. The counter resets at that point
                // and on a successful connect.
                connectFailures++;
                // 连接错误，重连机制
                if (connectFailures == 15) {
                    connectFailures = 0;
                    // 提示无网络连接
                    if (callback != null) {
                        callback.onJoinFailed(new ApiException(-1, "当前网络不给力！"));
                    }
                } else {
                    // 连接重试机制
                    connect(token, roomID, callback, listener);
                }
            }

            @Override
            public void onTokenIncorrect() {
                // Reaching 4 bad tokens stops, resets the count and reports. Lower counts
                // retry with the same token.
                tokenFailures++;
                if (tokenFailures >= 4) {
                    tokenFailures = 0;
                    if (callback != null) {
                        callback.onJoinFailed(new ApiException(-1, App.getInstance().getString(R.string.onTokenIncorrect)));
                    }
                } else {
                    // token验证失败，重试连接
                    connect(token, roomID, callback, listener);
                }
            }

        });
    }

    /**
     * IgnoreErrorAction routes the connect chain's onError here, so RxJava does not raise
     * OnErrorNotImplementedException; the throwable is dropped.
     */
    static void ignoreError(Throwable e) {
        // 忽略连接过程中的异常
    }

    /**
     * Uses the same room-id guard and Rx chain as connect, but the client goes to connectPrivate
     * and errors go to IgnoreJoinErrorAction.
     */
    public void connectAndJoin(final String apiKey, final String token, final long roomID,
                               final JoinRoomCallback callback, final MessageListener listener,
                               AuctionPresenter AuctionPresenter) {
        if (roomID == -1 && callback != null) {
            callback.onJoinFailed(new ApiException(-1, "没有获取到聊天室ID"));
            return;
        }
        this.listener = listener;
        // 连接服务器
        Observable.just(client)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectAndJoinAction.create(this, token, roomID, callback, listener),
                        IgnoreJoinErrorAction.getInstance());
    }

    /**
     * Handles success the same way as connectWithClient. A connect error retries through connect,
     * so later attempts run connectWithClient. A bad token is not retried here: the count grows,
     * and at 4 or more with a callback present it resets and reports.
     */
    void connectPrivate(final String token, final long roomID,
                        final JoinRoomCallback callback, final MessageListener listener, RongIMClient client){
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                Logger.log("融云连接成功！");
                // 加入聊天室
                connectFailures = 0;
                joinRoom(roomID, callback);
                if (callback != null) {
                    // 记录同步时间 用于区分历史消息和实时消息
                    syncTime = new Date();
                    syncTime.setTime(syncTime.getTime() - RongIMClient.getInstance().getDeltaTime());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                connectFailures++;
                // 连接错误，重连机制
                if (connectFailures == 15) {
                    connectFailures = 0;
                    // 提示无网络连接
                    if (callback != null) {
                        callback.onJoinFailed(new ApiException(-1, "当前网络不给力！"));
                    }
                } else {
                    // 连接重试机制
                    connect(token, roomID, callback, listener);
                }
            }

            @Override
            public void onTokenIncorrect() {
                tokenFailures++;
                if (tokenFailures >= 4 && callback != null) {
                    tokenFailures = 0;
                    callback.onJoinFailed(new ApiException(-1, App.getInstance().getString(R.string.onTokenIncorrect)));
                }
            }

        });
    }

    /**
     * IgnoreJoinErrorAction routes connectAndJoin's chain errors here, and they are dropped.
     */
    static void ignoreConnectError(Throwable e) {
        // 忽略连接过程中的异常
    }

    /**
     * Runs after every successful connect. CpMessageContent is registered before this object
     * becomes the receive listener so that those messages are recognized. The status listener
     * wraps the same callback, so later disconnects or kicks reach it. joinChatRoom is given 100
     * as the number of recent room messages to fetch on entry; onReceived's syncTime check is what
     * tells those earlier messages apart from live ones.
     */
    private void joinRoom(final long roomID, final JoinRoomCallback callback){
        try {
            client.registerMessageType(CpMessageContent.class);
            // 加入连接状态观察
            client.setConnectionStatusListener(ConnectionStatusForwarder.create(callback));

            // 注册消息接收监听者
            client.setOnReceiveMessageListener(this);

            // 加入聊天服务器
            client.joinChatRoom(String.valueOf(roomID), 100, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    Logger.log("加入聊天室成功！");
                    if (callback != null) {
                        callback.onJoined();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (callback != null) {
                        callback.onJoinFailed(new ApiException(-1, "加入聊天室失败！"));
                    }
                }
            });
        } catch (AnnotationNotFoundException e) {
        }
    }

    /**
     * Reports only four states: network unavailable, kicked (code 999999), and server invalid or
     * token incorrect, whose text ends with the status's numeric value. Every other state,
     * CONNECTED included, makes no call.
     */
    static void handleConnectionStatus(final JoinRoomCallback callback, RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (callback != null) {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                callback.onJoinFailed(new ApiException(-1, "努力连接中，请稍后"));
            } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                // 用户被踢
                callback.onJoinFailed(new ApiException(999999, "强制退出"));
            } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.SERVER_INVALID
                    || status == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                // token错误或服务器不可用
                String msg = "噢噢，服务器不给力！（XYZ000" + status.getValue() + "）";
                callback.onJoinFailed(new ApiException(-1, msg));
            }
        }
    }

    /**
     * 分发接收到的消息
     */
    @Override
    public boolean onReceived(Message message, int left) {
        // Rong calls this per incoming message, with left giving how many remain in the current
        // batch. With no listener it returns false and does nothing. Interception is decided here
        // on the receiving thread before any hop, and an intercepted message returns false.
        if (listener != null) {
            MessageContent content = message.getContent();
            boolean isOfflineMessage = left != 0;

            // 判断消息是否为历史消息
            long messageTime = message.getSentTime();
            Date changedMessageDate = new Date(messageTime);
            // Without syncTime no message counts as history. A message is offline if left != 0 or it is older
            // than syncTime, while isHistoryMessage depends on time only. Example: sent at
            // 09:59:59, syncTime 10:00:00, left 0 gives both offline and history.
            if (syncTime != null && changedMessageDate.before(syncTime)) {
                isOfflineMessage = true;
            }

            boolean isHistoryMessage = syncTime != null && changedMessageDate.before(syncTime);
            if (listener.shouldInterceptMessage(message, isHistoryMessage)) {
                // 消息被拦截了
                return false;
            }
            // 分发消息
            final MessageContent finalContent = content;
            final Message finalMessage = message;
            final boolean finalIsOfflineMessage = isOfflineMessage;
            // The offline flag travels as the Observable's item, while content and message ride
            // inside MessageDispatchAction. The listener methods therefore run on the main thread.
            Observable.just(finalIsOfflineMessage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MessageDispatchAction.create(this, finalContent, finalMessage),
                            IgnoreDispatchErrorAction.getInstance());

            return true;
        }
        return false;
    }

    /**
     * Picks the listener method by content class; any other content type reaches no listener
     * method. The listener field is read at dispatch time, not at receipt.
     */
    void dispatchMessage(MessageContent content, Message message, Boolean offline) {
        if (content instanceof TextMessage) {
            // 文字消息
            listener.onTextMessage(message, (TextMessage) content, offline);
        } else if (content instanceof CpMessageContent) {
            // CP消息
            listener.onCpMessage(message, (CpMessageContent) content, offline);
        } else if (content instanceof VoiceMessage) {
            // 语音消息
            listener.onVoiceMessage(message, (VoiceMessage) content, offline);
        }else if (content instanceof ImageMessage) {
            // 图片消息
            listener.onImageMessage(message, (ImageMessage) content, offline);
        }
    }

    /**
     * Any exception thrown by a listener method during dispatch ends here, through
     * IgnoreDispatchErrorAction.
     */
    static void ignoreDispatchError(Throwable e) {
        // 忽略消息分发中的异常
    }

    static Boolean isClientPresent(RongIMClient client) {
        return client != null;
    }

    /**
     * The null filter runs first. The CONNECTED check then runs on a new thread, and if it fails
     * the item is dropped, so neither callback method is called. Otherwise the quit starts from
     * the main thread, and chain errors go to QuitErrorAction.
     */
    public void quitRoom(final long roomID, final QuitRoomCallback callback) {
        Observable.just(client)
                .filter(NonNullClientFilter.getInstance())
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .filter(ConnectedClientFilter.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QuitRoomAction.create(this, roomID, callback),
                        QuitErrorAction.create(callback));
    }

    static Boolean isConnected(RongIMClient client) {
        return client.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Sends quitChatRoom with the room id as a string and maps the outcome to onQuitted or
     * onQuitFailed. The error code is not passed on.
     */
    void quitRoomWithClient(final long roomID, final QuitRoomCallback callback, RongIMClient client) {
        ChatRoomManager.client.quitChatRoom(String.valueOf(roomID), new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                Logger.log("成功退出聊天室");
                if (callback != null) {
                    callback.onQuitted();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onQuitFailed();
                }
            }
        });
    }

    static void ignoreQuitError(QuitRoomCallback callback, Throwable e) {
        // 忽略退出聊天室过程中的异常
    }

    /**
     * Builds two JSON layers. buildMsgJson packs the text with the sender's grade, mobile, nick
     * name and portrait, and buildCpContent embeds that JSON string beside extra. The bytes of the
     * result become the CpMessageContent. onSent runs only from the second, result callback; the
     * first callback only logs.
     */
    public void sendCpMessage(UserInfoXML userInfoXML, String content, String extra, long roomId, final MessageSentCallback callback) {
        Logger.log( "sendCpMessage:内容=" + content + "类型=" + extra);
        String msgJson = buildMsgJson(userInfoXML, content);
        CpMessageContent cpContent = buildCpContent(msgJson, extra);
        Message message = buildMessage(userInfoXML, cpContent,roomId);

        try{
            client.sendMessage(message, "pushcontent", "pushdata", new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer msgId) {
                    Logger.log( "sendCpMessage  success");
                }

                @Override
                public void onError(Integer msgId, RongIMClient.ErrorCode errorCode) {
                    Logger.log( "sendCpMessage  failure");
                }
            }, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    Logger.log( "sendCpMessage  ResultCallback,success");
                    if (callback != null) {
                        callback.onSent(message);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }catch (Exception e){

        }

    }
    /**
     * 构建带用户信息的消息JSON
     */
    private String buildMsgJson(UserInfoXML userInfoXML, String content) {
        // The mobile number serves as the user id here, matching the sender id that buildMessage
        // sets.
        MsgWithVipBean msgWithVipBean = new MsgWithVipBean();
        msgWithVipBean.setGrade(userInfoXML.getGrade());
        msgWithVipBean.setMsg(content);
        msgWithVipBean.setUserID(userInfoXML.getMobile());
        msgWithVipBean.setUserName(userInfoXML.getNickName());
        msgWithVipBean.setUserPortrait(userInfoXML.getPortraitUrl());
        Gson gson = new Gson();
        return gson.toJson(msgWithVipBean);
    }

    /**
     * 构建Cp消息体
     */
    private CpMessageContent buildCpContent(String msgJson, String extra) {
        MyMessageBase base = new MyMessageBase();
        base.setContent(msgJson);
        base.setExtra(extra);
        Gson gson = new Gson();
        String info = gson.toJson(base);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return new CpMessageContent(info.getBytes());
    }


    /**
     * Sends the local image with its thumbnail. The grade goes into the content's extra and the
     * user info into the content, and the Message is built inline with the same fields that
     * buildMessage sets. A failure only shows a toast.
     */
    public void sendImageMessage(UserInfoXML userInfoXML, File localFile,File thumbFile, long roomID, final MessageSentCallback callback) {
        ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(localFile),Uri.fromFile(thumbFile));

        Uri uri = Uri.parse(userInfoXML.getPortraitUrl());
        imageMessage.setExtra(userInfoXML.getGrade()+"");
        imageMessage.setUserInfo(new UserInfo(userInfoXML.getMobile(), userInfoXML.getNickName(), uri));
        Logger.log("发送用户信息", "姓名:" + userInfoXML.getNickName() + "  头像:" + userInfoXML.getPortraitUrl());

        Message imsg = new Message();
        imsg.setContent(imageMessage);
        imsg.setSenderUserId(userInfoXML.getMobile());
        Logger.log("发送图片消息，我的UserId=" + userInfoXML.getMobile());
        imsg.setConversationType(Conversation.ConversationType.CHATROOM);
        imsg.setTargetId(String.valueOf(roomID));
        imsg.setSentTime(new Date().getTime());
        client.sendImageMessage(imsg, "pushcontent","pushdata", new RongIMClient.SendImageMessageCallback(){
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                ToastUtil.showShort("图片发送失败！");
            }
            @Override
            public void onSuccess(Message message) {
                ImageMessage imgMsg = (ImageMessage) message.getContent();
                Logger.log("发送图片响应=imgMsg.getLocalUri()===" +imgMsg.getLocalUri());
                Logger.log("发送图片响应=imgMsg.getThumUri()===" +imgMsg.getThumUri());
                Logger.log("发送图片响应=imsg.getRemoteUri()===" +imgMsg.getRemoteUri());
                if (callback != null) {
                    callback.onSent(message);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
            }
        });

    }

    /**
     * Sets the user info on the caller's content object itself, and writes the grade to the
     * Message's extra rather than the content's. Both error paths only log.
     */
    public void sendMessage(UserInfoXML userInfoXML, MessageContent content, long roomId, final MessageSentCallback callback) {
        Uri uri = Uri.parse(userInfoXML.getPortraitUrl());
        content.setUserInfo(new UserInfo(userInfoXML.getMobile(), userInfoXML.getNickName(), uri));
        Message message = buildMessage(userInfoXML, content,roomId);
        message.setExtra(userInfoXML.getGrade()+"");
        client.sendMessage(message, "pushcontent", "pushdata", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer msgId) {
                Logger.log("sendMsg Success");
            }

            @Override
            public void onError(Integer msgId, RongIMClient.ErrorCode errorCode) {
                Logger.log( "sendMsg Failire");
            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                Logger.log( "sendMsg withMsgCB success");
                if (callback != null) {
                    callback.onSent(message);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.log("sendMsg withMsgCB failure");
            }
        });
    }

    /**
     * 构建消息实体
     */
    private Message buildMessage(UserInfoXML userInfoXML, MessageContent content, long roomId) {
        // The sent time is the local clock at build time. The target is the room id as a decimal
        // string, so 42 becomes "42".
        Message message = new Message();
        message.setContent(content);
        message.setSenderUserId(userInfoXML.getMobile());
        message.setConversationType(Conversation.ConversationType.CHATROOM);
        message.setTargetId(String.valueOf(roomId));
        message.setSentTime(new Date().getTime());
        return message;
    }


}
