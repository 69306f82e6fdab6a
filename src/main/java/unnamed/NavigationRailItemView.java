/*
 * Navigation bar item view that supplies its own margin and layout resources, and adjusts its
 * height when it is measured without a height limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class NavigationRailItemView extends NavigationBarItemView {

    public NavigationRailItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    @DimenRes
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    @LayoutRes
    public int getItemLayoutResId() {
        return MaterialLayoutIds.mtrl_navigation_rail_item;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Mode 0 is MeasureSpec.UNSPECIFIED. The height then becomes the larger of the measured
        // height and the spec's size: a measured 56 with size 80 gives 80, while a measured 96
        // stays 96.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int parentMaxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            int measuredHeight = Math.max(getMeasuredHeight(), parentMaxHeight);
            setMeasuredDimension(getMeasuredWidthAndState(), measuredHeight);
        }
    }

}
