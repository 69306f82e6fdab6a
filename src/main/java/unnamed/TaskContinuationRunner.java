package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationRunner implements Runnable {
   public final TaskContinuation continuation;
   public final Task task;

   public TaskContinuationRunner(TaskContinuation continuation, Task task) {
      this.continuation = continuation;
      this.task = task;
   }

   @Override
   public final void run() {
      Task next;
      try {
         next = (Task) TaskContinuation.getListener(this.continuation).then(this.task);
      } catch (WrappedTaskException wrapped) {
         // A wrapped exception is unwrapped when its cause is an Exception, so the original error
         // is reported; otherwise the wrapper itself is set.
         if (wrapped.getCause() instanceof Exception) {
            TaskContinuation.getContinuation(this.continuation).setException((Exception) wrapped.getCause());
         } else {
            TaskContinuation.getContinuation(this.continuation).setException(wrapped);
         }

         return;
      } catch (Exception e) {
         TaskContinuation.getContinuation(TaskContinuationRunner.this.continuation).setException(e);
         return;
      }

      // A null result from the listener is reported to the continuation as a failure.
      if (next == null) {
         this.continuation.onFailure(new NullPointerException("Continuation returned null"));
      } else {
         TaskContinuation listener = this.continuation;
         Executor executor = MainExecutors.EXECUTOR;
         next.addOnSuccessListener(executor, listener);
         next.addOnFailureListener(executor, this.continuation);
         next.addOnCanceledListener(executor, this.continuation);
      }
   }
}
