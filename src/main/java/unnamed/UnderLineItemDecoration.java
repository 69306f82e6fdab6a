package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;

/**
 * A line of the given thickness (in dp, at least one pixel) and color along the bottom of the list,
 * drawn over the items across the list's whole width.
 */
public class UnderLineItemDecoration extends RecyclerView.ItemDecoration {

    private final int lineHeight;
    private final Paint paint = new Paint();

    public UnderLineItemDecoration(int lineHeightDp, @ColorInt int color) {
        this.lineHeight = Math.max(1, Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), lineHeightDp)));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /** The line's color from the next drawing of the list on. */
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int bottom = parent.getHeight();
        c.drawRect(0, bottom - lineHeight, parent.getWidth(), bottom, paint);
    }
}
