package unnamed

/**
 * Success or Fail of a request, with no payload. A view model's network state may also hold a [NetworkLoadState], so a
 * when over it needs an else or an `is NetworkLoadState` branch.
 */
sealed class Outcome {
    data object Success : Outcome()

    data object Fail : Outcome()
}
