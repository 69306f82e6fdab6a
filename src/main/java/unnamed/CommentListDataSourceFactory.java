/*
 * Dagger factory for the comment list data source, shared as one instance through the holder
 * class. Each get or static provide call asks CommentListModule again and fails with a
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListDataSourceFactory implements Factory<TalkCommentListDataSource> {
  @Override
  public TalkCommentListDataSource get() {
    return provideCommentListDataSource();
  }

  public static CommentListDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TalkCommentListDataSource provideCommentListDataSource() {
    return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideCommentListDataSource());
  }

  public static final class InstanceHolder {
    public static final CommentListDataSourceFactory INSTANCE = new CommentListDataSourceFactory();
  }
}
