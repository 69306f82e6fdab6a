package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable as the background of a list's rows: one piece spanning from the top of the
 * first row on screen to the bottom of the last, over the list's width. With includeHeader false
 * the list's header row (when the adapter has one) stays outside it.
 */
public class DrawableItemDecoration extends RecyclerView.ItemDecoration {
    @DrawableRes
    private final int drawableRes;
    private final boolean includeHeader;
    private Drawable drawable;

    public DrawableItemDecoration(@DrawableRes int drawableRes, boolean includeHeader) {
        this.drawableRes = drawableRes;
        this.includeHeader = includeHeader;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(parent.getContext(), drawableRes);
            if (drawable == null) return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean skipHeader = !includeHeader && adapter instanceof ListModel && ((ListModel) adapter).hasHeader();
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skipHeader && parent.getChildAdapterPosition(child) == 0) continue;
            top = Math.min(top, child.getTop() + Math.round(child.getTranslationY()));
            bottom = Math.max(bottom, child.getBottom() + Math.round(child.getTranslationY()));
        }
        if (top >= bottom) return;
        drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        drawable.draw(canvas);
    }
}
