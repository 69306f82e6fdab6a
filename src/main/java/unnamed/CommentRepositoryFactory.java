/*
 * Builds the comment repository for Dagger from five providers, one per data source. Unlike the
 * no-argument factories, it stores the providers and resolves them only inside get. Each get
 * therefore asks every provider anew and passes the results positionally to
 * CommentListModule.provideCommentRepository. The module's result is then checked for null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Dagger factory for {@link CommentListModule#provideCommentRepository}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentRepositoryFactory implements Factory<CommentRequestApi> {
    /**
     * The providers are kept unresolved, and these fields are read only in get.
     */
    private final Provider<TalkCommentListDataSource> listDataSourceProvider;
    private final Provider<CommentCheckService> rmKeywordDataSourceProvider;
    private final Provider<CommentRegisterDataSource> registerDataSourceProvider;
    private final Provider<CommentDeleteApi> deleteDataSourceProvider;
    private final Provider<CommentHelpfulDataSource> helpfulDataSourceProvider;

    public CommentRepositoryFactory(Provider<TalkCommentListDataSource> listDataSourceProvider, Provider<CommentCheckService> rmKeywordDataSourceProvider, Provider<CommentRegisterDataSource> registerDataSourceProvider, Provider<CommentDeleteApi> deleteDataSourceProvider, Provider<CommentHelpfulDataSource> helpfulDataSourceProvider) {
        this.listDataSourceProvider = listDataSourceProvider;
        this.rmKeywordDataSourceProvider = rmKeywordDataSourceProvider;
        this.registerDataSourceProvider = registerDataSourceProvider;
        this.deleteDataSourceProvider = deleteDataSourceProvider;
        this.helpfulDataSourceProvider = helpfulDataSourceProvider;
    }

    @Override
    public CommentRequestApi get() {
        // Each provider is called exactly once per get, in the module method's parameter order.
        // Whether two repositories share a source depends on what the providers given to create
        // return.
        return provideCommentRepository(listDataSourceProvider.get(), rmKeywordDataSourceProvider.get(), registerDataSourceProvider.get(), deleteDataSourceProvider.get(), helpfulDataSourceProvider.get());
    }

    /**
     * A new factory is built per call, not a shared instance, because each call may bring
     * different providers.
     */
    public static CommentRepositoryFactory create(Provider<TalkCommentListDataSource> listDataSourceProvider, Provider<CommentCheckService> rmKeywordDataSourceProvider, Provider<CommentRegisterDataSource> registerDataSourceProvider, Provider<CommentDeleteApi> deleteDataSourceProvider, Provider<CommentHelpfulDataSource> helpfulDataSourceProvider) {
        return new CommentRepositoryFactory(listDataSourceProvider, rmKeywordDataSourceProvider, registerDataSourceProvider, deleteDataSourceProvider, helpfulDataSourceProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null. Otherwise
     * it returns that value unchanged.
     */
    public static CommentRequestApi provideCommentRepository(TalkCommentListDataSource listDataSource, CommentCheckService rmKeywordDataSource, CommentRegisterDataSource registerDataSource, CommentDeleteApi deleteDataSource, CommentHelpfulDataSource helpfulDataSource) {
        return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideCommentRepository(listDataSource, rmKeywordDataSource, registerDataSource, deleteDataSource, helpfulDataSource));
    }
}
