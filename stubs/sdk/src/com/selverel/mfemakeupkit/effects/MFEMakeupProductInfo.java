// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: a makeup
// product of the product data, named by its UPC, with its category ("lipstick", "brow"...) and shades.
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupProductInfo {
    @NonNull public final String upc;
    @Nullable public final String category;
    @NonNull public final ArrayList<MFEMakeupShadeInfo> shadeInfoList;

    public MFEMakeupProductInfo(@NonNull String upc, @Nullable String category,
                                @NonNull ArrayList<MFEMakeupShadeInfo> shadeInfoList) {
        this.upc = upc;
        this.category = category;
        this.shadeInfoList = shadeInfoList;
    }
}
