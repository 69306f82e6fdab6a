// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: base of the
// makeup layers (foundation, brow...); it holds the product the layer is painted with.
package com.selverel.mfemakeupkit.effects;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupLayer {
    public MFEMakeupProduct product = null;

    public MFEMakeupLayer() {
    }

    public MFEMakeupLayer(MFEMakeupProduct product) {
        this.product = product;
    }

    /** Copies the fields every layer shares into other, the product deep-cloned (null stays null). */
    protected void copyBasePropertiesToOther(MFEMakeupLayer other) {
        other.product = product == null ? null : product.clone();
    }
}
