// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: a view that
// shows the frame without makeup ("before") on one side of a divider and with makeup ("after") on
// the other; it holds which side shows the before part, how much of it, and the divider colour.
package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public class MFEBeforeAfterMakeupView extends View {

    public enum BeforeViewSide { LEFT, RIGHT }

    /** Share (0..1) of the width that shows the before part while it is visible. */
    protected float mBeforeVisibleAmount = 0.5f;
    private boolean beforeViewVisible = false;
    @NonNull private BeforeViewSide beforeViewSide = BeforeViewSide.LEFT;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MFEBeforeAfterMakeupView(@NonNull Context context) {
        this(context, null);
    }

    public MFEBeforeAfterMakeupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(Color.WHITE);
        dividerPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public boolean isBeforeViewVisible() {
        return beforeViewVisible;
    }

    public void setBeforeViewVisible(boolean visible) {
        beforeViewVisible = visible;
        invalidate();
    }

    @NonNull
    public BeforeViewSide getBeforeViewSide() {
        return beforeViewSide;
    }

    public void setBeforeViewSide(@NonNull BeforeViewSide side) {
        beforeViewSide = side;
        invalidate();
    }

    public int getDividerColor() {
        return dividerPaint.getColor();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (!beforeViewVisible) return;
        float beforeWidth = getWidth() * mBeforeVisibleAmount;
        float x = beforeViewSide == BeforeViewSide.LEFT ? beforeWidth : getWidth() - beforeWidth;
        canvas.drawLine(x, 0f, x, getHeight(), dividerPaint);
    }
}
