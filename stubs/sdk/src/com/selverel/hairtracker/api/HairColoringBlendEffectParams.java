// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: the
// offsets (-1..1) of the blend effect's gradient at the top and bottom of the hair.
package com.selverel.hairtracker.api;

@SuppressWarnings("WeakerAccess")
public class HairColoringBlendEffectParams {
    public float blendGradientOffsetTop = 0f;
    public float blendGradientOffsetBottom = 0f;
}
