/*
 * Builds a reminder dialog from a RemindInfo: an optional HTML title, an HTML body with clickable
 * links, a left button and an optional right button. create stores the info and an optional
 * callback before show(). createContentView picks the layout from the info and fills it through
 * initContentViews, which sets up the title, then the buttons, then the content. Each button
 * dismisses first, then reports to the callback if one was given.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

public class RemindDialog extends BaseDialog {

    protected RemindCallback callback;
    protected RemindInfo info;

    protected RemindDialog(Context context) {
        super(context, false);
    }

    public static RemindDialog create(Context context, RemindInfo info) {
        // Delegates with a null callback, so button taps only dismiss.
        return create(context, info, null);
    }

    public static RemindDialog create(Context context, RemindInfo info, RemindCallback callback) {
        RemindDialog dialog = new RemindDialog(context);
        dialog.callback = callback;
        dialog.info = info;
        dialog.show();
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View v = inflater.inflate(getLayoutId(), null);
        initContentViews(v);
        return v;
    }

    /**
     * Reads info, so info must be set before the layout is requested. For example, new
     * RemindInfo("x", "No", null) has a null rightText and gets dialog_one_button. The
     * three-argument constructor with a non-null rightText and hideRight false gets dialog_remind.
     */
    public int getLayoutId() {
        if (info.hideRight || info.rightText == null) {
            return R.layout.dialog_one_button;
        }
        return R.layout.dialog_remind;
    }

    @Override
    protected void initContentViews(View v) {
        setupTitle(v);
        setupButtons(v);
        setupContent(v);
    }

    private void setupContent(View v) {
        TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
        // Html.fromHtml renders the content markup, and LinkMovementMethod makes any links in it
        // respond to taps.
        tvContent.setText(Html.fromHtml(info.content));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setupButtons(View v) {
        TextView tvLeft = (TextView) v.findViewById(R.id.btnLeft);
        tvLeft.setText(info.leftText);
        tvLeft.setOnClickListener(this::onLeftClick);

        // Same test as getLayoutId, so btnRight is only looked up when the two-button layout was
        // inflated.
        if (!info.hideRight && info.rightText != null) {
            TextView tvRight = (TextView) v.findViewById(R.id.btnRight);
            tvRight.setText(info.rightText);
            tvRight.setOnClickListener(this::onRightClick);
        }
    }

    final void onRightClick(final View v) {
        dismiss();
        if (callback != null) {
            callback.onRight();
        }
    }

    final void onLeftClick(final View v) {
        dismiss();

        if (callback != null) {
            callback.onLeft();
        }

    }

    public void setupTitle(View v) {
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        View divider = v.findViewById(R.id.titleDivider);

        // A null title hides both the title text and its divider; any non-null title, even an
        // empty one, keeps them visible.
        divider.setVisibility(info.title == null ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(info.title == null ? View.GONE : View.VISIBLE);
        if (info.title != null) {
            tvTitle.setText(Html.fromHtml(info.title));
        }
    }

    public interface RemindCallback {
        void onLeft();
        void onRight();
    }

    public static class RemindInfo {
        public String title;
        public String content;
        public String leftText;
        public String rightText;
        public boolean hideRight = false;


        public RemindInfo() {
        }

        /**
         * Uses the default left and right labels 取消 and 确定, so the dialog gets two buttons.
         */
        public RemindInfo(String content) {
            this(content, "取消", "确定");
        }

        public RemindInfo(String content, String leftText, String rightText) {
            this.content = content;
            this.leftText = leftText;
            this.rightText = rightText;
        }
    }
}
