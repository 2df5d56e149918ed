/*
 * A bidding dialog for an auction item: it shows the current or starting price, takes a free bid,
 * a fixed one-step raise or a proxy (entrust) ceiling depending on PriceMode, and passes the
 * chosen amount as a string to a PriceCallback. create stores the prices, category and mode, and
 * refreshViews fills the title, tip, hint and fields from them. While the dialog is open it stays
 * registered on the default EventBus, and RefreshPriceEvent replaces the prices and redraws.
 * submit checks the input, using checkPrice for free and entrust bids; amounts at or above ten
 * times the current price go through a second confirmation dialog.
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

public class GivePriceDialog extends BaseDialog {

    /**
     * Bid kinds the dialog supports; each carries a numeric code that fromCode maps back.
     */
    public enum PriceMode {

        RANDOM(0),   

        ADD(1),      

        ENTRUST(2),; 

        private int code;

        private PriceMode(int code) {
            this.code = code;
        }

        /**
         * Returns null for any code other than 0, 1 or 2.
         */
        public static PriceMode fromCode(int code) {
            switch (code) {
                case 0:
                    return RANDOM;
                case 1:
                    return ADD;
                case 2:
                    return ENTRUST;
            }
            return null;
        }
    }

    /**
     * Receives the outcome: the bid amount as a string, or "0" when the user cancels.
     */
    public interface PriceCallback {

        public void onPriceGiven(String price);
    }

    public PriceCallback listener;
    // view
    private TextView       titleView;
    private TextView       tipView;
    private EditText       priceEdit, addEdit;
    private Button         okButton, cancelButton;
    private PriceMode      mode;
    private LinearLayout   llContent;
    // data
    private double         curPrice;
    /**
     * Bid step from PremiumCalculator for the current price and category; the minimum raise over
     * curPrice in checkPrice and the fixed raise in ADD mode.
     */
    private double         increment;
    /**
     * Zero means no starting price was given; every place that shows or submits it then uses 1000
     * for category "4" and 200 for other categories.
     */
    private double startPrice;
    // whether a latest bid already exists
    private boolean isLatestBid;
    /**
     * Compared against "4", which switches the tip texts, the fallback starting price, the banded
     * bid rules in checkPrice and the rounding in submit.
     */
    private String category;

    protected GivePriceDialog(Context context) {
        super(context, false);
         curPrice = 0;
         increment = 0;
         startPrice = 0;
         isLatestBid = false;
    }

    /**
     * Both price strings must parse as doubles, or Double.parseDouble throws before the dialog
     * appears. Fields are assigned before show() so the dialog is configured when it is displayed.
     */
    public static GivePriceDialog create(Context context, String category,
                                         PriceMode mode, boolean isLatestBid,
                                         String startPrice,
                                         String curPrice,
                                         PriceCallback callback) {
        GivePriceDialog dialog = new GivePriceDialog(context);
        dialog.isLatestBid = isLatestBid;
        dialog.startPrice = Double.parseDouble(startPrice);
        dialog.curPrice = Double.parseDouble(curPrice);
        dialog.category = category;
        dialog.increment = PremiumCalculator.calculatePremium(curPrice, category);
        dialog.listener = callback;
        dialog.mode = mode;
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in dismiss, so refresh events only arrive while the dialog is
        // open.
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
        llContent = (LinearLayout) contentView.findViewById(R.id.popcard_ll_content);
        // Both buttons use method references to the handlers below.
        cancelButton.setOnClickListener(this::onCancelClick);
        okButton.setOnClickListener(this::onOkClick);
        refreshViews();
    }


    /**
     * Dismisses first, then reports "0" through the same callback a real bid uses, so the receiver
     * has to treat "0" as no bid.
     */
    final void onCancelClick(View view) {
        dismiss();
        listener.onPriceGiven(String.valueOf(0));
    }


    final void onOkClick(View view) {
        submit();
    }

    /**
     * Rebuilds the visible texts from the current fields; it is called on setup and again from
     * refreshPrice, so it must only read state. The opening word of the tip and hint depends on
     * isLatestBid.
     */
    private void refreshViews() {
        double basePrice = increment;
        Logger.log("最终的basePrice=" + basePrice);
        String first;
        if (isLatestBid) {
            first = "最新出价为";
        } else {
            first = "起拍价为";
        }
        switch (mode) {
            case RANDOM:
                // Category "4" uses price bands; in each band the tip names the unit bids must
                // follow, matching the bands checked in checkPrice.
                if (category.equals("4")) {
                    Logger.logWithTag("paichang------", "ss-----");
                    if (curPrice < 10 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以千为单位出价，出价高于当前价");
                    } else if (curPrice >= 10 * 1000 && curPrice < 50 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以千位2、5、8、0的整千方式出价，出价高于当前价");
                    } else if (curPrice >= 50 * 1000 && curPrice < 100 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以五千为单位出价，出价高于当前价");
                    } else if (curPrice >= 100 * 1000 && curPrice < 500 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以万位2、5、8、0的整万方式出价，出价高于当前价");
                    } else if (curPrice >= 500 * 1000 && curPrice < 1000 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以五万为单位出价，出价高于当前价");
                    } else if (curPrice >= 1000 * 1000 && curPrice < 5000 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以十万位2、5、8、0的整十万方式出价，出价高于当前价");
                    } else if (curPrice >= 5000 * 1000 && curPrice < 10000 * 1000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以五十万为单位出价，出价高于当前价");

                    }
                } else {
                    // Other categories switch at 50000: at or above it the tip asks for whole
                    // thousands with a thousands digit of 2, 5, 8 or 0; below it the tip quotes
                    // increment as the step.
                    if (curPrice >= 50000) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以千位2、5、8、0的整千方式出价，出价高于当前价");
                    } else {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice) + "元，请以" + NumberFormatUtils.doubleToPlainString(basePrice) + "元为基价，出价高于当前价，当您要出价的金额高于50000元时，请以千位2、5、8、0的整千方式出价");
                    }
                }
                addEdit.setVisibility(View.GONE);
                titleView.setText("自由出价");
                priceEdit.setVisibility(View.VISIBLE);
                // The hint shows the latest bid when there is one; otherwise it shows the starting
                // price, or the 1000/200 fallback when startPrice is 0.
                if (isLatestBid) {
                    priceEdit.setHint(first + NumberFormatUtils.doubleToPlainString(curPrice));
                }
                else {
                    if (category.equals("4")) {
                        priceEdit.setHint(first + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 1000 : startPrice));
                    } else {
                        priceEdit.setHint(first + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                    }
                }
                break;
            // The raise is not editable: addEdit is disabled and shows the amount that submit will
            // send.
            case ADD:
                titleView.setText("加一手");
                addEdit.setVisibility(View.VISIBLE);
                addEdit.setEnabled(false);
                priceEdit.setVisibility(View.GONE);
                addEdit.setBackground(null);
                priceEdit.setBackground(null);
                if (isLatestBid) {
                    // Shows curPrice plus one step, rounded with PremiumCalculator.roundPrice;
                    // with no latest bid the first bid is the starting price itself.
                    addEdit.setText(NumberFormatUtils.doubleToPlainString(PremiumCalculator.roundPrice(curPrice + basePrice)));
                }
                else {
                    if (category.equals("4")) {
                        addEdit.setText(NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 1000 : startPrice));
                    } else {
                        addEdit.setText(NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                    }
                }

                if (isLatestBid) {
                    tipView.setText(first + NumberFormatUtils.doubleToPlainString(curPrice));
                }
                else {
                    if (category.equals("4")) {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 1000 : startPrice));
                    } else {
                        tipView.setText(first + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                    }
                }
                break;
            // Entrust reuses priceEdit for the ceiling amount; its visibility is left as the
            // layout set it.
            case ENTRUST:
                titleView.setText("设置委托出价");
                if (isLatestBid) {
                    priceEdit.setHint(first + NumberFormatUtils.doubleToPlainString(curPrice));
                } else {
                    if (category.equals("4")) {
                        priceEdit.setHint(first + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 1000 : startPrice));
                    } else {
                        priceEdit.setHint(first + NumberFormatUtils.doubleToPlainString(startPrice == 0 ? 200 : startPrice));
                    }
                }
                tipView.setText("设置后系统会帮您出价，超过最高委托金额后停止，每次委托出价金额为拍卖规则中的基价。");
                break;
        }
    }




    @Override
    public void dismiss() {
        // Unregisters before closing; every close path (cancel, a successful submit, the
        // confirmation OK) goes through this override.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe
    public void refreshPrice(RefreshPriceEvent priceEvent) {
        startPrice = Double.parseDouble(priceEvent.startPrice);
        curPrice = Double.parseDouble(priceEvent.curPrice);
        increment = PremiumCalculator.calculatePremium(priceEvent.curPrice, category);
        if (isShowing()) {
            refreshViews();
        }
    }

    // submit the bid
    private void submit() {
        // Records an analytics event on every OK tap, before any validation.
        MobclickAgent.onEvent(context, "GIVEPRICE_DIALOG_GIVE");
        String givePrice = "";
        switch (mode) {
            // A free bid must be non-empty and pass checkPrice; a failure has already shown its
            // toast, so the method just returns.
            case RANDOM:
                // check input
                givePrice = priceEdit.getText().toString();
                if (TextUtils.isEmpty(givePrice)) {
                    ToastUtil.showShort("请输入出价金额！");
                    return;
                }

                double price = Double.parseDouble(givePrice);
                // check price
                if (!checkPrice(price)) {
                    return;
                }
                else {
                    Logger.log("当前价格=" + curPrice + "  设置金额=" + price);
                }
                break;
            // No input is read: the amount is curPrice plus increment when a latest bid exists,
            // else the starting price or its 1000/200 fallback. String concatenation of a double
            // gives text such as "1100.0".
            case ADD:
                if (isLatestBid) {
                    givePrice = "" + (curPrice + increment);
                }
                else {
                    if (category.equals("4")) {
                        givePrice = (startPrice == 0 ? 1000 : startPrice )+ "";
                    } else {
                        givePrice = (startPrice == 0 ? 200 : startPrice) + "";
                    }
                }
                break;
            case ENTRUST:
                // Assigns and tests the text in one step.
                if ((givePrice = priceEdit.getText().toString()).length() == 0) {
                    ToastUtil.showShort("请输入委托金额！");
                    return;
                }
                // Parsed as an int, so the entrust amount must be a whole number.
                int p = Integer.parseInt(givePrice);

                //"委托金额要高于或等于最新出价！"
                if (p < curPrice && isLatestBid) {
                    ToastUtil.showShort("委托金额要高于或等于最新出价！");
                    return;
                }
                if (p < startPrice) {
                    ToastUtil.showShort("委托金额要高于或等于起拍价！");
                    return;
                }

                // Even after checkPrice passes, an entrust amount under 200 is refused.
                if (checkPrice(p)) {
                    if (p < 200) {
                        // the entrust amount must be at least 200
                        ToastUtil.showShort("委托金额不能低于200");
                        return;
                    }
                }
                else {
                    return;
                }
                break;
            default:
                break;
        }
        // The ten-times guard: with curPrice 1000, a bid of 12000 is at least 10000 and needs
        // confirmation. When curPrice is 0, any non-negative amount reaches the confirmation.
        if (Double.valueOf(givePrice) >= 10 * curPrice) {
            showOverPriceConfirm(givePrice);
        } else {
            // Only category "4" rounds through PremiumCalculator.roundPrice before the callback;
            // other categories pass the text unchanged. The dialog closes after the callback.
            if (category.equals("4")) {
                String roundPrice = String.valueOf(PremiumCalculator.roundPrice(Double.valueOf(givePrice)));
                listener.onPriceGiven(roundPrice);
            }
            else {
                listener.onPriceGiven(givePrice);
            }
            dismiss();
        }
    }

    /**
     * Returns true only through an explicit return true; each failing path shows a toast and falls
     * through to return isRight, which stays false.
     */
    private boolean checkPrice(double setPrice) {
        Logger.log("randomCheckRight的设置价格" + setPrice);
        boolean isRight = false;
        if (setPrice < startPrice) {
            //msg	"出价金额必须高于或等于起拍价！"
            ToastUtil.showShort("出价金额必须高于或等于起拍价！");
            return false;
        } else if (setPrice == startPrice && !isLatestBid )
        {
            return true;
        }
        else if (setPrice == curPrice) {
            ToastUtil.showShort("出价金额必须高于当前价格！");
            return false;
        }
        else if (setPrice < curPrice) {
            ToastUtil.showShort( isLatestBid ? "出价金额必须高于当前价格！" : "出价金额不能低于起拍价！");
            return false;
        } else {
            // Category "4" rules by band: below 10000 bids need to be at least curPrice plus
            // increment and a multiple of 1000; from 10000 to 50000 the thousands digit must be 2,
            // 5, 8 or 0.
            if (category.equals("4")) {
                if (setPrice < 10000) {
                    if (setPrice >= curPrice + increment) {
                        if (setPrice % 1000 == 0)
                        { return true; } else { ToastUtil.showShort("请以千为单位出价！"); }
                    }
                    else {
                        ToastUtil.showShort("当前加价幅度为" + increment + ",出价请高于" + (curPrice + increment) + "!");
                    }
                } else if (setPrice >= 10000 && setPrice < 50000) {
                    // Thousands digit: 25000 / 1000 = 25, and 25 % 10 = 5, so 25000 passes; 23000
                    // gives 3 and is refused.
                    double curNum = setPrice / 1000 % 10;
                    Logger.log("curNum===" + curNum);
                    Logger.log("setPrice % 1000 == " + setPrice % 1000);
                    // Non-short-circuit | on booleans; each comparison is evaluated, with the same
                    // result as ||.
                    if ((curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0) && setPrice % 1000 == 0) {
                        return true;
                    } else {
                        // The digit bands only change the last word of the message between
                        // entrusting and bidding.
                        if (mode == PriceMode.ENTRUST) {
                            ToastUtil.showShort("出价金额高于10000时请以千位2、5、8、0的整千方式委托！");
                        }
                        else {
                            ToastUtil.showShort("出价金额高于10000时请以千位2、5、8、0的整千方式出价！");
                        }
                    }
                } else if (setPrice >= 50000 && setPrice < 100000) {
                    if (setPrice >= curPrice + increment) {
                        if (setPrice % 5000 == 0)
                        { return true; } else { ToastUtil.showShort("请以五千为单位出价！"); }
                    }
                    else {
                        ToastUtil.showShort("当前加价幅度为" + increment + ",出价请高于" + (curPrice + increment) + "!");
                    }
                } else if (setPrice >= 100000 && setPrice < 500000) {
                    // Ten-thousands digit: 250000 / 10000 = 25, digit 5, and 250000 % 10000 is 0,
                    // so it passes.
                    double curNum = setPrice / 10000 % 10;
                    Logger.log("curNum===" + curNum);
                    Logger.log("setPrice % 1000 == " + setPrice % 10000);
                    if ((curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0) && setPrice % 10000 == 0)
                    { return true; } else {
                        if (mode == PriceMode.ENTRUST) {
                            ToastUtil.showShort("出价金额高于100000时请以万位2、5、8、0的整万方式委托！");
                        }
                        else {
                            ToastUtil.showShort("出价金额高于100000时请以万位2、5、8、0的整万方式出价！");
                        }
                    }
                } else if (setPrice >= 500000 && setPrice < 1000000) {
                    if (setPrice >= curPrice + increment) {
                        if (setPrice % 50000 == 0)
                        { return true; } else { ToastUtil.showShort("请以五万为单位出价！"); }
                    }
                    else {
                        ToastUtil.showShort("当前加价幅度为" + increment + ",出价请高于" + (curPrice + increment) + "!");
                    }
                } else if (setPrice >= 1000000 && setPrice < 5000000) {
                    // Hundred-thousands digit, e.g. 2800000 / 100000 = 28, digit 8.
                    double curNum = setPrice / 100000 % 10;
                    Logger.log("curNum===" + curNum);
                    Logger.log("setPrice % 1000 == " + setPrice % 100000);
                    if ((curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0) && setPrice % 100000 == 0)
                    { return true; } else {
                        if (mode == PriceMode.ENTRUST) {
                            ToastUtil.showShort("出价金额高于1000000时请以十万位2、5、8、0的整十万方式委托！");
                        }
                        else {
                            ToastUtil.showShort("出价金额高于1000000时请以十万位2、5、8、0的整十万方式出价！");
                        }
                    }
                } else if (setPrice >= 5000000 && setPrice < 10000000) {
                    if (setPrice >= curPrice + increment) {
                        if (setPrice % 500000 == 0)
                        { return true; } else { ToastUtil.showShort("请以五十万为单位出价！"); }
                    }
                    else {
                        ToastUtil.showShort("当前加价幅度为" + increment + ",出价请高于" + (curPrice + increment) + "!");
                    }
                }
            } else {
                // Other categories below 50000 need at least curPrice plus increment and a
                // multiple of 100. With curPrice 1000 and increment 100, 1100 passes and 1150
                // fails the multiple check.
                if (setPrice < 50000) {
                    if (setPrice >= curPrice + increment) {
                        if (setPrice % 100 == 0)
                        { return true; } else { ToastUtil.showShort("请以百为单位出价！"); }
                    }
                    else {
                        ToastUtil.showShort("当前加价幅度为" + increment + ",出价请高于" + (curPrice + increment) + "!");
                    }

                } else {
                    Logger.log("出价金额高于50000");
                    // At or above 50000 the increment is not compared; only the thousands digit
                    // and whole thousands count, so 60000 (60 % 10 = 0) passes.
                    double curNum = setPrice / 1000 % 10;
                    Logger.log("curNum===" + curNum);
                    Logger.log("setPrice % 1000 == " + setPrice % 1000);
                    if ((curNum == 2 | curNum == 5 | curNum == 8 | curNum == 0) && setPrice % 1000 == 0)
                    { return true; } else {
                        if (mode == PriceMode.ENTRUST) {
                            ToastUtil.showShort("出价金额高于50000时请以千位2、5、8、0的整千方式委托！");
                        }
                        else {
                            ToastUtil.showShort("出价金额高于50000时请以千位2、5、8、0的整千方式出价！");
                        }
                    }
                }
            }
        }
        return isRight;
    }

    /**
     * Hides the form and both buttons while the confirmation is up; the confirmation cannot be
     * cancelled by touching outside it.
     */
    public void showOverPriceConfirm (final String givePrice) {
        llContent.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        final NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(context);
        dialog.withMessage("您的出价" + givePrice + "超过当前价10倍，请确认出价无误。")
                .withConfirmText("确认")
                .setCancelClick(v -> onConfirmCancel(dialog, v))
                .setConfirmClick(v -> onConfirmOk(dialog, givePrice, v))
                .withCancelable(false)
                .show();
    }

    /**
     * Closes the confirmation and shows the form again so the user can edit the bid.
     */
    final void onConfirmCancel(NiftyBuilderDialog dialog, View view) {
        dialog.dismiss();
        llContent.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }


    /**
     * Sends the amount as entered, without the category "4" rounding used in submit's direct path,
     * then closes this dialog.
     */
    final void onConfirmOk(NiftyBuilderDialog dialog, String givePrice, View view) {
        dialog.dismiss();
        listener.onPriceGiven(givePrice);
        dismiss();
    }

}
