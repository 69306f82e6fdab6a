/*
 * Supplies a TalkVoteDataSource to Dagger straight from CommentListModule, which takes no inputs,
 * so the factory holds no state.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideTalkVoteDataSource}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalkVoteDataSourceFactory implements Factory<TalkVoteDataSource> {
    @Override
    public TalkVoteDataSource get() {
        return provideTalkVoteDataSource();
    }

    public static TalkVoteDataSourceFactory create() {
        // Every create returns the single instance in InstanceHolder, which is built when that
        // class first loads.
        return InstanceHolder.INSTANCE;
    }

    public static TalkVoteDataSource provideTalkVoteDataSource() {
        // Each call asks the module again, and a null result throws here.
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideTalkVoteDataSource());
    }

    private static final class InstanceHolder {
        private static final TalkVoteDataSourceFactory INSTANCE = new TalkVoteDataSourceFactory();
    }
}
