package unnamed

/**
 * A screen that enters with its own animation as a layer over the stack (splash, popups, side
 * filters, full-screen layers). The screens beneath it keep their visibility while it is shown,
 * and floating banners stay hidden over it.
 */
interface AnimationHost
