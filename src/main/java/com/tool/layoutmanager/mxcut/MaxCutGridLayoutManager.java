/*
 * A GridLayoutManager that never scrolls vertically and can cut the grid to its first maxLine span
 * groups. It lays children out normally, then removes and recycles every child whose span group
 * index is maxLine or greater. setMaxLine requests a new layout only when the value actually
 * changes, and NOT_SET disables the cut.
 */
package com.tool.layoutmanager.mxcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MaxCutGridLayoutManager extends GridLayoutManager {
    public static final int NOT_SET = -1;
    /**
     * Example: with maxLine 2, spanCount 3 and every item one span wide, positions 0 to 5 stay.
     * getSpanGroupIndex(6, 3) is 2, so position 6 onward is removed.
     */
    public int maxLine = NOT_SET;

    public MaxCutGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MaxCutGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MaxCutGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public int getMaxLine() {
        return maxLine;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        SpanSizeLookup spanSizeLookup = getSpanSizeLookup();

        if (maxLine != NOT_SET) {
            ArrayList<View> removedCache = new ArrayList<>();

            // Walks the children from last to first and maps each adapter position to its span
            // group through the current SpanSizeLookup. Uneven span sizes therefore shift where
            // the cut falls.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);

                if (child != null) {
                    int position = getPosition(child);
                    int line = spanSizeLookup.getSpanGroupIndex(position, getSpanCount());

                    if (line >= maxLine) {
                        removedCache.add(child);
                    }

                }
            }

            for (View view : removedCache) {
                // removeAndRecycleView detaches each cut view and hands it to the Recycler for
                // reuse.
                removeAndRecycleView(view, recycler);
            }

        }
    }

    public void setMaxLine(int maxLine) {
        if (this.maxLine != maxLine) {
            this.maxLine = maxLine;

            requestLayout();
        }
    }
}
