package com.minolio.base.presentation.common.filter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kr.co.minolio.R;

/**
 * Drop-down spinner of the filter bars and shop-info headers. It can draw a down arrow at its right
 * edge (setDrawableRightLightGray) and cap the height of its drop-down list (setMaxHeight).
 */
public class DynamicSpinner extends AppCompatSpinner {

    /** No cap: the drop-down list takes the height of its rows. */
    private static final int NO_MAX_HEIGHT = -1;

    private Drawable rightArrow;
    private int maxHeight = NO_MAX_HEIGHT;

    public DynamicSpinner(Context context) {
        super(context);
    }

    public DynamicSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the down arrow at the right edge, light gray when lightGray is true and dark gray
     * otherwise; the text keeps clear of it through the right padding.
     */
    public void setDrawableRightLightGray(boolean lightGray) {
        Drawable arrow = ContextCompat.getDrawable(getContext(), R.drawable.svg_chevron_down_small);
        if (arrow == null) {
            return;
        }
        arrow = DrawableCompat.wrap(arrow.mutate());
        DrawableCompat.setTint(arrow, ContextCompat.getColor(getContext(), lightGray ? R.color.gray400 : R.color.gray800));
        rightArrow = arrow;
        setPadding(getPaddingLeft(), getPaddingTop(), Math.max(getPaddingRight(), arrow.getIntrinsicWidth()), getPaddingBottom());
        invalidate();
    }

    /** Caps the drop-down list at maxHeight pixels; a longer list scrolls. */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean performClick() {
        applyMaxHeight();
        return super.performClick();
    }

    /**
     * The drop-down popup is private to AppCompatSpinner, so its height is set by reflection; when
     * that fails the list keeps its natural height.
     */
    private void applyMaxHeight() {
        if (maxHeight == NO_MAX_HEIGHT) {
            return;
        }
        try {
            java.lang.reflect.Field popupField = AppCompatSpinner.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            Object popup = popupField.get(this);
            if (popup instanceof ListPopupWindow) {
                ((ListPopupWindow) popup).setHeight(maxHeight);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rightArrow == null) {
            return;
        }
        int width = rightArrow.getIntrinsicWidth();
        int height = rightArrow.getIntrinsicHeight();
        int right = getWidth();
        int top = (getHeight() - height) / 2;
        rightArrow.setBounds(right - width, top, right, top + height);
        rightArrow.draw(canvas);
    }
}
