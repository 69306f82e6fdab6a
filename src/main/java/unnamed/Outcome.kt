package unnamed

/**
 * A result with no payload, so a when over it needs no else.
 */
sealed class Outcome {
    data object Success : Outcome()

    data object Fail : Outcome()
}
