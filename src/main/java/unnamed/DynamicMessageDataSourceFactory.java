/*
 * Dagger factory that supplies a DynamicMessageService from DynamicMessageModule.INSTANCE; one
 * shared factory sits in a holder class that is loaded on first use.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicMessageDataSourceFactory implements Factory<DynamicMessageService> {

  public static DynamicMessageDataSourceFactory create() {
    return Holder.instance;
  }

  public static DynamicMessageService provideDynamicMessageDataSource() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(DynamicMessageModule.INSTANCE.provideDynamicMessageDataSource());
  }

  @Override
  public DynamicMessageService get() {
    return provideDynamicMessageDataSource();
  }

  public static final class Holder {
    public static final DynamicMessageDataSourceFactory instance = new DynamicMessageDataSourceFactory();
  }
}
