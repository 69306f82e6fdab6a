/*
 * Builds the talk and comment layers. Each source provider creates one remote data source. The two
 * repository providers create no sources of their own: they take the sources as parameters and
 * wrap them in CommentRepositoryImpl or TalkRepositoryImpl. A caller must therefore build every
 * source first, as the Dagger factories do through their providers.
 */
package unnamed

/**
 * Data sources and repositories of a talk and its comments. Each call builds a new instance;
 * nothing is cached or shared.
 */
object CommentListModule {
    fun provideCommentListDataSource(): TalkCommentListDataSource = RemoteCommentListDataSource()

    fun provideCommentRMKeywordDataSource(): CommentCheckService = CommentRmKeywordDataSource()

    fun provideCommentRegisterDataSource(): CommentRegisterDataSource = RemoteCommentRegisterDataSource()

    fun provideCommentDeleteDataSource(): CommentDeleteApi = CommentDeleteDataSource()

    /**
     * The five parameters are passed on in the order they arrive.
     * CommentRepositoryFactory.provideCommentRepository passes them positionally: list, keyword
     * check, register, delete, helpful.
     */
    fun provideCommentRepository(
        listDataSource: TalkCommentListDataSource,
        rmKeywordDataSource: CommentCheckService,
        registerDataSource: CommentRegisterDataSource,
        deleteDataSource: CommentDeleteApi,
        helpfulDataSource: CommentHelpfulDataSource
    ): CommentRequestApi = CommentRepositoryImpl(
        listDataSource,
        rmKeywordDataSource,
        registerDataSource,
        deleteDataSource,
        helpfulDataSource
    )

    fun provideTalkDetailDataSource(): TalkDetailService = RemoteTalkDetailDataSource()

    fun provideTalkDeleteDataSource(): TalkDeleteApi = RemoteTalkDeleteDataSource()

    fun provideTalkHelpfulDataSource(): TalkHelpfulRequester = RemoteTalkHelpfulDataSource()

    fun provideTalkVoteDataSource(): TalkVoteDataSource = RemoteTalkVoteDataSource()

    /**
     * The talk repository takes its own helpful source, a TalkHelpfulRequester, not the comment
     * one.
     */
    fun provideTalkRepository(
        detailDataSource: TalkDetailService,
        deleteDataSource: TalkDeleteApi,
        helpfulDataSource: TalkHelpfulRequester,
        voteDataSource: TalkVoteDataSource
    ): TalkRepository = TalkRepositoryImpl(detailDataSource, deleteDataSource, helpfulDataSource, voteDataSource)
}
