/*
 * Scales the drawable so it covers the whole padded view and pans it horizontally by a shared
 * offset from 0 to 1. setEnabled starts or stops a linear ValueAnimator that writes offset on each
 * frame, and each write rebuilds the image matrix. A new drawable or a new size also rebuilds the
 * matrix from the current offset. A pass runs once and does not repeat.
 */
package com.minolio.base.presentation.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its drawable to fill the view and, while enabled, lets it flow slowly
 * from its left edge to its right edge. Disabling it stops the flow where it is; enabling it
 * again goes on from there.
 */
public class FlowImageView extends AppCompatImageView {

    /**
     * Duration of a whole pass from the left edge to the right edge; a resumed pass gets the
     * remaining share of it.
     */
    private static final long FLOW_DURATION = 10000L;

    private final Matrix flowMatrix = new Matrix();
    private ValueAnimator flowAnimator;
    private float offset;

    public FlowImageView(Context context) {
        this(context, null);
    }

    public FlowImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix in updateMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            startFlow();
        } else {
            stopFlow();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFlow();
        super.onDetachedFromWindow();
    }

    private void startFlow() {
        // Stops a second animator from starting when setEnabled(true) comes while a pass is
        // running.
        if (flowAnimator != null && flowAnimator.isRunning()) {
            return;
        }
        flowAnimator = ValueAnimator.ofFloat(offset, 1f);
        // Keeps the speed constant: resuming at offset 0.25 runs for 7500 ms to cover the
        // remaining three quarters.
        flowAnimator.setDuration((long) (FLOW_DURATION * (1f - offset)));
        flowAnimator.setInterpolator(new LinearInterpolator());
        flowAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            updateMatrix();
        });
        flowAnimator.start();
    }

    private void stopFlow() {
        if (flowAnimator != null) {
            // Cancelling leaves offset at its last animated value, so startFlow resumes from
            // there.
            flowAnimator.cancel();
            flowAnimator = null;
        }
    }

    /** Scales the drawable to cover the view and shifts it by the current flow offset. */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        // Cover scale: a 200x100 drawable in a 100x100 view gets max(0.5, 1) = 1, which leaves
        // overflowX at 100 and overflowY at 0.
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        float overflowX = drawableWidth * scale - viewWidth;
        float overflowY = drawableHeight * scale - viewHeight;
        flowMatrix.setScale(scale, scale);
        // At offset 0 the left edge shows and at 1 the right edge; in the example, offset 0.5
        // shifts the image left by 50. Half the vertical overflow is cut at each side, so the
        // image stays centred vertically.
        flowMatrix.postTranslate(-overflowX * offset, -overflowY / 2f);
        setImageMatrix(flowMatrix);
    }
}
