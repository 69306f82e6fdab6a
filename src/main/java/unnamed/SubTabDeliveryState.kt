package unnamed

/**
 * The subPageId of the delivery sub tab chosen last, kept apart for the Emart mall and the SSG
 * mall for as long as the process lives.
 */
object SubTabDeliveryState {
    var subPageIdEM: String = ""
        private set
    var subPageIdSSG: String = ""
        private set

    fun setSubTabDeliverySubPageIdEM(subPageId: String) {
        subPageIdEM = subPageId
    }

    fun setSubTabDeliverySubPageIdSSG(subPageId: String) {
        subPageIdSSG = subPageId
    }
}
