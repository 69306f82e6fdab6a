/*
 * Supplies the TalkDetailService from CommentListModule's shared INSTANCE. get and the static
 * provideTalkDetailDataSource make the same module call, and a null from the module throws
 * NullPointerException in checkNotNullFromProvides instead of reaching the injected class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideTalkDetailDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalkDetailDataSourceFactory implements Factory<TalkDetailService> {
    @Override
    public TalkDetailService get() {
        return provideTalkDetailDataSource();
    }

    public static TalkDetailDataSourceFactory create() {
        // Every call returns the one stateless instance from the holder.
        return InstanceHolder.INSTANCE;
    }

    public static TalkDetailService provideTalkDetailDataSource() {
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideTalkDetailDataSource());
    }

    private static final class InstanceHolder {
        private static final TalkDetailDataSourceFactory INSTANCE = new TalkDetailDataSourceFactory();
    }
}
