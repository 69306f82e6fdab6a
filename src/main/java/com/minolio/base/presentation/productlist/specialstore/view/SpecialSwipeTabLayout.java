/*
 * A horizontal CenterScrollableRecyclerView for special store tabs. Item, selection and list calls
 * are delegated to a SpecialTabAdapter; with any other adapter attached, they return null or -1,
 * or do nothing. getItemCount is the exception and needs an adapter to be attached. The
 * constructor applies the theme before anything else, and setToTextMode reads the resulting
 * lightTheme flag to decide whether to add edge decorations besides the spacing decoration, so the
 * theme must be set before that call.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;

import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.SpaceItemDecoration;
import unnamed.SpecialTabAdapter;
import unnamed.TabItem;
import unnamed.TabScrollEdgeDecoration;

public class SpecialSwipeTabLayout extends CenterScrollableRecyclerView {

    /**
     * Passed to SpaceItemDecoration and also read through getDividerDp by SpecialCtgScrollMenuView's
     * centering math, so the two must use the same value.
     */
    public final int dividerDp = 5;
    public final int initialSelection = -1;

    /**
     * Opaque white by default. applyTheme(true) replaces it with transparent, and setBgColor can
     * replace it with any colour.
     */
    public int backgroundColor = 0xffffffff;
    public boolean lightTheme = false;

    public SpecialSwipeTabLayout(Context context, boolean light) {
        this(context, null, light);
    }

    public SpecialSwipeTabLayout(Context context, @Nullable AttributeSet attrs, boolean light) {
        this(context, attrs, 0, light);
    }

    public SpecialSwipeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean light) {
        super(context, attrs, defStyleAttr);
        applyTheme(light);
    }

    @Override
    public TabItem getItem(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) return ((SpecialTabAdapter) adapter).getItem(position);
        return null;
    }

    /**
     * Unlike the other delegating methods, this has no adapter type check. With no adapter
     * attached, getAdapter returns null and this throws a NullPointerException.
     */
    @Override
    public int getItemCount() { return super.getAdapter().getItemCount(); }

    public int getDividerDp() {
        return dividerDp;
    }

    @Override
    public TabItem getSelectedItem() {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) return ((SpecialTabAdapter) adapter).getSelectedItem();
        return null;
    }

    @Override
    public int getSelectedPosition() {
        RecyclerView.Adapter adapter = super.getAdapter();
        // -1 stands for both "no selection" and "not a SpecialTabAdapter";
        // setSelectedItemByIdWithScroll relies on it to skip scrolling.
        if (adapter instanceof SpecialTabAdapter) return  ((SpecialTabAdapter) adapter).getSelected();
        else return -1;
    }

    @Override
    public int getOrientation() {
        return HORIZONTAL;
    }

    public final void applyTheme(boolean light) {

        // backgroundColor changes only for a light theme. Calling applyTheme(false) after
        // applyTheme(true) keeps the transparent colour.
        lightTheme = light;

        // fully transparent white
        if(lightTheme) {
            backgroundColor = 0x00ffffff;
        }

        setBackgroundColor(backgroundColor);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setBgColor(int bgColor) {
        backgroundColor = bgColor;
        setBackgroundColor(backgroundColor);
    }

    @Override
    public void setItems(ArrayList<ListItem> items) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) ((SpecialTabAdapter) adapter).setItems(items);
    }

    @Override
    public void setSelectedItemById(String id) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) ((SpecialTabAdapter) adapter).setSelectedItemById(id);
    }

    @Override
    public void setSelectedItemByIdWithScroll(String id) {

        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) ((SpecialTabAdapter) adapter).setSelectedItemById(id);
        // Scrolls only when the id matched a tab, that is, when the selected position is not -1.
        if (getSelectedPosition() != -1) smoothScrollToCenter(getSelectedPosition());

    }

    @Override
    public void setSelectedPosition(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) {
            ((SpecialTabAdapter) adapter).setSelectedPosition(position);
        }
    }
    @Override
    public void setSelectedPositionWithScroll(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SpecialTabAdapter) ((SpecialTabAdapter) adapter).setSelectedPosition(position);
        // Unlike the by-id variant, this scrolls to the position even when the adapter is not a
        // SpecialTabAdapter or nothing was selected.
        smoothScrollToCenter(position);
    }

    public void setToImageMode() {
        removeItemDecorations();
    }

    public void setToTextMode() {

        // RecyclerView keeps every added decoration, so calling setToTextMode twice adds the edge
        // and spacing decorations twice. Light themes get no edge drawables.
        if(!lightTheme) addItemDecoration(new TabScrollEdgeDecoration(SsgApplication.getContext().getResources().getDrawable(R.drawable.str_all_ic_tabscrollback), SsgApplication.getContext().getResources().getDrawable(R.drawable.str_all_ic_tabscroll)));

        // The gap is dividerDp, the same 5dp value SpecialCtgScrollMenuView uses to compute its
        // centering offset.
        addItemDecoration(new SpaceItemDecoration(dividerDp));
    }
}
