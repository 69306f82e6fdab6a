/*
 * Config holding an optional StorageMetrics, built through Builder; the shared default instance
 * has none set.
 */
package unnamed;

public final class MetricsConfig {

   public static MetricsConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MetricsConfig.Builder newBuilder() {
      return new MetricsConfig.Builder();
   }

   public StorageMetrics getStorageMetrics() {
      // Substitutes the default StorageMetrics when the field is unset, so callers never get null;
      // the Internal getter exposes the raw, possibly null value.
      StorageMetrics metrics = this.storageMetrics;
      return metrics == null ? StorageMetrics.getDefaultInstance() : metrics;
   }

   @ProtoField(
      tag = 1
   )
   public StorageMetrics getStorageMetricsInternal() {
      return this.storageMetrics;
   }

   /**
    * Built from a fresh Builder, whose storageMetrics starts as null.
    */
   public static final MetricsConfig DEFAULT_INSTANCE = new Builder().build();
   public final StorageMetrics storageMetrics;

   public MetricsConfig(StorageMetrics storageMetrics) {
      this.storageMetrics = storageMetrics;
   }

   public static final class Builder {

      public MetricsConfig build() {
         return new MetricsConfig(this.storageMetrics);
      }

      public MetricsConfig.Builder setStorageMetrics(StorageMetrics storageMetrics) {
         this.storageMetrics = storageMetrics;
         return this;
      }

      public StorageMetrics storageMetrics = null;
   }
}
