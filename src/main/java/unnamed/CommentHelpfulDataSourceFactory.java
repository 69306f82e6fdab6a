/*
 * Dagger factory that produces a CommentHelpfulDataSource by calling the module's provider method
 * on every get(). create() hands out one shared factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentHelpfulDataSourceFactory implements Factory<CommentHelpfulDataSource> {
    @Override
    public CommentHelpfulDataSource get() {
        return provideCommentHelpfulDataSource();
    }

    /**
     * The factory holds no fields, so one shared instance serves every caller.
     */
    public static CommentHelpfulDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommentHelpfulDataSource provideCommentHelpfulDataSource() {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(CommentHelpfulDataSourceModule.INSTANCE.provideCommentHelpfulDataSource());
    }

    /**
     * Holder-class idiom: INSTANCE is built when the holder class is first loaded, which is the
     * first create() call.
     */
    public static final class InstanceHolder {
        public static final CommentHelpfulDataSourceFactory INSTANCE = new CommentHelpfulDataSourceFactory();
    }
}
