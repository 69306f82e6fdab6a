/*
 * Groups rage-click and dead-click settings, each using its own defaults.
 */
package unnamed

data class InteractionsOptions(
    val rageClick: RageClickOptions = RageClickOptions(),
    val deadClick: DeadClickOptions = DeadClickOptions()
)
