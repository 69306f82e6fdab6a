/*
 * Dagger factory for UnreadMessageCountApi: get and the static provide method both fetch the value
 * from RepositoryModule.INSTANCE and reject null before returning it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnreadMessageCountProviderFactory implements Factory<UnreadMessageCountApi> {
  /**
   * The holder class puts off creating the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final UnreadMessageCountProviderFactory INSTANCE = new UnreadMessageCountProviderFactory();
  }

  public static UnreadMessageCountProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadMessageCountApi provideUnreadMessageCountDataSource() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUnreadMessageCountDataSource());
  }

  @Override
  public UnreadMessageCountApi get() {
    return provideUnreadMessageCountDataSource();
  }
}
