package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Interface for classes that keep track of client metrics. */
public interface ClientMetricsStore {

  /** Loads the client metrics. */
  ClientMetrics loadClientMetrics();

  /** Resets the client metrics. */
  void resetClientMetrics();

  /** Records a log event dropped. */
  void recordLogEventDropped(long numDropped, LogEventDropped.Reason reason,
      String logSource);
}
