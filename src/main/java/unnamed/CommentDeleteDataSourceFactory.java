/*
 * Serves the CommentDeleteApi from CommentListModule through Dagger's Factory interface, sharing
 * one stateless factory instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideCommentDeleteDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentDeleteDataSourceFactory implements Factory<CommentDeleteApi> {
    @Override
    public CommentDeleteApi get() {
        return provideCommentDeleteDataSource();
    }

    public static CommentDeleteDataSourceFactory create() {
        // The holder class is initialized on first use, giving one shared instance without
        // locking.
        return InstanceHolder.INSTANCE;
    }

    public static CommentDeleteApi provideCommentDeleteDataSource() {
        // Throws NullPointerException if the module returns null; get adds no caching, so each
        // call reaches the module.
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideCommentDeleteDataSource());
    }

    private static final class InstanceHolder {
        private static final CommentDeleteDataSourceFactory INSTANCE = new CommentDeleteDataSourceFactory();
    }
}
