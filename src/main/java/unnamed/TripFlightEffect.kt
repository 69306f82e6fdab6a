package unnamed

/**
 * One-off effects the trip flight view model sends to its screen through the intent channel.
 * The screen has no such effect yet, so nothing is sent.
 */
sealed interface TripFlightEffect
