/*
 * Holds capture timings and distinct error messages for Gson serialization, plus bookkeeping
 * fields that stay out of the JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CaptureReport {
  @SerializedName("captureMs")
  public List<Long> captureTimes = new ArrayList<>();

  /**
   * LinkedHashSet keeps first-seen order and drops repeated messages.
   */
  @SerializedName("errorMessages")
  public Set<String> errorMessages = new LinkedHashSet<>();

  /**
   * Transient, so Gson neither writes nor reads it.
   */
  public transient long startTimeMs;

  public transient int sampleCount;
}
