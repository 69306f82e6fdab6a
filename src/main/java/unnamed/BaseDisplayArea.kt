/*
 * Abstract base for display areas that are both runnable and serializable.
 */
package unnamed

import java.io.Serializable

abstract class BaseDisplayArea : Runnable, Serializable {
  /**
   * Area codes; only the top-level code may be null.
   */
  abstract  val tareaCd: String?
  abstract  val tareaDtlCd: String
  abstract  val isAdvertise: Boolean
}
