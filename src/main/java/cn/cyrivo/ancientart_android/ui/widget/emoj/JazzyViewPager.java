/*
 * Animates page turns by installing transformPage as the pager's page transformer. ViewPager calls
 * it for each attached page as scrolling proceeds, and it reads the transition field each time, so
 * the chosen effect applies to every page. setObjectForPosition fills a table of objects keyed by
 * page position.
 */
package cn.cyrivo.ancientart_android.ui.widget.emoj;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager whose page turns are animated with one of several transitions.
 */
public class JazzyViewPager extends ViewPager {

    public enum Transition {
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
    }

    /**
     * Keyed by page position; a second object for the same position replaces the first.
     */
    private final SparseArray<Object> objects = new SparseArray<>();
    private Transition transition = Transition.Standard;

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(Transition transition) {
        this.transition = transition;
        // Stack keeps the page to the right in place beneath the current one, so for Stack alone
        // the drawing order is reversed and the sliding page draws on top.
        setPageTransformer(transition == Transition.Stack, this::transformPage);
    }

    /**
     * Keeps the adapter's key object of each page.
     */
    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /**
     * position is the page's offset from the centre in pages: 0 centred, -1 one page left.
     */
    private void transformPage(View page, float position) {
        int width = page.getWidth(), height = page.getHeight();
        float abs = Math.abs(position);
        // Pages are reused as their positions change, so every property any transition sets is
        // reset first; otherwise a page would keep a rotation or scale from an earlier frame.
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
        page.setTranslationX(0);
        page.setPivotX(width / 2f);
        page.setPivotY(height / 2f);
        // A page one width or more from the centre is off screen and keeps these neutral values.
        if (abs >= 1) {
            return;
        }
        switch (transition) {
            case Tablet:
                // At position -0.5 the page turns -15° around its vertical axis.
                page.setRotationY(30 * position);
                break;
            case CubeIn:
                // Pivot on the edge shared with the centre page, so the two pages turn like faces
                // of a cube; CubeOut uses the same pivots with the rotation's sign flipped.
                page.setPivotX(position > 0 ? 0 : width);
                page.setRotationY(-90 * position);
                break;
            case CubeOut:
                page.setPivotX(position < 0 ? width : 0);
                page.setRotationY(90 * position);
                break;
            case FlipVertical:
                // Cancelling the pager's slide keeps the page in place while it flips; it is
                // hidden past half a turn, so at 0.5 the incoming page takes over.
                page.setTranslationX(-width * position);
                page.setRotationX(180 * position);
                page.setAlpha(abs < 0.5f ? 1 : 0);
                break;
            case FlipHorizontal:
                page.setTranslationX(-width * position);
                page.setRotationY(180 * position);
                page.setAlpha(abs < 0.5f ? 1 : 0);
                break;
            case Stack:
                // Only the page to the right changes: at 0.4 it is held in place and shrunk to 0.9
                // while the current page slides off over it.
                if (position > 0) {
                    page.setTranslationX(-width * position);
                    page.setScaleX(1 - 0.25f * position);
                    page.setScaleY(1 - 0.25f * position);
                }
                break;
            case ZoomIn:
                // At 0.5 the page is at 0.75 size and half alpha; ZoomOut grows it to 1.25
                // instead.
                page.setScaleX(1 - 0.5f * abs);
                page.setScaleY(1 - 0.5f * abs);
                page.setAlpha(1 - abs);
                break;
            case ZoomOut:
                page.setScaleX(1 + 0.5f * abs);
                page.setScaleY(1 + 0.5f * abs);
                page.setAlpha(1 - abs);
                break;
            case RotateUp:
                // Turns about the top edge; RotateDown turns about the bottom edge with the sign
                // flipped.
                page.setPivotY(0);
                page.setRotation(-15 * position);
                break;
            case RotateDown:
                page.setPivotY(height);
                page.setRotation(15 * position);
                break;
            case Accordion:
                // Pivot on the edge away from the centre page, so the page narrows toward its
                // outer edge, to width × (1 − |position|).
                page.setPivotX(position < 0 ? 0 : width);
                page.setScaleX(1 - abs);
                break;
            default:
                break;
        }
    }
}
