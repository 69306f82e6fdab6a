/*
 * Dagger factory for a SkipUrlTaskSource. It gets the source from WebLayoutTestModule's provider
 * method and fails if that provider returns null. All callers of create share one stateless
 * factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkManagerSkipUrlsFactory implements Factory<SkipUrlTaskSource> {
  public static LinkManagerSkipUrlsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkipUrlTaskSource provideLinkManagerSkipUrlsDataSource() {
    return Preconditions.checkNotNullFromProvides(WebLayoutTestModule.INSTANCE.provideLinkManagerSkipUrlsDataSource());
  }

  @Override
  public SkipUrlTaskSource get() {
    return provideLinkManagerSkipUrlsDataSource();
  }

  /**
   * The nested holder class creates the singleton only when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final LinkManagerSkipUrlsFactory INSTANCE = new LinkManagerSkipUrlsFactory();
  }
}
