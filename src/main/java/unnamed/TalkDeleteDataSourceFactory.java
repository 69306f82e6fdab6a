/*
 * Supplies the TalkDeleteApi from CommentListModule's shared INSTANCE. get delegates to the static
 * provideTalkDeleteDataSource, whose checkNotNullFromProvides turns a null module result into a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideTalkDeleteDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalkDeleteDataSourceFactory implements Factory<TalkDeleteApi> {
    @Override
    public TalkDeleteApi get() {
        return provideTalkDeleteDataSource();
    }

    public static TalkDeleteDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TalkDeleteApi provideTalkDeleteDataSource() {
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideTalkDeleteDataSource());
    }

    /**
     * The factory holds no state, so one instance is kept here and is created on the first call to
     * create.
     */
    private static final class InstanceHolder {
        private static final TalkDeleteDataSourceFactory INSTANCE = new TalkDeleteDataSourceFactory();
    }
}
