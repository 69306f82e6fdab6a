/*
 * Exposes CommentListModule's comment register data source to Dagger. get delegates to the static
 * provide method, which calls the module and rejects a null result with checkNotNullFromProvides.
 * Having no fields, the factory is shared: create hands back the single InstanceHolder instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideCommentRegisterDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentRegisterDataSourceFactory implements Factory<CommentRegisterDataSource> {
    @Override
    public CommentRegisterDataSource get() {
        return provideCommentRegisterDataSource();
    }

    public static CommentRegisterDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommentRegisterDataSource provideCommentRegisterDataSource() {
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideCommentRegisterDataSource());
    }

    /**
     * JVM class initialisation builds INSTANCE on the first create call, once.
     */
    private static final class InstanceHolder {
        private static final CommentRegisterDataSourceFactory INSTANCE = new CommentRegisterDataSourceFactory();
    }
}
