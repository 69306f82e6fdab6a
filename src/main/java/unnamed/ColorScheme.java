/*
 * Holds four @ColorInt values fixed at construction and exposes each through a getter; nothing is
 * validated, so any int is accepted.
 */
package unnamed;

import androidx.annotation.ColorInt;

public final class ColorScheme {
    @ColorInt
    public final int accent;
    @ColorInt
    public final int onAccent;
    @ColorInt
    public final int accentContainer;
    @ColorInt
    public final int onAccentContainer;

    /**
     * Parameter order is accent, onAccent, accentContainer, onAccentContainer; all four are plain
     * ints, so swapped arguments compile without error.
     */
    public ColorScheme(@ColorInt int accent, @ColorInt int onAccent, @ColorInt int accentContainer, @ColorInt int onAccentContainer) {
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentContainer = accentContainer;
        this.onAccentContainer = onAccentContainer;
    }

    @ColorInt
    public int getAccent() {
        return this.accent;
    }

    @ColorInt
    public int getAccentContainer() {
        return this.accentContainer;
    }

    @ColorInt
    public int getOnAccent() {
        return this.onAccent;
    }

    @ColorInt
    public int getOnAccentContainer() {
        return this.onAccentContainer;
    }
}
