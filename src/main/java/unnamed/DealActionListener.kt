package unnamed

/**
 * The UI handle that deal and mall unit holders receive from their page. The holders and the page
 * hosts that extend it call nothing through it beyond what those hosts declare themselves.
 */
interface DealActionListener
