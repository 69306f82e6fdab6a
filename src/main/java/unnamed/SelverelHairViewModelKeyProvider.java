package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the key-set entry of {@code SelverelHairViewModel}: its presence marks the class as a Hilt view
 * model that the activity's factory may create.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class SelverelHairViewModelKeyProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SelverelHairViewModelKeyProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    private static final class InstanceHolder {
        private static final SelverelHairViewModelKeyProvider INSTANCE = new SelverelHairViewModelKeyProvider();
    }
}
