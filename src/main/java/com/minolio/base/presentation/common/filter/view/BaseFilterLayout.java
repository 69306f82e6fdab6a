package com.minolio.base.presentation.common.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import kr.co.minolio.R;
import unnamed.SearchViewTypeUtil;

/**
 * Base of the filter bars above the product lists (sort spinner, view-type and filter toggles).
 * Each bar inflates its own layout into itself and puts its controls back to their first state
 * in onRefresh.
 */
public abstract class BaseFilterLayout extends FrameLayout {

    /** The view-type button of the bars that have one; the bar finds it in its own layout. */
    public ImageView viewTypeIcon;

    /** The list's view type (SearchViewTypeUtil: 0 list, 1 thumbnail, 2 big). */
    public int viewType;

    public BaseFilterLayout(Context context) {
        super(context);
    }

    public BaseFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the bar's controls back to their first state, as when the list is refreshed. */
    public abstract void onRefresh();

    /**
     * Sets the view type and the icon of the view-type button: a toggle steps to the next view
     * type, else the type follows modularDivType. Any type but 0, 1 and 2 keeps the icon.
     */
    public final void setViewType(boolean isToggle, String modularDivType) {
        int currentViewType = isToggle
                ? SearchViewTypeUtil.getNext(getContext(), viewType)
                : SearchViewTypeUtil.getCurrent(modularDivType);
        switch (currentViewType) {
            case 0 : viewTypeIcon.setImageResource(R.drawable.cmm_all_ic_viewlist); break;
            case 1 : viewTypeIcon.setImageResource(R.drawable.cmm_all_ic_viewthum); break;
            case 2 : viewTypeIcon.setImageResource(R.drawable.cmm_all_ic_viewbig); break;
        }
        viewType = currentViewType;
    }
}
