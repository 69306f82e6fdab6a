package unnamed

/**
 * A product detail screen as its option bar, review and media parts see it: the screen context
 * (mall, activity, fragment) together with the item listener state of the product shown.
 */
interface FragmentState : ScreenContext, ItemListener
