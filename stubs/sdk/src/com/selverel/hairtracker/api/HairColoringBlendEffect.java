// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: the blend
// effect of a hair look, picked by its index 0..9 from the product data ("effect"); 0 is the full
// colouring that a new look starts with.
package com.selverel.hairtracker.api;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public final class HairColoringBlendEffect {
    private static final int EFFECT_COUNT = 10;
    private static final HairColoringBlendEffect[] EFFECTS = new HairColoringBlendEffect[EFFECT_COUNT];

    static {
        for (int i = 0; i < EFFECT_COUNT; i++) {
            EFFECTS[i] = new HairColoringBlendEffect(i);
        }
    }

    @NonNull public static final HairColoringBlendEffect full = EFFECTS[0];

    public final int index;

    private HairColoringBlendEffect(int index) {
        this.index = index;
    }

    /** The effect of the given index, clamped to 0..9. */
    @NonNull
    public static HairColoringBlendEffect getEffect(int index) {
        return EFFECTS[Math.max(0, Math.min(EFFECT_COUNT - 1, index))];
    }
}
