// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: the product a
// makeup layer is painted with; it carries the product's swatch colour (ARGB).
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupProduct implements Cloneable {
    public int color;

    public MFEMakeupProduct() {
    }

    public MFEMakeupProduct(int color) {
        this.color = color;
    }

    @Override
    @NonNull
    public MFEMakeupProduct clone() {
        return new MFEMakeupProduct(color);
    }
}
