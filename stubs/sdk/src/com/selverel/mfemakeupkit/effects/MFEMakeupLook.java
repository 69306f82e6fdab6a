// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: a makeup look
// is the set of makeup layers the engine renders; the app builds one per product shade and hands it on.
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupLook {
    /** Layers by category, in the order they were applied. */
    private final LinkedHashMap<String, ArrayList<MFEMakeupLayer>> layers = new LinkedHashMap<>();

    public MFEMakeupLook() {
    }

    void putLayer(@NonNull String category, @NonNull MFEMakeupLayer layer, boolean append) {
        ArrayList<MFEMakeupLayer> list = layers.get(category);
        if (list == null) {
            list = new ArrayList<>();
            layers.put(category, list);
        } else if (!append) {
            list.clear();
        }
        list.add(layer);
    }
}
