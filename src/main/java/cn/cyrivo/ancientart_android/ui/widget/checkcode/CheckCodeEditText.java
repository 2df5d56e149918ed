/*
 * Builds a six-box verification code input: the constructors inflate a layout holding one edit
 * field and six text boxes, and a text watcher mirrors the field's characters one per box. Every
 * change clears all boxes and refills them from the start of the text. When the text length equals
 * the box count, the listener set through setCodeCompleteListener gets the full text. Tapping the
 * container toggles the soft keyboard.
 */
package cn.cyrivo.ancientart_android.ui.widget.checkcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

import java.util.ArrayList;

public class CheckCodeEditText extends LinearLayout {

    private LinearLayout checkCodeLayout;

    private EditText codeEdit;

    private TextView codeOne;
    private TextView codeTwo;
    private TextView codeThree;
    private TextView codeFour;
    private TextView codeFive;
    private TextView codeSix;

    private CodeCompleteListener listener;

    /**
     * Box order sets which character index each box shows, so index 0 shows the first typed
     * character.
     */
    private ArrayList<TextView> codeViews = new ArrayList<>();

    public CheckCodeEditText(Context context) {
        super(context);
        initViews();
    }

    public CheckCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CheckCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckCodeEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Each constructor calls this after super returns. Field initializers have run by then, so
     * textWatcher and layoutClickListener are already non-null when attached below.
     */
    private void initViews() {
        inflate(getContext(), R.layout.check_code_layout, this);
        checkCodeLayout = (LinearLayout) findViewById(R.id.checkcode_linear);
        codeEdit = (EditText) findViewById(R.id.checkcode_edit);
        codeOne = (TextView) findViewById(R.id.codeOne);
        codeTwo = (TextView) findViewById(R.id.codeTow);
        codeThree = (TextView) findViewById(R.id.codeThree);
        codeFour = (TextView) findViewById(R.id.codeFour);
        codeFive = (TextView) findViewById(R.id.codeFive);
        codeSix = (TextView) findViewById(R.id.codeSix);

        // Clearing first keeps exactly six entries even if this method runs again.
        codeViews.clear();
        codeViews.add(codeOne);
        codeViews.add(codeTwo);
        codeViews.add(codeThree);
        codeViews.add(codeFour);
        codeViews.add(codeFive);
        codeViews.add(codeSix);

        checkCodeLayout.setOnClickListener(layoutClickListener);
        codeEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Returns the edit field's whole text, including any characters beyond the six boxes.
     */
    public String getText(){
        return codeEdit.getText().toString();
    }

    private OnClickListener layoutClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a click on the container itself toggles the keyboard.
            if (v.getId() == checkCodeLayout.getId()) {
                // 监听编辑控件的点击
                InputMethodManager inputManager =
                        (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard if hidden, otherwise hides it.
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every box is emptied before refilling, so deleted characters vanish; for example,
            // going from "123" to "12" leaves the third box blank.
            for (int i = 0; i < codeViews.size(); i++) {
                codeViews.get(i).setText("");
            }
            // Stops at whichever ends first, so text longer than six characters only shows its
            // first six.
            for (int i = 0; i < s.length() && i < codeViews.size(); i++) {
                codeViews.get(i).setText(s.charAt(i) + "");
            }
            // Fires on every change that leaves exactly six characters, so editing one character
            // of a full code calls the listener again. The size check stops an empty box list from
            // matching empty text.
            if (codeViews.size() > 0 && s.length() == codeViews.size()) {
                if (listener != null) {
                    listener.onCodeComplete(codeEdit.getText().toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Passing null turns off the completion callback.
     */
    public void setCodeCompleteListener(CodeCompleteListener listener) {
        this.listener = listener;
    }
}
