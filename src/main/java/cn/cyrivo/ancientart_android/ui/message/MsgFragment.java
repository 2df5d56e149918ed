package cn.cyrivo.ancientart_android.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarFragment;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.CpMessageContent;
import cn.cyrivo.ancientart_android.model.DeleteResponse;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.MsgBaseBean;
import cn.cyrivo.ancientart_android.model.MsgItemBean;
import cn.cyrivo.ancientart_android.model.MsgWith1IdBean;
import cn.cyrivo.ancientart_android.model.MsgWith2IdBean;
import cn.cyrivo.ancientart_android.model.MsgWithAreaIdBean;
import cn.cyrivo.ancientart_android.model.MsgWithCollectionIdBean;
import cn.cyrivo.ancientart_android.model.MsgWithRpBean;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.RMMsgItemBean;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;
import cn.cyrivo.ancientart_android.model.ReadResponse;
import cn.cyrivo.ancientart_android.model.RongyunMes;
import cn.cyrivo.ancientart_android.model.SystemMsgExtraObj;
import cn.cyrivo.ancientart_android.model.event.RMReConnectEvent;
import cn.cyrivo.ancientart_android.model.event.RMSystemMsgEvent;
import cn.cyrivo.ancientart_android.presenter.UserPresenter;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.receiver.MsgListReceiver;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.MsgFragmentRecycleViewAdapter;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.RedPackageDialogActivity;
import cn.cyrivo.ancientart_android.ui.auction.RedPackagesListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.mine.OrderDetailActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MessageView;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.google.gson.Gson;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgFragment extends BaseTitleBarFragment implements MessageView.MessageDetailView, RongIMClient.ConnectionStatusListener,
        RongIMClient.OnReceiveMessageListener {

    private RecyclerViewFinal msgListView;
    private LinearLayout noDataLayout;
    private PtrClassicFrameLayout refreshLayout;
    private MsgFragmentRecycleViewAdapter adapter=null;
    private NotificationManager notificationManager;//通知栏管理器
    private int selectedPosition = -1;

    private RongIMClient rongIMClient;//融云
    private UserInfoXML userInfo;
    private List<RongyunMes> rongyunMessages;
    private List<RMMsgItemBean> msgItems;//融云解析数据
    private int unreadCount=0;//未读消息的条数
    private long areaId;//拍区id
    private long collectionId;//藏品id
    private AudioManager audioManager;//管理器的类来管理一些语音设置,包括电话音量，系统铃声音量等等
    private Vibrator vibrator;//震动管理

    private int pageIndex = 1;
    private int reconnectCount = 0;
    private Gson gson = new Gson();
    private boolean hidden=false,resumed=true;//页面是否隐藏、是否处于前台
    //连接线程的操作：0 连接融云，1 注册消息及监听，2 断开连接，3 重设消息监听
    private int connectState=0;
    private boolean warnPending = false;
    private String warnId = "-1";

    private boolean firstLoad = true;
    private boolean needLoad = true;


    @Override
    public BasePresenter createPresenter() {
        return createMsgPresenter();
    }

    public UserPresenter createMsgPresenter() {
        return new UserPresenter(this);
    }

    /**
     * 标题栏只显示标题，点击回到列表顶部
     */
    @Override
    protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.ONLY_TITLE);
        mHeaderLayout.setDefaultTitle("消息");
        // Tapping the title bar scrolls the list back to the top.
        mHeaderLayout.setOnClickListener(this::scrollToTop);
    }

    final void scrollToTop(View v) {
        msgListView.smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initViews() {
        //隐藏底部的未读消息数
        if (MainActivity.msgNumView != null) {
            MainActivity.msgNumView.setVisibility(View.GONE);
        }
        msgListView = (RecyclerViewFinal) findView(R.id.msg_lv_msg);//消息list
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.msg_pull_to_refresh);//布局
        noDataLayout = (LinearLayout) findView(R.id.msg_ll_nodata);//无消息布局
        //下拉刷新
        final RefreshHead refreshHead = new RefreshHead(getActivity());
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);
        msgListView.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        msgListView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        msgListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //数据填充并且显示
        adapter = new MsgFragmentRecycleViewAdapter(getActivity(), new ArrayList<RMMsgItemBean>());
        msgListView.setAdapter(adapter);
        //本地的登录信息
        userInfo = UserInfoXML.getInstance(getActivity());
        ((UserPresenter) presenter).loadAgentDetail(userInfo.getMemberId());
        ((UserPresenter) presenter).setUserInfo(userInfo);
        //音频管理--用于判断铃声模式
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        //振动器
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        //通知管理
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        rongyunMessages = new ArrayList<RongyunMes>();
        msgItems = new ArrayList<RMMsgItemBean>();
        // Both lists start empty, so the empty layout shows until the first page arrives.
        noDataLayout.setVisibility(rongyunMessages.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(rongyunMessages.isEmpty() ? View.GONE : View.VISIBLE);
        loadPage(pageIndex);
    }



    /**
     * 配置监听器
     */
    @Override
    public void initData() {
        // Tapping the empty layout reloads page 1.
        clicks(noDataLayout).subscribe(this::reloadFirstPage);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-down re-enables load-more and restarts from page 1 through
                // refreshMessageList.
                Logger.log("onHeaderRefresh");
                msgListView.setHasLoadMore(true);
                pageIndex = 1;
                ((UserPresenter) presenter).loadMessageRefresh(pageIndex);
            }
        });

        //上拉
        msgListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                Logger.log("onFooterRefresh");
                // The page number rises before the request; an empty result sets it back to 1.
                pageIndex++;
                loadPage(pageIndex);
            }
        });

        //点击删除操作
        adapter.setDeleteListener(new MsgFragmentRecycleViewAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, long messageId) {
                // Sends the delete request first, then remembers the position for showDeleted.
                Logger.log("" + msgItems.get(position).getMsgId());
                loadAreaDetail(msgItems.get(position).getMsgId());
                selectedPosition = position;
            }
        });

        adapter.setItemClickListener(new MsgFragmentRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RMMsgItemBean message, int position) {
                openMsg(message, position);
            }
        });

    }

    void reloadFirstPage(Object o) {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    public void showError(ApiException apiEx) {
        // Stops the refresh and load-more indicators before deciding how to react.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        msgListView.onLoadMoreComplete();
        // Matched by message text, not by code.
        if ("token失效".equals(apiEx.message)) {
            forceLogout();
        }else if(apiEx.code==24002){
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else {
            super.showError(apiEx);
        }
    }

    /**
     * 显示消息列表
     * @param response 服务端返回的融云消息列表
     */
    @Override
    public void showMessageList(RMMsgListResponse response) {
        // Both the pull-to-refresh header and the load-more footer are stopped first, whatever the
        // result.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        msgListView.onLoadMoreComplete();
        if(firstLoad) {
            firstLoad =false;
            Logger.log("首次，融云未连接");
            // firstLoad keeps this block to the first list response. Like every later step, the
            // connect goes through run() on the calling thread.
            connectState = 0;
            connectThread.run();
        }
        //融云
        if ((response.getRongyunMesList() == null || response.getRongyunMesList().isEmpty()) && pageIndex != 1) {
            msgListView.setHasLoadMore(false);
        }
        // Page 1 replaces the list; any other page appends to it.
        if (pageIndex == 1) {//第一次请求时，清空原有数据
            rongyunMessages.clear();
            msgItems.clear();
        }
        // An empty response resets pageIndex to 1, so the next load-more asks for page 2 again.
        if (response.getRongyunMesList() == null || response.getRongyunMesList().size() == 0) {
            pageIndex = 1;
            if(isVisible())
                ToastUtil.showShort("暂无信息");
        } else {
            rongyunMessages = response.getRongyunMesList();
            // The badge follows the server's unread count on every non-empty page.
            unreadCount = response.getUnRead();
            if (unreadCount != 0) {
                MainActivity.msgNumView.setVisibility(View.VISIBLE);
                MainActivity.msgNumView.setText(""+unreadCount);
            } else {
                MainActivity.msgNumView.setVisibility(View.GONE);
            }
            if (pageIndex != 1) {
                //加载更多
                if (rongyunMessages.size() != 0) {
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    RMMsgItemBean rmMsgItemBean;
                    int preLast = msgItems.size() - 1;
                    // Appends the converted page in server order.
                    for (int i = 0; i < rongyunMessages.size(); i++) {
                        rmMsgItemBean = convertToItem(rongyunMessages.get(i));
                        msgItems.add(rmMsgItemBean);//添加
                    }
                    adapter.setMessages(msgItems);
                      adapter.notifyDataSetChanged();
            }else {
                    ToastUtil.showShort("无更多消息");
                    msgListView.setHasLoadMore(false);
                }
            }else {   //首页请求
                if (rongyunMessages.size() != 0) {
                    msgItems.clear();
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    RMMsgItemBean rmMsgItemBean;
                    for (int i = 0; i < rongyunMessages.size(); i++) {
                        rmMsgItemBean = convertToItem(rongyunMessages.get(i));
                        msgItems.add(rmMsgItemBean);
                    }
                    if (adapter == null) {
                        adapter = new MsgFragmentRecycleViewAdapter(getActivity(), msgItems);
                        msgListView.setAdapter(adapter);
                    } else {
                        adapter.setMessages(msgItems);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        reconnect();
    }

    @Override
    public void showRead(ReadResponse response, int position) {
        // position is the index passed to markRead; it must still point at the same item.
        msgItems.get(position).setRead(true);
        //融云
        if (unreadCount > 0) {
            unreadCount--;
            MainActivity.msgNumView.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            MainActivity.msgNumView.setText("" + unreadCount);
        }
        adapter.notifyDataSetChanged();
    }

    private long orderId = -1;
    //红包
    @Override
    public void showRedPackOne(ClickRedPackOneResponse response) {
        Logger.log("获取到了这个CilckRedPackOneResponse");
        int clickCode = response.getClickCode();
        // clickCode 3 means already grabbed and 2 means missed; both open the list. Any other code
        // opens the grab dialog with request code 24.
        if (clickCode == 3) {
            Logger.log("已经抢过了，去查看列表");
            ActivityNavigator.startWithArgs(getActivity(), RedPackagesListActivity.class, RedPackagesListActivity.buildArgs(areaId, 2));
        } else if (clickCode == 2) {
            Logger.log("错过了，去查看列表");
            ToastUtil.showShort(response.getCodeMsg());
            ActivityNavigator.startWithArgs(getActivity(), RedPackagesListActivity.class, RedPackagesListActivity.buildArgs(areaId, 2));
        } else {
            Logger.log("红包可以抢");
            ActivityNavigator.startForResult(getActivity(), RedPackageDialogActivity.class,
                    RedPackageDialogActivity.buildArgs(clickCode, areaId, 2), 24);
        }
    }


    @Override
    public void showAuctionCheck(NewAuctionDetailCheckData response) {
        // Copy and clear the warn state before branching, so every result consumes it. A later
        // non-warn click then never reuses an old warnId; "-1" is the idle value.
        final boolean pending = warnPending;
        final String holderId = warnId;
        warnId = "-1";
        warnPending = false;
        if (response != null) {
            if (response.getCode() == 0) {
                Bundle arguments = pending
                        ? SpecialPerformanceActivity.buildArgs(areaId, holderId)
                        : SpecialPerformanceActivity.buildArgs(areaId);
                ActivityNavigator.startWithArgs(getActivity(),
                        SpecialPerformanceActivity.class, arguments);
            } else if (response.getCode() == 1) {
                // Only errCodes 1 and 2 fall out of the switch to the toast below. Codes 3, 4, 5
                // and unknown codes return without it.
                switch (response.getErrCode()) {
                    case 1:
                        ToastUtil.showShort(response.getMessage());
                        ActivityNavigator.start(getActivity(), LoginActivity.class);
                        ActivityStack.getInstance().finishAll();
                        getActivity().finish();
                        break;
                    case 2:
                        break;
                    case 3:
                        // errCode 3 asks the server for the member permission. The loader shows in
                        // onPrepare and is dismissed on both success and error. On error the toast
                        // uses the auction check's message, not the exception's.
                        final LoaderProgressDialog loaderProgressDialog =
                                LoaderProgressDialog.show(AppConfig.currentActivity);
                        loaderProgressDialog.setCanceledOnTouchOutside(false);
                        loaderProgressDialog.setTitleText("");
                        long memberId = userInfo.getMemberId();
                        ApiRequestManager.getInstance().getMillionPermission(memberId)
                                .subscribe(new ResultSubscriber<MillionPermissionResponse>() {
                                    @Override
                                    public void onSuccess(MillionPermissionResponse data) {
                                        if (loaderProgressDialog.isShowing()) {
                                            loaderProgressDialog.dismiss();
                                        }
                                        if ("-1".equals(data.getCode())) {
                                            WebPageParams webPageParams = new WebPageParams("http://www.auction.example/app/headerPage/checkMember.html", "", false);
                                            ActivityNavigator.startWithArgs(AppConfig.currentActivity, WebActivity.class, WebActivity.createArguments(webPageParams));
                                        } else if ("0".equals(data.getCode())) {
                                            PermissionDialog.create(AppConfig.currentActivity, data.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException apiEx) {
                                        if (loaderProgressDialog.isShowing()) {
                                            loaderProgressDialog.dismiss();
                                        }
                                        ToastUtil.showShort(response.getMessage());
                                    }

                                    @Override
                                    public void onPrepare() {
                                        if (!loaderProgressDialog.isShowing()) {
                                            loaderProgressDialog.show();
                                        }
                                    }
                                });
                        return;
                    case 4:
                        ActivityNavigator.startWithArgs(getActivity(),
                                PreExhibitListActivity.class,
                                PreExhibitListActivity.buildArguments(areaId, 1));
                        return;
                    case 5:
                        ActivityNavigator.startWithArgs(getActivity(),
                                PreExhibitListActivity.class,
                                PreExhibitListActivity.buildArguments(areaId, 3));
                        return;
                    default:
                        return;
                }
                ToastUtil.showShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError4(ApiException apiEx) {
        // Same reset as in showAuctionCheck. The collection page opens only when the failed check
        // did not come from a warnMsg click; collectionId is the one set by the last click.
        final boolean pending = warnPending;
        warnId = "-1";
        warnPending = false;
        if(!pending) {
            Intent intent = new Intent(getActivity(), CollectionDetailActivity.class);
            intent.putExtra("collectionId", collectionId);
            startActivity(intent);
        }
    }



    //展示订单信息
    @Override
    public void showOrderInfo(OrderInforResponse response) {
        Logger.logWithTag("orderPayType", "" + orderId);
        // Only the first order's state is checked, and it is compared as the whole string. States
        // other than these four do nothing.
        if (response.getOrderVos().size() != 0) {
            Logger.logWithTag("orderTypeSelect", response.getOrderVos().get(0).getOrderStateType());
            if (response.getOrderVos().get(0).getOrderStateType().equals("1-待付款")) {
                //待付款
                ActivityNavigator.startWithArgs(getActivity(), CommitOrderActivity.class,
                        CommitOrderActivity.buildArgs("" + orderId));
            } else if (response.getOrderVos().get(0).getOrderStateType().equals("2-待发货")) {
                //待发货
                ActivityNavigator.startWithArgs(getActivity(), OrderDetailActivity.class,
                        OrderDetailActivity.createArguments("" + orderId));
            } else if (response.getOrderVos().get(0).getOrderStateType().equals("3-待收货")) {
                //待收货
                ActivityNavigator.startWithArgs(getActivity(), OrderDetailActivity.class,
                        OrderDetailActivity.createArguments("" + orderId));
            } else if (response.getOrderVos().get(0).getOrderStateType().equals("4-待处理")) {
                //待处理
                ActivityNavigator.startWithArgs(getActivity(), OrderDetailActivity.class,
                        OrderDetailActivity.createArguments("" + orderId));
            }
        }
    }

    @Override
    public void onFailure(ApiException apiEx) {
        // Code 29001 still opens the order detail. orderId goes back to -1 on every failure.
        if (apiEx.code == 29001) {
            ActivityNavigator.startWithArgs(getActivity(), OrderDetailActivity.class,
                    OrderDetailActivity.createArguments("" + orderId));
        }

        orderId=-1;
    }

    /**
     * 点击删除后，刷新页面
     * @param response 删除结果
     */
    @Override
    public void showDeleted(DeleteResponse response) {
        // selectedPosition is set by the delete listener and must still hold that index here. It
        // goes back to -1 after the removal.
        boolean isRead = msgItems.get(selectedPosition).isRead();
        msgItems.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        selectedPosition = -1;
        // Only removing an unread item lowers the count.
        if (!isRead) {
            unreadCount--;
            MainActivity.msgNumView.setText(""+unreadCount);
        }
        MainActivity.msgNumView.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // The message argument is ignored; this always asks the user to log in.
        ToastUtil.showShort("您尚未登录，请先登录！");
        ActivityNavigator.start(getActivity(), LoginActivity.class);
    }

    /**
     * 点击item事件
     */
    private  void openMsgAt(int position) {
        String extra = msgItems.get(position).getExtra();
        String content = msgItems.get(position).getData();
        if (!msgItems.get(position).isRead()) {
            ((UserPresenter) presenter).markMessageRead(msgItems.get(position).getMsgId(), position);
        }
        handleMessageClick(extra, msgItems.get(position).getTitle(), content);
    }

    private void openMsg(RMMsgItemBean message, final int position) {
        String extra = message.getExtra();
        String content = message.getData();
        if (!message.isRead()) {
            ((UserPresenter) presenter).markMessageRead(message.getMsgId(), position);
        }
        handleMessageClick(extra, message.getTitle(), content);
    }

    /**
     * Reports the connect state to the server; flag 0 means connected and 1 means disconnected.
     */
    private void loadUnreadCount(int flag) {
        ((UserPresenter) presenter).loadRongLoginRecord(userInfo.getMemberId(),flag);
    }

    private void loadPage(int pageIndex) {
        ((UserPresenter) presenter).loadMessageList(pageIndex);
    }

    /**
     * Sends the delete request for msgId; the result arrives in showDeleted.
     */
    private void loadAreaDetail(long msgId) {
        ((UserPresenter) presenter).deleteMessage(msgId);
    }


    private void connectRongYun() {
        Logger.log("与融云创建连接");
        try {
            Logger.log("融云token=="+userInfo.getRY_TOKEN());
            if(!"".equals(userInfo.getRY_TOKEN()))
                RongIMClient.connect(userInfo.getRY_TOKEN(), new ConnectCallbackImpl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收到融云消息：系统消息时更新未读数、刷新列表并按需发通知
     */
    @Override
    public boolean onReceived(Message message, final int leftCount) {
        // Only CpMessageContent with a system-message extra is handled. The method returns true
        // for every message.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof CpMessageContent) {
            Logger.log(((CpMessageContent) messageContent).getContent()+"hhh"+this.hidden+"  ;");
            CpMessageContent cpMsg = (CpMessageContent) messageContent;
            String extra= cpMsg.getExtra();
            Logger.log(""+extra);
            if(SystemMsgExtraObj.isSystemMsg(extra)) {
                // The badge is a view, so the update is posted to the UI thread.
                getActivity().runOnUiThread(this::increaseBadge);
                // Reload only while the page is shown; when hidden, the badge count is the only
                // update.
                if(hidden)//如果当前页面不在前端显示
                    Logger.log("消息页面不在最前"+leftCount);
                else {
                    pageIndex = 1;
                    loadPage(pageIndex);
                }
                parseMessage(messageContent, message.getSentTime(), message.getMessageId(),true);
            }
        }
        return true;
    }

    //震动提醒并将未读数加一
    final void increaseBadge() {
        // Vibrates 500 ms unless the ringer is silent; vibrate mode counts as on.
        if (isRingerOn()) {
            vibrator.vibrate(500);
        }
        // The badge is made visible only when going from 0 to 1; it is already shown otherwise.
        if(this.unreadCount==0)
            MainActivity.msgNumView.setVisibility(View.VISIBLE);
        MainActivity.msgNumView.setText(""+(++this.unreadCount));
    }

    //融云解析，应用不在前台时发通知
    private void parseMessage(MessageContent messageContent, long creatime, int msgId,boolean show) {
        CpMessageContent cpMessageContent = (CpMessageContent) messageContent;
        String msgExtra = cpMessageContent.getExtra();
        String content = cpMessageContent.getContent();
        MsgItemBean msgItemBean = new MsgItemBean();
        msgItemBean.setExtra(msgExtra);
        msgItemBean.setTime(creatime);
        msgItemBean.setMsgId(msgId);
        Logger.log("msgExtra="+msgExtra+"  ;msgId="+msgId+" ;content="+content);
        // Uses non-short-circuit | on booleans, so every equals in the condition is evaluated.
        if ("msgDipute".equals(msgExtra)
                | "msgPreHighest".equals(msgExtra)
                | msgExtra.equals("msgConcern")) {
            MsgWith2IdBean msgBean = gson.fromJson(content, MsgWith2IdBean.class);
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setTitle(msgBean.getMsgType());
            msgItemBean.setData(content);
        } else if ("msgBidsuccess".equals(msgExtra)
                | "msgOrderPay".equals(msgExtra)
                | "msgOrderSend".equals(msgExtra)
                | "overtime".equals(msgExtra)
                | "msgOrderSelfSend".equals(msgExtra)
                ) {
            MsgWith1IdBean msgBean = gson.fromJson(content, MsgWith1IdBean.class);
            msgItemBean.setTitle(msgBean.getMsgType());
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setData("" + msgBean.getOrderId());
        } else if ("msgOrderCancle".equals(msgExtra)
                |"msgWithdraw".equals(msgExtra)
                |"msgOther".equals(msgExtra)
                |"blockMsg".equals(msgExtra)
                |"unBlockMsg".equals(msgExtra)
                |"orderDelay".equals(msgExtra)
                ) {
           MsgBaseBean msgBaseBean = gson.fromJson(content, MsgBaseBean.class);
            msgItemBean.setContent(msgBaseBean.getContent());
            msgItemBean.setData("");
            msgItemBean.setTitle(msgBaseBean.getMsgType());
        } else if ("msgRedpackage".equals(msgExtra)) {
            MsgWithRpBean msgBean = gson.fromJson(content, MsgWithRpBean.class);
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setData(msgBean.getAreaId());
            msgItemBean.setTitle(msgBean.getMsgType());
        } else if ("warnMsg".equals(msgExtra)) {
            MsgWithAreaIdBean msgBean = gson.fromJson(content, MsgWithAreaIdBean.class);
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setData(content);
            msgItemBean.setTitle(msgBean.getMsgType());
            // warnMsg returns here, so it never posts a notification.
            return;
        } else if("comment".equals(msgExtra)){
            MsgWith1IdBean msgBean = gson.fromJson(content, MsgWith1IdBean.class);
            msgItemBean.setTitle(msgBean.getMsgType());
            if("超时扣保证金".equals(msgBean.getMsgType())){
               msgItemBean.setTitle(msgBean.getMsgType());
               msgItemBean.setContent(msgBean.getContent());
               msgItemBean.setData(""+msgBean.getOrderId());
           }else{
               MsgWithCollectionIdBean msg = gson.fromJson(content, MsgWithCollectionIdBean.class);
               msgItemBean.setContent(msg.getContent());
               msgItemBean.setData(msg.getCollectionId());
               msgItemBean.setTitle(msg.getMsgType());
           }
        }
        // A notification is posted when the app is in the background, or when it is in the
        // foreground but the process check fails. warnMsg and msgConcern are always excluded.
        if(!AppHelper.isAppInForeground(getActivity())) {
            String title = msgItemBean.getTitle();
            String subTitle = msgItemBean.getContent();
            if(!msgItemBean.getExtra().equals("warnMsg")&&!msgItemBean.getExtra().equals("msgConcern"))
                showNotification(title,subTitle,msgItemBean.getExtra(),content,msgId);
        }else {
            if(!AppHelper.isAppProcessRunning(getActivity())) {
                String title = msgItemBean.getTitle();
                String subTitle = msgItemBean.getContent();
                if(!msgItemBean.getExtra().equals("warnMsg")&&!msgItemBean.getExtra().equals("msgConcern"))
                    showNotification(title,subTitle,msgItemBean.getExtra(),content,msgId);
            }
        }
    }

    /**
     * The data field's format depends on extra, and handleMessageClick relies on it. For
     * msgDipute, msgPreHighest, msgConcern and warnMsg it is the raw JSON. For the order types it
     * is the order id as text; for the other base types it is empty. For the red-package types it
     * is the area id, and for comment it is an order id or a collection id. An unknown extra
     * leaves title, content and data unset.
     */
    private RMMsgItemBean convertToItem(RongyunMes item) {

        RMMsgItemBean msgItemBean = new RMMsgItemBean();
        String msgExtra = item.getExtra();
        String content = item.getContent();
        msgItemBean.setExtra(item.getExtra());
        msgItemBean.setTime(item.getCreateTime());
        msgItemBean.setMsgId(item.getRongyunMesId());
        msgItemBean.setRead(item.isLooked());
        if ("msgDipute".equals(msgExtra)
                | "msgPreHighest".equals(msgExtra)
                |"msgConcern".equals(msgExtra)) {
            MsgWith2IdBean msgBean = gson.fromJson(content, MsgWith2IdBean.class);
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setTitle(msgBean.getMsgType());
            msgItemBean.setData(content);
        } else if ("msgBidsuccess".equals(msgExtra)
                | "msgOrderPay".equals(msgExtra)
                | "msgOrderSend".equals(msgExtra)
                | "overtime".equals(msgExtra)
                | "msgOrderSelfSend".equals(msgExtra)) {
            MsgWith1IdBean msgBean = gson.fromJson(content, MsgWith1IdBean.class);
            msgItemBean.setTitle(msgBean.getMsgType());
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setData("" + msgBean.getOrderId());
        } else if ("msgOrderCancle".equals(msgExtra)
                |"msgWithdraw".equals(msgExtra)
                |"msgOther".equals(msgExtra)
                |"blockMsg".equals(msgExtra)
                |"unBlockMsg".equals(msgExtra)
                |"orderDelay".equals(msgExtra)) {
            Logger.log("其他");
            MsgBaseBean msgBaseBean = gson.fromJson(content, MsgBaseBean.class);
            msgItemBean.setContent(msgBaseBean.getContent());
            msgItemBean.setData("");
            msgItemBean.setTitle(msgBaseBean.getMsgType());
        } else if ("msgRedpackage".equals(msgExtra)
                | "msgInviteMemberRedPackage".equals(msgExtra)
                | "msgRecommendRedPackage".equals(msgExtra)) {
            //邀请和交易红包
            MsgWithRpBean msgBean = gson.fromJson(content, MsgWithRpBean.class);
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setData(msgBean.getAreaId());
            msgItemBean.setTitle(msgBean.getMsgType());
        } else if ("warnMsg".equals(msgExtra)) {
            Logger.log("content===warnMsg" + content);
            MsgWithAreaIdBean msgBean = gson.fromJson(content, MsgWithAreaIdBean.class);
            msgItemBean.setContent(msgBean.getContent());
            msgItemBean.setData(content);
            msgItemBean.setTitle(msgBean.getMsgType());
        } else if("comment".equals(msgExtra)){
            Logger.log("超时扣保证金");
            MsgWith1IdBean msgBean = gson.fromJson(content, MsgWith1IdBean.class);
            msgItemBean.setTitle(msgBean.getMsgType());
            if("超时扣保证金".equals(msgBean.getMsgType())){
                Logger.log("超时扣保证金");
                msgItemBean.setTitle(msgBean.getMsgType());
                msgItemBean.setContent(msgBean.getContent());
                msgItemBean.setData(""+msgBean.getOrderId());
            }else{
                MsgWithCollectionIdBean msg = gson.fromJson(content, MsgWithCollectionIdBean.class);
                msgItemBean.setContent(msg.getContent());
                msgItemBean.setData(msg.getCollectionId());
                msgItemBean.setTitle(msg.getMsgType());
            }
        }
        return msgItemBean;
    }

    @Override
    public void onChanged(ConnectionStatus status) {
       // Status changes are ignored while the fragment is paused.
       if(this.resumed) {
           if (status == ConnectionStatus.DISCONNECTED) {
               Logger.log("融云断开连接，通知后台！！！");
               // Flag 1 reports a disconnect to the server; onSuccess reports 0 after connecting.
               loadUnreadCount(1);
           } else if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
               Activity currActivity = ActivityStack.getInstance().currentActivity();
                ToastUtil.showShortRes(R.string.force_logout);
                ActivityNavigator.start(currActivity, LoginActivity.class);
                currActivity.finish();
           } else {
               ((UserPresenter) presenter).loadMemberBalance();
           }
       }
    }

    /**
     * extra selects how content is read: JSON for the two-id and warn types, Long.parseLong for
     * orders, red packages and comment; a comment titled 超时扣保证金 holds an order id. areaId,
     * collectionId and orderId are stored here for the response callbacks that follow the request.
     */
    private void handleMessageClick(String extra, String title, String content) {
        //融云
        if ("msgDipute".equals(extra)) {//委托出价
            MsgWith2IdBean msgWith2Id = gson.fromJson(content, MsgWith2IdBean.class);
            areaId = msgWith2Id.getAreaId();
            collectionId = msgWith2Id.getCollectionId();
            ((UserPresenter) presenter).loadAuctionCheck((long) areaId);
        } else if ("msgBidsuccess".equals(extra)) {//拍品成交
            // orderId must be set before the request; showOrderInfo and onFailure read it when the
            // response arrives.
            orderId = Long.parseLong(content);
            ((UserPresenter) presenter).loadOrderInfo(content);
        } else if ("msgPreHighest".equals(extra)) {//拍卖前最高出价被超
            MsgWith2IdBean msgWith2Id = gson.fromJson(content, MsgWith2IdBean.class);
            areaId = msgWith2Id.getAreaId();
            collectionId = msgWith2Id.getCollectionId();
            ((UserPresenter) presenter).loadAuctionCheck((long) areaId);
        }else if ("msgConcern".equals(extra)){//关注
            MsgWith2IdBean msgWith2Id = gson.fromJson(content, MsgWith2IdBean.class);
            areaId = msgWith2Id.getAreaId();
            collectionId = msgWith2Id.getCollectionId();
            ((UserPresenter)presenter).loadAuctionCheck((long)areaId);
        } else if ("msgOrderPay".equals(extra)) {//订单付款通知
            orderId = Long.parseLong(content);
            ((UserPresenter) presenter).loadOrderInfo(content);
        } else if ("warnMsg".equals(extra)) {
            MsgWithAreaIdBean msgWithAreaId = gson.fromJson(content, MsgWithAreaIdBean.class);
            areaId = Long.parseLong(msgWithAreaId.getAreaId());
            collectionId = Long.parseLong(msgWithAreaId.getCollectionId());
            warnPending = true;
            warnId = msgWithAreaId.getWarnId();
            Logger.log("currAreaId="+areaId+"  currCollectionId="+collectionId);
            ((UserPresenter) presenter).loadAuctionCheck((long)areaId);
        } else if ("msgRedpackage".equals(extra)) {
            Logger.log("" + extra + content);
            // Red-package content is the bare area id, for example "1024" gives areaId 1024.
            areaId = Long.parseLong(content);
            ((UserPresenter) presenter).clickRedPack(userInfo.getToken(), areaId, 2);
        } else if ("msgInviteMemberRedPackage".equals(extra)//跳转到抢红包界面
                | "msgRecommendRedPackage".equals(extra)) {
            areaId = Long.parseLong(content);
            // Invite and recommend red packages skip the server click check and open the dialog
            // directly with code 4. Request code 24 matches the path in showRedPackOne.
            ActivityNavigator.startForResult(getActivity(), RedPackageDialogActivity.class, RedPackageDialogActivity.buildArgs(4, areaId, 2), 24);
        } else if ("comment".equals(extra) && "超时扣保证金".equals(title)) {
            ActivityNavigator.startWithArgs(getActivity(), OrderDetailActivity.class, OrderDetailActivity.createArguments(content));
        } else if ("comment".equals(extra)) {
            ActivityNavigator.startWithArgs(getActivity(), CollectionDetailActivity.class,
                    CollectionDetailActivity.createBundle(-1, Long.parseLong(content)));
        } else if ("msgOrderSend".equals(extra)
                | "msgOrderSelfSend".equals(extra)) {
            ActivityNavigator.startWithArgs(getActivity(), OrderDetailActivity.class,OrderDetailActivity.createArguments(content));
        } else if ("overtime".equals(extra)
                |"blockMsg".equals(extra)) {
             NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(getActivity());
                dialog.withMessage((CharSequence) ("打电话给经纪人？\n" + ((UserPresenter) presenter).getAgentPhone()))
                        .withConfirmText((CharSequence) "确认")
                        .setCancelClick(view -> dismissDialog(dialog, view))
                        .setConfirmClick(view -> onDialogConfirm(dialog, view))
                        .show();
        } else if ("msgOrderCancle".equals(extra)) {
            ToastUtil.showShort("您好！该订单已取消");
        }
    }

    static void dismissDialog(NiftyBuilderDialog dialog, View view) {
        dialog.dismiss();
    }

    final void onDialogConfirm(NiftyBuilderDialog dialog, View view) {
        dialog.dismiss();
        requestPhonePermission();
    }


    @SuppressLint("InlinedApi")
    private void showNotification(String title, String subTitle, String msgExtra,String msgContent,int msgId) {

        Logger.log("title="+title+"  content="+subTitle+"  extra="+msgExtra+"  msgContent="+msgContent);

        Intent msgIntent = new Intent(getActivity(), MsgListReceiver.class);
        msgIntent.putExtra("content",msgContent);
        if(msgExtra.equals("msgDipute")){
            msgIntent.putExtra("title","委托出价");
        }else if(msgExtra.equals("warnMsg")){
            msgIntent.putExtra("title","主持人@了你");
        }else if(msgExtra.equals("msgConcern")){
            msgIntent.putExtra("title","关注通知");
        }else if(msgExtra.equals("msgUpdateHomePage")){
            msgIntent.putExtra("title","拍卖开始");
        }else{
            msgIntent.putExtra("title",title);
        }
        // setFlags replaces all flags. FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach
        // MsgListReceiver even when the app is in the stopped state.
        msgIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // msgId is the request code, so each message gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras if the same id is reused.
        PendingIntent msgPIntent = PendingIntent.getBroadcast(getActivity(), msgId, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity());
        // The content text is the title; subTitle is only logged.
        mBuilder.setContentTitle("古美术").setTicker(title)
                .setContentIntent(msgPIntent).setSmallIcon(R.drawable.app_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.app_logo)).setContentText(title);//设置通知栏显示内容
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The same msgId as the PendingIntent, so a repeated id replaces the earlier notification
        // instead of adding one.
        mNotificationManager.notify(msgId, mBuilder.build());
    }

    /**
     * Gives up after 50 attempts; onHiddenChanged sets the count back to 0 each time the page is
     * shown. Nothing happens until a first connect has succeeded, since rongIMClient is set only
     * in onSuccess.
     */
    private void reconnect() {
        reconnectCount++;
        Logger.log("重连次数="+reconnectCount);
        if (reconnectCount >= 50) {//不重连
           Logger.log("不重连");
        } else {
            Logger.log("重连");
            try {
                if(this.rongIMClient!=null)
                    rongIMClient.reconnect(new ConnectCallbackImpl());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 铃声设置
     */
    private boolean isRingerOn() {
        // True for both normal and vibrate ringer modes.
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT;
    }

    private void forceLogout() {
        Activity currActivity = ActivityStack.getInstance().currentActivity();
        // Unbinds the push alias for this member before showing login.
        GeTuiPushReceiver.unbindAlias(getActivity(), UserInfoXML.getInstance(getActivity()).getMemberId());
        ToastUtil.showShortRes(R.string.force_logout);
        ActivityNavigator.start(currActivity, LoginActivity.class);
        currActivity.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows so read state changed while paused is shown.
        this.resumed=true;
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("执行Ondestroy");
        RongIMClient.setOnReceiveMessageListener(null);
        // Stops any vibration still running when the fragment is destroyed.
        if (vibrator != null)
            vibrator.cancel();
    }



    /**
     * 页面显示时清除通知，并在需要时加载第一页
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden =hidden;
        // Showing the page clears all of this app's notifications and resets the reconnect budget.
        if(!hidden) {
            if(notificationManager!=null)
                this.notificationManager.cancelAll();
            this.reconnectCount = 0;
            if(rongyunMessages.size()==0){
               refreshLayout.setVisibility(View.GONE);
               noDataLayout.setVisibility(View.VISIBLE);
            }
            // needLoad limits this reload to the first time the page is shown.
            if(needLoad) {
                needLoad = false;
                pageIndex = 1;
                loadPage(pageIndex);
            }
        }
    }

    @Subscribe
    public void onRMReConnect(RMReConnectEvent event){
        connectState =3;
        connectThread.run();
    }


    @Subscribe
    public void receiveSystemMsg(RMSystemMsgEvent event){
        pageIndex =1;
        loadPage(pageIndex);
        if(isRingerOn())
            vibrator.vibrate(500);
    }


    /**
     * 融云连接回调
     */
    class ConnectCallbackImpl extends RongIMClient.ConnectCallback{
        @Override
        public void onSuccess(String p1)
        {
            Logger.log("融云连接成功");
            // rongIMClient stays null until the first successful connect; reconnect and disconnect
            // check for that.
            rongIMClient = RongIMClient.getInstance();
            // Moves to step 1 and registers the message type and listeners on this callback's
            // thread. The connect state is reported only afterwards.
            connectState =1;
            connectThread.run();
            loadUnreadCount(0);
        }

        @Override
        public void onError(RongIMClient.ErrorCode p1) {
            Logger.log("融云连接失败");
        }

        @Override
        public void onTokenIncorrect(){
            Logger.log(getActivity().getString(R.string.onTokenIncorrect));
          try {
              // Posts the toast to the main thread, since this callback's thread is not guaranteed
              // to be the UI thread.
              Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showTokenError);
             } catch (Exception ignored) { }
        }

        void showTokenError(Object ignored){
            ToastUtil.showShort(getActivity().getString(R.string.onTokenIncorrect));
        }
    }


    /**
     * 连接线程，按 connectState 执行融云的连接、注册监听与断开
     */
    Thread connectThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // connectState picks the step: 0 connects, 1 registers CpMessageContent and the
            // listeners, 2 disconnects then falls into 3, and 3 only re-points the receive
            // listener at this fragment. Every step calls run() directly, so it executes on the
            // caller's thread.
            switch (connectState){
                case 0://连接融云
                    connectRongYun();
                    break;
                case 1://注册自定义消息，设置连接状态及消息监听
                    try{
                        // Registers the custom type so incoming messages arrive as
                        // CpMessageContent, which the instanceof check in onReceived needs. A
                        // failure here is only printed, and the listeners below are still set.
                        RongIMClient.registerMessageType(CpMessageContent.class);
                    }catch (AnnotationNotFoundException e){
                        e.printStackTrace();
                    }
                    RongIMClient.setConnectionStatusListener(MsgFragment.this);
                    RongIMClient.setOnReceiveMessageListener(MsgFragment.this);
                    break;
                //断开连接，随后继续设置消息监听
                case 2:
                    if(rongIMClient!=null) {
                        rongIMClient.disconnect();
                    }
                //设置消息监听
                case 3:
                    // Reached from case 3 and by fall-through from case 2, so after a disconnect
                    // the receive listener still points at this fragment.
                    RongIMClient.setOnReceiveMessageListener(MsgFragment.this);
                    break;

            }
        }
    });


  private void requestPhonePermission() {
        // Request code 0 ties this request to the @PermissionSuccess and @PermissionFail handlers
        // below.
        PermissionGen.with(getActivity())
                .addRequestCode(0)
                .permissions(new String[]{"android.permission.READ_PHONE_STATE"})
                .request();
    }

        @PermissionSuccess(requestCode = 0)
        public void onPhoneGranted() {
            // Dials the agent number shown in the confirm dialog.
            AppHelper.dialPhone(getActivity(), ((UserPresenter) presenter).getAgentPhone());
        }

       @PermissionFail(requestCode = 0)
        public void onPhoneDenied() {
        }



}
