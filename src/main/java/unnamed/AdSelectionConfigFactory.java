package unnamed;

import android.adservices.adselection.AdSelectionConfig;

/** Factory for AdSelectionConfig.Builder instances. */
public final class AdSelectionConfigFactory {

    /** Creates a new AdSelectionConfig.Builder. */
    public static AdSelectionConfig.Builder newBuilder() {
        // Returns a new builder on every call; nothing is shared.
        return new AdSelectionConfig.Builder();
    }
}
