/*
 * Exposes CommentListModule's keyword-check data source to Dagger. Both get and the static provide
 * method call the module, and checkNotNullFromProvides throws if the module returns null. The
 * factory keeps no state, so create always returns the one instance held by InstanceHolder.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideCommentRMKeywordDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentRMKeywordDataSourceFactory implements Factory<CommentCheckService> {
    @Override
    public CommentCheckService get() {
        return provideCommentRMKeywordDataSource();
    }

    public static CommentRMKeywordDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommentCheckService provideCommentRMKeywordDataSource() {
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideCommentRMKeywordDataSource());
    }

    /**
     * This class is initialised only when create first reads INSTANCE, so the JVM builds the
     * instance lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final CommentRMKeywordDataSourceFactory INSTANCE = new CommentRMKeywordDataSourceFactory();
    }
}
