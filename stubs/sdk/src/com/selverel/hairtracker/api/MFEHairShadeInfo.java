// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: one shade
// of a hair-colour product as the product data gives it: the look that paints it and its optional
// fields (root recolouring, colour family, display name).
package com.selverel.hairtracker.api;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class MFEHairShadeInfo {
    @NonNull public final HairColoringLook look;
    public boolean enableRootRecoloring = false;
    @NonNull public String family = "";
    @NonNull public String shazamColorFamily = "";
    @NonNull public String placementDisplayName = "";

    public MFEHairShadeInfo(@NonNull HairColoringLook look) {
        this.look = look;
    }
}
