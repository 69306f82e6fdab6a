/*
 * Declares asynchronous operations on an installation identity: deleting it, reading its id and
 * token, and registering listeners.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {
   @NonNull
   Task<Void> delete();

   @NonNull
   Task<String> getId();

   @NonNull
   Task<AuthToken> getToken(boolean forceRefresh);

   ListenerRegistration registerFidListener(@NonNull FidListener listener);
}
