/*
 * Draws a ring gauge: a full circle in circlePaint, then a clockwise arc in highlightPaint from
 * twelve o'clock. The arc's sweep is value as a share of maxValue, optionally animated up from
 * zero. Callers set the diameter, stroke width, colors and stroke style before it draws; both
 * paints fill until setStyleDonuts switches them to stroke.
 */
package com.minolio.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class DonutView extends View {

    // 기준 값
    public float maxValue;

    // 원 크기
    public float width;
    public float paddingX, paddingY;
    // donut 크기 값
    public float value;
    public float animatedValue;
    /**
     * Stays true after the animation ends, so the last animated angle keeps being drawn until
     * setValue clears it.
     */
    private boolean animating;

    // 색상 하이라이트
    public final Paint highlightPaint = createPaint();

    // 원
    public final Paint circlePaint = createPaint();

    public DonutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 시작 x좌표
        float left = circlePaint.getStrokeWidth() / 2;
        // 시작 y좌표
        float top = circlePaint.getStrokeWidth() / 2;
        //도넛 지름
        float height = width - circlePaint.getStrokeWidth();
        // 도넛 너비
        float width = this.width - circlePaint.getStrokeWidth();
        // 값에 의한 각도
        float mangle = animating ? animatedValue : value * 360f / maxValue;

        // The square is inset by half the stroke width on each side, so the stroke stays inside
        // the width-by-width box. Example: width 100 and stroke 10 give a rect from 5 to 95.
        RectF rect = new RectF(left, top, left + width, top + height);
        canvas.drawArc(rect, 0f, 360f, false, circlePaint);
        canvas.drawArc(rect, -90f, mangle, false, highlightPaint);
    }

    public void setStyleDonuts() {
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCircleColor(@ColorInt int circleColor, @ColorInt int highlightColor) {
        this.highlightPaint.setColor(highlightColor);
        this.circlePaint.setColor(circleColor);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setValue(float value) {
        this.value = value;
        this.animating = false;
    }

    public void setPadding(float left, float top) {
        this.paddingX = left;
        this.paddingY = top;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Both rings share one stroke width, which onDraw also uses for the inset.
     */
    public void setHighlightWidth(float width) {
        this.highlightPaint.setStrokeWidth(width);
        this.circlePaint.setStrokeWidth(width);
    }

    /**
     * Requires a non-zero maxValue. Example: value 30 with maxValue 120 sweeps 90 degrees.
     */
    private float getSweepAngle() {
        return value * 360f / maxValue;
    }

    /**
     * Animates from 0 to the current sweep over 2 seconds and redraws on each update. The end
     * angle is fixed at start, so later changes to value or maxValue do not retarget a running
     * animation.
     */
    public void startAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, getSweepAngle());
        animatedValue = 0f;
        animating = true;
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                animatedValue = (float) animator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
