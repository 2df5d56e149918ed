/*
 * Holds one snapshot of an image scaling step: four rectangles, a pivot, start and end scales and
 * a scale type. The constructor copies each rectangle and the pivot into the instance's own
 * objects with set, so later edits to the caller's objects leave the snapshot unchanged.
 */
package cn.cyrivo.ancientart_android.ui.widget.imagescale;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ScaleState {
    RectF initialRect = new RectF();
    RectF startRect = new RectF();
    RectF endRect = new RectF();
    RectF targetRect = new RectF();
    PointF pivot = new PointF();
    float startScale;
    ImageView.ScaleType scaleType;
    float endScale;

    public ScaleState(RectF initialRect, RectF startRect, RectF endRect, RectF targetRect, PointF pivot, float startScale, float endScale, ImageView.ScaleType scaleType) {
        this.initialRect.set(initialRect);
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.startScale = startScale;
        this.scaleType = scaleType;
        this.endScale = endScale;
        this.targetRect.set(targetRect);
        this.pivot.set(pivot);
    }

}
