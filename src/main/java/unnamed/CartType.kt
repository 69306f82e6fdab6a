package unnamed

/**
 * Kind of cart a cart button or count request stands for. The type code fills the {path} segment
 * of the cart count API.
 */
enum class CartType(private val type: String) {
    DEFAULT("DEFAULT"),
    SHARE("SHARE"),
    BARO_QUICK("BARO_QUICK"),
    COMM("COMM");

    fun getType(): String = type
}
