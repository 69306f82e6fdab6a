/*
 * A horizontal, center-scrolling brand tab strip: on construction it paints a white background and
 * adds two item decorations, edge space and inter-item spacing, and its colour setter can later
 * restyle an underline decoration when one sits last in the decoration list.
 */
package com.minolio.base.presentation.malltemplate.outlet.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.common.widget.SpaceFirstLastItemDecoration;

import unnamed.DisplayUtils;
import unnamed.SpacingItemDecoration;
import unnamed.UnderLineItemDecoration;

public class OutletBrandSwipeTabLayout extends CenterScrollableRecyclerView {

    public static final int BRAND_LAYOUT_HEIGHT_IN_DP = 107;

    public OutletBrandSwipeTabLayout(Context context) {
        this(context, null);
    }

    public OutletBrandSwipeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutletBrandSwipeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDecorations();
    }

    /**
     * Overrides the inherited orientation hook so the parent class treats this strip as
     * horizontal.
     */
    @Override
    public int getOrientation() {
        return LinearLayoutManager.HORIZONTAL;
    }

    /**
     * Called from the three-argument constructor, which every other constructor reaches, so each
     * instance starts with these two decorations; calling it again adds another pair.
     */
    public final void initDecorations() {
        setBackgroundColor(Color.WHITE);
        // The edge space is given as 10 dp and converted to pixels with DisplayUtils before use.
        addItemDecoration(new SpaceFirstLastItemDecoration(DisplayUtils.dpToPx(getContext(), 10), true, true));
        addItemDecoration(new SpacingItemDecoration(15));
    }

    public void setUnderLineColor(int color) {
        // Recolours only when the most recently added decoration is an UnderLineItemDecoration,
        // and does nothing otherwise. The constructor always adds two decorations, so the index
        // stays valid unless they are removed.
        if (getItemDecorationAt(getItemDecorationCount() - 1) instanceof UnderLineItemDecoration){
            ((UnderLineItemDecoration)getItemDecorationAt(getItemDecorationCount() -1)).setColor(color);
        }
    }
}
