/*
 * Maps a consumed flag onto a sealed state, returning one shared instance for each case.
 */
package unnamed

sealed class CurtainsState {
  object ConsumedState : CurtainsState()

  class UnconsumedState : CurtainsState()

  companion object {
    val unconsumed = UnconsumedState()

    internal fun from(consumed: Boolean): CurtainsState {
      return if (consumed) {
        ConsumedState
      } else {
        unconsumed
      }
    }
  }
}
