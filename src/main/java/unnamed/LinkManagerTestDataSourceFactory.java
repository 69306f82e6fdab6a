/*
 * Supplies WebUrlTaskApi to Dagger: get and the static provide method both call
 * LinkManagerTestProvider and reject a null result. The factory holds no state, so create returns
 * one shared instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link LinkManagerTestProvider#provideLinkManagerTestDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkManagerTestDataSourceFactory implements Factory<WebUrlTaskApi> {
    @Override
    public WebUrlTaskApi get() {
        return provideLinkManagerTestDataSource();
    }

    public static LinkManagerTestDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebUrlTaskApi provideLinkManagerTestDataSource() {
        return Preconditions.checkNotNullFromProvides(LinkManagerTestProvider.INSTANCE.provideLinkManagerTestDataSource());
    }

    /**
     * The holder is initialized on first use of create, so the shared factory is built lazily and
     * only once.
     */
    private static final class InstanceHolder {
        private static final LinkManagerTestDataSourceFactory INSTANCE = new LinkManagerTestDataSourceFactory();
    }
}
