/*
 * Draws a filled black bar of fixed width that slides along the view's width to mirror a
 * RecyclerView's horizontal scroll position. setRecyclerView registers a scroll listener that
 * updates the range and offset fields and redraws.
 */
package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.minolio.R;
import unnamed.DisplayUtils;

public class HorizontalScrollBarView extends View {
    Paint paint;
    private float barWidth;
    private float scrollRange = 0;
    private float scrollOffset = 0;

    public HorizontalScrollBarView(Context context) {
        this(context, null);
    }

    public HorizontalScrollBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int color = ContextCompat.getColor(getContext(), R.color.black);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.setAntiAlias(true);
        paint.setColor(color);

        // Default bar width is 75 dp converted to pixels.
        barWidth = DisplayUtils.dpToPx(getContext(), 75);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float height = getHeight();
        float startPoint = 0;

        if (scrollRange != 0) {
            // Maps the scroll offset onto the free track; with view width 400, bar 100, range 600
            // and offset 300, start is 300 * 300 / 600 = 150. A zero range keeps the bar at the
            // left edge.
            startPoint = scrollOffset * (getWidth() - barWidth) / scrollRange;
        }

        canvas.drawRect(startPoint, 0, startPoint + barWidth, height, paint);
    }

    /**
     * Does not invalidate, so a new width shows on the next draw.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Range is the scrollable distance, content width minus visible width, so offset
                // equals range at the far end and the bar touches the right edge.
                scrollRange = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                scrollOffset = recyclerView.computeHorizontalScrollOffset();

                invalidate();
            }
        });
    }
}
