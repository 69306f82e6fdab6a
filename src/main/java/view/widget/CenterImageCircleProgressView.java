/*
 * ImageView that draws a circular rim and a progress arc around its image, either as a fixed sweep
 * from the top or as a spinning bar. The constructor reads sizes, colours, speed and frame delay
 * from styled attributes, and onSizeChanged builds the arc bounds and paints. onDraw draws the rim
 * and then the arc, and draws the image last. In spinning mode each onDraw calls advanceSpin,
 * which schedules the next redraw, so the spin goes on until setProgress, incrementProgress or
 * stopSpinning clears spinning. onMeasure forces a square size.
 */
package view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import kr.co.minolio.R;

public class CenterImageCircleProgressView extends ImageView {

    /**
     * Set in onSizeChanged; updateBounds reads getWidth and getHeight instead of these fields.
     */
    public int height = 0;
    public int width = 0;

    // 바 길이
    public int barLength = 60;

    // Sizes (with defaults)
    public int  barWidth = 20;

    /**
     * Half of barWidth (default 20 / 2 = 10). A stroke is centred on its path, so insetting the
     * bounds by half the stroke keeps the bar inside the padded area.
     */
    public int barInset = 10;

    public int  rimWidth = 20;

    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;

    public int barColor = 0xAA000000;

    public int rimColor = 0xAADDDDDD;

    public Paint barPaint = new Paint();

    public Paint rimPaint = new Paint();

    public RectF bounds = new RectF();

    /**
     * Degrees added to progress on each spin frame.
     */
    public float spinSpeed = 2f;

    /**
     * Milliseconds between spin frames.
     */
    public int delayMillis = 10;

    /**
     * Angle in degrees. In fixed mode it is the sweep, so setProgress(50) stores 180.
     */
    public float progress = 0;

    // 회전중인지 여부
    public boolean spinning = false;

    /**
     * 스타일 반영
     *
     * **/
    public final void applyStyle(TypedArray attr) {

        // Sets barWidth and then halves it into barInset; a 16 px bar gives an 8 px inset.
        barInset = (barWidth = (int) attr.getDimension(R.styleable.CenterImageCircleProgressView_cpBarWidth, barWidth) ) / 2;
        rimWidth = (int) attr.getDimension(R.styleable.CenterImageCircleProgressView_cpRimWidth, rimWidth);
        // Read as a dimension, so the value is scaled by display density and then cut to a whole
        // number before it is stored in the float.
        spinSpeed = (int) attr.getDimension(R.styleable.CenterImageCircleProgressView_cpSpinSpeed,spinSpeed);

        barLength = (int) attr.getDimension(R.styleable.CenterImageCircleProgressView_cpBarLength, barLength);
        delayMillis = attr.getInteger(R.styleable.CenterImageCircleProgressView_cpDelayMillis,delayMillis);
        // A negative delay falls back to 10 ms.
        if (delayMillis < 0) {
            delayMillis = 10;
        }

        barColor = attr.getColor(R.styleable.CenterImageCircleProgressView_cpBarColor,barColor);
        rimColor = attr.getColor(R.styleable.CenterImageCircleProgressView_cpRimColor,rimColor);
        // The TypedArray is recycled here, so the caller must not use attr afterwards.
        attr.recycle();
    }

    /**
     * 회전 애니매이션
     *
     * **/
    public final void advanceSpin() {

        // With the defaults of 2 degrees and 10 ms, one turn takes 180 frames, about 1.8 s plus
        // drawing time. 360 itself is kept and the next step, 362, wraps to 0.
        progress += spinSpeed;

        if (progress > 360.0f) {
            progress = 0f;
        }

        // Called from onDraw, this delayed invalidate is what keeps the spin loop going.
        postInvalidateDelayed(delayMillis);
    }

    /**
     * 패딩 초기화 등
     *
     * **/
    public final void updateBounds() {
        // getPaddingTop and the other padding getters are overridden to return these same fields.
        // So this keeps the values given through setPaddingTop and the like, not the View padding
        // set with setPadding.
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();

        int width = getWidth();
        int height = getHeight();

        // For a 100x100 view with zero padding fields and a 10 px inset, the bounds are (10, 10,
        // 90, 90).
        bounds = new RectF(
                paddingLeft + barInset,
                paddingTop + barInset,
                width - paddingRight - barInset,
                height - paddingBottom - barInset);
    }

    /**
     * 뷰 초기화
     *
     * **/
    public final void setupPaints() {
        // Runs from onSizeChanged, so colour and width changes made before the first layout are
        // reapplied from the fields here.
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);

        rimPaint.setStrokeCap(Paint.Cap.BUTT);
        rimPaint.setColor(rimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        rimPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    public int getBarColor() {
        return barColor;
    }
    public int getBarLength() {
        return barLength;
    }
    public int getBarWidth() {
        return barWidth;
    }
    public int getDelayMillis() {
        return delayMillis;
    }
    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }
    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }
    @Override
    public int getPaddingRight() {
        return paddingRight;
    }
    @Override
    public int getPaddingTop() {
        return paddingTop;
    }
    /**
     * Cut to whole degrees.
     */
    public int getProgress() {
        return (int) progress;
    }
    public int getRimColor() {
        return rimColor;
    }
    public Shader getRimShader() {
        return rimPaint.getShader();
    }
    public int getRimWidth() {
        return rimWidth;
    }
    public float getSpinSpeed() {
        return spinSpeed;
    }

    /**
     * progress 값을 증가시킨다.
     *
     * **/
    public void incrementProgress(int incrementValue) {
        // Leaves spin mode and wraps the angle: 350 + 20 = 370 becomes 10. Exactly 360 is kept as
        // a full circle.
        spinning = false;
        progress = progress+incrementValue;
        if (progress > 360) {
            progress = progress % 360;
        }
        postInvalidate();
    }
    public boolean isSpinning() {
        return spinning;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A full circle; a start angle of 360 is the same as 0.
        canvas.drawArc(bounds, 360, 360, false, rimPaint);

        boolean mustInvalidate = false;
        if (spinning) {
            mustInvalidate = true;

            // Spinning: a fixed arc of barLength degrees. The -90 offset starts it at 12 o'clock,
            // since canvas angle 0 points to 3 o'clock.
            canvas.drawArc(bounds, progress-90, barLength, false, barPaint);
        } else {
            // Fixed mode: sweeps clockwise from 12 o'clock by progress degrees.
            canvas.drawArc(bounds, -90, progress, false, barPaint);
        }

        if (mustInvalidate) {
            advanceSpin();
        }
        // The image is drawn last, over the rim and the arc.
        super.onDraw(canvas);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();

        // Uses the smaller content side so the view is square. A 200x120 measure with zero padding
        // becomes 120x120. If either mode is UNSPECIFIED the larger side is used.
        int finalValue = Math.min(viewWidth - getPaddingLeft() - getPaddingRight(),viewHeight - getPaddingTop() - getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            finalValue = Math.max(viewHeight - getPaddingTop() - getPaddingBottom(),viewWidth - getPaddingLeft() - getPaddingRight());
        }
        setMeasuredDimension(finalValue + getPaddingLeft() + getPaddingRight(), finalValue + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        updateBounds();
        setupPaints();
        invalidate();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        if (barPaint != null) {
            barPaint.setColor(barColor);
        }
    }

    public void setBarLength(int barLength) {
        this.barLength = barLength;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        if(barPaint != null) {
            barPaint.setStrokeWidth(barWidth);
        }
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setProgress(float percent) {
        spinning = false;
        // Converts percent to degrees: 25 becomes 90.
        progress = (float) (percent / 100.0 * 360.0);
        postInvalidate();
    }
    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        if (rimPaint != null) {
            rimPaint.setColor(rimColor);
        }
    }

    public void setRimShader(Shader shader) {
        rimPaint.setShader(shader);
    }
    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;

        if (rimPaint != null) {
            rimPaint.setStrokeWidth(rimWidth);
        }
    }

    public void setSpinSpeed(float spinSpeed) {
        this.spinSpeed = spinSpeed;
    }
    public void startSpinning() {
        spinning = true;
        // The spin continues from the current progress angle.
        postInvalidate();
    }
    public void stopSpinning() {
        spinning = false;
        progress = 0;
        postInvalidate();
    }

    public CenterImageCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The code-only constructor reads no styled attributes and sets no padding, so the field
     * defaults apply.
     */
    public CenterImageCircleProgressView(Context context) {
        super(context);
    }

    public CenterImageCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attr = context.obtainStyledAttributes(attrs,R.styleable.CenterImageCircleProgressView);
        applyStyle(attr);

        // Padding is barWidth minus 1 dp in pixels: a 20 px bar at density 2 gives 18. This sets
        // the View's own padding, not the paddingLeft and similar fields.
        int pdd = barWidth - (int) (1f * getResources().getDisplayMetrics().density);
        setPadding(pdd,pdd,pdd,pdd);
    }
}
