// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: the eyebrow
// layer; brows are recoloured rather than painted with a product, so the layer carries the colouring
// parameters (RGB 0..255) of its shade.
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class BrowLayer extends MFEMakeupLayer {

    public static class ColoringParams {
        public float colorR = 0f;
        public float colorG = 0f;
        public float colorB = 0f;
    }

    @NonNull public ColoringParams coloringParams = new ColoringParams();

    public BrowLayer() {
        super();
    }
}
