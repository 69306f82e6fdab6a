package unnamed

/**
 * The button click callback of the title bar views. It is a [ButtonClickListener], so one
 * callback also serves the views that take that type.
 */
interface TitleBarCallback : ButtonClickListener
