/*
 * Holds the cart count and sends UPDATE_MY_CART_COUNT on every assignment, even when the value is
 * unchanged.
 */
package unnamed

internal object ShoppingCartHolder {
    @JvmStatic
    var shoppingCartCount: Int = 0
        set(value) {
            field = value
            EventBus.get().send("UPDATE_MY_CART_COUNT")
        }
}
