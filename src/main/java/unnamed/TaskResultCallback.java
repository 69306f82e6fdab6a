/*
 * Completes a task from a location API response: zzd passes the response status, the stored result
 * and the completion source to TaskUtil, which sets the result or an ApiException; zze does
 * nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzl;

public final class TaskResultCallback extends ResultCallbackBase {

  public final Object result;

  public final TaskSource completionSource;

  public TaskResultCallback(Object result, TaskSource completionSource) {
    this.result = result;
    this.completionSource = completionSource;
  }

  @Override
  public final void zzd(zzl response) {
    TaskUtil.setResultOrApiException(response.getStatus(), result, completionSource);
  }

  @Override
  public final void zze() {}
}
