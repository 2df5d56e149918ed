package cn.cyrivo.ancientart_android.ui.widget.MagicFlyView;

import android.animation.TypeEvaluator;
import android.graphics.Bitmap;

/**
 * One flight of a bitmap across a width x height area: the state it starts and ends in, and,
 * as the animator's evaluator, the states in between.
 */
public abstract class FlyEffect implements TypeEvaluator {
    private final int width;
    private final int height;
    private final Bitmap bitmap;

    public FlyEffect(int width, int height, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public abstract ValueState getStartState();

    public abstract ValueState getEndState();
}
