/*
 * Holds one public static array listing twelve JazzyViewPager transition types in a fixed order,
 * Standard first and Accordion last, for callers to choose from.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import cn.cyrivo.ancientart_android.ui.widget.emoj.JazzyViewPager;

public class TransitionEffects {
    /**
     * Valid indexes run 0 to 11; the field is not final, so any caller can replace the array or
     * its entries.
     */
    public static JazzyViewPager.Transition[] transitionEffects = {
            JazzyViewPager.Transition.Standard,
            JazzyViewPager.Transition.Tablet,
            JazzyViewPager.Transition.CubeIn,
            JazzyViewPager.Transition.CubeOut,
            JazzyViewPager.Transition.FlipVertical,
            JazzyViewPager.Transition.FlipHorizontal,
            JazzyViewPager.Transition.Stack,
            JazzyViewPager.Transition.ZoomIn,
            JazzyViewPager.Transition.ZoomOut,
            JazzyViewPager.Transition.RotateUp,
            JazzyViewPager.Transition.RotateDown,
            JazzyViewPager.Transition.Accordion,
    };
}
