/*
 * Builds a TalkRepository from four data sources (detail, delete, helpful, vote) through
 * CommentListModule's shared INSTANCE. The factory only keeps the providers, and get reads them.
 * The static provideTalkRepository does the module call and the null check, so code that holds the
 * data sources directly can skip the providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideTalkRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalkRepositoryFactory implements Factory<TalkRepository> {
    private final Provider<TalkDetailService> detailDataSourceProvider;
    private final Provider<TalkDeleteApi> deleteDataSourceProvider;
    private final Provider<TalkHelpfulRequester> helpfulDataSourceProvider;
    private final Provider<TalkVoteDataSource> voteDataSourceProvider;

    public TalkRepositoryFactory(Provider<TalkDetailService> detailDataSourceProvider, Provider<TalkDeleteApi> deleteDataSourceProvider, Provider<TalkHelpfulRequester> helpfulDataSourceProvider, Provider<TalkVoteDataSource> voteDataSourceProvider) {
        this.detailDataSourceProvider = detailDataSourceProvider;
        this.deleteDataSourceProvider = deleteDataSourceProvider;
        this.helpfulDataSourceProvider = helpfulDataSourceProvider;
        this.voteDataSourceProvider = voteDataSourceProvider;
    }

    @Override
    public TalkRepository get() {
        // Each call asks all four providers again, in detail, delete, helpful, vote order, and
        // passes what they give at that moment to the module.
        return provideTalkRepository(detailDataSourceProvider.get(), deleteDataSourceProvider.get(), helpfulDataSourceProvider.get(), voteDataSourceProvider.get());
    }

    public static TalkRepositoryFactory create(Provider<TalkDetailService> detailDataSourceProvider, Provider<TalkDeleteApi> deleteDataSourceProvider, Provider<TalkHelpfulRequester> helpfulDataSourceProvider, Provider<TalkVoteDataSource> voteDataSourceProvider) {
        // Unlike the stateless data-source factories, each call makes a new factory bound to the
        // given providers.
        return new TalkRepositoryFactory(detailDataSourceProvider, deleteDataSourceProvider, helpfulDataSourceProvider, voteDataSourceProvider);
    }

    public static TalkRepository provideTalkRepository(TalkDetailService detailDataSource, TalkDeleteApi deleteDataSource, TalkHelpfulRequester helpfulDataSource, TalkVoteDataSource voteDataSource) {
        // A null from the module throws NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideTalkRepository(detailDataSource, deleteDataSource, helpfulDataSource, voteDataSource));
    }
}
