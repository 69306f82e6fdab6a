package unnamed

/**
 * Where an advertised item was clicked; the name is sent as the ad log's detail area code.
 */
enum class ClickType {
    /** The item itself, opening its page. */
    VIEW,

    /** The clip (like) button. */
    CLIP,

    /** The cart button. */
    CART,
}
