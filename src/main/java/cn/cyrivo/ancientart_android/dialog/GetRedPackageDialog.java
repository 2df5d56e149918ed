/*
 * Drives a two-step red-packet grab dialog. Tapping the first-step area sends the packet id, code
 * and grab type to ApiRequestManager.getRedPacket. On success the dialog switches to the second
 * step and shows the grabbed amount. Error 30006 shows the same step with a too-late message,
 * codes 500 to 502 are retried on a delayed worker thread up to three times, and other errors
 * raise a toast. The cancel areas dismiss the dialog, and the list button logs an analytics event
 * and opens RedPackagesListActivity for this packet.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;
import cn.cyrivo.ancientart_android.ui.auction.RedPackagesListActivity;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.Random;

public class GetRedPackageDialog extends BaseDialog {
    /**
     * 查看红包列表的按钮
     */
    private Button rpListButton;
    private TextView moneyView;
    private TextView tipView;
    private LinearLayout cancelLayout, cancelLayout2;
    private LinearLayout firstStepContainer;
    private RelativeLayout firstStepLayout, secondStepLayout;
    private RelativeLayout rootLayout;
    /**
     * These defaults are replaced by newInstanceAndShow before show(). All three values go into
     * every grab request, and the id and grab type also go to the list screen.
     */
    private int grabType = 1;
    private long redPacketId = -1L;
    private String redPacketCode;
    /**
     * Counts retries after error codes 500, 501 or 502. It is only ever incremented, so the limit
     * of three covers the whole life of the dialog, not each tap.
     */
    private int retryCount = 0;

    protected GetRedPackageDialog(Context context) {
        super(context, false);
    }

    /**
     * 创建并显示对话框
     *
     * @param context       context
     * @param grabType      grabType
     * @param redPacketId   redPacketId
     * @param redPacketCode redPacketCode
     * @return GetRedPackageDialog
     */
    public static GetRedPackageDialog newInstanceAndShow(Context context, int grabType, long redPacketId, String redPacketCode) {
        GetRedPackageDialog dialog = new GetRedPackageDialog(context);
        dialog.grabType = grabType;
        dialog.redPacketId = redPacketId;
        dialog.redPacketCode = redPacketCode;
        dialog.show();
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_get_red_package, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        rpListButton = (Button) contentView.findViewById(R.id.prp_btn_rplist);
        moneyView = (TextView) contentView.findViewById(R.id.prp_tv_money);
        tipView = (TextView) contentView.findViewById(R.id.prp_tv_tip);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.prp_ll_cancle);
        cancelLayout2 = (LinearLayout) contentView.findViewById(R.id.prp_ll_cancle2);
        firstStepContainer = (LinearLayout) contentView.findViewById(R.id.prp_ll_firststep);
        firstStepLayout = (RelativeLayout) contentView.findViewById(R.id.prp_rp_firststep);
        secondStepLayout = (RelativeLayout) contentView.findViewById(R.id.prp_rp_secondstep);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.prp_rl_layoutall);
        rootLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        cancelLayout2.setOnClickListener(this);
        rpListButton.setOnClickListener(this);
        firstStepContainer.setOnClickListener(this);
    }

    /**
     * super.onClick runs first for every view; ids with no case here, such as the root layout, get
     * only that handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.prp_ll_firststep:
                requestRedPacket();
                break;
            case R.id.prp_ll_cancle:
            case R.id.prp_ll_cancle2:
                dismiss();
                break;
            case R.id.prp_btn_rplist:
                MobclickAgent.onEvent(context, "REDPACKAGE_DIALOG_SEE_PRLIST");
                // buildArgs packs the packet id and grab type for the list screen, and the dialog
                // closes once the activity has been started.
                ActivityNavigator.startActivity(context, RedPackagesListActivity.class, RedPackagesListActivity.buildArgs(redPacketId, grabType));
                dismiss();
                break;
        }
    }

    /**
     * 请求拆红包
     */
    private void requestRedPacket() {
        // RetryThread re-enters this method, so each retry issues a fresh request with the same
        // id, code and grab type and shares one retryCount.
        ApiRequestManager.getInstance().getRedPacket(redPacketId, redPacketCode, grabType)
                .subscribe(new ResultSubscriber() {
                    @Override
                    public void onPrepare() {
                    }

                    //拆红包成功，进行红包金额展示
                    @Override
                    public void onSuccess(Object o) {
                        RedPacketResponse response = (RedPacketResponse) o;
                        showGrabResult(response);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        //没有拆到红包，显示第二步界面
                        if (exception.code == 30006) {
                            firstStepLayout.setVisibility(View.GONE);
                            secondStepLayout.setVisibility(View.VISIBLE);
                            moneyView.setText("来晚一步~");
                            tipView.setText("很遗憾！没抢到");
                        } else if (exception.code == 501 || exception.code == 502 || exception.code == 500) {
                            // retryCount goes 0, 1, 2, 3 over the first three such failures, and
                            // each of them starts a RetryThread. A fourth failure finds 3 and
                            // shows the toast, so one packet gets at most three automatic retries.
                            if (retryCount != 3) {
                                retryCount++;
                                Logger.log("重新发送抢红包请求");
                                new RetryThread().start();
                            } else {
                                ToastUtil.showShort("连接失败！");
                            }
                        } else {
                            ToastUtil.showShort("连接失败！");
                        }
                    }

                    public void showGrabResult(RedPacketResponse response) {
                        //拆红包成功逻辑
                        double amountD = response.getGrabAmount();
                        firstStepLayout.setVisibility(View.GONE);
                        secondStepLayout.setVisibility(View.VISIBLE);
                        try {
                            // The pattern always gives two decimals and at least one integer
                            // digit: 5 gives "5.00" and 0.5 gives "0.50". If formatting throws,
                            // the raw double is shown with the same tip.
                            DecimalFormat format = new DecimalFormat("#########0.00");
                            String amoutStr = format.format(amountD);
                            moneyView.setText(amoutStr);
                            tipView.setText("恭喜！本次抢到");
                        } catch (Exception e) {
                            moneyView.setText("" + amountD);
                            tipView.setText("恭喜！本次抢到");
                        }
                    }
                });
    }

    class RetryThread extends Thread {
        @Override
        public void run() {
            try {
                // 随机延迟后再重试
                sleep((new Random().nextInt(5) + 1) * 100);
                // 执行网络请求失败之后的重试操作
                Looper.prepare();
                requestRedPacket();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
