/*
 * A bid dialog for one auction item, working in one of three modes: free bid, add one increment,
 * or set an entrusted ceiling. createAndShow stores the prices, the listener and the mode before
 * show(), so they are in place when the views are built and refreshUi draws them. While registered
 * on EventBus, a RefreshPriceEvent overwrites the same price fields and redraws the open dialog.
 * The give button runs submitPrice, which takes a price for the mode, checks it with
 * checkPriceValid where the mode needs it, and either hands it to the listener or first asks again
 * when it is ten times the current price or more.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.event.RefreshPriceEvent;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import cn.cyrivo.ancientart_android.utils.PremiumCalculator;

import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 给出或取消给出价格的对话框
 */
public class GivePriceSpecialDialog extends BaseDialog {

    private TextView titleView;
    private EditText priceEdit;
    private Button okButton;
    private Button cancelButton;
    private EditText addEdit;
    /**
     * Chooses which views refreshUi shows and how submitPrice obtains the price; it is set only in
     * createAndShow and never changes afterwards.
     */
    private PriceMode mode;
    /**
     * Receives the chosen price as a string, and also receives "0" on cancel; it is called without
     * a null check, so every caller must supply one.
     */
    public PriceListener listener;
    /**
     * 当前最新出价或起拍价或委托价
     */
    private double currentPrice = 0;
    /**
     * 加价幅度
     */
    private double basePrice = 0;
    /**
     * 起始价格
     */
    private double startPrice = 0;

    /**
     * 是否存在最新出价
     */
    private boolean hasLatestPrice = false;
    /**
     * Hidden together with both buttons while the ten-times confirmation is open, and shown again
     * by onConfirmCancel.
     */
    private LinearLayout contentLayout;
    private TextView tipView;
    /**
     * Instances come from createAndShow, which fills the price fields and mode before showing.
     */
    protected GivePriceSpecialDialog(Context context) {
        super(context,false);
    }

    /**
     * Both price strings go through Double.parseDouble, so a null or non-numeric value throws
     * before the dialog exists; basePrice is derived from the current-price string by
     * PremiumCalculator.
     */
    public static GivePriceSpecialDialog createAndShow(Context context,
           PriceMode priceMode, boolean newestPriceExist,
           String auctionStartPrice, String auctionCurrentPrice,
           PriceListener priceListener) {
        GivePriceSpecialDialog dialog = new GivePriceSpecialDialog(context);
        /**
         * 是否有最新出价
         */
        dialog.hasLatestPrice = newestPriceExist;
        /**
         * 起拍价
         */

        dialog.startPrice = Double.parseDouble(auctionStartPrice);
        /**
         * 当前价
         */
        dialog.currentPrice = Double.parseDouble(auctionCurrentPrice);
        /**
         * 基础加价幅度
         */
        dialog.basePrice = PremiumCalculator.calculateDefaultPremium(auctionCurrentPrice);
        dialog.listener = priceListener;
        dialog.mode = priceMode;
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets refreshPrice receive RefreshPriceEvent; dismiss undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_give_price, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.pgp_tv_title);
        tipView = (TextView) contentView.findViewById(R.id.pgp_tv_tip);
        priceEdit = (EditText) contentView.findViewById(R.id.pgp_edt_price);
        addEdit = (EditText) contentView.findViewById(R.id.pgp_edt_add);
        okButton = (Button) contentView.findViewById(R.id.pgp_btn_ok);
        cancelButton = (Button) contentView.findViewById(R.id.pgp_btn_cancle);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.popcard_ll_content);
        cancelButton.setOnClickListener(GivePriceSpecialCancelClickListener.create(this));
        okButton.setOnClickListener(GivePriceSpecialGiveClickListener.create(this));
        // Runs last because it writes to titleView, tipView, priceEdit and addEdit, which must all
        // be found first.
        refreshUi();
    }

    /**
     * Dismisses (and so unregisters) before reporting, and reports cancel as the string "0"
     * through the same callback a bid uses.
     */
    final void onCancelClick(View v) {
        dismiss();
        listener.onPriceSelected(String.valueOf(0));
    }

    final void onGiveClick(View v) {
        submitPrice();
    }

    /**
     * Only fills texts, hints and visibility from the current fields, so it can run again after a
     * price refresh; in every branch a zero startPrice is shown as 200 when there is no latest
     * bid.
     */
    private void refreshUi() {
        String tipStart = hasLatestPrice ? "最新出价为" : "起拍价为";
        Logger.debug("最终的basePrice=" + basePrice);
        switch (mode) {
            case RANDOM:
                // The tip switches on the current price: at 60000 it gives only the
                // round-thousands rule, while at 3000 it also names basePrice as the step.
                if (currentPrice >= 50000) {
                    tipView.setText(tipStart + NumberFormatUtils.doubleToPlainString(currentPrice) + "元，请以千位2、5、8、0的整千方式出价，出价高于当前价");
                } else {
                    tipView.setText(tipStart + NumberFormatUtils.doubleToPlainString(currentPrice) + "元，请以" + NumberFormatUtils.doubleToPlainString(basePrice) + "元为基价，出价高于当前价，当您要出价的金额高于50000元时，请以千位2、5、8、0的整千方式出价");
                }
                addEdit.setVisibility(View.GONE);
                titleView.setText("自由出价");
                priceEdit.setVisibility(View.VISIBLE);
                if (hasLatestPrice) {
                    priceEdit.setHint(tipStart + NumberFormatUtils.doubleToPlainString(currentPrice));
                } else {
                    priceEdit.setHint(tipStart + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                }
                break;
            case ADD:
                titleView.setText("加一手");
                addEdit.setVisibility(View.VISIBLE);
                // In ADD mode the field is disabled and only displays the next bid, e.g. current
                // 1200 and basePrice 100 show 1300; the user can only accept it.
                addEdit.setEnabled(false);
                priceEdit.setVisibility(View.GONE);
                addEdit.setBackground(null);
                priceEdit.setBackground(null);
                if (hasLatestPrice) {
                    addEdit.setText(NumberFormatUtils.doubleToPlainString(currentPrice + basePrice));
                } else {
                    addEdit.setText(NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                }
                if (hasLatestPrice) {
                    tipView.setText(tipStart + NumberFormatUtils.doubleToPlainString(currentPrice));
                } else {
                    tipView.setText(tipStart + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                }
                break;
            // Unlike the other modes, this branch leaves the visibility of priceEdit and addEdit
            // as it finds them.
            case ENTRUST:
                titleView.setText("设置委托出价");
                if (hasLatestPrice) {
                    priceEdit.setHint(tipStart + NumberFormatUtils.doubleToPlainString(currentPrice));
                } else {
                    priceEdit.setHint(tipStart + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                }
                tipView.setText("设置后系统会帮您出价，超过最高委托金额后停止，每次委托出价金额为拍卖规则中的基价。");
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every close path in this class goes through dismiss, so the EventBus registration made
        // in onCreate is always released here.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe
    public void refreshPrice(RefreshPriceEvent event) {
        startPrice = Double.parseDouble(event.startPrice);
        currentPrice = Double.parseDouble(event.curPrice);
        basePrice = PremiumCalculator.calculateDefaultPremium(event.curPrice);
        if (this.isShowing()) {
            refreshUi();
        }
    }

    private void submitPrice() {
        // The analytics event fires before any check, so rejected presses are counted too.
        MobclickAgent.onEvent(context, "GIVEPRICE_DIALOG_GIVE");
        String price = "";
        switch (mode) {
            case RANDOM:
                price = priceEdit.getText().toString();
                // An empty field shows a toast and returns, leaving the dialog open for another
                // try.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShort("请输入出价金额！");
                    return;
                }
                // Double.parseDouble throws on text that is not a number.
                double v = Double.parseDouble(price);
                if (checkPriceValid(v)) {
                    Logger.debug("当前价格=" + currentPrice + "  设置金额=" + v);
                } else {
                    return;
                }
                break;
            case ADD:
                if (hasLatestPrice) {
                    // The price is built from a double, so it carries a decimal part: 1200 + 100
                    // gives "1300.0", and a zero start price gives "200.0".
                    price = (basePrice + currentPrice) + "";
                } else {
                    price = (startPrice == 0 ? 200 : startPrice) + "";
                }
                break;
            case ENTRUST:
                price = priceEdit.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShort("请输入委托金额！");
                    return;
                }
                // Entrusted amounts must be whole numbers, since Integer.parseInt throws on
                // "1500.5".
                int value = Integer.parseInt(price);
                // Checks run in order (below latest bid, below start price, band rules, below
                // 200), and each failure toasts and returns without closing.
                if (value < currentPrice && hasLatestPrice) {
                    ToastUtil.showShort("委托金额要高于或等于最新出价！");
                    return;
                }
                if (value < startPrice) {
                    ToastUtil.showShort("委托金额要高于或等于起拍价！");
                    return;
                }
                if (checkPriceValid(value)) {
                } else {
                    return;
                }
                if (value < 200) {
                    ToastUtil.showShort("委托金额不能低于200");
                    return;
                }
                break;
        }
        // 出价达到当前价10倍及以上时需再次确认
        if(Double.valueOf(price)>=10*currentPrice) {
            // Example: current price 1000 and a bid of 10000 go to confirmation; with a current
            // price of 0 any non-negative bid does.
            showConfirmDialog(price);
        }else {
            // The listener gets the price before the dialog closes.
            listener.onPriceSelected(price);
            GivePriceSpecialDialog.this.dismiss();
        }
    }

    /**
     * Returns true only for an allowed value and shows a toast for each rejection; the first
     * matching branch decides, so the start and current price checks come before the band rules by
     * amount.
     */
    private boolean checkPriceValid(double value) {
        boolean isNext = false;
        Logger.debug("randomCheckRight的设置价格" + value);
        if (value < startPrice) {
            isNext = false;
            ToastUtil.showShort("出价金额必须高于或等于起拍价！");
        } else if (value == startPrice && !hasLatestPrice) {
            isNext = true;
        } else if (value == currentPrice) {
            isNext = false;
            ToastUtil.showShort("出价金额必须高于当前价格！");
        } else if (value < currentPrice) {
            isNext = false;
            if (hasLatestPrice) ToastUtil.showShort("出价金额必须高于当前价格！");
            else ToastUtil.showShort("出价金额不能低于起拍价！");
        } else if (value >= 10000 && value < 50000) {
            // From 10000 up to 50000 the thousands digit must be 2, 5, 8 or 0 with nothing below
            // it: 12000 gives 12 % 10 = 2 and passes, 13000 gives 3 and fails, 12500 gives 2.5 and
            // fails.
            double curNum = value / 1000 % 10;
            Logger.debug("curNum===" + curNum);
            Logger.debug("setPrice % 1000 == " + value % 1000);
            // The non-short-circuit | on booleans gives the same result as || here.
            isNext = curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0;
            isNext = isNext && value % 1000 == 0;
            if (!isNext) {
                if (mode == GivePriceSpecialDialog.PriceMode.ENTRUST) {
                    ToastUtil.showShort("出价金额高于10000时请以千位2、5、8、0的整千方式委托！");
                } else {
                    ToastUtil.showShort("出价金额高于10000时请以千位2、5、8、0的整千方式出价！");
                }
            }
        } else if (value >= 50000 && value < 100000) {
            // From 50000 up to 100000 the bid must reach current plus basePrice and be a multiple
            // of 5000: with 60000 and 5000, 65000 passes, 67000 fails the multiple test and 62000
            // fails the step test.
            if (value >= currentPrice + basePrice) {
                isNext = value % 5000 == 0;
                if (!isNext) {
                    ToastUtil.showShort("请以五千为单位出价！");
                }
            } else {
                isNext = false;
                ToastUtil.showShort("当前加价幅度为" + basePrice + ",出价请高于" + (currentPrice + basePrice) + "!");
            }
        } else if (value >= 100000 && value < 500000) {
            // From 100000 up to 500000 the ten-thousands digit is tested: 250000 gives 5 and
            // passes, 300000 gives 0 and passes, 310000 gives 1 and fails.
            double curNum = value / 10000 % 10;
            Logger.debug("curNum===" + curNum);
            Logger.debug("setPrice % 1000 == " + value % 10000);
            isNext = curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0;
            isNext = isNext && value % 10000 == 0;
            if (!isNext) {
                if (mode == GivePriceSpecialDialog.PriceMode.ENTRUST) {
                    ToastUtil.showShort("出价金额高于100000时请以万位2、5、8、0的整万方式委托！");
                } else {
                    ToastUtil.showShort("出价金额高于100000时请以万位2、5、8、0的整万方式出价！");
                }
            }
        } else if (value >= 500000 && value < 1000000) {
            // From 500000 up to 1000000 the same step test applies, with multiples of 50000.
            if (value >= currentPrice + basePrice) {
                isNext = value % 50000 == 0;
                if (!isNext) {
                    ToastUtil.showShort("请以五万为单位出价！");
                }
            } else {
                isNext = false;
                ToastUtil.showShort("当前加价幅度为" + basePrice + ",出价请高于" + (currentPrice + basePrice) + "!");
            }
        } else if (value >= 1000000 && value < 5000000) {
            // From 1000000 up to 5000000 the hundred-thousands digit is tested, e.g. 2800000 gives
            // 8 and passes.
            double curNum = value / 100000 % 10;
            Logger.debug("curNum===" + curNum);
            Logger.debug("setPrice % 1000 == " + value % 100000);
            isNext = curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0;
            isNext = isNext && value % 100000 == 0;
            if (!isNext) {
                if (mode == GivePriceSpecialDialog.PriceMode.ENTRUST) {
                    ToastUtil.showShort("出价金额高于1000000时请以十万位2、5、8、0的整十万方式委托！");
                } else {
                    ToastUtil.showShort("出价金额高于1000000时请以十万位2、5、8、0的整十万方式出价！");
                }
            }
        } else if (value >= 5000000 && value < 10000000) {
            // From 5000000 up to 10000000 the step test applies with multiples of 500000.
            if (value >= currentPrice + basePrice) {
                isNext = value % 500000 == 0;
                if (!isNext) {
                    ToastUtil.showShort("请以五十万为单位出价！");
                }
            } else {
                isNext = false;
                ToastUtil.showShort("当前加价幅度为" + basePrice + ",出价请高于" + (currentPrice + basePrice) + "!");
            }
        } else {
            // Below 10000 or at 10000000 and above, no rounding rule applies.
            isNext = true;
        }
        return isNext;
    }

    /**
     * One callback serves both bids and cancel, which sends "0".
     */
    public interface PriceListener {
        public void onPriceSelected(String price);
    }

    public enum PriceMode {
        RANDOM(0), ADD(1), ENTRUST(2);
        private int value;

        private PriceMode(int value) {
            this.value = value;
        }

        /**
         * Maps 0, 1 and 2 back to a mode; any other number gives null.
         */
        public static PriceMode fromValue(int value) {
            PriceMode mode = null;
            switch (value) {
                case 0:
                    mode = RANDOM;
                    break;
                case 1:
                    mode = ADD;
                    break;
                case 2:
                    mode = ENTRUST;
                    break;
            }
            return mode;
        }
    }

    /**
     * Hides the form and buttons instead of dismissing, so this dialog stays registered and can be
     * restored; the confirmation is not cancelable, so one of its two buttons must be pressed.
     */
    public void showConfirmDialog(final String price){
        contentLayout.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        final NiftyBuilderDialog niftyBuilderDialog = NiftyBuilderDialog.getInstance(context);
        niftyBuilderDialog.withMessage("您的出价"+price+"超过当前价10倍，请确认出价无误。").withConfirmText("确认")
                .setCancelClick(GivePriceSpecialNiftyClickListener.create(this, niftyBuilderDialog))
                .setConfirmClick(GivePriceSpecialNiftyTextClickListener.create(this, niftyBuilderDialog, price))
                .withCancelable(false).show();
    }

    /**
     * Shows the form again, with the entered price still in its field.
     */
    final void onConfirmCancel(NiftyBuilderDialog niftyBuilderDialog, View v) {
        niftyBuilderDialog.dismiss();
        contentLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the confirmed price, then closes both dialogs.
     */
    final void onConfirmOk(NiftyBuilderDialog niftyBuilderDialog, String price, View v) {
        niftyBuilderDialog.dismiss();
        listener.onPriceSelected(price);
        dismiss();
    }


}
