/*
 * Implements ListenerCallback with a holder fixed at construction and a task source that is
 * resolved on completion. setListenerHolder always throws IllegalStateException, so the holder
 * cannot be replaced. complete passes null to trySetResult on the task source.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ListenerHolderTaskCallback implements ListenerCallback {

    public final ListenerHolder holder;
    public final ResultTaskSource taskSource;

    public ListenerHolderTaskCallback(
            ServiceClient serviceClient, ListenerHolder holder, ResultTaskSource taskSource) {
        this.holder = holder;
        this.taskSource = taskSource;
    }

    @Override
    public final ListenerHolder getListenerHolder() {
        return holder;
    }

    @Override
    public final void setListenerHolder(ListenerHolder holder) {
        throw new IllegalStateException();
    }

    @Override
    public final void complete() {
        taskSource.trySetResult(null);
    }
}
