/*
 * ImageView whose height is always 60% of the width its parent offers, with the height fixed as
 * EXACTLY; a 300 px width gives a height of 180.
 */
package view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProfileRatioImageView extends AppCompatImageView {

    public ProfileRatioImageView(Context context) {
        super(context);
    }

    public ProfileRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProfileRatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // defStyleRes is not used and defStyleAttr is passed as 0.
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In UNSPECIFIED mode this size can be 0, which makes the height 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * 0.6);
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
