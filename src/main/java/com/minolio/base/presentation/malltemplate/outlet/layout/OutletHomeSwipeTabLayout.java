/*
 * A horizontal, center-scrolling tab strip for the outlet home that starts with a white background
 * and is switched between looks by its mode setters. Both text modes add an edge decoration built
 * from a pair of drawables, left then right, plus an optional spacing decoration. Image mode hands
 * off to the inherited removeItemDecorations.
 */
package com.minolio.base.presentation.malltemplate.outlet.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;

import kr.co.minolio.R;
import unnamed.TabScrollEdgeDecoration;
import unnamed.SpacingItemDecoration;

public class OutletHomeSwipeTabLayout extends CenterScrollableRecyclerView {

    public static final int SWIPE_TAB_LAYOUT_HEIGHT_IN_DP = 57;

    public OutletHomeSwipeTabLayout(Context context) {
        this(context, null);
    }

    public OutletHomeSwipeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutletHomeSwipeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    @Override
    public int getOrientation() {
        return LinearLayoutManager.HORIZONTAL;
    }

    public void setToBlackTextMode() {
        setToBlackTextMode(5);
    }

    /**
     * Each call adds new decorations without removing earlier ones, so switching text modes twice
     * stacks them unless setToImageMode runs in between. A spacing of zero or less adds only the
     * edge decoration; the no-argument form uses 5.
     */
    public void setToBlackTextMode(int spacing) {
        addItemDecoration(new TabScrollEdgeDecoration(
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_bl_tabscroll_l),
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_bl_tabscroll_r)));

        if (spacing > 0)
            addItemDecoration(new SpacingItemDecoration(spacing));
    }

    public void setToTextMode() {
        setToTextMode(5);
    }

    public void setToTextMode(int spacing) {
        // Matches the black text mode except for the drawable pair. In both modes the drawables
        // are loaded through the application context, not the view's own context.
        addItemDecoration(new TabScrollEdgeDecoration(
                SsgApplication.getContext().getResources().getDrawable(R.drawable.str_all_ic_tabscrollback),
                SsgApplication.getContext().getResources().getDrawable(R.drawable.str_all_ic_tabscroll)));

        if (spacing > 0)
            addItemDecoration(new SpacingItemDecoration(spacing));
    }

    public void setToImageMode() {
        removeItemDecorations();
    }

    public void addSwipeScrollListener(RecyclerView.OnScrollListener scrollListener) {
        addOnScrollListener(scrollListener);
    }

    public void setBgColor(int bgColor) {
        setBackgroundColor(bgColor);
    }

    public final void initBackground() {
        setBackgroundColor(Color.WHITE);

    }
}
