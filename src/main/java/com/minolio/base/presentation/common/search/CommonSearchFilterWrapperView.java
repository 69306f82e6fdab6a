/*
 * Holds a search filter bar view holder and an integer sticky type, and treats a sticky type of 0
 * as a signal to show only the holder's detail filter.
 */
package com.minolio.base.presentation.common.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SearchFilterBarViewHolder;

/**
 * Plain View that only carries a SearchFilterBarViewHolder and a sticky type. It adds no drawing
 * of its own.
 */
public class CommonSearchFilterWrapperView extends View {

	public SearchFilterBarViewHolder commonSearchFilterViewHolder;
	public int stickyType;

	public CommonSearchFilterWrapperView(Context context) {
		super(context);
	}
	public CommonSearchFilterWrapperView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CommonSearchFilterWrapperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCommonSearchFilterViewHolder(SearchFilterBarViewHolder commonSearchFilterViewHolder) {
		this.commonSearchFilterViewHolder = commonSearchFilterViewHolder;
	}

	public SearchFilterBarViewHolder getCommonSearchFilterViewHolder() {
		return commonSearchFilterViewHolder;
	}
	
	/**
	 * The holder must be set before setStickyType(0). A 0 set while the holder is null is only
	 * stored, and setting the holder later does not apply it.
	 */
	public void setStickyType(int stickyType) {
		this.stickyType = stickyType;
		// stickyType이 0이면 detail filter만 show
		if(commonSearchFilterViewHolder != null && stickyType == 0) {
			commonSearchFilterViewHolder.setOnlyVisibleDetailFilter();
		}
	}
	public int getStickyType() {
		return stickyType;
	}
}
