/*
 * Builds the more button placed after the filter chips, choosing between an option layout and a
 * regular layout, and keeps the drop-down image from it. Its reported selected state and its size
 * both come from that image rather than from the outer view.
 */
package com.minolio.feature.legacy.presentation.flow.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kr.co.minolio.R;

public class SearchFilterMoreView extends RelativeLayout {
    public ImageView dropDownImage;

    /**
     * Both layouts must contain R.id.img_drop_down, because findViewById looks it up after
     * inflating either one.
     */
    public SearchFilterMoreView( Context context, boolean isOptionFilter ) {
        super(context);
        int layoutId;
        if (isOptionFilter) {
            layoutId = R.layout.view_search_result_option_filter_extends_more;
        } else {
            layoutId = R.layout.view_search_result_filter_extends_more;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, this, true);
        dropDownImage = view.findViewById(R.id.img_drop_down);
    }


    /**
     * Same as the two-argument constructor with isOptionFilter set to false.
     */
    public SearchFilterMoreView( Context context ) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_result_filter_extends_more, this, true);
        dropDownImage = view.findViewById(R.id.img_drop_down);
    }

    /**
     * Reads the drop-down image's selected state rather than this view's own.
     */
    @Override
    public boolean isSelected() {
        return dropDownImage.isSelected();
    }


    public void setOptionMoreHeight( int height ) {
        // The cast requires the image's parent to be a FrameLayout in whichever layout was
        // inflated; otherwise it throws ClassCastException. Width and height get the same value,
        // so the image stays square.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dropDownImage.getLayoutParams();
        lp.width = height;
        lp.height = height;

        dropDownImage.setLayoutParams(lp);
    }
}
