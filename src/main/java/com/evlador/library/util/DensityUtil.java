package com.evlador.library.util;

import android.content.Context;

public class DensityUtil {

    /** dp to px, rounded: 10 dp at density 3 gives 30 px. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
