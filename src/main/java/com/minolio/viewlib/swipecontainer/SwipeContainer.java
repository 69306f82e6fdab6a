package com.minolio.viewlib.swipecontainer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stacks a dim shadow layer under a SwipeBackLayout. Content goes into the SwipeBackLayout through
 * addChild; views added with addView sit above both.
 */
public class SwipeContainer extends FrameLayout {

    private final View shadowLayout;
    private final SwipeBackLayout swipeBackLayout;
    @ColorInt
    private int shadowBg;

    public SwipeContainer(Context context) {
        super(context);
        shadowLayout = new View(context);
        addView(shadowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeBackLayout = new SwipeBackLayout(context);
        addView(swipeBackLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getShadowLayout() {
        return shadowLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void addChild(View child) {
        swipeBackLayout.addView(child);
    }

    public int getUseType() {
        return swipeBackLayout.getUseType();
    }

    /* TYPE_LIST 100, TYPE_NOMAL 200, TYPE_LEFT_MENU 400 */
    public void setUseType(int useType) {
        swipeBackLayout.setUseType(useType);
    }

    public SwipeBackLayout.DragDirection getDragDirection() {
        return swipeBackLayout.getDragDirection();
    }

    public void setDragDirection(@Nullable SwipeBackLayout.DragDirection dragDirection) {
        swipeBackLayout.setDragDirection(dragDirection);
    }

    public int getShadowBg() {
        return shadowBg;
    }

    public void setShadowBg(@ColorInt int color) {
        shadowBg = color;
        shadowLayout.setBackgroundColor(color);
    }

    public float getShadowAlpha() {
        return shadowLayout.getAlpha();
    }

    public void setShadowAlpha(float alpha) {
        shadowLayout.setAlpha(alpha);
    }

    public void setShadowVisible(boolean visible) {
        shadowLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDisableDrag(boolean disableDrag) {
        swipeBackLayout.setDisableDrag(disableDrag);
    }

    /**
     * Turns swiping back (dragging the layer closed) on or off.
     */
    public void setSwipeBackLayoutEnable(boolean enable) {
        setDisableDrag(!enable);
    }

    public void setListViewIsTop(boolean listScrolled) {
        swipeBackLayout.setListViewIsTop(listScrolled);
    }

    /**
     * Follows the scroll of the list inside: while it can still scroll up, a TOP drag is left to
     * the list (see setListViewIsTop).
     */
    public void setScrollChild(@Nullable RecyclerView list) {
        if (list == null) return;
        setListViewIsTop(list.canScrollVertically(-1));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                setListViewIsTop(recyclerView.canScrollVertically(-1));
            }
        });
    }

    /* The margins uncover the shadow layer around the content, e.g. a left offset of 100 leaves a 100 px dim strip. */
    public void setMargins(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        LayoutParams params = (LayoutParams) swipeBackLayout.getLayoutParams();
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        swipeBackLayout.setLayoutParams(params);
    }

    public void setOnSwipeBackListener(@Nullable SwipeBackLayout.OnSwipeBackListener listener) {
        swipeBackLayout.setOnSwipeBackListener(listener);
    }
}
