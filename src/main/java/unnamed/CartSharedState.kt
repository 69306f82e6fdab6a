/*
 * Holds shared-cart state in one process-wide singleton whose string properties never return null;
 * a real change to isSharedCart broadcasts an update event, and initShareCart resets all three.
 */
package unnamed

object CartSharedState {

    var shoppingCartName: String? = ""
        get() {
            return field ?: ""
        }
        set(value) {
            field = value ?: ""
        }

    var cartShareId: String? = ""
        get() {
            return field ?: ""
        }
        set(value) {
            field = value ?: ""
        }

    var isSharedCart: Boolean = false
        set(value) {
            // Sends the event only on an actual change, so repeated assignments of the same value
            // stay silent.
            if(field != value) {
                field = value
                EventBus.get().send("UPDATE_SHARED_CART_TYPE")
            }
        }

    @JvmStatic
    fun initShareCart() {
        shoppingCartName = ""
        cartShareId = ""
        // Fires UPDATE_SHARED_CART_TYPE only if the cart was previously shared.
        isSharedCart = false
    }
}
