/*
 * Immutable holder for a single byte size. It is built through a mutable Builder that starts at
 * 104857600 bytes (100 × 1024 × 1024, 100 MiB) and copies its current value into a new instance on
 * build. Equality, hash and string form all depend on that one size.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Settings for the persistent cache. */
public final class PersistentCacheSettings implements CacheConfig {
  public final long sizeBytes;

  public static class Builder {
    public long sizeBytes = 104857600L;

    public Builder() {
    }

    @NonNull
    public PersistentCacheSettings build() {
      return new PersistentCacheSettings(sizeBytes);
    }

    @NonNull
    public Builder setSizeBytes(long sizeBytes) {
      this.sizeBytes = sizeBytes;
      return this;
    }
  }

  /** Creates a builder for {@link PersistentCacheSettings}. */
  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public long getSizeBytes() {
    return sizeBytes;
  }

  @Override public int hashCode() {
    // Folds the high 32 bits into the low ones before truncating; for example, sizeBytes
    // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
    return (int) (sizeBytes ^ (sizeBytes >>> 32));
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || PersistentCacheSettings.class != obj.getClass()) {
      return false;
    }

    PersistentCacheSettings other = (PersistentCacheSettings) obj;
    return sizeBytes == other.sizeBytes;
  }

  @Override
  public String toString() {
    return "PersistentCacheSettings{" + "sizeBytes=" + sizeBytes + "}";
  }

  public PersistentCacheSettings(long sizeBytes) {
    this.sizeBytes = sizeBytes;
  }
}
