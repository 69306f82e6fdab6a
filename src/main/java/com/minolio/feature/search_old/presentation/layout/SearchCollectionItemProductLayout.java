/*
 * Forces a LinearLayout's height from its width. onMeasure keeps the incoming width spec and
 * replaces the height spec with an EXACTLY spec built from the width, so every child is measured
 * against that fixed height whatever its content.
 */
package com.minolio.feature.search_old.presentation.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.environs.SsgApplication;

import unnamed.DisplayUtils;

public class SearchCollectionItemProductLayout extends LinearLayout {
    public SearchCollectionItemProductLayout(Context context) {
        super(context);
    }

    public SearchCollectionItemProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCollectionItemProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchCollectionItemProductLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // height is fixed to the width plus 28dp
        int size = MeasureSpec.getSize(widthMeasureSpec + DisplayUtils.dpToPx(SsgApplication.getContext(), 28));

        // getSize above drops the mode bits from the sum, so if 28dp converts to 84px, a 360px
        // width gives a height of 360 + 84 = 444px, and EXACTLY makes the parent take that height
        // regardless of its children.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec);
    }
}
