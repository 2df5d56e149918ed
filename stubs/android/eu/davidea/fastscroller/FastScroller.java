/* Stand-in for FlexibleAdapter 5.0.0-rc1's FastScroller (eu.davidea.fastscroller, not served): the app
 * only finds it in the layout and shows or hides it. */
package eu.davidea.fastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FastScroller extends FrameLayout {

    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
