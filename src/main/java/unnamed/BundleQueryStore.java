package unnamed;

import androidx.annotation.Nullable;

/**
 * Defines methods to save and read {@link NamedQuery}s and {@link BundleInfo}s.
 */
public interface BundleQueryStore {
  /**
   * Saves the given {@link NamedQuery}.
   *
   * @param namedQuery the query to save.
   */
  void saveNamedQuery(NamedQuery namedQuery);

  /** Saves the given {@link BundleInfo}. */
  void saveBundleMetadata(BundleInfo bundleInfo);

  /** Returns the {@link NamedQuery} for given query name. */
  @Nullable
  NamedQuery getNamedQuery(String name);

  /** Returns the {@link BundleInfo} for given bundleId. */
  @Nullable
  BundleInfo getBundleMetadata(String bundleId);
}
