/*
 * Shared stateless task continuation: then ignores the task's result and outcome and always
 * returns null, so one instance serves every caller.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;

public final class NullTaskCompleteListener implements TaskContinuation {
    public static final NullTaskCompleteListener instance = new NullTaskCompleteListener();

    @Override // TaskContinuation
    public final Object then(Task task) {
        Api.ClientKey clientKey = ClientKeys.clientKey;
        return null;
    }
}
