/*
 * Maps a style constant to a new flight effect for a given view size and bitmap. Each call builds
 * a fresh effect with its own random curve.
 */
package cn.cyrivo.ancientart_android.ui.widget.MagicFlyView;

import android.graphics.Bitmap;

/**
 * 具体飞行实现类工厂类
 */
public class FlyEffectFactory
{


    // 上升
    public static final int STYLE_ASCEND = 0;

    // 下降
    public static final int STYLE_DESCEND = 1;

    public static FlyEffect createEffect(int style, int width, int height, Bitmap bitmap)
    {
        FlyEffect flyEffect = null;
        switch (style)
        {
            case STYLE_ASCEND://上升
                flyEffect = new AscendingFlyEffect(width, height, bitmap);
                break;
            case STYLE_DESCEND:
                //下降
                flyEffect = new DescendingFlyEffect(width, height, bitmap);
                break;
            // Any unknown style falls back to ascending, so the method never returns null.
            default:
                flyEffect = new AscendingFlyEffect(width, height, bitmap);
                break;
        }
        return flyEffect;
    }


}
