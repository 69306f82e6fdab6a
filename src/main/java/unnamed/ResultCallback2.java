/*
 * Maps a finished Task onto the holder in a fixed order: success first, then cancellation, then
 * failure. A failure caused by an ApiException passes on that exception's own Status. Any other
 * exception, including a null one, becomes RESULT_INTERNAL_ERROR.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.Task;

/** Listener that passes the outcome of a Task on to a ResultHolder. */
public final class ResultCallback2 implements TaskCompleteListener {
  /** The holder for the pending result. */
  public final BaseImplementation.ResultHolder resultHolder;

  public ResultCallback2(BaseImplementation.ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public final void onComplete(Task task) {
    if (task.isSuccessful()) {
      resultHolder.setResult(Status.RESULT_SUCCESS);
      return;
    }
    // Checked only after isSuccessful, so a canceled task reports RESULT_CANCELED and its
    // exception is never read.
    if (task.isCanceled()) {
      resultHolder.setFailedResult(Status.RESULT_CANCELED);
      return;
    }
    Exception ex = task.getException();
    if (ex instanceof ApiException) {
      resultHolder.setFailedResult(((ApiException) ex).getStatus());
    } else {
      resultHolder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
    }
  }
}
