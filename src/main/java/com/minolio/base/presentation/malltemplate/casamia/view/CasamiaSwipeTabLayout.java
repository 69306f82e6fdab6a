/*
 * Horizontal tab strip with a white background, built on CenterScrollableRecyclerView. Every
 * constructor ends in the three-argument one, so the background is set whichever constructor is
 * used.
 */
package com.minolio.base.presentation.malltemplate.casamia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;

public class CasamiaSwipeTabLayout extends CenterScrollableRecyclerView {

    public CasamiaSwipeTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public CasamiaSwipeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasamiaSwipeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    /**
     * Reports horizontal orientation to the CenterScrollableRecyclerView base.
     */
    @Override
    public int getOrientation() {
        return LinearLayoutManager.HORIZONTAL;
    }

    public final void initBackground() {
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Thin wrapper over addOnScrollListener; each call adds another listener rather than replacing
     * one.
     */
    public void addSwipeScrollListener(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }
}
