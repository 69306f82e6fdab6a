package unnamed;

public final class CommentListDataSourceFactory implements ky5<TalkCommentTask> {
  @Override
  public TalkCommentTask get() {
    return provideCommentListDataSource();
  }

  public static CommentListDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TalkCommentTask provideCommentListDataSource() {
    return cjd.checkNotNullFromProvides(CommentListModule.INSTANCE.provideCommentListDataSource());
  }

  /**
   * INSTANCE is created when create() first loads this holder, and the JVM initializes the class
   * only once.
   */
  public static final class InstanceHolder {
    public static final CommentListDataSourceFactory INSTANCE = new CommentListDataSourceFactory();
  }
}
