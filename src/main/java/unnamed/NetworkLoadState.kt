package unnamed

/**
 * Load state of a paged list or a screen, as its view model posts it to the fragment.
 *
 * The paged states carry the page index they belong to: Start when a page request begins,
 * Success or Error when it answers, Finish when it is over either way. The screen states carry
 * nothing: Loading while a request runs, Loaded or Done once the data is in, Idle when there was
 * nothing to load.
 *
 * It extends [Outcome] so that view models whose network state is typed as Outcome can post
 * these states too.
 */
sealed class NetworkLoadState : Outcome() {
    data class Start(val page: Int) : NetworkLoadState()

    data class Success(val page: Int) : NetworkLoadState()

    data class Error(val page: Int) : NetworkLoadState()

    data class Finish(val page: Int) : NetworkLoadState()

    data object Loading : NetworkLoadState()

    data object Loaded : NetworkLoadState()

    data object Done : NetworkLoadState()

    data object Idle : NetworkLoadState()
}
