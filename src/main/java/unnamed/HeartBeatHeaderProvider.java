/*
 * Contract that returns a String header value asynchronously through a Google Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface HeartBeatHeaderProvider {

  Task<String> getHeartBeatsHeader();
}
