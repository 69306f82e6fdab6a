/*
 * Horizontal tab strip with a light grey background, styled by stacking item decorations: edge
 * images for the text modes, optional spacing, or an underline. Each mode method adds decorations
 * without removing earlier ones, so calling two modes leaves both sets in place, while
 * setToImageMode clears them all. Drawables come from the application context's resources, not
 * from this view's context.
 */
package com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;

import unnamed.SpaceItemDecoration;
import unnamed.UnderLineItemDecoration;
import kr.co.minolio.R;
import unnamed.TabScrollEdgeDecoration;

public class CommonSwipeTabLayout extends CenterScrollableRecyclerView {
    public static final int SWIPE_TAB_LAYOUT_HEIGHT_IN_DP = 55;

    public CommonSwipeTabLayout(Context context) {
        this(context, null);
    }

    public CommonSwipeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSwipeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This private initView runs after the superclass constructor has already installed the
        // horizontal layout manager, so it only sets the background.
        initView();
    }

    private void initView() {
        int backgroundColor = 0xfff5f5f5;
        setBackgroundColor(backgroundColor);
    }

    public void addSwipeScrollListener(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    @Override
    public int getOrientation() {
        // Fixed to horizontal, so the layout manager built during superclass construction and the
        // centring scroll both work along x.
        return LinearLayoutManager.HORIZONTAL;
    }

    public void setBgColor(int bgColor) {
        setBackgroundColor(bgColor);
    }

    /**
     * The no-argument mode variants use a spacing of 5; for example, setToTextMode() adds an edge
     * decoration and a SpaceItemDecoration(5), two decorations in all.
     */
    public void setToBlackTextMode() {
        setToBlackTextMode(5);
    }

    public void setToImageMode() {
        // Removes every decoration, including those added by the mode and underline methods.
        removeItemDecorations();
    }

    public void setToTextMode() {
        setToTextMode(5);
    }

    public void setToWhiteTextMode() {
        setToWhiteTextMode(5);
    }

    /**
     * Adds only the edge images, with no spacing decoration.
     */
    public void setTripMode(){
        addItemDecoration(new TabScrollEdgeDecoration(
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_ic_tabscrollrear_tr),
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_ic_tabscrollback_tr)
        ));
    }

    public void setUnderLineColor(int color) {
        addItemDecoration(new UnderLineItemDecoration(1, color));
    }


    /**
     * A tabSpace of zero or less adds only the edge decoration.
     */
    public void setToBlackTextMode(int tabSpace) {
        //set tab highlight image
        addItemDecoration(new TabScrollEdgeDecoration(
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_bl_tabscroll_l),
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_bl_tabscroll_r)
        ));

        //set tab space
        if (tabSpace > 0) {
            addItemDecoration(new SpaceItemDecoration(tabSpace));
        }
    }

    public void setToTextMode(int tabSpace) {
        //set tab highlight image
        addItemDecoration(new TabScrollEdgeDecoration(
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_ic_tabscrollback),
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_ic_tabscroll)
        ));

        //set tab space
        if (tabSpace > 0) {
            addItemDecoration(new SpaceItemDecoration(tabSpace));
        }
    }

    public void setToWhiteTextMode(int tabSpace) {
        //set tab highlight image
        addItemDecoration(new TabScrollEdgeDecoration(
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_ic_tabscrollback_w),
                SsgApplication.getContext().getResources().getDrawable(R.drawable.cmm_all_ic_tabscroll_w)
        ));

        //set tab space
        if (tabSpace > 0) {
            addItemDecoration(new SpaceItemDecoration(tabSpace));
        }
    }
}
