package unnamed

object DeliveryCountStore {
    /**
     * Every assignment, even an unchanged value, sends the update event.
     */
    @JvmStatic
    var deliveryCount = 0
        set(value) {
            field = value
            EventBus.get().send("UPDATE_MY_DELIVERY_COUNT")
        }

    // Trip reservations are announced with the same delivery-count event.
    @JvmStatic
    var tripReservationCnt = 0
        set(value) {
            field = value
            EventBus.get().send("UPDATE_MY_DELIVERY_COUNT")
        }
}
