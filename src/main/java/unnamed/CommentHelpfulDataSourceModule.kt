package unnamed

/**
 * Each call builds a new comment "helpful" data source.
 */
object CommentHelpfulDataSourceModule {
    fun provideCommentHelpfulDataSource(): CommentHelpfulDataSource = RemoteCommentHelpfulDataSource()
}
