// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: one shade of a
// makeup product, holding the layer that paints it; applying it adds that layer to a look under the
// product's category.
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupShadeInfo {
    @NonNull public final MFEMakeupLayer makeupLayer;

    public MFEMakeupShadeInfo(@NonNull MFEMakeupLayer makeupLayer) {
        this.makeupLayer = makeupLayer;
    }

    /**
     * Adds this shade's layer to the look under the category. With append the layer joins the
     * layers the category already holds (several shades of one product); else it replaces them.
     */
    public void applyToLook(@NonNull MFEMakeupLook look, @NonNull String category, boolean append) {
        look.putLayer(category, makeupLayer, append);
    }
}
