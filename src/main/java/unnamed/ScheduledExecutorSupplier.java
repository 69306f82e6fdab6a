/*
 * Shared producer whose invoke creates a new single-thread scheduled executor each time it is
 * called. Callers therefore never share an executor through this object, and each gets a separate
 * worker thread.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class ScheduledExecutorSupplier extends RenderableLambda implements Producer {
   public static final ScheduledExecutorSupplier INSTANCE = new ScheduledExecutorSupplier();

   public ScheduledExecutorSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Executors.newSingleThreadScheduledExecutor();
   }
}
