package unnamed;

import androidx.annotation.NonNull;

public abstract class AppUpdateOptions {

  /**
   * The type is passed through as given, and nothing here checks its value.
   */
  public abstract int appUpdateType();

  /** Whether asset packs may be deleted; false unless set otherwise on the builder. */
  public abstract boolean allowAssetPackDeletion();

  /** Returns a new {@link Builder}. */
  @NonNull
  public static Builder newBuilder(int appUpdateType) {
    AppUpdateOptionsBuilder builder = new AppUpdateOptionsBuilder();
    builder.setAppUpdateType(appUpdateType);
    // Deletion defaults to false, so callers need to set only the update type.
    builder.setAllowAssetPackDeletion(false);
    return builder;
  }

  /** Returns default {@link AppUpdateOptions} for the given update type. */
  @NonNull
  public static AppUpdateOptions defaultOptions(int appUpdateType) {
    // Same as newBuilder(appUpdateType).build(), with asset pack deletion disallowed.
    return newBuilder(appUpdateType).build();
  }

  /** A builder class for {@link AppUpdateOptions}. */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setAppUpdateType(int appUpdateType);

    @NonNull
    public abstract Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion);

    @NonNull
    public abstract AppUpdateOptions build();
  }
}
