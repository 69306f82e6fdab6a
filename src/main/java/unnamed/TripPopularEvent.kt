package unnamed

/**
 * One-off events the trip popular view model sends to its screen through the intent channel.
 * The screen has no such event yet, so nothing is sent.
 */
sealed interface TripPopularEvent
