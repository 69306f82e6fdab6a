package unnamed

/**
 * One-off effects the trip category view model sends to its screen through the intent channel.
 * The screen has no such effect yet, so nothing is sent.
 */
sealed interface CategoryEffect
