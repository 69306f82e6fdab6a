package unnamed;

/** Builds the application's component once, when it is first asked for. */
public interface ComponentSupplier extends dagger.hilt.android.internal.managers.ComponentSupplier {
}
