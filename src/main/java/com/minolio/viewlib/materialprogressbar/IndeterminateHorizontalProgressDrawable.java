package com.minolio.viewlib.materialprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The indeterminate drawable of a horizontal progress bar: a full-width track with an indicator
 * segment that keeps sweeping across it from start to end. The bar is 4dp high; with intrinsic
 * padding (the default) 6dp of space above and below make its intrinsic height 16dp, without it the
 * bar fills the bounds' height.
 */
public class IndeterminateHorizontalProgressDrawable extends Drawable implements Animatable {

    private static final int BAR_HEIGHT_DP = 4;
    private static final int PADDING_DP = 6;
    private static final long SWEEP_DURATION_MS = 1800L;
    /** Width of the indicator as a fraction of the track. */
    private static final float INDICATOR_FRACTION = 0.4f;

    private final int barHeight;
    private final int padding;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ValueAnimator animator;

    private boolean useIntrinsicPadding = true;
    private int alpha = 0xFF;
    /** 0..1: how far the indicator has swept, from fully before the track to fully past it. */
    private float sweep;

    public IndeterminateHorizontalProgressDrawable(@NonNull Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = Math.round(BAR_HEIGHT_DP * density);
        padding = Math.round(PADDING_DP * density);
        trackPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setStyle(Paint.Style.FILL);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            sweep = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    /** With false the bar takes the whole height of the bounds, without the space around it. */
    public void setUseIntrinsicPadding(boolean useIntrinsicPadding) {
        if (this.useIntrinsicPadding != useIntrinsicPadding) {
            this.useIntrinsicPadding = useIntrinsicPadding;
            invalidateSelf();
        }
    }

    public void setProgressBarIndicatorColor(@ColorInt int color) {
        indicatorPaint.setColor(color);
        invalidateSelf();
    }

    public void setProgressBarTrackColor(@ColorInt int color) {
        trackPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return useIntrinsicPadding ? barHeight + padding * 2 : barHeight;
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        if (useIntrinsicPadding) {
            padding.set(0, this.padding, 0, this.padding);
            return true;
        }
        return super.getPadding(padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float top = bounds.top;
        float bottom = bounds.bottom;
        if (useIntrinsicPadding) {
            float centerY = bounds.exactCenterY();
            top = centerY - barHeight / 2f;
            bottom = centerY + barHeight / 2f;
        }
        int saveCount = canvas.save();
        canvas.clipRect(bounds);

        rect.set(bounds.left, top, bounds.right, bottom);
        drawWithAlpha(canvas, trackPaint);

        float width = bounds.width();
        float indicatorWidth = width * INDICATOR_FRACTION;
        // The indicator enters from the start edge and leaves past the end edge.
        float start = bounds.left - indicatorWidth + (width + indicatorWidth) * sweep;
        rect.set(start, top, start + indicatorWidth, bottom);
        drawWithAlpha(canvas, indicatorPaint);

        canvas.restoreToCount(saveCount);
    }

    private void drawWithAlpha(Canvas canvas, Paint paint) {
        int colorAlpha = paint.getColor() >>> 24;
        paint.setAlpha(colorAlpha * alpha / 0xFF);
        canvas.drawRect(rect, paint);
        paint.setAlpha(colorAlpha);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        indicatorPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
