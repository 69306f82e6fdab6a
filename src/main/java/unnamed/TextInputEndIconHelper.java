/*
 * Static helpers for a text field's end icon button: scale-type mapping, tinting, and click and
 * accessibility setup. Tinting resolves a stateful ColorStateList against the merged drawable
 * states of the TextInputLayout and the icon, then applies the single resulting color, so that
 * color stays fixed until the tint is applied again. The listener setters always finish with
 * updateIconInteractivity, so focus, click, long-click and accessibility flags follow the
 * listeners they set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public class TextInputEndIconHelper {

    /**
     * Maps an integer code to a scale type; codes 0 to 3, 5 and 6 each have a case, while 4 and
     * any other value, such as -1 or 7, fall to the default CENTER.
     */
    public static ImageView.ScaleType toScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    /**
     * Applies the tint list and tint mode to the icon. A stateful tint list is resolved against the
     * combined drawable state of the layout and the icon.
     */
    public static void applyIconTint(
            @NonNull TextInputLayout textInputLayout,
            @NonNull CheckableImageButton iconView,
            ColorStateList iconTintList,
            PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Wraps and mutates the drawable so the tint is set on its own state rather than on
            // state shared with other users of the same drawable.
            icon = DrawableCompat.wrap(icon).mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                // A stateful list is collapsed to one color picked for the merged states, falling
                // back to the default color when no state in the list matches.
                int[] drawableState = mergeDrawableStates(textInputLayout, iconView);
                int defaultColor = iconTintList.getDefaultColor();
                int disabledColor = iconTintList.getColorForState(drawableState, defaultColor);
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(disabledColor));
            } else {
                // A non-stateful list, or null, is passed through unchanged.
                DrawableCompat.setTintList(icon, iconTintList);
            }

            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }

        // Wrapping may return a new object, so the button is only given the drawable when it
        // differs from the one it already shows.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static int[] mergeDrawableStates(@NonNull TextInputLayout textInputLayout, @NonNull CheckableImageButton iconView) {
        int[] layoutState = textInputLayout.getDrawableState();
        int[] iconState = iconView.getDrawableState();
        // Concatenates the two state arrays, layout first: layout states [a, b] and icon states
        // [c] give [a, b, c].
        int length = layoutState.length;
        int[] jointState = Arrays.copyOf(layoutState, length + iconState.length);
        System.arraycopy(iconState, 0, jointState, length, iconState.length);
        return jointState;
    }

    /** Update the icon tint using a given ColorStateList. If the list is stateful, update its color. */
    public static void updateIconTint(
            @NonNull TextInputLayout textInputLayout,
            @NonNull CheckableImageButton iconView,
            ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        // Does nothing without a drawable or a tint list; a non-stateful list is also left alone,
        // since its color cannot change with state.
        if (iconView.getDrawable() == null || iconTintList == null) {
            return;
        }
        if (iconTintList.isStateful()) {
            int[] drawableState = mergeDrawableStates(textInputLayout, iconView);
            int defaultColor = iconTintList.getDefaultColor();
            int disabledColor = iconTintList.getColorForState(drawableState, defaultColor);
            icon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(disabledColor));
            iconView.setImageDrawable(icon);
        }
    }

    public static void resetIcon(@NonNull CheckableImageButton iconView) {

    }

    public static void updateIconInteractivity(
            @NonNull CheckableImageButton iconView, @Nullable View.OnLongClickListener onLongClickListener) {
        // Focusable when either listener exists; clickable and pressable only with a click
        // listener; long-clickable only when the passed long-click listener is non-null, judged
        // from the argument rather than from the view.
        boolean hasOnClickListeners = (ViewCompat.hasOnClickListeners(iconView));
        boolean hasOnLongClickListeners = onLongClickListener != null;
        boolean icon = (hasOnClickListeners || hasOnLongClickListeners);
        iconView.setFocusable(icon);
        iconView.setClickable(hasOnClickListeners);
        iconView.setPressable(hasOnClickListeners);
        iconView.setLongClickable(hasOnLongClickListeners);
        // Icons with no listener are hidden from accessibility services.
        ViewCompat.setImportantForAccessibility(
                iconView,
                (!icon) ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /** Sets the icon's minimum width and height to the given size. */
    public static void setIconMinSize(@NonNull CheckableImageButton iconView, @Px int iconSizePx) {
        iconView.setMinimumWidth(iconSizePx);
        iconView.setMinimumHeight(iconSizePx);
    }

    /**
     * Sets the click listener of the icon and updates its interactivity based on the given long
     * click listener.
     */
    public static void setIconClickListeners(
            @NonNull CheckableImageButton iconView,
            @Nullable View.OnClickListener onClickListener,
            @Nullable View.OnLongClickListener onLongClickListener) {
        // The long-click argument only feeds the interactivity update and is not set on the view,
        // so it should match the listener already installed.
        iconView.setOnClickListener(onClickListener);
        updateIconInteractivity(iconView, onLongClickListener);
    }

    /**
     * Sets {@link View.OnLongClickListener} for an icon button while updating its interactivity.
     */
    public static void setIconLongClickListener(
            @NonNull CheckableImageButton iconView, @Nullable View.OnLongClickListener onLongClickListener) {
        iconView.setOnLongClickListener(onLongClickListener);
        updateIconInteractivity(iconView, onLongClickListener);
    }

    public static void setIconScaleType(@NonNull CheckableImageButton iconView, @NonNull ImageView.ScaleType scaleType) {
        iconView.setScaleType(scaleType);
    }
}
