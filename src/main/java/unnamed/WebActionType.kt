package unnamed

/**
 * When a web URL action runs: PRE_ACTION before a URL is loaded (it may take the URL over),
 * POST_ACTION after the page has finished loading.
 */
enum class WebActionType {
    PRE_ACTION,
    POST_ACTION
}
