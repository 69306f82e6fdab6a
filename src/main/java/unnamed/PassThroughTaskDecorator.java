/*
 * Implements DebugLogger's wrap hooks as identity functions: each Runnable or Callable is returned
 * itself, unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PassThroughTaskDecorator implements DebugLogger {
    @Override
    public final Runnable wrap(Runnable runnable) {
        return runnable;
    }

    @Override
    public final <V> Callable<V> wrap(Callable<V> callable) {
        return callable;
    }
}
