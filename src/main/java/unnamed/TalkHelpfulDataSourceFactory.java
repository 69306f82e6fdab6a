/*
 * Dagger factory whose get and static provide method both return
 * CommentListModule.INSTANCE.provideTalkHelpfulDataSource(), failing with NullPointerException if
 * that returns null; create always returns the single Holder instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalkHelpfulDataSourceFactory implements Factory<TalkHelpfulRequester> {
  @Override
  public TalkHelpfulRequester get() {
    return provideTalkHelpfulDataSource();
  }

  public static TalkHelpfulDataSourceFactory create() {
    return Holder.INSTANCE;
  }

  public static TalkHelpfulRequester provideTalkHelpfulDataSource() {
    return Preconditions.checkNotNullFromProvides(CommentListModule.INSTANCE.provideTalkHelpfulDataSource());
  }

  public static final class Holder {
    public static final TalkHelpfulDataSourceFactory INSTANCE = new TalkHelpfulDataSourceFactory();
  }
}
