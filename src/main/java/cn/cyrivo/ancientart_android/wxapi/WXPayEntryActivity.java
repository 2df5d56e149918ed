/*
 * Receives the WeChat payment result and reports it by broadcast, toast and dialog. onCreate and
 * onNewIntent both pass the incoming intent to the WeChat API, which calls onResp. onResp
 * broadcasts ACTION_WXPAY_FINISHED, then, for type 5 responses, maps errCode to a pay state sent
 * with ACTION_PAY_STATE before finishing.
 */
package cn.cyrivo.ancientart_android.wxapi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.AppConfig;

import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * 微信付款回调
 */
public class WXPayEntryActivity extends RxFragmentActivity implements IWXAPIEventHandler {
	private IWXAPI wxApi;

	/**
	 * Kept so onDestroy can dismiss the dialog, which is shown just before finish().
	 */
	private AlertDialog payDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent() return this newer intent, and handleIntent dispatches its
		// result when an existing instance is reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0) {
	}

	@Override
	public void onResp(BaseResp entryResp) {
		Logger.log("onPayFinish, errCode = " + entryResp.errCode);
		//发出广播，通知微信支付结束
		Intent intent = new Intent();
		intent.setAction(AppConfig.ACTION_WXPAY_FINISHED);
		sendBroadcast(intent);

		String message;
		// 49 成功，50 失败，51 取消
		int payState = 50;
		// The finished broadcast above goes out for every response; the pay-state broadcast,
		// dialog and toast go out only for type 5. Example: errCode -2 gives payState 51 and the
		// cancel message, while -1 or any unlisted code keeps the default 50.
		if (entryResp.getType() == 5) {
			int weixinErrCode = entryResp.errCode;
			Logger.log("weixinErrCode" + weixinErrCode);
			switch (weixinErrCode) {
				case 0:
					message = "支付成功！";
					payState = 49;
					break;
				case -2:
					message = "您取消了支付！";
					payState = 51;
					break;
				case -1:
					message = "支付失败,请检查微信！";
					break;
				default:
					message = "支付失败！";
					break;
			}
			Intent wxPayIntent = new Intent();
			wxPayIntent.putExtra("paystate", payState);
			wxPayIntent.setAction(AppConfig.ACTION_PAY_STATE);
			sendBroadcast(wxPayIntent);
			payDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.app_tip)
					.setMessage(message + "\n" +
							getString(R.string.pay_result_callback_msg,
									entryResp.errStr + ";code=" + String.valueOf(entryResp.errCode)))
					.show();
			ToastUtil.showShort(message);
			WXPayEntryActivity.this.finish();
		}

		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here stops the dialog's window from outliving the finished activity.
		if(null != payDialog) {
			payDialog.dismiss();
		}
		
		super.onDestroy();
	}
}
