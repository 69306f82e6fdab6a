// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: a
// hair-colour product of the product data, named by brand, category and UPC, with its shades.
package com.selverel.hairtracker.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class MFEHairProductInfo {
    @NonNull public final String brand;
    @NonNull public final String category;
    @NonNull public final String upc;
    @NonNull public final ArrayList<MFEHairShadeInfo> shadeInfoList;

    public MFEHairProductInfo(@NonNull String brand, @NonNull String category, @NonNull String upc,
                              @NonNull ArrayList<MFEHairShadeInfo> shadeInfoList) {
        this.brand = brand;
        this.category = category;
        this.upc = upc;
        this.shadeInfoList = shadeInfoList;
    }
}
