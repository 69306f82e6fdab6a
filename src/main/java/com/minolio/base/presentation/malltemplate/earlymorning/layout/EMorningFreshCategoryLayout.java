/*
 * Lays out a horizontal, center-scrolling strip of food categories. Every constructor goes through
 * initView, which sets a white background, 13dp padding above and below, an 18dp gap before the
 * first and after the last item, and a spacing decoration between items.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.environs.SsgApplication;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.base.presentation.common.widget.SpaceFirstLastItemDecoration;

import unnamed.DisplayUtils;
import unnamed.SpacingItemDecoration;

/**
 * 새벽 > 신선식품 > 식품 카테고리 레이아웃
 */
public class EMorningFreshCategoryLayout extends CenterScrollableRecyclerView {

    public EMorningFreshCategoryLayout(Context context) {
        this(context, null);
    }

    public EMorningFreshCategoryLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMorningFreshCategoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    public int getOrientation() {
        return LinearLayoutManager.HORIZONTAL;
    }

    /**
     * final because the constructor calls it, so no subclass override can run before that
     * subclass's fields are set.
     */
    public final void initView() {
        setBackgroundColor(Color.WHITE);
        setPadding(0, DisplayUtils.dpToPx(getContext(), 13), 0, DisplayUtils.dpToPx(getContext(), 13));
        // dpToPx uses the application context here and the view context in the padding line above.
        addItemDecoration(new SpaceFirstLastItemDecoration(DisplayUtils.dpToPx(SsgApplication.getContext(), 18), true, true));
        // 6 is passed as is, not through dpToPx as the other sizes are.
        addItemDecoration(new SpacingItemDecoration(6));
    }
}
