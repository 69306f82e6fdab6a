package com.minolio.base.presentation.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds {@code space} px before the first item and/or after the last item of a list, along the list's
 * direction: left/right for a horizontal LinearLayoutManager, top/bottom otherwise. Items in
 * between get no extra space.
 */
public class SpaceFirstLastItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean spaceFirst;
    private final boolean spaceLast;

    public SpaceFirstLastItemDecoration(int space, boolean spaceFirst, boolean spaceLast) {
        this.space = space;
        this.spaceFirst = spaceFirst;
        this.spaceLast = spaceLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int before = spaceFirst && position == 0 ? space : 0;
        int after = spaceLast && position == itemCount - 1 ? space : 0;
        if (horizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
