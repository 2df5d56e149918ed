/*
 * An EditText whose getDefaultEditable() returns false, so TextView treats its text as not
 * editable by default while the rest of EditText's behaviour is kept.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CopyTextView extends EditText {

    public CopyTextView(Context context) {
        super(context);
    }

    public CopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean getDefaultEditable() {
        return false;
    }
}
