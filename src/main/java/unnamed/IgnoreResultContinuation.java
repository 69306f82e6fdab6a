/*
 * A single shared continuation that accepts any finished task and returns null, so the task's
 * result is discarded.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;

public final class IgnoreResultContinuation
    implements TaskContinuation
{

    public static final IgnoreResultContinuation INSTANCE = new IgnoreResultContinuation();

    @Override
    public final Object then(Task task)
    {
        Api.ClientKey clientKey = ServiceApi.CLIENT_KEY;
        return null;
    }

}
