/*
 * Draws eleven underline slots beneath an EditText's text and sizes the view to fit them, with
 * slots spaced by the width of two spaces, the same separator VisitCodeTextWatcher inserts.
 * textPaint is only used to measure those widths at 24dp; the text itself is drawn by the parent
 * class.
 */
package cn.cyrivo.ancientart_android.ui.widget.lineEditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import cn.cyrivo.ancientart_android.R;
import com.evlador.library.util.DensityUtil;

public class VisitCodeEditText extends AppCompatEditText {
    private Paint linePaint;
    private Paint textPaint;
    private int charWidth;//单个字符的宽度
    private int charSpacing;//两个验证码之间的空格
    private Context context;

    public VisitCodeEditText(Context context) {
        super(context);
        this.context=context;
        initPaints(context);
    }

    public VisitCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initPaints(context);
    }

    public VisitCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initPaints(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaints(Context context) {
        //绘制线条的画笔
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(""));

        //绘制文本的画笔
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dp2px(context, 24));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(getResources().getColor(R.color.black));

        //测试各自的宽度
        charWidth = (int) measureTextWidth("1");
        charSpacing = (int) measureTextWidth("  ");

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Eleven slots, ten gaps and 20 px of margin, 10 on each side to match onDraw starting at
        // x = 10; e.g. 30 px chars and 20 px gaps give 330 + 200 + 20 = 550 px.
        int widthSize = charWidth * 11 + charSpacing * 10 + 20;

        // An UNSPECIFIED width keeps the size super measured; otherwise the computed width and a
        // 40dp height replace even an exact parent size.
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) { //精确宽度 -> 精确值、fill_parent  和  (warp_content --> at_most)
            setMeasuredDimension(widthSize, DensityUtil.dp2px(context, 40));
        }
    }



    @Override
    protected void onDraw(Canvas canvas) {

        //绘制验证码的底线
        for (int i = 0, j = 10; i < 11; i++) {
            // Each underline sits 5 px above the bottom and is charWidth long, then j steps past
            // the gap; with 30 px chars and 20 px gaps, segments span 10–40, 60–90 and so on.
            canvas.drawLine(j, getHeight() - 5, j + charWidth, getHeight() - 5, linePaint);
            j += charWidth;
            j += charSpacing;
        }

        // Called after the lines, so the text is painted over them.
        super.onDraw(canvas);
    }


    /**
     * 测量文本宽度
     */
    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

}
