/*
 * Supplies a BrandProductsApi for dependency injection by delegating to the shared
 * BrandProductsModule instance. create always hands back the one factory held in InstanceHolder,
 * and get forwards to the static provide method, so both paths return the same module call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for creating BrandProductsDataSource objects.
 */
public final class BrandProductsDataSourceFactory implements Factory<BrandProductsApi> {
   public static BrandProductsDataSourceFactory create() {
      return BrandProductsDataSourceFactory.InstanceHolder.INSTANCE;
   }

   public static BrandProductsApi provideBrandProductsDataSource() {
      // Dagger's check rejects a null result from the module, so get never returns null.
      return Preconditions.checkNotNullFromProvides(BrandProductsModule.INSTANCE.provideBrandProductsDataSource());
   }

   @Override
   public BrandProductsApi get() {
      return provideBrandProductsDataSource();
   }

   public static final class InstanceHolder {
      public static final BrandProductsDataSourceFactory INSTANCE = new BrandProductsDataSourceFactory();
   }
}
