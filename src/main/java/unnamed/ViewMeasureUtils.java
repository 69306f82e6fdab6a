/*
 * Static helpers that read the display height in pixels and measure a view's height for its
 * current width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewMeasureUtils {
    /**
     * 화면 전체 높이를 구한다.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 특정 뷰의 높이를 구한다.
     */
    public static int getHeight(View view) {
        // Fixes the width to the view's current width, which is 0 if the view has not yet been
        // laid out.
        int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams hl = view.getLayoutParams();
        // Only a fixed height above zero is enforced. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative, so those keep the unbounded spec and measure to content. getLayoutParams must
        // not return null here.
        if (hl.height > 0) {
            hMeasureSpec = View.MeasureSpec.makeMeasureSpec(hl.height, View.MeasureSpec.EXACTLY);
        }

        view.measure(wMeasureSpec, hMeasureSpec);
        return view.getMeasuredHeight();
    }

}
