package cn.cyrivo.ancientart_android.ui.widget.MagicFlyView;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Where a flying bitmap is drawn (top-left corner), at what scale and alpha (0-255).
 */
public class ValueState {
    public PointF pointF;
    public float scale;
    public int alpha;
    public Bitmap bitmap;
}
